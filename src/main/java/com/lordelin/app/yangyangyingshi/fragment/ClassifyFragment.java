/*
 * Shows a category screen: a tab strip above a swipeable pager, where each of four fixed
 * categories opens a web page in its own AgentWebFragment. onCreateView binds the annotated views,
 * fills the shared channelList, links the pager to the tab strip and then styles the strip. The
 * pager adapter reads channelList for titles and page count, and picks each page address by index,
 * so the list order and the address order must match. Tapping the search field opens
 * SearchActivity, and every fragment animation recolours the system bars.
 */
package com.lordelin.app.yangyangyingshi.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.activity.SearchActivity;
import com.lordelin.app.yangyangyingshi.constant.PagerSlidingTab;
import com.lordelin.app.yangyangyingshi.model.PictureCateModel;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ClassifyFragment extends BaseFragment implements View.OnClickListener{

    @ViewInject(R.id.classify_tabs)
    PagerSlidingTab classify_tabs;

    @ViewInject(R.id.classify_tab_viewPager)
    ViewPager  classify_tab_viewPager;

    /**
     * Read by the adapter for the page count and titles; its order decides which title sits over
     * which page.
     */
    List<PictureCateModel> channelList=new ArrayList<>();

    @ViewInject(R.id.et_search)
    TextView et_search;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_classify, container, false);
        // Fills the @ViewInject fields from the inflated view; this must run before loadTabData,
        // which uses all three of them.
        x.view().inject(this,view);

        // A view can have only one parent, so one still attached elsewhere is detached before it
        // is returned for the container to add.
        ViewGroup  parent=(ViewGroup)view.getParent();
        if(parent!=null){
            parent.removeView(view);
        }
        loadTabData();
        setTabsValue();
        return view;
    }

    private void loadTabData() {
        et_search.setOnClickListener(this);
        // The fragment outlives its view: the list is emptied so a new view does not add them twice.
        channelList.clear();
        PictureCateModel model = new PictureCateModel();
        model.setId("1");
        model.setCate_name("电影");
        channelList.add(model);

        PictureCateModel model1 = new PictureCateModel();
        model1.setId("2");
        model1.setCate_name("剧集");
        channelList.add(model1);

        PictureCateModel model2 = new PictureCateModel();
        model2.setId("3");
        model2.setCate_name("动漫");
        channelList.add(model2);

        PictureCateModel model3 = new PictureCateModel();
        model3.setId("4");
        model3.setCate_name("综艺");
        channelList.add(model3);

        // The child fragment manager is used because the pages are fragments nested inside this
        // one; the list is filled above, so the adapter sees all four entries once it is set.
        classify_tab_viewPager.setAdapter(new MyClassifyPage(getChildFragmentManager()));
        classify_tabs.setViewPager(classify_tab_viewPager);
    }

    /**
     * 设置tab的属性
     */
    private void setTabsValue() {
        // Display metrics turn the dp and sp values below into pixels; the 0 dp indicator and
        // underline heights come out as 0 pixels on every screen.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 设置Tab Indicator的高度
        classify_tabs.setIndicatorHeight(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm));
        classify_tabs.setIndicatorColorResource(R.color.listen_red);
        classify_tabs.setIndicatorinFollowerTv(true);
        classify_tabs.setMsgToastPager(true);
        classify_tabs.setTabPaddingLeftRight(50);
        // 设置Tab标题文字的大小
        classify_tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm));

        classify_tabs.setSelectedTextColorResource(R.color.white);
        classify_tabs.setUnderlineHeight(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm));       //设置tab Underline的高度
        classify_tabs.setTabBackground(0);
        classify_tabs.setShouldExpand(true);
    }

    /**
     * 我的分类的适配器
     *
     */
    private class MyClassifyPage extends FragmentPagerAdapter {

        private LayoutInflater inflater;

        public MyClassifyPage(FragmentManager fm) {
            super(fm);
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from channelList by index, so position must be below its size.
            return channelList.get(position).getCate_name();

        }

        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call makes a fresh page fragment whose web address is passed in its arguments
            // under "url_key".
            AgentWebFragment agentWebFragment=new AgentWebFragment();
            Bundle bundle=new Bundle();
            // Positions 0 to 2 pick the first three addresses, in the list's order; any other
            // position, including 3, gets the fourth.
            if(position==0){
                bundle.putString("url_key" ,"http://video.example/movie.php?ishidden=true");
            }else if(position==1){
                bundle.putString("url_key", "http://video.example/tv.php?ishidden=true");
            }else if(position==2){
                bundle.putString("url_key", "http://video.example/dongman.php?ishidden=true");
            }else{
                bundle.putString("url_key", "http://video.example/zongyi.php?ishidden=true");
            }

            agentWebFragment.setArguments(bundle);
            return agentWebFragment;
        }

        /**
         * 返回text的width
         */
        private int getTextWidth(TextView tv) {
            // A null view measures 0; otherwise the width is the paint's tight bounds of the whole
            // text plus their left offset.
            if (tv == null)
                return 0;
            Rect bounds = new Rect();
            String text = tv.getText().toString();
            Paint paint = tv.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            return bounds.left + bounds.width();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Runs whenever the fragment is animated, so the status and navigation bars are painted
        // with the tab_red_slide colour each time this screen enters or leaves; the animation
        // itself is left to the superclass.
        int bgColor= ContextCompat.getColor(getActivity(), R.color.tab_red_slide);
        ColorDrawable colorDrawable = new ColorDrawable(bgColor);
        UltimateBar.Companion.with(getActivity())
                .statusDark(false)
                .statusDrawable(colorDrawable)
                .applyNavigation(false)
                .navigationDark(false)
                .navigationDrawable(colorDrawable)
                .create().drawableBar();
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onClick(View v) {
        // The search field is the only view given this listener, in loadTabData.
        if(v.getId()==R.id.et_search){
            startActivity(new Intent(basecontext, SearchActivity.class));
        }
    }
}

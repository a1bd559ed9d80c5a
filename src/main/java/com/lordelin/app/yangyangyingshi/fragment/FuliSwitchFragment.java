/*
 * Fetches a channel list by POST, parses each child into a ChildrenModel, and then builds a
 * swipeable tab strip with one web page per channel. The fragment's channelList is the shared
 * state: the network callback fills it, and the pager adapter reads its size, titles and URLs by
 * position. Tabs are wired only after a successful, well-formed response. Separately, each
 * fragment animation recolors the status and navigation bars.
 */
package com.lordelin.app.yangyangyingshi.fragment;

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
import com.lordelin.app.yangyangyingshi.constant.PagerSlidingTab;
import com.lordelin.app.yangyangyingshi.model.ChildrenModel;
import com.lordelin.app.yangyangyingshi.utils.XUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FuliSwitchFragment extends BaseFragment implements View.OnClickListener {
    @ViewInject(R.id.fuli_tabs)
    PagerSlidingTab fuli_tabs;
    @ViewInject(R.id.fuli_tab_viewPager)
    ViewPager fuli_tab_viewPager;
    /**
     * Holds one entry per tab in the order the server sends them. The adapter indexes it directly,
     * so its size must match what the pager was given.
     */
    List<ChildrenModel> channelList = new ArrayList<ChildrenModel>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuli_main, container, false);
        // Binds the @ViewInject fields to this view; they must be set before the request callback
        // reaches loadTabData, which uses both of them.
        x.view().inject(this, view);
        // The view is inflated with attachToRoot false, so it normally has no parent; the check
        // only detaches it if one exists.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // A new request starts every time the view is created, and the tabs stay empty until it
        // succeeds.
        bottomReponse();
        return view;
    }

    private void loadTabData() {
        // Uses the child fragment manager because each page is a fragment nested inside this one.
        fuli_tab_viewPager.setAdapter(new MyClassifyPage(getChildFragmentManager()));
        // The adapter is set first because the tab strip takes its page count and titles from it.
        fuli_tabs.setViewPager(fuli_tab_viewPager);
        //设置tab相关参数
        setTabsValue();
    }

    /**
     * Both heights convert 0 dp, which gives 0 px. The text size is 18 sp scaled by the display's
     * font density; for example, a scaled density of 2 gives 36 px after the int cast.
     */
    private void setTabsValue() {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        //设置Tab Indicator的高度
        fuli_tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                dm));
        //设置Tab Indicator的颜色
        fuli_tabs.setIndicatorColorResource(R.color.listen_red);
        //是否指示器跟随文本的宽度一样
        fuli_tabs.setIndicatorinFollowerTv(true);
        fuli_tabs.setMsgToastPager(true);
        //设置Tab标题文字的左右padding
        fuli_tabs.setTabPaddingLeftRight(50);
        //设置文字大小
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm);
        fuli_tabs.setTextSize(size);
        //选中的文字颜色
        fuli_tabs.setSelectedTextColorResource(R.color.white);
        //设置tab底部线的高度
        fuli_tabs.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                dm));
        //设置Tab背景
        fuli_tabs.setTabBackground(0);
        //设置Tab是自动撑满还是wrap_content
        fuli_tabs.setShouldExpand(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private class MyClassifyPage extends FragmentPagerAdapter {
        private LayoutInflater inflater;

        public MyClassifyPage(FragmentManager fm) {
            super(fm);
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come straight from cate_name, so a position outside channelList throws.
            return channelList.get(position).getCate_name();
        }

        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no stored fragment for the
            // position. Each page gets its channel's menu_url under the key "url_key".
            AgentWebDownLoadFragment fr = new AgentWebDownLoadFragment();
            Bundle bundle = new Bundle();
            String url = channelList.get(position).getMenu_url();
            bundle.putString("url_key", url);
            fr.setArguments(bundle);
            return fr;
        }

        /**
         * Returns the right edge of the measured text bounds, bounds.left plus the width, in
         * pixels. A null view gives 0.
         */
        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            return bounds.left + bounds.width();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Applies the same color drawable to both bars on every animation request, then defers the
        // actual animation to the superclass.
        int color = ContextCompat.getColor(getActivity(), R.color.tab_red_slide);
        ColorDrawable colorDrawable = new ColorDrawable(color);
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
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void bottomReponse() {
        String[] strArrKey = {""};
        String[] strArrValue = {""};
        RequestParams params = XUtil.getparams("https://api.example/api/More.php?a=video_switch", strArrKey, strArrValue);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errmsg = jsonObject.getString("errmsg");
                    String errcode = jsonObject.getString("errcode");
                    // Tabs are built only when errcode is not "-1" and errmsg is exactly "ok"; any
                    // other reply leaves the list and the pager as they were.
                    if (!errcode.equals("-1") && errmsg.equals("ok")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = dataObject.getJSONArray("children");
                        // Each new view loads again, so the list is emptied before it is filled.
                        channelList.clear();
                        // Each child must carry both cate_name and menu_url; getString throws on a
                        // missing key.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject channelObject = jsonArray.getJSONObject(i);
                            ChildrenModel channel = new ChildrenModel();
                            channel.setCate_name(channelObject.getString("cate_name"));
                            channel.setMenu_url(channelObject.getString("menu_url"));
                            channelList.add(channel);
                        }
                        loadTabData();
                    }
                } catch (JSONException e) {
                    // If parsing fails partway through, channelList keeps the entries added so
                    // far, but loadTabData is not called for them.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}

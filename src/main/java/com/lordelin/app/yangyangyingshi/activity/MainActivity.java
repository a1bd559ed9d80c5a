/*
 * The main screen has a bottom tab bar: one TextView per title is built in code, each backed by a
 * fragment placed in main_content, and a tap shows that tab's fragment while hiding the previous
 * one. All fragments stay added and are only hidden or shown, so their state survives switching.
 * The back key never leaves directly; it opens an exit popup whose buttons either finish the
 * activity or just dismiss the popup.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.fragment.ClassifyFragment;
import com.lordelin.app.yangyangyingshi.fragment.FuliSwitchFragment;
import com.lordelin.app.yangyangyingshi.fragment.MyFragment;
import com.lordelin.app.yangyangyingshi.weight.PopwindowExitClose;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 首页：底部标签切换各个页面，返回键弹出退出框
 */
public class MainActivity extends ManitbookCityBaseActivity implements View.OnClickListener {

    @ViewInject(R.id.main_tab_bar)
    LinearLayout main_tab_bar;

    //底部标签，按显示顺序
    private final String[] tabTitles = {"影视", "福利", "我的"};
    /**
     * Parallel to tabTitles: index i here, child i of the tab bar and the fragment tag "tab"+i all
     * refer to the same tab.
     */
    private Fragment[] tabFragments;
    /**
     * -1 means no tab has been shown yet, so the first showTab call has nothing to hide.
     */
    private int currentTab = -1;

    PopwindowExitClose popwindowExitClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        x.view().inject(this);
        initTabs();
    }

    /**
     * Only indices 0 to 2 map to a fragment, matching the three titles in order.
     */
    private Fragment newTabFragment(int index) {
        switch (index) {
            case 0:
                return new ClassifyFragment();
            case 1:
                return new FuliSwitchFragment();
            case 2:
                return new MyFragment();
            default:
                return null;
        }
    }

    private void initTabs() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        tabFragments = new Fragment[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(tabTitles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text_color));
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 splits the bar evenly, a third each for three tabs.
            main_tab_bar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

            //页面重建时沿用已恢复的 fragment
            tabFragments[i] = fm.findFragmentByTag("tab" + i);
            if (tabFragments[i] == null) {
                tabFragments[i] = newTabFragment(i);
                transaction.add(R.id.main_content, tabFragments[i], "tab" + i);
            }
            transaction.hide(tabFragments[i]);
        }
        // commitNow applies the adds and hides at once, so the showTab(0) call right after finds
        // every fragment attached.
        transaction.commitNow();
        if (tabTitles.length > 0) {
            showTab(0);
        }
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabFragments[currentTab]);
            // getChildAt assumes the bar's children are exactly the added tabs in order; any other
            // child in the layout would shift the indices.
            main_tab_bar.getChildAt(currentTab).setSelected(false);
        }
        transaction.show(tabFragments[index]).commitNow();
        main_tab_bar.getChildAt(index).setSelected(true);
        currentTab = index;
    }

    @Override
    public void onClick(View v) {
        // The tag set in initTabs is the tab index; for example, tapping "我的" passes 2.
        showTab((Integer) v.getTag());
    }

    @Override
    public void onBackPressed() {
        // The popup is built on the first back press and reused afterwards; super.onBackPressed is
        // never called.
        if (popwindowExitClose == null) {
            popwindowExitClose = new PopwindowExitClose(this) {
                @Override
                public void exitPopApp() {
                    dismiss();
                    finish();
                }

                @Override
                public void cancelPopApp() {
                    dismiss();
                }
            };
        }
        popwindowExitClose.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popwindowExitClose != null) {
            popwindowExitClose.destroyView();
        }
    }
}

package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

/** Stand-in for MNImageBrowser's browser screen (not served): the pages set up by MNImageBrowser.show. */
public class MNImageBrowserActivity extends Activity {
    private MNImageBrowser browser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browser = MNImageBrowser.current;
        if (browser == null) {
            finish();
            return;
        }
        MNImageBrowser.shown = new WeakReference<Activity>(this);
        if (browser.fullScreenMode) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = 48;
        root.addView(indicator, lp);
        indicator.setVisibility(browser.indicatorHide ? View.GONE : View.VISIBLE);
        if (browser.customShadeView != null) {
            if (browser.customShadeView.getParent() != null) {
                ((ViewGroup) browser.customShadeView.getParent()).removeView(browser.customShadeView);
            }
            root.addView(browser.customShadeView);
        }
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return browser.imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(container.getContext());
                // A plain ImageView, so pictures cannot be pinch-zoomed as in the library's
                // viewer.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                page.addView(image);
                View progress = null;
                if (browser.progressLayoutId != 0) {
                    progress = LayoutInflater.from(container.getContext()).inflate(browser.progressLayoutId, page, false);
                    page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                if (browser.imageEngine != null) {
                    browser.imageEngine.loadImage(container.getContext(), browser.imageList.get(position), image, progress);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + browser.imageList.size());
                if (browser.onPageChangeListener != null) browser.onPageChangeListener.onPageSelected(position);
            }
        });
        pager.setCurrentItem(browser.position, false);
        indicator.setText((pager.getCurrentItem() + 1) + "/" + browser.imageList.size());
    }

    @Override
    public void finish() {
        super.finish();
        if (browser != null) overridePendingTransition(0, browser.exitAnim);
    }
}

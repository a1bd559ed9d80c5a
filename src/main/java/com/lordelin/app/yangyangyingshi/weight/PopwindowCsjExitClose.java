/*
 * Hosts a Tencent native express ad above exit and cancel buttons and passes the user's choice to
 * a subclass through exitPopApp or cancelPopApp. The caller feeds lists of loaded ad views to
 * popAdInfo, which rotates through them so that each call shows the next ad in the container and
 * renders it. Neither button closes the popup itself.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.lordelin.app.yangyangyingshi.R;

import java.util.List;

/**
 * 自定义菜单广告退出程序APP
 */
public abstract class PopwindowCsjExitClose extends PopupWindow implements View.OnClickListener{
    View view;
    FrameLayout gdt_ad_layout;
    TextView exit_textview, cancel_textview;


    NativeExpressADView mad;
    /**
     * Index of the ad the next popAdInfo call will show; it persists between calls even when a
     * different list is passed.
     */
    int indexAd = 0;

    NativeExpressADView ad;




    public abstract void exitPopApp();

    public abstract void cancelPopApp();

    public PopwindowCsjExitClose(final Context context) {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_exit_layout, null);

        gdt_ad_layout = view.findViewById(R.id.gdt_ad_layout);
        exit_textview = view.findViewById(R.id.exit_textview);
        cancel_textview = view.findViewById(R.id.cancel_textview);
        exit_textview.setOnClickListener(this);
        cancel_textview.setOnClickListener(this);

        this.setContentView(view);
        // 设置窗口属性
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置可以获取集点
        setFocusable(true);




        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置模式，和Activity的一样，覆盖，调整大小。
        this.setAnimationStyle(R.style.AnimBottom_frombottom);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

    }

    /**
     * 设置退出广告内容
     */
    public void popAdInfo(List<NativeExpressADView> list) {

        // A null list keeps the previously chosen ad and only renders it again; a non-null list
        // must hold at least one ad, because list.get(0) on an empty list throws.
        if (list != null) {
            if (mad != null) {
                // Rotation example with three ads: successive calls show indexes 0, 1 and 2; on
                // the fourth call, index 3 is not below the size, so it wraps to 0.
                if (list.size() > indexAd) {
                    ad = list.get(indexAd);
                } else {
                    indexAd = 0;
                    ad = list.get(indexAd);
                }
                indexAd++;
                // 广告变化时，移除已经加载的广告View
                gdt_ad_layout.removeAllViews();
                gdt_ad_layout.addView(ad);

            } else {
                if (list.size() > indexAd) {
                    ad = list.get(indexAd);
                } else {
                    indexAd = 0;
                    ad = list.get(indexAd);
                }
                indexAd++;
                gdt_ad_layout.removeAllViews();
                gdt_ad_layout.addView(ad);
            }
            mad = ad;
        }
        // Stays null until the first non-null list arrives, so an early call with null does
        // nothing.
        if (ad != null) {
            ad.render();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exit_textview:
                exitPopApp();


                break;
            case R.id.cancel_textview:
                cancelPopApp();
                break;
        }

    }
}

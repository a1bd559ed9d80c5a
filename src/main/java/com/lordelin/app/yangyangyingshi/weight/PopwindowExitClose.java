/*
 * Shows a full-screen exit dialog that carries a Pangle (TTAdNative) express ad and passes the
 * exit or cancel choice to a subclass. The constructor inflates the layout and then requests one
 * ad; when the ad loads, it is rendered, and the rendered view replaces whatever is in the
 * container. Each dismissal destroys the current ad and requests a new one, so the same popup
 * instance can be shown again with fresh content. mTTAd holds the single live ad between a load
 * and the next destroyView call.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.ttad.TTAdManagerHolder;

import java.util.List;

/**
 * 自定义头条菜单广告退出程序APP
 */
public abstract class PopwindowExitClose extends PopupWindow implements View.OnClickListener {
    View view;
    FrameLayout mExpressContainer;
    TextView exit_textview, cancel_textview;

    private TTAdNative mTTAdNative;
    /**
     * Switched to true by the first download progress callback and never reset afterwards.
     */
    private boolean mHasShowDownloadActive;
    /**
     * Set when an ad arrives and used to log how long that ad took to render, whether rendering
     * succeeds or fails.
     */
    private long startTime = 0;
    Context mContext;

    private TTNativeExpressAd mTTAd;


    public abstract void exitPopApp();

    public abstract void cancelPopApp();

    /**
     * The container, the buttons and mContext must all be assigned before the final loadTouTiaoAd
     * call, because the load reads mContext and clears the container.
     */
    @SuppressLint("WrongConstant")
    public PopwindowExitClose(final Context context) {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_exit_layout, null);

        mExpressContainer = view.findViewById(R.id.gdt_ad_layout);
        exit_textview = view.findViewById(R.id.exit_textview);
        cancel_textview = view.findViewById(R.id.cancel_textview);
        exit_textview.setOnClickListener(this);
        cancel_textview.setOnClickListener(this);
        mContext = context;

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
        /**
         * 加载头条广告
         */
        loadTouTiaoAd();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_textview:
                exitPopApp();

                break;
            case R.id.cancel_textview:
                cancelPopApp();
                break;
        }

    }

    @Override
    public void dismiss() {
        // Requests a new ad after every dismissal, so the next time the popup opens it holds a
        // fresh one; the ad shown before is released first.
        super.dismiss();
        destroyView();
        loadTouTiaoAd();
    }

    /**
     * 加载头条广告
     */
    public void loadTouTiaoAd() {
        // A new TTAdNative is created on every load, and it is built from the application context.
        mTTAdNative = TTAdManagerHolder.getInstance(mContext.getApplicationContext())
                .createAdNative(mContext.getApplicationContext());
        TTAdManagerHolder.getInstance(mContext)
                .requestPermissionIfNecessary(mContext);
        // The same fixed code id is requested on every load.
        loadExpressAd("YOUR_AD_CODE_ID");
    }

    /**
     * 加载广告
     */
    private void loadExpressAd(String codeId) {
        //创建广告请求参数AdSlot
        mExpressContainer.removeAllViews();
        // Requests a single express ad; the accepted sizes are in dp and are passed to the SDK as
        // they stand.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(300, 168.53932f) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(300, 100)
                .build();
        //请求广告，结果回调到onNativeExpressAdLoad/onError中
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // On failure the container stays empty, so the popup shows only the buttons until a
            // later dismissal triggers another load.
            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves mTTAd as it was; after a dismissal, destroyView
                // has already set it to null.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // The listener must be bound before render(), because the rendered view is
                // delivered only through onRenderSuccess.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    /**
     * 添加广告交互监听
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            // Clearing first ensures the container never shows more than one ad view.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        // Download listeners are attached only to ads whose interaction type is a download; all
        // other ads return here with just the interaction listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }


    /**
     * Releases the current ad through the SDK and clears the reference; a second call does nothing
     * because mTTAd is then null.
     */
    public void destroyView() {
        if (mTTAd != null) {
            //销毁广告
            mTTAd.destroy();
            mTTAd = null;
        }
    }
}

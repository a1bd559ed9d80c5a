/*
 * Shows a full-screen payment chooser with Alipay and WeChat Pay options and hands the chosen
 * option to a subclass. The subclass supplies wx_buy and zfb_buy, which onClick calls; tapping an
 * option does not close the popup, so the subclass decides when to dismiss it. A stored member
 * preference can hide the WeChat option when the popup is built.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.utils.SharedPerferenceMember;

/**
 * vip购买界面
 */
public abstract class PopupwindowVipBuy extends PopupWindow implements View.OnClickListener {
    View view;
    LinearLayout zfb_layout, wx_layout;
    TextView bg_view;



    /**
     * Called on the main thread from onClick when the WeChat row is tapped.
     */
    public abstract void wx_buy();

    public abstract void zfb_buy();

    public PopupwindowVipBuy(Context context) {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vip_layout, null);
        this.setContentView(view);
        // 设置窗口属性
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        zfb_layout = view.findViewById(R.id.zfb_layout);
        wx_layout = view.findViewById(R.id.wx_layout);
        bg_view = view.findViewById(R.id.bg_view);
        zfb_layout.setOnClickListener(this);
        wx_layout.setOnClickListener(this);
        // The backdrop dismisses on the first touch event it receives, usually ACTION_DOWN;
        // returning false leaves the event unconsumed.
        bg_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                dismiss();
                return false;
            }
        });

        SharedPerferenceMember sharedPerferenceMember = SharedPerferenceMember.getInstance(context);
        // A stored value of "2" removes the WeChat row before the popup is first shown, so only
        // Alipay remains.
        if(sharedPerferenceMember.getwx_display().equals("2")){
            wx_layout.setVisibility(View.GONE);
        }
        // 设置可以获取集点
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置模式，和Activity的一样，覆盖，调整大小。
        this.setAnimationStyle(R.style.AnimBottom_frombottom);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.wx_layout:
                wx_buy();
                break;
            case R.id.zfb_layout:
                zfb_buy();
                break;
        }
    }


}

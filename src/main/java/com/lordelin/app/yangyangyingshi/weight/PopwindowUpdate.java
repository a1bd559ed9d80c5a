/*
 * Shows a full-screen app update dialog with version text, release notes, a download button and a
 * progress bar, and leaves the download itself to a subclass's downUpDateApk. The constructor dims
 * the host activity's window. After construction, callers configure the popup through
 * isForcedUpdate and passUpdateInfo, and they report download progress through passProgressValue.
 * getVerName reads the installed version name for comparison.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordelin.app.yangyangyingshi.R;

import java.text.DecimalFormat;

/**
 * 自定义菜单更新APP版本界面
 */
public abstract class PopwindowUpdate extends PopupWindow implements View.OnClickListener{
    View view;

    public ProgressBar progressBar;

    public TextView update_info_textview, update_cancle;
    public TextView update_textview, percentage_textview, version_num;

    public abstract void downUpDateApk();


    public PopwindowUpdate(Context context) {
        // The context must be an Activity, or this cast throws; the dimming set here is never
        // undone in this class, so the caller has to restore the window's alpha.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;//0.0-1.0
        activity.getWindow().setAttributes(lp);


        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_update_layout, null);

        progressBar = view.findViewById(R.id.progressBarHorizontal);
        update_textview = view.findViewById(R.id.update_textview);
        update_info_textview = view.findViewById(R.id.update_info_textview);
        percentage_textview = view.findViewById(R.id.percentage_textview);
        version_num = view.findViewById(R.id.version_num);
        update_cancle = view.findViewById(R.id.update_cancle);

        update_textview.setOnClickListener(this);
        update_cancle.setOnClickListener(this);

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
     * 是否强制更新，为"1"时不可取消
     */
    public void isForcedUpdate(String isforcedupdate) {
        // setFocusable and setOutsideTouchable take effect on the next show or update of a
        // PopupWindow, so this belongs before showing; a null argument throws here.
        if (isforcedupdate.equals("1")) {
            this.setFocusable(false);
            this.setOutsideTouchable(false);
            update_cancle.setVisibility(View.GONE);

        } else {
            this.setFocusable(true);
            this.setOutsideTouchable(true);

        }
    }

    /**
     * 获得当前版本名称。
     */
    public static String getVerName(Context context) {
        // Returns the empty string when the package lookup fails.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * 更新信息,显示版本的更新信息
     */
    public void passUpdateInfo(String versionnumtext, String updateinfo) {
        version_num.setText(versionnumtext);
        update_info_textview.setText(updateinfo);
    }


    /**
     * Both values are unboxed, so null throws; the bar's maximum is reset on every call.
     */
    public void passProgressValue(Integer progressValue, Integer maxValue) {
        progressBar.setMax(maxValue);
        progressBar.setProgress(progressValue);
        DecimalFormat df = new DecimalFormat("0.0");
        // The float cast keeps the fraction; for example, 30 of 120 gives 0.25 × 100 = 25.0, shown
        // as "25.0%". A maxValue of 0 yields Infinity or NaN.
        float result = ((float)progressValue / maxValue)*100;
        percentage_textview.setText( df.format(result) + "%");
    }


    @Override
    public void onClick(View v) {
        // Only the cancel button dismisses; the download button leaves the popup open so that
        // progress can be shown in it.
        switch (v.getId()){
            case R.id.update_textview:
                downUpDateApk();
                break;
            case R.id.update_cancle:
                this.dismiss();
                break;
        }

    }
}

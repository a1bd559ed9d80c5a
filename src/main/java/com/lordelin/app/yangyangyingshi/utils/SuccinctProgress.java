package com.lordelin.app.yangyangyingshi.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordelin.app.yangyangyingshi.R;

public class SuccinctProgress {
    /**
     * Holds only the latest dialog. Each show call first dismisses the one before, so dismiss() and
     * isShowing() see the only one shown, and isShowing() is false before the first show.
     */
    private static ProgressDialog pd;//进度框

    /**
     * 显示一个带有内容的圆圈(在固定的地方,例如屏幕的中央屏幕的中央)
     * @param context 活动的Context
     * @param message 内容集合
     * @param touch_outside 是否可以触摸圆圈之外的其他地方取消圆圈boolean >>true 可以,反之不行
     * @param canCancel 是否可以取消boolean>>true 可以,反之不行
     */
    public static void showSuccinctProgress(Context context, final String message, boolean touch_outside, boolean canCancel) {
        dismiss();
        pd = new ProgressDialog(context, R.style.succinctProgressDialog);
        pd.setCanceledOnTouchOutside(touch_outside);//是否可以触摸圆圈之外的其他地方取消提示框.>>true 可以,反之不行
        pd.setCancelable(canCancel);//是否可以取消  >>true 可以,反之不行
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.succinct_progress_content, null);
        TextView textView= view.findViewById(R.id.progress_message);
        textView.setText(message);
        // show() must come before setContentView: showing runs the dialog's own layout setup,
        // which would replace a view set earlier.
        pd.show();
        pd.setContentView(view, params);
    }

    /**
     * 判断进度框是否正在显示
     * @return 是否，boolean>>true 正在显示
     */
    public static boolean isShowing() {
        return pd != null && pd.isShowing();
    }
    /**
     * dismiss()与cancel()是一样的效果，
     * 从UI上看进度圈都消失了，但是cancel会回调OnCancelListener()接口
     */
    public static void dismiss() {
        if (isShowing()){
            pd.dismiss();
        }
    }
}

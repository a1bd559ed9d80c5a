/*
 * Shows short, centered toasts built from custom layouts, one with text only and one that adds an
 * image from a resource id. Both overloads take the same steps: inflate the layout, fill its
 * views, then set the duration, gravity and view on a new Toast before calling show().
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lordelin.app.yangyangyingshi.R;

public class Toasts {
    /*下面两个toast都只有显示时长和居中，具体的动画和颜色等都需要自己设置*//**
     * 无图片只是文字的toast（这个无图片值的是没有为土气提供id去直接显示图片，并不是完全无图片，相对目标图的大小也会默认转成一个很小的图片）
     * 此方法是这个类的基础，下面的方法是一些特殊需要的拓展
     *
     * @param context
     * @param content
     */
    public static void toast(final Context context,String content) {
        View mView;
        // Inflated with no parent, so the layout_ attributes on the root view are not applied.
        mView = LayoutInflater.from(context).inflate(R.layout.toast_item_without_picture, null);
        TextView textView = mView.findViewById(R.id.toast_text);
        textView.setText(content);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero x and y offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(mView);
        toast.show();
    }
    /**
     * 带有图片的toast
     *
     * @param context
     * @param id      外部传入的图片资源id
     * @param content
     */
    public static void toast(final Context context, final int id, String content) {
        View mView;
        mView = LayoutInflater.from(context).inflate(R.layout.toast_item_with_picture, null);
        TextView textView = mView.findViewById(R.id.toast_text);
        ImageView img = mView.findViewById(R.id.toast_img);
        // The drawable is set as the background, so it is stretched to fill the ImageView's bounds
        // instead of being scaled as a source image.
        img.setBackgroundResource(id);
        textView.setText(content);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(mView);
        toast.show();
    }

}

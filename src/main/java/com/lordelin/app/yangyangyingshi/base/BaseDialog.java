/*
 * Dialog base that only passes the caller's theme resource to Dialog, so each subclass is styled
 * by the theme it gives.
 */
package com.lordelin.app.yangyangyingshi.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 对话框基类：按给定主题创建
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}

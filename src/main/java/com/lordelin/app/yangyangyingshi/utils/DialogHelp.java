/*
 * Returns alert dialog builders with a message and a 确定 button wired to the caller's listener; the
 * confirm variant adds a 取消 button. Callers show the returned builder or configure it further.
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogHelp {

    /**
     * 确认对话框：确定 / 取消
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("取消", null);
    }

    /**
     * 提示对话框：只有确定
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onClickListener);
    }
}

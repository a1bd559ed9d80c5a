/*
 * Plain dialog built on the given context, adding nothing to the platform Dialog.
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.app.Dialog;
import android.content.Context;

public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }
}

/*
 * Shows a short toast through the application context, so any context, including an activity's,
 * can be passed.
 */
package com.lordelin.app.yangyangyingshi.ttad;

import android.content.Context;
import android.widget.Toast;

public class TToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

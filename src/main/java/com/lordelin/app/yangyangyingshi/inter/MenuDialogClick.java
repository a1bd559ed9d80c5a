/*
 * Callback that receives the dialog and the index of a chosen menu entry.
 */
package com.lordelin.app.yangyangyingshi.inter;

import android.content.DialogInterface;

public interface MenuDialogClick {
    void OnMenuItemClick(DialogInterface dialog, int index);
}

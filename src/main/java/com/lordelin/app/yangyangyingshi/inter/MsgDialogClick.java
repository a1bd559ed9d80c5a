/*
 * Pair of callbacks for a QMUI dialog's negative and positive choices, each given an index.
 */
package com.lordelin.app.yangyangyingshi.inter;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public interface MsgDialogClick {
    void doNo(QMUIDialog dialog, int index);
    void doYes(QMUIDialog dialog, int index);

}

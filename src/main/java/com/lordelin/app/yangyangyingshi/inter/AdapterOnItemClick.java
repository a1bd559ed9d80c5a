package com.lordelin.app.yangyangyingshi.inter;

import android.view.View;

public interface AdapterOnItemClick {

    /**
     * 定义了一个ViewName枚举，列举所有可以点击的ViewName
     */
    enum ViewName {
        /**
         * Constant names differ in case, so callers must match them exactly; name() returns each
         * one as written.
         */
        ROOT_LAYOUT(), HEAD_PORTRAIT(), RETRY(), Close(), lastItem(), loveBtn(), Masking,
    }

    /**
     * @param item 被点击的View
     * @param name 被点击的View名称
     * @param position 被点击的View所在的position
     */
    void onItemClick(View item, AdapterOnItemClick.ViewName name, int position);
}

/*
 * List adapter for BookModel whose rows all use the VideoModerHolder grid cell.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import com.lordelin.app.yangyangyingshi.model.BookModel;

public class VideoMoreAdapter extends BaseListAdapter<BookModel> {
    @Override
    protected IViewHolder<BookModel> createViewHolder(int viewType) {
        return new VideoModerHolder();
    }
}

/*
 * ListView/GridView adapter that keeps a reference to the caller's list rather than a copy, so
 * changes to that list appear after notifyDataSetChanged. Subclasses only fill each row.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器：子类只填充每一行
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView goes to CommonViewHolder.get, which decides how rows are reused.
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, layoutId);
        fillItemData(holder, position, getItem(position));
        return holder.getContentView();
    }

    protected abstract void fillItemData(CommonViewHolder holder, int position, T item);
}

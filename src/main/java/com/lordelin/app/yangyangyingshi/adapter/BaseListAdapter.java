/*
 * Adapter for ListView and GridView that keeps its own copy of the items. Subclasses supply the
 * IViewHolder objects that build and bind each row.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 适配器：每行由 IViewHolder 创建并绑定
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private final List<T> mList = new ArrayList<>();

    protected abstract IViewHolder<T> createViewHolder(int viewType);

    /**
     * Copies the given list, so later changes to the caller's list show only after another
     * refresh.
     */
    public void refreshItems(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IViewHolder<T> holder;
        // A new row creates its holder, lets the holder build the view, tags the view with it and
        // runs initView once. A recycled row reuses the tagged holder, and every row is rebound.
        if (convertView == null) {
            holder = createViewHolder(getItemViewType(position));
            convertView = holder.createItemView(parent);
            convertView.setTag(holder);
            holder.initView();
        } else {
            holder = (IViewHolder<T>) convertView.getTag();
        }
        holder.onBind(getItem(position), position);
        return convertView;
    }
}

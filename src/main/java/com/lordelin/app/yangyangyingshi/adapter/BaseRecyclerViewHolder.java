/*
 * Plain RecyclerView row holder that BaseRecyclerAdapter subclasses create from each inflated row
 * view.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseRecyclerAdapter 的行
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}

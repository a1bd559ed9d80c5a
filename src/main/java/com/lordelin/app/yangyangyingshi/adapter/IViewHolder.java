package com.lordelin.app.yangyangyingshi.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 通用Adapter模式 的ViewHolder的布局布局接口
 */
public interface IViewHolder<T> {
    //创建ItemView
    View createItemView(ViewGroup parent);
    //初始化itemView
    void initView();
    //用于绑定数据和View
    void onBind(T data, int position);
    //用于点击事件
    void onClick();
}

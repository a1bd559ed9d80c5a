/*
 * RecyclerView adapter whose subclasses supply the row layout id, wrap each inflated row in a
 * holder and fill it from the whole item list plus a position. Items are only ever replaced as a
 * whole through resetItems, and a single listener receives row taps tagged ACTION_ITEM.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：子类给出行布局、行 ViewHolder 和绑定；点一行回调 OnItemClickedListener
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    /**
     * 点整行
     */
    public static final int ACTION_ITEM = 0;

    private final List<T> items = new ArrayList<>();
    private OnItemClickedListener onItemClickedListener;

    public abstract void showData(BaseRecyclerViewHolder holder, int position, List<T> datas);

    public abstract BaseRecyclerViewHolder createViewHolder(View view);

    public abstract int getListLayoutId();

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getListLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerViewHolder holder, int position) {
        // Passes the entire list together with the position; subclasses index into it themselves.
        showData(holder, position, items);
        // The listener is looked up at tap time, so one set after binding still works.
        // getAdapterPosition gives the row's current position even after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(ACTION_ITEM, holder.getAdapterPosition(), holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemOnListener(OnItemClickedListener listener) {
        onItemClickedListener = listener;
    }

    /**
     * 换成新的数据
     */
    public void resetItems(List<T> datas) {
        items.clear();
        // Passing null simply clears the list.
        if (datas != null) {
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickedListener {
        void onItemClicked(int action, int position, BaseRecyclerViewHolder holder);
    }
}

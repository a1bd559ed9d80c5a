/*
 * Episode strip with one cell per VideoSjModel, labelled by its position, and taps passed to an
 * optional listener. The list is the caller's own, so changes to it show after the usual notify
 * calls.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.model.VideoSjModel;

import java.util.ArrayList;

/**
 * 选集条：第 n 集，选中的一集高亮
 */
public class CommonRecyclerViewAdapter extends RecyclerView.Adapter<CommonRecyclerViewAdapter.ViewHolder> {
    private final ArrayList<VideoSjModel> mDatas;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public CommonRecyclerViewAdapter(ArrayList<VideoSjModel> datas) {
        mDatas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        mOnItemClickLitener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_sj, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Labels come from the position, not from the model: position 0 reads 第1集.
        holder.txt_sj.setText("第" + (position + 1) + "集");
        // A cell is selected when its model's getSelectIndex() returns 0; any other value leaves
        // it unselected.
        holder.txt_sj.setSelected(mDatas.get(position).getSelectIndex() == 0);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickLitener != null) {
                // The position is read at tap time, so it is current even if cells have moved
                // since binding.
                mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_sj;

        ViewHolder(View itemView) {
            super(itemView);
            txt_sj = itemView.findViewById(R.id.txt_sj);
        }
    }
}

/*
 * Shows each BzoneBean of a target user as one image cell in act_photo_item. The image loads from
 * the item's URL, and the view is hidden when that URL is empty.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qq.e.comm.util.StringUtil;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.model.TargetUserData;
import com.lordelin.app.yangyangyingshi.utils.Utils;

import java.util.List;

public class PersonFriendCircleAdapter extends BaseRecyclerAdapter<TargetUserData.BzoneBean> {

    private Context mContext;

    public PersonFriendCircleAdapter(Context context) {
        this.mContext = context;
    }

    public void showData(BaseRecyclerViewHolder holder, int position, List<TargetUserData.BzoneBean> datas) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both branches set visibility, so a row hidden for an empty item becomes visible again
        // when reused for one with an image.
        if (!StringUtil.isEmpty(datas.get(position).getImg())) {
            Utils.loadHttpImg(mContext, datas.get(position).getImg(), viewHolder.imageView);
            viewHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            // The previous bitmap is not cleared; it is only hidden.
            viewHolder.imageView.setVisibility(View.GONE);
        }
    }

    public BaseRecyclerViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Same layout as the pictures adapter; this holder binds only item_photo and leaves any other
     * views in it as inflated.
     */
    public int getListLayoutId() {
        return R.layout.act_photo_item;
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        private ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_photo);
        }
    }
}

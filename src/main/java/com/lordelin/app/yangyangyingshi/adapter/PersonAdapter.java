/*
 * Fills act_photo_item for each picture of a target user. The image comes from the item's URL, and
 * a play overlay shows only for type 1. getListLayoutId and createViewHolder supply the layout and
 * holder that showData then casts to ViewHolder and fills.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qq.e.comm.util.StringUtil;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.model.TargetUserData;
import com.lordelin.app.yangyangyingshi.utils.Utils;

import java.util.List;

public class PersonAdapter extends BaseRecyclerAdapter<TargetUserData.PicturesBean> {

    /**
     * Context for image loading and Glide clearing.
     */
    private Context mContext;

    public PersonAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<TargetUserData.PicturesBean> datas) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The image loads only for a non-empty img. An empty value clears the image view, as
        // rows are reused.
        if (!StringUtil.isEmpty(datas.get(position).getImg())) {
            // Logs every non-empty URL at error level on each bind.
            Log.e("print",  "url" +datas.get(position).getImg());
            Utils.loadHttpImg(mContext, datas.get(position).getImg(), viewHolder.imageView);
        } else {
            Glide.with(mContext).clear(viewHolder.imageView);
        }
        // Type 1 shows the play badge and every other type hides it. Both branches set visibility,
        // so a reused row never keeps a stale badge.
        if(datas.get(position).getType()==1){
            viewHolder.voidPlay.setVisibility(View.VISIBLE);
        }else{
            viewHolder.voidPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.act_photo_item;
    }

    /**
     * Exposes both views publicly; void_play is the overlay toggled by type.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {

        public ImageView imageView;
        public ImageView voidPlay;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_photo);
            voidPlay = view.findViewById(R.id.void_play);
        }
    }
}

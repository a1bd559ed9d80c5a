package com.lordelin.app.yangyangyingshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orzangleli.xdanmuku.XAdapter;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.model.DanmuEntity;
import com.lordelin.app.yangyangyingshi.model.GiftDanMuModel;
import com.lordelin.app.yangyangyingshi.utils.Utils;

import java.util.Random;

/**
 * Binds danmaku rows of two kinds: type 0 is a plain message with avatar, name and text, and type
 * 1 is a gift line with sender, receiver, gift name and image. Each type code handled here must
 * also appear in getViewTypeArray.
 */
public class DanmuAdapter extends XAdapter<DanmuEntity> {
    private Context context;
    Random random;

    public DanmuAdapter(Context context) {
        this.context = context;
        random = new Random();
    }

    @Override
    public View getView(DanmuEntity danmuEntity, View convertView) {
        // Only the holder that matches the entry's type is assigned. The other one stays null and
        // is never read.
        ViewHolder1 viewHolder1 = null;
        ViewHolder2 viewHolder2 = null;
        if (convertView == null) {
            // Any type other than 0 or 1 matches no case here or below, so a call with no
            // convertView returns null.
            switch (danmuEntity.getType()) {
                case 0:
                    // With a null root the layout_ attributes on the item's root element are
                    // ignored.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_danmu, null);
                    viewHolder1 = new ViewHolder1();
                    viewHolder1.content = convertView.findViewById(R.id.content);
                    viewHolder1.image = convertView.findViewById(R.id.image);
                    viewHolder1.name = convertView.findViewById(R.id.name);
                    convertView.setTag(viewHolder1);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_danmu, null);
                    viewHolder2 = new ViewHolder2();
                    viewHolder2.send_name = convertView.findViewById(R.id.send_name);
                    viewHolder2.receive_name = convertView.findViewById(R.id.receive_name);
                    viewHolder2.gift_name = convertView.findViewById(R.id.gift_name);
                    viewHolder2.image = convertView.findViewById(R.id.image);
                    convertView.setTag(viewHolder2);
                    break;
            }
        } else {
            switch (danmuEntity.getType()) {
                case 0:
                    // The cast requires convertView to have been built for the same type. A view
                    // from the other layout throws ClassCastException here.
                    viewHolder1 = (ViewHolder1) convertView.getTag();
                    break;
                case 1:
                    viewHolder2 = (ViewHolder2) convertView.getTag();
                    break;
            }
        }


        switch (danmuEntity.getType()) {
            case 0:
                Utils.loadHttpImg(context, danmuEntity.getImg(), viewHolder1.image);
                viewHolder1.name.setText(danmuEntity.getName());
                viewHolder1.content.setText(danmuEntity.getContent());

                break;
            case 1:
                GiftDanMuModel giftDanMuModel = danmuEntity.getGiftDanMuModel();
                Utils.loadHttpImg(context, giftDanMuModel.getGift_img(), viewHolder2.image);
                viewHolder2.send_name.setText(giftDanMuModel.getSend_name());
                viewHolder2.receive_name.setText((giftDanMuModel.getReceive_name()));
                // The 的 prefix lets the gift name read as belonging to the receiver name shown
                // before it.
                viewHolder2.gift_name.setText("的" + giftDanMuModel.getGift_name());
                break;
        }

        return convertView;
    }

    @Override
    public int[] getViewTypeArray() {
        // These values must be the same codes that getType() returns and that the switches in
        // getView handle.
        return new int[]{0, 1};
    }

    @Override
    public int getSingleLineHeight() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_danmu, null);
        // A spec of 0 is UNSPECIFIED with size 0, so each layout measures at its natural content
        // height.
        view.measure(0, 0);

        View view1 = LayoutInflater.from(context).inflate(R.layout.item_gift_danmu, null);
        view1.measure(0, 0);

        // The line height is the taller of the two layouts, so either row type fits one danmaku
        // line.
        return Math.max(view.getMeasuredHeight(), view1.getMeasuredHeight());
    }

    class ViewHolder1 {
        public TextView content, name;
        public ImageView image;
    }

    class ViewHolder2 {
        public TextView send_name, receive_name, gift_name;
        public ImageView image;
    }
}

/*
 * Supplies the views for a scrolling danmu layer from DanmuEntity items of two kinds: type 0, a
 * user comment with avatar, name and text, and type 1, a gift notice with sender, receiver, gift
 * name and gift image. getView inflates a layout for each type and keeps its child views in a
 * holder stored as the view's tag, so a reused view only needs rebinding. getViewTypeArray
 * declares the two types, and getSingleLineHeight gives a row height that fits either layout.
 */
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

public class DanmuAdapter extends XAdapter<DanmuEntity> {
    private Context context;
    Random random;

    public DanmuAdapter(Context context) {
        this.context = context;
        random = new Random();
    }

    @Override
    public View getView(DanmuEntity danmuEntity, View convertView) {
        // Only the holder that matches the entity's type is filled; the other stays null and the
        // binding switch below never touches it. Any type other than 0 or 1 passes through all
        // three switches, and the given convertView is returned unbound.
        DanmuHolder danmuHolder = null;
        GiftHolder giftHolder = null;
        if (convertView == null) {
            switch (danmuEntity.getType()) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_danmu, null);
                    danmuHolder = new DanmuHolder();
                    danmuHolder.content = convertView.findViewById(R.id.content);
                    danmuHolder.image = convertView.findViewById(R.id.image);
                    danmuHolder.name = convertView.findViewById(R.id.name);
                    convertView.setTag(danmuHolder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_danmu, null);
                    giftHolder = new GiftHolder();
                    giftHolder.send_name = convertView.findViewById(R.id.send_name);
                    giftHolder.receive_name = convertView.findViewById(R.id.receive_name);
                    giftHolder.gift_name = convertView.findViewById(R.id.gift_name);
                    giftHolder.image = convertView.findViewById(R.id.image);
                    convertView.setTag(giftHolder);
                    break;
            }
        } else {
            switch (danmuEntity.getType()) {
                case 0:
                    // The cast assumes a recycled view was built for the same type, which holds as
                    // long as views are handed back by the types from getViewTypeArray.
                    danmuHolder = (DanmuHolder) convertView.getTag();
                    break;
                case 1:
                    giftHolder = (GiftHolder) convertView.getTag();
                    break;
            }
        }


        switch (danmuEntity.getType()) {
            case 0:
                Utils.loadHttpImg(context, danmuEntity.getImg(), danmuHolder.image);
                danmuHolder.name.setText(danmuEntity.getName());
                danmuHolder.content.setText(danmuEntity.getContent());

                break;
            case 1:
                GiftDanMuModel giftDanMuModel = danmuEntity.getGiftDanMuModel();
                Utils.loadHttpImg(context, giftDanMuModel.getGift_img(), giftHolder.image);
                giftHolder.send_name.setText(giftDanMuModel.getSend_name());
                giftHolder.receive_name.setText(giftDanMuModel.getReceive_name());
                // The gift name is shown after a fixed "的" prefix, so the row reads sender,
                // receiver, then the prefixed gift name.
                giftHolder.gift_name.setText("的" + giftDanMuModel.getGift_name());
                break;
        }

        return convertView;
    }

    @Override
    public int[] getViewTypeArray() {
        return new int[]{0, 1};
    }

    @Override
    public int getSingleLineHeight() {
        // measure(0, 0) passes an UNSPECIFIED spec of size 0 for both axes, so each inflated
        // layout reports its natural wrap-content height.
        View danmuView = LayoutInflater.from(context).inflate(R.layout.item_danmu, null);
        danmuView.measure(0, 0);

        View giftView = LayoutInflater.from(context).inflate(R.layout.item_gift_danmu, null);
        giftView.measure(0, 0);

        // The taller layout wins, so one line height fits either a comment or a gift row; for
        // example, heights of 40px and 56px give 56px.
        return Math.max(danmuView.getMeasuredHeight(), giftView.getMeasuredHeight());
    }

    class DanmuHolder {
        public TextView content, name;
        public ImageView image;
    }

    class GiftHolder {
        public TextView send_name, receive_name, gift_name;
        public ImageView image;
    }
}

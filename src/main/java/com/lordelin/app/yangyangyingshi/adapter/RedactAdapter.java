package com.lordelin.app.yangyangyingshi.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.model.UserImgModel;
import com.lordelin.app.yangyangyingshi.utils.StringUtils;
import com.lordelin.app.yangyangyingshi.utils.Utils;

import java.util.List;

/**
 * Photo list on the edit screen. An item whose id converts to 0 is the add-photo tile.
 */
public class RedactAdapter extends BaseQuickAdapter<UserImgModel, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;

    public RedactAdapter(Context context, @Nullable List<UserImgModel> data) {
        super(R.layout.adapter_redact_list, data);
        this.context = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, UserImgModel item) {
        // redact_imgbtn is hidden on every row.
        helper.setVisible(R.id.redact_imgbtn, false);
        // A non-zero id is an uploaded photo loaded from its URL. Zero shows the local add icon,
        // fit to centre; a photo sets back the layout's centre crop, as its row may have been the tile.
        ImageView img = helper.getView(R.id.redact_imglist);
        if (StringUtils.toInt(item.getId()) != 0) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Utils.loadHttpImg(context, item.getImg(), img);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            helper.setImageResource(R.id.redact_imglist, R.drawable.add_image_icon);
        }
    }
}

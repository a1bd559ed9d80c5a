/*
 * Binds each comment model to one row of item_dynamic_common: name, time, body text, like count,
 * avatar and a like icon whose look depends on is_like. Clicks are not handled here; the row's
 * reply, avatar and like views are registered as child click targets, so the adapter's item-child
 * click listener receives them. When a comment has a parent, the plain body is replaced by styled
 * text that reads 回复 + parent nickname + ":" + body. In that text the nickname is a link to the
 * parent user's page.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.activity.MyApplication;
import com.lordelin.app.yangyangyingshi.model.DynamicCommonListModel;
import com.lordelin.app.yangyangyingshi.utils.SpannableStringUtils;
import com.lordelin.app.yangyangyingshi.utils.StringUtils;
import com.lordelin.app.yangyangyingshi.utils.Utils;

import java.util.List;

/**
 * 朋友圈中的评论列表
 *
 */
public class DynamicCommonAdapter extends BaseQuickAdapter<DynamicCommonListModel, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Used for colour lookups and for opening the parent user's page; the avatar load uses the
     * application instance instead.
     */
    private Context mContext;

    public DynamicCommonAdapter(Context context, @Nullable List<DynamicCommonListModel> data) {
        super(R.layout.item_dynamic_common, data);
        mContext = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, DynamicCommonListModel item) {
        helper.setText(R.id.item_tv_name, item.getUser_nickname());
        helper.setText(R.id.item_tv_time, item.getAddtime());
        helper.setText(R.id.item_tv_content, item.getBody());
        helper.setText(R.id.item_tv_zansum, item.getLike_count());
        //显示头像
        ImageView avatarImage = helper.getView(R.id.item_iv_avatar);
        Utils.loadHttpImg(MyApplication.getInstances(), item.getAvatar(), avatarImage);
        //是否是自己点赞
        if (StringUtils.toInt(item.getIs_like()) == 0) {
            helper.setImageResource(R.id.item_iv_zan, R.mipmap.sobot_icon_zan_grey);
            helper.setTextColor(R.id.item_tv_zansum, mContext.getResources().getColor(R.color.text_gray1));
        } else if (StringUtils.toInt(item.getIs_like()) == 1) {
            helper.setImageResource(R.id.item_iv_zan, R.mipmap.sobot_icon_zan_blue);
            helper.setTextColor(R.id.item_tv_zansum, mContext.getResources().getColor(R.color.text_red));
        }
        //添加item中Viewid
        helper.addOnClickListener(R.id.item_iv_reply);  //回复
        helper.addOnClickListener(R.id.item_iv_avatar); //评论人头像
        helper.addOnClickListener(R.id.item_iv_zan);    //点赞或取消点赞
        //替换成回复评论的样式
        if (item.getParent() != null) {
            TextView tv = helper.getView(R.id.item_tv_content);
            // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, so
            // tapping the nickname would do nothing.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            helper.setText(R.id.item_tv_content, SpannableStringUtils.getBuilder("")
                    .append("回复").append(item.getParent().getUser_nickname()).setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            Utils.jumpUserPage(mContext, item.getParent().getUid());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Overrides the span's default link style so the nickname is blue3 and
                            // has no underline.
                            ds.setColor(mContext.getResources().getColor(R.color.text_blue3));
                            ds.setUnderlineText(false);
                        }
                    }).setForegroundColor(mContext.getResources().getColor(R.color.text_blue3))
                    .append(":" + item.getBody())
                    .create());
        }
    }
}

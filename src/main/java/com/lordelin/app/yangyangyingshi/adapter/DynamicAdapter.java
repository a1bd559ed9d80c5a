/*
 * Binds feed posts (DynamicListModel) into item_dynamic rows. A row holds a message with a
 * clickable topic tag and @mentions, a video cover or a photo grid, inline replies, counters,
 * like, follow and delete controls, sex and age badges, and a "seen up to here" marker. Most
 * child-view taps are registered with BaseQuickAdapter's item-child click mechanism; the topic,
 * mention, reply-name and video-cover taps open screens directly. The adapter also loads native
 * express ads: loadTouTiaoAd must run first to create mTTAdNative, loaded ads reach mTTAds through
 * bindAdListener, which triggers rebinds, and convert shows an ad in every row except the first.
 * ondestory releases the held ads.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.activity.DynamicDetailActivity;
import com.lordelin.app.yangyangyingshi.activity.MyApplication;
import com.lordelin.app.yangyangyingshi.activity.TopicsDetailActivity;
import com.lordelin.app.yangyangyingshi.manage.SaveData;
import com.lordelin.app.yangyangyingshi.model.DynamicCommonListModel;
import com.lordelin.app.yangyangyingshi.model.DynamicListModel;
import com.lordelin.app.yangyangyingshi.model.JsonGetIsRequestBzoneAd;
import com.lordelin.app.yangyangyingshi.model.UserModel;
import com.lordelin.app.yangyangyingshi.ttad.TTAdManagerHolder;
import com.lordelin.app.yangyangyingshi.utils.SpannableStringUtils;
import com.lordelin.app.yangyangyingshi.utils.StringUtils;
import com.lordelin.app.yangyangyingshi.utils.Utils;
import com.xiao.nicevideoplayer.NiceUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicListModel, BaseViewHolder> {
    private Context mContext;
    private int imgWidth;
    private List<TTFeedAd> mAdList = new ArrayList<>();
    /**
     * Filled only by bindAdListener; convert picks an entry by row position modulo the list size,
     * so the ads repeat down the feed.
     */
    private List<TTNativeExpressAd> mTTAds = new ArrayList<>();//头条数据源


    public DynamicAdapter(Context context, @Nullable List<DynamicListModel> data) {
        super(R.layout.item_dynamic, data);
        this.mContext = context;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    /**
     * Layout position of the row that shows the last_time_tv marker; position 0 never shows it, so
     * a value of 0 turns the marker off.
     */
    private int isHistory;

    public void setReplyBean(List<JsonGetIsRequestBzoneAd.ListBean.ReplyListBean> replyBean) {
        this.replyBean = replyBean;
    }

    private List<JsonGetIsRequestBzoneAd.ListBean.ReplyListBean> replyBean;

    /**
     * Runs on every row bind and after each notifyDataSetChanged. Rows are recycled, so most state
     * is set on both branches of each condition to overwrite whatever the previous post left
     * behind.
     */
    @Override
    protected void convert(BaseViewHolder helper, DynamicListModel item) {
        UserModel userInfoBean = item.getUserInfo();
        TextView textView = helper.getView(R.id.item_tv_content);
        // LinkMovementMethod is needed for taps on ClickableSpans in this TextView to reach their
        // onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder spannableStringBuilder;
        // With a topic, the text starts with a bold, clickable "#title#" that opens
        // TopicsDetailActivity with the topic as the "obj" extra, followed by the message; without
        // a topic, the text is the message alone.
        if (item.getTopic() != null) {
            spannableStringBuilder = SpannableStringUtils.getBuilder("")
                    .append("#" + item.getTopic().getTopic_title() + "#").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            Intent intent = new Intent(mContext, TopicsDetailActivity.class);
                            intent.putExtra("obj", item.getTopic());
                            mContext.startActivity(intent);

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(mContext.getResources().getColor(R.color.report_background));
                            ds.setUnderlineText(false);
                        }
                    }).setBold().append(item.getMsg_content()).create();
        } else {
            spannableStringBuilder = SpannableStringUtils.getBuilder(item.getMsg_content()).create();
        }

        // Mention ranges are offsets into the whole built text, including any "#title#" prefix. A
        // start or end outside that text makes setSpan throw IndexOutOfBoundsException. Each span
        // opens the mentioned user's page by id.
        if (item.getAtuser() != null && item.getAtuser().size() != 0) {
            for (DynamicListModel.AtuserBean atUserBean : item.getAtuser()) {
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Utils.jumpUserPage(mContext, atUserBean.getUserId() + "");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(mContext.getResources().getColor(R.color.text_blue3));
                        ds.setUnderlineText(false);
                    }
                }, atUserBean.getRange().getStart(), atUserBean.getRange().getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableStringBuilder);
        // A message longer than 50 characters reveals item_tv_content_detail; a message of 50 or
        // fewer hides it.
        if (item.getMsg_content().length() > 50) {
            helper.setVisible(R.id.item_tv_content_detail, true);
        } else {
            helper.setGone(R.id.item_tv_content_detail, false);
        }

        if (userInfoBean != null) {
            helper.setText(R.id.item_tv_name, userInfoBean.getUser_nickname());
        }
        // is_attention 0 means the user is not followed, so the button offers to follow; any other
        // value offers to unfollow.
        if (StringUtils.toInt(item.getIs_attention()) == 0) {
            helper.setText(R.id.item_tv_follow, "关注");
        } else {
            helper.setText(R.id.item_tv_follow, "取消关注");
        }
        // Status 0 shows an under-review note and status 2 a rejected note, each saying only the
        // author can see the post; any other status clears the label.
        if (item.getStatus() == 0) {
            helper.setText(R.id.item_tv_examine, "审核中,仅自己可见");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.item_tv_examine, "审核没通过,仅自己可见");
        } else {
            helper.setText(R.id.item_tv_examine, "");
        }
        helper.setText(R.id.item_tv_time, item.getPublish_time());
        helper.setText(R.id.item_tv_show_count, item.getShow_count());
        helper.setText(R.id.item_tv_share_count, item.getShare_count());
        helper.setText(R.id.item_tv_common_count, item.getComment_count());
        helper.setText(R.id.item_tv_like_count, item.getLike_count());
        helper.setText(R.id.item_tv_gift_count, item.getGift_count());
        if (!StringUtils.isEmpty(item.getCity())) {
            helper.setText(R.id.item_tv_city, item.getCity());
        } else {
            helper.setText(R.id.item_tv_city, "");
        }

        RecyclerView rv_photo_list = helper.getView(R.id.rv_photo_list);
        rv_photo_list.setHasFixedSize(true);
        //禁止滑动
        rv_photo_list.setNestedScrollingEnabled(false);


        LinearLayout ll_comment_list = helper.getView(R.id.ll_comment_list);
        //判断是否是视频
        ImageView videoPlayer = helper.getView(R.id.videoplayer);//视频封面
        TextView longview = helper.getView(R.id.length);//视频时长
        LinearLayout player = helper.getView(R.id.videoplayer_ll);//视频布局
        // A non-empty video URL shows the video cover and hides the photo grid; otherwise the grid
        // shows and the cover is hidden.
        if (!TextUtils.isEmpty(item.getVideo_url())) {
            rv_photo_list.setVisibility(View.GONE);
            player.setVisibility(View.VISIBLE);

            //获取屏幕的宽度
            imgWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(70);
            String time = NiceUtil.formatTime(item.getVideo_time());
            longview.setText(time);
            // The cover box is the screen width minus 70dp wide and three fifths as tall. On a
            // 1080px screen at density 3, that is 1080 - 210 = 870px wide and 870 * 3 / 5 = 522px
            // tall.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, imgWidth * 3 / 5);
            player.setLayoutParams(layoutParams);
            // Tapping the cover opens DynamicDetailActivity with the whole post as the
            // "DYNAMIC_DATA" extra.
            videoPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                    intent.putExtra("DYNAMIC_DATA", item);
                    mContext.startActivity(intent);
                }
            });
            Utils.loadHttpImg(mContext, item.getCover_url(), videoPlayer);
        } else {
            player.setVisibility(View.GONE);
            rv_photo_list.setVisibility(View.VISIBLE);

            // Grid columns follow the image count: one image gives 1 column, two give 2, and any
            // other count, including zero, gives 3.
            if (item.getThumbnailPicUrls().size() == 1) {
                //单 图片
                rv_photo_list.setLayoutManager(new GridLayoutManager(mContext, 1));

            } else if (item.getThumbnailPicUrls().size() == 2) {
                rv_photo_list.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                rv_photo_list.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            // A new DynamicImgAdapter is built on every bind, so a recycled row never keeps the
            // previous post's images.
            DynamicImgAdapter mediaAdapter = new DynamicImgAdapter(mContext, item);
            rv_photo_list.setAdapter(mediaAdapter);
        }
        // Clearing first is needed because the row is recycled; without it, an earlier post's
        // replies would stay above this post's replies.
        ll_comment_list.removeAllViews();
        // getReply() must not be null here; an empty list hides both the reply box and its
        // triangle pointer.
        if (item.getReply().size() == 0) {
            ll_comment_list.setVisibility(View.GONE);
            helper.setVisible(R.id.v_comment_triangle, false);
        } else {
            ll_comment_list.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.v_comment_triangle, true);
        }
        for (int i = 0; i < item.getReply().size(); i++) {
            DynamicCommonListModel dynamicCommonListModel = item.getReply().get(i);
            View view = mLayoutInflater.inflate(R.layout.item_dynamic_common_grid, null);
            TextView tv = view.findViewById(R.id.item_dynamic_common_grid_tv);
            TextView moreTV = view.findViewById(R.id.item_dynamic_common_grid_tv_more);
            tv.setMovementMethod(LinkMovementMethod.getInstance());

            // A reply with a parent reads as name, "回复", parent name, ":" and the body, with both
            // names linking to their user pages; a reply without a parent reads as name, ":" and
            // the body.
            if (dynamicCommonListModel.getParent() != null) {//XXX回复XXX
                tv.setText(SpannableStringUtils.getBuilder("").append(dynamicCommonListModel.getUser_nickname()).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Utils.jumpUserPage(mContext, dynamicCommonListModel.getUid());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(mContext.getResources().getColor(R.color.text_blue3));
                        ds.setUnderlineText(false);
                    }
                }).setForegroundColor(mContext.getResources().getColor(R.color.text_blue3)).append("回复").append(dynamicCommonListModel.getParent().getUser_nickname()).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Utils.jumpUserPage(mContext, dynamicCommonListModel.getParent().getUid());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(mContext.getResources().getColor(R.color.text_blue3));
                        ds.setUnderlineText(false);
                    }
                }).append(":" + dynamicCommonListModel.getBody()).create());

            } else {//XXX:
                tv.setText(SpannableStringUtils.getBuilder("").append(dynamicCommonListModel.getUser_nickname()).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Utils.jumpUserPage(mContext, dynamicCommonListModel.getUid());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(mContext.getResources().getColor(R.color.text_blue3));
                        ds.setUnderlineText(false);
                    }
                }).setForegroundColor(mContext.getResources().getColor(R.color.text_blue3))
                        .append(":" + dynamicCommonListModel.getBody()).create());
            }

            // The first two replies hide their "more" view, and every reply from the third on
            // shows it.
            if (i < 2) {
                moreTV.setVisibility(View.GONE);
            } else {
                moreTV.setVisibility(View.VISIBLE);
            }
            ll_comment_list.addView(view);
        }


        // addOnClickListener only registers the child id; the tap goes to whatever item-child
        // click listener the adapter's owner sets.
        helper.addOnClickListener(R.id.item_iv_like_count);// 点赞
        if (userInfoBean != null) {
            Utils.loadHttpImg(mContext, userInfoBean.getAvatar(), helper.getView(R.id.item_iv_avatar));
        }
        // is_like 1 shows the filled thumbs-up icon; any other value shows the unfilled one.
        if (StringUtils.toInt(item.getIs_like()) == 1) {
            helper.setImageResource(R.id.item_iv_like_count, R.mipmap.ic_dynamic_thumbs_up_s);
        } else {
            helper.setImageResource(R.id.item_iv_like_count, R.mipmap.ic_dynamic_thumbs_up_n);
        }
        // On the current user's own post the delete button shows and follow is removed; otherwise
        // the reverse. With setGone, true means visible.
        if (StringUtils.toInt(item.getUid()) == StringUtils.toInt(SaveData.getInstance().getId())) {
            helper.setGone(R.id.item_del, true);
            helper.setGone(R.id.item_tv_follow, false);
        } else {
            helper.setGone(R.id.item_del, false);
            helper.setGone(R.id.item_tv_follow, true);
        }
        // When a profile exists, the age text is set from it. Sex 1 gives the boy icon and blue
        // age text; any other value gives the girl icon and pink age text.
        if (item.getUserInfo() != null) {
            helper.setText(R.id.item_tv_age, item.getUserInfo().getAge());
            // 用户性别，1表示男
            if (item.getUserInfo().getSex() == 1) {
                helper.setImageResource(R.id.iv_sex, R.mipmap.boy);
                helper.setTextColor(R.id.item_tv_age, mContext.getResources().getColor(R.color.text_blue3));
            } else {
                helper.setImageResource(R.id.iv_sex, R.mipmap.girl);
                helper.setTextColor(R.id.item_tv_age, mContext.getResources().getColor(R.color.text_pink));

            }
        }
        helper.addOnClickListener(R.id.item_tv_chat);
        helper.addOnClickListener(R.id.item_del);// 删除点击
        helper.addOnClickListener(R.id.item_iv_avatar);// 头像
        helper.addOnClickListener(R.id.item_ll_share);// 分享
        helper.addOnClickListener(R.id.item_tv_follow);// 关注
        helper.addOnClickListener(R.id.item_ll_gift_count);// 打赏
        helper.addOnClickListener(R.id.last_time_tv);// 您看到这里

        // The marker shows only on the row whose position equals isHistory, and never on the first
        // row.
        if (helper.getLayoutPosition() != 0 && isHistory == helper.getLayoutPosition()) {
            helper.setGone(R.id.last_time_tv, true);
        } else {
            helper.setGone(R.id.last_time_tv, false);
        }
        FrameLayout ad_tt_framelayout = helper.getView(R.id.ad_tt_framelayout);
        // Once any ads are loaded, every row except the first gets one; for example, with 4 ads,
        // position 6 uses mTTAds.get(2).
        if (helper.getLayoutPosition() != 0 && mTTAds.size() != 0) {
            ad_tt_framelayout.setVisibility(View.VISIBLE);
            //获取数组中的广告
            TTNativeExpressAd ad = mTTAds.get(helper.getLayoutPosition() % mTTAds.size());
            // The download listener is reinstalled each time a row binds this ad.
            setDownloadListener(ad);
            // A View can have only one parent, so the ad view is moved in only when no container
            // holds it. If another row holds it, this frame keeps its current content.
            if (ad.getExpressAdView().getParent() == null) {
                ad_tt_framelayout.removeAllViews();
                ad_tt_framelayout.addView(ad.getExpressAdView());
            }
        } else {
            ad_tt_framelayout.setVisibility(View.GONE);
        }

    }

    /**
     * Created in loadTouTiaoAd; loadExpressAd uses it, so loadExpressAd must not run before
     * loadTouTiaoAd.
     */
    private TTAdNative mTTAdNative;


    /**
     * Builds the ad client from the application context, asks for any permissions the ad manager
     * holder needs, then requests ads for the slot id.
     */
    public void loadTouTiaoAd() {
        mTTAdNative = TTAdManagerHolder.getInstance(MyApplication.getInstances()).createAdNative(MyApplication.getInstances());
        TTAdManagerHolder.getInstance(MyApplication.getInstances()).requestPermissionIfNecessary(MyApplication.getInstances());
        loadExpressAd("YOUR_TT_AD_CODE_ID");
    }

    private void loadExpressAd(String mCodeId) {
        //创建信息流广告请求参数AdSlot
        if (mTTAds.size() > 10) {
            return;
        }
        // Asks for six ads per request, with a 640 x 126 dp express view size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(6)
                .setExpressViewAcceptedSize(640, 126) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 100)//这个参数设置即可，不影响模板广告的size
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK message is toasted with the numeric code appended directly, without a
                // separator.
                ToastUtils.showLong(message + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty batch is ignored and leaves mTTAds unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                bindAdListener(ads);

            }
        });
    }

    /**
     * Set to true on the first active-download callback from any ad whose listener came from
     * setDownloadListener.
     */
    private boolean mHasShowDownloadActive;


    // 广告事件监听
    void bindAdListener(List<TTNativeExpressAd> ads) {
        //将所有广告 放入到 数组中
        for (TTNativeExpressAd ad : ads) {
            // A successful render notifies the adapter again, so rows rebind and can attach the
            // rendered view. The click, show and render-failure callbacks do nothing.
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    notifyDataSetChanged();

                }
            });
            // Each ad is added and the adapter refreshed before render() is called, so a row may
            // bind the ad before its view has rendered.
            mTTAds.add(ad);
            notifyDataSetChanged();
            //调用render开始渲染广告
            ad.render();
        }


    }

    /**
     * Installs a new download listener on the ad, replacing any earlier one; only onDownloadActive
     * has any effect.
     */
    public void setDownloadListener(TTNativeExpressAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    /**
     * Stores the image click callback, which receives a key and an id.
     */
    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    private OnImgClickListener onImgClickListener;

    public interface OnImgClickListener {
        void onItemClickListener(String key, String id);

    }

    /**
     * Destroys every non-null ad in mTTAds to release its resources.
     */
    public void ondestory() {
        //头条广告.循环摧毁這個list 获得每一个广告 从而让广告摧毁 节省内存占用
        for (TTNativeExpressAd ttNativeExpressAd : mTTAds) {
            if (ttNativeExpressAd != null) {
                ttNativeExpressAd.destroy();
            }
        }
    }

    private void loadAdView(FrameLayout adParent, TTNativeExpressAd ad) {
    }

}

/*
 * Shows a full-screen bottom sheet of share targets and sends one item through the Umeng
 * ShareAction to whichever platform the user taps. The constructor stores the link, audio URL,
 * title, description and image URL, and wires each button to onClick. onClick maps the tapped
 * button to a SHARE_MEDIA value and passes the stored fields to share(). share() builds a
 * thumbnail and either a web card or a music card, then starts the share. The popup closes right
 * after each tap, on a release outside the share panel, and again from the share success callback.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.utils.Toasts;
import com.lordelin.app.yangyangyingshi.utils.Tools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class PopupwindowShareThings extends PopupWindow implements View.OnClickListener {
    View view;
    LinearLayout friend_share, wechat_share, qqk_share, qq_share, weibo_share;
    TextView cancel_share;
    Context context;

    /**
     * Set once by the constructor; onClick forwards enterurl, playurl, name, artist and imagineurl
     * to share() unchanged, while browse is only stored.
     */
    String enterurl, playurl, name, artist, imagineurl,browse;
    Tools tools;

    /**
     * Passed to ShareAction and UMImage, whereas context is used for inflating the layout and
     * reading resources.
     */
    Activity activity;

    public PopupwindowShareThings(final Context context, Activity activity, String enterurl, String playurl, String name, String artist, String imagineurl, String browse) {
        /**
         * enterurl : 下载地址或分享地址
         * playurl: 播放音乐地址
         * name: 歌名
         * artist: 歌手或电影介绍等说明
         * imagineurl: 图片地址
         * 当只有enterurl时，分享为网页链接；当有playurl时，分享为音乐
         */
        this.view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.share_layout, null);
        this.setContentView(view);

        this.browse = browse;

        this.enterurl = enterurl;
        this.playurl = playurl;
        this.name = name;
        this.artist = artist;
        this.imagineurl = imagineurl;

        friend_share = view.findViewById(R.id.friend_share);
        wechat_share = view.findViewById(R.id.wechat_share);
        qqk_share = view.findViewById(R.id.qqk_share);
        qq_share = view.findViewById(R.id.qq_share);
        weibo_share = view.findViewById(R.id.weibo_share);
        cancel_share = view.findViewById(R.id.cancel_share);

        this.context = context;
        this.activity = activity;
        tools = new Tools();
        // 设置窗口属性
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen size makes the transparent area around the share panel part of the popup,
        // which is what lets the touch listener below see taps outside the panel.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        context.getResources().getStringArray(R.array.share_things_text);
        context.getResources().obtainTypedArray(R.array.share_things_img);

        // 设置窗体动画
        this.setAnimationStyle(R.style.AnimBottom_presentplaylist);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setFocusable(true);
        this.setBackgroundDrawable(dw);


        friend_share.setOnClickListener(this);
        wechat_share.setOnClickListener(this);
        qqk_share.setOnClickListener(this);
        qq_share.setOnClickListener(this);
        weibo_share.setOnClickListener(this);
        cancel_share.setOnClickListener(this);

        // 点击分享区域以外时关闭
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The panel's vertical bounds are compared with event.getY() in the root view's
                // coordinates; for example, with the panel spanning y 900 to 1400, a release at y
                // 300 dismisses and one at y 1000 does not.
                int top = view.findViewById(R.id.share_lay)
                        .getTop();
                int bottom = view.findViewById(R.id.share_lay)
                        .getBottom();
                int y = (int) event.getY();
                // Only ACTION_UP is tested, so a tap closes the popup once, on release; returning
                // true consumes every touch that reaches the root view.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Builds the media from the given fields and starts the share on the chosen platform; the
     * result arrives asynchronously through the listener, and only onResult acts, by dismissing
     * the popup.
     */
    private void share(SHARE_MEDIA share_media, final Activity activity, final String enterurl, String playurl, String name, String artist, String imageurl) {
        UMImage thumb;
        // A null image URL falls back to the bundled app logo, so both card types always carry a
        // thumbnail.
        if(imageurl == null){
            thumb =  new UMImage(activity,R.mipmap.logo);
        }else {
            thumb =  new UMImage(activity,imageurl);
        }
        final UMusic music;
        // Any non-null playurl builds a music card, including an empty one, but the check below
        // still sends an empty playurl as a web link.
        if(playurl !=null){
            music = new UMusic(playurl);
            music.setThumb(thumb);
            music.setTitle(name);
            music.setDescription(artist);
            music.setmTargetUrl(enterurl);

        }else {
            music = null;
        }

        try {
            ShareAction shareAction = new ShareAction(activity).setPlatform(share_media).
                    setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // The popup is usually already closed by onClick at this point;
                            // PopupWindow.dismiss returns early when the window is not showing.
                            dismiss();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });

            UMWeb web = new UMWeb(enterurl);//分享的url
            web.setTitle(name);//标题
            web.setDescription(artist);//描述
            web.setThumb(thumb);  //缩略图
            // A missing or empty playurl shares enterurl as a web page; otherwise the music card
            // is sent, with enterurl as its target link.
            if (playurl == null || music == null ||playurl.equals("")) {
                shareAction.withMedia(web);
            } else {
                shareAction.withMedia(music);
            }
            shareAction.share();
        }catch (Exception e){
            Toasts.toast(activity, "分享失败");
        }



    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.friend_share:
                // share() only starts the share, so the popup closes immediately, without waiting
                // for the platform to return.
                share(SHARE_MEDIA.WEIXIN_CIRCLE,activity, enterurl, playurl, name, artist, imagineurl);
                this.dismiss();
                break;
            case R.id.wechat_share:
                share(SHARE_MEDIA.WEIXIN,activity,enterurl,playurl,name,artist,imagineurl);
                this.dismiss();
                break;
            case R.id.qqk_share:
                share(SHARE_MEDIA.QZONE,activity, enterurl, playurl, name, artist, imagineurl);
                this.dismiss();
                break;
            case R.id.qq_share:
                share(SHARE_MEDIA.QQ, activity,enterurl, playurl, name, artist, imagineurl);
                this.dismiss();
                break;
            case R.id.weibo_share:
                share(SHARE_MEDIA.SINA, activity,enterurl, playurl, name, artist, imagineurl);
                this.dismiss();
                break;
            case R.id.cancel_share:
                this.dismiss();
                break;
        }

    }
}

/*
 * Runs the detail screen for one video: it reads the video id and category from the launching
 * intent, posts to the detail endpoint, and on a good reply builds the episode strip, the player,
 * the intro panel and the footer web page from the parsed model. A second request fills
 * list_related, which backs both the vertical recommendation ListView and the horizontal carousel
 * in that list's header, so each change notifies both adapters. The selected episode is never
 * stored as an index: it is whichever VideoSjModel has selectIndex 0, and episode clicks, autoplay
 * and the history post all find it that way. Banner, footer, in-list and countdown-overlay ads are
 * loaded alongside, a VIP broadcast reloads the details, and on destroy the current episode and
 * position are posted as watch history.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.androidquery.callback.ImageOptions;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.adapter.CommonAdapter;
import com.lordelin.app.yangyangyingshi.adapter.CommonRecyclerViewAdapter;
import com.lordelin.app.yangyangyingshi.adapter.CommonViewHolder;
import com.lordelin.app.yangyangyingshi.customerVideo.LandLayoutVideo;
import com.lordelin.app.yangyangyingshi.manage.SmoothScrollLayoutManager;
import com.lordelin.app.yangyangyingshi.model.JsonRequestVideo;
import com.lordelin.app.yangyangyingshi.model.VideoDetailModel;
import com.lordelin.app.yangyangyingshi.model.VideoSjModel;
import com.lordelin.app.yangyangyingshi.ttad.TTAdManagerHolder;
import com.lordelin.app.yangyangyingshi.ttad.TToast;
import com.lordelin.app.yangyangyingshi.utils.AppStatusManager;
import com.lordelin.app.yangyangyingshi.utils.ScreenUtils;
import com.lordelin.app.yangyangyingshi.utils.ServerUtils;
import com.lordelin.app.yangyangyingshi.utils.SharedPerferenceMember;
import com.lordelin.app.yangyangyingshi.utils.Utils;
import com.lordelin.app.yangyangyingshi.utils.XUtil;
import com.lordelin.app.yangyangyingshi.weight.LoaddingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VideoDetailActivity extends ManitbookCityBaseActivity implements View.OnClickListener, NativeExpressAD.NativeExpressADListener {

    @ViewInject(R.id.playvideo)
    LandLayoutVideo playVideo;
    /**
     * Recreated by loadPlayView on every detail load, with the previous instance's listener
     * released first; rotation stays disabled until the player reports it is prepared.
     */
    OrientationUtils orientationUtils;
    @ViewInject(R.id.rv_recommend)
    ListView rv_recommend;
    @ViewInject(R.id.detail_layout)
    FrameLayout detail_layout;
    @ViewInject(R.id.vip_top_click)
    FrameLayout vip_top_click;
    /**
     * Overwritten by videoDetailsReponse on every request, so the retry button, the VIP broadcast
     * and the history post in onDestroy all use the last video requested rather than the one in
     * the launching intent.
     */
    String videoId;
    GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Last playback position reported by the progress listener; onDestroy sends it as
     * time_schedule in the history post.
     */
    int mCurrentPosition = 0;
    /**
     * Read once from preferences in onCreate and not refreshed here; "1" suppresses the countdown
     * overlay and the list ads, while "0" shows them.
     */
    String is_vip;
    String cateId;
    TextView tv_video_title;
    TextView info_textView;
    ImageView iv_left, iv_right;
    RefreshInformaction refreshInformaction;
    NativeExpressAD nativeExpressAD;
    @ViewInject(R.id.ad_countdown_layout)
    FrameLayout ad_countdown_layout;
    /**
     * Episode index from the detail reply; it picks the preselected episode and the one set up
     * first, and stays 0 (or its previous value) when the reply's value does not parse.
     */
    int chapter_id = 0;
    RecyclerView grid_sj, rv_comment;
    LinearLayout sj_layout, intro_click, share_layout;
    BitmapUtils bitmapUtils;
    CommonRecyclerViewAdapter adapter;
    @ViewInject(R.id.loadding_view)
    LoaddingView loadding_view;
    private VideoDetailModel videoModel;
    @ViewInject(R.id.wait_layout)
    FrameLayout wait_layout;
    /**
     * Resume position from the detail reply, handed to the player through setSeekOnStart.
     */
    int time_schedule = 0;
    ImageView imageView;
    private boolean isPause;
    private WebView webView;
    @ViewInject(R.id.intro_layout)
    FrameLayout intro_layout;
    @ViewInject(R.id.intro_title_textview)
    TextView intro_title_textview;
    @ViewInject(R.id.intro_author_textview)
    TextView intro_author_textview;
    @ViewInject(R.id.countdown_textview)
    TextView countdown_textview;
    @ViewInject(R.id.intro_content_textview)
    TextView intro_content_textview;
    @ViewInject(R.id.close_click)
    ImageView close_click;
    /**
     * Replaced by the model's episode list on each load; selectIndex 0 marks the selected episode
     * and 1 every other one.
     */
    ArrayList<VideoSjModel> sjList = new ArrayList<>();
    /**
     * Shared by commonAdapter and quickAdapter; GetGuessLikeArraylistFromJson only appends to it,
     * so every change must be followed by notifying both adapters.
     */
    ArrayList<VideoDetailModel> list_related = new ArrayList<>();
    CommonAdapter<VideoDetailModel> commonAdapter;
    List<NativeExpressADView> madList = new ArrayList<>();
    /**
     * is_free and vip come from the detail reply as strings; vip "0" together with is_free "1"
     * shows the wait overlay and sends the user to the top-up page when playback ends.
     */
    String is_free;
    /**
     * Taken from the "isAd" intent extra, defaulting to true when the extra is absent.
     */
    boolean is_Ad;//是否开启插播广告
    String vip;
    private TTAdNative mTTAdNative;
    private boolean mHasShowDownloadActive = false;
    /**
     * These injected views make up the countdown overlay ad that loadCountDownAdView fills through
     * bindData.
     */
    @ViewInject(R.id.tv_listitem_ad_title)
    TextView mTitle1;
    @ViewInject(R.id.iv_listitem_image)
    ImageView mSmallImage1;
    @ViewInject(R.id.iv_listitem_icon)
    ImageView mIcon1;
    @ViewInject(R.id.tv_listitem_ad_desc)
    TextView mDescription1;
    @ViewInject(R.id.btn_listitem_creative)
    Button mCreativeButton1;
    @ViewInject(R.id.tv_listitem_ad_source)
    TextView mSource1;
    @ViewInject(R.id.ad_countdown)
    RelativeLayout ad_relativeLayout1;
    private Map<CommonViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();
    /**
     * Every feed ad loaded by loadListAd is appended here; the shown code never removes any.
     */
    private List<TTFeedAd> mAdList = new ArrayList<>();
    private BaseQuickAdapter<VideoDetailModel, BaseViewHolder> quickAdapter;
    public Handler mAdCountdownHandler = new Handler();
    /**
     * Seconds left on the countdown overlay; the runnable decrements it and resets it to 5 when it
     * hides the overlay.
     */
    int mCurTime = 5;
    /**
     * Ticks once a second: it shows mCurTime and decrements it until the value is 0, then hides
     * the overlay and resets. Starting from 5, the ticks show 5, 4, 3, 2, 1, and the sixth tick
     * hides the layout and writes "5s" back so the next run starts fresh.
     */
    public Runnable mAdCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurTime <= 0) {
                ad_countdown_layout.setVisibility(View.GONE);
                mCurTime = 5;
                countdown_textview.setText(mCurTime + "s");
                mAdCountdownHandler.removeCallbacks(mAdCountdownRunnable);
            } else {
                countdown_textview.setText(mCurTime + "s");
                mCurTime--;
                mAdCountdownHandler.postDelayed(mAdCountdownRunnable, 1000);

            }
        }
    };
    @ViewInject(R.id.gdt_ad_layout)
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    private TTNativeExpressAd mNativeAd;
    /**
     * Shared by both express ad loads, so the render timing logged by either listener is measured
     * from whichever render call ran last.
     */
    private long startTime = 0;

    private JsonRequestVideo jsonRequestVideo;
    private FrameLayout top_detail_layout;
    FrameLayout ad_detail_layout, ad_layout;
    /**
     * Carousel position read by the arrow buttons from the layout manager just before each scroll.
     */
    private int mCurrentItem;
    private int imgWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_video_detail);
        // Binds every @ViewInject field, so it must follow setContentView and come before
        // initView, which uses those views straight away.
        x.view().inject(this);
        // Carousel cover width: a third of the screen width after 40dp is taken off. On a 1080px
        // screen at density 3 this is (1080 - 120) / 3 = 320px, and convert then makes each cover
        // 480px tall.
        imgWidth = (ScreenUtils.getScreenWidth(this) - ConvertUtils.dp2px(40)) / 3;
        is_vip = SharedPerferenceMember.getInstance(this).getis_vip();
        mTTAdNative = TTAdManagerHolder.getInstance(getApplicationContext()).createAdNative(getApplicationContext());
        TTAdManagerHolder.getInstance(this).requestPermissionIfNecessary(this);
        initView();
    }

    private void initView() {
        // The launching intent supplies the video id, category and optional type id; typeId is
        // posted to the server only when it is non-empty.
        videoId = getIntent().getStringExtra("videoId");
        cateId = getIntent().getStringExtra("cateId");
        String typeId = getIntent().getStringExtra("typeId");
        if (typeId != null && !typeId.isEmpty()) {
            ServerUtils.postId(typeId);
        }
        is_Ad = getIntent().getBooleanExtra("isAd", true);
        // Disk-cached bitmap loader used by commonAdapter rows to show each recommendation's
        // image.
        bitmapUtils = new BitmapUtils(this, "/sdcard/allangnovel/cache_img/");
        // The retry action on the loading view repeats the detail request for the current videoId.
        loadding_view.setloadding(this, new LoaddingView.onRefreshOnclick() {
            @Override
            public void refreshclick() {
                videoDetailsReponse(videoId);
            }
        });
        detail_layout.setVisibility(View.VISIBLE);
        intro_layout.setVisibility(View.GONE);
        vip_top_click.setOnClickListener(this);
        // The order matters: loadVideoInfo creates quickAdapter, webView and the header views, and
        // loadGuessLikeListAdapter creates commonAdapter and attaches it after the header was
        // added. Only after that can the two requests start, because their reply handlers call
        // notifyDataSetChanged and webView.loadUrl on these objects.
        loadTouTiaoAd();
        loadVideoInfo();
        loadGuessLikeListAdapter();
        videoDetailsReponse(videoId);
        guessLikeReponse();
        initNotiyVip();
    }

    /**
     * Listens for the VIP-member broadcast so the details, and with them the vip and is_free
     * flags, are fetched again; onDestroy unregisters the receiver.
     */
    private void initNotiyVip() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.yuefu.app.avlightnovelandroid.VIPMEMBER");
        refreshInformaction = new RefreshInformaction();
        registerReceiver(refreshInformaction, mIntentFilter);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // The qq.e native express ads are only stored here; the shown code never puts them on
        // screen.
        madList = list;
    }

    /**
     * After the base teardown it posts the watch history, removes pending countdown ticks so the
     * runnable no longer touches the views, releases every player and destroys the banner ad.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshInformaction != null) {
            unregisterReceiver(refreshInformaction);
        }
        historyReponse(mCurrentPosition);
        mAdCountdownHandler.removeCallbacks(mAdCountdownRunnable);

        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (mTTAd != null) {
            mTTAd.destroy();
        }

    }

    @Override
    protected void onPause() {
        // Pauses or resumes whichever player is on screen, so fullscreen playback is handled too
        // and not only the inline view.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    /**
     * Returns the fullscreen player while one exists and the inline playVideo otherwise.
     */
    private GSYVideoPlayer getCurPlay() {
        if (playVideo.getFullWindowPlayer() != null) {
            return playVideo.getFullWindowPlayer();
        }
        return playVideo;

    }

    private void loadPlayView() {
        // Shows the wait overlay and the VIP button only when vip is "0" and is_free is "1", and
        // hides both whenever vip is not "0"; for vip "0" with any other is_free value the
        // visibilities stay as they were.
        if (vip.equals("0")) {
            if (is_free.equals("1")) {
                wait_layout.setVisibility(View.VISIBLE);
                vip_top_click.setVisibility(View.VISIBLE);
            }
        } else {
            wait_layout.setVisibility(View.GONE);
            vip_top_click.setVisibility(View.GONE);
        }
        playVideo.getTitleTextView().setVisibility(View.GONE);
        playVideo.getBackButton().setVisibility(View.VISIBLE);
        final Activity activity = this;
        // The back button finishes the activity once orientationUtils has been created, then tries
        // to leave fullscreen through GSYVideoManager.
        playVideo.getBackButton().setOnClickListener(v -> {
            if (orientationUtils != null) {
                activity.finish();
            }
            if (GSYVideoManager.backFromWindowFull(activity)) {
                return;
            }

        });


        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover comes from the model image, centre-cropped, with a bundled drawable shown when
        // loading fails.
        Glide.with(this).load(videoModel.getImg()).error(R.drawable.no_loading_cover).centerCrop().into(imageView);

        playVideo.setThumbImageView(imageView);
        //设置旋转
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        orientationUtils = new OrientationUtils(this, playVideo);

        // Rotation stays off until onPrepared in loadPlayVideo turns it on, so the screen cannot
        // rotate before playback starts.
        orientationUtils.setEnable(false);
        // A fresh option builder for each load; loadPlayVideo configures and applies it right
        // after loadPlayView returns.
        gsyVideoOption = new GSYVideoOptionBuilder();
        changeGridView();
    }

    /**
     * Fills the header title and actor, marks episode chapter_id as selected and installs the
     * episode strip adapter. With 3 episodes and chapter_id 1, the selectIndex values become 1, 0,
     * 1; with chapter_id out of range, no episode is marked.
     */
    private void changeGridView() {
        tv_video_title.setText(videoModel.getTitle());
        info_textView.setText(videoModel.getActor());
        //集数切换
        sjList = videoModel.getScontent();
        for (int i = 0; sjList.size() > i; i++) {
            if (i == chapter_id) {
                sjList.get(i).setSelectIndex(0);
            } else {
                sjList.get(i).setSelectIndex(1);
            }
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        grid_sj.setLayoutManager(mLayoutManager);

        adapter = new CommonRecyclerViewAdapter(sjList);
        grid_sj.setAdapter(adapter);
        // An episode click moves the selection to the clicked item, triggers the countdown ad when
        // is_Ad is on (non-VIP only), then sets up that episode's URL and starts it, and finally
        // refreshes the strip so it redraws the new selection.
        adapter.setOnItemClickLitener(new CommonRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int j = 0; sjList.size() > j; j++) {
                    if (j == position) {
                        sjList.get(j).setSelectIndex(0);
                    } else {
                        sjList.get(j).setSelectIndex(1);
                    }
                }
                if (is_Ad) {
                    if (is_vip.equals("1")) {
                        ad_countdown_layout.setVisibility(View.GONE);
                    } else {
                        loadListAd(true);
                    }
                }

                playVideo.setUp(sjList.get(position).getP_url(), true, null, videoModel.getTitle());
                playVideo.startPlayLogic();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Applies the player options and callbacks to playVideo, then sets up the chapter_id episode.
     * onPrepared enables rotation and hides the wait overlay, a lock toggle turns rotation off
     * while the screen is locked, and playback ending sends a non-VIP viewer of an is_free "1"
     * video to the top-up page in single-top mode.
     */
    private void loadPlayVideo() {
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoModel.getImg())
                .setCacheWithPlay(false)
                .setVideoTitle(videoModel.getTitle())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        wait_layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        wait_layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        if (vip.equals("0") && is_free.equals("1")) {
                            Intent intent = new Intent(VideoDetailActivity.this, TopUp1Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        }).build(playVideo);
        // Records the position on every progress tick; at 100 percent it moves the selection to
        // the next episode and plays it.
        playVideo.setGSYVideoProgressListener(new GSYVideoProgressListener() {

            private int preSecond = 0;

            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                mCurrentPosition = currentPosition;

                if (progress == 100) {
                    if (vip.equals("0") && is_free.equals("1")) {
                        Intent intent = new Intent(VideoDetailActivity.this, TopUp1Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                    // 播放完毕后自动切换到下一集
                    int nowPosition = 0;
                    for (int j = 0; sjList.size() > j; j++) {
                        if (sjList.get(j).getSelectIndex() == 0) {
                            nowPosition = j;
                        }
                    }
                    int postion = nowPosition + 1;
                    if (sjList.size() > postion) {
                        for (int j = 0; sjList.size() > j; j++) {
                            if (j == postion) {
                                sjList.get(j).setSelectIndex(0);
                            } else {
                                sjList.get(j).setSelectIndex(1);
                            }
                        }
                        playVideo.setUp(sjList.get(postion).getP_url(), true, null, videoModel.getTitle());
                        playVideo.startPlayLogic();
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
        // Sets up the chapter_id episode when that index exists and episode 0 otherwise; an empty
        // list leaves the player without a URL and without the fullscreen handler.
        sjList = videoModel.getScontent();
        if (sjList.size() > 0) {
            if (sjList.size() > chapter_id) {
                playVideo.setUp(sjList.get(chapter_id).getP_url(), true, null, videoModel.getTitle());
            } else {
                playVideo.setUp(sjList.get(0).getP_url(), true, null, videoModel.getTitle());
            }
            final Activity activity = this;
            // Fullscreen first lets orientationUtils resolve the orientation from the click, then
            // opens the fullscreen window player.
            playVideo.getFullscreenButton().setOnClickListener(view -> {
                orientationUtils.resolveByClick();
                playVideo.startWindowFullscreen(activity, true, true);
            });

            playVideo.setSeekOnStart(time_schedule);
        }
        // The episode strip is hidden only when there is exactly one episode; an empty list still
        // leaves it visible.
        if (sjList.size() == 1) {
            sj_layout.setVisibility(View.GONE);
        } else {
            sj_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests details for one video and, on success, rebuilds the whole screen from the reply. A
     * reply counts as good only when errmsg is "ok" and errcode is not "-1"; a missing key throws
     * JSONException, and both that and a network error switch the loading view into its failed,
     * retryable state.
     */
    private void videoDetailsReponse(final String videoId) {
        // Stored before the request is sent, so a retry, a broadcast or the history post refers to
        // this video even if the request fails.
        VideoDetailActivity.this.videoId = videoId;
        loadding_view.setVisibility(View.VISIBLE);
        String[] keys = {"play", "uid"};
        String uid = SharedPerferenceMember.getInstance(this).getMemberId();
        String[] values = {videoId, uid};
        RequestParams rp = XUtil.getparams("http://api.videoapp.example/api/Detail.php?a=info_tv", keys, values);
        x.http().post(rp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String errmsg = object.getString("errmsg");
                    String errcode = object.getString("errcode");
                    if (errmsg.equals("ok") && !errcode.equals("-1")) {
                        Gson gson = new Gson();
                        // Gson parses the whole reply into jsonRequestVideo, which the list rows
                        // then read for their ad slots, so both adapters are notified only after
                        // it is replaced.
                        jsonRequestVideo = gson.fromJson(result, JsonRequestVideo.class);
                        videoModel = jsonRequestVideo.getVideo();
                        webView.loadUrl("");
                        initWebview();
                        commonAdapter.notifyDataSetChanged();
                        quickAdapter.notifyDataSetChanged();
                        LogUtils.e("AdModel详情" + JSON.toJSON(jsonRequestVideo));

                        // The top detail ad is built only when the reply carries an ad with a
                        // non-empty URL.
                        if (jsonRequestVideo.getAd() != null && !StringUtils.isEmpty(jsonRequestVideo.getAd().getAd_url())) {
                            loadAdView(ad_detail_layout, jsonRequestVideo.getAd());
                        }
                        // A value that fails to parse keeps its previous one; if time_schedule
                        // fails, chapter_id is skipped as well, because both are parsed inside one
                        // try block.
                        try {
                            time_schedule = Integer.parseInt(videoModel.getTime_schedule());
                            chapter_id = Integer.parseInt(videoModel.getChapter_id());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // vip and is_free must be read before loadPlayView and loadPlayVideo,
                        // which compare them; loadPlayView must also run first because it creates
                        // the builder that loadPlayVideo fills.
                        is_free = object.getString("is_free");
                        vip = object.getString("vip");
                        loadPlayView();
                        loadPlayVideo();
                        //简介
                        loadIntroInfo();
                    } else {
                        loadding_view.setloadfailed(VideoDetailActivity.this);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadding_view.setloadfailed(VideoDetailActivity.this);
                    return;
                }
                // The loading view is hidden only after every step above has succeeded; both
                // failure paths return early and leave it showing the failed state.
                loadding_view.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadding_view.setloadfailed(VideoDetailActivity.this);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Any category other than "6" is sent as an empty string. A good reply appends the "video"
     * array to list_related and refreshes both lists; a failure is only logged, so the list stays
     * empty.
     */
    private void guessLikeReponse() {
        if (!cateId.equals("6")) {
            cateId = "";
        }
        String[] keys = {"cateId"};
        String[] values = {cateId};
        RequestParams rp = XUtil.getparams("http://api.videoapp.example/api/Detail.php?a=love_tv", keys, values);
        x.http().post(rp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String errmsg = object.getString("errmsg");
                    String errcode = object.getString("errcode");
                    if (errmsg.equals("ok") && !errcode.equals("-1")) {
                        GetGuessLikeArraylistFromJson(object, list_related, "video");
                        commonAdapter.notifyDataSetChanged();
                        quickAdapter.notifyDataSetChanged();
                        // Non-VIP viewers get four feed requests, and only the last one may open
                        // the countdown overlay; the others just add ads and refresh the list.
                        if (is_vip.equals("0")) {
                            loadListAd(false);
                            loadListAd(false);
                            loadListAd(false);
                            loadListAd(true);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("111", ex + "");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * The chapter sent is the last episode with selectIndex 0, or 0 when none is marked; the
     * position comes from the caller, and the reply is read but nothing acts on it.
     */
    private void historyReponse(long time_schedule) {
        int chapter = 0;
        for (int j = 0; sjList.size() > j; j++) {
            if (sjList.get(j).getSelectIndex() == 0) {
                chapter = j;
            }
        }
        String[] keys = {"uid", "vid", "chapter_id", "time_schedule"};
        String uid = SharedPerferenceMember.getInstance(this).getMemberId();
        String[] values = {uid, videoId, chapter + "", time_schedule + ""};
        RequestParams rp = XUtil.getparams("http://api.videoapp.example/api/Detail.php?a=in_history", keys, values);
        x.http().post(rp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String errmsg = object.getString("errmsg");
                    String errcode = object.getString("errcode");
                    if (errmsg.equals("ok") && !errcode.equals("-1")) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("111", ex + "");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 获取猜你喜欢相关信息，并生成列表状态
     *
     * @param jsonObj
     * @param videoArraylist
     * @param title:系列集合
     * @return
     */
    public ArrayList<VideoDetailModel> GetGuessLikeArraylistFromJson(JSONObject jsonObj, ArrayList<VideoDetailModel> videoArraylist, String title) {
        // Reads the array under the given key, or under "data" when the key is null or empty, and
        // appends each element, parsed by Gson, to the list passed in, which is also what it
        // returns. A JSONException stops the loop, but the items already appended stay in the
        // list.
        Gson gson = new Gson();
        try {
            JSONArray result_jsonArray;
            if (title != null && !title.equals(""))
                result_jsonArray = jsonObj.getJSONArray(title);
            else
                result_jsonArray = jsonObj.getJSONArray("data");
            VideoDetailModel videoDetailModel;//对象
            JSONObject reasult_jsonobj = null;
            for (int j = 0; j < result_jsonArray.length(); j++) {
                videoDetailModel = new VideoDetailModel();
                reasult_jsonobj = result_jsonArray.getJSONObject(j);
                videoDetailModel = gson.fromJson(reasult_jsonobj.toString(), VideoDetailModel.class);
                videoArraylist.add(videoDetailModel);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoArraylist;
    }

    private void loadGuessLikeListAdapter() {
        // Each row shows a recommendation and, on some even positions, an ad; rows are reused, so
        // every branch must set the ad layout's visibility explicitly.
        commonAdapter = new CommonAdapter<VideoDetailModel>(this, R.layout.recycler_item_detail, list_related) {
            @Override
            protected void fillItemData(CommonViewHolder holder, final int position, final VideoDetailModel model) {
                holder.setTextForTextView(R.id.relative_item_title, model.getTitle());
                holder.setImageForView(R.id.iv_item_video, model.getImg(), bitmapUtils);
                holder.setTextForTextView(R.id.tv_item_author, model.getActor());

                // Tapping a row triggers the countdown ad for non-VIP viewers and then reloads
                // this same activity with that video's details.
                holder.getForLinearLayoutView(R.id.related_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (is_vip.equals("1")) {
                            ad_countdown_layout.setVisibility(View.GONE);
                        } else {
                            loadListAd(true);
                        }
                        videoDetailsReponse(list_related.get(position).getId());
                    }
                });
                RelativeLayout ad_Layout = holder.getForRelativeLayoutView(R.id.ad_relativeLayout);
                if (jsonRequestVideo != null && jsonRequestVideo.getLiebiao() != null && jsonRequestVideo.getLiebiao().getAd_hide() != null) {
                    // Ads appear only when the list config's ad_hide is "2" and only on even
                    // positions: position 0 shows the reply's main ad, and position p shows list
                    // ad p/2 - 1. With 2 list ads, positions 2 and 4 use indices 0 and 1, and
                    // position 6 fails 3 <= 2, so it is hidden.
                    if (position % 2 == 0 && jsonRequestVideo.getLiebiao().getAd_hide().equals("2") && (position == 0 || position / 2 <= jsonRequestVideo.getLiebiao().getData().size())) {//每两隔显示广告
                        if (position == 0) {//默认第一个位置
                            ad_Layout.setVisibility(View.VISIBLE);
                            loadAdView(holder, ad_Layout, jsonRequestVideo.getAd());
                        } else {
                            ad_Layout.setVisibility(View.VISIBLE);
                            itemToutiaoAdHolder(holder, ad_Layout, jsonRequestVideo.getLiebiao().getData().get(position / 2 - 1));//每隔2 显示一个广告
                        }
                    } else {
                        ad_Layout.setVisibility(View.GONE);
                    }
                } else {
                    ad_Layout.setVisibility(View.GONE);
                }


            }
        };
        rv_recommend.setAdapter(commonAdapter);
        rv_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Fills a reused row with a server-listed ad: it shows the feed frame and hides the header
     * image and divider, the reverse of the row version of loadAdView. Images are loaded from the
     * API host joined with the ad's relative path, and a click opens the ad URL in
     * AgentWebActivity.
     */
    private void itemToutiaoAdHolder(CommonViewHolder holder, RelativeLayout ad_Layout, JsonRequestVideo.LiebiaoBean.DataBean item) {
        LogUtils.e("AdModel" + JSON.toJSON(item));
        TextView mTitle1 = holder.getForTextView(R.id.tv_listitem_ad_title);
        TextView mSource1 = holder.getForTextView(R.id.tv_listitem_ad_source);
        TextView mDescription1 = holder.getForTextView(R.id.tv_listitem_ad_desc);
        ImageView mSmallImage1 = holder.getForImageView(R.id.iv_listitem_image);
        ImageView mIcon1 = holder.getForImageView(R.id.iv_listitem_icon);
        FrameLayout ad_listitem_framelayout = holder.getForFrameLayoutView(R.id.ad_listitem_framelayout);
        ImageView iv_listitem_headimage = holder.getForImageView(R.id.iv_listitem_headimage);
        FrameLayout gdt_ad_layout = holder.getForFrameLayoutView(R.id.ad_tt_framelayout);//头条
        Button mCreativeButton1 = holder.getForButtonView(R.id.btn_listitem_creative);
        View line = holder.getForiew(R.id.line);
        mTitle1.setText(item.getAd_title());
        gdt_ad_layout.setVisibility(View.VISIBLE);
        iv_listitem_headimage.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        mDescription1.setText(item.getAd_desc());
        Glide.with(this).load("http://api.videoapp.example/" + item.getAd_img()).into(mSmallImage1);
        ad_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoDetailActivity.this, AgentWebActivity.class);
                intent.putExtra("url", item.getAd_url());
                startActivity(intent);
            }
        });
    }

    /**
     * Inflates the list header holding the title, episode strip, carousel and intro/share buttons,
     * and the footer holding the web view. These views must exist before the first detail reply
     * arrives; ad_layout must also be assigned before loadTouTiaoNativeExpressAd, which clears and
     * fills it.
     */
    private void loadVideoInfo() {
        View view = LayoutInflater.from(this).inflate(R.layout.content_video_info, null, true);
        tv_video_title = view.findViewById(R.id.tv_video_title);
        top_detail_layout = view.findViewById(R.id.top_detail_layout);
        ad_detail_layout = view.findViewById(R.id.ad_detail_layout);
        ad_layout = view.findViewById(R.id.ad_layout);
        info_textView = view.findViewById(R.id.info_textView);
        grid_sj = view.findViewById(R.id.gv_horizontal_gridview);
        rv_comment = view.findViewById(R.id.rv_comment);
        iv_left = view.findViewById(R.id.iv_left);
        iv_right = view.findViewById(R.id.iv_right);
        sj_layout = view.findViewById(R.id.sj_layout);
        intro_click = view.findViewById(R.id.intro_click);
        share_layout = view.findViewById(R.id.share_layout);
        // Intro replaces the detail panel with the intro panel; the close button handled in
        // onClick swaps them back.
        intro_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail_layout.setVisibility(View.GONE);
                intro_layout.setVisibility(View.VISIBLE);
            }
        });
        share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tools.setShareContent(VideoDetailActivity.this, VideoDetailActivity.this, "http://api.videoapp.example/api/", null, tools.getAppName(VideoDetailActivity.this), "泱泱影视：最新片源 上百万影视，电视剧 无广告 永久免费", "http://api.videoapp.example/api/images/img_logo.png", null, detail_layout);

            }
        });
        SmoothScrollLayoutManager mLayoutManager = new SmoothScrollLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_comment.setLayoutManager(mLayoutManager);
        quickAdapter = new BaseQuickAdapter<VideoDetailModel, com.chad.library.adapter.base.BaseViewHolder>(R.layout.grideitem_listen_recomme, list_related) {
            @Override
            protected void convert(BaseViewHolder holder, VideoDetailModel item) {
                // 高为宽的1.5倍
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgWidth, (int) (imgWidth * 1.5));
                ImageView imageView = holder.getView(R.id.img_grideitem_book);
                imageView.setLayoutParams(layoutParams);
                holder.setText(R.id.txt_grideitem_book, item.getTitle());
                Utils.loadHttpImg(VideoDetailActivity.this, item.getImg(), imageView);

            }

        };
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                videoDetailsReponse(list_related.get(position).getId());
            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left arrow scrolls one item before the first fully visible one unless that
                // item is already 0; the right arrow scrolls one past the last fully visible one
                // unless that item is the last in list_related.
                mCurrentItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (mCurrentItem != 0)
                    rv_comment.smoothScrollToPosition(mCurrentItem - 1);
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                if (mCurrentItem != list_related.size() - 1)
                    rv_comment.smoothScrollToPosition(mCurrentItem + 1);
            }
        });
        rv_comment.setAdapter(quickAdapter);
        // The snap helper settles the carousel on a single item after each fling or arrow scroll.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rv_comment);
        // The header and footer are added here, before loadGuessLikeListAdapter attaches
        // commonAdapter, since initView calls this method first.
        rv_recommend.addHeaderView(view);

        View footView = LayoutInflater.from(this).inflate(R.layout.footview_layout, null, true);
        webView = footView.findViewById(R.id.webview);
        rv_recommend.addFooterView(footView);
        loadTouTiaoNativeExpressAd();
    }

    /**
     * Builds the top detail ad from the reply's ad and places it in the given frame only when
     * ad_hide is "2". The click listener is set on the frame in every case, so the frame opens the
     * ad URL in AgentWebActivity even when nothing was added to it.
     */
    private void loadAdView(FrameLayout gdt_ad_layout, JsonRequestVideo.AdBean ad) {
        LogUtils.e("AdModel详情" + JSON.toJSON(ad));
        View view = LayoutInflater.from(this).inflate(R.layout.ad_bozne, null, true);
        RelativeLayout ad_Layout = view.findViewById(R.id.ad_relativeLayout);
        TextView mTitle1 = view.findViewById(R.id.tv_listitem_ad_title);
        TextView mSource1 = view.findViewById(R.id.tv_listitem_ad_source);
        TextView mDescription1 = view.findViewById(R.id.tv_listitem_ad_desc);
        ImageView mSmallImage1 = view.findViewById(R.id.iv_listitem_image);
        mTitle1.setText(ad.getAd_title());
        mDescription1.setText(ad.getAd_desc());
        Glide.with(this).load("http://api.videoapp.example/" + ad.getAd_img()).into(mSmallImage1);
        gdt_ad_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoDetailActivity.this, AgentWebActivity.class);
                intent.putExtra("url", ad.getAd_url());
                startActivity(intent);

            }
        });

        if (ad.getAd_hide().equals("2")) {
            gdt_ad_layout.removeAllViews();
            gdt_ad_layout.addView(view);
        }

    }

    /**
     * Enables JavaScript, lets images load automatically from KitKat on, and loads the reply's
     * costom_url when one is present. It is called only after jsonRequestVideo has been assigned,
     * which the final log line relies on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        webView.getSettings().setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        if (jsonRequestVideo != null&&jsonRequestVideo.getCostom_url()!=null) {
            webView.loadUrl(jsonRequestVideo.getCostom_url());
        }
        webView.setWebViewClient(new MyWebViewClient());
        LogUtils.e("详情URL:" + "jsonRequestVideo:" + jsonRequestVideo.getCostom_url());
    }

    /**
     * Keeps the footer web view on the costom_url page: any navigation to a different URL opens in
     * AgentWebActivity and returns true so the web view stays put. The same URL sets isClick and
     * falls through to the default, which lets the web view load it.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("详情URL:" + url + "jsonRequestVideo:" + jsonRequestVideo.getCostom_url());

            if (!url.equals(jsonRequestVideo.getCostom_url())) {
                Intent intent = new Intent(VideoDetailActivity.this, AgentWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            } else {
                isClick = true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);

            super.onPageFinished(view, url);
        }
    }

    private boolean isClick;

    /**
     * Fills the intro panel from the current model; loadIntroInfo runs on every successful detail
     * load, so it always matches the video shown.
     */
    private void loadIntroInfo() {
        intro_title_textview.setText(videoModel.getTitle());
        intro_author_textview.setText(videoModel.getActor());
        intro_content_textview.setText(videoModel.getInfo());
        close_click.setOnClickListener(this);
    }

    /**
     * Handles the intro close button, which brings the detail panel back, and the VIP button,
     * which opens the top-up page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_click:
                detail_layout.setVisibility(View.VISIBLE);
                intro_layout.setVisibility(View.GONE);
                break;
            case R.id.vip_top_click:
                Intent intent = new Intent(this, TopUp1Activity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests up to 5 full-width, auto-height qq.e native express ads whose video autoplays muted
     * on Wi-Fi only; results arrive in onADLoaded with this activity as listener.
     */
    private void loadAD() {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        nativeExpressAD = new NativeExpressAD(this, adSize, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this);
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(5);
    }

    /**
     * Chooses the ad source from the insert_advertiser preference: "1" uses the qq.e path, which
     * ignores isAd, and anything else requests 3 feed ads at 640x320. The countdown overlay opens
     * only when both the isAd argument and the is_Ad field are true.
     */
    private void loadListAd(boolean isAd) {

        if (SharedPerferenceMember.getInstance(VideoDetailActivity.this).getInsert_advertiser().equals("1")) {
            loadAD();
        } else {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_TT_FEED_CODE_ID")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(640, 320)
                    .setAdCount(3)
                    .build();
            mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

                @Override
                public void onError(int code, String message) {
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    // An empty or null result returns early, so no ads are added and no refresh
                    // takes place.
                    if (ads == null || ads.isEmpty()) {
                        return;
                    }
                    for (TTFeedAd ad : ads) {
                        ad.setActivityForDownloadApp(VideoDetailActivity.this);
                        mAdList.add(ad);
                    }
                    if (isAd) {
                        if (is_Ad) {
                            loadCountDownAdView(ad_countdown_layout, 1, ads);
                        }
                    }
                    commonAdapter.notifyDataSetChanged();
                }
            });
        }


    }

    /**
     * Registers the whole view as the ad's click area and the button as its creative action, then
     * fills title, description, source (with a fallback label) and icon. The button text follows
     * the interaction type, and an unknown type hides the button and shows a toast.
     */
    private void bindData(View view, TTFeedAd ad, Button mCreativeButton, TextView mTitle, TextView mDescription, TextView mSource, ImageView mIcon) {
        //可以被点击的view, 也可以把convertView整个传进去
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mCreativeButton);
        ad.registerViewForInteraction((ViewGroup) view, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });

        String title = ad.getTitle();
        mTitle.setText(ad.getTitle());
        mDescription.setText(ad.getDescription());
        mSource.setText(ad.getSource() == null ? "广告来源" : ad.getSource());
        TTImage image = ad.getIcon();
        if (image != null && image.isValid()) {
            ImageOptions imageOptions = new ImageOptions();
            Glide.with(this).load(image.getImageUrl()).into(mIcon);
        }
        switch (ad.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_DIAL:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                if (VideoDetailActivity.this instanceof Activity) {
                    ad.setActivityForDownloadApp(VideoDetailActivity.this);
                }
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("点击下载");
                bindDownloadListener(mCreativeButton, ad);
                break;
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("查看详情");
                break;
            default:
                mCreativeButton.setVisibility(View.GONE);
                TToast.show(VideoDetailActivity.this, "交互类型异常");
        }
    }

    /**
     * Only the idle callback acts, resetting the button text; the download progress callbacks
     * leave the button unchanged.
     */
    private void bindDownloadListener(Button adCreativeButton, TTFeedAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                adCreativeButton.setText("点击下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });

    }

    //插播广告
    private void loadCountDownAdView(FrameLayout ad_countdown_layout, int adType, List<TTFeedAd> ts) {
        isShowAdlayout();
        mAdCountdownHandler.removeCallbacks(mAdCountdownRunnable);
        mAdCountdownHandler.postDelayed(mAdCountdownRunnable, 1000);
        if (ts.size() > 0) {
            TTFeedAd ad;
            // Uses the ad at index adType when the list is long enough and the first ad otherwise:
            // adType 1 with 3 ads picks the second, and with 1 ad it picks the first.
            if (ts.size() > adType) {
                ad = ts.get(adType);
            } else {
                ad = ts.get(0);
            }
            bindData(ad_relativeLayout1, ad, mCreativeButton1, mTitle1, mDescription1, mSource1, mIcon1);
            if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                //小图广告
                TTImage image = ad.getImageList().get(0);
                if (image != null && image.isValid()) {
                    Glide.with(VideoDetailActivity.this).load(image.getImageUrl()).into(mSmallImage1);
                }
            }
        }
    }

    private void isShowAdlayout() {
        if (is_vip.equals("0")) {
            ad_countdown_layout.setVisibility(View.VISIBLE);
        } else {
            ad_countdown_layout.setVisibility(View.GONE);
        }
    }

    /**
     * The qq.e express ad callbacks below take no action; only onADLoaded stores a result.
     */
    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    /**
     * Fills a reused row with the reply's main ad: the header image and divider are shown and the
     * feed frame is hidden, the reverse of itemToutiaoAdHolder. The ad's own ad_hide of "1" hides
     * the layout again even though the caller made it visible; a click opens the ad URL.
     */
    private void loadAdView(CommonViewHolder holder, RelativeLayout ad_layout, JsonRequestVideo.AdBean item) {
        LogUtils.e("AdModelhttp://api.videoapp.example/" + item.getAd_img());
        TextView mTitle1 = holder.getForTextView(R.id.tv_listitem_ad_title);
        TextView mSource1 = holder.getForTextView(R.id.tv_listitem_ad_source);
        TextView mDescription1 = holder.getForTextView(R.id.tv_listitem_ad_desc);
        ImageView mSmallImage1 = holder.getForImageView(R.id.iv_listitem_image);
        ImageView mIcon1 = holder.getForImageView(R.id.iv_listitem_icon);
        FrameLayout ad_listitem_framelayout = holder.getForFrameLayoutView(R.id.ad_listitem_framelayout);
        FrameLayout ad_tt_framelayout = holder.getForFrameLayoutView(R.id.ad_tt_framelayout);//头条
        ImageView iv_listitem_headimage = holder.getForImageView(R.id.iv_listitem_headimage);
        Button mCreativeButton1 = holder.getForButtonView(R.id.btn_listitem_creative);
        View line = holder.getForiew(R.id.line);
        mTitle1.setText(item.getAd_title());
        mDescription1.setText(item.getAd_desc());
        ad_tt_framelayout.setVisibility(View.GONE);
        iv_listitem_headimage.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        Glide.with(this).load("http://api.videoapp.example/" + item.getAd_img()).into(iv_listitem_headimage);
        if (item.getAd_hide().equals("1")) {
            ad_layout.setVisibility(View.GONE);
        }
        ad_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoDetailActivity.this, AgentWebActivity.class);
                intent.putExtra("url", item.getAd_url());
                startActivity(intent);
            }
        });
    }

    /**
     * Recreates the openadsdk native loader and then requests the top banner into
     * mExpressContainer.
     */
    public void loadTouTiaoAd() {
        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.getInstance(getApplicationContext()).createAdNative(getApplicationContext());
        TTAdManagerHolder.getInstance(this).requestPermissionIfNecessary(this);
        loadExpressAd("YOUR_TT_BANNER_CODE_ID");
    }

    /**
     * Clears the container, then asks for one 640x70dp banner; an error clears the container
     * again. On load the first ad is kept in mTTAd (which onDestroy destroys), gets its listener
     * and is rendered, and it only appears when rendering succeeds.
     */
    private void loadExpressAd(String codeId) {
        mExpressContainer.removeAllViews();

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(640, 70) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        //请求模板Banner广告，加载成功后渲染
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();

            }
        });
    }

    /**
     * Render success replaces the container's contents with the rendered view. The download
     * listener is attached only to download-type ads; for those, the first active download sets
     * mHasShowDownloadActive.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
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
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * Same flow as the banner, but for the header's ad_layout: one 600x270dp native express ad,
     * kept in mNativeAd.
     */
    public void loadTouTiaoNativeExpressAd() {

        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.getInstance(getApplicationContext()).createAdNative(getApplicationContext());
        TTAdManagerHolder.getInstance(this).requestPermissionIfNecessary(this);
        loadNativeExpressAd("YOUR_TT_NATIVE_EXPRESS_CODE_ID");
    }

    private void loadNativeExpressAd(String codeId) {
        ad_layout.removeAllViews();
        //创建信息流广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(600, 270) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        //请求模板信息流广告，加载成功后渲染
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ad_layout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mNativeAd = ads.get(0);
                bindNativeExpressAdListener(mNativeAd);
                startTime = System.currentTimeMillis();
                mNativeAd.render();
            }
        });
    }

    /**
     * Render success replaces ad_layout's contents; download-type ads also get a listener that
     * sets the shared mHasShowDownloadActive flag on their first active download.
     */
    private void bindNativeExpressAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                ad_layout.removeAllViews();
                ad_layout.addView(view);
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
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
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * Receives the VIP-member broadcast registered in initNotiyVip and reloads the current video's
     * details so the VIP and free flags are fetched again.
     */
    class RefreshInformaction extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yuefu.app.avlightnovelandroid.VIPMEMBER".equals(intent.getAction())) {
                videoDetailsReponse(videoId);
            }
        }
    }
}

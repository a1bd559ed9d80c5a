/*
 * Runs the user's "mine" page: a profile header with nickname, signature, avatar and follow and
 * fans counts, plus a fixed settings list built from resource arrays. getBaseView inflates the
 * layout and injects the annotated view fields, and initView then wires click listeners, builds
 * the list and registers a broadcast receiver, so the injection has to come first. Every onResume
 * asks the server for the current user's data and fills the header from it. The VIP broadcast
 * redraws the list, and the sign-in broadcast stores the new member id and fetches the user again.
 * Header, follow, fans and exit clicks each open another screen or finish the host activity.
 */
package com.lordelin.app.yangyangyingshi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.lidroid.xutils.BitmapUtils;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.activity.AboutFansActivity;
import com.lordelin.app.yangyangyingshi.activity.EditInfoActivity;
import com.lordelin.app.yangyangyingshi.activity.MyApplication;
import com.lordelin.app.yangyangyingshi.activity.UploadMoiveActivity;
import com.lordelin.app.yangyangyingshi.activity.VeryCodeActivity;
import com.lordelin.app.yangyangyingshi.activity.WebViewActivity;
import com.lordelin.app.yangyangyingshi.activity.XieyiActivity;
import com.lordelin.app.yangyangyingshi.adapter.CommonAdapter;
import com.lordelin.app.yangyangyingshi.adapter.CommonViewHolder;
import com.lordelin.app.yangyangyingshi.adapter.ViewFinder;
import com.lordelin.app.yangyangyingshi.base.BaseFragment;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.base.api.AppConfig;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.manage.SaveData;
import com.lordelin.app.yangyangyingshi.model.BookMineModel;
import com.lordelin.app.yangyangyingshi.model.Result;
import com.lordelin.app.yangyangyingshi.model.UserInfoModle;
import com.lordelin.app.yangyangyingshi.utils.CommonDialog;
import com.lordelin.app.yangyangyingshi.utils.DataCleanManager;
import com.lordelin.app.yangyangyingshi.utils.RoundImageView;
import com.lordelin.app.yangyangyingshi.utils.SharedPerferenceMember;
import com.lordelin.app.yangyangyingshi.utils.Tools;
import com.lordelin.app.yangyangyingshi.weight.LoaddingView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The fragment is both the fragment and the click listener for the header views, so onClick tells
 * them apart by view id.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Loads the avatar into the round header image, using a fixed cache folder on external
     * storage; it is created in init() before any request can finish.
     */
    BitmapUtils bitmapUtils;
    CommonDialog dialog;
    @ViewInject(R.id.my_header_layout)
    LinearLayout my_header_layout;
    @ViewInject(R.id.roundimg_bookimne_headpicture)
    RoundImageView roundimg_bookimne_headpicture;
    @ViewInject(R.id.txt_bookmine_nickname)
    public TextView txt_bookmine_nickname;
    @ViewInject(R.id.txt_bookmine_vipname)
    public TextView txt_bookmine_vipname;
    @ViewInject(R.id.txt_bookmine_intro)
    public TextView txt_bookmine_intro;
    @ViewInject(R.id.img_bookmine_viptag)
    ImageView img_bookmine_viptag;

    @ViewInject(R.id.ll_follow)
    LinearLayout llFollow;
    @ViewInject(R.id.ll_fans)
    LinearLayout llFans;
    @ViewInject(R.id.lst_fragment_bookmine)
    ListView lst_fragment_bookmine;

    @ViewInject(R.id.loadding_fragment_bookmine)
    public LoaddingView loadding_fragment_bookmine;

    /**
     * The settings list adapter, built in setadapter(); onCreateAnimation, the VIP broadcast and
     * the clear-cache dialog all call notifyDataSetChanged on it to redraw the rows.
     */
    CommonAdapter setAdapter;

    @ViewInject(R.id.tv_follow)
    TextView tvFollow;
    @ViewInject(R.id.tv_fans)
    TextView tvFans;
    @ViewInject(R.id.tv_exit)
    TextView tvExit;
    @ViewInject(R.id.level_title)
    TextView level_title;

    TextView textview_count;
    public int mineIndex = 2;
    Tools tools;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_bookmine, container, false);
        // The xUtils injection fills every @ViewInject field from this inflated view; until it
        // runs those fields are null, and init() would fail on its first setOnClickListener.
        x.view().inject(this, view);
        return view;
    }

    @Override
    protected void initDate(View view) {

    }


    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initView(View view) {
        // init() runs before the receiver is registered, so the adapter already exists by the time
        // a VIP broadcast can call notifyDataSetChanged on it.
        init();
        initNotiyVip();
    }

    private void initNotiyVip() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yuefu.app.avlightnovelandroid.VIPMEMBER");
        intentFilter.addAction("com.yuefu.app.avlightnovelandroid.SIGNINSUCCESS");
        // The receiver is registered on the host activity rather than the fragment, so it outlives
        // the view: it is registered once, for a rebuilt view too, and unregistered in onDestroy.
        if (refreshInformaction != null) return;
        refreshInformaction = new RefreshInformaction();
        getActivity().registerReceiver(refreshInformaction, intentFilter);

    }

    public void init() {
        tools = new Tools();
        //缓存地址
        try {
            // If building the cache with the fragment's context throws, the same cache folder is
            // opened with the application context instead.
            bitmapUtils = new BitmapUtils(basecontext, "/sdcard/allangnovel/cache_img/");
        } catch (Exception e) {
            bitmapUtils = new BitmapUtils(MyApplication.getInstances(), "/sdcard/allangnovel/cache_img/");
        }

        my_header_layout.setOnClickListener(this);
        llFollow.setOnClickListener(this);
        llFans.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        level_title.setOnClickListener(this);

        // Any exception from measuring the cache size is swallowed so that setting up the page
        // goes on.
        try {
            DataCleanManager.getTotalCacheSize(getActivity());
        } catch (Exception e) {
        }
        // This builds the settings list through setadapter(); setinformaction(), which it calls
        // first, has an empty body.
        setlogininformaction();
    }

    @Override
    public void onDestroy() {
        // 取消广播注册
        if (refreshInformaction != null && getActivity() != null) {
            getActivity().unregisterReceiver(refreshInformaction);
        }
        super.onDestroy();
    }

    public void setadapter() {
        List<BookMineModel> model_list = new ArrayList<BookMineModel>();
        // The icon array and the text array are paired by index; the text array sets the row
        // count, and a missing icon index gives resource id 0.
        TypedArray icons = basecontext.getResources().obtainTypedArray(R.array.bookmine_list_img);
        String[] texts = basecontext.getResources().getStringArray(R.array.bookmine_list_txt);

        for (int i = 0; i < texts.length; i++) {
            BookMineModel bm = new BookMineModel();
            bm.setText(texts[i]);
            bm.setId(icons.getResourceId(i, 0));
            model_list.add(bm);
        }
        // The TypedArray is recycled only after the loop, because every getResourceId call needs
        // it still open.
        icons.recycle();
        // The row layout is the same for every row: the right-hand image is shown and the
        // right-hand text is hidden. Rows 1 and 3 also fill the extra text view, with the cache
        // size and the app version.
        setAdapter = new CommonAdapter<BookMineModel>(basecontext, R.layout.listitem_book_mine, model_list) {
            protected void fillItemData(CommonViewHolder viewHolder, final int position, final BookMineModel item) {
                viewHolder.setImageForView(R.id.img_listitem_book_mine_left, item.getId());
                viewHolder.setTextForTextView(R.id.txt_listitem_book_mine_left, item.getText());
                ImageView img_listitem_bookmine = (ImageView) ViewFinder.findViewById(viewHolder.getContentView(), R.id.img_listitem_bookmine);
                TextView txt_right_text = (TextView) ViewFinder.findViewById(viewHolder.getContentView(), R.id.txt_listitem_bookmine);
                TextView cache_size_textview = (TextView) ViewFinder.findViewById(viewHolder.getContentView(), R.id.cache_size_textview);
                TextView txt_listitem_book_mine_left = (TextView) ViewFinder.findViewById(viewHolder.getContentView(), R.id.txt_listitem_book_mine_left);
                img_listitem_bookmine.setVisibility(View.VISIBLE);
                txt_right_text.setVisibility(View.GONE);
                txt_right_text.setOnClickListener(new MyClick(viewHolder, position, item));

                // Row 1 is the clear-cache row, and the size is read again on every redraw, so a
                // notifyDataSetChanged after clearing shows the new figure.
                if (position == 1) {
                    try {
                        cache_size_textview.setText(DataCleanManager.getTotalCacheSize(getActivity()));
                        cache_size_textview.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }

                }
                if (position == 3) {
                    try {
                        // The version name gets a leading "v"; for example a version name of 2.1
                        // shows as "v2.1".
                        cache_size_textview.setText("v" + AppUtils.getAppVersionName());
                        cache_size_textview.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }

                }

            }
        };
        lst_fragment_bookmine.setAdapter(setAdapter);
        tools.setListViewHeightBaseOnChildren(lst_fragment_bookmine);
        lst_fragment_bookmine.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Each position maps to an entry of the bookmine_list_txt array, so reordering
                // that array changes which action a row runs.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), UploadMoiveActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("提示");
                    builder.setMessage("是否清空缓存？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The cache is cleared first and the list redrawn after it, so row 1
                            // shows the size as measured after clearing.
                            DataCleanManager.clearAllCache(getContext());
                            setAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();

                } else if (position == 2) {
                    // The feedback page is the API domain plus a fixed path, opened in the in-app
                    // web view.
                    WebViewActivity.openH5Activity(getActivity(), true, "意见反馈", AppConfig.API_DOMAIN + "/feedback_api/index");
                } else if (position == 3) {
                    ToastUtils.showShort("版本号已是最新");
                } else if (position == 4) {
                    // Rows 4 and 5 open the same agreement screen, with the title string as the
                    // only difference between them.
                    goActivity(getActivity(), XieyiActivity.class, "用户协议");
                } else if (position == 5) {
                    goActivity(getActivity(), XieyiActivity.class, "隐私政策");
                }
            }
        });
        tools.setfocuse(roundimg_bookimne_headpicture);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-fetches the user, so changes made on the edit or login screens show up
        // when the user comes back here.
        requestUserData();
    }

    /**
     * 请求用户数据
     */
    private void requestUserData() {
        // The request carries the stored id and token, and the returned call is handed to
        // addNetworkTag.
        addNetworkTag(Api.getUserDataByMe(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new JsonCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                super.onSuccess(result, call, response);
                Result<UserInfoModle> userInfoModleResult = JSON.parseObject(result, new TypeReference<Result<UserInfoModle>>() {
                });
                // The header is updated only when the response code is 1; any other code leaves
                // the header as it was, with no message.
                if (userInfoModleResult.getCode() == 1) {
                    txt_bookmine_nickname.setText(userInfoModleResult.getData().getUser_nickname());
                    // The displayed name depends on the locally stored member id, not on the
                    // response. With no member id, a login prompt and the default intro replace
                    // the nickname set just above.
                    String memberid = SharedPerferenceMember.getInstance(basecontext)
                            .getMemberId();

                    if (memberid == null || memberid.equals("")) {
                        txt_bookmine_nickname.setText(getResources()
                                .getString(R.string.denglu_immerdimy));
                        txt_bookmine_intro.setText(basecontext.getResources().getString(R.string.this_people_islan));
                    } else {
                        txt_bookmine_nickname.setText(userInfoModleResult.getData().getUser_nickname());
                        // An empty or null signature falls back to the same default intro text
                        // shown for a logged-out user.
                        if (StringUtils.isEmpty(userInfoModleResult.getData().getSign())) {
                            txt_bookmine_intro.setText(basecontext.getResources().getString(R.string.this_people_islan));
                        } else {
                            txt_bookmine_intro.setText(userInfoModleResult.getData().getSign());
                        }

                    }
                    // The default portrait is shown both while the avatar loads and when loading
                    // fails.
                    bitmapUtils.configDefaultLoadingImage(R.drawable.head_portrait);
                    bitmapUtils.configDefaultLoadFailedImage(R.drawable.head_portrait);
                    bitmapUtils.display(roundimg_bookimne_headpicture, userInfoModleResult.getData().getAvatar());


                    // The follow and fans counts are read from the nested attention object of the
                    // response.
                    tvFollow.setText(userInfoModleResult.getData().getAttention().getLike());
                    tvFans.setText(userInfoModleResult.getData().getAttention().getFans().getOld_fans());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure only a toast is shown, and the header keeps whatever it showed
                // before.
                ToastUtils.showLong("刷新用户数据失败!");
            }
        }));
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        // Each fragment transition repaints the status and navigation bars white with dark icons
        // and redraws the settings rows, then returns the base class's animation unchanged.
        int backgroundColor = ContextCompat.getColor(getActivity(), R.color.white);
        ColorDrawable backgroundDrawable = new ColorDrawable(backgroundColor);

        UltimateBar.Companion.with(getActivity()).statusDark(true).statusDrawable(backgroundDrawable)
                .applyNavigation(false).navigationDark(true).navigationDrawable(backgroundDrawable).create().drawableBar();
        setAdapter.notifyDataSetChanged();
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    public void setlogininformaction() {
        setinformaction();
        setadapter();
    }

    /***
     * 群号
     *
     * @return 返回false 表示呼起QQ失败
     */
    public boolean joinQQGroup() {
        // The stored group key is appended to a fixed QQ launch URI.
        String groupKey = SharedPerferenceMember.getInstance(getContext()).getQQ_GROUP();
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + groupKey));
        try {
            // startActivity throws when no installed app handles the URI; the catch turns that
            // into a false result instead of a crash.
            getActivity().startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * Keeps the holder, position and item of the row whose right-hand text it is attached to.
     */
    class MyClick implements View.OnClickListener {
        private CommonViewHolder viewHolder;
        private int position;
        private BookMineModel item;

        public MyClick(CommonViewHolder viewHolder, int position,
                       BookMineModel item) {
            this.viewHolder = viewHolder;
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
        }
    }

    /**
     * Null until initNotiyVip first registers the receiver; the null check there keeps a second
     * registration from happening.
     */
    RefreshInformaction refreshInformaction;

    /**
     * Both actions are matched by exact string, and an intent with any other action does nothing.
     */
    class RefreshInformaction extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //进行布局内容的刷新
            if ("com.yuefu.app.avlightnovelandroid.VIPMEMBER".equals(intent.getAction())) {
                setAdapter.notifyDataSetChanged();
            }
            //登录成功：保存用户id，刷新头部
            if ("com.yuefu.app.avlightnovelandroid.SIGNINSUCCESS".equals(intent.getAction())) {
                // The uid is saved before the request starts, so when its callback reads the
                // member id it takes the logged-in branch for a non-empty uid.
                SharedPerferenceMember.getInstance(context).setMemberId(intent.getStringExtra("uid"));
                requestUserData();
            }
        }
    }


    private void setinformaction() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_header_layout:
                //未登录时先登录
                if (StringUtils.isEmpty(SaveData.getInstance().getId())) {
                    startActivity(new Intent(getContext(), VeryCodeActivity.class));
                } else {
                    startActivity(new Intent(getContext(), EditInfoActivity.class));
                }
                break;
            case R.id.ll_follow:
                goMsgListPage(0);
                break;
            case R.id.ll_fans:
                goMsgListPage(1);
                break;
            case R.id.tv_exit:
                // Exit closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }

    }

    private void goMsgListPage(int i) {
        // 0 opens the follow list and any other value opens the fans list; both use
        // AboutFansActivity with a different title.
        if (i == 0) {
            goActivity(getContext(), AboutFansActivity.class, getString(R.string.follow));
        } else {
            goActivity(getContext(), AboutFansActivity.class, getString(R.string.fans));
        }
    }
}

/*
 * Shows one post in detail: its author, its text with a clickable topic tag and clickable
 * @-mentions, a video cover or a photo grid, its counters, and a pager with comment and like tabs.
 * It also handles liking, following, commenting and replying. The post arrives either as a
 * parcelable in the intent or, when that is absent, is fetched from the server by id; either way
 * setData renders it. The like, follow, avatar and publish handlers all read the shared
 * dynamicListModel field. Like and follow change their local flags only after the server answers
 * with code 1, then redraw from the model. parent_id is shared by the comment button,
 * setEtinputComment and clickPublishCommon, and decides whether a publish is a top-level comment
 * or a reply.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qq.e.comm.util.StringUtil;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.adapter.DanmuAdapter;
import com.lordelin.app.yangyangyingshi.adapter.DynamicCommonAdapter;
import com.lordelin.app.yangyangyingshi.adapter.DynamicImgAdapter;
import com.lordelin.app.yangyangyingshi.adapter.FragAdapter;
import com.lordelin.app.yangyangyingshi.base.BaseActivity;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;
import com.lordelin.app.yangyangyingshi.event.RefreshMessageEvent;
import com.lordelin.app.yangyangyingshi.fragment.DynamicCommentFragment;
import com.lordelin.app.yangyangyingshi.fragment.DynamicLikeFragment;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.model.DanmuEntity;
import com.lordelin.app.yangyangyingshi.model.DynamicCommonListModel;
import com.lordelin.app.yangyangyingshi.model.DynamicListModel;
import com.lordelin.app.yangyangyingshi.model.GiftDanMuModel;
import com.lordelin.app.yangyangyingshi.model.Result;
import com.lordelin.app.yangyangyingshi.utils.SpannableStringUtils;
import com.lordelin.app.yangyangyingshi.utils.StringUtils;
import com.lordelin.app.yangyangyingshi.utils.Utils;
import com.xiao.nicevideoplayer.NiceUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra holding a parcelable DynamicListModel; when it is present the post is rendered
     * at once and no fetch is made.
     */
    public static final String DYNAMIC_DATA = "DYNAMIC_DATA";
    /**
     * Intent extra; only the exact value "bzone_like" opens the pager on the like tab, and any
     * other value leaves it on the comment tab.
     */
    public static final String DYNAMIC_TYPE = "DYNAMIC_TYPE";
    /**
     * Intent extra with the post id; it is read only when DYNAMIC_DATA is missing, and it is sent
     * as bzone_id to the find request.
     */
    public static final String DYNAMIC_ID = "DYNAMIC_ID";
    /**
     * Raw list handed to FragAdapter; setData builds a new one each time it runs.
     */
    private ArrayList fragmentList;
    private ImageView iv_sex;
    private TextView item_tv_share_count, item_tv_show_count;
    private TextView item_tv_gift_count, item_tv_city;
    private TextView item_tv_age, item_tv_comment;
    private TextView item_tv_follow, item_tv_like_count;
    /**
     * Shared state: setData renders from it, and the like, follow and publish callbacks change its
     * flags and counters in place before they redraw.
     */
    private DynamicListModel dynamicListModel;
    private RecyclerView rv_photo_list;
    private DynamicCommonAdapter dynamicCommonAdapter;
    private ImageView video;
    private SpannableStringBuilder spannableStringBuilder;
    private TextView tv_name, tv_content, tv_time, tv_common_count;
    private CircleImageView iv_avatar;
    private FragAdapter mDynamicFragAdapter;
    @BindView(R.id.txt_app_title_back)
    TextView txt_app_title_back;
    @BindView(R.id.vg_content_list)
    QMUIViewPager vg_content_list;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.videoplayer_ll)
    LinearLayout videoLl;
    @BindView(R.id.length)
    TextView tv_video_time;
    @BindView(R.id.dynamic_detail_giftdanmu)
    DanmuContainerView dynamicDetailGiftdanmu;
    /**
     * Set by doGetGiftDetail before it calls addDanMu, which reads it.
     */
    private GiftDanMuModel giftDanMuModel;
    @BindView(R.id.v_comment_triangle1)
    View v_comment_triangle1;
    @BindView(R.id.v_comment_triangle2)
    View v_comment_triangle2;
    @BindView(R.id.v_comment_triangle3)
    View v_comment_triangle3;
    /**
     * Width of the video box: screen width minus 70 dp. For example, a 1080 px screen at density 3
     * gives 1080 - 210 = 870 px, and the box height is 870 * 3 / 5 = 522 px.
     */
    private int imgWidth;
    private List<DynamicCommonListModel> list = new ArrayList<>();
    /**
     * bzone_id is only needed for the fetch path. parent_id is null until the comment button sets
     * it to "" or a reply sets it to a comment id, and it is sent to the publish request as it
     * stands.
     */
    private String bzone_id, parent_id;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Paints the status bar white, and the light-status-bar flag switches its icons to dark so
        // they stay visible on white.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        DanmuAdapter adapter = new DanmuAdapter(getNowContext());
        dynamicDetailGiftdanmu.setAdapter(adapter);
        dynamicDetailGiftdanmu.setSpeed(4);
        dynamicDetailGiftdanmu.setGravity(7);
        txt_app_title_back.setText("动态详情");
        // The like icon gets this activity as its listener here, as well as through its @OnClick
        // id, so taps on it reach onClick.
        findViewById(R.id.item_iv_like_count).setOnClickListener(this);

        tv_name = findViewById(R.id.item_tv_name);
        tv_content = findViewById(R.id.item_tv_content);
        tv_time = findViewById(R.id.item_tv_time);
        iv_avatar = findViewById(R.id.item_iv_avatar);
        item_tv_follow = findViewById(R.id.item_tv_follow);
        item_tv_comment = findViewById(R.id.item_tv_comment);
        item_tv_follow.setOnClickListener(this);
        iv_sex = findViewById(R.id.iv_sex);
        item_tv_age = findViewById(R.id.item_tv_age);
        item_tv_show_count = findViewById(R.id.item_tv_show_count);
        item_tv_share_count = findViewById(R.id.item_tv_share_count);
        item_tv_gift_count = findViewById(R.id.item_tv_gift_count);
        item_tv_city = findViewById(R.id.item_tv_city);
        rv_photo_list = findViewById(R.id.rv_photo_list);
        video = findViewById(R.id.videoplayer);
        tv_common_count = findViewById(R.id.item_tv_common_count);
        item_tv_like_count = findViewById(R.id.item_tv_like_count);
        item_tv_like_count.setOnClickListener(this);
        item_tv_comment.setOnClickListener(this);

        // The parcelable wins. Without it, bzone_id is taken from the intent and setData runs
        // later, in the fetch callback, so the views stay unfilled until the server answers.
        dynamicListModel = getIntent().getParcelableExtra(DYNAMIC_DATA);
        if (dynamicListModel != null) {
            setData();
        } else {
            bzone_id = getIntent().getStringExtra(DYNAMIC_ID);
            getData();
        }
        // Long-pressing the post text opens a list built from R.array.dynamic_select. Returning
        // false reports the long click as unhandled, so the view's own long-press handling still
        // runs.
        tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getNowContext(), R.style.Theme_AppCompat_Light_Dialog);
                builder.setItems(R.array.dynamic_select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        // Only the first entry acts: it copies the text through toString, which
                        // drops the topic and mention spans. Any other entry just closes the
                        // dialog.
                        if (position == 0) {
                            Utils.copyText(tv_content.getText().toString());
                        }
                    }
                });
                builder.show();
                return false;
            }
        });


    }

    /**
     * Builds a type-1 danmaku entry that carries the gift model and a fixed time string, and
     * queues it in the container. giftDanMuModel must already be set, which doGetGiftDetail
     * ensures by storing it first.
     */
    public void addDanMu() {
        DanmuEntity entity = new DanmuEntity();
        entity.setGiftDanMuModel(giftDanMuModel);
        entity.setType(1);
        entity.setTime("23:20:11");
        dynamicDetailGiftdanmu.addDanmu(entity);
    }


    /**
     * Fetches the post by bzone_id. On code 1 it stores the post and renders it. Otherwise it
     * toasts the server message, and dynamicListModel stays null, so onClick keeps ignoring
     * everything but back.
     */
    private void getData() {
        addNetworkTag(Api.doGetFindBzone(uId, uToken, bzone_id, new JsonCallback() {
            @Override
            public void onSuccess(String tData, Call call, Response response) {
                super.onSuccess(tData, call, response);
                // The anonymous TypeReference keeps the generic argument, so fastjson builds a
                // DynamicListModel inside Result rather than a plain JSON object.
                Result<DynamicListModel> jsonRequestBase = JSON.parseObject(tData, new TypeReference<Result<DynamicListModel>>() {
                });
                if (jsonRequestBase.getCode() == 1) {
                    dynamicListModel = jsonRequestBase.getData();
                    setData();
                } else {
                    showToastMsg(jsonRequestBase.getMsg());
                }
            }
        }));
    }

    /**
     * Fetches the gift to show. On code 1 it stores the gift and adds it as a danmaku; otherwise
     * it toasts the server message.
     */
    private void doGetGiftDetail() {
        addNetworkTag(Api.doGetGiftDetail(uId, uToken, new JsonCallback() {
            @Override
            public void onSuccess(String tData, Call call, Response response) {
                super.onSuccess(tData, call, response);
                Result<GiftDanMuModel> jsonRequestBase = JSON.parseObject(tData, new TypeReference<Result<GiftDanMuModel>>() {
                });
                if (jsonRequestBase.getCode() == 1) {
                    giftDanMuModel = jsonRequestBase.getData();
                    addDanMu();
                } else {
                    showToastMsg(jsonRequestBase.getMsg());
                }
            }
        }));
    }

    /**
     * Renders the whole screen from dynamicListModel, which must be non-null. It runs from
     * initData or from the getData callback.
     */
    private void setData() {
        // Order matters: index 0 is the comment tab and index 1 the like tab, which DYNAMIC_TYPE
        // "bzone_like" selects.
        fragmentList = new ArrayList<>();
        fragmentList.add(DynamicCommentFragment.newInstance(dynamicListModel.getId()));
        fragmentList.add(new DynamicLikeFragment(dynamicListModel.getId()));
        // A limit of 3 is more than the two tabs, so both fragments stay alive and switching tabs
        // does not rebuild them.
        vg_content_list.setOffscreenPageLimit(3);
        mDynamicFragAdapter = new FragAdapter(getSupportFragmentManager(), fragmentList);
        vg_content_list.setAdapter(mDynamicFragAdapter);
        vg_content_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Hides all three triangle markers, then shows the one for the selected page; a
            // position above 2 leaves all of them hidden.
            @Override
            public void onPageSelected(int position) {
                v_comment_triangle1.setVisibility(View.GONE);
                v_comment_triangle2.setVisibility(View.GONE);
                v_comment_triangle3.setVisibility(View.GONE);
                if (position == 0) {
                    v_comment_triangle1.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    v_comment_triangle2.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    v_comment_triangle3.setVisibility(View.VISIBLE);
                }
            }
        });
        // The empty check comes first, so a missing extra never reaches equals.
        if (!StringUtil.isEmpty(getIntent().getStringExtra(DYNAMIC_TYPE)) && getIntent().getStringExtra(DYNAMIC_TYPE).equals("bzone_like")) {
            // This runs after the page listener is added, so moving to index 1 also moves the
            // triangle marker to the like tab.
            vg_content_list.setCurrentItem(1);
        }
        // The author of the post never sees the follow button. For anyone else, is_attention 0
        // shows "关注" and any other value shows "取消关注".
        if (dynamicListModel.getUid().equals(uId)) {
            item_tv_follow.setVisibility(View.GONE);
        } else {
            if (StringUtils.toInt(dynamicListModel.getIs_attention()) == 0) {
                item_tv_follow.setText("关注");
            } else {
                item_tv_follow.setText("取消关注");
            }
        }
        if (!StringUtils.isEmpty(dynamicListModel.getCity())) {
            item_tv_city.setText(dynamicListModel.getCity());
        }

        if (dynamicListModel.getUserInfo() != null) {
            item_tv_gift_count.setText(dynamicListModel.getUserInfo().getAge());
            // Sex 1 shows the boy icon with blue age text; every other value, including unset,
            // shows the girl icon with pink age text.
            if (dynamicListModel.getUserInfo().getSex() == 1) {
                iv_sex.setImageResource(R.mipmap.boy);
                item_tv_age.setTextColor(getResources().getColor(R.color.text_blue3));
            } else {
                iv_sex.setImageResource(R.mipmap.girl);
                item_tv_age.setTextColor(getResources().getColor(R.color.text_pink));
            }
            item_tv_age.setText(dynamicListModel.getUserInfo().getAge());
        }
        item_tv_show_count.setText(dynamicListModel.getShow_count());
        item_tv_share_count.setText(dynamicListModel.getShare_count());
        item_tv_gift_count.setText(dynamicListModel.getGift_count());
        tv_common_count.setText(dynamicListModel.getComment_count());
        item_tv_like_count.setText(dynamicListModel.getLike_count());
        // Picks the filled or empty like icon and writes the like count again.
        changeLikeStatus();

        if (dynamicListModel.getUserInfo() != null) {
            tv_name.setText(dynamicListModel.getUserInfo().getUser_nickname());
        }

        // LinkMovementMethod is what routes taps to the ClickableSpans added below; without it the
        // topic and mentions would not respond.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        //设置话题
        if (dynamicListModel.getTopic() != null && dynamicListModel.getTopic().getTopic_title() != null) {
            // The topic comes first as "#title#", bold and clickable, with the message appended
            // after it. A title "abc" takes indexes 0 to 4, so the message starts at index 5.
            spannableStringBuilder = SpannableStringUtils.getBuilder("")
                    .append("#" + dynamicListModel.getTopic().getTopic_title() + "#")
                    .setClickSpan(new ClickableSpan() { //点击事件
                        @Override
                        public void onClick(@NonNull View widget) {
                            //去话题页面
                            Intent it = new Intent(getNowContext(), TopicsDetailActivity.class);
                            it.putExtra("obj", dynamicListModel.getTopic());
                            getNowContext().startActivity(it);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(getNowContext().getResources().getColor(R.color.report_background));
                            ds.setUnderlineText(false);
                        }
                    })
                    .setBold()
                    .append(dynamicListModel.getMsg_content())
                    .create();
        } else {
            spannableStringBuilder = SpannableStringUtils.getBuilder(dynamicListModel.getMsg_content())
                    .create();
        }

        // Each mention's start and end are applied as given to the whole built text, so when a
        // topic prefix exists they count from its '#'. An end beyond the text length makes setSpan
        // throw. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        if (dynamicListModel.getAtuser() != null && dynamicListModel.getAtuser().size() != 0) {
            for (DynamicListModel.AtuserBean atUserBean : dynamicListModel.getAtuser()) {
                spannableStringBuilder.setSpan(new ClickableSpan() {
                                                   @Override
                                                   public void onClick(@NonNull View widget) {
                                                       //跳转个人页面
                                                       Utils.jumpUserPage(getNowContext(), atUserBean.getUserId() + "");
                                                   }

                                                   @Override
                                                   public void updateDrawState(TextPaint ds) {
                                                       ds.setColor(getNowContext().getResources().getColor(R.color.text_blue3));
                                                       ds.setUnderlineText(false);
                                                   }
                                               }, atUserBean.getRange().getStart(), atUserBean.getRange().getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }


        tv_content.setText(spannableStringBuilder);
        tv_time.setText(dynamicListModel.getPublish_time());
        if (dynamicListModel.getUserInfo() != null) {
            Utils.loadHttpImg(DynamicDetailActivity.this, dynamicListModel.getUserInfo().getAvatar(), iv_avatar);
        }
        // A non-empty video URL shows the cover image in a box of 3:5 height-to-width ratio, and
        // tapping the cover does nothing. Otherwise the photo grid is shown instead.
        if (!StringUtils.isEmpty(dynamicListModel.getVideo_url())) {
            rv_photo_list.setVisibility(View.GONE);
            videoLl.setVisibility(View.VISIBLE);
            imgWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(70.0F);
            videoLl.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgWidth * 3 / 5));
            tv_video_time.setText(NiceUtil.formatTime(dynamicListModel.getVideo_time()));
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.loadHttpImg(getNowContext(), dynamicListModel.getCover_url(), video);
        } else {
            videoLl.setVisibility(View.GONE);
            // Grid columns follow the photo count: one photo gives 1 column, two give 2, and every
            // other count, zero included, gives 3. For example, 4 photos fill rows of 3 and 1.
            rv_photo_list.setVisibility(View.VISIBLE);
            //拍了照片

            if (dynamicListModel.getThumbnailPicUrls().size() == 1) {
                //只有一张照片
                rv_photo_list.setLayoutManager(new GridLayoutManager(DynamicDetailActivity.this, 1));
            } else if (dynamicListModel.getThumbnailPicUrls().size() == 2) {
                //只有两张照片
                rv_photo_list.setLayoutManager(new GridLayoutManager(DynamicDetailActivity.this, 2));
            } else {
                rv_photo_list.setLayoutManager(new GridLayoutManager(DynamicDetailActivity.this, 3));
            }
            rv_photo_list.setAdapter(new DynamicImgAdapter(DynamicDetailActivity.this, dynamicListModel));
        }
        // nextInt(10) returns 0 to 9, so r runs after 3000 to 12000 ms; onDestroy removes it if it
        // is still pending.
        mHandler.postDelayed(r, 1000 * (new Random().nextInt(10) + 3));
        TextView title = findViewById(R.id.tv_listitem_ad_title);
        TextView source = findViewById(R.id.tv_listitem_ad_source);
        TextView desc = findViewById(R.id.tv_listitem_ad_desc);
        ImageView poster = findViewById(R.id.iv_listitem_image);
        ImageView icon = findViewById(R.id.iv_listitem_icon);
        Button button = findViewById(R.id.btn_listitem_creative);
        RelativeLayout container = findViewById(R.id.ad_tt_framelayout);
    }

    /**
     * Created when the activity is constructed on the main thread, so it posts to the main looper.
     */
    Handler mHandler = new Handler();
    Runnable r = new Runnable() {
        public void run() {
        }
    };


    @Override
    @OnClick({R.id.img_app_title_back, R.id.item_iv_like_count, R.id.item_tv_comment, R.id.item_iv_avatar, R.id.btn_publish_common})
    public void onClick(View v) {
        // Until the post has loaded (or when its fetch failed), only back works: the other
        // actions act on dynamicListModel.
        if (dynamicListModel == null && v.getId() != R.id.img_app_title_back) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_app_title_back:
                finish();
                break;

            case R.id.item_iv_like_count:
                clickLike();
                break;
            case R.id.item_tv_comment:
                // An empty parent_id makes the next publish a top-level comment, undoing any reply
                // target that setEtinputComment chose.
                parent_id = "";
                et_input.setHint("输入评论内容...");
                KeyboardUtils.showSoftInput(et_input);
                break;
            case R.id.item_tv_like_count:
                clickLike();
                break;
            case R.id.btn_publish_common:
                clickPublishCommon();
                break;
            case R.id.item_iv_avatar:
                Utils.jumpUserPage(getNowContext(), dynamicListModel.getUid());
                break;
            case R.id.item_tv_follow:
                doLoveTheUser();

                break;
        }
    }

    /**
     * Toggles following the post's author. On code 1 it flips is_attention between "1" and "0",
     * switches the label to match and shows a success toast. Any other code changes nothing and
     * shows no message.
     */
    public void doLoveTheUser() {
        addNetworkTag(Api.doLoveTheUser(dynamicListModel.getUid(), uId, uToken, new JsonCallback() {
            @Override
            public void onSuccess(String tData, Call call, Response response) {
                super.onSuccess(tData, call, response);
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(tData, JsonRequestBase.class);
                if (jsonRequestBase.getCode() == 1) {
                    if (StringUtils.toInt(dynamicListModel.getIs_attention()) == 1) {
                        item_tv_follow.setText("关注");
                        dynamicListModel.setIs_attention("0");
                    } else {
                        item_tv_follow.setText("取消关注");
                        dynamicListModel.setIs_attention("1");
                    }
                    ToastUtils.showLong(getResources().getString(R.string.action_success));
                }
            }
        }));
    }

    /**
     * Redraws the like icon and count from the model, looking up both views on each call. is_like
     * 1 shows the filled thumb, and any other value shows the empty one.
     */
    private void changeLikeStatus() {
        TextView like_count = findViewById(R.id.item_tv_like_count);
        ImageView img = findViewById(R.id.item_iv_like_count);
        if (StringUtils.toInt(dynamicListModel.getIs_like()) == 1) {
            img.setImageResource(R.mipmap.ic_dynamic_thumbs_up_s);
        } else {
            img.setImageResource(R.mipmap.ic_dynamic_thumbs_up_n);
        }

        like_count.setText(dynamicListModel.getLike_count());
    }

    /**
     * The request carries no like or unlike flag. On code 1 the local state is inverted: is_like
     * "1" becomes "0" and the count drops by one, otherwise it becomes "1" and the count rises by
     * one, and then the views are redrawn. Any other code leaves everything as it was.
     */
    private void clickLike() {

        addNetworkTag(Api.doRequestDynamicLike(uId, uToken, dynamicListModel.getId(), new JsonCallback() {
            @Override
            public void onSuccess(String tData, Call call, Response response) {
                super.onSuccess(tData, call, response);
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(tData, JsonRequestBase.class);
                if (StringUtils.toInt(jsonRequestBase.getCode()) == 1) {//点赞成功

                    if (StringUtils.toInt(dynamicListModel.getIs_like()) == 1) {
                        dynamicListModel.setIs_like("0");
                        dynamicListModel.decLikeCount(1);
                    } else {
                        dynamicListModel.setIs_like("1");
                        dynamicListModel.plusLikeCount(1);
                    }
                    changeLikeStatus();
                }


            }
        }));

    }

    //评论
    private void clickPublishCommon() {
        String commom = et_input.getText().toString();
        // Only a zero-length input is refused; input made only of spaces is still sent.
        if (TextUtils.isEmpty(commom)) {
            ToastUtils.showLong("请输入内容！");
            return;
        }
        // Sends the text with the current parent_id, so it goes out as a reply only while
        // setEtinputComment's target is still set.
        Api.doRequestPublishCommon(uId, uToken, commom, dynamicListModel.getId(), parent_id, new JsonCallback() {
            @Override
            public void onSuccess(String tData, Call call, Response response) {
                super.onSuccess(tData, call, response);
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(tData, JsonRequestBase.class);
                if (StringUtils.toInt(jsonRequestBase.getCode()) == 1) {//评论成功
                    et_input.setText("");
                    // The count is bumped locally rather than re-read from the server; for
                    // example, "5" becomes "6".
                    dynamicListModel.setComment_count(String.valueOf(StringUtils.toInt(dynamicListModel.getComment_count()) + 1));
                    tv_common_count.setText(dynamicListModel.getComment_count());
                    // Refreshes the comment tab the pager shows: after the screen is recreated, that
                    // is the one the fragment manager restored, not fragmentList's.
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof DynamicCommentFragment) {
                            ((DynamicCommentFragment) fragment).onRefresh();
                        }
                    }
                    // The keyboard is hidden only on success, so after a failure the user can edit
                    // the text and try again.
                    KeyboardUtils.hideSoftInput(et_input);
                } else {
                    // On failure the input text is kept and the server message is shown.
                    ToastUtils.showLong(jsonRequestBase.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Adds nothing to the base error handling, and the input stays as it was.
                super.onError(call, response, e);
            }
        });

    }

    /**
     * 回复评论
     */
    public void setEtinputComment(DynamicCommonListModel model) {
        // Refuses replies to the user's own comments with a toast, leaving parent_id unchanged.
        // Otherwise the hint names the author, and parent_id holds that comment's id until the
        // comment button clears it or another reply is chosen.
        if (model.getUid().equals(uId)) {
            showToastMsg("自己不能回复自己!");
            return;
        }
        et_input.setHint("回复:" + model.getUser_nickname());
        parent_id = model.getId();
        KeyboardUtils.showSoftInput(et_input);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Delivered on the main thread. Only "refresh_gift_count" acts: it parses the gift label
     * currently shown and writes it back plus one, so "7" becomes "8". Other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessageEvent refreshMessageEvent) {
        if (refreshMessageEvent.getMessage().equals("refresh_gift_count")) {
            item_tv_gift_count.setText("" + (StringUtils.toInt(item_tv_gift_count.getText()) + 1));
        }
    }

    @Override
    public void onBackPressed() {
        // The video player manager handles back first; when it returns true the press is consumed
        // and the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the video player each time the screen stops, not only when the activity is
        // destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending r so the randomly delayed runnable cannot fire after the activity is
        // gone.
        mHandler.removeCallbacks(r);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        // Returns the activity itself, which the dialogs, image loads and intents above use as
        // their Context.
        return this;
    }
}

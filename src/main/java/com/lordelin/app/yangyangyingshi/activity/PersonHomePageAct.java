/*
 * Shows another user's profile page: a banner of their images, nickname, ID, fan count, sex and
 * level, city, received-gift count, a photo wall, friend-circle previews, and tag groups of
 * profile details. initData reads the target user id from the launching Intent, sets up the two
 * horizontal lists, then sends two independent requests. The user-data response fills
 * targetUserData and drives initDisplayData plus the photo and circle sections. The page-info
 * response fills four string lists that setFlow turns into tag layouts. targetUserData is shared
 * state: click handlers check it for null before acting, and the follow and block requests refresh
 * or update it.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qq.e.comm.util.StringUtil;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.adapter.BaseRecyclerAdapter;
import com.lordelin.app.yangyangyingshi.adapter.BaseRecyclerViewHolder;
import com.lordelin.app.yangyangyingshi.adapter.PersonAdapter;
import com.lordelin.app.yangyangyingshi.adapter.PersonFriendCircleAdapter;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.manage.SaveData;
import com.lordelin.app.yangyangyingshi.model.JsonRequestDoGetUserPageInfo;
import com.lordelin.app.yangyangyingshi.model.JsonRequestTarget;
import com.lordelin.app.yangyangyingshi.model.TargetUserData;
import com.lordelin.app.yangyangyingshi.utils.GlideImageEngine;
import com.lordelin.app.yangyangyingshi.utils.StringUtils;
import com.lordelin.app.yangyangyingshi.utils.Utils;
import com.lordelin.app.yangyangyingshi.weight.BGLevelTextView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Profile screen for the user whose id arrives in the "str" Intent extra; views are bound partly
 * through ButterKnife annotations and partly by findViewById in initView.
 */
public class PersonHomePageAct extends com.lordelin.app.yangyangyingshi.base.BaseActivity {
    @BindView(R.id.flow)
    TagFlowLayout mFlow;
    @BindView(R.id.chat_flow)
    TagFlowLayout chatFlow;
    @BindView(R.id.character_flow)
    TagFlowLayout characterFlow;
    @BindView(R.id.places_flow)
    TagFlowLayout placesFlow;
    @BindView(R.id.tv_city)
    TextView cityText;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.default_info)
    TextView defaultPersonInFo;
    @BindView(R.id.default_chat)
    TextView defaultChatText;
    @BindView(R.id.default_character)
    TextView defaultCharacterText;
    @BindView(R.id.default_places)
    TextView defaultPlacesText;


    @BindView(R.id.avOut)
    RelativeLayout layout;
    @BindView(R.id.contribution_imv)
    LinearLayout shouClick;

    private LinearLayout chatLl ;
    private BGLevelTextView tv_level ;
    private TextView userLoveme, userNickname , userIDText;
    @BindView(R.id.userAvtar)
    CircleImageView avtart;
    private TextView userGoodText = null;
    private ImageView iv_auth_status;//认证状态图标
    private TextView fansNumber;//粉丝数量
    private ImageView userIsonLine;
    private TextView userIsonLineText;

    @BindView(R.id.video_price_desc)
    TextView videoPriceDesc;
    @BindView(R.id.photo_cointainer)
    LinearLayout photoCointainer;
    @BindView(R.id.photo_line)
    View photoLine;
    @BindView(R.id.circle_count)
    TextView circleCount;//朋友圈的数量
    @BindView(R.id.picture_count)
    TextView picture_count;//图片数量
    @BindView(R.id.circle_line)
    View circleLine;
    @BindView(R.id.circle_cointainer)
    LinearLayout circleCointainer;


    @BindView(R.id.iv_sex)
    ImageView imageSex;

    @BindView(R.id.girdView)
    GridView giftGridView;
    @BindView(R.id.receive_gift_count)
    TextView receiveGiftCount;
    @BindView(R.id.default_desc)
    TextView giftReceive;


    private Dialog menuDialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.recyclerViewCircle)
    RecyclerView recyclerViewCircle;

    /**
     * Adapters for the photo wall and friend-circle lists; they are created in setRecyclerView and
     * refilled from the user-data response.
     */
    private PersonAdapter photoAdapter;
    private PersonFriendCircleAdapter friendCircleAdapter;
    /**
     * Tag texts for the four flow layouts; requestGetInfo fills them and setFlow renders them.
     */
    private List<String> basicList = new ArrayList<>();
    private List<String> chatList = new ArrayList<>();
    private List<String> characterList = new ArrayList<>();
    private List<String> placesList = new ArrayList<>();
    /**
     * Banner image URLs; initSet hands this same list to the banner, and initDisplayData clears
     * it, refills it and restarts the banner.
     */
    private ArrayList<String> Path = new ArrayList<>(); // 轮播图图片路径


    @BindView(R.id.ic_photo_more)
    ImageView icPhotoMore;
    @BindView(R.id.ic_circle_more)
    ImageView icCircleMore;
    @BindView(R.id.ic_photo_more_cotainer)
    LinearLayout photoMoreCotainer;

    @Override
    protected void initPlayerDisplayData(){

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_person_home_page;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }


    @Override
    protected void initView() {
        // Makes the status bar translucent so the banner header can extend under it.
        QMUIStatusBarHelper.translucent(this);
        chatLl = findViewById(R.id.chat_ll) ;
        tv_level = findViewById(R.id.tv_level) ;
        userLoveme = findViewById(R.id.userinfo_bar_loveme);
        userNickname = findViewById(R.id.userinfo_bar_userid);
        userIDText = findViewById(R.id.userinfo_id);
        userGoodText = findViewById(R.id.userinfo_bar_good_text);
        iv_auth_status = findViewById(R.id.iv_auth_status);//认证状态图
        fansNumber = findViewById(R.id.fans_number);//粉丝数量
        // The banner is looked up here rather than bound by annotation; initSet and
        // initDisplayData both call it, so this assignment must come first.
        bannerP = findViewById(R.id.home_page_wallpaper);//轮播图
    }

    @Override
    protected void initSet() {
        // Banner entries are the Strings stored in Path, so the cast to String holds; each one is
        // loaded as a network image.
        bannerP.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Utils.loadHttpImg(context, (String) path, imageView) ;
            }
        }) ;

        // Binds the shared Path list, which may still be empty here; initDisplayData later refills
        // it and calls setImages and start again once user data arrives.
        bannerP.setImages(Path);

        bannerP.start() ;
    }

    private Banner bannerP ;

    /**
     * Settings passed unchanged to the image browser in showImageView: transition style, numeric
     * page indicator, open and exit animations, orientation and non-fullscreen mode.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;

    private boolean showCustomShadeView = true;

    private int[] actionMenuIds;
    /**
     * Glide-backed engine the image browser uses to load each full-size picture.
     */
    private ImageEngine imageEngine = new GlideImageEngine();

    private int openAnim = R.anim.mn_browser_enter_anim;
    private int exitAnim = R.anim.mn_browser_exit_anim;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private boolean isFulScreenMode = false;

    /**
     * Remains null until the first successful user-data response; the float menu, chat and call
     * click branches return early while it is null.
     */
    private TargetUserData targetUserData;
    private String targetUserId;
    private String identify;
    private int isAuth;

    @Override
    protected void initData() {
        // Target user id from the launching Intent. It is used by every request here and by the
        // circle Intents; without the extra it stays null.
        targetUserId = getIntent().getStringExtra("str");
        // Adapters are created before the requests start, so the response callbacks always have
        // non-null adapters to fill.
        setRecyclerView();
        requestTargetUserData();
        requestGetInfo();
    }

    /**
     * Mirrors the pictures from the last user-data response; it backs both the photo adapter and
     * the image browser, so a tapped position is also a valid index into the browser list.
     */
    private List<TargetUserData.PicturesBean> photoModels = new ArrayList<>();


    /**
     * Configures both lists as horizontal strips. A photo tap opens the full-screen browser at
     * that photo, and a tap on any circle item opens the circle screen for the target user.
     */
    private void setRecyclerView() {

        /**
         * 照片墙
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(getNowContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPhoto.setLayoutManager(layoutManager);
        photoAdapter = new PersonAdapter(this);
        recyclerViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int action, int position, BaseRecyclerViewHolder baseHolder) {
                PersonAdapter.ViewHolder holder = (PersonAdapter.ViewHolder) baseHolder;
                // Guards the get(position) call in case the list is empty when a click arrives.
                if (photoModels.size() > 0) {
                    showImageView(photoModels.get(position), position, holder.imageView);
                }
            }
        });

        /**
         * 朋友圈
         */
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getNowContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCircle.setLayoutManager(layoutManager2);
        friendCircleAdapter = new PersonFriendCircleAdapter(this);
        recyclerViewCircle.setAdapter(friendCircleAdapter);
        friendCircleAdapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int action, int position, BaseRecyclerViewHolder baseHolder) {
                // The item position is ignored; every circle item opens the same screen for the
                // target user.
                Intent intent = new Intent(PersonHomePageAct.this,MineCircleActivity.class);
                intent.putExtra("toUserId",targetUserId);
                startActivity(intent);
            }
        });

    }

    /**
     * Loads the target's profile using the current user's uId and uToken. On code 1 it stores the
     * data, renders the header, and shows or hides the circle and photo sections; any other code
     * shows the server message as a toast.
     */
    private void requestTargetUserData() {
        addNetworkTag(Api.getUserData(targetUserId, uId, uToken,

                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return getNowContext() ;
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestTarget requestTarget = JsonRequestTarget.getJsonObj(s);

                        if (requestTarget.getCode() == 1) {
                            targetUserData = requestTarget.getData();
                            initDisplayData();//页面的显示
                            // A circle count of 0 hides both the section and its divider line; any
                            // other count shows the section, sets the count text and, when the
                            // list is present, loads the items into the adapter.
                            if (targetUserData.getBzone_count() ==0){
                                circleLine.setVisibility(View.GONE);
                                circleCointainer.setVisibility(View.GONE);

                            } else{
                                circleCointainer.setVisibility(View.VISIBLE);
                                circleLine.setVisibility(View.VISIBLE);
                                circleCount.setText(targetUserData.getBzone_count()+"");
                                if (targetUserData.getBzone()!=null){
                                    circleCount.setText(targetUserData.getBzone_count()+"");
                                    friendCircleAdapter.resetItems(targetUserData.getBzone());
                                }
                            }

                            // The photo section is hidden only when both picture and video counts
                            // are 0. For example, pictures 0 and video 2 still shows the section,
                            // filled from the pictures list.
                            if (targetUserData.getPictures_count() == 0 && targetUserData.getVideo_count() == 0){
                                photoCointainer.setVisibility(View.GONE);
                                photoLine.setVisibility(View.GONE);
                            } else{
                                photoCointainer.setVisibility(View.VISIBLE);
                                photoLine.setVisibility(View.VISIBLE);
                                // Cleared before refilling, because loveThisPlayer calls this
                                // request again after a follow and would otherwise add the same
                                // pictures twice.
                                photoModels.clear();
                                List<TargetUserData.PicturesBean> photoMs = targetUserData.getPictures();
                                for (TargetUserData.PicturesBean photoM : photoMs) {
                                    photoModels.add(photoM);
                                }
                                if (photoModels!=null){
                                    photoAdapter.resetItems(photoModels);
                                }
                                // The count label shows the adapter's item count after the reset,
                                // not the server's pictures_count field.
                                picture_count.setText(photoAdapter.getItemCount()+"");
                            }


                        } else {
                            showToastMsg(requestTarget.getMsg());
                        }
                    }
                }));

    }

    /**
     * 显示对方的资料，并按返回数据显示或隐藏底部聊天按钮
     */
    private void initDisplayData() {
        // Stops without rendering anything when the bound views are not available, here detected
        // by checking imageSex.
        if (imageSex == null) {
            return;
        }

        // A value of 0 hides the bottom chat bar; any other value shows it.
        if (StringUtils.toInt(targetUserData.getIs_visible_bottom_btn()) == 0) {
            chatLl.setVisibility(View.GONE);
        } else {
            chatLl.setVisibility(View.VISIBLE);
        }

        //性别 等级
        tv_level.setLevelInfo(targetUserData.getSex(),targetUserData.getLevel());

        // An attention value of 1 shows the followed label; any other value shows the follow
        // label.
        userLoveme.setText(StringUtils.toInt(targetUserData.getAttention()) == 1 ? "已关注" : "关注");
        // 隐藏自己
        if (SaveData.getInstance().getId().equals(targetUserId)) {
            userLoveme.setVisibility(View.INVISIBLE);
        } else {
            userLoveme.setVisibility(View.VISIBLE);
        }
        // Sex 0 hides the icon, 1 and 2 choose the boy or girl image; any other value leaves the
        // icon unchanged.
        if (targetUserData.getSex() == 0) {
            imageSex.setVisibility(View.GONE);
        } else if (targetUserData.getSex() == 1) {
            imageSex.setImageResource(R.mipmap.boy);
        } else if (targetUserData.getSex() == 2) {
            imageSex.setImageResource(R.mipmap.girl);
        }

        //昵称 ID 粉丝
        userNickname.setText( targetUserData.getUser_nickname() ) ;
        userIDText.setText( "ID:" + targetUserData.getId() ) ;
        // For example, attention_fans 12 gives "/12" followed by the localized fans string.
        fansNumber.setText("/"+targetUserData.getAttention_fans()+getString(R.string.fans));

        // Path is rebuilt from the profile images. An empty image list falls back to the avatar as
        // the single banner image, while a null list leaves Path empty.
        Path.clear();//清空集合
        if (targetUserData.getImg() != null) {
            for (TargetUserData.ImgBean file : targetUserData.getImg()) {

                Path.add(file.getImg());
            }
            if (targetUserData.getImg().size()==0){
                Path.add(targetUserData.getAvatar());
            }
        }
        targetUserData.getGift();
        receiveGiftCount.setText("收到的礼物("+targetUserData.getGift_count()+")");
        // A gift count of 0 shows the placeholder text and hides the grid; nonzero counts leave
        // both views as the layout defines them.
        if (targetUserData.getGift_count() ==0){
            giftReceive.setVisibility(View.VISIBLE);
            giftGridView.setVisibility(View.GONE);
        }

        // Restarts the banner so it picks up the rebuilt Path.
        bannerP.setImages(Path);
        bannerP.start();

        targetUserData.getGuardian_user_list() ;
        Glide.with(this).load(targetUserData.getAvatar()).into(avtart);
        cityText.setText(targetUserData.getAddress());

    }

    @Override
    @OnClick({R.id.avOut, R.id.circle_cointainer, R.id.float_meun, R.id.float_back, R.id.ll_chat,
            R.id.rl_call, R.id.rl_voice_call, R.id.userinfo_bar_loveme,
            R.id.contribution_imv, R.id.photo_cointainer, R.id.ic_photo_more_cotainer})
    public void onClick(View v) {
        // Each branch acts on the clicked view's id; ids in the annotation without a case here
        // fall through and do nothing.
        switch (v.getId()) {
            case R.id.circle_cointainer:
                Intent intent = new Intent(this,MineCircleActivity.class);
                intent.putExtra("toUserId",targetUserId);
                startActivity(intent);
                break ;

            case R.id.float_back:
                finish();
                break;

            case R.id.float_meun:
                // Returns until the user-data response has set targetUserData, so the menu never
                // opens without profile data.
                if (targetUserData == null) {
                    return;
                }
                showFloatMeun();
                break;

            case R.id.ll_chat:
                if (targetUserData == null) {
                    return;
                }
                // An isViolation value of 0 means the target is treated as banned; a toast is
                // shown and the remaining checks are skipped.
                if(targetUserData.getIsViolation() == 0){
                    showToastMsg("对方涉嫌违规,账号已被禁封");
                    return;
                }
                // A target the viewer has blocked (is_black 1) gets a toast instead of opening the
                // chat page.
                if (targetUserData.getIs_black() == 1) {
                    showToastMsg("对方已被你拉黑！");
                } else {
                    showChatPage(false);
                }

                break;

            case R.id.rl_call:
                if (targetUserData == null) {
                    return;
                }
                // Uses the same banned and blocked checks as the chat branch.
                if(targetUserData.getIsViolation() == 0){
                    showToastMsg("对方涉嫌违规,账号已被禁封");
                    return;
                }
                if (targetUserData.getIs_black() == 1) {
                    showToastMsg("对方已被你拉黑！");
                }

                break;
            case R.id.rl_voice_call:
                callThisPlayer();

                break;

            case R.id.userinfo_bar_loveme:
                loveThisPlayer();

                break;
        }
    }

    /**
     * 拉黑 / 取消拉黑
     */
    private void clickBlack() {
        // Sends the block request with a loading dialog; the dialog is hidden in both onSuccess
        // and onError so it never stays on screen.
        showLoadingDialog(getString(R.string.loadding));
        addNetworkTag(Api.doRequestBlackUser(uId, uToken, targetUserId, new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                super.onSuccess(s, call, response);
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // On code 1 the local is_black flag is flipped (1 becomes 0, anything else becomes
                // 1), so later chat and call checks see the new state without another fetch.
                if (jsonRequestBase.getCode() == 1) {
                    showToastMsg(getResources().getString(R.string.action_success));
                    if (targetUserData.getIs_black() ==1){
                        targetUserData.setIs_black(0);
                    } else{
                        targetUserData.setIs_black(1);
                    }
                } else {
                    showToastMsg(jsonRequestBase.getMsg());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
            }
        }));
    }

    /**
     * 显示图片
     */
    private void showImageView(TargetUserData.PicturesBean path, final int mPosition, ImageView imageView) {
        // Builds the URL list in photoModels order, the same order the adapter shows, so mPosition
        // opens the picture that was tapped.
        ArrayList<String> imgPath  = new ArrayList<>();
        imgPath.clear() ;
        for (int i=0;i<photoModels.size();i++){
            imgPath.add(photoModels.get(i).getImg());
        }
        // Opens the full-screen browser over all photos, starting at the tapped one and opening
        // from the tapped thumbnail view, with the field settings above.
        MNImageBrowser.with(this)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                //当前点击的位置
                .setCurrentPosition(mPosition)
                .setImageEngine(imageEngine)
                .setImageList(imgPath)
                .setScreenOrientationType(screenOrientationType)
                .setCustomProgressViewLayoutID(R.layout.progressbar_img)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        //页面改变监听
                    }
                })
                .setFullScreenMode(isFulScreenMode)
                .setActivityOpenAnime(openAnim)
                .setActivityExitAnime(exitAnim)
                .show(imageView);
    }

    /**
     * 请求获取用户主页信息
     */
    private void requestGetInfo() {
        // Loads the profile details using the id and token from SaveData. On code 1 it fills the
        // tag lists and calls setFlow; any other code leaves the detail views unchanged.
        addNetworkTag(Api.doRequestGetUserPageInfo(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), 1, targetUserId, new JsonCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JsonRequestDoGetUserPageInfo mJsonRequestGetInfo = JsonRequestDoGetUserPageInfo.getJsonObj(s, JsonRequestDoGetUserPageInfo.class);
                if (StringUtils.toInt(mJsonRequestGetInfo.getCode()) == 1) {
                    // With auth info present the basic-info flow is shown and its placeholder
                    // hidden; without it the reverse happens, and the tag lists keep whatever they
                    // already hold.
                    if (mJsonRequestGetInfo.getAuth_info() != null) {
                        mFlow.setVisibility(View.VISIBLE);
                        defaultPersonInFo.setVisibility(View.GONE);

                        // An empty signature is replaced by placeholder text in the secondary text
                        // colour; a real signature is shown in black.
                        if (!StringUtil.isEmpty(mJsonRequestGetInfo.getAuth_info().getSign())) {
                            signTv.setText(mJsonRequestGetInfo.getAuth_info().getSign());
                            signTv.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            signTv.setText("这个人太懒了，什么也没有留下...");
                            signTv.setTextColor(getResources().getColor(R.color.text_color_v3));
                        }

                       // Each non-empty field adds one "label:value" tag, e.g. an age of "23"
                       // becomes "年龄:23". Empty fields add nothing, so the basic flow holds
                       // between 0 and 7 tags.
                       if (!StringUtil.isEmpty(mJsonRequestGetInfo.getAuth_info().getAge())){
                            basicList.add("年龄:"+mJsonRequestGetInfo.getAuth_info().getAge());
                        }

                       if (!StringUtil.isEmpty(mJsonRequestGetInfo.getAuth_info().getHeight())){
                            basicList.add("身高:"+mJsonRequestGetInfo.getAuth_info().getHeight());
                        }

                       if (!StringUtil.isEmpty(mJsonRequestGetInfo.getAuth_info().getWeight())){
                           basicList.add("体重:"+mJsonRequestGetInfo.getAuth_info().getWeight());
                       }

                       if (!StringUtil.isEmpty(mJsonRequestGetInfo.getAuth_info().getBirth())){
                           basicList.add("生日:"+mJsonRequestGetInfo.getAuth_info().getBirth());
                       }

                       if (!StringUtil.isEmpty(mJsonRequestGetInfo.getAuth_info().getEmotion_states())){
                           basicList.add("情感状态:"+mJsonRequestGetInfo.getAuth_info().getEmotion_states());
                       }

                    if (!StringUtil.isEmpty(mJsonRequestGetInfo.getAuth_info().getBlood_type())){
                        basicList.add("血型:"+mJsonRequestGetInfo.getAuth_info().getBlood_type());
                    }
                        if (!StringUtil.isEmpty(mJsonRequestGetInfo.getAuth_info().getWork())){
                           basicList.add("职业:"+mJsonRequestGetInfo.getAuth_info().getWork());
                        }

                        // The chat ability, nature and places arrays are copied tag for tag into
                        // their lists in server order.
                        for (String ability : mJsonRequestGetInfo.getAuth_info().getChat_ability()) {
                            chatList.add(ability);
                        }
                        for (String nature : mJsonRequestGetInfo.getAuth_info().getNature()) {
                            characterList.add(nature);
                        }

                        for (String place : mJsonRequestGetInfo.getAuth_info().getPlaces()) {
                          placesList.add(place);
                        }

                    } else {

                        mFlow.setVisibility(View.GONE);
                        defaultPersonInFo.setVisibility(View.VISIBLE);

                    }

                    // Runs whenever the code is 1, even without auth info, so empty sections still
                    // show their placeholder text.
                    setFlow();
                }

            }

        }));
    }

    /**
     * Renders the four tag groups. The basic group always gets an adapter, and its visibility is
     * decided in requestGetInfo. Each of the other three shows its placeholder text when its list
     * is empty, or otherwise shows the flow with one inflated tag per string.
     */
    private void setFlow(){
        mFlow.setAdapter(new TagAdapter<String>(basicList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The basic-info tags use their own item layout; the other three groups share the
                // sign-info tag layout.
                TextView inFoTv = (TextView) LayoutInflater.from(PersonHomePageAct.this).inflate(R.layout.act_item_person_info, parent, false);
                inFoTv.setText(s);
                return inFoTv;
            }
        });

        if (chatList== null||chatList.size()==0){
            defaultChatText.setVisibility(View.VISIBLE);
            chatFlow.setVisibility(View.GONE);
        } else{
            defaultChatText.setVisibility(View.GONE);
            chatFlow.setVisibility(View.VISIBLE);
            chatFlow.setAdapter(new TagAdapter<String>(chatList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView signTv = (TextView) LayoutInflater.from(PersonHomePageAct.this).inflate(R.layout.act_item_person_sign_info, parent, false);
                    signTv.setText(s);
                    return signTv;
                }
            });
        }

        if (characterList== null ||characterList.size() == 0){
            defaultCharacterText.setVisibility(View.VISIBLE);
            characterFlow.setVisibility(View.GONE);
        }else{
            defaultCharacterText.setVisibility(View.GONE);
            characterFlow.setVisibility(View.VISIBLE);
            characterFlow.setAdapter(new TagAdapter<String>(characterList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView signTv = (TextView) LayoutInflater.from(PersonHomePageAct.this).inflate(R.layout.act_item_person_sign_info, parent, false);
                    signTv.setText(s);
                    return signTv;
                }
            });
        }

        if (placesList==null || placesList.size() == 0){
            defaultPlacesText.setVisibility(View.VISIBLE);
            placesFlow.setVisibility(View.GONE);
        } else{
            defaultPlacesText.setVisibility(View.GONE);
            placesFlow.setVisibility(View.VISIBLE);
            placesFlow.setAdapter(new TagAdapter<String>(placesList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView signTv = (TextView) LayoutInflater.from(PersonHomePageAct.this).inflate(R.layout.act_item_person_sign_info, parent, false);
                    signTv.setText(s);
                    return signTv;
                }
            });
        }


    }

    private void showFloatMeun() {
    }

    /**
     * 会话
     */
    private void showChatPage(boolean isTargetOnlineClick) {
    }

    /**
     * 关注
     */
    private void loveThisPlayer() {
        // Sends the follow request for the target user. On code 1 it shows a success toast and
        // re-runs requestTargetUserData, so the follow label and fan count come from the server's
        // new state. Any other code is only logged.
        addNetworkTag(Api.doLoveTheUser(targetUserId, uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext() ;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);

                JsonRequestBase request_base = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);

                if(request_base.getCode() == 1 ){
                    showToastMsg(getString(R.string.action_success));
                    requestTargetUserData() ;
                }else{
                    LogUtils.i( "关注当前player:" + request_base.getMsg()) ;
                }
            }
        }));
    }

    /**
     * 语音 视频
     */
    private void callThisPlayer() {
    }

    /**
     * 举报
     */
    private void clickReport() {
    }

}

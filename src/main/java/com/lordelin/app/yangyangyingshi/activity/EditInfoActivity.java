/*
 * Edits the signed-in user's profile: it loads the profile from the server, shows the avatar,
 * nickname, signature, birthday, job, chat-ability tags and private photos, lets the user change
 * each one, and sends everything back on save. The profile request and the job-list request are
 * both asynchronous and fill userData and jobModel. Until they return, the save button, the avatar
 * tap and the job picker each do nothing or refuse. Nickname, signature and tag edits come back
 * through EventBus, while the avatar and photos come back through onActivityResult. imgLoader is
 * the one list behind the photo strip: it holds a "+" placeholder at index 0, then server photos,
 * then local picks with id "-1". Save uploads the text fields, the cropped avatar file and every
 * file collected in filesByAll.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.adapter.RedactAdapter;
import com.lordelin.app.yangyangyingshi.base.BaseActivity;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.base.api.ApiUtils;
import com.lordelin.app.yangyangyingshi.event.BundleMessageEvent;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.inter.MenuDialogClick;
import com.lordelin.app.yangyangyingshi.model.ChatAbilityModle;
import com.lordelin.app.yangyangyingshi.model.JobModel;
import com.lordelin.app.yangyangyingshi.model.JsonRequestUser;
import com.lordelin.app.yangyangyingshi.model.UserData;
import com.lordelin.app.yangyangyingshi.model.UserImgModel;
import com.lordelin.app.yangyangyingshi.utils.DialogHelp;
import com.lordelin.app.yangyangyingshi.utils.GlideImageEngine;
import com.lordelin.app.yangyangyingshi.utils.ImageUtil;
import com.lordelin.app.yangyangyingshi.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*编辑用户信息*/

public class EditInfoActivity extends BaseActivity {

    @BindView(R.id.edinfo_iv)
    CircleImageView edinfoIv;
    @BindView(R.id.edinfo_name_tv)
    TextView edinfoNameTv;
    @BindView(R.id.edinfo_sign_tv)
    TextView edinfoSignTv;
    @BindView(R.id.edinfo_birday_tv)
    TextView edinfoBirdayTv;
    @BindView(R.id.edinfo_work_tv)
    TextView edinfoWorkTv;
    @BindView(R.id.edinfo_chat_rv)
    RecyclerView edinfoChatRv;
    @BindView(R.id.edinfo_chat_tv)
    TextView edinfoChatTv;
    @BindView(R.id.redact_recycler)
    RecyclerView redactRecycler;
    @BindView(R.id.edinfo_photo_tv)
    TextView edinfoPhotoTv;

    /**
     * Null until the profile request succeeds. The save button and the avatar tap check it, and
     * saveUserData compares the nickname and signature against it.
     */
    private UserData userData;
    /**
     * The same list object is handed to RedactAdapter, so it must be changed in place and never
     * reassigned. Order: "+" placeholder, then server photos, then local picks.
     */
    private ArrayList<UserImgModel> imgLoader = new ArrayList<>();
    /**
     * Cropped avatar picked in this session. Null means the avatar is unchanged, and it is passed
     * to the save call as null.
     */
    private File headImgFile;
    private RedactAdapter redactAdapter;
    private int selectImageType; //0 是头像，1 是用户私照
    private JobModel jobModel; //选择器数据模型
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Replaced as a whole by the profile load and by the edituserchat event, then given to the tag
     * adapter through setNewData. It is serialized to JSON both for saving and for the tag-edit
     * screen.
     */
    private ArrayList<ChatAbilityModle> chatAbilityModleList = new ArrayList<>();

    private boolean isAddPlus = false; //是否添加+号
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Every photo picked since the page opened. It is uploaded on save, and an entry is removed by
     * File path equality when its local item is deleted.
     */
    private ArrayList<File> filesByAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    /**
     * Runs on the main thread because it updates views. Any message other than the three names
     * checked below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BundleMessageEvent event) {
        if (event.getMessage().equals("editusername")) { //用户名，只需要更改显示文本就行了
            edinfoNameTv.setText(event.getBundle().getString("name"));
        } else if (event.getMessage().equals("editusersign")
        ) {
            edinfoSignTv.setText(event.getBundle().getString("sign"));
        } else if (event.getMessage().equals("edituserchat")
        ) {
            // Replacing the field makes both a later save and the next trip to the tag screen use
            // the new tags.
            chatAbilityModleList = (ArrayList<ChatAbilityModle>) event.getList();
            baseQuickAdapter.setNewData(chatAbilityModleList);
            baseQuickAdapter.notifyDataSetChanged();
            // The placeholder text is hidden once a tag list has arrived.
            edinfoChatTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // chatAbilityModleList is still empty here. Data arrives later through setNewData after
        // the profile or event updates.
        baseQuickAdapter = new BaseQuickAdapter<ChatAbilityModle, BaseViewHolder>(R.layout.tab_layout, chatAbilityModleList) {
            @Override
            protected void convert(BaseViewHolder helper, ChatAbilityModle item) {
                // A tag with an empty name leaves item_tag's text unset.
                if (!StringUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.item_tag, item.getName());
                }
            }
        };
        edinfoChatRv.setLayoutManager(linearLayoutManager);
        edinfoChatRv.setAdapter(baseQuickAdapter);


    }

    @Override
    protected void initData() {
        // Both requests are asynchronous. initAdapter plus refreshAdapter put the "+" placeholder
        // in place right away, so photos can be added before the profile arrives.
        requestUserData();
        onLoadJobList();
        initAdapter();
        refreshAdapter();
    }

    @Override
    protected Context getNowContext() {
        return EditInfoActivity.this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void initView() {

    }

    /**
     * One handler for the back button, the save button and every editable row.
     */
    @OnClick({R.id.ic_back, R.id.edinfo_iv, R.id.edinfo_name_ll,
            R.id.edinfo_sign_ll, R.id.edinfo_birday_ll,
            R.id.edinfo_work_ll, R.id.edinfo_chat_ll, R.id.save_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_bt:
                // Only a loaded profile is saved: before that the fields are blank.
                if (userData != null) saveUserData(); //保存用户个人信息
                break;
            case R.id.ic_back: //返回键
                finish();
                break;
            case R.id.edinfo_birday_ll:  //选择日期
                // The date can be chosen from 1900-01-01 to 2019-01-01, with 1990-01-01 selected
                // first. The pick is written as year-month-day into the label, and save sends that
                // label text unchanged.
                DateTimePicker picker = new DateTimePicker(this, 0, -1);
                picker.setDateRangeStart(1900, 1, 1);
                picker.setDateRangeEnd(2019, 1, 1);
                picker.setSelectedItem(1990, 1, 1, 1, 1);
                picker.show();
                picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        edinfoBirdayTv.setText(year + "-" + month + "-" + day);
                    }
                });


                break;
            case R.id.edinfo_work_ll: //工作选择
                onJobPicker();

                break;
            case R.id.edinfo_chat_ll: //撩天能力
                Bundle chatBundle = new Bundle();
                // The current tags travel to the tag editor as a JSON string under the key "chat".
                chatBundle.putString("chat", JSON.toJSONString(chatAbilityModleList));
                JumpToActivity(EditChatAbilityActivity.class, chatBundle);

                break;
            case R.id.edinfo_name_ll: //修改用户昵称
                JumpToActivity(EditUserNameActivity.class, null);

                break;
            case R.id.edinfo_sign_ll: //修改个人签名
                Bundle bundle = new Bundle();
                // The signature currently shown is passed under the key "sign".
                bundle.putString("sign", edinfoSignTv.getText().toString());
                JumpToActivity(EditSignActivity.class, bundle);

                break;
            case R.id.edinfo_iv: //修改头像
                // is_avatar 0 means the avatar may be changed. Any other value shows the
                // once-per-30-days notice. Before the profile has loaded the tap does nothing.
                if (userData == null) break;
                if(userData.getIs_avatar()==0) {
                    doSelectImage(0); //头像是单选
                }else{
                    ToastUtils.showLong("30天之内只能修改一次头像");
                }
                break;
        }
    }

    /*当进入页面的时候请求用户资料信息*/
    private void requestUserData() {
        addNetworkTag(Api.getUserDataAtCompile(uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                //请求成功
                JsonRequestUser jsonObj = JsonRequestUser.getJsonObj(s);
                // Code 1 means success. Any other code shows the server message and leaves every
                // field as it was.
                if (jsonObj.getCode() == 1) {
                    userData = jsonObj.getData();
                    log(userData.toString());
                    Utils.loadHttpImg(getNowContext(), userData.getAvatar(), edinfoIv);

                    edinfoNameTv.setText(userData.getUser_nickname()); //个人昵称
                    edinfoSignTv.setText(userData.getSign()); //个人签名

                    // A blank birth date keeps the label's existing text, so a save does not send
                    // an empty string from this load.
                    if (!StringUtils.isEmpty(userData.getBirth())) {
                        edinfoBirdayTv.setText(userData.getBirth());
                    } //出生日期

                    edinfoWorkTv.setText(userData.getWork()); //工作

                    // No list from the server counts as an empty one, which saveUserData sends.
                    chatAbilityModleList = userData.getChat_ability() == null ? new ArrayList<>() : (ArrayList<ChatAbilityModle>) userData.getChat_ability();
                    if (chatAbilityModleList.size() != 0) {
                        edinfoChatTv.setVisibility(View.GONE);
                        baseQuickAdapter.setNewData(chatAbilityModleList);
                        baseQuickAdapter.notifyDataSetChanged();
                    }

                    // The photo list is rebuilt from server photos only. With isAddPlus reset
                    // below, refreshAdapter adds back exactly one placeholder: 3 server photos
                    // give a list of 4 and the counter "3/8".
                    imgLoader.clear();
                    imgLoader.addAll(userData.getImg());

                    // Only an avatar URL that isTrueUrl accepts is downloaded and stored under the
                    // name headImage.
                    if(ApiUtils.isTrueUrl(userData.getAvatar())) {
                        ApiUtils.getUrlBitmapToSD(userData.getAvatar(), "headImage");
                    }


                    isAddPlus = false;
                    refreshAdapter();

                    // info_status 0 opens a dialog that cannot be cancelled, and its button closes
                    // the page, so a profile under review cannot be edited here.
                    if (com.lordelin.app.yangyangyingshi.utils.StringUtils.toInt(userData.getInfo_status()) == 0){
                        DialogHelp.getMessageDialog(getNowContext(),"资料审核中,请耐心等待!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setCancelable(false).show();
                    }

                } else {
                    showToastMsg(jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed load closes the page, since there would be no profile to edit.
                finish();
            }
        }));
    }


    /*保存用户个人资料*/
    private void saveUserData() {
        // The loading dialog is hidden in both onSuccess and onError.
        showLoadingDialog(getString(R.string.loading_upload_data));
        // Arguments in order: nickname text, avatar file or null, birthday text, job text, tags as
        // JSON, new photo files, signature text, then six fields sent as null.
        addNetworkTag(Api.saveUserDataAtCompile(uId, uToken, edinfoNameTv.getText().toString(), headImgFile,
                edinfoBirdayTv.getText().toString(), edinfoWorkTv.getText().toString(),
                JSON.toJSON(chatAbilityModleList).toString(), filesByAll, edinfoSignTv.getText().toString(),null,null,null,null,null,null, new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return getNowContext();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        // A refused save says why and the page stays.
                        JsonRequestUser jsonObj = JsonRequestUser.getJsonObj(s);
                        if (jsonObj.getCode() != 1) {
                            showToastMsg(jsonObj.getMsg());
                            return;
                        }
                        // Only the avatar, new photos, nickname and signature need review. If none
                        // of them changed, a success tip closes the page when it is dismissed. For
                        // example, changing only the job leaves headImgFile null, filesByAll empty
                        // and both texts equal, so the tip path is taken. Any other change shows
                        // the review dialog instead.
                        if (headImgFile == null && filesByAll.size() == 0 && edinfoNameTv.getText().toString().equals(userData.getUser_nickname()) && edinfoSignTv.getText().toString().equals(userData.getSign())) {//文件为空
                            tipD = new QMUITipDialog.Builder(getNowContext())
                                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                    .setTipWord(getString(R.string.submit_success))
                                    .create();
                            showThenDialog(tipD);

                            tipD.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }else{
                            DialogHelp.getMessageDialog(getNowContext(),"修改昵称，头像，私照，个性签名均需要审核,请耐心等待!", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).setCancelable(false).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                }));

    }

    /*获取工作类型*/
    private void onLoadJobList() {
        addNetworkTag(Api.chooseJob(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("print", "job" + s);
                Gson gson = new Gson();
                // jobModel stays null until this parse succeeds, and until then onJobPicker shows
                // an error toast instead of the picker.
                jobModel = gson.fromJson(s, JobModel.class);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showLong(e.getMessage());
            }
        }));
    }

    /*选择工作*/
    public void onJobPicker() {
        // There is nothing to show without a loaded, non-empty job list.
        if (jobModel == null || jobModel.getData() == null || jobModel.getData().size() == 0) {
            ToastUtils.showShort("数据异常");
            return;
        }
        List<JobModel.DataBean> dataBeen = jobModel.getData();
        String array[] = new String[dataBeen.size()];
        // The picker shows only work_name. The index into dataBeen is not kept, and only the
        // chosen name goes back to the label.
        for (int i = 0; i < dataBeen.size(); i++) {
            array[i] = dataBeen.get(i).getWork_name();
        }
        // getDisplayLanguage names the language in the default locale, so a Chinese locale yields
        // text containing 中文 and the picker title is chosen from it.
        Locale locale = Locale.getDefault();
        String language = locale.getDisplayLanguage();
        boolean isChinese = language.contains("中文");

        OptionPicker picker = new OptionPicker(this, array);
        picker.setCycleDisable(true); //禁用循环
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(30);
        picker.setTopLineColor(getResources().getColor(R.color.line_color));
        picker.setTopLineHeight(1);
        picker.setTitleText(isChinese ? "请选择" : "Please pick");
        picker.setTitleTextColor(getResources().getColor(R.color.picker_color));
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(getResources().getColor(R.color.picker_color));
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_color));
        picker.setSubmitTextSize(13);
        picker.setTextColor(getResources().getColor(R.color.picker_color), 0xFF999999);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(getResources().getColor(R.color.picker_color));
        config.setAlpha(140);
        config.setRatio((1.0f / 8.0f));
        picker.setDividerConfig(config);
        picker.setBackgroundColor(0xFFEEEEEE);
        picker.setSelectedIndex(7);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Only the label changes; saveUserData reads the job back from this text.
                edinfoWorkTv.setText(item);
            }
        });
        picker.show();
    }


    /*初始化私照图片*/
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The adapter shares imgLoader, so refreshAdapter's in-place rebuild plus
        // notifyDataSetChanged updates the strip.
        redactAdapter = new RedactAdapter(this, imgLoader);
        redactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is always the "+" placeholder and opens the multi-photo picker. Any
                // other position offers a choice between viewing the photo large and deleting it.
                if (position == 0) {
                    doSelectImage(1);
                } else {

                    showMenuDialog(new String[]{getString(R.string.show_big_img), getString(R.string.del_img)}, new MenuDialogClick() {
                        @Override
                        public void OnMenuItemClick(DialogInterface dialog, int item) {
                            if (item == 0) {
                                // The position captured at click time is used, so the preview
                                // shows the image path or URL stored in that item.
                                PerViewImgActivity.startPerViewImg(EditInfoActivity.this, imgLoader.get(position).getImg());
                            } else {
                                doDelNowImg(position);
                            }
                        }
                    });
                }
            }
        });

        redactRecycler.setLayoutManager(linearLayoutManager);
        redactRecycler.setAdapter(redactAdapter);

    }

    /*刷新界面数据*/
    private void refreshAdapter() {


        //自己添加一个加号，然后在数据前面添加
        ArrayList<UserImgModel> lodListImg = new ArrayList<>();
        // The flag makes sure the placeholder is prepended only once. Later calls just copy
        // imgLoader back over itself.
        if (!isAddPlus) {
            isAddPlus = true;
            UserImgModel userImgModel = new UserImgModel();
            userImgModel.setId("0");
            userImgModel.setIsLocal(1);
            lodListImg.add(userImgModel);
        }

        // The list is rebuilt in place, not replaced, because RedactAdapter holds this same list
        // object.
        lodListImg.addAll(imgLoader);
        imgLoader.clear();
        imgLoader.addAll(lodListImg);
        // The subtraction excludes the placeholder before the text is joined on: a list of 4 shows
        // "3/8".
        edinfoPhotoTv.setText(imgLoader.size() - 1 + "/8"); //记录私照和上传的资料数量，只有8个
        redactAdapter.notifyDataSetChanged();

    }


    private void doDelNowImg(int position) {
        // A photo picked but not uploaded yet (id -1) is only dropped here and from the upload list.
        if ("-1".equals(imgLoader.get(position).getId())) {
            // The File is rebuilt from the stored path, and File equality compares paths, so the
            // matching upload entry is removed. The placeholder already exists, so refreshAdapter
            // only renumbers.
            filesByAll.remove(new File(imgLoader.get(position).getImg()));
            imgLoader.remove(position);
            refreshAdapter();
            return;
        }

        // A server photo is deleted by id. On success the whole profile is reloaded, which
        // rebuilds imgLoader and the counter; on failure a toast is shown and the list stays as it
        // is.
        addNetworkTag(Api.delectUserImage(uId, uToken, imgLoader.get(position).getId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JsonRequestUser jsonObj = JsonRequestUser.getJsonObj(s);
                if (jsonObj.getCode() == 1) {
                    requestUserData(); //请求一个用户资料，刷新用户
                } else {
                    showToastMsg(getString(R.string.del_error));
                }

            }
        }));

    }

    /*选择图片*/
    private void doSelectImage(int type) {
        // Both picker modes use the same request code, so onActivityResult tells avatar from
        // photos only by this field.
        selectImageType = type;
        if (type == 0) {


            // The avatar picker allows one image and forces a square crop, so the result always
            // has a cut path.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(new GlideImageEngine())
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .enableCrop(true)// 是否裁剪 true or false
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 int int
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else {
            // The size includes the placeholder, so 9 minus the size is 8 minus the photos held.
            // For example, 3 photos give a size of 4, and 5 more can be picked.
            int num = 9 - imgLoader.size();
            if (num <= 0) return; // already 8 photos
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(new GlideImageEngine())
                    .maxSelectNum(num)// 最大图片选择数量 int
                    .enableCrop(true)// 是否裁剪 true or false
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick changes no state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectImageType == 0) { //单场景
                        // Cropping is enabled for the avatar, so the cut path is used. The file is
                        // held until save and is shown immediately as a local bitmap.
                        headImgFile = new File(localMedia.get(0).getCutPath());
                        edinfoIv.setImageBitmap(ImageUtil.getBitmapByPath(headImgFile.getAbsolutePath()));
                    } else if (selectImageType == 1) { //多场景


                        // path holds this batch; filesByAll keeps every pick, which saveUserData
                        // uploads, while imgLoader keeps every entry for display.
                        path.clear();

                        for (LocalMedia media : localMedia) {
                            // a cropped photo is shown and uploaded as cropped
                            String mediaPath = media.isCut() ? media.getCutPath() : media.getPath();
                            path.add(mediaPath);
                            File file = new File(mediaPath);
                            filesByAll.add(file);
                        }

                        //现将数据转换

                        for (String photoPath : path) {
                            // New entries are appended after the existing ones with id "-1", which
                            // doDelNowImg uses to delete them locally without a server call.
                            UserImgModel userImgModel = new UserImgModel();
                            userImgModel.setImg(photoPath);
                            userImgModel.setIsLocal(1);
                            userImgModel.setId(-1 + "");
                            imgLoader.add(userImgModel);
                        }
                        // isAddPlus is already true, so no second placeholder is added; the call
                        // only updates the counter and the strip.
                        refreshAdapter();


                    }
                    break;
            }
        }
    }
}

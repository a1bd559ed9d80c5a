/*
 * Composes and publishes a post made of text with a live length counter, at most one recommended
 * topic picked from a tag flow, up to MAX_IMG images, and @mentions picked in AtUserDialog. Images
 * are uploaded as soon as they are picked, one after another. Their returned addresses go into
 * imgList, which also backs the image grid. A mention arrives as a BundleMessageEvent and is
 * inserted at the cursor, and atUsers remembers who was picked. push() gathers the text, the
 * uploaded addresses, the selected topic id and the mentions still in the text into one request,
 * and on success it posts a refresh event before closing.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;
import com.lordelin.app.yangyangyingshi.event.BundleMessageEvent;
import com.lordelin.app.yangyangyingshi.event.RefreshMessageEvent;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.model.AboutAndFans;
import com.lordelin.app.yangyangyingshi.model.Result;
import com.lordelin.app.yangyangyingshi.model.TopicsModel;
import com.lordelin.app.yangyangyingshi.utils.GlideImageEngine;
import com.lordelin.app.yangyangyingshi.utils.Utils;
import com.lordelin.app.yangyangyingshi.weight.AtUserDialog;
import com.lordelin.app.yangyangyingshi.weight.FixedEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布动态：文字（可 @ 关注的人或粉丝）、一个推荐话题、最多 9 张图片（选好即上传）；
 * 发布成功后通知话题页刷新
 */
public class PushDynamicActivity extends BaseActivity {
    private static final int MAX_IMG = 9;
    /**
     * Used only for the counter label: 12 typed characters show "12/500".
     */
    private static final int MAX_TEXT = 500;

    @BindView(R.id.btn_voice_record)
    Button mBtnVoiceRecord;
    @BindView(R.id.btn_video_record)
    Button mBtnVideoRecord;
    @BindView(R.id.et_input)
    FixedEditText mEtInput;
    @BindView(R.id.tv_mark)
    TextView mark;
    @BindView(R.id.topics_ll)
    LinearLayout topicsLl;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tab_flow)
    TagFlowLayout tabFlow;

    /**
     * Replaced by the server's list in initData; tag positions from tabFlow index into it, so both
     * must come from the same list.
     */
    private List<TopicsModel> topicsList = new ArrayList<>();
    // 已上传图片的地址；不满 9 张时最后一项为空串，显示成添加按钮
    private final List<String> imgList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> imgAdapter;
    private final List<AboutAndFans> atUsers = new ArrayList<>();
    /**
     * Created lazily on the first @ tap and reused after that.
     */
    private AtUserDialog atUserDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_dynamic;
    }

    @Override
    protected void initView() {
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mark.setText(s.length() + "/" + MAX_TEXT);
            }
        });
        // The placeholder goes in before the adapter is built, so the grid starts with only the
        // add button.
        imgList.add("");
        imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_push_img, imgList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // An empty entry is the placeholder and shows the add icon; any other entry is an
                // uploaded address loaded over HTTP.
                if (item.isEmpty()) {
                    helper.setImageResource(R.id.push_img_iv, R.drawable.add_image_icon);
                } else {
                    Utils.loadHttpImg(PushDynamicActivity.this, item, (ImageView) helper.getView(R.id.push_img_iv));
                }
            }
        };
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder reacts to taps; tapping an uploaded image does nothing.
                if (imgList.get(position).isEmpty()) {
                    selectImage();
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(imgAdapter);
        // Allows a single topic, which push() relies on when it reads the selection.
        tabFlow.setMaxSelectCount(1);
    }

    @Override
    protected void initData() {
        addNetworkTag(Api.doGetRecommendTopic(uId, uToken, new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                Result<TopicsModel> result = JSON.parseObject(s, new TypeReference<Result<TopicsModel>>() {
                });
                // On a failed or empty reply the topic row is never made visible and topicsList
                // stays empty, so no topic can be chosen.
                if (result.getCode() != 1 || result.getList() == null || result.getList().isEmpty()) {
                    return;
                }
                topicsList = result.getList();
                tabFlow.setAdapter(new TagAdapter<TopicsModel>(topicsList) {
                    @Override
                    public View getView(FlowLayout parent, int position, TopicsModel topicsModel) {
                        TextView tab = (TextView) LayoutInflater.from(PushDynamicActivity.this).inflate(R.layout.tab_layout, tabFlow, false);
                        // Each tag reads as #title#.
                        tab.setText("#" + topicsModel.getTopic_title() + "#");
                        return tab;
                    }
                });
                topicsLl.setVisibility(View.VISIBLE);
            }
        }));
    }

    @OnClick({R.id.btn_voice_record, R.id.btn_video_record, R.id.rl_input, R.id.tv_push, R.id.tv_cancel, R.id.atuser})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_voice_record:
                // 录音、录视频要用设备，这里不提供
                showToastMsg("暂不支持录音");
                break;
            case R.id.btn_video_record:
                showToastMsg("暂不支持录制视频");
                break;
            case R.id.rl_input:
                KeyboardUtils.showSoftInput(mEtInput);
                break;
            case R.id.tv_push:
                push();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.atuser:
                // 只建一次：对话框里的 <fragment> 留在本页的 FragmentManager 中，再建会重复
                if (atUserDialog == null) {
                    atUserDialog = new AtUserDialog(this);
                }
                atUserDialog.show();
                break;
        }
    }

    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideImageEngine())
                .maxSelectNum(MAX_IMG + 1 - imgList.size())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results of other requests are ignored, so the loading dialog is
        // shown only when there is something to upload.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        showLoadingDialog("图片上传中...");
        upload(PictureSelector.obtainMultipleResult(data));
    }

    /**
     * 按选择的顺序逐张上传，传完一张再传下一张
     */
    private void upload(final List<LocalMedia> localMedia) {
        // The chain ends here, including when nothing was picked. This is the only place that
        // hides the upload dialog.
        if (localMedia.isEmpty()) {
            hideLoadingDialog();
            return;
        }
        // remove(0) consumes the picked list, so each recursive call moves on to the next file.
        Api.uploadFile(new File(localMedia.remove(0).getRealPath()), new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                Result<String> result = JSON.parseObject(s, new TypeReference<Result<String>>() {
                });
                if (result.getCode() == 1) {
                    // 放在添加按钮前面；满 9 张时去掉添加按钮
                    imgList.add(imgList.size() - 1, result.getData());
                    if (imgList.size() > MAX_IMG) {
                        imgList.remove(MAX_IMG);
                    }
                    imgAdapter.notifyDataSetChanged();
                } else {
                    showToastMsg(result.getMsg());
                }
                // Moves on to the next file whether or not the server accepted this one.
                upload(localMedia);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToastMsg("图片上传失败");
                // A failed upload is reported and skipped, and the remaining files are still sent.
                upload(localMedia);
            }
        });
    }

    /**
     * 选中的人插到光标处，如 "@小雨 "
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BundleMessageEvent event) {
        if ("atuser".equals(event.getMessage())) {
            AboutAndFans user = event.getBundle().getParcelable("user");
            atUsers.add(user);
            // getSelectionStart can be -1 when the field has no cursor. It is clamped to 0, which
            // puts the mention at the start.
            mEtInput.getText().insert(Math.max(0, mEtInput.getSelectionStart()), "@" + user.getUser_nickname() + " ");
            atUserDialog.dismiss();
        }
    }

    private void push() {
        String content = mEtInput.getText().toString();
        List<String> images = new ArrayList<>(imgList);
        // Works on a copy so the grid's list keeps its placeholder; only the copy loses it.
        images.remove("");
        // Whitespace-only text with no images is rejected; text alone or images alone is enough.
        if (content.trim().isEmpty() && images.isEmpty()) {
            showToastMsg("说点什么或添加图片吧");
            return;
        }
        String topicId = null;
        // Because at most one tag can be selected, this yields that topic's id, or null when none
        // is selected.
        for (Integer position : tabFlow.getSelectedList()) {
            topicId = topicsList.get(position).getId();
        }
        showLoadingDialog("正在发布...");
        // The mention JSON is built from the text as it stands at send time, so mentions that were
        // deleted are left out.
        addNetworkTag(Api.doRequestPushDynamic(uId, uToken, content, MyApplication.instance.getProvince(),
                MyApplication.instance.getCity(), 0, 0, images, null, null, 0, 0, null,
                topicId, getAtUser(content), new JsonCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        hideLoadingDialog();
                        JsonRequestBase result = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        if (result.getCode() == 1) {
                            showToastMsg("发布成功");
                            // Tells listening pages to reload before this one closes.
                            EventBus.getDefault().post(new RefreshMessageEvent("refresh_dynamic_list"));
                            finish();
                        } else {
                            showToastMsg(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                        showToastMsg("发布失败");
                    }
                }));
    }

    /**
     * 文中还在的 @ 及其位置（在文字中的起止），如 [{"userId":"3","range":{"start":0,"end":3}}]；没有时为 null
     */
    private String getAtUser(String content) {
        JSONArray array = new JSONArray();
        for (AboutAndFans user : atUsers) {
            String at = "@" + user.getUser_nickname();
            // Only the first occurrence of each @name is located; a user whose @name is no longer
            // in the text is skipped.
            int start = content.indexOf(at);
            if (start >= 0) {
                // end is exclusive: for "@ab" found at index 5, start is 5 and end is 8.
                JSONObject range = new JSONObject().fluentPut("start", start).fluentPut("end", start + at.length());
                array.add(new JSONObject().fluentPut("userId", user.getId()).fluentPut("range", range));
            }
        }
        return array.isEmpty() ? null : array.toJSONString();
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}

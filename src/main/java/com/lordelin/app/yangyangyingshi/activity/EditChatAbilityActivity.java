/*
 * Lets the user pick chat abilities from a server list shown as selectable tags, with previously
 * chosen ones preselected, and returns the choice over EventBus. initSet parses the already chosen
 * abilities from the intent extra "chat". initData requests all abilities, builds the tag adapter
 * and marks the tags whose id matches a chosen one, so initSet must have run before that response
 * is handled. The right icon posts the selected models under the key "edituserchat" and closes the
 * screen; the back icon closes it without posting.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.event.BundleMessageEvent;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.model.ChatAbilityModle;
import com.lordelin.app.yangyangyingshi.model.Result;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class EditChatAbilityActivity extends BaseActivity {
    /**
     * All abilities from the server, null until a successful response; tag positions index into
     * it.
     */
    private List<ChatAbilityModle> chatAbilityModleList;
    /**
     * Abilities chosen before this screen opened; they are used only to preselect tags.
     */
    private List<ChatAbilityModle> selectChatAbilityModleList;
    @BindView(R.id.tab_flow)
    TagFlowLayout tabFlow;
    private TagAdapter tagAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_chat_ability;
    }

    @Override
    protected void initView() {

    }

    /**
     * Nothing to prepare here; the views come from the ButterKnife binding in onCreate.
     */
    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {
        // The already chosen abilities arrive as a JSON string
        selectChatAbilityModleList = JSON.parseArray(getIntent().getExtras().getString("chat"), ChatAbilityModle.class);
    }

    @Override
    protected void initData() {
        addNetworkTag(Api.doRequestChatAbility(new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // The anonymous TypeReference keeps the generic argument, so fastjson builds a
                // Result whose list holds ChatAbilityModle objects.
                Result<ChatAbilityModle> chatAbilityModleResult = JSON.parseObject(s, new TypeReference<Result<ChatAbilityModle>>() {
                });
                // Code 1 means success; other codes show the server's message, except the
                // login-expired code, which shows no toast here.
                if (chatAbilityModleResult.getCode() == 1) {
                    chatAbilityModleList = chatAbilityModleResult.getList();
                    tagAdapter = new TagAdapter<ChatAbilityModle>(chatAbilityModleList) {
                        @Override
                        public View getView(FlowLayout parent, int position, ChatAbilityModle ability) {
                            // Inflating with tabFlow as parent but not attaching lets the tag take
                            // the parent's layout params while the flow layout adds it itself.
                            TextView tab = (TextView) LayoutInflater.from(getNowContext()).inflate(R.layout.tab_layout, tabFlow, false);
                            tab.setText(chatAbilityModleList.get(position).getName());
                            return tab;
                        }
                    };
                    tabFlow.setAdapter(tagAdapter);

                    // Pre-select the tags that were already chosen
                    Set<Integer> mSelectedList = new HashSet<>();
                    for (int i = 0; i < chatAbilityModleList.size(); i++) {
                        for (int ii = 0; ii < selectChatAbilityModleList.size(); ii++) {
                            // Ids are compared with ==, against every chosen entry, for each
                            // server entry.
                            if (selectChatAbilityModleList.get(ii).getId() == chatAbilityModleList.get(i).getId()) {
                                mSelectedList.add(i);
                            }
                        }
                    }
                    // Selection is applied after setAdapter, so it refers to the tags just built.
                    tagAdapter.setSelectedList(mSelectedList);
                } else if (chatAbilityModleResult.getCode() != JsonCallback.CODE_LOGIN_EXPIRED) {
                    showToastMsg(chatAbilityModleResult.getMsg());
                }
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so it works only once the layout from getLayoutRes
        // is in place.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ic_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_right:
                // An empty selection is refused with a long toast and the screen stays open.
                if (tabFlow.getSelectedList().size() == 0) {
                    ToastUtils.showLong("请选择聊天能力");
                    return;
                }
                List<ChatAbilityModle> modleList = new ArrayList<>();
                // Selected positions map back to models in the server list; the posted list
                // follows the set's iteration order.
                for (Integer position : tabFlow.getSelectedList()) {
                    modleList.add(chatAbilityModleList.get(position));
                }
                // Subscribers to the "edituserchat" key receive the new list before this screen
                // finishes.
                EventBus.getDefault().post(new BundleMessageEvent<List<ChatAbilityModle>>("edituserchat", modleList));
                finish();
                break;
        }
    }

    @Override
    protected Context getNowContext() {
        // Used above as the context for inflating each tag.
        return this;
    }
}

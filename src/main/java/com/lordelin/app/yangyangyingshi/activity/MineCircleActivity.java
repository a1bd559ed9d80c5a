/*
 * Lists one user's posts, page by page, for the user given by the "toUserId" extra. initData wires
 * the RecyclerView, adapter and load-more listener, then fetches the current page. Each reply is
 * checked and handed to BaseListFragment.showPage together with the shared list. Reaching the end
 * raises page and fetches again, and tapping a post opens DynamicDetailActivity with that item.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.adapter.DynamicAdapter;
import com.lordelin.app.yangyangyingshi.base.BaseActivity;
import com.lordelin.app.yangyangyingshi.base.BaseListFragment;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.model.DynamicListModel;
import com.lordelin.app.yangyangyingshi.model.JsonRequestDoGetDynamicList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 某个用户的全部动态（朋友圈），用户id由 "toUserId" 传入；滑到底部加载下一页
 */
public class MineCircleActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private String toUserId;
    /**
     * The same list object goes to the adapter and to showPage, and onItemClick reads the clicked
     * position from it, so it must hold what the adapter shows.
     */
    private final List<DynamicListModel> list = new ArrayList<>();
    private DynamicAdapter dynamicAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mine_circle;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.txt_app_title_back)).setText("朋友圈");
        // The back image uses this screen's onClick, which finishes it.
        findViewById(R.id.img_app_title_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Null when the extra is missing; it is passed to the request unchanged as the last
        // argument.
        toUserId = getIntent().getStringExtra("toUserId");
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dynamicAdapter = new DynamicAdapter(this, list);
        dynamicAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnLoadMoreListener(this, recyclerView);
        getData();
    }

    private void getData() {
        addNetworkTag(Api.doRequestGetDynamicList(uId, uToken, page, null, null, null, null, null, new JsonCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                super.onSuccess(json, call, response);
                JsonRequestDoGetDynamicList result = JsonRequestBase.getJsonObj(json, JsonRequestDoGetDynamicList.class);
                // Any code other than 1 shows the server message and returns, leaving the list
                // untouched.
                if (result.getCode() != 1) {
                    showToastMsg(result.getMsg());
                    return;
                }
                BaseListFragment.showPage(dynamicAdapter, list, page, result.getList());
            }
        }, toUserId));
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so getData and showPage both see the new page number.
        page++;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, DynamicDetailActivity.class);
        intent.putExtra(DynamicDetailActivity.DYNAMIC_DATA, list.get(position));
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_app_title_back) {
            finish();
        }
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

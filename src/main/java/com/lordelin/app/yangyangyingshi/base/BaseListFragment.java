/*
 * Base for paged lists. It inflates a layout holding a SwipeRefreshLayout and a RecyclerView,
 * wires the subclass's adapter for item clicks and load-more, and tracks the current page.
 * Pull-to-refresh resets page to 1, reaching the end increments it, and both then call
 * requestGetData, which the subclass implements with page, uId and uToken. The subclass passes
 * each fetched page to onLoadDataResult, which stops the spinner and merges the rows through
 * showPage. EventBus registration is optional and is paired between onCreate and onDestroy.
 */
package com.lordelin.app.yangyangyingshi.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.manage.SaveData;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：下拉刷新从第一页重新请求，滑到底部加载下一页；子类给出适配器并请求数据，
 * 拿到一页数据后交给 onLoadDataResult
 */
public abstract class BaseListFragment<T> extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared with the adapter by reference. The adapter from getBaseQuickAdapter must be built
     * over this list, because showPage changes it in place and then only calls
     * notifyDataSetChanged.
     */
    protected List<T> dataList = new ArrayList<>();
    protected BaseQuickAdapter baseQuickAdapter;
    /**
     * Starts at 1 and is changed only by onRefresh and onLoadMoreRequested, just before each
     * request.
     */
    protected int page = 1;
    protected String uId;
    protected String uToken;
    protected SwipeRefreshLayout mSwRefresh;
    protected RecyclerView mRecyclerView;
    private QMUITipDialog tipDialog;

    /**
     * 列表的适配器，数据用 dataList
     */
    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    /**
     * 请求第 page 页数据
     */
    protected abstract void requestGetData(boolean isShowDefaultLoadStatus);

    /**
     * 是否接收 EventBus 事件
     */
    protected boolean isRegEvent() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegEvent()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    protected void initView(View view) {
        // Read once each time the view is created, so a later change in SaveData is not seen until
        // the view is rebuilt.
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        mSwRefresh = view.findViewById(R.id.sw_refresh);
        mSwRefresh.setOnRefreshListener(this);
        mRecyclerView = view.findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        baseQuickAdapter = getBaseQuickAdapter();
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * 默认进入页面就加载第一页
     */
    @Override
    protected void initDisplayData(View view) {
        requestGetData(true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after pages 1 and 2 have loaded, page becomes 3 and the request asks for page
        // 3.
        page++;
        requestGetData(false);
    }

    protected void onLoadDataResult(List<T> list) {
        mSwRefresh.setRefreshing(false);
        showPage(baseQuickAdapter, dataList, page, list);
    }

    /**
     * 第一页替换列表，之后的页追加；空页表示没有更多
     */
    public static <T> void showPage(BaseQuickAdapter adapter, List<T> dataList, int page, List<T> list) {
        // Example: page 1 with 10 rows replaces the list with those 10, and page 2 with 10 more
        // gives 20. A null or empty page adds nothing and calls loadMoreEnd, so no further
        // load-more is requested.
        if (page == 1) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void showToastMsg(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示下拉刷新的加载圈
     */
    protected void showLoading() {
        mSwRefresh.setRefreshing(true);
    }

    protected void showLoadingDialog(String tip) {
        // Any earlier dialog is dismissed first, so only one loading dialog is on screen.
        hideLoadingDialog();
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create();
        tipDialog.show();
    }

    protected void hideLoadingDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegEvent()) {
            EventBus.getDefault().unregister(this);
        }
    }
}

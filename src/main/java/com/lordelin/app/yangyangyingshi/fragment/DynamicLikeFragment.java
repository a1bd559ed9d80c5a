/*
 * Paged list of users, one row per user showing nickname and avatar, for the zone id given at
 * construction. requestGetData asks Api for the current page, registers the returned tag for
 * cancellation, and parses the reply into a Result of UserModel. On code 1 it hands the list to
 * onLoadDataResult. Any other code stops the refresh spinner and shows the message as a toast, and
 * a network error just stops the spinner. Tapping a row opens that user's page.
 */
package com.lordelin.app.yangyangyingshi.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseListFragment;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.model.Result;
import com.lordelin.app.yangyangyingshi.model.UserModel;
import com.lordelin.app.yangyangyingshi.utils.Utils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 动态详情的点赞列表：点一行进入该用户主页
 */
public class DynamicLikeFragment extends BaseListFragment<UserModel> {

    public DynamicLikeFragment() {
    }

    /**
     * The zone id goes into the arguments bundle, so it survives the fragment being recreated
     * through the empty constructor.
     */
    public DynamicLikeFragment(String zoneId) {
        Bundle bundle = new Bundle();
        bundle.putString("zone_id", zoneId);
        setArguments(bundle);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Built over the shared dataList, so changes made by showPage appear in the rows.
        return new BaseQuickAdapter<UserModel, BaseViewHolder>(R.layout.item_dynamic_like, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, UserModel item) {
                helper.setText(R.id.item_tv_name, item.getUser_nickname());
                Utils.loadHttpImg(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.item_iv_avatar));
            }
        };
    }

    @Override
    protected void requestGetData(boolean isShowDefaultLoadStatus) {
        addNetworkTag(Api.doRequestGetLikeList(getArguments().getString("zone_id"), uId, uToken, page, new JsonCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                // getContextToJson is not overridden here, so this super call shows no toast.
                super.onSuccess(json, call, response);
                Result<UserModel> result = JSON.parseObject(json, new TypeReference<Result<UserModel>>() {
                });
                if (result.getCode() == 1) {
                    onLoadDataResult(result.getList());
                } else {
                    mSwRefresh.setRefreshing(false);
                    showToastMsg(getContext(), result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
            }
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Utils.jumpUserPage(getContext(), dataList.get(position).getId());
    }
}

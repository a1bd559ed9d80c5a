/*
 * Shows a paged, refreshable list of comments for one item whose id travels in the fragment
 * arguments, built on BaseListFragment's dataList, page and adapter. requestGetData fetches a page
 * with the user's id and token and hands the list on when the server code is 1. Row buttons start
 * a reply in the hosting DynamicDetailActivity, open the author's page, or toggle a like on the
 * server and then mirror it in the local row.
 */
package com.lordelin.app.yangyangyingshi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.activity.DynamicDetailActivity;
import com.lordelin.app.yangyangyingshi.adapter.DynamicCommonAdapter;
import com.lordelin.app.yangyangyingshi.base.BaseListFragment;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.model.DynamicCommonListModel;
import com.lordelin.app.yangyangyingshi.model.JsonRequestDoGetDynamicCommonList;
import com.lordelin.app.yangyangyingshi.utils.StringUtils;
import com.lordelin.app.yangyangyingshi.utils.Utils;

import okhttp3.Call;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class DynamicCommentFragment extends BaseListFragment<DynamicCommonListModel> implements BaseQuickAdapter.OnItemChildClickListener{


    /**
     * Set by setId, but the list request reads the id from the arguments instead.
     */
    private String id;

    /**
     * The id is also kept in the arguments Bundle, which the list is requested by, so a fragment
     * recreated by the system still has it.
     */
    public static Fragment newInstance(String id) {
        DynamicCommentFragment dynamicCommentFragment=new DynamicCommentFragment();
        dynamicCommentFragment.setId(id);
        Bundle args = new Bundle();
        args.putString("id", id);
        dynamicCommentFragment.setArguments(args);
        return  dynamicCommentFragment;
    }


    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter is built over the same dataList that the click handlers index by position.
        return new DynamicCommonAdapter(getContext(),dataList);
    }

    @Override
    protected void requestGetData(boolean showProgressDialog) {

        // The id comes from the arguments and page from the base class, so each call asks for the
        // current page; the returned call is passed to addNetworkTag.
        addNetworkTag(Api.doRequestGetDynamicCommonList(getArguments().getString("id"), uId,uToken, page, new JsonCallback(){
            @Override
            public void onSuccess(String result, Call call, Response response) {
                super.onSuccess(result, call, response);
                JsonRequestDoGetDynamicCommonList jsonRequestDoGetDynamicCommonList=JsonRequestBase.getJsonObj(result,JsonRequestDoGetDynamicCommonList.class);
                // A code of 1 means success and the list goes to onLoadDataResult; any other code
                // stops the refresh spinner and shows the server's message.
                if(StringUtils.toInt(jsonRequestDoGetDynamicCommonList.getCode())==1){
                    onLoadDataResult(jsonRequestDoGetDynamicCommonList.getList());
                }else{
                    mSwRefresh.setRefreshing(false);
                    ToastUtils.showLong(jsonRequestDoGetDynamicCommonList.getMsg());
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

        // The three child views are told apart by id; taps on any other child do nothing.
        if(R.id.item_iv_reply==view.getId()){
            // The reply target is set only when hosted by DynamicDetailActivity; anywhere else the
            // tap is ignored.
            if(getActivity()!=null&&(getActivity() instanceof DynamicDetailActivity) ){
                ((DynamicDetailActivity)getActivity()).setEtinputComment(dataList.get(position));
            }
        }else if(R.id.item_iv_avatar==view.getId()){
            Utils.jumpUserPage(getActivity(),dataList.get(position).getUid());
        }else if(R.id.item_iv_zan==view.getId()){
            // position is final so the callback can reach the same row once the request returns.
            addNetworkTag(Api.addReplyLike(uId, uToken, dataList.get(position).getId(), new JsonCallback(){
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    super.onSuccess(result, call, response);
                    JsonRequestBase jsonRequestBase=JsonRequestBase.getJsonObj(result,JsonRequestBase.class);
                    if(StringUtils.toInt(jsonRequestBase.getCode())==1){
                        // After a successful call the local flag and count are flipped to match,
                        // e.g. is_like "1" with a count of 5 becomes "0" with 4, and the whole
                        // list is redrawn; on any other code nothing changes.
                        if(StringUtils.toInt(dataList.get(position).getIs_like())==1){
                            dataList.get(position).setIs_like("0");
                            dataList.get(position).decLikeCount(1);
                        }else{
                            dataList.get(position).setIs_like("1");
                            dataList.get(position).plusLikeCount(1);
                        }
                    baseQuickAdapter.notifyDataSetChanged();
                    }
                }
            }));
        }

    }
}

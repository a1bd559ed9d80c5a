/*
 * Shows one topic's page of posts: a header with the topic's image, description, counts and a
 * horizontal strip of hot posts, above a paged list of the topic's posts. initSet reads the
 * "topics" argument, builds the header, then sends two requests, one for the list and one for the
 * hot strip, and requestGetData repeats both on refresh. Filters and page live in fields, so every
 * later list request repeats the last query. Row clicks open the detail screen. Child clicks like,
 * delete, follow or open a user page, and each changes dataList and redraws only after the server
 * answers with code 1. EventBus messages reload the list or bump the gift count of the row touched
 * last.
 */
package com.lordelin.app.yangyangyingshi.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.activity.DynamicDetailActivity;
import com.lordelin.app.yangyangyingshi.adapter.DynamicAdapter;
import com.lordelin.app.yangyangyingshi.base.BaseListFragment;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;
import com.lordelin.app.yangyangyingshi.event.RefreshMessageEvent;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.model.DynamicListModel;
import com.lordelin.app.yangyangyingshi.model.JsonRequestDoGetDynamicList;
import com.lordelin.app.yangyangyingshi.model.Result;
import com.lordelin.app.yangyangyingshi.model.TopicsModel;
import com.lordelin.app.yangyangyingshi.utils.DialogHelp;
import com.lordelin.app.yangyangyingshi.utils.StringUtils;
import com.lordelin.app.yangyangyingshi.utils.Utils;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicsDynamicFragment extends BaseListFragment<DynamicListModel> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    private String topic_id;
    private String province;
    private String city;
    private String gender;
    private String follow;
    private RecyclerView rvTrendHot;


    private TopicsModel topicsModel;

    private List<DynamicListModel> dynamicListModels;
    private BaseQuickAdapter<DynamicListModel, BaseViewHolder> hotdynamicBaseQuickAdapter;

    /**
     * Returning true asks the base class to register this fragment for events, which onEvent below
     * depends on.
     */
    @Override
    protected boolean isRegEvent() {
        return true;
    }


    @Override
    protected void initDisplayData(View rootView) {

    }

    @Override
    protected void initSet(View rootView) {
        // The "topics" argument must be present. topicsModel has to be set before getHeader reads
        // it and before the requests send topic_id.
        topicsModel = getArguments().getParcelable("topics");
        topic_id = topicsModel.getId();
        // getHeader also creates rvTrendHot and hotdynamicBaseQuickAdapter, which the hot-list
        // callback writes into, so the header must be built before getHotBzoneList runs.
        baseQuickAdapter.addHeaderView(getHeader());
        // On first load the province, city, gender and follow filters are still unset, so only
        // topic_id and page narrow the query.
        getData();
        getHotBzoneList();
    }


    private View getHeader() {
        // Inflated with no parent because the list adapter attaches this view as its header.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.topics_detail_header, null);

        ImageView bgIv = view.findViewById(R.id.topics_bg_iv);
        ImageView imgIv = view.findViewById(R.id.topics_img_iv);

        TextView desTv = view.findViewById(R.id.topics_des_tv);
        TextView zoneCountTv = view.findViewById(R.id.topics_zonecount_tv);
        TextView peopleCountTv = view.findViewById(R.id.topics_peoplecount_tv);
        TextView showCountTv = view.findViewById(R.id.topics_showcount_tv);
        rvTrendHot = view.findViewById(R.id.rv_trend_hot);

        // The same topic image feeds both the blurred background and the small thumbnail.
        Utils.loadHttpImgBlue(getContext(), topicsModel.getImg(), bgIv, 1);
        Utils.loadHttpImg(getContext(), topicsModel.getImg(), imgIv);
        desTv.setText(topicsModel.getTopic_desc());
        zoneCountTv.setText(topicsModel.getZone_count());
        peopleCountTv.setText(topicsModel.getPeople_count());
        showCountTv.setText(topicsModel.getShow_count());


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // dynamicListModels is still unset here, so the strip starts empty until getHotBzoneList
        // swaps a list in with setNewData.
        hotdynamicBaseQuickAdapter = new BaseQuickAdapter<DynamicListModel, BaseViewHolder>(R.layout.hotdynamic_layout, dynamicListModels) {
            @Override
            protected void convert(BaseViewHolder helper, DynamicListModel item) {
                // An item without userInfo has no avatar to load.
                if (item.getUserInfo() != null) {
                    Utils.loadHttpImg(TopicsDynamicFragment.this.getContext(), item.getUserInfo().getAvatar(), helper.getView(R.id.hotdynamic_iv));
                }
            }
        };
        rvTrendHot.setLayoutManager(manager);
        rvTrendHot.setAdapter(hotdynamicBaseQuickAdapter);
        hotdynamicBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                // The position indexes dynamicListModels, the same list handed to the adapter, so
                // the tapped avatar and the opened post match.
                intent.putExtra("DYNAMIC_DATA",dynamicListModels.get(position));
                startActivity(intent);
            }
        });
        return view;
    }

    private DynamicAdapter dynamicAdapter;

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter shares the base class's dataList, so editing dataList and calling
        // notifyDataSetChanged redraws the rows. The field keeps the adapter for cleanup in
        // onDestroy.
        dynamicAdapter = new DynamicAdapter(getContext(), dataList);


        return dynamicAdapter;
    }

    @Override
    protected void requestGetData(boolean isShowDefaultLoadStatus) {
        // Refresh and load-more reload both the hot strip and the list. isShowDefaultLoadStatus is
        // not used.
        getData();
        getHotBzoneList();
    }

    private void getData() {
        // Passes the stored filters back in, so a refresh or the next page keeps the last filters
        // given to the public getData.
        getData(province, city, gender, follow, page);


    }


    /**
     * Stores page and filters in fields before sending, so later calls without arguments repeat
     * this query. The topic always comes from the fragment's arguments.
     */
    public void getData(String province, String city, String gender, String follow, int page) {
        this.page = page;
        this.province = province;
        this.city = city;
        this.gender = gender;
        this.follow = follow;
        addNetworkTag(Api.doRequestGetDynamicList(uId, uToken, page, province, city, gender, follow, topic_id, new JsonCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                super.onSuccess(json, call, response);
                JsonRequestDoGetDynamicList jsonRequestDoGetDynamicList = JsonRequestBase.getJsonObj(json, JsonRequestDoGetDynamicList.class);
                // The code arrives as a string; 1 means success.
                int code = StringUtils.toInt(jsonRequestDoGetDynamicList.getCode());
                if (code == 1) {
                    // Hands this page of rows to the base class's list handling, which uses the
                    // page field set above.
                    onLoadDataResult(jsonRequestDoGetDynamicList.getList());
                } else {
                    // On a failure code only the refresh spinner stops; dataList stays as it was.
                    mSwRefresh.setRefreshing(false);
                    ToastUtils.showLong(jsonRequestDoGetDynamicList.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
            }
        }, null));
    }


    private void getHotBzoneList() {
        addNetworkTag(Api.doGetHotBzoneList(uId, uToken, topic_id, new JsonCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                super.onSuccess(json, call, response);
                // The TypeReference keeps the generic type, so the list comes back as
                // DynamicListModel objects rather than plain JSON maps.
                Result<DynamicListModel> dynamicListModelResult = JSON.parseObject(json, new TypeReference<Result<DynamicListModel>>() {
                });
                if (dynamicListModelResult.getCode() == 1) {
                    // The field is replaced, not just the adapter data, because the strip's click
                    // handler reads from dynamicListModels.
                    dynamicListModels = dynamicListModelResult.getList();
                    hotdynamicBaseQuickAdapter.setNewData(dynamicListModels);
                    hotdynamicBaseQuickAdapter.notifyDataSetChanged();
                } else {
                    // 10001: login expired, no toast
                    if (dynamicListModelResult.getCode() != JsonCallback.CODE_LOGIN_EXPIRED) {
                        showToastMsg(getContext(), dynamicListModelResult.getMsg());
                    }
                }
            }
        }));

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Remembers the opened row so a later refresh_gift_count event can update it.
        currenPosition = position;
        Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_DATA", dataList.get(position));
        startActivity(intent);
    }

    private int currenPosition;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // This is recorded for every child click, not just the gift button, and for a row opened
        // by onItemClick. A later refresh_gift_count event bumps whichever row was touched last.
        currenPosition = position;
        if (view.getId() == R.id.item_iv_like_count) {//点赞 or 取消点赞
            addNetworkTag(Api.doRequestDynamicLike(uId, uToken, dataList.get(position).getId(), new JsonCallback() {
                @Override
                public void onSuccess(String json, Call call, Response response) {
                    super.onSuccess(json, call, response);
                    JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(json, JsonRequestBase.class);
                    int code = StringUtils.toInt(jsonRequestBase.getCode());
                    if (code == 1) {
                        // The flip follows the row's state at reply time: is_like "1" with 5 likes
                        // becomes "0" with 4, and is_like "0" with 5 likes becomes "1" with 6.
                        if (StringUtils.toInt(dataList.get(position).getIs_like()) == 1) {//点过这个赞 说明是取消点赞
                            dataList.get(position).setIs_like("0");
                            dataList.get(position).decLikeCount(1);
                        } else {
                            dataList.get(position).setIs_like("1");
                            dataList.get(position).plusLikeCount(1);
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                    }
                }
            }));
        } else if (view.getId() == R.id.item_del) {//删除
            // The delete request is sent only when the user confirms the dialog.
            DialogHelp.getConfirmDialog(getContext(), "确定要删除动态？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clickDelDynamic(position);
                }
            }).show();
        } else if (view.getId() == R.id.item_tv_gift_count) {//打赏
        } else if (view.getId() == R.id.item_iv_avatar) {
            Utils.jumpUserPage(getContext(), dataList.get(position).getUid());
        } else if (view.getId() == R.id.item_tv_follow) {//关注
            addNetworkTag(Api.doLoveTheUser(dataList.get(position).getUid(), uId, uToken, new JsonCallback() {
                @Override
                public void onSuccess(String json, Call call, Response response) {
                    super.onSuccess(json, call, response);
                    JsonRequestBase jsonObj = JsonRequestBase.getJsonObj(json, JsonRequestBase.class);
                    if (jsonObj.getCode() == 1) {
                        showToastMsg(getActivity(), getResources().getString(R.string.action_success));
                        // The tapped row's is_attention decides the direction. Every row by the
                        // same uid is then set to match, so if that user has three posts in the
                        // list, all three follow buttons flip together.
                        if (StringUtils.toInt(dataList.get(position).getIs_attention()) == 1) {
                            //之前关注的 说明是取消关注
                            for (DynamicListModel d: dataList) {
                                if (d.getUid().equals(dataList.get(position).getUid())){
                                    d.setIs_attention("0");
                                }
                            }

                        }else {
                            for (DynamicListModel d: dataList) {
                                if (d.getUid().equals(dataList.get(position).getUid())){
                                    d.setIs_attention("1");
                                }
                            }
                        }

                        baseQuickAdapter.notifyDataSetChanged();
                    }
                }
            }));
        } else if (view.getId() == R.id.item_ll_share) {//分享

        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessageEvent event) {
        // Reloads only the main list from page 1; the hot strip is left as it is.
        if (event.getMessage().equals("refresh_dynamic_list")) {
            page = 1;
            showLoading();
            getData();
        } else if (event.getMessage().equals("refresh_gift_count") && currenPosition < dataList.size()) {
            //更新打赏数据
            dataList.get(currenPosition).setGift_count(StringUtils.toInt(dataList.get(currenPosition).getGift_count()) + 1 + "");
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除动态
     */
    private void clickDelDynamic(final int position) {
        // The dialog is hidden in both the success and the error callback.
        showLoadingDialog("正在操作...");
        Api.doRequestDelDynamic(uId, uToken, dataList.get(position).getId(), new JsonCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                hideLoadingDialog();
                super.onSuccess(json, call, response);
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(json, JsonRequestBase.class);

                int code = StringUtils.toInt(jsonRequestBase.getCode());
                if (code == 1) {
                    // The row is removed by the position captured when the delete icon was tapped,
                    // then the whole list is redrawn.
                    dataList.remove(position);
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops and releases any video player the list started once the fragment is no longer
        // visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dynamicAdapter != null) {
            // Lets the adapter release what it holds when the fragment is destroyed.
            dynamicAdapter.ondestory();//释放一些数据了
        }

    }
}

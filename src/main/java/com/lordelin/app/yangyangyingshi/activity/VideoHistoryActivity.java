/*
 * Shows the signed-in member's watch history as a list. initView sets up the list footer, image
 * cache and refresh listeners, then fetches the history once, and pulling down the header fetches
 * it again. Each successful reply rebuilds historyList from the "data" array with Gson and
 * installs a new adapter, keeping the first visible position. Rows show the playback point and,
 * for types other than "1", an episode number. Tapping a row opens VideoDetailActivity with that
 * row's vid, and pulling up the footer only ends the refresh state.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.adapter.CommonAdapter;
import com.lordelin.app.yangyangyingshi.adapter.CommonViewHolder;
import com.lordelin.app.yangyangyingshi.model.VideoHistoryModel;
import com.lordelin.app.yangyangyingshi.utils.AppStatusManager;
import com.lordelin.app.yangyangyingshi.utils.ScreenUtils;
import com.lordelin.app.yangyangyingshi.utils.SharedPerferenceMember;
import com.lordelin.app.yangyangyingshi.utils.StringUtils;
import com.lordelin.app.yangyangyingshi.utils.XUtil;
import com.lordelin.app.yangyangyingshi.weight.PullToRefreshView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 历史记录
 */
public class VideoHistoryActivity extends ManitbookCityBaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @ViewInject(R.id.listview_history)
    ListView listview_history;
    @ViewInject(R.id.pullrefresh_activity_one_list)
    PullToRefreshView mPullToRefreshView;

    @ViewInject(R.id.img_app_title_back)
    ImageView img_app_title_back;  //关闭界面
    @ViewInject(R.id.txt_app_title_back)
    TextView txt_app_title_back;   //标题内容

    ArrayList<VideoHistoryModel> historyList;
    BitmapUtils bitmapUtils;
    View footview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_history);
        x.view().inject(this);
        initView();
    }

    int imgWidth = 0;

    private void initView() {
        // One third of the screen width minus 10 dp; e.g. a 1080 px wide screen at density 3 gives
        // (1080 - 30) / 3 = 350 px.
        imgWidth = (ScreenUtils.getScreenWidth(this) - dip2px(10))/3;
        historyList= new ArrayList<>();
        // With a null root, attachToRoot has no effect, so the inflated view stays detached until
        // setfootview adds it to the list.
        footview = LayoutInflater.from(this).inflate(R.layout.app_bootom, null, true);
        setfootview();
        bitmapUtils = new BitmapUtils(VideoHistoryActivity.this, "/sdcard/allangnovel/cache_img/");
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        img_app_title_back.setOnClickListener(this);
        txt_app_title_back.setText("历史记录");
        getMoreReponse();
    }

    //=========================================得到历史记录=========================================

    private void getMoreReponse() {
        String[] keys = new String[]{"uid"};
        // The member id stored in SharedPerferenceMember identifies whose history the server
        // returns.
        String[] values = new String[]{SharedPerferenceMember.getInstance(this).getMemberId()};
        org.xutils.http.RequestParams url = XUtil.getparams("http://sj.video-service.example/api/User.php?a=video_history", keys, values);
        x.http().post(url, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("errmsg");
                    String code = jsonObject.getString("errcode");
                    int visiblePosotion = 0;
                    // A reply counts as success only when errmsg is exactly "ok" and errcode is
                    // not "-1".
                    if (msg.equals("ok") && !code.equals("-1")) {
                        mPullToRefreshView.onHeaderRefreshComplete();
                        // A new list replaces the old one, so a refresh never appends duplicates;
                        // loadGridAdapter then builds a new adapter and click listener around it.
                        historyList = new ArrayList<>();
                        // The position is read before the new adapter resets the list, so the
                        // setSelection below can restore it.
                        visiblePosotion = listview_history.getFirstVisiblePosition();
                        GetArraylistFromJson(jsonObject, historyList,"data");
                        loadGridAdapter();
                    }
                    // On a non-success reply visiblePosotion stays 0, so the list is moved to the
                    // top.
                    listview_history.setSelection(visiblePosotion);
                    mPullToRefreshView.onFooterRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPullToRefreshView.onFooterRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mPullToRefreshView.onHeaderRefreshComplete();
                mPullToRefreshView.onFooterRefreshComplete();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Appends to the given list and returns that same list, and a null or empty key falls back to
     * "data". A JSONException partway through stops parsing but keeps the items already added.
     */
    public ArrayList<VideoHistoryModel> GetArraylistFromJson(JSONObject jsonObject, ArrayList<VideoHistoryModel> list, String  key) {
        Gson gson = new Gson();
        try {
            JSONArray jsonarrary;
            if (key != null && !key.equals("")) {
                jsonarrary = jsonObject.getJSONArray(key);
            } else {
                jsonarrary = jsonObject.getJSONArray("data");
            }
            for (int i = 0; i < jsonarrary.length(); i++) {
                VideoHistoryModel historyModel = new VideoHistoryModel();
                JSONObject itemObject = jsonarrary.getJSONObject(i);
                historyModel = gson.fromJson(itemObject.toString(), VideoHistoryModel.class);
                list.add(historyModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 加载列表数据
     */
    private void loadGridAdapter() {
        // The adapter closes over historyList as it stands now, so a later refresh must call this
        // method again to show new data.
        CommonAdapter historyAdapter = new CommonAdapter<VideoHistoryModel>(VideoHistoryActivity.this,R.layout.listitem_history,historyList) {
            @Override
            protected void fillItemData(CommonViewHolder holder, int position, VideoHistoryModel item) {
                //观看进度与集数
                int time_schedule = 0;
                int indexs = 0;
                try {
                    // time_schedule is in milliseconds and is divided by 1000 for secToTime, e.g.
                    // "125000" becomes 125 seconds. chapter_id is zero-based, so "0" shows as 第1集.
                    time_schedule = Integer.parseInt(item.getTime_schedule());
                    indexs = Integer.parseInt(item.getChapter_id());
                    indexs += 1;
                    holder.setTextForTextView(R.id.txt_time,"观看至 "+StringUtils.secToTime(time_schedule / 1000));
                } catch (NumberFormatException e) {
                    // If either number fails to parse, the time text is not set for this row, and
                    // indexs stays 0 when chapter_id or the value before it was not parsed.
                    e.printStackTrace();
                }
                // Type "1" shows only the name; every other type adds the episode number.
                if(item.getType().equals("1")){
                    holder.setTextForTextView(R.id.txt_grideitem_book,item.getD_name());
                }else {
                    holder.setTextForTextView(R.id.txt_grideitem_book,item.getD_name()+"   第"+indexs+"集");
                }
                holder.setGifImageForView(VideoHistoryActivity.this, R.id.img_grideitem_book,item.getD_picture());
            }
        };
        listview_history.setAdapter(historyAdapter);

        listview_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VideoHistoryActivity.this,VideoDetailActivity.class);
                // The footer was added as not selectable and no header is added, so position
                // indexes historyList directly.
                intent.putExtra("videoId",historyList.get(position).getVid());
                intent.putExtra("cateId","");
                startActivity(intent);
            }
        });
    }

    private int dip2px(float dpValue) {
        // Converts dp to pixels with the current display density; the cast truncates, e.g. 10 dp
        // at density 2.75 gives 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_app_title_back:
                finish();
                break;
        }
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Loading more only ends the footer refresh state, because each request already returns
        // the full history.
        mPullToRefreshView.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getMoreReponse();
    }

    private void setfootview() {
        // The pull-to-refresh footer is hidden and the inflated layout is added as a
        // non-selectable list footer instead.
        mPullToRefreshView.mFooterView.setVisibility(View.GONE);
        listview_history.addFooterView(footview, null, false);
    }
}

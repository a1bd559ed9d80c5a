/*
 * Shows a paged grid of videos for one type, loaded from a remote "more" endpoint. Pulling down
 * reloads from page one, and pulling up appends the next page. The intent supplies the type,
 * category, title and a direction flag, and the flag picks a three-column portrait grid or a
 * two-column landscape grid. The network callback, the footer logic and the click handlers share
 * the page counter p, the list videoList and the last response json. Each accepted response
 * appends to videoList, advances p and rebuilds the adapter, and the size of json's "video" array
 * later decides whether another page is requested.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.adapter.CommonAdapter;
import com.lordelin.app.yangyangyingshi.adapter.CommonViewHolder;
import com.lordelin.app.yangyangyingshi.model.BookModel;
import com.lordelin.app.yangyangyingshi.utils.AppStatusManager;
import com.lordelin.app.yangyangyingshi.utils.ScreenUtils;
import com.lordelin.app.yangyangyingshi.utils.XUtil;
import com.lordelin.app.yangyangyingshi.weight.PullToRefreshView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VideoMoreActivity extends ManitbookCityBaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @ViewInject(R.id.grid_fragment_bookstore_topsort)
    GridViewWithHeaderAndFooter grid_fragment_bookstore_topsort;
    @ViewInject(R.id.img_app_title_back)
    ImageView img_app_title_back;
    @ViewInject(R.id.txt_app_title_back)
    TextView txt_app_title_back;
    @ViewInject(R.id.pullrefresh_activity_one_list)
    PullToRefreshView mPullToRefreshView;

    private String typeId;
    private String cateId;
    /**
     * Next page to request, starting at 1. It advances only after an accepted response, and a
     * header refresh resets it to 1, which makes the next success replace the list instead of
     * appending.
     */
    private int p = 1;
    /**
     * Set to the page string of the last request that succeeded.
     */
    private String oldp = "0";
    /**
     * Backing list for both grid adapters; click positions index straight into it, so it must stay
     * in step with the adapter currently set.
     */
    ArrayList<BookModel> videoList;
    /**
     * Holds the "more" object of the last accepted response, or the whole response if it was
     * rejected; setfootview and onFooterRefresh read its "video" array.
     */
    JSONObject json;
    BitmapUtils bitmapUtils;
    String direction;//判断横向还是竖向
    View footview;
    /**
     * Image width in pixels for the three-column layout; crossImgWidth below is the two-column
     * equivalent.
     */
    int imgWidth = 0; //grideitem宽度
    int crossImgWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        AppStatusManager.getInstance().setAppStatus(1);
        // The status is set before the base onCreate runs, and initView must come after injection
        // because it uses the injected views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_grid);
        x.view().inject(this);
        initView();
    }

    private void initView() {
        // Three-column width is screen width less 10dp, split three ways; on a 1080px screen at
        // density 3 that is (1080 - 30) / 3 = 350px.
        int gridWidth = ScreenUtils.getScreenWidth(this) - dip2px(10);
        imgWidth = gridWidth / 3;
        // Two-column width removes only 3dp: (1080 - 9) / 2 = 535px at the same density.
        gridWidth = ScreenUtils.getScreenWidth(this) - dip2px(3);
        crossImgWidth = gridWidth / 2;
        typeId = getIntent().getStringExtra("type");
        cateId = getIntent().getStringExtra("cateId");
        String name = getIntent().getStringExtra("name");
        direction = getIntent().getStringExtra("direction");
        videoList = new ArrayList<>();
        footview = LayoutInflater.from(this).inflate(R.layout.app_bootom,null,true);
        bitmapUtils = new BitmapUtils(this, "/sdcard/allangnovel/cache_img/");
        // Added as a non-selectable footer so it takes no item clicks; setfootview decides whether
        // it shows.
        grid_fragment_bookstore_topsort.addFooterView(footview,null,false);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        img_app_title_back.setOnClickListener(this);
        txt_app_title_back.setText(name);
        // p is 1 here, so the success path also ends the header spinner and starts a fresh list.
        getMoreReponse(""+p);
    }


    /**
     * Posts the current p and typeId as form fields; oldPage is not sent and is only copied to
     * oldp on success.
     */
    private void getMoreReponse(final String oldPage) {
        String[] p_key = {"p", "type"};
        String[] p_value = {"" + p, typeId};
        x.http().post(XUtil.getparams("http://api.example/api/More.php?a=more_tv", p_key, p_value), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                oldp = oldPage;
                try {
                    // Captures the first visible row before the adapter is replaced so the scroll
                    // can be restored after appending; on a rejected response it stays 0 and the
                    // grid returns to the top.
                    int position = 0;
                    json = new JSONObject(result);
                    String errmsg = json.getString("errmsg");
                    String errcode = json.getString("errcode");
                    // A response is accepted only when errmsg is exactly "ok" and errcode is
                    // anything but "-1"; otherwise the list, p and footer are left as they were.
                    if (errmsg.equals("ok") && !errcode.equals("-1")) {
                        json = json.getJSONObject("more");

                        // Page 1 means a first load or header refresh, so earlier pages are
                        // dropped.
                        if (p == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete();
                            videoList = new ArrayList<>();
                        }
                        // p advances before the items are parsed, so the next pull asks for the
                        // following page even if this one yielded no items.
                        p++;
                        position = grid_fragment_bookstore_topsort.getFirstVisiblePosition();
                        GetArraylistFromJson(json, videoList, "video");
                        // Only the exact value "vertical" selects the three-column layout; any
                        // other value gets two columns.
                        if(direction.equals("vertical")){
                            // The adapter is recreated for every page rather than notified, which
                            // is why the saved position is restored below.
                            loadGridAdapter();
                        }else {
                            loadCrossGrid();
                        }
                        setfootview();
                    }

                    grid_fragment_bookstore_topsort.setSelection(position);
                    // The footer spinner is ended on every success path, accepted or not, and also
                    // after a parse error.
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
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Fewer than 12 items in the last page is taken as the end of the data: 7 items shows the
     * bottom footer, while 12 hides it.
     */
    private void setfootview() {
        try {
            if(json.getJSONArray("video").length() < 12){
                footview.setVisibility(View.VISIBLE);
            }else {
                footview.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Appends to and returns the same list it is given, and a null or empty key reads "data"
     * instead. JSON "iid" goes to id and JSON "id" goes to hrefs. A JSON error stops the loop but
     * keeps items already added, so a bad fifth entry leaves four appended.
     */
    public ArrayList<BookModel> GetArraylistFromJson(JSONObject json, ArrayList<BookModel> arrayList, String key) {
        try {
            JSONArray jsonArray = null;
            if (key == null || key.equals("")) {
                jsonArray = json.getJSONArray("data");
            } else {
                jsonArray = json.getJSONArray(key);
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                BookModel bookModel = new BookModel();
                JSONObject obj = jsonArray.getJSONObject(i);
                bookModel.id = obj.getString("iid");
                bookModel.img = obj.getString("img");
                bookModel.hrefs = obj.getString("id");
                bookModel.title = obj.getString("title");
                bookModel.info = obj.getString("info");
                arrayList.add(bookModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Portrait cells are imgWidth wide and 1.5 times as tall, for example 350 x 525 px.
     */
    private void loadGridAdapter() {
        CommonAdapter adapter = new CommonAdapter<BookModel>(this, R.layout.grideitem_listen_square, videoList) {
            @Override
            protected void fillItemData(CommonViewHolder pHolder, int pPosition, BookModel currentItemData) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, (int) (imgWidth * 1.5));

                pHolder.getForImageView(R.id.img_grideitem_book).setLayoutParams(layoutParams);
                pHolder.setTextForTextView(R.id.txt_grideitem_book, currentItemData.getTitle());
                pHolder.setTextForTextView(R.id.txt_desc, currentItemData.getInfo());
                pHolder.setGifImageForView(VideoMoreActivity.this, R.id.img_grideitem_book, currentItemData.getImg());
            }
        };
        grid_fragment_bookstore_topsort.setNumColumns(3);
        grid_fragment_bookstore_topsort.setAdapter(adapter);
        grid_fragment_bookstore_topsort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An hrefs containing "http" opens in AgentWebActivity with "&ishidden=true"
                // appended. Otherwise hrefs is passed as the video id to VideoDetailActivity,
                // together with the item's id as typeId and this screen's cateId.
                if (videoList.get(position).getHrefs().contains("http")) {
                    Intent intent = new Intent(VideoMoreActivity.this, AgentWebActivity.class);
                    intent.putExtra("url", videoList.get(position).getHrefs()+"&ishidden=true");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(VideoMoreActivity.this, VideoDetailActivity.class);
                    intent.putExtra("typeId", videoList.get(position).getId());
                    intent.putExtra("videoId", videoList.get(position).getHrefs());
                    intent.putExtra("cateId", cateId);
                    startActivity(intent);
                }
            }
        });

    }
    /**
     * Landscape cells use height = width / 1.8 truncated, for example 535 / 1.8 gives 297 px;
     * click routing matches the portrait grid.
     */
    private void loadCrossGrid() {
        CommonAdapter adapter = new CommonAdapter<BookModel>(this, R.layout.grideitem_listen_cross, videoList) {
            @Override
            protected void fillItemData(CommonViewHolder pHolder, int pPosition, BookModel currentItemData) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(crossImgWidth, (int) (crossImgWidth / 1.8));
                pHolder.getForImageView(R.id.img_grideitem_book).setLayoutParams(layoutParams);
                pHolder.setTextForTextView(R.id.txt_grideitem_book, currentItemData.getTitle());
                pHolder.setTextForTextView(R.id.txt_desc, currentItemData.getInfo());
                pHolder.setGifImageForView(VideoMoreActivity.this, R.id.img_grideitem_book, currentItemData.getImg());
            }
        };
        grid_fragment_bookstore_topsort.setNumColumns(2);

        grid_fragment_bookstore_topsort.setAdapter(adapter);
        grid_fragment_bookstore_topsort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (videoList.get(position).getHrefs().contains("http")) {
                    Intent intent = new Intent(VideoMoreActivity.this, AgentWebActivity.class);
                    intent.putExtra("url", videoList.get(position).getHrefs()+"&ishidden=true");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(VideoMoreActivity.this, VideoDetailActivity.class);
                    intent.putExtra("typeId", videoList.get(position).getId());
                    intent.putExtra("videoId", videoList.get(position).getHrefs());
                    intent.putExtra("cateId", cateId);
                    startActivity(intent);
                }
            }
        });
    }


    //dip转pix
    private int dip2px(float dpValue) {
        // Scales by display density and truncates; 10dp at density 3 gives 30px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        try {
            // Before any response json is null, so the request goes ahead. A short last page only
            // stops the spinner, and a response without a "video" array falls to the catch, which
            // also requests again.
            if(json != null && json.getJSONArray("video").length() < 12){
                mPullToRefreshView.onFooterRefreshComplete();
            }else {
                getMoreReponse(""+p);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getMoreReponse(""+p);
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting p makes the success handler replace videoList rather than append to it.
        p = 1;
        getMoreReponse(""+p);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the title back icon is registered with this listener; it closes the screen.
            case R.id.img_app_title_back:
                finish();
                break;
        }

    }
}

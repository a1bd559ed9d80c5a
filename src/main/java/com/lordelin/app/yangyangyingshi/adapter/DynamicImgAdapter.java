/*
 * Shows the thumbnails of one post as a grid. The number of thumbnail URLs decides both the item
 * count and the size of each cell. A tap opens DynamicDetailActivity with the whole model when the
 * adapter is used anywhere else. Inside that activity, a tap instead opens MNImageBrowser on the
 * original pictures, starting at the tapped index. The browser settings are read from the fields
 * below each time it opens.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.activity.DynamicDetailActivity;
import com.lordelin.app.yangyangyingshi.model.DynamicListModel;
import com.lordelin.app.yangyangyingshi.utils.GlideImageEngine;
import com.lordelin.app.yangyangyingshi.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DynamicImgAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Taken from the model once in the constructor and never reassigned; its size drives
     * getItemCount and the cell layout.
     */
    private final List<String> thumbnailPicUrls;
    private DynamicListModel dynamicListModel;
    //加载图片的框架
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;//动画
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;//指示器
    private ImageEngine imageEngine = new GlideImageEngine();//加载图片的引擎
    private int openAnim = R.anim.mn_browser_enter_anim;
    private int exitAnim = R.anim.mn_browser_exit_anim;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;//屏幕方向
    private boolean showCustomShadeView = false;//是否显示自定义遮罩层
    private boolean showCustomProgressView = false;//是否显示自定义进度条
    private boolean isFulScreenMode = false;//是否沉浸式显示
    /**
     * Cell side in pixels, recomputed in onCreateViewHolder.
     */
    private int imgWidth = 0; //图片大小

    public DynamicImgAdapter(Context context, DynamicListModel dynamicListModel) {
        this.context = context;
        this.dynamicListModel = dynamicListModel;
        thumbnailPicUrls = dynamicListModel.getThumbnailPicUrls();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dynamic_img, parent, false);
        //布局参数
        LinearLayout.LayoutParams params = null;
        // All cells of one adapter get the same size, because the list behind it is fixed. An
        // empty list falls into the else branch, but no holders are created for it.
        if (thumbnailPicUrls.size() == 1) {
            // Example on a 1080px screen at density 3, where 90dp is 270px. One image gives
            // 1080-270 = 810, so the cell is 648×648 (4/5 of 810). Two images give 810/2 = 405
            // each. Three or more subtract 95dp (285px): (1080-285)/3 = 265.
            imgWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(90);
            params = new LinearLayout.LayoutParams(imgWidth * 4 / 5, imgWidth * 4 / 5);
        } else if (thumbnailPicUrls.size() == 2) {
            imgWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(90)) / 2;
            params = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        } else {
            imgWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(95)) / 3;
            params = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        }
        // These margins are raw pixels, not dp.
        params.setMargins(5, 5, 5, 5);
        v.setLayoutParams(params);
        return new RecommendViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
        //设置名字 封面
        Utils.loadHttpImg(context, thumbnailPicUrls.get(position).trim(), recommendViewHolder.imageView);
        //是否是gif图片
        if (thumbnailPicUrls.get(position).contains(".gif")) {
            recommendViewHolder.is_gif.setVisibility(View.VISIBLE);
        } else {
            recommendViewHolder.is_gif.setVisibility(View.GONE);
        }
        //点击事件
        recommendViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context type picks the action: only the detail activity opens the full-size
                // browser.
                if (context instanceof DynamicDetailActivity) {
                    //开启imgShow
                    showImageView(dynamicListModel, position, recommendViewHolder);
                } else {
                    Intent intent = new Intent(context, DynamicDetailActivity.class);
                    // This putExtra overload requires the model to be Parcelable or Serializable;
                    // the detail activity reads it back under "DYNAMIC_DATA".
                    intent.putExtra("DYNAMIC_DATA", dynamicListModel);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return thumbnailPicUrls.size();
    }

    /**
     * 打开大图浏览，图片地址去掉"?"之后的参数
     */
    private void showImageView(DynamicListModel model, int position, RecommendViewHolder holder) {
        // The cast needs getOriginalPicUrls to return an ArrayList at runtime. The thumbnail
        // position indexes this list, so originals and thumbnails must share one order.
        final ArrayList<String> urlList = (ArrayList<String>) model.getOriginalPicUrls();
        ArrayList<String> newUrllist = new ArrayList<>();
        for (String url : urlList) {
            // Drops the query part, e.g. "a.jpg?w=200" becomes "a.jpg". A '?' at index 0 keeps the
            // URL whole.
            int index = url.indexOf("?");
            if (index > 0) {
                url = url.substring(0, index);
                newUrllist.add(url);
            } else {
                newUrllist.add(url);
            }
        }
        //自定义遮罩层布局
        View customShadeView = LayoutInflater.from(context).inflate(R.layout.layout_custom_view, null);
        ImageView closeView = customShadeView.findViewById(R.id.iv_close);
        final TextView tv_number_indicator = customShadeView.findViewById(R.id.tv_number_indicator);
        //点击监听
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.finishImageBrowser();
            }
        });
        //设置初始值
        tv_number_indicator.setText((position + 1) + "/" + urlList.size());
        //配置
        MNImageBrowser.with(context)
                //设置切换动画
                .setTransformType(transformType)
                //指示器样式
                .setIndicatorType(indicatorType)
                //开启/关闭指示器
                .setIndicatorHide(false)
                //自定义遮罩层
                .setCustomShadeView(showCustomShadeView ? customShadeView : null)
                //当前位置
                .setCurrentPosition(position)
                //加载数据源
                .setImageEngine(imageEngine)
                //图片URL数据源
                .setImageList(newUrllist)
                //设置屏幕旋转方向
                .setScreenOrientationType(screenOrientationType)
                //自定义ProgressView布局ID（点击单张图片后，没有加载网络图片，并显示进展的view）
                .setCustomProgressViewLayoutID(R.layout.progressbar_img)
                //页面切换监听
                .setOnPageChangeListener(new OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        if (tv_number_indicator != null) {
                            // Reads the size of the browser's own image list, which matches the
                            // cleaned list passed in.
                            tv_number_indicator.setText((position + 1) + "/" + MNImageBrowser.getImageList().size());
                        }
                    }

                })
                //全面屏模式
                .setFullScreenMode(isFulScreenMode)
                //打开动画
                .setActivityOpenAnime(openAnim)
                //退出动画
                .setActivityExitAnime(exitAnim)
                //开始显示
                .show(holder.imageView);
    }

    /**
     * Caches the image view and the GIF label so each bind avoids findViewById.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView is_gif;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_iv_img);
            is_gif = itemView.findViewById(R.id.is_gif);
        }
    }
}

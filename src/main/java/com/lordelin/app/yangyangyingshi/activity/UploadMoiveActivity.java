/*
 * Shows an upload-video screen (title "上传视频") with a loading view, then after eight seconds hides
 * the loading view and shows a long toast saying local videos could not be found and asking the
 * user to enable the permission.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ToastUtils;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.utils.Tools;
import com.lordelin.app.yangyangyingshi.weight.LoaddingView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_upload_moive)
public class UploadMoiveActivity extends BaseActivity {


    @ViewInject(R.id.loadding_view)
    LoaddingView loadding_view;
    @ViewInject(R.id.ll_upload_movie)
    ViewGroup mainVG;
    @ViewInject(R.id.toolbar)
    Toolbar mToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setToolBar(UploadMoiveActivity.this, mToolbar, "上传视频");
        loadding_view.setVisibility(View.VISIBLE);
        loadding_view.setloadding(UploadMoiveActivity.this, new LoaddingView.onRefreshOnclick() {
            @Override
            public void refreshclick() {
            }
        });
        // Posting on the layout's view runs the runnable on the main thread, where changing the
        // loading view's visibility and showing the toast are allowed; the 8000 ms delay is all
        // that decides when the loading state ends.
        mainVG.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadding_view.setVisibility(View.GONE);
                ToastUtils.showLong("寻找本地视频失败，请开启权限");
            }
        },8000);
    }
}

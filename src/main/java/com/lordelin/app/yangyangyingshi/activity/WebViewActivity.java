/*
 * Shows a web page through AgentWebActivity, with a title bar that can be hidden and a fixed title
 * text.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordelin.app.yangyangyingshi.R;

/**
 * 站内网页（如意见反馈），可带固定标题
 */
public class WebViewActivity extends AgentWebActivity {

    /**
     * Packs url, title and showTitle into the intent that onCreate reads back.
     */
    public static void openH5Activity(Activity activity, boolean showTitle, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("showTitle", showTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txt_app_title_back.setText(getIntent().getStringExtra("title"));
        // A missing showTitle extra defaults to true, so the bar is shown.
        findViewById(R.id.lin_app_title)
                .setVisibility(getIntent().getBooleanExtra("showTitle", true) ? View.VISIBLE : View.GONE);
    }
}

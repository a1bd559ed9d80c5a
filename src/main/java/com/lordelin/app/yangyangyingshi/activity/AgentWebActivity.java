/*
 * Opens the page named by the "url" extra in a WebView under its own title bar. The page title
 * replaces the bar text and a progress bar tracks loading. The back image closes the screen, and
 * the back key closes it once the page history is used up.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.fragment.AgentWebFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 网页浏览：打开 "url"
 */
public class AgentWebActivity extends ManitbookCityBaseActivity implements View.OnClickListener {

    @ViewInject(R.id.img_app_title_back)
    ImageView img_app_title_back;
    @ViewInject(R.id.txt_app_title_back)
    TextView txt_app_title_back;
    @ViewInject(R.id.webview_progressbar)
    ProgressBar webview_progressbar;
    @ViewInject(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must follow setContentView, because the annotated ids have no views to inject before the
        // layout is set.
        x.view().inject(this);
        img_app_title_back.setOnClickListener(this);

        AgentWebFragment.setUp(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webview_progressbar.setProgress(newProgress);
                // The bar is hidden only at 100. For example, 40 shows it at 40 percent, and 100
                // hides it until a later load reports a lower value.
                webview_progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                txt_app_title_back.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_app_title_back) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key walks the page history first and closes the screen only when there is
        // nothing left, while the title back image finishes at once.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

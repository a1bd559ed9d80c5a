/*
 * Fragment whose whole view is a WebView built in code. setUp configures it, and it loads the
 * address passed in the fragment's arguments.
 */
package com.lordelin.app.yangyangyingshi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * 网页页面：打开参数 "url_key" 的地址，页内链接仍在本页打开
 */
public class AgentWebFragment extends Fragment {

    protected WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is made each time the view is created, and subclasses reach it through the
        // protected field.
        webView = new WebView(getContext());
        setUp(webView);
        webView.loadUrl(getArguments().getString("url_key"));
        return webView;
    }

    /**
     * 开启 JavaScript，页内链接在本 WebView 打开（AgentWebActivity 也用）
     */
    public static void setUp(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in the same view and returning true keeps navigation inside this
                // WebView instead of an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
    }
}

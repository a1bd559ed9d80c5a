/*
 * Hosts a WebView that loads one of four fixed pages chosen by the "cateId" argument. setArguments
 * must run before onCreateView, because initWebData switches on cateId and a null string in a
 * switch throws NullPointerException. onCreateView injects the views through xUtils, then
 * configures the WebView. The progress bar tracks loading, hides at 100 and reappears whenever a
 * link is followed inside the view.
 */
package com.lordelin.app.yangyangyingshi.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.lordelin.app.yangyangyingshi.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WebFragment extends Fragment implements View.OnClickListener {

    /**
     * Both view fields stay null until x.view().inject runs in onCreateView.
     */
    @ViewInject(R.id.webview_progressbar)
    ProgressBar bar;
    @ViewInject(R.id.webview)
    WebView webView;
    String cateId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_webview, container, false);

        // Injection must come before initWebData, which uses both bar and webView.
        x.view().inject(this, view);

        initWebData();

        return view;
    }

    private void initWebData() {

        initHardwareAccelerate();

        WebSettings webSettings = webView.getSettings();
        // JavaScript is on but local file access is off, so pages can run scripts yet cannot read
        // file: URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setDisplayZoomControls(false);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new HelloWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                bar.setProgress(newProgress);
                // At 100 the bar hides and resets to 0, so the next load starts from empty.
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                    bar.setProgress(0);
                }
            }
        });

        // Any cateId other than "1" to "4" matches no case, and the WebView stays blank.
        switch (cateId) {
            case "1":
                webView.loadUrl("http://v.host.example/movie.php");
                break;
            case "2":
                webView.loadUrl("http://v.host.example/tv.php");
                break;
            case "3":
                webView.loadUrl("http://v.host.example/dongman.php");
                break;
            case "4":
                webView.loadUrl("http://v.host.example/zongyi.php");
                break;
        }
    }

    @Override
    public void setArguments(Bundle args) {
        // The bundle is kept as the arguments too, so a restored fragment gets it back; args must
        // not be null.
        super.setArguments(args);
        cateId = args.getString("cateId");
    }

    @Override
    public void onClick(View v) {
        //按钮
        if (v.getId() == R.id.img_app_title_back) {
            getActivity().finish();
        }
    }

    private void initData() {
    }

    /**
     * 设置硬件加速
     */
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string and is parsed here. Any exception, including a failed
            // parse, is swallowed, so the flag is simply not set.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    private class HelloWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loading the URL in this WebView and returning true keeps navigation inside the
            // fragment rather than handing it to another app.
            view.loadUrl(url);      //当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，返回true表示接管，false交给WebView处理。
            bar.setVisibility(View.VISIBLE);//只要重定向了 就将progressbar设置为可见的
            return true;
        }
    }
}

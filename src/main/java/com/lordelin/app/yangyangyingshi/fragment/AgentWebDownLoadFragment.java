/*
 * Web page fragment that adds a download listener to the WebView made by AgentWebFragment and
 * hands each download to the system DownloadManager.
 */
package com.lordelin.app.yangyangyingshi.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

/**
 * 网页页面，页面里的下载链接交给系统下载（存到下载目录）
 */
public class AgentWebDownLoadFragment extends AgentWebFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent creates webView in this call, so the listener can only be attached after it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saves to the public Downloads folder under a name guessed from the url, the
            // Content-Disposition header and the MIME type. The notification stays visible after
            // the download completes.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimetype));
            ((DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        });
        return view;
    }
}

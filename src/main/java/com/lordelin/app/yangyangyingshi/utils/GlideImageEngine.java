/*
 * Loads images with Glide for two image libraries through one class. The browser's overload hides
 * a progress view once the load ends. The picker's overloads all go through Utils.loadHttpImg, so
 * they share its placeholder, its error image and its handling of local paths.
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * 用 Glide 加载图片：大图浏览（加载完隐藏进度）和图片选择器 (PictureSelector)
 */
public class GlideImageEngine implements ImageEngine, com.luck.picture.lib.engine.ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView) {
        // The listener runs on both success and failure, so the progress view is hidden however
        // the request ends.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                hide(progressView);
                // Returning false lets Glide go on with its own failure handling, such as showing
                // an error image.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                hide(progressView);
                // Returning false lets Glide still put the drawable into the image view.
                return false;
            }
        }).into(imageView);
    }

    private static void hide(View progressView) {
        // Null is allowed for callers that pass no progress view.
        if (progressView != null) progressView.setVisibility(View.GONE);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Utils.loadHttpImg(context, url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Utils.loadHttpImg(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Utils.loadHttpImg(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Utils.loadHttpImg(context, url, imageView);
    }
}

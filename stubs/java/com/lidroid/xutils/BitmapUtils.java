package com.lidroid.xutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Stand-in for xUtils 2's BitmapUtils (not served): the loading is handed on to Glide, which
 * keeps its own cache.
 */
public class BitmapUtils {
    private int loadingImage;
    private int loadFailedImage;

    /**
     * diskCachePath is ignored, whereas xUtils keeps its disk cache there.
     */
    public BitmapUtils(Context context, String diskCachePath) {
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
        return this;
    }

    public <T extends View> void display(T container, String uri) {
        // Non-ImageView containers get nothing, unlike xUtils, which sets the picture as their
        // background.
        if (!(container instanceof ImageView)) return;
        RequestBuilder<?> request = Glide.with(container.getContext()).load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (loadingImage != 0) request = request.placeholder(loadingImage);
        if (loadFailedImage != 0) request = request.error(loadFailedImage);
        request.into((ImageView) container);
    }
}

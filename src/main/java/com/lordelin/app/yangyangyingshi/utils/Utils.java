/*
 * Glide loading with a shared placeholder, a blurred variant, opening a user's page and copying
 * text to the clipboard. The blur is a BitmapTransformation that Glide caches by its radius, so
 * its key, equals and hashCode methods must all agree on that field.
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.activity.MyApplication;
import com.lordelin.app.yangyangyingshi.activity.PersonHomePageAct;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Utils {

    /**
     * 加载网络图片或本地图片（以 / 开头的路径）
     */
    public static void loadHttpImg(Context context, String url, ImageView imageView) {
        Object model = url;
        // A leading slash marks a local file path, which is loaded as a File; anything else, null
        // included, goes to Glide unchanged.
        if (url != null && url.startsWith("/")) {
            model = new File(url);
        }
        Glide.with(context).load(model).placeholder(R.drawable.no_loading_cover)
                .error(R.drawable.no_loading_cover).into(imageView);
    }

    /**
     * 加载模糊图片（背景用），radius 越大越模糊
     */
    public static void loadHttpImgBlue(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new BlurTransformation(radius)).into(imageView);
    }

    /**
     * 打开用户主页，用户id放在 "str"
     */
    public static void jumpUserPage(Context context, String uid) {
        Intent intent = new Intent(context, PersonHomePageAct.class);
        intent.putExtra("str", uid);
        context.startActivity(intent);
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyText(String text) {
        // Uses the application instance, so callers need no context.
        ClipboardManager cm = (ClipboardManager) MyApplication.getInstances().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 缩小再放大得到模糊效果
     */
    private static class BlurTransformation extends BitmapTransformation {
        private final int radius;

        BlurTransformation(int radius) {
            // The radius is at least 1, which keeps the divisor below from being zero.
            this.radius = Math.max(1, radius);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // For radius 2 the scale is 16, so an 800 by 600 bitmap shrinks to 50 by 37 and is
            // scaled back up with filtering, which smooths away detail.
            int scale = 8 * radius;
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / scale),
                    Math.max(1, toTransform.getHeight() / scale), true);
            // The result takes the source bitmap's size, not outWidth and outHeight.
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The radius goes into the key so different blur strengths keep separate disk cache
            // entries.
            messageDigest.update(("blur" + radius).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hash by radius let Glide reuse memory cache entries for the same blur.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return 31 * radius + 7;
        }
    }
}

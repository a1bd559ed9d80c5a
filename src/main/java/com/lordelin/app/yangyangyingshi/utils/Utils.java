package com.lordelin.app.yangyangyingshi.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lordelin.app.yangyangyingshi.R;

import java.io.File;

public class Utils {

    /**
     * 加载网络图片或本地图片（以 / 开头的路径）
     */
    public static void loadHttpImg(Context context, String url, ImageView imageView) {
        Object model = url;
        if (url != null && url.startsWith("/")) {
            model = new File(url);
        }
        Glide.with(context).load(model).placeholder(R.drawable.no_loading_cover)
                .error(R.drawable.no_loading_cover).into(imageView);
    }
}

/*
 * Decodes a local file into a Bitmap at its full size, with no sampling.
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtil {

    /**
     * 读取本地图片，读不了时为 null
     */
    public static Bitmap getBitmapByPath(String path) {
        return BitmapFactory.decodeFile(path);
    }
}

package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Stand-in for MNImageBrowser's ImageEngine (not served): loads one picture of the browser. */
public interface ImageEngine {
    /** progressView is shown while loading (may be null); hide it when done. */
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}

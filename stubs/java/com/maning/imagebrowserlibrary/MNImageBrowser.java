package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Stand-in for MNImageBrowser (not served): pictures full screen, one page each, swiped sideways,
 * with a "n/N" indicator; a tap on a picture closes it.
 */
public class MNImageBrowser {
    static MNImageBrowser current;
    static WeakReference<Activity> shown;

    private final Context context;
    ArrayList<String> imageList = new ArrayList<>();
    int position;
    ImageEngine imageEngine;
    boolean indicatorHide;
    View customShadeView;
    int progressLayoutId;
    OnPageChangeListener onPageChangeListener;
    boolean fullScreenMode;
    int openAnim;
    int exitAnim;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    /**
     * This setter and the next two ignore their argument, whereas the library applies the
     * transform, the indicator style and the screen orientation.
     */
    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType type) {
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType type) {
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean hide) {
        indicatorHide = hide;
        return this;
    }

    public MNImageBrowser setCustomShadeView(View view) {
        customShadeView = view;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int position) {
        this.position = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> list) {
        imageList = list;
        return this;
    }

    public MNImageBrowser setCustomProgressViewLayoutID(int layoutId) {
        progressLayoutId = layoutId;
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreen) {
        fullScreenMode = fullScreen;
        return this;
    }

    public MNImageBrowser setActivityOpenAnime(int anim) {
        openAnim = anim;
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int anim) {
        exitAnim = anim;
        return this;
    }

    /** Opens the browser; view is the tapped thumbnail. */
    public void show(View view) {
        current = this;
        context.startActivity(new Intent(context, MNImageBrowserActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(openAnim, 0);
        }
    }

    public static void finishImageBrowser() {
        Activity activity = shown == null ? null : shown.get();
        if (activity != null) activity.finish();
    }

    public static ArrayList<String> getImageList() {
        return current == null ? new ArrayList<String>() : current.imageList;
    }
}

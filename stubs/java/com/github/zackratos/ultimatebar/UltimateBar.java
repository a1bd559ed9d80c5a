package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Stand-in for UltimateBar (not served): colours the status bar, and the navigation bar when asked. */
public class UltimateBar {

    public static final Companion Companion = new Companion();

    public static class Companion {
        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static class Builder {
        private final Activity activity;
        private boolean statusDark;
        private Drawable statusDrawable;
        private boolean applyNavigation;
        private boolean navigationDark;
        private Drawable navigationDrawable;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** true: dark icons on a light bar */
        public Builder statusDark(boolean dark) {
            statusDark = dark;
            return this;
        }

        public Builder statusDrawable(Drawable drawable) {
            statusDrawable = drawable;
            return this;
        }

        /** false leaves the navigation bar as it is */
        public Builder applyNavigation(boolean apply) {
            applyNavigation = apply;
            return this;
        }

        public Builder navigationDark(boolean dark) {
            navigationDark = dark;
            return this;
        }

        public Builder navigationDrawable(Drawable drawable) {
            navigationDrawable = drawable;
            return this;
        }

        public UltimateBar create() {
            return new UltimateBar(this);
        }
    }

    private final Builder b;

    private UltimateBar(Builder b) {
        this.b = b;
    }

    /** Paints the bars with the colour of their drawables. */
    public void drawableBar() {
        Window window = b.activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(colorOf(b.statusDrawable));
        View decor = window.getDecorView();
        int flags = light(decor.getSystemUiVisibility(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, b.statusDark);
        if (b.applyNavigation) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setNavigationBarColor(colorOf(b.navigationDrawable));
            flags = light(flags, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, b.navigationDark);
        }
        decor.setSystemUiVisibility(flags);
    }

    private static int light(int flags, int flag, boolean on) {
        return on ? flags | flag : flags & ~flag;
    }

    /**
     * Only a ColorDrawable's colour is used, so any other drawable, such as a gradient, leaves the
     * bar transparent. UltimateBar draws the drawable itself behind the bar.
     */
    private static int colorOf(Drawable d) {
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : Color.TRANSPARENT;
    }
}

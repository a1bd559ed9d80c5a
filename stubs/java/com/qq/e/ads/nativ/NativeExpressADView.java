package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Plain stand-in for a GDT express ad view (never delivered). */
public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Empty here; GDT renders the ad.
     */
    public void render() {
    }

    public void destroy() {
    }
}

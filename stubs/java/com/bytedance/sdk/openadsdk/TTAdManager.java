package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;

/** Plain stand-in for Pangle's ad manager: every ad request is answered with no ad. */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        // Every load answers at once, on the calling thread, with an empty list, and onError is
        // never called. Pangle's loader asks its servers and answers later.
        return new TTAdNative() {
            @Override
            public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                listener.onNativeExpressAdLoad(Collections.<TTNativeExpressAd>emptyList());
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                listener.onNativeExpressAdLoad(Collections.<TTNativeExpressAd>emptyList());
            }

            @Override
            public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
                listener.onFeedAdLoad(Collections.<TTFeedAd>emptyList());
            }
        };
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}

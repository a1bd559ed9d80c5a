package com.bytedance.sdk.openadsdk;

import java.util.List;

/** Plain stand-in for Pangle's ad loader. */
public interface TTAdNative {

    /**
     * Only these three loaders are declared. Pangle's TTAdNative has more, such as splash and
     * reward video.
     */
    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}

package com.bytedance.sdk.openadsdk;

/** Plain stand-in for a Pangle feed ad (never delivered). */
public interface TTFeedAd extends TTNativeAd {
}

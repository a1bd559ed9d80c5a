package com.bytedance.sdk.openadsdk;

/** Plain stand-in for a Pangle ad image. */
public interface TTImage {
    boolean isValid();

    String getImageUrl();
}

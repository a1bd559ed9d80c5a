package com.bytedance.sdk.openadsdk;

/**
 * Plain stand-in for the Pangle ad SDK (not served, an ad service): it delivers no ad, so the
 * app's no-ad paths run.
 */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}

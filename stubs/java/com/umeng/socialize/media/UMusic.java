package com.umeng.socialize.media;

/** Plain stand-in for Umeng share's music item (played from url, opening targetUrl). */
public class UMusic extends BaseMediaObject {
    private String targetUrl;

    public UMusic(String url) {
        super(url);
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}

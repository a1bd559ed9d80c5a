package com.umeng.socialize.media;

/** Plain stand-in for Umeng share's web link. */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}

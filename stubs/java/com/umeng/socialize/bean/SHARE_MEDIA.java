package com.umeng.socialize.bean;

/** Plain stand-in for Umeng share's platforms. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}

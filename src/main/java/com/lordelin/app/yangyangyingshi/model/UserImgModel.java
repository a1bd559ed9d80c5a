/*
 * One photo slot in a profile editor list. isLocal can be set but has no getter, so getter-based
 * JSON output leaves it out.
 */
package com.lordelin.app.yangyangyingshi.model;

/**
 * 用户私照：id 为 0 是加号，-1 是还没上传的本地图片
 */
public class UserImgModel {
    private String id;
    private String img;
    private int isLocal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }
}

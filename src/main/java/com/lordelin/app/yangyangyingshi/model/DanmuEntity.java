/*
 * Danmaku item built on the xdanmuku library's Model base. It holds the sender's image, name,
 * content and time, plus an optional GiftDanMuModel, and only stores these values through getters
 * and setters.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.orzangleli.xdanmuku.Model;

/**
 * 一条弹幕：type 0 普通消息，1 礼物
 */
public class DanmuEntity extends Model {
    private String img;
    private String name;
    private String content;
    private String time;
    /**
     * Null unless setGiftDanMuModel is called.
     */
    private GiftDanMuModel giftDanMuModel;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public GiftDanMuModel getGiftDanMuModel() {
        return giftDanMuModel;
    }

    public void setGiftDanMuModel(GiftDanMuModel giftDanMuModel) {
        this.giftDanMuModel = giftDanMuModel;
    }
}

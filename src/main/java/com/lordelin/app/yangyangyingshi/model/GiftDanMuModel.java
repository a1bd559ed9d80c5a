/*
 * A plain holder with getters and setters only. It does no parsing or checking, so every field
 * stays null until set, and code that shows the message must handle a missing name or image. It is
 * neither Parcelable nor Serializable.
 */
package com.lordelin.app.yangyangyingshi.model;

/**
 * 礼物弹幕：谁送给谁什么礼物
 */
public class GiftDanMuModel {
    private String gift_img;
    private String send_name;
    private String receive_name;
    private String gift_name;

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getSend_name() {
        return send_name;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }
}

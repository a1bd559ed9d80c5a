/*
 * The response shape for another user's home page: identity, follow state, photo strips, feed
 * preview and counts, with a getter and setter for every field. Counts such as bzone_count,
 * pictures_count and video_count are taken from the response as they are, not computed from list
 * sizes, so they may not match the lengths of bzone or pictures. The types are mixed: some flags
 * are strings and others are ints, so each must be compared in its own type.
 */
package com.lordelin.app.yangyangyingshi.model;

import java.util.List;

/**
 * 他人主页的资料：照片、朋友圈、关注状态等
 */
public class TargetUserData {
    private String id;
    private String user_nickname;
    private String avatar;
    private String address;
    /**
     * A primitive, so it stays 0 when the key is missing.
     */
    private int sex;
    private String level;
    /**
     * Both follow fields are strings, so callers compare or parse them as text.
     */
    private String attention;
    private String attention_fans;
    private List<ImgBean> img;
    /**
     * Typed as Object, so the parser keeps whatever structure it finds. Callers must check the
     * runtime type before casting.
     */
    private Object gift;
    private int gift_count;
    /**
     * Typed as Object for the same reason as gift, with the same need to check the type before
     * casting.
     */
    private Object guardian_user_list;
    private int bzone_count;
    private List<BzoneBean> bzone;
    private int pictures_count;
    private int video_count;
    private List<PicturesBean> pictures;
    /**
     * A string, unlike the int flags that follow it, so comparing it against an int constant will
     * not work.
     */
    private String is_visible_bottom_btn;
    /**
     * These int flags read 0 when the key is missing, which looks the same as an explicit 0.
     */
    private int isViolation;
    private int is_black;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getAttention_fans() {
        return attention_fans;
    }

    public void setAttention_fans(String attention_fans) {
        this.attention_fans = attention_fans;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    public Object getGift() {
        return gift;
    }

    public void setGift(Object gift) {
        this.gift = gift;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public Object getGuardian_user_list() {
        return guardian_user_list;
    }

    public void setGuardian_user_list(Object guardian_user_list) {
        this.guardian_user_list = guardian_user_list;
    }

    public int getBzone_count() {
        return bzone_count;
    }

    public void setBzone_count(int bzone_count) {
        this.bzone_count = bzone_count;
    }

    public List<BzoneBean> getBzone() {
        return bzone;
    }

    public void setBzone(List<BzoneBean> bzone) {
        this.bzone = bzone;
    }

    public int getPictures_count() {
        return pictures_count;
    }

    public void setPictures_count(int pictures_count) {
        this.pictures_count = pictures_count;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public String getIs_visible_bottom_btn() {
        return is_visible_bottom_btn;
    }

    public void setIs_visible_bottom_btn(String is_visible_bottom_btn) {
        this.is_visible_bottom_btn = is_visible_bottom_btn;
    }

    public int getIsViolation() {
        return isViolation;
    }

    public void setIsViolation(int isViolation) {
        this.isViolation = isViolation;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    /**
     * ImgBean and BzoneBean have the same single img field but are separate types, so a list of
     * one cannot be passed where the other is expected.
     */
    public static class ImgBean {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public static class BzoneBean {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * 照片墙：type 1 为视频
     */
    public static class PicturesBean {
        private String img;
        /**
         * Reads 0 when the key is missing.
         */
        private int type;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

/*
 * Editable profile data as returned for the edit screen, with a getter and setter on every field.
 * toString turns the whole object into a JSON string through fastjson, which reads it through the
 * public getters, so any field added with a getter also appears in that output. info_status is
 * text while is_avatar is an int, so each check must use the matching type.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 可编辑的用户资料。is_avatar 为 0 才能改头像，info_status 为 0 表示资料审核中
 */
public class UserData {
    private String avatar;
    private String user_nickname;
    private String sign;
    private String birth;
    private String work;
    /**
     * Both lists have no initializer and stay null when the response omits them.
     */
    private List<ChatAbilityModle> chat_ability;
    private List<UserImgModel> img;
    private String info_status;
    /**
     * A primitive, so it reads 0 when the key is missing, which looks the same as an explicit 0.
     */
    private int is_avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public List<ChatAbilityModle> getChat_ability() {
        return chat_ability;
    }

    public void setChat_ability(List<ChatAbilityModle> chat_ability) {
        this.chat_ability = chat_ability;
    }

    public List<UserImgModel> getImg() {
        return img;
    }

    public void setImg(List<UserImgModel> img) {
        this.img = img;
    }

    public String getInfo_status() {
        return info_status;
    }

    public void setInfo_status(String info_status) {
        this.info_status = info_status;
    }

    public int getIs_avatar() {
        return is_avatar;
    }

    public void setIs_avatar(int is_avatar) {
        this.is_avatar = is_avatar;
    }

    @Override
    public String toString() {
        // By default, fastjson leaves null fields out of this output.
        return JSON.toJSONString(this);
    }
}

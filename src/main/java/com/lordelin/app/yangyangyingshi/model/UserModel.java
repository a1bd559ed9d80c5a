/*
 * Holds a user's id, name, avatar, age and sex, and travels inside DynamicListModel as its
 * userInfo. writeToParcel and the Parcel constructor must keep the same field order and the same
 * kind of call. age is written as a string and sex as an int, so changing either side alone would
 * misread every field after it.
 */
package com.lordelin.app.yangyangyingshi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 动态作者 / 点赞的人：sex 1 为男
 */
public class UserModel implements Parcelable {
    private String id;
    private String user_nickname;
    private String avatar;
    private String age;
    /**
     * A primitive, so a user built with the empty constructor has sex 0.
     */
    private int sex;

    /**
     * Lets reflective parsers create the object and leaves every field unset. The protected Parcel
     * constructor is the one that CREATOR calls.
     */
    public UserModel() {
    }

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_nickname);
        dest.writeString(avatar);
        dest.writeString(age);
        dest.writeInt(sex);
    }

    protected UserModel(Parcel in) {
        id = in.readString();
        user_nickname = in.readString();
        avatar = in.readString();
        age = in.readString();
        sex = in.readInt();
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
}

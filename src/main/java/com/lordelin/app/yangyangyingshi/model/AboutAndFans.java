/*
 * UserModel subclass with no fields of its own. Its Parcelable CREATOR rebuilds the object through
 * UserModel's parcel constructor, so it is unparcelled as AboutAndFans.
 */
package com.lordelin.app.yangyangyingshi.model;

import android.os.Parcel;

/**
 * 关注 / 粉丝列表里的用户（id、昵称、头像、年龄、性别同 UserModel）；@ 用户时放进 Bundle 的 "user"
 */
public class AboutAndFans extends UserModel {

    public AboutAndFans() {
    }

    protected AboutAndFans(Parcel in) {
        super(in);
    }

    public static final Creator<AboutAndFans> CREATOR = new Creator<AboutAndFans>() {
        @Override
        public AboutAndFans createFromParcel(Parcel source) {
            return new AboutAndFans(source);
        }

        @Override
        public AboutAndFans[] newArray(int size) {
            return new AboutAndFans[size];
        }
    };
}

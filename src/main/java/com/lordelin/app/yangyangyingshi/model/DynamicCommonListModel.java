/*
 * Holds one comment on a post and carries it between screens through Android's Parcel. The like
 * counter is kept as text, so plusLikeCount and decLikeCount convert it with StringUtils.toInt,
 * change the number and turn it back into a string. writeToParcel and the Parcel constructor must
 * list the fields in the same order, because a Parcel stores no field names. The parent is nested
 * through writeParcelable, so a reply chain is written recursively and rebuilt through CREATOR.
 */
package com.lordelin.app.yangyangyingshi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordelin.app.yangyangyingshi.utils.StringUtils;

/**
 * 动态的一条评论；parent 是被回复的那条评论（顶层评论为 null）
 */
public class DynamicCommonListModel implements Parcelable {
    private String id;
    private String uid;
    private String user_nickname;
    private String avatar;
    private String body;
    private String addtime;
    private String like_count;
    private String is_like;
    /**
     * The comment being replied to. It is written as a nested Parcelable, so every ancestor in a
     * reply chain is serialized in full inside its child.
     */
    private DynamicCommonListModel parent;

    public DynamicCommonListModel() {
    }

    public void plusLikeCount(int n) {
        // Example: a like_count of "4" with n = 1 becomes "5".
        like_count = String.valueOf(StringUtils.toInt(like_count) + n);
    }

    public void decLikeCount(int n) {
        // Math.max keeps the count from going below zero: "1" minus 3 gives "0", not "-2".
        like_count = String.valueOf(Math.max(0, StringUtils.toInt(like_count) - n));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public DynamicCommonListModel getParent() {
        return parent;
    }

    public void setParent(DynamicCommonListModel parent) {
        this.parent = parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(user_nickname);
        dest.writeString(avatar);
        dest.writeString(body);
        dest.writeString(addtime);
        dest.writeString(like_count);
        dest.writeString(is_like);
        // Written last, so the constructor reads it last. The class loader passed there lets
        // readParcelable find this class by the name that writeParcelable stored. A null parent is
        // written as a null marker and comes back as null.
        dest.writeParcelable(parent, flags);
    }

    protected DynamicCommonListModel(Parcel in) {
        id = in.readString();
        uid = in.readString();
        user_nickname = in.readString();
        avatar = in.readString();
        body = in.readString();
        addtime = in.readString();
        like_count = in.readString();
        is_like = in.readString();
        parent = in.readParcelable(DynamicCommonListModel.class.getClassLoader());
    }

    public static final Creator<DynamicCommonListModel> CREATOR = new Creator<DynamicCommonListModel>() {
        @Override
        public DynamicCommonListModel createFromParcel(Parcel source) {
            return new DynamicCommonListModel(source);
        }

        @Override
        public DynamicCommonListModel[] newArray(int size) {
            return new DynamicCommonListModel[size];
        }
    };
}

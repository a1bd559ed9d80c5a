/*
 * Holds one feed post with its author, topic, mentioned users, pictures and reply comments, and
 * carries it between screens as a Parcelable. writeToParcel and the protected Parcel constructor
 * must keep exactly the same field order and the same kind of call for each field (string, int,
 * long, string list, typed list, nested Parcelable). A new field has to be added at the same
 * position in both. Nested types handle themselves: UserModel and TopicsModel go through
 * writeParcelable, and AtuserBean and DynamicCommonListModel go through their own CREATORs.
 */
package com.lordelin.app.yangyangyingshi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordelin.app.yangyangyingshi.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条动态（朋友圈），页面之间以 Parcelable 传递；计数都是字符串
 */
public class DynamicListModel implements Parcelable {
    private String id;
    private String uid;
    private String msg_content;
    private String publish_time;
    private String city;
    /**
     * Kept as an int and written with writeInt, unlike the string fields around it, so it must be
     * read back with readInt at the same position.
     */
    private int status;
    private String is_attention;
    private String is_like;
    private String like_count;
    private String comment_count;
    private String gift_count;
    private String show_count;
    private String share_count;
    private String video_url;
    /**
     * Written with writeLong. Changing it to writeInt on one side only would shift every field
     * read after it.
     */
    private long video_time;
    private String cover_url;
    /**
     * The lists start empty, so a freshly built object never has null lists. After unparceling
     * they hold whatever was written, and a list set to null through a setter comes back as null.
     */
    private List<String> thumbnailPicUrls = new ArrayList<>();
    private List<String> originalPicUrls = new ArrayList<>();
    private TopicsModel topic;
    /**
     * Has no initializer, so it is null until set. writeTypedList and createTypedArrayList carry a
     * null list through as null.
     */
    private List<AtuserBean> atuser;
    private UserModel userInfo;
    private List<DynamicCommonListModel> reply = new ArrayList<>();

    public DynamicListModel() {
    }

    public void plusLikeCount(int n) {
        // Example: a like_count of "4" with n = 2 becomes "6".
        like_count = String.valueOf(StringUtils.toInt(like_count) + n);
    }

    public void decLikeCount(int n) {
        // Clamped at zero: "2" minus 5 gives "0".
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

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    public String getShow_count() {
        return show_count;
    }

    public void setShow_count(String show_count) {
        this.show_count = show_count;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public long getVideo_time() {
        return video_time;
    }

    public void setVideo_time(long video_time) {
        this.video_time = video_time;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public List<String> getThumbnailPicUrls() {
        return thumbnailPicUrls;
    }

    public void setThumbnailPicUrls(List<String> thumbnailPicUrls) {
        this.thumbnailPicUrls = thumbnailPicUrls;
    }

    public List<String> getOriginalPicUrls() {
        return originalPicUrls;
    }

    public void setOriginalPicUrls(List<String> originalPicUrls) {
        this.originalPicUrls = originalPicUrls;
    }

    public TopicsModel getTopic() {
        return topic;
    }

    public void setTopic(TopicsModel topic) {
        this.topic = topic;
    }

    public List<AtuserBean> getAtuser() {
        return atuser;
    }

    public void setAtuser(List<AtuserBean> atuser) {
        this.atuser = atuser;
    }

    public UserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserModel userInfo) {
        this.userInfo = userInfo;
    }

    public List<DynamicCommonListModel> getReply() {
        return reply;
    }

    public void setReply(List<DynamicCommonListModel> reply) {
        this.reply = reply;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(msg_content);
        dest.writeString(publish_time);
        dest.writeString(city);
        dest.writeInt(status);
        dest.writeString(is_attention);
        dest.writeString(is_like);
        dest.writeString(like_count);
        dest.writeString(comment_count);
        dest.writeString(gift_count);
        dest.writeString(show_count);
        dest.writeString(share_count);
        dest.writeString(video_url);
        dest.writeLong(video_time);
        dest.writeString(cover_url);
        // A string list is written with its length first, and createStringArrayList builds a new
        // ArrayList from it on the reading side.
        dest.writeStringList(thumbnailPicUrls);
        dest.writeStringList(originalPicUrls);
        dest.writeParcelable(topic, flags);
        // A typed list stores each element's own writeToParcel data without its class name, so the
        // reader must name the matching CREATOR, here AtuserBean.CREATOR.
        dest.writeTypedList(atuser);
        dest.writeParcelable(userInfo, flags);
        // Each reply is written with its own parent chain nested inside it, and is read back
        // through DynamicCommonListModel.CREATOR.
        dest.writeTypedList(reply);
    }

    protected DynamicListModel(Parcel in) {
        id = in.readString();
        uid = in.readString();
        msg_content = in.readString();
        publish_time = in.readString();
        city = in.readString();
        status = in.readInt();
        is_attention = in.readString();
        is_like = in.readString();
        like_count = in.readString();
        comment_count = in.readString();
        gift_count = in.readString();
        show_count = in.readString();
        share_count = in.readString();
        video_url = in.readString();
        video_time = in.readLong();
        cover_url = in.readString();
        thumbnailPicUrls = in.createStringArrayList();
        originalPicUrls = in.createStringArrayList();
        // The class loader lets readParcelable find TopicsModel by the class name stored when it
        // was written.
        topic = in.readParcelable(TopicsModel.class.getClassLoader());
        atuser = in.createTypedArrayList(AtuserBean.CREATOR);
        userInfo = in.readParcelable(UserModel.class.getClassLoader());
        reply = in.createTypedArrayList(DynamicCommonListModel.CREATOR);
    }

    public static final Creator<DynamicListModel> CREATOR = new Creator<DynamicListModel>() {
        @Override
        public DynamicListModel createFromParcel(Parcel source) {
            return new DynamicListModel(source);
        }

        @Override
        public DynamicListModel[] newArray(int size) {
            return new DynamicListModel[size];
        }
    };

    /**
     * 动态里 @ 的用户：range 是在显示文字中的起止位置
     */
    public static class AtuserBean implements Parcelable {
        private String userId;
        /**
         * RangeBean is not Parcelable, so AtuserBean writes the range as its two ints and uses -1
         * to mark a missing range.
         */
        private RangeBean range;

        public AtuserBean() {
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public RangeBean getRange() {
            return range;
        }

        public void setRange(RangeBean range) {
            this.range = range;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            // A null range writes -1 for both start and end. A range of {3, 8} writes 3 and then
            // 8.
            dest.writeInt(range == null ? -1 : range.start);
            dest.writeInt(range == null ? -1 : range.end);
        }

        protected AtuserBean(Parcel in) {
            userId = in.readString();
            int start = in.readInt();
            int end = in.readInt();
            // Only a non-negative start rebuilds the range. A null range therefore comes back as
            // null, and so does a range whose start was negative.
            if (start >= 0) {
                range = new RangeBean();
                // These assignments reach RangeBean's private fields directly, which is allowed
                // because both classes are nested in DynamicListModel.
                range.start = start;
                range.end = end;
            }
        }

        public static final Creator<AtuserBean> CREATOR = new Creator<AtuserBean>() {
            @Override
            public AtuserBean createFromParcel(Parcel source) {
                return new AtuserBean(source);
            }

            @Override
            public AtuserBean[] newArray(int size) {
                return new AtuserBean[size];
            }
        };
    }

    /**
     * A plain start and end pair with no Parcel support of its own; it crosses a Parcel only
     * through AtuserBean's encoding. Nothing here checks that end is at or after start.
     */
    public static class RangeBean {
        private int start;
        private int end;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }
}

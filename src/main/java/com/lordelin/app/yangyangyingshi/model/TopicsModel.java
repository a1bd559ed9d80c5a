/*
 * Topic record of nine strings that can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR is what the framework calls to rebuild single instances and arrays.
 * The no-argument constructor leaves every field null so it can be filled through the setters.
 */
package com.lordelin.app.yangyangyingshi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicsModel implements Parcelable {
    private String id;
    private String topic_title;
    private String topic_desc;
    private String img;
    private String create_time;
    private String recomm;
    private String zone_count;
    private String people_count;
    private String show_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public String getTopic_desc() {
        return topic_desc;
    }

    public void setTopic_desc(String topic_desc) {
        this.topic_desc = topic_desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRecomm() {
        return recomm;
    }

    public void setRecomm(String recomm) {
        this.recomm = recomm;
    }

    public String getZone_count() {
        return zone_count;
    }

    public void setZone_count(String zone_count) {
        this.zone_count = zone_count;
    }

    public String getPeople_count() {
        return people_count;
    }

    public void setPeople_count(String people_count) {
        this.people_count = people_count;
    }

    public String getShow_count() {
        return show_count;
    }

    public void setShow_count(String show_count) {
        this.show_count = show_count;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * The order here must match the Parcel constructor exactly. A new field has to be added at the
     * same position in both places, or later values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.topic_title);
        dest.writeString(this.topic_desc);
        dest.writeString(this.img);
        dest.writeString(this.create_time);
        dest.writeString(this.recomm);
        dest.writeString(this.zone_count);
        dest.writeString(this.people_count);
        dest.writeString(this.show_count);
    }

    /**
     * Declared explicitly because declaring the Parcel constructor removes the implicit
     * no-argument one.
     */
    public TopicsModel() {
    }

    /**
     * readString gives back null for a field that was written as null, so null fields survive the
     * round trip.
     */
    protected TopicsModel(Parcel in) {
        this.id = in.readString();
        this.topic_title = in.readString();
        this.topic_desc = in.readString();
        this.img = in.readString();
        this.create_time = in.readString();
        this.recomm = in.readString();
        this.zone_count = in.readString();
        this.people_count = in.readString();
        this.show_count = in.readString();
    }

    /**
     * The framework finds this public static field by the name CREATOR, so it must keep that name.
     * newArray only allocates the array and leaves every slot null.
     */
    public static final Parcelable.Creator<TopicsModel> CREATOR = new Parcelable.Creator<TopicsModel>() {
        @Override
        public TopicsModel createFromParcel(Parcel source) {
            return new TopicsModel(source);
        }

        @Override
        public TopicsModel[] newArray(int size) {
            return new TopicsModel[size];
        }
    };
}

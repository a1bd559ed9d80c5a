/*
 * Serializable record of seven public strings with getters and setters. Its tojson method builds a
 * JSON object by hand and lets fastjson quote and escape each value.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class VideoHistoryModel  implements Serializable {
    /**
     * The fields are public, so callers can set them directly. tojson reads whatever they hold at
     * the moment it is called.
     */
    public String id;
    public String vid;
    public String d_name;
    public String d_picture;
    public String chapter_id;
    public String time_schedule;
    public String type;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getD_name() {
        return d_name;
    }

    public void setD_name(String d_name) {
        this.d_name = d_name;
    }

    public String getD_picture() {
        return d_picture;
    }

    public void setD_picture(String d_picture) {
        this.d_picture = d_picture;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getTime_schedule() {
        return time_schedule;
    }

    public void setTime_schedule(String time_schedule) {
        this.time_schedule = time_schedule;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * Writes six fields by hand and leaves out type. A null field becomes null, and values are
     * written as JSON strings.
     */
    public String tojson(){
        // For example, id "1", vid "9", d_name He said "hi" and the other fields null give
        // {"id":"1","vid":"9","d_name":"He said \"hi\"","d_picture":null,...}, with toJSONString
        // escaping the inner quotes.
        return "{" +
                "\"id\":" + JSON.toJSONString(id) +
                ",\"vid\":" + JSON.toJSONString(vid) +
                ",\"d_name\":" + JSON.toJSONString(d_name) +
                ",\"d_picture\":" + JSON.toJSONString(d_picture) +
                ",\"chapter_id\":" + JSON.toJSONString(chapter_id) +
                ",\"time_schedule\":" + JSON.toJSONString(time_schedule) +
                '}';
    }
}

/*
 * A read-only video detail with getters only, filled by reflection from the response.
 * time_schedule and chapter_id are strings, so resuming playback means parsing them, and either
 * may be null when its key is absent. scontent has no initializer either, so check it for null
 * before use.
 */
package com.lordelin.app.yangyangyingshi.model;

import java.util.ArrayList;

/**
 * 视频详情（Gson）：time_schedule、chapter_id 为上次看到的位置（毫秒）和集数
 */
public class VideoDetailModel {
    private String id;
    private String title;
    private String img;
    private String actor;
    private String info;
    private String time_schedule;
    private String chapter_id;
    private ArrayList<VideoSjModel> scontent;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getActor() {
        return actor;
    }

    public String getInfo() {
        return info;
    }

    public String getTime_schedule() {
        return time_schedule;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public ArrayList<VideoSjModel> getScontent() {
        return scontent;
    }
}

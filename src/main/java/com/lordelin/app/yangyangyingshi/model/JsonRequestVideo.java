/*
 * A read-only response shape with getters only, filled by reflection from the JSON. ad and liebiao
 * are separate blocks, and each keeps its own ad_hide flag as a string.
 */
package com.lordelin.app.yangyangyingshi.model;

import java.util.List;

/**
 * info_tv 的返回（Gson）：视频、服务器自己的广告、列表广告、底部网页
 */
public class JsonRequestVideo {
    private VideoDetailModel video;
    private AdBean ad;
    private LiebiaoBean liebiao;
    /**
     * Spelled as the response key. Renaming the field would stop the parser from filling it.
     */
    private String costom_url;

    public VideoDetailModel getVideo() {
        return video;
    }

    public AdBean getAd() {
        return ad;
    }

    public LiebiaoBean getLiebiao() {
        return liebiao;
    }

    public String getCostom_url() {
        return costom_url;
    }

    public static class AdBean {
        private String ad_url;
        private String ad_title;
        private String ad_desc;
        private String ad_img;
        private String ad_hide;

        public String getAd_url() {
            return ad_url;
        }

        public String getAd_title() {
            return ad_title;
        }

        public String getAd_desc() {
            return ad_desc;
        }

        public String getAd_img() {
            return ad_img;
        }

        public String getAd_hide() {
            return ad_hide;
        }
    }

    public static class LiebiaoBean {
        private String ad_hide;
        /**
         * Each list entry reuses AdBean's fields through inheritance. Reflective parsers also fill
         * superclass fields, so DataBean declares none of its own.
         */
        private List<DataBean> data;

        public String getAd_hide() {
            return ad_hide;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** 列表里的一条广告，字段同 AdBean */
        public static class DataBean extends AdBean {
        }
    }
}

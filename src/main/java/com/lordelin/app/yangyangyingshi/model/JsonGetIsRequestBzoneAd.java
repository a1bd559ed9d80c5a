/*
 * Extends JsonRequestBase with one nested ListBean, which holds a single top advert and a list of
 * reply adverts. TopBean and ReplyListBean carry the same six fields: an int advert, plus strings
 * for the title, description, image, web URL and app URL. Readers start at getList and then call
 * getTop or getReply_list. Each of those steps can return null if its setter never ran.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;

import java.util.List;

public class JsonGetIsRequestBzoneAd extends JsonRequestBase {

    /**
     * This field is null until setList is called, and getList returns it as stored. Callers must
     * check it before reading getTop or getReply_list.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Declared static, so it can be created without an instance of the outer class.
     */
    public static class ListBean {

        private TopBean top;
        /**
         * The setter stores the list reference and the getter returns it directly, so changes made
         * through getReply_list show up here. The list may be null or empty.
         */
        private List<ReplyListBean> reply_list;

        public TopBean getTop() {
            return top;
        }

        public void setTop(TopBean top) {
            this.top = top;
        }

        public List<ReplyListBean> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyListBean> reply_list) {
            this.reply_list = reply_list;
        }

        /**
         * Has the same fields as ReplyListBean but is a separate type. A value of one cannot be
         * assigned to the other without copying its fields.
         */
        public static class TopBean {

            /**
             * A primitive int, so an absent value reads as 0, while the five String fields read as
             * null.
             */
            private int advert;
            private String advert_title;
            private String advert_des;
            private String advert_img;
            private String advert_web_url;
            private String advert_app_url;

            public int getAdvert() {
                return advert;
            }

            public void setAdvert(int advert) {
                this.advert = advert;
            }

            public String getAdvert_title() {
                return advert_title;
            }

            public void setAdvert_title(String advert_title) {
                this.advert_title = advert_title;
            }

            public String getAdvert_des() {
                return advert_des;
            }

            public void setAdvert_des(String advert_des) {
                this.advert_des = advert_des;
            }

            public String getAdvert_img() {
                return advert_img;
            }

            public void setAdvert_img(String advert_img) {
                this.advert_img = advert_img;
            }

            public String getAdvert_web_url() {
                return advert_web_url;
            }

            public void setAdvert_web_url(String advert_web_url) {
                this.advert_web_url = advert_web_url;
            }

            public String getAdvert_app_url() {
                return advert_app_url;
            }

            public void setAdvert_app_url(String advert_app_url) {
                this.advert_app_url = advert_app_url;
            }
        }

        /**
         * The element type of reply_list. Each entry carries its own advert int and its own five
         * strings.
         */
        public static class ReplyListBean {

            private int advert;
            private String advert_title;
            private String advert_des;
            private String advert_img;
            private String advert_web_url;
            private String advert_app_url;

            public int getAdvert() {
                return advert;
            }

            public void setAdvert(int advert) {
                this.advert = advert;
            }

            public String getAdvert_title() {
                return advert_title;
            }

            public void setAdvert_title(String advert_title) {
                this.advert_title = advert_title;
            }

            public String getAdvert_des() {
                return advert_des;
            }

            public void setAdvert_des(String advert_des) {
                this.advert_des = advert_des;
            }

            public String getAdvert_img() {
                return advert_img;
            }

            public void setAdvert_img(String advert_img) {
                this.advert_img = advert_img;
            }

            public String getAdvert_web_url() {
                return advert_web_url;
            }

            public void setAdvert_web_url(String advert_web_url) {
                this.advert_web_url = advert_web_url;
            }

            public String getAdvert_app_url() {
                return advert_app_url;
            }

            public void setAdvert_app_url(String advert_app_url) {
                this.advert_app_url = advert_app_url;
            }
        }
    }
}

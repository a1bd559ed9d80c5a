/*
 * Holds a user's profile as strings: identity, avatar, sex, VIP state and end time, coin and
 * income figures, verification and setting flags, footprint, level and sign. Follower data sits
 * one level down in AttentionBean, which holds a like value and a FansBean with old_fans and
 * new_fans. Each field has a plain getter and setter. Nested beans stay null until set, so readers
 * go from getAttention to getFans checking for null at each step.
 */
package com.lordelin.app.yangyangyingshi.model;

public class UserInfoModle {
    private String avatar;
    private String sex;
    private String id;
    private String user_nickname;
    private String video_assess;
    /**
     * is_vip and the other is_ fields are strings, not booleans, so callers compare them as text.
     */
    private String is_vip;
    private String vip_etime;
    /**
     * coin, income and task_count are strings, so sums or comparisons need parsing first.
     */
    private String coin;
    /**
     * The field name is capitalised, but under JavaBeans naming the accessors getPaperStrip and
     * setPaperStrip expose a property called paperStrip.
     */
    private String PaperStrip;
    private String is_auth;
    private String is_auth_anchor;
    private String income;
    private String task_count;
    private String custom_video_charging_coin;
    private String is_open_chat_pay;
    private String is_open_do_not_disturb;
    private String is_guild;
    /**
     * This is a nested object rather than a string, and it stays null until setAttention runs.
     */
    private AttentionBean attention;
    private String footprint;
    private String level;
    private String sign;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo_assess() {
        return video_assess;
    }

    public void setVideo_assess(String video_assess) {
        this.video_assess = video_assess;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_etime() {
        return vip_etime;
    }

    public void setVip_etime(String vip_etime) {
        this.vip_etime = vip_etime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getIs_auth_anchor() {
        return is_auth_anchor;
    }

    public void setIs_auth_anchor(String is_auth_anchor) {
        this.is_auth_anchor = is_auth_anchor;
    }

    public String getTask_count() {
        return task_count;
    }

    public void setTask_count(String task_count) {
        this.task_count = task_count;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCustom_video_charging_coin() {
        return custom_video_charging_coin;
    }

    public void setCustom_video_charging_coin(String custom_video_charging_coin) {
        this.custom_video_charging_coin = custom_video_charging_coin;
    }

    public String getIs_open_chat_pay() {
        return is_open_chat_pay;
    }

    public void setIs_open_chat_pay(String is_open_chat_pay) {
        this.is_open_chat_pay = is_open_chat_pay;
    }

    public String getIs_open_do_not_disturb() {
        return is_open_do_not_disturb;
    }

    public void setIs_open_do_not_disturb(String is_open_do_not_disturb) {
        this.is_open_do_not_disturb = is_open_do_not_disturb;
    }

    public String getIs_guild() {
        return is_guild;
    }

    public void setIs_guild(String is_guild) {
        this.is_guild = is_guild;
    }

    public AttentionBean getAttention() {
        return attention;
    }

    public void setAttention(AttentionBean attention) {
        this.attention = attention;
    }

    public String getFootprint() {
        return footprint;
    }

    public void setFootprint(String footprint) {
        this.footprint = footprint;
    }

    public String getPaperStrip() {
        return PaperStrip;
    }

    /**
     * No this prefix is needed because the parameter paperStrip differs in case from the field
     * PaperStrip.
     */
    public void setPaperStrip(String paperStrip) {
        PaperStrip = paperStrip;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
     /**
      * Declared static, so it can be built without a UserInfoModle instance. Its fans member is
      * null until setFans runs.
      */
     public static class AttentionBean {
        private String like;
        private FansBean fans;

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public FansBean getFans() {
            return fans;
        }

        public void setFans(FansBean fans) {
            this.fans = fans;
        }

        /**
         * Holds two strings, old_fans and new_fans, each null until set.
         */
        public static class FansBean {
            private String old_fans;
            private String new_fans;

            public String getOld_fans() {
                return old_fans;
            }

            public void setOld_fans(String old_fans) {
                this.old_fans = old_fans;
            }

            public String getNew_fans() {
                return new_fans;
            }

            public void setNew_fans(String new_fans) {
                this.new_fans = new_fans;
            }
        }
    }
}

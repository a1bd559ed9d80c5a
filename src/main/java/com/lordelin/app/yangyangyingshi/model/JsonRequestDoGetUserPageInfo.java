/*
 * The response shape for another user's profile details: the base class carries the status, and
 * auth_info holds the detail fields. Everything is text or a list of text, even age, height and
 * weight, so callers parse numbers themselves and must treat each field as possibly null. The
 * class adds no parsing method of its own, so it is filled by whatever generic parsing the caller
 * applies.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;

import java.util.List;

/**
 * 他人主页的资料标签：auth_info 为空表示没有填写
 */
public class JsonRequestDoGetUserPageInfo extends JsonRequestBase {
    private AuthInfoBean auth_info;

    public AuthInfoBean getAuth_info() {
        return auth_info;
    }

    public void setAuth_info(AuthInfoBean auth_info) {
        this.auth_info = auth_info;
    }

    /**
     * A flat group of profile fields. Its public setters let both the parser and hand-written code
     * fill it.
     */
    public static class AuthInfoBean {
        private String sign;
        /**
         * age and birth are stored separately, and nothing here keeps them consistent with each
         * other.
         */
        private String age;
        private String height;
        private String weight;
        private String birth;
        private String emotion_states;
        private String blood_type;
        private String work;
        /**
         * Each tag list holds one string per tag. It is null when the response leaves the key out,
         * which is not the same as an empty list.
         */
        private List<String> chat_ability;
        private List<String> nature;
        private List<String> places;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getEmotion_states() {
            return emotion_states;
        }

        public void setEmotion_states(String emotion_states) {
            this.emotion_states = emotion_states;
        }

        public String getBlood_type() {
            return blood_type;
        }

        public void setBlood_type(String blood_type) {
            this.blood_type = blood_type;
        }

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
        }

        public List<String> getChat_ability() {
            return chat_ability;
        }

        public void setChat_ability(List<String> chat_ability) {
            this.chat_ability = chat_ability;
        }

        public List<String> getNature() {
            return nature;
        }

        public void setNature(List<String> nature) {
            this.nature = nature;
        }

        public List<String> getPlaces() {
            return places;
        }

        public void setPlaces(List<String> places) {
            this.places = places;
        }
    }
}

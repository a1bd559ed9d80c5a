/*
 * Serializable pair of a category name and a menu URL, with getters, setters and a JSON string
 * built by hand.
 */
package com.lordelin.app.yangyangyingshi.model;

import java.io.Serializable;

public class ChildrenModel implements Serializable {
    public String cate_name;
    public String menu_url;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getMenu_url() {
        return menu_url;
    }

    public void setMenu_url(String menu_url) {
        this.menu_url = menu_url;
    }
    /**
     * Places each value between quotes without escaping it, so cate_name "Drama" and menu_url "/m"
     * give {"cate_name":"Drama","menu_url":"/m"}. A null field is written as the quoted word null.
     */
    public String tojson() {
        return "{" +
                "\"cate_name\":\"" + cate_name + '\"' +
                ",\"menu_url\":\"" + menu_url + '\"' +
                '}';
    }
}

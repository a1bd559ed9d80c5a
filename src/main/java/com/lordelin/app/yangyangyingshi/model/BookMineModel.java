/*
 * Plain holder for one row's text and an int id, with getters and setters.
 */
package com.lordelin.app.yangyangyingshi.model;

/**
 * "我的"页面的一行：文字和图标
 */
public class BookMineModel {
    private String text;
    private int id;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

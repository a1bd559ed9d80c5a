/*
 * Data holder whose five String fields are public and also exposed by getters. It has no setters,
 * so values are assigned to the fields directly.
 */
package com.lordelin.app.yangyangyingshi.model;

/**
 * 更多列表的一格：id 为分类（iid），hrefs 为视频 id 或网页链接
 */
public class BookModel {
    public String id;
    public String img;
    public String hrefs;
    public String title;
    public String info;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getHrefs() {
        return hrefs;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}

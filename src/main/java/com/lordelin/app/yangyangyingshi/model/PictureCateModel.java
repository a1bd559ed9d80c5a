/*
 * id has a setter but no getter, so callers can read back only cate_name.
 */
package com.lordelin.app.yangyangyingshi.model;

/** 分类标签：id 与名称 */
public class PictureCateModel {
    private String id;
    private String cate_name;

    public void setId(String id) {
        this.id = id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}

/*
 * A response wrapper whose list field holds feed posts. The list has no initializer, so check it
 * for null before iterating.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;

import java.util.List;

/**
 * 动态列表：数据在 list
 */
public class JsonRequestDoGetDynamicList extends JsonRequestBase {
    private List<DynamicListModel> list;

    public List<DynamicListModel> getList() {
        return list;
    }

    public void setList(List<DynamicListModel> list) {
        this.list = list;
    }
}

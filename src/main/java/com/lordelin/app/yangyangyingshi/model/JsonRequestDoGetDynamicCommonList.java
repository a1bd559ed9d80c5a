/*
 * A response wrapper whose list field holds the comments, each of which may link to a parent; the
 * status fields come from JsonRequestBase.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;

import java.util.List;

/**
 * 评论列表：数据在 list
 */
public class JsonRequestDoGetDynamicCommonList extends JsonRequestBase {
    private List<DynamicCommonListModel> list;

    public List<DynamicCommonListModel> getList() {
        return list;
    }

    public void setList(List<DynamicCommonListModel> list) {
        this.list = list;
    }
}

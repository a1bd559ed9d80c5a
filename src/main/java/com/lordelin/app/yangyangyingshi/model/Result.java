/*
 * A generic response wrapper. Erasure hides T at runtime, so the parser must be given the full
 * parameterized type, or data and the list elements will not be built as T.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;

import java.util.List;

/**
 * 接口返回：code 为 1 表示成功，数据在 data 或 list
 */
public class Result<T> extends JsonRequestBase {
    private T data;
    private List<T> list;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}

/*
 * A read-only shape for a list of job names. It has no setters, so the JSON parser fills the
 * fields by reflection.
 */
package com.lordelin.app.yangyangyingshi.model;

import java.util.List;

/**
 * 职业列表 (Gson)
 */
public class JobModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String work_name;

        public String getWork_name() {
            return work_name;
        }
    }
}

package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

/** Stand-in for OkGo's HttpParams: text fields and file parts in the order they were put. */
public class HttpParams {
    /** Text values; a null value is dropped, as OkGo does. */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
        fileParamsMap.putAll(params.fileParamsMap);
    }

    public void put(String key, String value) {
        if (key != null && value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        if (file == null) throw new NullPointerException("file " + key + " is null");
        fileParamsMap.put(key, file);
    }
}

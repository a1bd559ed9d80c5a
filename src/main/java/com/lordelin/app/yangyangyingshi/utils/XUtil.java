/*
 * Builds xUtils3 RequestParams from a URL plus caller data and starts asynchronous GET, POST,
 * multipart upload and file download requests through x.http(), returning the Cancelable handle to
 * the caller. Each of the three download methods also stores its handle in its own static field,
 * so other code can cancel the latest download of that kind without keeping the return value. A
 * new call of the same method overwrites the earlier handle. The two params builders only prepare
 * multipart RequestParams with headers and send nothing themselves.
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XUtil {
    /**
     * Handle of the most recent resumable download started by DownLoadFile; null until the first
     * call, replaced on every later one.
     */
    public static Callback.Cancelable cancelable;
    public static Callback.Cancelable cancelable_whthoutduandian;
    public static Callback.Cancelable cancelable_mv;
    /**
     * Each map entry becomes a query-string parameter on the URL; a null map sends the bare URL.
     */
    public static <T> Callback.Cancelable Get(String url, Map<String,String> map, Callback.CommonCallback<T> callback){
        RequestParams params = new RequestParams(url);
        if(map != null ){
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.addQueryStringParameter(entry.getKey(),entry.getValue());
            }
        }
        return x.http().get(params, callback);
    }
    public static <T> Callback.Cancelable Post(String url, Map<String,Object> map, Callback.CommonCallback<T> callback ){
        RequestParams params = new RequestParams(url);
        if(map != null ){
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // addParameter lets xUtils place each value in the POST body, and Object values
                // allow types other than strings.
                params.addParameter(entry.getKey(),entry.getValue());
            }
        }
        return x.http().post(params,callback);
    }

    public static <T> Callback.Cancelable UpLoadFile(String url, Map<String,Object> map, Callback.CommonCallback<T> callback ){
        RequestParams params = new RequestParams(url);
        if(map != null ){
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                params.addParameter(entry.getKey(),entry.getValue());
            }
        }
        // Multipart encoding sends each parameter as its own form part, which is how a File value
        // in the map is uploaded.
        params.setMultipart(true);
        return x.http().post(params,callback);
    }
    public static <T> Callback.Cancelable DownLoadFile(String url, String path, Callback.CommonCallback<T> callback){
        // 设置断点续传
        RequestParams params = new RequestParams(url);
        // Auto-resume continues a partly saved file at path instead of starting over; auto-rename
        // off keeps the result at exactly path.
        params.setAutoResume(true);
        params.setAutoRename(false);
        params.setSaveFilePath(path);
        cancelable = x.http().get(params, callback);
        return cancelable;
    }
    public static <T> Callback.Cancelable DownLoadFilewithoutDuandian(String url, String path, Callback.CommonCallback<T> callback){
        // 禁止断点续传
        RequestParams params = new RequestParams(url);
        // Resume is off, so each call downloads the whole file again into path.
        params.setAutoResume(false);
        params.setAutoRename(false);
        params.setSaveFilePath(path);
        cancelable_whthoutduandian = x.http().get(params, callback);
        return cancelable_whthoutduandian;
    }
    //下载视频
    public static <T> Callback.Cancelable DownLoadFilemv(String url, String path, Callback.CommonCallback<T> callback){
        // 设置断点续传
        RequestParams params = new RequestParams(url);
        params.setAutoResume(true);

        params.setAutoRename(false);
        params.setSaveFilePath(path);
        // Kept in its own field, apart from the other two handles, so cancelling a video download
        // leaves other downloads running.
        cancelable_mv = x.http().get(params, callback);
        return cancelable_mv;
    }



    /**
     * 封装公用的参数；
     * @param httpUrl 请求地址
     * @param bodyKeys  请求body的键
     * @param bodyValues 请求body的值
     * @return
     */
    public static RequestParams getparams(String httpUrl, String[] bodyKeys, String[] bodyValues){
        //===================公用的键 start===================
        String keys[] = null;  //设置好请求body的键值
        // Keys and values are copied into lists so the two shared fields can be appended after the
        // caller's entries.
        List<String> bodytKeytList = new ArrayList<String>();
        for (String s : bodyKeys) {
            bodytKeytList.add(s);
        }
        // Shared keys go last, so by position they pair with the two values appended below.
        bodytKeytList.add("edition");

        bodytKeytList.add("versionCode");
        keys= bodytKeytList.toArray(new String[bodytKeytList.size()]);
        //===================公用的键 end===================

        //======================拼接公用的传参值 start=====================
        String[] newBodyValue = null;
        List<String> bodytValuelist = new ArrayList<String>();
        for (String s : bodyValues) {
            bodytValuelist.add(s);
        }
        //多加两个公用的参数值
        bodytValuelist.add("1");
        bodytValuelist.add("9");
        newBodyValue = bodytValuelist.toArray(new String[bodytValuelist.size()]);
        //======================拼接公用的传参值 end=====================
        Log.e("111", "tag" + newBodyValue);

        RequestParams params = new RequestParams(httpUrl);
        params.setMultipart(true);
        params.addHeader("Content-Type", "text/html");
        params.addHeader("charset", "UTF-8");
        // Keys and values pair by index: keys {"a"} and values {"x"} give a=x, edition=1,
        // versionCode=9. The two arrays need equal length, since a shorter value array makes
        // newBodyValue[i] run past its end and a longer one shifts the shared values onto the
        // wrong keys.
        for (int i = 0; i < keys.length; i++) {
            params.addBodyParameter(keys[i],newBodyValue[i]);
        }
        return  params;
    }



    /**
     * 同步联网使用的参数
     * @param httpUrl
     * @return
     */
    public static RequestParams syncJsonparams(String httpUrl){

        // No body is set here; only the URL, multipart mode and the JSON content-type and charset
        // headers.
        RequestParams params = new RequestParams(httpUrl);
        params.setMultipart(true);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("charset", "UTF-8");
        return  params;
    }
}

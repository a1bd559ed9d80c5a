/*
 * Loads province, city and county data from the city.json asset on a background thread. On the
 * main thread it then either shows an address picker or tells the callback that loading failed.
 * Set the hide flags and the callback before execute, because onPostExecute reads them. The
 * execute arguments become the names to preselect.
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

/**
 * 读取 assets/city.json 的省市数据后弹出地址选择；execute 的参数为默认选中的省、市、区
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    private String[] selected = new String[0];
    private Callback callback;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Kept in a field because onPostExecute only receives the parsed list, yet still needs
        // these names to preselect.
        selected = params;
        try (InputStream in = activity.getAssets().open("city.json")) {
            // The buffer is sized from available() and filled in a loop, because one read may
            // return fewer bytes than asked.
            byte[] bytes = new byte[in.available()];
            int n = 0;
            while (n < bytes.length) n += in.read(bytes, n, bytes.length - n);
            return new ArrayList<>(JSON.parseArray(new String(bytes, StandardCharsets.UTF_8), Province.class));
        } catch (Exception e) {
            // Any read or parse error ends as null, which onPostExecute treats the same as an
            // empty list.
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        if (result == null || result.isEmpty()) {
            // The callback must be set before execute, since both this failure branch and the
            // picker listener use it.
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        // Missing arguments become null; for example execute("A") preselects only province A and
        // leaves city and county to the picker.
        picker.setSelectedItem(selected.length > 0 ? selected[0] : null, selected.length > 1 ? selected[1] : null,
                selected.length > 2 ? selected[2] : null);
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}

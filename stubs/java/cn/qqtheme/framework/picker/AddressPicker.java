package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Stand-in for AndroidPicker's AddressPicker (not served): picks a province, then a city, then
 * (unless hidden) a county, one list at a time, starting on the selected item.
 */
public class AddressPicker {
    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private String[] selected = new String[3];
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city, String county) {
        selected = new String[]{province, city, county};
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * AndroidPicker's AddressPicker shows linked province, city and county wheels together in one
     * popup and waits for a confirm. This stub instead asks in up to three AlertDialog lists, one
     * after another, and a tap picks at once.
     */
    public void show() {
        if (hideProvince) {
            int i = indexOf(provinces, selected[0]);
            pickCity(provinces.get(Math.max(i, 0)));
        } else {
            choose(provinces, 0, new Picked<Province>() {
                @Override
                public void on(Province province) {
                    pickCity(province);
                }
            });
        }
    }

    private void pickCity(final Province province) {
        choose(province.getCities(), 1, new Picked<City>() {
            @Override
            public void on(final City city) {
                if (hideCounty || city.getCounties().isEmpty()) {
                    if (listener != null) listener.onAddressPicked(province, city, null);
                    return;
                }
                choose(city.getCounties(), 2, new Picked<County>() {
                    @Override
                    public void on(County county) {
                        if (listener != null) listener.onAddressPicked(province, city, county);
                    }
                });
            }
        });
    }

    private <T extends Area> void choose(final List<T> items, int level, final Picked<T> picked) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).getAreaName();
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, indexOf(items, selected[level]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        picked.on(items.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static int indexOf(List<? extends Area> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAreaName().equals(name)) return i;
        }
        return -1;
    }

    private interface Picked<T> {
        void on(T item);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}

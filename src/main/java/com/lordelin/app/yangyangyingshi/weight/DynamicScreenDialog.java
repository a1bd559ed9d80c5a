/*
 * Bottom-docked filter dialog for region, gender and follow choices. onCreate inflates the layout,
 * stretches the window to screen width, checks the "all" button of each group and attaches
 * listeners that write the province, city, gender and follow fields as choices change. Confirm
 * dismisses the dialog and passes the four fields to the OnSelectListener. The region comes either
 * from the location held by MyApplication or from an AddressPickTask picker, and type 1 hides the
 * follow section. The getters read the same fields, so they keep the last choice after dismissal.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.activity.MyApplication;
import com.lordelin.app.yangyangyingshi.utils.AddressPickTask;
import com.lordelin.app.yangyangyingshi.utils.StringUtils;

/**
 * 动态的筛选Dialog
 */

public class DynamicScreenDialog extends AlertDialog {
    private RadioGroup ds_rg_city, ds_rg_sex, ds_rg_follow;
    private RadioButton ds_rb_city_loc, ds_rb_city_sel;
    private TextView ds_tv_cel, ds_tv_comf;
    private LinearLayout ds_ll_follow;
    private Context context;
    private String province;
    private String city;
    private String gender;
    private String follow;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getGender() {
        return gender;
    }

    public String getFollow() {
        return follow;
    }

    /**
     * Must be set before the user taps confirm, because the confirm handler calls it without a
     * null check.
     */
    private OnSelectListener onSelectListener;
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves 0, so the
     * follow row stays visible.
     */
    private int type;

    public DynamicScreenDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    /**
     * type为1时隐藏关注筛选
     *
     * @param context
     * @param type
     */
    public DynamicScreenDialog(Context context, int type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.type = type;
    }


    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //设置弹出在底部
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(context, R.layout.dialog_dynamicscreen, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        //设置宽高

        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width with height wrapping the content, so the sheet spans the bottom edge.
        params.width = ScreenUtils.getScreenWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);  //给window添加属性
        //initView
        ds_rg_city = view.findViewById(R.id.ds_rg_city);
        ds_rg_sex = view.findViewById(R.id.ds_rg_sex);
        ds_rg_follow = view.findViewById(R.id.ds_rg_follow);
        ds_rb_city_loc = view.findViewById(R.id.ds_rb_city_loc);
        ds_rb_city_sel = view.findViewById(R.id.ds_rb_city_sel);
        ds_tv_cel = view.findViewById(R.id.ds_tv_cel);
        ds_tv_comf = view.findViewById(R.id.ds_tv_comf);
        ds_ll_follow = view.findViewById(R.id.ds_ll_follow);
        if (type == 1) {
            ds_ll_follow.setVisibility(View.GONE);
        }
        // Defaults are checked before any listener is attached, so these calls write no fields;
        // they stay null until the user changes a choice, and an immediate confirm reports nulls.
        ds_rg_city.check(R.id.ds_rb_city_all);
        ds_rg_sex.check(R.id.ds_rb_sex_all);
        ds_rg_follow.check(R.id.ds_rb_follow_all);
//        监听
        ds_rg_city.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking the picker button does nothing here; its values are written only by
                // onAddressPicked.
                if (checkedId == R.id.ds_rb_city_all) {
                    province = "";
                    city = "";
                } else if (checkedId == R.id.ds_rb_city_loc) {
                    // Reads the location held by MyApplication at the moment of the tap; with an
                    // empty city the button falls back to the "定位" label.
                    province = MyApplication.instance.getProvince();
                    city = MyApplication.instance.getCity();
                    if (!StringUtils.isEmpty(city)) {
                        ds_rb_city_loc.setText(city);
                    } else {
                        ds_rb_city_loc.setText("定位");
                    }
                }

            }
        });
        ds_rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Gender codes: "0" for all, "1" for ds_rb_sex_boy, "2" for ds_rb_sex_girl.
                if (checkedId == R.id.ds_rb_sex_all) {
                    gender = "0";
                } else if (checkedId == R.id.ds_rb_sex_boy) {
                    gender = "1";
                } else if (checkedId == R.id.ds_rb_sex_girl) {
                    gender = "2";
                }

            }
        });
        ds_rg_follow.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An empty string means no follow filter, while "att" is sent for the own option.
                if (checkedId == R.id.ds_rb_follow_all) {
                    follow = "";
                } else if (checkedId == R.id.ds_rb_follow_own) {
                    follow = "att";
                }

            }
        });
        ds_rb_city_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click opens a fresh picker, even when the button is already checked.
                onAddressPicker();
            }
        });
        ds_tv_cel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ds_tv_comf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the listener gets the current field values.
                dismiss();
                onSelectListener.onSelect(province, city, gender, follow);
            }
        });
    }


    /**
     * 城市选择
     */
    public void onAddressPicker() {
        // The cast needs an Activity context, so this dialog must be built from one.
        AddressPickTask task = new AddressPickTask((Activity) context);
        task.setHideProvince(false);
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Without a county the picked province and city are stored as they are; with one,
                // the pair shifts a level down, with province holding the city name and city
                // holding the county name.
                if (county == null) {
                    ds_rb_city_sel.setText(city.getAreaName());
                    DynamicScreenDialog.this.province = province.getAreaName();
                    DynamicScreenDialog.this.city = city.getAreaName();
                } else {
                    ds_rb_city_sel.setText(city.getAreaName() + "-" + county.getAreaName());
                    DynamicScreenDialog.this.province = city.getAreaName();
                    DynamicScreenDialog.this.city = county.getAreaName();
                }
                // The check runs on the shown text, so a pick labelled "全国" clears both fields,
                // the same result as the all button.
                if (ds_rb_city_sel.getText().toString().equals("全国")) {
                    DynamicScreenDialog.this.province = "";
                    DynamicScreenDialog.this.city = "";
                }
            }
        });
        // Starts the picker task with two fixed place names as its arguments.
        task.execute("江西", "南昌");

    }

    public interface OnSelectListener {
        /**
         * Arguments arrive in the order province, city, gender, follow, and empty strings mean no
         * region or follow filter.
         */
        void onSelect(String prvince, String city, String gender, String follow);
    }
}

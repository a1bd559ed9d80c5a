/*
 * Lets the user buy a VIP plan. The plans are fetched once in onCreate into list_money, a list the
 * grid adapter shares by reference, and selected tracks the highlighted plan. Buying opens a popup
 * to choose WeChat or Alipay and places an order for the selected plan. The returned order id and
 * the price then go to PayService. On a successful payment the VIP flag is stored and the change
 * is broadcast within this app.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.adapter.CommonAdapter;
import com.lordelin.app.yangyangyingshi.adapter.CommonViewHolder;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.base.api.AppConfig;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.manage.SaveData;
import com.lordelin.app.yangyangyingshi.model.Result;
import com.lordelin.app.yangyangyingshi.model.TopUpMoney;
import com.lordelin.app.yangyangyingshi.utils.SharedPerferenceMember;
import com.lordelin.app.yangyangyingshi.weight.PopupwindowVipBuy;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import pay.PayService;

/**
 * 开通VIP：服务器给出套餐，选好后下单，再选支付方式（微信 / 支付宝）。支付成功后记下 VIP 并发 VIPMEMBER 广播
 */
public class TopUp1Activity extends ManitbookCityBaseActivity implements View.OnClickListener {

    @ViewInject(R.id.img_app_title_back)
    ImageView img_app_title_back;
    @ViewInject(R.id.txt_app_title_back)
    TextView txt_app_title_back;
    @ViewInject(R.id.grid_top_up)
    GridView grid_top_up;
    @ViewInject(R.id.txt_vip_notes)
    TextView txt_vip_notes;
    @ViewInject(R.id.txt_top_up_buy)
    TextView txt_top_up_buy;

    /**
     * Filled once from the server. CommonAdapter holds this same list, so addAll followed by
     * notifyDataSetChanged is enough to show the plans.
     */
    ArrayList<TopUpMoney> list_money = new ArrayList<>();
    CommonAdapter<TopUpMoney> adapter;
    PopupwindowVipBuy popupwindowVipBuy;
    /**
     * Index of the highlighted plan. It stays 0 while the list is empty, a case buy() guards
     * against.
     */
    int selected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up1);
        x.view().inject(this);
        img_app_title_back.setOnClickListener(this);
        txt_top_up_buy.setOnClickListener(this);
        txt_app_title_back.setText("开通VIP");
        adapter = new CommonAdapter<TopUpMoney>(this, R.layout.grideitem_top_up, list_money) {
            @Override
            protected void fillItemData(CommonViewHolder holder, int position, TopUpMoney item) {
                holder.setTextForTextView(R.id.txt_top_up_name, item.getName());
                holder.setTextForTextView(R.id.txt_top_up_money, "¥" + item.getMoney());
                // The activated state marks the selected cell; select() redraws every cell, so
                // only one is marked.
                holder.getContentView().setActivated(position == selected);
            }
        };
        grid_top_up.setAdapter(adapter);
        grid_top_up.setOnItemClickListener((parent, view, position, id) -> select(position));
        //VIP 套餐
        Api.getVipData(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                Result<TopUpMoney> result = JSON.parseObject(s, new TypeReference<Result<TopUpMoney>>() {
                });
                // On failure or an empty list nothing is selected and the notes text is never set.
                if (result.getCode() == 1 && result.getList() != null && !result.getList().isEmpty()) {
                    list_money.addAll(result.getList());
                    // Selecting the first plan also shows its notes and draws the grid.
                    select(0);
                }
            }
        });
    }

    private void select(int position) {
        selected = position;
        txt_vip_notes.setText(list_money.get(position).getVip_notes());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_app_title_back:
                finish();
                break;
            case R.id.txt_top_up_buy:
                // A new popup is built on each tap, and buy() dismisses the current one.
                popupwindowVipBuy = new PopupwindowVipBuy(this) {
                    @Override
                    public void wx_buy() {
                        buy(PayService.WECHAT);
                    }

                    @Override
                    public void zfb_buy() {
                        buy(PayService.ALIPAY);
                    }
                };
                popupwindowVipBuy.showAtLocation(txt_top_up_buy, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private void buy(String way) {
        popupwindowVipBuy.dismiss();
        // The plans arrive asynchronously, so a purchase attempted before they load does nothing.
        if (list_money.isEmpty()) {
            return;
        }
        // Captured now so the price and name used after payment match the plan that was ordered,
        // even if selected changes meanwhile.
        final TopUpMoney money = list_money.get(selected);
        //先下单（套餐编号从1开始，按服务器给出的顺序），再付款；付款结果由支付服务告知服务器
        Api.selectToPay(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), way, String.valueOf(selected + 1), new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JSONObject order = JSON.parseObject(s);
                // A code other than 1 shows the server's message and stops before any payment
                // starts.
                if (order.getIntValue("code") != 1) {
                    Toast.makeText(TopUp1Activity.this, order.getString("msg"), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The callback reports only whether the payment finished; the notify address is
                // built on the API domain.
                PayService.pay(way, order.getJSONObject("data").getString("order_id"), money.getMoney(),
                        AppConfig.API_DOMAIN + "/pay_api/notify", paid -> onPayResult(paid, money));
            }
        });
    }

    private void onPayResult(boolean paid, TopUpMoney money) {
        if (!paid) {
            Toast.makeText(this, "支付未完成，未开通VIP", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stores VIP as "1" locally; setPackage limits the broadcast to receivers in this app.
        SharedPerferenceMember.getInstance(this).setis_vip("1");
        Intent intent = new Intent("com.yuefu.app.avlightnovelandroid.VIPMEMBER");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        Toast.makeText(this, "已开通" + money.getName(), Toast.LENGTH_SHORT).show();
        finish();
    }
}

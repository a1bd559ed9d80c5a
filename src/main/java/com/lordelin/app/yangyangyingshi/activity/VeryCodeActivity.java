/*
 * Phone verification-code screen with two modes chosen by the "type" intent extra: "2" binds a
 * phone to the account given by the "uid" extra, and any other value logs in by code. onClick
 * validates the phone (not empty, exactly 11 characters) before any request, and the submit button
 * also needs a non-empty code. Each of the three requests shows the loading view, posts through
 * xUtils and hides it again in onSuccess or onError. A successful login or bind broadcasts a
 * sign-in action limited to this app's package, carrying a uid, and closes the screen. A
 * successful code request starts a 60-second countdown that keeps the code button disabled.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.utils.Toasts;
import com.lordelin.app.yangyangyingshi.utils.XUtil;
import com.lordelin.app.yangyangyingshi.weight.LoaddingView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 验证码登录界面
 */

public class VeryCodeActivity extends ManitbookCityBaseActivity implements View.OnClickListener {

    @ViewInject(R.id.telphone_et)
    EditText telphone_et;
    @ViewInject(R.id.code_et)
    EditText code_et;
    @ViewInject(R.id.code_textview)
    TextView code_textview;
    @ViewInject(R.id.txt_login)
    TextView txt_login;

    @ViewInject(R.id.img_app_title_back)
    ImageView img_app_title_back;  //关闭界面
    @ViewInject(R.id.txt_app_title_back)
    TextView txt_app_title_back;   //标题内容
    @ViewInject(R.id.lin_app_title)
    LinearLayout lin_app_title;  //标题布局显示

    @ViewInject(R.id.loadding_activity_vip_novel)
    LoaddingView loadding_activity_vip_novel;

    /**
     * Both are read once from the launching intent in initView; uid is only sent by the bind
     * request and is null when the extra is absent.
     */
    String type,uid;
    /**
     * Kept in a field so onDestroy can cancel it; a new timer is stored each time a code request
     * succeeds.
     */
    CountDownTimer countdowntimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vercode);
        x.view().inject(this);
        initView();
    }
    /**
     * Only the exact string "2" selects the bind labels, so a missing type extra (null) falls
     * through to the login labels.
     */
    private void initView() {
        img_app_title_back.setOnClickListener(this);
        code_textview.setOnClickListener(this);
        txt_login.setOnClickListener(this);

        type = getIntent().getStringExtra("type");
        uid = getIntent().getStringExtra("uid");

        if("2".equals(type)){
            txt_app_title_back.setText("绑定手机号码");
            txt_login.setText("绑定");
        }else {
            txt_app_title_back.setText("验证码登录");
            txt_login.setText("登录");
        }
        txt_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String tel;
        switch (v.getId()) {
            case R.id.img_app_title_back:
                finish();
                break;
            case R.id.code_textview:
                // The code button and the submit button apply the same phone rules: an empty value
                // gives one toast and any length other than 11 gives another, e.g. "1381234567"
                // (10 characters) is rejected.
                tel = telphone_et.getText().toString();
                if(IsEmpty(tel)){
                    Toasts.toast(VeryCodeActivity.this, "请输入手机号码");
                }else {
                    if(tel.length() == 11){
                        getCodeReponse();
                    }else {
                        Toasts.toast(VeryCodeActivity.this, "请输入正确的手机号码");
                    }
                }
                break;
            case R.id.txt_login:
                String code = code_et.getText().toString();
                tel = telphone_et.getText().toString();
                if(IsEmpty(tel)){
                    Toasts.toast(VeryCodeActivity.this, "请输入手机号码");
                }else {
                    if(tel.length() == 11){
                        if(IsEmpty(code)){
                            Toasts.toast(VeryCodeActivity.this, "请输入验证码");
                        }else {
                            // The mode was fixed in initView: type "2" sends uid, phone and code
                            // to the bind endpoint, and anything else sends phone and code to log
                            // in.
                            if("2".equals(type)){
                                checkBindReponse();
                            }else {
                                checkLoginReponse();
                            }
                        }
                    }else {
                        Toasts.toast(VeryCodeActivity.this, "请输入正确的手机号码");
                    }
                }
                break;
        }
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean IsEmpty(String text) {
        // Trims before comparing, so "   " and " NULL " both count as empty; the text "null"
        // matches in any letter case, and a null reference returns true before trim is reached.
        if (text == null || "".equalsIgnoreCase(text.trim()) || "null".equalsIgnoreCase(text.trim())) {
            return true;
        } else {
            return false;
        }
    }

    //=========================================登陆=========================================

    public void checkLoginReponse(){
        // Reads both inputs again instead of reusing the values checked in onClick, so it sends
        // whatever the fields hold at call time.
        String tel = telphone_et.getText().toString();
        String code = code_et.getText().toString();
        loadding_activity_vip_novel.setVisibility(View.VISIBLE);
        // keys and values are given as parallel arrays in the same order: "tel" pairs with the
        // phone and "code" with the entered code.
        String[] keys = new String[]{"tel","code"};
        String[] values = new String[]{tel,code};
        org.xutils.http.RequestParams params = XUtil.getparams("https://www.api.reader-service.example/user/code_login?",keys,values);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                // The loading view is hidden before parsing, so it also goes away when the reply
                // is malformed.
                loadding_activity_vip_novel.setVisibility(View.GONE);
                try {
                    // getString throws JSONException when errmsg or errcode is missing, which goes
                    // to the catch and shows the data-error toast.
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("errmsg");
                    String code = jsonObject.getString("errcode");

                    // errcode "0" means success; the response's data field is taken as the uid for
                    // the sign-in broadcast, and any other errcode shows the server's errmsg.
                    if(code.equals("0")){
                        Intent intent = new Intent("com.yuefu.app.avlightnovelandroid.SIGNINSUCCESS");
                        intent.putExtra("uid", jsonObject.getString("data"));
                        // setPackage restricts delivery of the broadcast to receivers inside this
                        // app.
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        finish();
                    }else {
                        Toasts.toast(VeryCodeActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toasts.toast(VeryCodeActivity.this, "数据异常");
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures only hide the loading view and toast; the input fields keep
                // their contents, so the user can retry.
                loadding_activity_vip_novel.setVisibility(View.GONE);
                Toasts.toast(VeryCodeActivity.this, "网络连接失败");
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }
            @Override
            public void onFinished() {
            }
        });
    }

    //=========================================绑定手机号码=========================================

    public void checkBindReponse(){
        String tel = telphone_et.getText().toString();
        String code = code_et.getText().toString();
        loadding_activity_vip_novel.setVisibility(View.VISIBLE);
        // Unlike login, this request also sends the uid from the intent, pairing by position with
        // the keys array.
        String[] keys = new String[]{"uid","tel","code"};
        String[] values = new String[]{uid,tel,code};
        org.xutils.http.RequestParams params = XUtil.getparams("https://www.api.reader-service.example/user/relation",keys,values);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                loadding_activity_vip_novel.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("errmsg");
                    String code = jsonObject.getString("errcode");

                    if(code.equals("0")){
                        Intent intent = new Intent("com.yuefu.app.avlightnovelandroid.SIGNINSUCCESS");
                        // The broadcast carries the uid from the intent rather than a value from
                        // the response.
                        intent.putExtra("uid", uid);
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        finish();
                    }else {
                        Toasts.toast(VeryCodeActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toasts.toast(VeryCodeActivity.this, "数据异常");
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same failure handling as login: hide the loading view and show the
                // network-failure toast.
                loadding_activity_vip_novel.setVisibility(View.GONE);
                Toasts.toast(VeryCodeActivity.this, "网络连接失败");
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }
            @Override
            public void onFinished() {
            }
        });
    }

    //=========================================获取验证码=========================================

    public void getCodeReponse(){
        String tel = telphone_et.getText().toString();
        loadding_activity_vip_novel.setVisibility(View.VISIBLE);
        // The phone is sent under the key "mobile", not "tel" as in the login and bind requests.
        String[] keys = new String[]{"mobile"};
        String[] values = new String[]{tel};
        org.xutils.http.RequestParams params = XUtil.getparams("http://www.api.reader-service.example/login/getCode?",keys,values);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                loadding_activity_vip_novel.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // This endpoint replies with "msg" and "code" rather than "errmsg" and
                    // "errcode"; either missing field leads to the data-error toast.
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");


                    if(code.equals("0")){
                        // 60000 ms total with 1000 ms ticks; integer division drops the fraction,
                        // so 42800 ms remaining shows "42秒".
                        countdowntimer = new CountDownTimer(60000, 1000) {

                            public void onTick(long millisUntilFinished) {
                                code_textview.setText((millisUntilFinished / 1000) + "秒");
                                code_textview.setTextColor(Color.parseColor("#ff7f7f7f"));
                                // Disabling on every tick keeps the button unclickable for the
                                // whole countdown, until onFinish enables it again.
                                code_textview.setEnabled(false);
                            }

                            public void onFinish() {
                                // Restores the clickable state and colour and changes the label to
                                // the retry text.
                                code_textview.setEnabled(true);
                                code_textview.setTextColor(Color.parseColor("#fe4a93"));
                                code_textview.setText("重新获取验证码");
                            }
                        }.start();
                        Toast.makeText(VeryCodeActivity.this, "验证码已发送至您的手机，请注意查收!", Toast.LENGTH_SHORT).show();
                    }else {
                        Toasts.toast(VeryCodeActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toasts.toast(VeryCodeActivity.this, "数据异常");
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadding_activity_vip_novel.setVisibility(View.GONE);
                Toasts.toast(VeryCodeActivity.this, "网络连接失败");
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }
            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the code countdown would go on touching this screen's views
        if (countdowntimer != null) countdowntimer.cancel();
    }
}

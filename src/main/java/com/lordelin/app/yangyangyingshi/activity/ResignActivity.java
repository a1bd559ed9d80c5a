/*
 * Runs either account registration or a password reset by phone number, chosen by the "type"
 * intent extra. initView reads type once and sets the title and button text, and onClick checks
 * the form before starting one of three xUtils POST requests. getCodeReponse asks for an SMS code
 * and, on success, starts a 60-second countdown that locks the code button. checkResignReponse and
 * checkForgetReponse send phone, password and code, and finish the screen on success. Each request
 * shows the loading view before sending and hides it in both onSuccess and onError. Every response
 * is JSON whose "code" is "0" on success, with "msg" shown as a toast otherwise.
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
import com.lordelin.app.yangyangyingshi.utils.AppStatusManager;
import com.lordelin.app.yangyangyingshi.utils.Toasts;
import com.lordelin.app.yangyangyingshi.utils.XUtil;
import com.lordelin.app.yangyangyingshi.weight.LoaddingView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ResignActivity extends ManitbookCityBaseActivity implements View.OnClickListener {

    @ViewInject(R.id.img_app_title_back)
    ImageView img_app_title_back;
    @ViewInject(R.id.txt_app_title_back)
    TextView txt_app_title_back;

    /**
     * Read in initView; "1" selects registration, and any other value selects the password reset
     * flow, both for the labels and for the request onClick sends.
     */
    String type;
    /**
     * Created only after a successful code request and null until then, which is why onDestroy
     * checks it.
     */
    CountDownTimer countdowntimer;
    @ViewInject(R.id.lin_app_title)
    LinearLayout lin_app_title;
    @ViewInject(R.id.telphone_et)
    EditText telphone_et;
    @ViewInject(R.id.password_et)
    EditText password_et;

    @ViewInject(R.id.resetpass_et)
    EditText resetpass_et;

    @ViewInject(R.id.loadding_activity_vip_novel)
    LoaddingView loadding_activity_vip_novel;

    @ViewInject(R.id.code_et)
    EditText code_et;
    @ViewInject(R.id.code_textview)
    TextView code_textview;
    @ViewInject(R.id.txt_resign)
    TextView txt_resign;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resign);
        // Fills the @ViewInject fields from the layout just set, so it must come after
        // setContentView and before initView, which uses those fields.
        x.view().inject(this);
        initView();
    }

    private void initView() {
        type=getIntent().getStringExtra("type");
        img_app_title_back.setOnClickListener(this);
        code_textview.setOnClickListener(this);
        txt_resign.setOnClickListener(this);


        if (type.equals("1")){
            txt_app_title_back.setText("注册");
            txt_resign.setText("注册");
        }else {
            txt_app_title_back.setText("设置密码");
            txt_resign.setText("设置密码");

        }

        txt_resign.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_app_title_back:
                finish();
                break;
            case R.id.code_textview:
                // The code button checks only for emptiness and a length of 11, with no digit
                // check; for example, a 10-character number gets the "correct number" prompt,
                // while any 11-character text is sent.
                String phone = telphone_et.getText().toString();
                if (IsEmpty(phone)){
                    Toasts.toast(this,"请输入手机号码");
                }else if (phone.length()!=11){
                    Toasts.toast(this,"请输入正确的手机号码");

                }
                else {
                    getCodeReponse();
                }
                break;
            case R.id.txt_resign:
                String phoneNumber = telphone_et.getText().toString();
                String password = password_et.getText().toString();
                String passwordAgain = resetpass_et.getText().toString();
                String code = code_et.getText().toString();
                // Checks run in order and stop at the first failure: phone, password, code, then
                // whether the two passwords match. The phone length is not checked on this path,
                // unlike the code button path.
                if (IsEmpty(phoneNumber)){
                    Toasts.toast(this,"请输入手机号码");
                }else if(IsEmpty(password)){
                    Toasts.toast(this,"请输入密码");
                }else if(IsEmpty(code)){
                    Toasts.toast(this,"请输入验证码");
                }else if(!password.equals(passwordAgain)){
                    Toasts.toast(this,"密码不一致");
                }else if(type.equals("1")){
                    checkResignReponse();
                }else {
                    checkForgetReponse();
                }

                break;
        }

    }

    /**
     * Returns true for null, for blank text, and for the literal word null in any letter case
     * after trimming; for example, " NULL " counts as empty.
     */
    public static boolean IsEmpty(String istr) {
        if (null == istr)
            return true;
        if ("".equalsIgnoreCase(istr.trim()))
            return true;
        // 必须调用trim()函数后，再进行比较处理，否则""和"null"都不认为是空的
        if ("null".equalsIgnoreCase(istr.trim()))
            return true;
        return false;
    }


    public void getCodeReponse(){
        final String phone = telphone_et.getText().toString();
        loadding_activity_vip_novel.setVisibility(View.VISIBLE);
        String [] keys = {"mobile"};
        String [] values = {phone};
        // The keys and values arrays are parallel, so keys[i] is sent with values[i].
        x.http().post(XUtil.getparams("http://www.api.bookhub.example/login/getCode?",keys,values), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The loader is hidden before parsing, so it goes away whatever the body holds.
                loadding_activity_vip_novel.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    // The server code is compared as a string: "0" means success, and any other
                    // value shows the server's msg.
                    if (code.equals("0")){
                        // Counts down 60000 ms in 1000 ms ticks, showing whole seconds; for
                        // example, 59000 ms left gives 59000/1000 = 59. Each tick greys out and
                        // disables the button, and onFinish re-enables it with the retry text.
                        countdowntimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                code_textview.setText(millisUntilFinished/1000+"秒");
                                code_textview.setTextColor(Color.parseColor("#ff7f7f7f"));
                                code_textview.setEnabled(false);
                            }

                            @Override
                            public void onFinish() {
                                code_textview.setEnabled(true);
                                code_textview.setTextColor(Color.parseColor("#fe4a93"));
                                code_textview.setText("重新获取验证码");
                            }
                        };
                        countdowntimer.start();
                        Toast.makeText(ResignActivity.this,"验证码已发送至您的手机，请注意查收!",Toast.LENGTH_SHORT).show();
                    }else {
                        Toasts.toast(ResignActivity.this,message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toasts.toast(ResignActivity.this, "数据异常");
                }


            }

            // A network failure only hides the loader and shows a toast; nothing is retried.
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                loadding_activity_vip_novel.setVisibility(View.GONE);
                Toasts.toast(ResignActivity.this, "网络连接失败");

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void checkResignReponse(){
        final String phone = telphone_et.getText().toString();
        final String password = password_et.getText().toString();
        String code = code_et.getText().toString();
        loadding_activity_vip_novel.setVisibility(View.VISIBLE);
        // These are the field names the server reads, and their order must match the values array.
        String [] keys = {"user_login","user_pass","code"};
        String [] values = {phone,password,code};
        x.http().post(XUtil.getparams("https://www.api.bookhub.example/login/AddUser?",keys,values), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                loadding_activity_vip_novel.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    if (code.equals("0")){
                        // On success, "info" is broadcast as the uid extra under a fixed action
                        // for any sign-in receiver, and the screen then closes.
                        String info = jsonObject.getString("info");
                        Intent intent = new Intent("com.yuefu.app.avlightnovelandroid.SIGNINSUCCESS");
                        intent.putExtra("uid",info);
                        sendBroadcast(intent);
                        finish();
                    }else {
                        Toasts.toast(ResignActivity.this,message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toasts.toast(ResignActivity.this, "数据异常");
                }


            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                loadding_activity_vip_novel.setVisibility(View.GONE);
                Toasts.toast(ResignActivity.this, "网络连接失败");

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void checkForgetReponse(){
        final String phone = telphone_et.getText().toString();
        final String password = password_et.getText().toString();
        String code = code_et.getText().toString();
        loadding_activity_vip_novel.setVisibility(View.VISIBLE);
        String [] keys = {"user_login","user_pass","code"};
        String [] values = {phone,password,code};
        x.http().post(XUtil.getparams("https://www.api.bookhub.example/login/userFindPass?",keys,values), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                loadding_activity_vip_novel.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    // A successful reset only closes the screen; unlike registration, no uid is
                    // broadcast.
                    if (code.equals("0")){
                        finish();
                    }else {
                        Toasts.toast(ResignActivity.this,message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toasts.toast(ResignActivity.this, "数据异常");
                }


            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                loadding_activity_vip_novel.setVisibility(View.GONE);
                Toasts.toast(ResignActivity.this, "网络连接失败");

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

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

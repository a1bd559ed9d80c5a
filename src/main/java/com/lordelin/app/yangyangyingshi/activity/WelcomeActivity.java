/*
 * Launch gate that requires storage permission before moving on to SplashActivity. onCreate
 * prepares the ad native through TTAdManagerHolder. inti then either requests the permissions or,
 * when write access is already granted, schedules the hand-off through settime. Permission results
 * and the return from the app settings page both lead either back to settime or to finishing.
 * activitystart opens SplashActivity, forwarding one optional string extra, and closes this
 * screen.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.ttad.TTAdManagerHolder;
import com.lordelin.app.yangyangyingshi.utils.AppStatusManager;
import com.lordelin.app.yangyangyingshi.utils.Toasts;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WelcomeActivity extends ManitbookCityBaseActivity {

    @ViewInject(R.id.activity_welcome)
    RelativeLayout activity_welcome;
    static final String[] PERMISSION = new String[]{ //所需的全部权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Any other request code reaching onRequestPermissionsResult finishes the activity.
     */
    private static final int REQUEST_CODE = 123;
    int REQUEST_PERMISSION_SETTING = 1; //请求查看设置界面参数


    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        AppStatusManager.getInstance().setAppStatus(1);
        setContentView(R.layout.activity_welcome);
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        TTAdManagerHolder.getInstance(this.getApplicationContext()).createAdNative(this);
        inti();
    }

    /**
     * Both storage permissions are requested together, but only write access is checked to decide
     * whether to ask.
     */
    private void inti() {
        //没有权限就申请权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(WelcomeActivity.this, PERMISSION, REQUEST_CODE);
        } else {
            // The "first" flag defaults to true when absent, so getadvertisemnet runs only once
            // the flag has been stored as false.
            SharedPreferences sp = getSharedPreferences("first",Context.MODE_PRIVATE);
            if(!sp.getBoolean("first",true)){
                getadvertisemnet();
            }
            //延迟 时间过了跳转
            settime();
        }
    }

    Timer timer;
    private void settime() {
        // only one pending start at a time
        if (timer != null) {
            timer.cancel();
        }
        // The task runs on the Timer's own thread after 200 ms, and onDestroy cancels it so a
        // closed screen does not launch SplashActivity.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                activitystart();
            }
        };
        timer.schedule(task,200);
    }


    private void activitystart() {
        SharedPreferences sp = getSharedPreferences("first",Context.MODE_PRIVATE);
        boolean isFirst = sp.getBoolean("first",true);
        String ticket = getIntent().getStringExtra("ticket");
        Intent intent = new Intent(WelcomeActivity.this, SplashActivity.class);
        // Clears all launch flags so SplashActivity starts with default behaviour.
        intent.setFlags(0);
        if(ticket!=null){
            intent.putExtra("ticket",ticket);
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from SplashActivity does not
        // return here.
        finish();
    }

    public void getadvertisemnet() {

    }

    @Override
    protected void onResume() {
            super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Reached when returning from the app settings page. Only write access is rechecked, whatever
     * the codes: still missing finishes, and granted schedules the start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            finish();
        }else {
            settime();
        }

    }


    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // Each result is handled on its own, so when both permissions are granted settime
                // runs twice; its cancel-and-replace keeps a single pending start.
                for(int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) { //用户拒绝处理              显示用户的拒绝权限对话框
                        //用户选择了禁止后不再显示
                        if(!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            // Started for a result so onActivityResult rechecks the permission
                            // when the user comes back from settings.
                            Toasts.toast(WelcomeActivity.this, "点击权限，并打开全部权限");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS); //打开应用信息的界面
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                        } else {
                            //还可再次申请
                            ActivityCompat.requestPermissions(WelcomeActivity.this, PERMISSION, REQUEST_CODE);
                        }
                    }else {
                        //有权限
                        settime();
                    }
                }
                break;
            default:
                finish();
                break;
        }
    }
}

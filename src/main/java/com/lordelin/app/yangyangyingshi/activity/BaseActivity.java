/*
 * Runs the xUtils injector right after AppCompatActivity.onCreate, so a subclass's annotated
 * fields are ready once its super.onCreate call returns.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.xutils.x;

/**
 * xUtils 页面的基类：按 @ContentView 设置布局并注入控件
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
    }
}

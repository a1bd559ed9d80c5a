/*
 * Gives each subclass its own Tools instance; setting the layout and running xUtils injection are
 * left to the subclass.
 */
package com.lordelin.app.yangyangyingshi.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.lordelin.app.yangyangyingshi.utils.Tools;

/**
 * xUtils 页面的基类：子类自己设置布局并调用 x.view().inject(this)
 */
public class ManitbookCityBaseActivity extends AppCompatActivity {

    protected Tools tools = new Tools();
}

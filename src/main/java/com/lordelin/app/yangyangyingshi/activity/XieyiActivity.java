/*
 * Shows either the user agreement or the privacy policy. The choice depends on the title passed in
 * the "str" extra, which also becomes the header.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity;

/**
 * 用户协议 / 隐私政策：标题决定显示哪一篇
 */
public class XieyiActivity extends BaseActivity {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("str");
        tv_title.setText(title);
        // Only an exact match on the privacy-policy title picks that text; any other title, or
        // none at all, shows the user agreement.
        text.setText("隐私政策".equals(title) ? R.string.privacy_policy : R.string.user_agreement);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        finish();
    }
}

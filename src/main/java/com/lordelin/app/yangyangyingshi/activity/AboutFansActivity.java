/*
 * Shows either the follow list or the fan list in one screen: the title passed in the "str" extra
 * is displayed, and the same title decides which list the embedded AtUserFragment loads.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity;
import com.lordelin.app.yangyangyingshi.fragment.AtUserFragment;

/**
 * 我的关注 / 我的粉丝：标题（"str"）决定列表，关注为 1，其余为粉丝
 */
public class AboutFansActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("str"));
    }

    @Override
    protected void initData() {
        // The cast assumes the fragment registered under followfans_frag is an AtUserFragment.
        AtUserFragment atUserFragment = (AtUserFragment) getSupportFragmentManager().findFragmentById(R.id.followfans_frag);
        // Type 1 is chosen only when the title equals the follow string resource exactly; any
        // other title, including a missing extra (null), gives 2, the fan list.
        atUserFragment.setType(getString(R.string.follow).equals(getIntent().getStringExtra("str")) ? 1 : 2);
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_about_fans;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows one topic's posts. initData reads the TopicsModel passed as "obj", titles the page #title#
 * and hosts a TopicsDynamicFragment that receives the same model as "topics". The filter button
 * opens a DynamicScreenDialog, and each choice is passed straight to the fragment's getData.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity;
import com.lordelin.app.yangyangyingshi.fragment.TopicsDynamicFragment;
import com.lordelin.app.yangyangyingshi.model.TopicsModel;
import com.lordelin.app.yangyangyingshi.weight.DynamicScreenDialog;

/**
 * 话题详情：该话题的动态列表，可按地区、性别、关注筛选；话题由 "obj" 传入
 */
public class TopicsDetailActivity extends BaseActivity {
    private TopicsDynamicFragment topicsDynamicFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_topics_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_app_title_back).setOnClickListener(this);
        findViewById(R.id.topics_screen_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The extra is required, because the next line reads it without a null check.
        TopicsModel topicsModel = getIntent().getParcelableExtra("obj");
        ((TextView) findViewById(R.id.txt_app_title_back)).setText("#" + topicsModel.getTopic_title() + "#");
        topicsDynamicFragment = new TopicsDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("topics", topicsModel);
        topicsDynamicFragment.setArguments(bundle);
        // replace keeps a single fragment in topics_fl, and the field keeps a reference to it so
        // the filter callback can reach it.
        getSupportFragmentManager().beginTransaction().replace(R.id.topics_fl, topicsDynamicFragment).commit();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_app_title_back) {
            finish();
        } else if (view.getId() == R.id.topics_screen_tv) {
            DynamicScreenDialog dialog = new DynamicScreenDialog(this);
            dialog.setOnSelectListener(new DynamicScreenDialog.OnSelectListener() {
                @Override
                public void onSelect(String province, String city, String gender, String follow) {
                    // Province, city, gender and follow are forwarded unchanged, with 1 as the
                    // last argument.
                    topicsDynamicFragment.getData(province, city, gender, follow, 1);
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}

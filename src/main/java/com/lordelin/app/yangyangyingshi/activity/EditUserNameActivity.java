/*
 * A single-field text editor: saving posts the entered text on the default EventBus and closes the
 * screen, and the receiving screen picks it up by the event tag. Subclasses change only the title,
 * the starting text and the posted event, through getTitleText, initData and postText, as
 * EditSignActivity does.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordelin.app.yangyangyingshi.R;
import com.lordelin.app.yangyangyingshi.base.BaseActivity;
import com.lordelin.app.yangyangyingshi.event.BundleMessageEvent;

import org.greenrobot.eventbus.EventBus;

/*修改昵称：保存时把新昵称交给 EditInfoActivity*/

public class EditUserNameActivity extends BaseActivity {
    /**
     * Assigned in initView and protected so a subclass's initData can fill it in, which requires
     * initView to have run first.
     */
    protected EditText editEt;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_text;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        editEt = findViewById(R.id.edit_et);
        setOnclickListener(R.id.ic_back, R.id.tv_save);
    }

    protected String getTitleText() {
        return "修改昵称";
    }

    /*把新的文字发给编辑资料页*/
    protected void postText(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("name", text);
        EventBus.getDefault().post(new BundleMessageEvent<Object>("editusername", bundle));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_save:
                // The text is posted as typed, with no trimming or empty check, so an empty box
                // sends an empty string; the event is posted before finish.
                postText(editEt.getText().toString());
                finish();
                break;
        }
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
    protected Context getNowContext() {
        return this;
    }
}

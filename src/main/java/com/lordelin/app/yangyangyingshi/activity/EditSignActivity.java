/*
 * Reuses the nickname editor for the personal signature. It changes the title, fills the box with
 * the "sign" extra and, on save, posts the text under key "sign" with tag "editusersign" instead
 * of the name event.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.os.Bundle;

import com.lordelin.app.yangyangyingshi.event.BundleMessageEvent;

import org.greenrobot.eventbus.EventBus;

/*修改个性签名：从当前签名开始，保存时交给 EditInfoActivity*/

public class EditSignActivity extends EditUserNameActivity {

    @Override
    protected String getTitleText() {
        return "个性签名";
    }

    @Override
    protected void initData() {
        editEt.setText(getIntent().getStringExtra("sign"));
    }

    @Override
    protected void postText(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("sign", text);
        EventBus.getDefault().post(new BundleMessageEvent<Object>("editusersign", bundle));
    }
}

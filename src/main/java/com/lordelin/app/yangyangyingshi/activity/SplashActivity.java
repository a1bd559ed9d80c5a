/*
 * Opens MainActivity at once and forwards the "ticket" extra only when the launching intent
 * carries one. It then finishes, so Back never returns to this screen.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lordelin.app.yangyangyingshi.R;

/**
 * 启动页之后进入首页，带上 "ticket"
 */
public class SplashActivity extends ManitbookCityBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        String ticket = getIntent().getStringExtra("ticket");
        // A missing ticket leaves the extra unset.
        if (ticket != null) {
            intent.putExtra("ticket", ticket);
        }
        startActivity(intent);
        finish();
    }
}

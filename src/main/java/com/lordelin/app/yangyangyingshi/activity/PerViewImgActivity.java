/*
 * A full-screen image viewer built in code without a layout. startPerViewImg passes the URL in the
 * "img" extra, and onCreate fills the window with a black ImageView, loads the picture through
 * Utils.loadHttpImg and closes on any tap.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lordelin.app.yangyangyingshi.utils.Utils;

/*全屏查看一张图片，点一下关闭*/

public class PerViewImgActivity extends AppCompatActivity {

    public static void startPerViewImg(Context context, String imgUrl) {
        context.startActivity(new Intent(context, PerViewImgActivity.class).putExtra("img", imgUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER scales the whole image to fit the screen while keeping its aspect ratio, and
        // the space left over shows the black background.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        Utils.loadHttpImg(this, getIntent().getStringExtra("img"), imageView);
    }
}

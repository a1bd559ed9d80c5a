/*
 * White, centred TextView for a level badge; setLevelInfo picks the background and a one-letter
 * prefix from a type code.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.lordelin.app.yangyangyingshi.R;

@SuppressLint("AppCompatCustomView")
public class BGLevelTextView extends TextView {

    public BGLevelTextView(Context context) {
        this(context,null);
    }

    public BGLevelTextView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BGLevelTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // 1 dp vertical and 3 dp horizontal padding, e.g. 3 px top and bottom and 9 px left and
        // right on a 3x density screen.
        int itemPadding = ConvertUtils.dp2px(1);
        int paddingHor = 3*itemPadding;
        setPadding(paddingHor,itemPadding,paddingHor,itemPadding);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
    public void setLevelInfo(int type,String text){
        // Only type 1 gets bg_org_num and "V "; every other value falls to bg_main_color_num with
        // "M ", e.g. (2, "5") shows "M 5".
        if (type==1){
            setBackgroundResource(R.drawable.bg_org_num);
            setText("V "+text);
        }else {
            setBackgroundResource(R.drawable.bg_main_color_num);
            setText("M "+text);
        }
    }
}

/*
 * Edit text with only the two standard constructors, so it can be created in code or inflated from
 * XML.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 发布动态的输入框
 */
public class FixedEditText extends AppCompatEditText {

    public FixedEditText(Context context) {
        super(context);
    }

    public FixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

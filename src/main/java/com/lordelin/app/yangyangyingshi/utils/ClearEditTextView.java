/*
 * Edit text that shows a clear icon at its right end while it holds text, and empties itself when
 * that icon is tapped. A text watcher shows or hides the icon after each change. The touch handler
 * clears the text only while the icon is present.
 */
package com.lordelin.app.yangyangyingshi.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 输入框：有文字时右侧显示清除图标，点图标清空
 */
public class ClearEditTextView extends AppCompatEditText {

    private final Drawable clear;

    public ClearEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // Bounds must be set by hand because setCompoundDrawables draws a drawable with the bounds
        // it already has; matching the text size keeps the icon about one line tall.
        clear.setBounds(0, 0, size, size);
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear(s.length() > 0);
            }
        });
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // The other three drawables are passed back unchanged, so only the right slot changes.
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            // Consumed here, so the base class does not also handle this up event.
            return true;
        }
        return super.onTouchEvent(event);
    }
}

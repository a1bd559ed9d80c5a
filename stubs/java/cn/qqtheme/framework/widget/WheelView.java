package cn.qqtheme.framework.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Stand-in for AndroidPicker's WheelView (not served): a wheel of texts over NumberPicker; Popup is
 * the bottom dialog (取消 / title / 确定 over the wheels) that the pickers are built on.
 */
public class WheelView extends NumberPicker {
    private final Paint paint = new Paint();
    private DividerConfig dividerConfig;

    public WheelView(Activity activity) {
        super(activity);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the items with the one at index chosen. */
    public void setItems(String[] items, int index) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        setValue(Math.max(0, Math.min(index, items.length - 1)));
    }

    /** The chosen item's text. */
    public String getSelectedItem() {
        return getDisplayedValues()[getValue()];
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        // NumberPicker has setSelectionDividerHeight only from Android 10. Below that,
        // NumberPicker's own divider stays, and the configured lines are drawn over it as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) setSelectionDividerHeight(0); // drawn in onDraw instead
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dividerConfig == null) return;
        paint.setColor(dividerConfig.color);
        paint.setAlpha(dividerConfig.alpha);
        float inset = getWidth() * dividerConfig.ratio;
        for (int i = 1; i <= 2; i++) {
            canvas.drawLine(inset, getHeight() * i / 3f, getWidth() - inset, getHeight() * i / 3f, paint);
        }
    }

    /** The lines above and below the chosen item: colour, alpha, and the share of the width left out at each end. */
    public static class DividerConfig {
        private int color = Color.LTGRAY;
        private int alpha = 255;
        private float ratio;

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }
    }

    /** A picker's dialog at the bottom of the screen: its wheels are made each time it is shown. */
    public abstract static class Popup extends Dialog {
        protected final Activity activity;
        private int topBackgroundColor = Color.WHITE, topHeight = 40, topLineColor = Color.LTGRAY, topLineHeight = 1;
        private CharSequence titleText = "";
        private int titleTextColor = Color.BLACK, cancelTextColor = Color.BLACK, submitTextColor = Color.BLACK;
        private int titleTextSize = 14, cancelTextSize = 14, submitTextSize = 14;
        private int backgroundColor = Color.WHITE, textColor = Color.BLACK;
        private boolean cycleDisable;
        private DividerConfig dividerConfig;

        protected Popup(Activity activity) {
            super(activity);
            this.activity = activity;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        /** The wheels. */
        protected abstract View makeCenterView();

        /** 确定 was tapped: hand the choice on. */
        protected abstract void onSubmit();

        protected WheelView newWheel(String[] items, int index) {
            WheelView wheel = new WheelView(activity);
            wheel.setItems(items, index);
            wheel.setWrapSelectorWheel(!cycleDisable);
            // NumberPicker has setTextColor only from Android 10, so on older versions the popup's
            // text colour is not applied at all. AndroidPicker's wheel colours its items on every
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheel.setTextColor(textColor);
            if (dividerConfig != null) wheel.setDividerConfig(dividerConfig);
            return wheel;
        }

        @Override
        public void show() {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(backgroundColor);
            LinearLayout top = new LinearLayout(activity);
            top.setBackgroundColor(topBackgroundColor);
            top.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = text("取消", cancelTextColor, cancelTextSize);
            TextView title = text(titleText, titleTextColor, titleTextSize);
            title.setGravity(Gravity.CENTER);
            TextView submit = text("确定", submitTextColor, submitTextSize);
            cancel.setOnClickListener(v -> dismiss());
            submit.setOnClickListener(v -> {
                dismiss();
                onSubmit();
            });
            top.addView(cancel);
            top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            top.addView(submit);
            root.addView(top, ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeight));
            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            root.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, dp(topLineHeight));
            root.addView(makeCenterView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(root);
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            super.show();
        }

        private TextView text(CharSequence text, int color, int sp) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setPadding(dp(12), 0, dp(12), 0);
            return view;
        }

        private int dp(int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
        }

        public void setCycleDisable(boolean cycleDisable) {
            this.cycleDisable = cycleDisable;
        }

        public void setTopBackgroundColor(int color) {
            topBackgroundColor = color;
        }

        public void setTopHeight(int dp) {
            topHeight = dp;
        }

        public void setTopLineColor(int color) {
            topLineColor = color;
        }

        public void setTopLineHeight(int dp) {
            topLineHeight = dp;
        }

        public void setTitleText(CharSequence text) {
            titleText = text;
        }

        public void setTitleTextColor(int color) {
            titleTextColor = color;
        }

        public void setTitleTextSize(int sp) {
            titleTextSize = sp;
        }

        public void setCancelTextColor(int color) {
            cancelTextColor = color;
        }

        public void setCancelTextSize(int sp) {
            cancelTextSize = sp;
        }

        public void setSubmitTextColor(int color) {
            submitTextColor = color;
        }

        public void setSubmitTextSize(int sp) {
            submitTextSize = sp;
        }

        /** The chosen item's colour (NumberPicker draws every item in one colour). */
        public void setTextColor(int focusColor, int normalColor) {
            textColor = focusColor;
        }

        public void setDividerConfig(DividerConfig config) {
            dividerConfig = config;
        }

        public void setBackgroundColor(int color) {
            backgroundColor = color;
        }
    }
}

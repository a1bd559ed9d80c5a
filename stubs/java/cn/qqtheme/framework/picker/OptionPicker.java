package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import cn.qqtheme.framework.widget.WheelView;

/** Stand-in for AndroidPicker's OptionPicker (not served): one wheel of texts; 确定 reports the chosen one. */
public class OptionPicker extends WheelView.Popup {
    private final String[] items;
    private int selectedIndex;
    private WheelView wheelView;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheelView = newWheel(items, selectedIndex);
        return wheelView;
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheelView.getValue();
        if (onOptionPickListener != null) onOptionPickListener.onOptionPicked(selectedIndex, items[selectedIndex]);
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}

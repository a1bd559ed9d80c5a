package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Stand-in for AndroidPicker's DateTimePicker (not served): year, month and day wheels kept within
 * the date range; 确定 reports the date. Only the callers' modes: year-month-day (0) with no time wheels
 * (-1), the hour and minute being the ones set.
 */
public class DateTimePicker extends WheelView.Popup {
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int year, month, day, hour, minute;
    private WheelView yearView, monthView, dayView;
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout wheels = new LinearLayout(activity);
        NumberPicker.OnValueChangeListener changed = (picker, oldVal, newVal) -> {
            read();
            fill();
        };
        yearView = wheel(wheels, changed);
        monthView = wheel(wheels, changed);
        dayView = wheel(wheels, changed);
        fill();
        return wheels;
    }

    private WheelView wheel(LinearLayout wheels, NumberPicker.OnValueChangeListener changed) {
        WheelView wheel = newWheel(new String[]{""}, 0);
        wheel.setOnValueChangedListener(changed);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void read() {
        year = Integer.parseInt(yearView.getSelectedItem());
        month = Integer.parseInt(monthView.getSelectedItem());
        day = Integer.parseInt(dayView.getSelectedItem());
    }

    /** Puts the date back within the range and shows the months and days it allows. */
    private void fill() {
        year = Math.max(startYear, Math.min(year, endYear));
        int monthFrom = year == startYear ? startMonth : 1;
        int monthTo = year == endYear ? endMonth : 12;
        month = Math.max(monthFrom, Math.min(month, monthTo));
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        int dayFrom = year == startYear && month == startMonth ? startDay : 1;
        int dayTo = year == endYear && month == endMonth ? endDay : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.max(dayFrom, Math.min(day, dayTo));
        yearView.setItems(range(startYear, endYear), year - startYear);
        monthView.setItems(range(monthFrom, monthTo), month - monthFrom);
        dayView.setItems(range(dayFrom, dayTo), day - dayFrom);
    }

    private static String[] range(int from, int to) {
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) items[i] = two(from + i);
        return items;
    }

    private static String two(int n) {
        return String.format(Locale.US, "%02d", n);
    }

    @Override
    protected void onSubmit() {
        read();
        fill();
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(String.valueOf(year), two(month), two(day), two(hour), two(minute));
        }
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}

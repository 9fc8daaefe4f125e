/*
 * Date panel built from three number wheels for year, month and day, taking and returning dates as
 * Unix seconds. The constructor adds the wheels through WheelPanel, limits the year to the range
 * 1950 through the current year, and shows today. Changing the year or month recomputes how many
 * days the day wheel offers, so the day range always fits the chosen month. getDate reads the
 * wheels back as local midnight. The OK and Cancel buttons are passed on to the listener.
 */
package com.lorrorex.libs.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.lorrorex.libs.R;

import java.util.Calendar;

/**
 * 年/月/日三个滚轮的日期选择面板; 时间的单位是秒.
 */
public class CustomDataTimerWheelView extends WheelPanel implements NumberPicker.OnValueChangeListener {
    private static final int MIN_YEAR = 1950;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private DataTimerWheelListener listener;

    public CustomDataTimerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        year = addWheel(R.id.customer_wheel_year);
        month = addWheel(R.id.customer_wheel_month);
        day = addWheel(R.id.customer_wheel_day);
        year.setMinValue(MIN_YEAR);
        // The upper bound is read once, at construction, and stays fixed for the life of the view.
        year.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        // Only the year and month change the day count, so the day wheel needs no listener.
        year.setOnValueChangedListener(this);
        month.setOnValueChangedListener(this);
        setCurrentTime(0);
    }

    /** 秒; 0 表示未设置, 显示今天. */
    public void setCurrentTime(long seconds) {
        Calendar calendar = Calendar.getInstance();
        if (seconds != 0) {
            calendar.setTimeInMillis(seconds * 1000L);
        }
        year.setValue(calendar.get(Calendar.YEAR));
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        // This must run before the day is set. If the previous month's shorter range were still in
        // place, a 31 would be clamped by the non-wrapping picker.
        updateDays();
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month wheel counts from 1 but Calendar months count from 0. For example, a leap-year
        // February gives an actual maximum of 29, and any other February gives 28.
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateDays();
    }

    /** 选中日期零点的秒数. */
    public long getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is midnight in the default time zone,
        // divided down to seconds.
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
        return calendar.getTimeInMillis() / 1000L;
    }

    public void setWheelListener(DataTimerWheelListener listener) {
        this.listener = listener;
    }

    @Override
    void onButton(boolean ok) {
        if (listener != null) {
            listener.onDateWheelClick(this, ok ? WheelButton.Ok : WheelButton.Cancel);
        }
    }
}

/*
 * Panel with a single wheel. Callers give it a list of labels and a start index, then call
 * initView to fill the wheel. getCurrentItem returns the chosen index, and OK and Cancel taps go
 * to the WheelListener.
 */
package com.lorrorex.libs.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.lorrorex.libs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个滚轮的选择面板.
 */
public class CustomWheelView extends WheelPanel {
    private final NumberPicker wheel;
    private WheelListener listener;
    private List<String> data = new ArrayList<>();
    private int currentIndex;

    public CustomWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = addWheel(R.id.customer_wheel);
    }

    public void setWheelListener(WheelListener listener) {
        this.listener = listener;
    }

    /**
     * This only stores the values. Nothing appears until initView is called.
     */
    public void setData(List<String> data, int currentIndex) {
        this.data = data;
        this.currentIndex = currentIndex;
    }

    public void initView() {
        setItems(wheel, data, currentIndex);
    }

    public int getCurrentItem() {
        // The wheel's range is 0 to size-1, so its value is the index into the data list.
        return wheel.getValue();
    }

    @Override
    void onButton(boolean ok) {
        if (listener != null) {
            listener.onWheelClick(this, ok ? WheelButton.Ok : WheelButton.Cancel);
        }
    }
}

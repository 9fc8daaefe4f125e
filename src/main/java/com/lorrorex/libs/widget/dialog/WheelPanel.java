/*
 * Shared base for the wheel panels. It inflates a layout that holds OK and Cancel buttons and a
 * row for wheels, and lets subclasses add NumberPicker wheels to that row. A button tap closes the
 * dialog set through setParentDialog, if there is one, then calls the subclass's onButton with
 * whether OK was tapped.
 */
package com.lorrorex.libs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lorrorex.libs.R;

import java.util.List;

/**
 * 滚轮选择面板的公共部分: 取消/确定按钮和一排滚轮; 点击按钮后关闭所在的对话框.
 */
abstract class WheelPanel extends LinearLayout implements View.OnClickListener {
    private Dialog parentDialog;
    private final LinearLayout wheels;

    WheelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_wheel_panel, this, true);
        wheels = (LinearLayout) findViewById(R.id.customer_wheel_container);
        findViewById(R.id.customer_wheel_ok_tv).setOnClickListener(this);
        findViewById(R.id.customer_wheel_cancel_tv).setOnClickListener(this);
    }

    NumberPicker addWheel(int id) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setId(id);
        // Keeps the picker's inner text field from taking focus, so tapping the wheel does not
        // start editing.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Zero width with weight 1 gives every wheel an equal share of the row.
        wheels.addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    static void setItems(NumberPicker picker, List<String> items, int current) {
        // The displayed values are cleared first, so the old array never has to cover the new
        // range while min and max change.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.size() - 1));
        picker.setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        // The index is clamped into range. With 3 items, 5 becomes 2 and -1 becomes 0. An empty
        // list shows the value 0.
        picker.setValue(Math.max(0, Math.min(current, items.size() - 1)));
    }

    public void setParentDialog(Dialog dialog) {
        parentDialog = dialog;
    }

    abstract void onButton(boolean ok);

    @Override
    public void onClick(View v) {
        if (parentDialog != null) {
            parentDialog.dismiss();
        }
        // Any view other than the OK button reports false.
        onButton(v.getId() == R.id.customer_wheel_ok_tv);
    }
}

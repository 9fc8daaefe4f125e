/*
 * Receives the date panel and which button was tapped, after any parent dialog is dismissed.
 */
package com.lorrorex.libs.widget.dialog;

public interface DataTimerWheelListener {
    void onDateWheelClick(CustomDataTimerWheelView wheelView, WheelButton which);
}

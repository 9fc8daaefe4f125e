/*
 * Receives the single-wheel panel and which button was tapped on it.
 */
package com.lorrorex.libs.widget.dialog;

public interface WheelListener {
    void onWheelClick(CustomWheelView wheelView, WheelButton which);
}

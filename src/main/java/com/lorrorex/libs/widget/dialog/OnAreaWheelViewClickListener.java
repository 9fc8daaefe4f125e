/*
 * Receives an area wheel panel together with the button that was tapped on it.
 */
package com.lorrorex.libs.widget.dialog;

public interface OnAreaWheelViewClickListener {
    void onAreaWheelClick(CustomAreaWheelView wheelView, AreaWheelButton which);
}

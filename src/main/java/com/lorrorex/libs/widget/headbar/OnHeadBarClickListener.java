/*
 * Receives HeadBar taps as a Left or Right action.
 */
package com.lorrorex.libs.widget.headbar;

public interface OnHeadBarClickListener {
    void onHeadBarClick(HeadBarAction action);
}

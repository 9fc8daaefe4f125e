/*
 * Tells a wheel panel's listener which of the panel's two buttons was tapped.
 */
package com.lorrorex.libs.widget.dialog;

public enum WheelButton {
    Ok, Cancel
}

/*
 * Buttons reported by the area wheel listener: confirm or cancel.
 */
package com.lorrorex.libs.widget.dialog;

public enum AreaWheelButton {
    Ok, Cancel
}

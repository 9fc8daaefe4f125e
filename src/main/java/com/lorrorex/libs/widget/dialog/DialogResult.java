/*
 * Result reported by CustomDialog: Ok for the right button, Cancel for any other.
 */
package com.lorrorex.libs.widget.dialog;

public enum DialogResult {
    Ok, Cancel
}

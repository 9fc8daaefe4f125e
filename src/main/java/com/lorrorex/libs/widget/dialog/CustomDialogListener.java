/*
 * Receives which CustomDialog button was tapped, after dismiss has been called.
 */
package com.lorrorex.libs.widget.dialog;

public interface CustomDialogListener {
    void onButtonClick(DialogResult result);
}

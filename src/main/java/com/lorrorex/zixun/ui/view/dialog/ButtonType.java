/*
 * Names which of the dialog's two buttons was pressed.
 */
package com.lorrorex.zixun.ui.view.dialog;

public enum ButtonType {
	Cancel,
	Ok
}

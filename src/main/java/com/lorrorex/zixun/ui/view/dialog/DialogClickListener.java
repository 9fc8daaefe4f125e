/*
 * The callback EditTextDialog uses to report which button was pressed.
 */
package com.lorrorex.zixun.ui.view.dialog;

public interface DialogClickListener {
	void onButtonClick(EditTextDialog dialog, ButtonType buttonType);
}

/*
 * Handles the Ok button: it dismisses the dialog if it is showing, then tells any registered
 * listener that Ok was pressed.
 */
package com.lorrorex.zixun.ui.view.dialog;

import android.view.View;

class OkClickListener implements View.OnClickListener{
	final EditTextDialog dialog;
	OkClickListener(EditTextDialog dialog){
		this.dialog = dialog;
	} 
	@Override
	public void onClick(View v) {
		if(dialog.isShowing()){
			dialog.dismiss();
		}
		if(dialog.listener != null){
			dialog.listener.onButtonClick(dialog, ButtonType.Ok);
		}
	}

}

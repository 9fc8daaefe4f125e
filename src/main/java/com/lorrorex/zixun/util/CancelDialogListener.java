/*
 * Click listener that only dismisses the dialog it was built with, such as the cancel row of the
 * report menu.
 */
package com.lorrorex.zixun.util;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class CancelDialogListener implements OnClickListener {

    final Dialog dialog;

    CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Click listener that dismisses the dialog given at construction; the horizontal list dialog uses
 * it for its cancel button.
 */
package com.lorrorex.zixun.util;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * simple action listener, just dismiss the dialog
 */
final class DismissDialogListener implements OnClickListener {

    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

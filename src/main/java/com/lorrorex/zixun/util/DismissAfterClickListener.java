package com.lorrorex.zixun.util;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards the click to the external listener (OnClickListener) for logics, and then dismisses the dialog
 */
final class DismissAfterClickListener implements OnClickListener {
    final OnClickListener listener;
    final Dialog dialog;

    DismissAfterClickListener(OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

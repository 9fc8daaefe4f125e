/*
 * Click handler for the report menu's other row. It forwards the dialog and the clicked view to
 * the caller's listener when one is set and does nothing else, so dismissing the dialog is left to
 * that listener.
 */
package com.lorrorex.zixun.util;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorrorex.zixun.ui.activity.home.OnDialogClickListener;

final class ReportOtherClickListener implements OnClickListener {
    final OnDialogClickListener activityListener;
    final Dialog dialog;

    ReportOtherClickListener(OnDialogClickListener activityListener, Dialog dialog) {
        this.activityListener = activityListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activityListener != null)
            activityListener.onDialogClick(dialog, v);
    }
}

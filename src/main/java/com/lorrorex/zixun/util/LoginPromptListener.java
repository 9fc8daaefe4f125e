/*
 * Dialog button handler that opens the login page with the stored context when the result is Ok.
 * It does nothing for any other result.
 */
package com.lorrorex.zixun.util;

import android.content.Context;

import com.lorrorex.libs.widget.dialog.CustomDialogListener;
import com.lorrorex.libs.widget.dialog.DialogResult;
import com.lorrorex.zixun.ui.view.ActivityLauncher;

/**
 * Login Click
 */
final class LoginPromptListener implements CustomDialogListener {

    final Context context;

    LoginPromptListener(Context context) {
        this.context = context;
    }

    @Override
    public void onButtonClick(DialogResult r) {
        switch (r) {
            case Ok:
                ActivityLauncher.openLoginPage(context);
                break;
            default:
                break;
        }
    }
}

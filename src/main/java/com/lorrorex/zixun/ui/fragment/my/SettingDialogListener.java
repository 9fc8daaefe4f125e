/*
 * Handles the buttons of the dialog that SettingFragment.otherLogin shows after a rejected
 * session. Ok finishes the host activity and then passes it to ActivityLauncher.openLoginPage,
 * Cancel only finishes it, and other results are ignored.
 */
package com.lorrorex.zixun.ui.fragment.my;

import com.lorrorex.libs.widget.dialog.CustomDialogListener;
import com.lorrorex.libs.widget.dialog.DialogResult;
import com.lorrorex.zixun.ui.view.ActivityLauncher;

class SettingDialogListener implements CustomDialogListener {
    final SettingFragment fragment;

    SettingDialogListener(SettingFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onButtonClick(DialogResult dialogResult) {
        switch (dialogResult) {
            case Ok:
                fragment.getActivity().finish();
                ActivityLauncher.openLoginPage(fragment.getActivity());
                break;
            case Cancel:
                fragment.getActivity().finish();
                break;
        }
    }
}

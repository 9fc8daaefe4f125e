/*
 * Reacts to the exit dialog: OK closes the hosting activity and opens the login page, Cancel only
 * closes it, and other results do nothing.
 */
package com.lorrorex.zixun.ui.fragment.user;

import com.lorrorex.libs.widget.dialog.CustomDialogListener;
import com.lorrorex.libs.widget.dialog.DialogResult;
import com.lorrorex.zixun.ui.view.ActivityLauncher;

class ExitDialogListener implements CustomDialogListener {
    
    final UserInfoFragment fragment;
    
    ExitDialogListener(UserInfoFragment fragment) {
        
        this.fragment = fragment;
    }


    @Override
    public void onButtonClick(DialogResult which) {
        switch (which) {
            case Ok:
                fragment.getActivity().finish();
                // finish() does not destroy the activity at once, so getActivity() still supplies
                // the context here.
                ActivityLauncher.openLoginPage(fragment.getActivity());
                break;
            case Cancel:
                fragment.getActivity().finish();
                break;
            default:
                break;
        }
    }

}

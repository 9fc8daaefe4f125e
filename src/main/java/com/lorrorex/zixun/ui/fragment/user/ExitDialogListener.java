package com.lorrorex.zixun.ui.fragment.user;

import com.lorrorex.libs.widget.dialog.DialogButton;
import com.lorrorex.libs.widget.dialog.OnDialogClickListener;
import com.lorrorex.zixun.ui.view.ActivityLauncher;

class ExitDialogListener implements OnDialogClickListener {
    
    final UserInfoFragment fragment;
    
    ExitDialogListener(UserInfoFragment fragment) {
        
        this.fragment = fragment;
    }


    @Override
    public void onDialogClick(DialogButton which) {
        switch (which) {
            case Ok:
                fragment.getActivity().finish();
                ActivityLauncher.openCommonPageType1(fragment.getActivity());
                break;
            case Cancel:
                fragment.getActivity().finish();
                break;
            default:
                break;
        }
    }

}

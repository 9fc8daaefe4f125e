package com.lorrorex.zixun.ui.activity.home;

import com.lorrorex.libs.widget.dialog.DialogButton;
import com.lorrorex.libs.widget.dialog.OnDialogButtonClickListener;

class DialogDeleteListener implements OnDialogButtonClickListener {

    final SearchActivity activity;

    DialogDeleteListener(SearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onButtonClick(DialogButton button) {
        switch (button) {
            case Ok:
                activity.deleteLocalHistory();
        }
    }
}

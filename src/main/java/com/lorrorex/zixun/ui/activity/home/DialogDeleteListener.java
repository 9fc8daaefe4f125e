/*
 * Clears local search history through the search screen when a custom dialog reports its Ok
 * button.
 */
package com.lorrorex.zixun.ui.activity.home;

import com.lorrorex.libs.widget.dialog.CustomDialogListener;
import com.lorrorex.libs.widget.dialog.DialogResult;

class DialogDeleteListener implements CustomDialogListener {

    final SearchActivity activity;

    DialogDeleteListener(SearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onButtonClick(DialogResult button) {
        // Any result other than Ok falls through the switch and does nothing.
        switch (button) {
            case Ok:
                activity.deleteLocalHistory();
        }
    }
}

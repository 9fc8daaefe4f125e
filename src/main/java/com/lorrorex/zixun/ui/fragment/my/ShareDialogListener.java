/*
 * Routes a tapped share dialog item to the fragment's matching share or copy action by its
 * position, then closes the dialog.
 */
package com.lorrorex.zixun.ui.fragment.my;

import android.app.Dialog;
import android.view.View;

import com.lorrorex.zixun.util.ItemActionListener;

class ShareDialogListener implements ItemActionListener {
    final SettingFragment fragment;

    ShareDialogListener(SettingFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemAction(Dialog dialog, View view, int i) {
        // Positions 0 to 5 map in order to shareSina, shareWeiXin, shareWeiXinFriend,
        // shareQQFriend, shareQQZone and copy; any other index runs no action.
        switch (i) {
            case 0:
                fragment.shareSina();
                break;
            case 1:
                fragment.shareWeiXin();
                break;
            case 2:
                fragment.shareWeiXinFriend();
                break;
            case 3:
                fragment.shareQQFriend();
                break;
            case 4:
                fragment.shareQQZone();
                break;
            case 5:
                fragment.copy();
                break;
        }
        // Dismissal happens for every index, including ones outside 0 to 5.
        dialog.dismiss();
    }
}

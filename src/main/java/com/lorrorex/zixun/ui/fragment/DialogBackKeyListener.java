/*
 * Consumes the back key for the dialog it is attached to, so back cannot dismiss it; other keys
 * pass through.
 */
package com.lorrorex.zixun.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 年龄标签必须选择: 返回键不关闭对话框.
 */
class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    DialogBackKeyListener(HomeFragment fragment) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

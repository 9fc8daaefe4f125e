/*
 * Blocks the password field's text selection action mode: onCreateActionMode returns false, so the
 * copy, cut and paste menu never opens.
 */
package com.lorrorex.zixun.ui.view.user;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * 密码框不提供复制, 剪切, 粘贴.
 */
class SeePasswordSelectionCallback implements ActionMode.Callback {
    SeePasswordSelectionCallback(EditTextWithSeePassword editText) {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false cancels the action mode before it is shown.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}

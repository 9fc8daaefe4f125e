/*
 * Runnable that asks the input method service to force the soft keyboard open for the input box's
 * EditText. showKeyboardDelayed posts it with a delay.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowSoftInputTask implements Runnable {
    final PostCommentInputBoxView inputBox;

    ShowSoftInputTask(PostCommentInputBoxView inputBox) {
        this.inputBox = inputBox;
    }

    public void run() {
        ((InputMethodManager) inputBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputBox.messageInput, InputMethodManager.SHOW_FORCED);
    }
}

/*
 * Runnable posted on finger-up by InputTouchListener. If the input box still has a listener, it
 * shows the send button and reports the keyboard as visible.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.view.View;

class SoftKeyboardRevealTask implements Runnable {
    final InputTouchListener touchListener;

    SoftKeyboardRevealTask(InputTouchListener touchListener1) {
        this.touchListener = touchListener1;
    }

    public void run() {
        if (touchListener.inputBox.listener != null) {
            touchListener.inputBox.sendButton.setVisibility(View.VISIBLE);
            touchListener.inputBox.listener.onSoftVisbleChange(true);
        }
    }
}

/*
 * Touch listener for the comment input field. On finger-up it calls onInputTouch(false) on the
 * box's listener and posts the task that reveals the send button. It returns false in every case,
 * so it never consumes the event.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements View.OnTouchListener {
    final PostCommentInputBoxView inputBox;

    InputTouchListener(PostCommentInputBoxView inputBox) {
        this.inputBox = inputBox;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN. Returning false lets the EditText run its normal touch
        // handling, so focus and cursor placement still work.
        if (event.getAction() == 0) {
            return false;
        }

        if (event.getAction() == 1 && inputBox.listener != null) {
            inputBox.listener.onInputTouch(false);
            inputBox.uiHandler.post(new SoftKeyboardRevealTask(this));
        }
        return false;
    }
}

/*
 * Runnable that, only when the input box's context is an Activity, focuses its message input and
 * then hides the soft keyboard for that input's window; any exception thrown along the way is
 * swallowed.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.app.Activity;

class RequestFocusRunnable implements Runnable {
	final PostCommentInputBoxView inputBox;

	RequestFocusRunnable(PostCommentInputBoxView inputBoxView) {
		this.inputBox = inputBoxView;
	}

	@Override
	public void run() {
		try {
			if (inputBox.getContext() instanceof Activity) {
				inputBox.messageInput.requestFocus();
				inputBox.inputMethodManager.hideSoftInputFromWindow(inputBox.messageInput.getWindowToken(), 0);
			}
		} catch (Exception e) {
		}
	}
}

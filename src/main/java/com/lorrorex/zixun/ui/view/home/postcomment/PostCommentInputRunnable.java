/*
 * Runnable that calls focusInput on the given input box when run, so the call can be posted to a
 * handler or view queue.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

class PostCommentInputRunnable implements Runnable {
	final PostCommentInputBoxView inputBox;

	PostCommentInputRunnable(PostCommentInputBoxView inputBoxView) {
		this.inputBox = inputBoxView;
	}

	@Override
	public void run() {
		inputBox.focusInput();
	}
}

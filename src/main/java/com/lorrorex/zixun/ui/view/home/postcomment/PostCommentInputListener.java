/*
 * Callback contract for a comment input: reports touch focus changes, clicks tagged with a
 * ContentKind plus string extras, and soft keyboard visibility changes.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import com.lorrorex.zixun.util.ContentKind;

import java.util.HashMap;

public interface PostCommentInputListener {
	void onInputTouch(boolean hasFocus);

	void onInputClick(ContentKind input, HashMap<String, String> extras);

	void onSoftVisbleChange(boolean isVisble);
}

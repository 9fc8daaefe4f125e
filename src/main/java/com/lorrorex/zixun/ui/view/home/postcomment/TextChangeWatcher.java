/*
 * Text watcher that keeps the send button enabled only while the input has text. It caps the text
 * at 255 characters while keeping the caret in range, and adds line spacing once the text wraps
 * past one line.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorrorex.libs.util.DisplayUtil;

class TextChangeWatcher implements TextWatcher {
    final PostCommentInputBoxView inputBox;

    TextChangeWatcher(PostCommentInputBoxView inputBox) {
        this.inputBox = inputBox;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s.toString())) {
            inputBox.sendButton.setEnabled(false);
        } else {
            inputBox.sendButton.setEnabled(true);
        }

        Editable text = inputBox.messageInput.getText();
        int textLength = text.length();
        // setText re-enters onTextChanged with 255 characters, which skips this block, so there is
        // no loop. Example: a caret at 300 in 300 characters ends up at 255.
        if (textLength > 255) {
            int selectionEnd = Selection.getSelectionEnd(text);
            String truncated = text.toString().substring(0, 255);
            inputBox.messageInput.setText(truncated);
            text = inputBox.messageInput.getText();
            int newLen = text.length();
            if (selectionEnd > newLen) {
                selectionEnd = newLen;
            }
            Selection.setSelection(text, selectionEnd);
        }

        int remained = 255 - text.length();
        // Uses 4 dp of extra spacing for multi-line text and none for a single line.
        if (inputBox.messageInput.getLineCount() > 1) {
            inputBox.messageInput.setLineSpacing(DisplayUtil.dipToPx(inputBox.getContext(), 4), 1.0f);
        } else {
            inputBox.messageInput.setLineSpacing(DisplayUtil.dipToPx(inputBox.getContext(), 0), 1.0f);
        }
    }
}

/*
 * Opens the reply input on PostCommentActivity when run. It acts only when commentID is positive
 * and receiverName is non-empty. It then passes false to the list's setOnSizeChanged, shows a
 * clickable dimming view, sets the input box's reply target to the comment, reply_id and receiver
 * with ContentKind.reply, and shows the keyboard with no delay.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.view.View;

import com.lorrorex.zixun.util.ContentKind;

class ReplyRunnable implements Runnable {
    final PostCommentActivity activity;

    ReplyRunnable(PostCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.commentID > 0 && activity.receiverName != null && activity.receiverName.length() > 0) {
            activity.listView.setOnSizeChanged(false);
            activity.bgDimeView.setClickable(true);
            activity.bgDimeView.setVisibility(View.VISIBLE);
            ContentKind keyFocus = ContentKind.reply;
            activity.inputBox.setReplyTarget(activity.commentID, activity.reply_id, activity.receiverName, keyFocus);
            activity.inputBox.showKeyboardDelayed(0);
        }
    }
}

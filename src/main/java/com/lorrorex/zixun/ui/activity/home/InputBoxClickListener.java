/*
 * Click handler that dismisses the input box of PostCommentActivity, reading the activity's
 * inputBox field at the moment of the click.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.view.View;

class InputBoxClickListener implements View.OnClickListener {
    final PostCommentActivity activity;

    InputBoxClickListener(PostCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputBox.dismissInput();
    }
}

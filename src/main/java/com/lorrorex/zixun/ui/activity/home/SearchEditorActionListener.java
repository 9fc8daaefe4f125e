/*
 * Handles the keyboard action key in the search box. For search, done, unspecified or a hardware
 * Enter press, it reads the trimmed query from the owning SearchActivity. A blank query clears the
 * box. Otherwise it flags the search as button-triggered, hides the input panel and runs the
 * query.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Other action ids return false so default handling continues. The three handled ids
        // always return true, which consumes the event.
        switch (actionId) {
            default:
                return false;

            case EditorInfo.IME_ACTION_UNSPECIFIED:
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_DONE:
                // 硬键盘的回车在按下和抬起时各回调一次, 只处理按下
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                String s = activity.searchInput.getText().toString();
                if (s != null) {
                    s = s.trim();
                }
                if (TextUtils.isEmpty(s)) {
                    activity.searchInput.setText("");
                } else {
                    activity.isSearchButton = true;
                    activity.hideMethodPanel();
                    activity.handleQuery(s);
                }
                return true;
        }
    }
}

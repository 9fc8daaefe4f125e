/*
 * Runs a search on each text change in the search box, using the box's trimmed content. The before
 * and after callbacks do nothing.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The check uses the callback's text, but the query is read again from searchInput. For
        // example, "  ab " queries "ab", and "   " clears the box instead of searching.
        if (!TextUtils.isEmpty(text.toString())) {
            String s = activity.searchInput.getText().toString();
            if (s != null) {
                s = s.trim();
            }
            if (TextUtils.isEmpty(s)) {
                activity.searchInput.setText("");
            } else {
                activity.handleQuery(s);
            }
        }
    }
}

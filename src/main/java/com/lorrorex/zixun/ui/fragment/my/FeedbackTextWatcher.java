/*
 * Enables the feedback head bar's right-hand text button only while the input holds something
 * other than whitespace.
 */
package com.lorrorex.zixun.ui.fragment.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class FeedbackTextWatcher implements TextWatcher {
    final FeedbackFragment fragment;

    FeedbackTextWatcher(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // trim makes input of only spaces count as empty, so "   " keeps the button disabled.
        fragment.headBar.setRightTextEnable(!TextUtils.isEmpty(editable.toString().trim()));
    }
}

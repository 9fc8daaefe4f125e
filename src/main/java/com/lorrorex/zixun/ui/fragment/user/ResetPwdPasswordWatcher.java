/*
 * Stores the typed password in the reset fragment and flags it valid when it is 6 to 18 characters
 * long and passes StringUtils.isValid. It then has the fragment recheck its reset button.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrorex.zixun.util.StringUtils;

class ResetPwdPasswordWatcher implements TextWatcher {
    final ResetPwdFragment fragment;

    ResetPwdPasswordWatcher(ResetPwdFragment fragment) {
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
        fragment.password = editable.toString();
        // The bounds are inclusive: 6 and 18 characters pass, while 5 or 19 fail.
        fragment.isVerifyPassword = editable.length() >= 6 && editable.length() <= 18 && StringUtils.isValid(fragment.password);
        fragment.checkResetButtonEnabled();
    }
}

/*
 * Marks the registration verify code as valid when exactly four characters are entered, then asks
 * the fragment to recheck its register button.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterVerifyCodeWatcher implements TextWatcher {
    final RegisterFragment fragment;

    RegisterVerifyCodeWatcher(RegisterFragment fragment) {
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
        // Only the length is checked: typing a fifth character, or deleting down to three, clears
        // the flag.
        fragment.isCodeVerify = editable.length() == 4;
        fragment.checkRegisterButtonEnabled();
    }
}

/*
 * Tracks the phone field on the reset password screen. The raw text is stored, counts as valid
 * only at exactly 11 characters, and drives the send code button when sending is allowed.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ResetPhoneTextWatcher implements TextWatcher {
    
    final ResetPwdFragment fragment;
    
    ResetPhoneTextWatcher(ResetPwdFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        fragment.phoneNumber = s.toString();
        if (TextUtils.isEmpty(s.toString())) {
            fragment.isPhoneVerify = false;
        } else {
            fragment.isPhoneVerify = s.toString().length() == 11;
        }
        // If isCanSendCode or isVerifyImgVerifyCode is false, the button's state is left as it
        // was.
        if (fragment.isCanSendCode && fragment.isVerifyImgVerifyCode)
            fragment.resetSendVerifyCode.setEnabled(fragment.isPhoneVerify);
        fragment.checkResetButtonEnabled();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}

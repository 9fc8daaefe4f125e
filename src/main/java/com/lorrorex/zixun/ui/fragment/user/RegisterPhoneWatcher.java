/*
 * Marks the registration phone number as valid (isPhoneVerfiy) only when it has exactly 11
 * characters, and rechecks the register button after every edit.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RegisterPhoneWatcher implements TextWatcher{
    final RegisterFragment registerFragment;

    RegisterPhoneWatcher(RegisterFragment fragment) {
        registerFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable.toString())) {
            registerFragment.isPhoneVerfiy = false;
        } else {

            registerFragment.isPhoneVerfiy = editable.toString().length() == 11;
        }

        // The send-code button follows that validity only while isCanSendCode and
        // isVerifyImageVerifyCode are both true; otherwise it is left unchanged. For example, 10
        // digits disable it and 11 enable it.
        if (registerFragment.isCanSendCode && registerFragment.isVerifyImageVerifyCode) {
            registerFragment.registerSendVerifyCode.setEnabled(registerFragment.isPhoneVerfiy);
        }

        registerFragment.checkRegisterButtonEnabled();
    }
}

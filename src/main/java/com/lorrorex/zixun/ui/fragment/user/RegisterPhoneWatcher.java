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
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable.toString())) {
            registerFragment.isPhoneVerfiy = false;
        } else {

            registerFragment.isPhoneVerfiy = editable.toString().length() == 11;
        }

        if (registerFragment.isCanSendCode && registerFragment.isVerifyImageVerifyCode) {
            registerFragment.registerSendVerifyCode.setEnabled(registerFragment.isPhoneVerfiy);
        }

        registerFragment.checkRegisterButtonEnabled();
    }
}

/*
 * Watches the image verification code input of a RegisterFragment. The text length sets the
 * fragment's isImageVerify flag. When exactly four characters are present, the code is stored on
 * the fragment and handed to its verify presenter under the key "imagecode". Every edit ends by
 * asking the fragment to recheck the register button.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.HashMap;

class RegisterImageCodeWatcher implements TextWatcher {
    final RegisterFragment registerFragment;
    /**
     * One map is reused for every verify call, so each call overwrites "imagecode" with the latest
     * code.
     */
    HashMap<String, String> imageVerifyParams;

    RegisterImageCodeWatcher(RegisterFragment fragment) {
        registerFragment = fragment;
        imageVerifyParams = new HashMap<String, String>();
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
            registerFragment.isImageVerify = false;
        } else {
            if (editable.toString().length() == 4) {
                registerFragment.isImageVerify = true;
                registerFragment.imageCode = editable.toString();
                imageVerifyParams.put("imagecode", registerFragment.imageCode);
                registerFragment.mVerifyImageVerifyCodePresenter.verify(registerFragment.getActivity(), imageVerifyParams);
            } else {
                registerFragment.isImageVerify = false;
                // For example, "12" disables the send-code button. Nothing in this watcher
                // re-enables it, not even when the length later reaches four.
                if (editable.toString().trim().length() != 4) {
                    registerFragment.registerSendVerifyCode.setEnabled(false);
                }
            }
        }

        registerFragment.checkRegisterButtonEnabled();
    }
}

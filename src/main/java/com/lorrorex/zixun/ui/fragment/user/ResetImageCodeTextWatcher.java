/*
 * Checks the image code typed on the reset password screen. Four characters mark the code as
 * entered and send it to the presenter for verification, while empty or other lengths clear the
 * flag. Every edit ends with checkResetButtonEnabled.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.HashMap;

class ResetImageCodeTextWatcher implements TextWatcher {
    
    final ResetPwdFragment fragment;
    
    /**
     * Reused for every request; its single "imagecode" entry is overwritten each time.
     */
    HashMap<String, String> imageParams;
    ResetImageCodeTextWatcher(ResetPwdFragment fragment) {
        this.fragment = fragment;
        imageParams = new HashMap<String, String>();
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            fragment.isImgVerifyCode = false;
        } else {
            if (s.toString().length() == 4) {
                fragment.isImgVerifyCode = true;
                fragment.imageCode = s.toString().trim();
                imageParams.put("imagecode", fragment.imageCode);
                fragment.mVerifyImageVerifyCodePresenter.verify(fragment.getActivity(), imageParams);
            } else if (s.toString().trim().length() != 4) {
                fragment.isImgVerifyCode = false;
                fragment.resetSendVerifyCode.setEnabled(false);
            }
        }
        fragment.checkResetButtonEnabled();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}

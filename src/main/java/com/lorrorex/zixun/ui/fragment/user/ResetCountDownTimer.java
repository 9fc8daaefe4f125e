/*
 * Counts down the ResetPwdFragment resend button using the registration string resources. Ticks
 * disable the button and show the remaining seconds. On finish it restores the label, re-enables
 * the button only when isPhoneVerify holds, and sets isCanSendCode.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.os.CountDownTimer;

import com.lorrorex.zixun.R;

class ResetCountDownTimer extends CountDownTimer {
    
    final ResetPwdFragment fragment;
    
    public ResetCountDownTimer(ResetPwdFragment fragment,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        
    }

    @Override
    public void onFinish() {
        fragment.resetSendVerifyCode.setText(R.string.register_verify_resend);
        fragment.resetSendVerifyCode.setEnabled(fragment.isPhoneVerify);
        fragment.isCanSendCode = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.resetSendVerifyCode.setEnabled(false);
        // Integer division truncates, so 4,500 ms left shows 4.
        fragment.resetSendVerifyCode.setText(String.format(fragment.getResources()
                .getString(R.string.register_verify_resend_tip),
                new Object[] { millisUntilFinished / 1000 }));
    }
}

/*
 * Counts down the RegisterFragment resend button after a verification code is sent. Each tick
 * disables the button and shows the remaining seconds. On finish it restores the resend label,
 * re-enables the button only if isPhoneVerfiy is true, and sets isCanSendCode.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.os.CountDownTimer;

import com.lorrorex.zixun.R;

class RegisterCountDownTimer extends CountDownTimer {
    
    final RegisterFragment fragment;
    
    public RegisterCountDownTimer(RegisterFragment fragment,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.registerSendVerifyCode.setText(R.string.register_verify_resend);
        fragment.registerSendVerifyCode.setEnabled(fragment.isPhoneVerfiy);
        fragment.isCanSendCode = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.registerSendVerifyCode.setEnabled(false);
        // Integer division truncates, so 59,999 ms left shows 59.
        fragment.registerSendVerifyCode.setText(String.format(fragment.getResources()
                .getString(R.string.register_verify_resend_tip),
                new Object[] { millisUntilFinished / 1000 }));
    }
}

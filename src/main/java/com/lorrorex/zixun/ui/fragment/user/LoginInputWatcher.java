/*
 * Recomputes the login form's state after every edit. It copies both inputs into the
 * LoginFragment's phoneNumber and password fields, then enables loginBtn and sets isLogin only
 * when both are non-empty.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class LoginInputWatcher implements TextWatcher {
    final LoginFragment loginFragment;

    LoginInputWatcher(LoginFragment fragment) {
        loginFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields are reread instead of using the editable argument, so the result is the same
        // whichever field fired the change.
        loginFragment.phoneNumber = loginFragment.userNameInput.getEditableText().toString();
        loginFragment.password = loginFragment.pwdInput.getEditableText().toString();
        if (!TextUtils.isEmpty(loginFragment.phoneNumber) && !TextUtils.isEmpty(loginFragment.password)) {
            loginFragment.isLogin=true;
            loginFragment.loginBtn.setEnabled(true);
        } else {
            loginFragment.loginBtn.setEnabled(false);
            loginFragment.isLogin=false;
        }
    }
}

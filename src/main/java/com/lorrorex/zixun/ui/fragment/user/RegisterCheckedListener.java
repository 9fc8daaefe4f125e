/*
 * Passes every checked-state change of the compound button to
 * RegisterFragment.checkRegisterButtonEnabled, so the register button's state is recomputed on
 * each toggle.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.widget.CompoundButton;

class RegisterCheckedListener implements CompoundButton.OnCheckedChangeListener{
    final RegisterFragment registerFragment;

    RegisterCheckedListener(RegisterFragment fragment) {
        registerFragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        registerFragment.checkRegisterButtonEnabled();
    }
}

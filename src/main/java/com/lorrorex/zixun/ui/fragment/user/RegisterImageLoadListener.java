/*
 * Reports failed Fresco image loads on the register screen by showing a bottom toast in the owning
 * fragment's activity.
 */
package com.lorrorex.zixun.ui.fragment.user;

import com.facebook.drawee.controller.BaseControllerListener;
import com.lorrorex.libs.util.ToastUtil;

class RegisterImageLoadListener extends BaseControllerListener{
    final RegisterFragment registerFragment;

    RegisterImageLoadListener(RegisterFragment fragment) {
        registerFragment = fragment;
    }

    /**
     * Only failures are handled; every other load callback keeps BaseControllerListener's
     * inherited behaviour.
     */
    @Override
    public void onFailure(String id, Throwable throwable) {
        // The message asks the user to check the network, because any load failure is treated as a
        // network error.
        ToastUtil.getInstance().showBottomToast(registerFragment.getActivity(), "网络加载错误,请检查网络!");
    }
}

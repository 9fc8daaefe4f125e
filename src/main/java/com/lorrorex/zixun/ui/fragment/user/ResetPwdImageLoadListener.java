/*
 * Shows a bottom toast through the fragment's activity when a Fresco drawee image load fails;
 * other controller events keep BaseControllerListener's empty defaults.
 */
package com.lorrorex.zixun.ui.fragment.user;

import com.facebook.drawee.controller.BaseControllerListener;
import com.lorrorex.libs.util.ToastUtil;

class ResetPwdImageLoadListener extends BaseControllerListener {
    
    final ResetPwdFragment fragment;
    
    ResetPwdImageLoadListener(ResetPwdFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure(String id, Throwable throwable) {
        ToastUtil.getInstance().showBottomToast(fragment.getActivity(), "网络加载错误,请检查网络!");
    }

}

/*
 * Reacts to home page state changes. From the no-network state it reloads directly; from the
 * no-data state it first shows the loading view, then reloads. Other states are ignored.
 */
package com.lorrorex.zixun.ui.fragment;

import com.lorrorex.libs.ui.base.ViewState;
import com.lorrorex.libs.ui.base.ViewStateListener;

class HomeStateListener implements ViewStateListener {
    final HomeFragment fragment;

    HomeStateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(ViewState viewState) {
        switch (viewState) {
            case NetworkNotAvailable:
                fragment.initData();
                break;
            case NoData:
                fragment.showErrorView(ViewState.Loading);
                fragment.initData();
                break;
            default:
                break;
        }
    }
}

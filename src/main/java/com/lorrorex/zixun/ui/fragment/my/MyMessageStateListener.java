/*
 * Reacts to view state changes of the message fragment by reloading its data; states other than
 * the two handled cases are ignored.
 */
package com.lorrorex.zixun.ui.fragment.my;

import com.lorrorex.libs.ui.base.ViewState;
import com.lorrorex.libs.ui.base.ViewStateListener;

class MyMessageStateListener implements ViewStateListener {
    final MyMessageFragment fragment;

    MyMessageStateListener(MyMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(ViewState viewState) {
        switch (viewState) {
            // Network loss retries the load without changing the shown view.
            case NetworkNotAvailable:
                fragment.initData();
                break;
            // NoData first switches the view to Loading, then reloads.
            case NoData:
                fragment.showErrorView(ViewState.Loading);
                fragment.initData();
                break;
        }
    }
}

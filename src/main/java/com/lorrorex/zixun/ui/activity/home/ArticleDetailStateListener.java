/*
 * Reloads the data of ArticleDetailActivity when its error view reports a state change. A
 * network-unavailable state calls initData directly, a no-data state first switches the error view
 * to Loading and then reloads, and any other state is ignored.
 */
package com.lorrorex.zixun.ui.activity.home;

import com.lorrorex.libs.ui.base.ViewState;
import com.lorrorex.libs.ui.base.ViewStateListener;

class ArticleDetailStateListener implements ViewStateListener {
    final ArticleDetailActivity activity;

    ArticleDetailStateListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(ViewState state) {
        switch (state) {
            case NetworkNotAvailable:
                activity.initData();
                break;
            case NoData:
                activity.showErrorView(ViewState.Loading);
                activity.initData();
                break;
            default:
                break;
        }
    }
}

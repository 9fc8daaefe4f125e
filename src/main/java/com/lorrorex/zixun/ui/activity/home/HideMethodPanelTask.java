/*
 * Runnable that hides the search screen's method panel each time it is run.
 */
package com.lorrorex.zixun.ui.activity.home;

class HideMethodPanelTask implements Runnable {
    final SearchActivity activity;

    HideMethodPanelTask(SearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        activity.hideMethodPanel();
    }
}

/*
 * Callback for a click on a history row, given the row's view and position.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.view.View;

public interface HistoryItemListener {
    void onHistoryItemClick(View view, int position);
}

/*
 * Row click handler from SearchHistoryAdapter that forwards the clicked view and its bound
 * position to the adapter's listener.
 */
package com.lorrorex.zixun.ui.adapter;

import android.view.View;

class HistoryDeleteListener implements View.OnClickListener{
    final SearchHistoryAdapter adapter;
    final int position;

    HistoryDeleteListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, and with no listener set the click is ignored.
        if (adapter.listener != null)
            adapter.listener.onHistoryItemClick(view, position);
    }
}

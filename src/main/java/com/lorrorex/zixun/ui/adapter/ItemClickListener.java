/*
 * Per-item click handler from HorizontalAdapter that reports the holder's itemView and the
 * position captured at bind time.
 */
package com.lorrorex.zixun.ui.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final HorizontalAdapter adapter;
    final HorizontalViewHolder holder;
    final int position;

    ItemClickListener(HorizontalAdapter adapter, HorizontalViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reports the holder's itemView, not the view argument passed to onClick.
        adapter.listener.onItemClick(holder.itemView,position);
    }
}

/*
 * Receives the clicked item view and its adapter position.
 */
package com.lorrorex.zixun.ui.adapter;

import android.view.View;

public interface ItemClickCallback {
    public void onItemClick(View view, int position);
}

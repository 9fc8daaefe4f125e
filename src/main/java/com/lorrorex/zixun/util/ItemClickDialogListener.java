/*
 * Adapts an adapter item click into an ItemActionListener call by adding the dialog it holds; the
 * dialog is not dismissed here.
 */
package com.lorrorex.zixun.util;

import android.app.Dialog;
import android.view.View;

import com.lorrorex.zixun.ui.adapter.ItemClickCallback;

final class ItemClickDialogListener implements ItemClickCallback {
    final ItemActionListener actionListener;
    final Dialog dialog;

    ItemClickDialogListener(ItemActionListener actionListener, Dialog dialog) {
        this.actionListener = actionListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View v, int position) {
        actionListener.onItemAction(dialog, v, position);
    }
}

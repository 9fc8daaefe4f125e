/*
 * Callback that receives the dialog, the clicked view and the item position.
 */
package com.lorrorex.zixun.util;

import android.app.Dialog;
import android.view.View;

public interface ItemActionListener{
    public void onItemAction(Dialog dialog, View v, int position);
}

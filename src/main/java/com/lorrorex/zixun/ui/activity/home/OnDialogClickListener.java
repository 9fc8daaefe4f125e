/*
 * Callback that receives a dialog together with the view clicked inside it.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.app.Dialog;
import android.view.View;

public interface OnDialogClickListener {
    void onDialogClick(Dialog dialog, View view);
}

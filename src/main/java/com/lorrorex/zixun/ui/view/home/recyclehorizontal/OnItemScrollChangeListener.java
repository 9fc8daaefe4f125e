/*
 * Receives the view now first among the list's children and its layout position.
 */
package com.lorrorex.zixun.ui.view.home.recyclehorizontal;

import android.view.View;

public interface OnItemScrollChangeListener {

    void onItemScrolled(View view, int position);
}

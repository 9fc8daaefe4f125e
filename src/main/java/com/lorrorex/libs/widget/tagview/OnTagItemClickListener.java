/*
 * Callback that receives the clicked child view and the position recorded for it.
 */
package com.lorrorex.libs.widget.tagview;

import android.view.View;

public interface OnTagItemClickListener {
    void onItemClick(View child, int position);
}

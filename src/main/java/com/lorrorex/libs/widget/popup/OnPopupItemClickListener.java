/*
 * PopupMenuManager passes the anchor as both views and the item index as both position and tag.
 */
package com.lorrorex.libs.widget.popup;

import android.view.View;

public interface OnPopupItemClickListener {
    void onItemClick(View viewOnly, int position, View viewParent, int tag);
}

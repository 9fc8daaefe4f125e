/*
 * Click callback for banner items, given the item's position.
 */
package com.lorrorex.libs.widget.banner;

public interface OnItemClickListener {
    void onItemClick(int position);
}

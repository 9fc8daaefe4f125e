/*
 * Callback that receives a SwipeMenu in createMenu.
 */
package com.lorrorex.libs.widget.pulltorefresh.swipemenulistview;

public interface SwipeMenuCreator {
    void createMenu(SwipeMenu menu);
}

/*
 * Ordered list of SwipeMenuItem filled by a SwipeMenuCreator; the list itself is returned, and
 * MenuRow reads it both to build the buttons and to size the menu.
 */
package com.lorrorex.libs.widget.pulltorefresh.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}

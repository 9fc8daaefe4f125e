/*
 * Receives the list position, the menu, and the index of the tapped item within that menu.
 */
package com.lorrorex.libs.widget.pulltorefresh.swipemenulistview;

/**
 * 菜单项被点击; 返回false时菜单关闭.
 */
public interface OnMenuItemClickListener {
    boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}

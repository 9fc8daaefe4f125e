/*
 * Receives the child index of the tab that was tapped in TabNavigateLayout.
 */
package com.lorrorex.libs.widget.tabbar;

public interface OnTabClickListener {
    void onTabBarClickListener(int position);
}

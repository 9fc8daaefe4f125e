/*
 * Builds the swipe menu for the article collection list, holding one red delete item with white
 * title text.
 */
package com.lorrorex.zixun.ui.fragment.my;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.lorrorex.libs.widget.util.DensityUtil;
import com.lorrorex.libs.widget.pulltorefresh.swipemenulistview.SwipeMenu;
import com.lorrorex.libs.widget.pulltorefresh.swipemenulistview.SwipeMenuCreator;
import com.lorrorex.libs.widget.pulltorefresh.swipemenulistview.SwipeMenuItem;

class SwipeDeleteMenuCreator implements SwipeMenuCreator {
    final ArticleCollectionFragment fragment;

    SwipeDeleteMenuCreator(ArticleCollectionFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        // A new item is built on each call, with the fragment's activity as its context.
        SwipeMenuItem openItem = new SwipeMenuItem(
                fragment.getActivity());
        openItem.setBackground(new ColorDrawable(Color.RED));
        // Width is 66 dp converted to pixels through the fragment's context, so it scales with
        // screen density.
        openItem.setWidth(DensityUtil.dp2px(fragment.getContext(), 66f));
        openItem.setTitle("删除");
        openItem.setTitleColor(Color.WHITE);
        openItem.setTitleSize(15);
        // The menu holds only this one item, so it is the only swipe action.
        menu.addMenuItem(openItem);
    }
}

/*
 * Tab bar that treats each child view as a tab. Tapping a tab marks it selected, clears the
 * selection from the others, and reports the tab's index to the listener.
 */
package com.lorrorex.libs.widget.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部导航栏: 每个子视图是一个标签, 点击时选中并回调它的序号(0 首页, 1 我的).
 */
public class TabNavigateLayout extends LinearLayout implements View.OnClickListener {
    private OnTabClickListener listener;

    public TabNavigateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationBarClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Call this after the children have been added. It marks only the first child as selected.
     */
    public void initTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
            getChildAt(i).setSelected(i == 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The index is taken among this layout's direct children, so only views placed directly in
        // the layout map to a tab.
        int position = indexOfChild(v);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (listener != null) {
            listener.onTabBarClickListener(position);
        }
    }
}

/*
 * Single shared manager that shows a list of actions just above a view. The labels come from a
 * string array resource. Tapping an item dismisses the popup and reports that item's index.
 * Showing a new menu first dismisses the one this manager already has open.
 */
package com.lorrorex.libs.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrorex.libs.R;

/**
 * 评论上方弹出的操作菜单(回复, 复制, 举报); tag 为所选项的序号.
 */
public class PopupMenuManager {
    private static PopupMenuManager instance;
    private PopupWindow popupWindow;

    public static synchronized PopupMenuManager getInstance(Context context) {
        if (instance == null) {
            instance = new PopupMenuManager();
        }
        return instance;
    }

    public void show(Context context, final View anchor, final OnPopupItemClickListener listener) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_popup_menu, null);
        String[] items = context.getResources().getStringArray(R.array.comment_item_operation);
        for (int i = 0; i < items.length; i++) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.view_popup_menu_item, layout, false);
            item.setText(items[i]);
            // Copied into a final local so that each click handler keeps its own index.
            final int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onItemClick(anchor, index, anchor, index);
                }
            });
            layout.addView(item);
        }
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // The popup has not been laid out yet, so it is measured without constraints up front. Its
        // size is needed for the offsets below.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The x offset centres the menu on the anchor: a 200 px anchor and a 120 px menu give 40.
        // The y offset subtracts both heights, so the menu sits just above the anchor rather than
        // below it.
        popupWindow.showAsDropDown(anchor, (anchor.getWidth() - layout.getMeasuredWidth()) / 2,
                -anchor.getHeight() - layout.getMeasuredHeight());
    }
}

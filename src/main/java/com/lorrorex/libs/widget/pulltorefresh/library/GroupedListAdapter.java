/*
 * Adapter base used by the sticky list, which asks getGroupName for the label of the first visible
 * row.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 分组的列表数据, 组名显示在吸顶的头部.
 */
public abstract class GroupedListAdapter extends BaseAdapter {
    public abstract List getItems();

    public abstract String getGroupName(int position);
}

/*
 * Lists search history entries with a title and delete controls. The entries live in an ArrayList
 * that is never reassigned; addItems appends to it and removeItem shrinks it. Each bind sets the
 * title and creates fresh click listeners that carry the row position and call the
 * HistoryItemListener given by setListener.
 */
package com.lorrorex.zixun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.SearchList;
import com.lorrorex.zixun.ui.activity.home.HistoryItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:SearchHistoryAdapter
 *
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<SearchList.Search> items = new ArrayList<SearchList.Search>();
    /**
     * Package-visible so the row click listeners can reach it.
     */
    HistoryItemListener listener;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        // Does not call notifyDataSetChanged, so the view updates only on the next change that
        // does.
        items.clear();
    }

    public void setListener(HistoryItemListener listener) {
        this.listener = listener;
    }

    public void addItems(List<SearchList.Search> list) {
        // A null list is ignored and triggers no redraw.
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public boolean removeItem(int position) {
        boolean result = false;
        // Only positions below the size are removed; with 3 items, for example, position 3 returns
        // false and nothing changes.
        if (items != null && items.size() > position) {
            items.remove(position);
            result = true;
            notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SearchHistoryHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_search_list_history_item, null);
            holder = new SearchHistoryHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (SearchHistoryHolder) view.getTag();
        }

        SearchList.Search search = items.get(position);
        holder.name.setText(search.title);
        // Listeners are recreated on every bind, so a recycled row never reports the position of
        // the item it showed before.
        holder.deleteIcon.setOnClickListener(new HistoryDeleteListener(this, position));
        holder.deleteLayout.setOnClickListener(new HistoryLayoutListener(this, position));
        return view;
    }
}

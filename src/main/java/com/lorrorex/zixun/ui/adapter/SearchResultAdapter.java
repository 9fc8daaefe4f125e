/*
 * Lists search results as rows showing a title, a formatted publish time and a source. addResults
 * appends pages of results and clearResults drops them. getCount and getItem treat a null list as
 * empty.
 */
package com.lorrorex.zixun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrorex.libs.util.DateUtils;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.SearchList;

import java.util.List;

/**
 * Title:SearchResultAdapter
 *
 */
public class SearchResultAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null means empty. The first non-empty list passed to addResults becomes this field itself,
     * so later pages are appended into that same list object.
     */
    private List<SearchList.Search> results;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void addResults(List<SearchList.Search> t) {
        // Null or empty input is ignored and causes no redraw.
        if (t != null && t.size() != 0) {
            if (results == null) {
                results = t;
            } else {
                this.results.addAll(t);
            }
            notifyDataSetChanged();
        }
    }

    public void clearResults(boolean update) {
        results = null;
        // With update false, the attached view is not notified of the change.
        if (update) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public Object getItem(int position) {
        return results != null && results.size() > position ? results.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SearchResultHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_search_list_search_item, null);
            holder = new SearchResultHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (SearchResultHolder) view.getTag();
        }

        SearchList.Search search = results.get(position);

        holder.title.setText(search.title);
        // publish_time is multiplied by 1000L to get milliseconds in long arithmetic; for example,
        // 60 becomes 60000.
        String date = DateUtils.formatDateMinute(search.publish_time * 1000L);
        holder.date.setText(date);
        holder.source.setText(search.article_source);
        return view;
    }
}

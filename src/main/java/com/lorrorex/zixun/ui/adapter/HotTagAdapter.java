/*
 * Shows a list of hot-tag strings as text rows, starting empty until setTags supplies a list. Each
 * row's TextView is cached in a HotTagHolder in the view tag and reused when the row is recycled.
 */
package com.lorrorex.zixun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorex.zixun.R;

import java.util.List;

/**
 * Title:HotTagAdapter
 *
 */
public class HotTagAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setTags is called, and every reader checks for null.
     */
    private List<String> tags;

    public HotTagAdapter(Context context) {
        this.context = context;
    }

    public String getHotTag(int position){
        return tags==null? null : tags.get(position);
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
        // Replaces the list as a whole and redraws; passing null empties the view.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags==null ? 0: tags.size();
    }

    @Override
    public Object getItem(int position) {
        return getHotTag(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HotTagHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_search_list_hot_item, null);
            holder = new HotTagHolder();
            holder.tagView = (TextView) view.findViewById(R.id.home_search_hot_tag_btu);
            view.setTag(holder);
        } else {
            holder = (HotTagHolder) view.getTag();
        }
        String tag = getHotTag(position);
        // A null entry shows as empty text rather than leaving stale text from a recycled row.
        holder.tagView.setText(tag==null ? "" : tag);
        return view;
    }
}

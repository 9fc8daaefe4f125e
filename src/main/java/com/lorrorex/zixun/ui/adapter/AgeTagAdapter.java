/*
 * Feeds a list of AgeTags.Tags into an AdapterView as buttons, reusing each inflated row through
 * an AgeTagHolder stored in the view tag. getView picks one of two button backgrounds from the
 * title length and shows the title as the button text.
 */
package com.lorrorex.zixun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.AgeTags;

import java.util.List;

/**
 * Title:AgeTagAdapter
 *
 */
public class AgeTagAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as given and never null-checked, so getCount needs a non-null list.
     */
    private List<AgeTags.Tags> tags;

    public AgeTagAdapter(Context context, List<AgeTags.Tags> tags) {
        this.context = context;
        this.tags = tags;
    }

    public AgeTags.Tags getAgeTag(int position) {
        return tags.get(position);
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return getAgeTag(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AgeTagHolder holder;
        if (view == null) {
            // Inflated only for a fresh row; recycled rows get the holder back from the tag and
            // skip findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.view_home_tagview, null);
            holder = new AgeTagHolder();
            holder.button = (Button) view.findViewById(R.id.home_tagview_tag_btu);
            view.setTag(holder);
        } else {
            holder = (AgeTagHolder) view.getTag();
        }

        AgeTags.Tags tag = getAgeTag(position);
        // Titles longer than two characters get the alternate background: "abc" (length 3) takes
        // home_tagview_tag_btu_3, while "ab" or a null title keeps the default.
        if (tag.age_title != null && tag.age_title.length() > 2) {
            holder.button.setBackgroundResource(R.drawable.home_tagview_tag_btu_3);
        } else {
            holder.button.setBackgroundResource(R.drawable.home_tagview_tag_btu);
        }

        holder.button.setText(tag.age_title == null ? "" : tag.age_title);
        return view;
    }
}

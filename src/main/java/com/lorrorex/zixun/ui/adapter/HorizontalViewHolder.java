/*
 * Holds an item view plus the image and caption views, which HorizontalAdapter looks up and
 * assigns once when the holder is created.
 */
package com.lorrorex.zixun.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class HorizontalViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    TextView text;

    public HorizontalViewHolder(View view) {
        super(view);
    }
}

package com.lorrorex.zixun.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lorrorex.libs.widget.tagview.OnTagItemClickListener;
import com.lorrorex.zixun.R;

import java.util.List;

/**
 * Toggles a tag button on click and keeps selectedTags in step with the tags list by position. It
 * enables the image view only while at least one tag is selected.
 */
final class TagSelectListener implements OnTagItemClickListener {
    final ImageView imageView;
    final List selectedTags, tags;
    final Context context;

    TagSelectListener(ImageView imageView, Context context, List selectedTags, List tags) {
        this.imageView = imageView;
        this.context = context;
        this.selectedTags = selectedTags;
        this.tags = tags;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The view must be a Button, because both branches cast it to set the text color: white
        // when selected, and the common_color_FF5252 resource when not.
        boolean isSelected = view.isSelected();
        imageView.setEnabled(true);
        if (isSelected) {
            view.setSelected(false);
            ((Button) view).setTextColor(context.getResources().getColor(R.color.common_color_FF5252));
            selectedTags.remove(tags.get(position));
        } else {
            view.setSelected(true);
            selectedTags.add(tags.get(position));
            ((Button) view).setTextColor(context.getResources().getColor(R.color.white));
        }

        // Recomputed after the toggle, so removing the last selected tag disables the image view
        // again.
        if (selectedTags.size() > 0) {
            imageView.setEnabled(true);
        } else {
            imageView.setEnabled(false);
        }
    }
}

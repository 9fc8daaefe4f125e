/*
 * Click handler attached to one child, which keeps that child's position and passes the clicked
 * view and position to the layout's item listener.
 */
package com.lorrorex.libs.widget.tagview;

import android.view.View;

class TagItemClickListener implements View.OnClickListener {

    final TagCloudLayout layout;
    final int position;

    TagItemClickListener(TagCloudLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still receives clicks, and
        // a click with no listener set does nothing.
        if (layout.itemClickListener != null) {
            layout.itemClickListener.onItemClick(v, position);
        }
    }
}

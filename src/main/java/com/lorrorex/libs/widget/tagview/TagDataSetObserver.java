/*
 * Watches the data source behind a TagCloudLayout and asks the layout to rebuild its tags whenever
 * that data reports a change.
 */
package com.lorrorex.libs.widget.tagview;

import android.database.DataSetObserver;

class TagDataSetObserver extends DataSetObserver {

    final TagCloudLayout layout;

    TagDataSetObserver(TagCloudLayout tagCloudLayout) {
        this.layout = tagCloudLayout;
    }


    @Override
    public void onChanged() {
        layout.populateTags();
    }

    @Override
    public void onInvalidated() {
        // Invalidation only runs the base behaviour, so the tags are not repopulated on this path.
        super.onInvalidated();
    }
}

/*
 * Handles the tag chooser's finish button by passing the dialog and the selection list to the
 * callback, if one is set. This is the same list instance given to the tag item click listener, so
 * the callback sees its contents at click time.
 */
package com.lorrorex.zixun.util;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorrorex.zixun.ui.fragment.AgeTagsSelectCallback;

import java.util.List;

final class TagFilterClickListener implements OnClickListener {
    final Dialog dialog;
    final List selectedTags;
    final AgeTagsSelectCallback tagListener;

    TagFilterClickListener(AgeTagsSelectCallback tagListener, Dialog dialog, List selectedTags) {
        this.tagListener = tagListener;
        this.dialog = dialog;
        this.selectedTags = selectedTags;
    }

    @Override
    public void onClick(View v) {
        if (tagListener != null) tagListener.onTagsSelected(dialog, selectedTags);
    }
}

/*
 * Delivers the chosen age tags together with their dialog, which the receiver dismisses.
 */
package com.lorrorex.zixun.ui.fragment;

import android.app.Dialog;

import com.lorrorex.zixun.net.result.home.AgeTags;

import java.util.List;

public interface AgeTagsSelectCallback {
    void onTagsSelected(Dialog dialog, List<AgeTags.Tags> selected);
}

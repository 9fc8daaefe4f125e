/*
 * Turns the chosen age tags into a comma-separated id string, hands it to the home presenter, then
 * dismisses the dialog.
 */
package com.lorrorex.zixun.ui.fragment;

import android.app.Dialog;

import com.lorrorex.zixun.net.result.home.AgeTags;

import java.util.List;

class HomeAgeTagsDialogListener implements AgeTagsSelectCallback {
    final HomeFragment fragment;

    HomeAgeTagsDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTagsSelected(Dialog dialog, List<AgeTags.Tags> selected) {
        StringBuilder interest = new StringBuilder();
        for (AgeTags.Tags tag : selected) {
            // A comma goes before every id but the first: ids 2 and 5 give "2,5", and no selection
            // gives an empty string.
            interest.append(interest.length() > 0 ? "," : "").append(tag.age_id);
        }
        fragment.homePresenter.pushInterest(fragment.getActivity(), interest.toString());
        dialog.dismiss();
    }
}

/*
 * Implements the item scroll change callback and keeps a reference to the settings fragment given
 * at construction.
 */
package com.lorrorex.zixun.ui.fragment.my;

import android.view.View;

import com.lorrorex.zixun.ui.view.home.recyclehorizontal.OnItemScrollChangeListener;

class ShareItemClickListener implements OnItemScrollChangeListener {
    final SettingFragment fragment;

    ShareItemClickListener(SettingFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemScrolled(View view, int i) {

    }
}

/*
 * Posts a CacheSizeUpdater onto the settings fragment's activity UI thread, so the view update
 * runs there.
 */
package com.lorrorex.zixun.ui.fragment.my;

class CacheSizeLoader implements Runnable {
    final SettingFragment fragment;

    CacheSizeLoader(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getActivity().runOnUiThread(new CacheSizeUpdater(this));
    }
}

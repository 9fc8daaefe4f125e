/*
 * Runs on the UI thread, writing the fragment's total cache size as the clear-cache row's
 * right-hand text.
 */
package com.lorrorex.zixun.ui.fragment.my;

class CacheSizeUpdater implements Runnable {
    final CacheSizeLoader loader;

    CacheSizeUpdater(CacheSizeLoader loader) {
        this.loader=loader;
    }

    @Override
    public void run() {
        loader.fragment.mClearCacheView.setRightText(loader.fragment.getCacheTotalSize());
    }
}

/*
 * When run, restarts the home banner's automatic turning with the fragment's bannerTime.
 */
package com.lorrorex.zixun.ui.fragment;

class HomeBannerAutoPlayTask implements Runnable {
    final HomeFragment fragment;

    HomeBannerAutoPlayTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.convenientBanner.startTurning(fragment.bannerTime);
    }
}

/*
 * Gives the banner widget a new BannerViewHolder each time it asks for a page holder; the fragment
 * argument is not kept.
 */
package com.lorrorex.zixun.ui.fragment;

import com.lorrorex.libs.widget.banner.holder.BannerHolder;
import com.lorrorex.libs.widget.banner.holder.BannerHolderCreator;
import com.lorrorex.zixun.ui.view.home.BannerViewHolder;

class HomeBannerViewCreator implements BannerHolderCreator {
    HomeBannerViewCreator(HomeFragment fragment) {
    }

    @Override
    public BannerHolder createHolder() {
        return new BannerViewHolder();
    }
}

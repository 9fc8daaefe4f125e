/*
 * Wraps a BannerList result as an event and gives two views of its banners: a list of cover URLs
 * for display and the banner objects themselves.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.home.BannerList;

import java.util.ArrayList;
import java.util.List;

public class BannerListEvent extends BaseEvent {

    private BannerList bannerList;

    public static BannerListEvent fromBannerList(BannerList bannerList) {
        BannerListEvent event = new BannerListEvent();
        event.status = bannerList.status;
        event.errorInfo = bannerList.error_info;
        event.bannerList = bannerList;
        return event;
    }

    public BannerList getBannerList() {
        return bannerList;
    }

    /**
     * Always returns a fresh, non-null list; banners whose cover or cover URL is null are skipped,
     * so with three banners where one lacks a cover the list holds two URLs.
     */
    public List<String> getBannerUrls() {
        List<String> bannerUrls = new ArrayList<>();
        if (bannerList != null && bannerList.banners != null && bannerList.banners.size() > 0) {
            for (BannerList.Banner banner: bannerList.banners) {
                if (banner.cover != null && banner.cover.url != null) {
                    bannerUrls.add(banner.cover.url);
                }
            }
        }
        return bannerUrls;
    }

    /**
     * Unlike getBannerUrls, returns null when there is no result, no banner list or an empty one,
     * so callers must null-check; otherwise it hands back the result's own list, not a copy.
     */
    public List<BannerList.Banner> getBanners() {
        if (bannerList != null && bannerList.banners != null && bannerList.banners.size() > 0) {
            return bannerList.banners;
        } else {
            return null;
        }
    }
}

/*
 * Reply with the home banner entries; HomeBannerClickListener reads banners by position to open
 * the article whose article_id belongs to the clicked banner.
 */
package com.lorrorex.zixun.net.result.home;

import com.lorrorex.zixun.net.result.BaseResult;
import com.lorrorex.zixun.net.result.my.ArticleCover;

import java.io.Serializable;
import java.util.List;

public class BannerList extends BaseResult {
    public List<Banner> banners;

    public static class Banner implements Serializable {
        public int article_id;
        public String title;
        public ArticleCover cover;
    }
}

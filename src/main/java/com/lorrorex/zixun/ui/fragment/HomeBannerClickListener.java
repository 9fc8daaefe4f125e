/*
 * Opens the article of a clicked home banner and logs an analytics event for the first three
 * positions.
 */
package com.lorrorex.zixun.ui.fragment;

import android.content.Intent;

import com.lorrorex.libs.widget.banner.OnItemClickListener;
import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.ui.activity.home.ArticleDetailActivity;
import com.umeng.analytics.MobclickAgent;

class HomeBannerClickListener implements OnItemClickListener {
    final HomeFragment fragment;

    HomeBannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        String[] keys = {LogKeys.focusImage1, LogKeys.focusImage2, LogKeys.focusImage3};
        // Positions from 3 upward have no analytics key; those banners still open their article
        // but log nothing.
        if (position < keys.length) {
            MobclickAgent.onEvent(fragment.getActivity(), keys[position]);
        }
        Intent intent = new Intent(fragment.getActivity(), ArticleDetailActivity.class);
        // position indexes fragment.bannerList.banners, so the banner's pages must follow that
        // list's order.
        intent.putExtra("article_id", fragment.bannerList.banners.get(position).article_id);
        fragment.startActivity(intent);
    }
}

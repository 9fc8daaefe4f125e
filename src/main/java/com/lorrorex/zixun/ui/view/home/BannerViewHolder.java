/*
 * Builds and fills one banner page. createView inflates the layout and keeps the image and title
 * views in fields, and updateView later fills them from a BannerList.Banner. createView must
 * therefore run on a holder before updateView.
 */
package com.lorrorex.zixun.ui.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.libs.image.loader.DraweeImageLoader;
import com.lorrorex.libs.widget.banner.holder.BannerHolder;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.BannerList;

/**
 * 轮播图的视图持有者
 */
public class BannerViewHolder implements BannerHolder<BannerList.Banner> {

    private View rootView;
    private SimpleDraweeView bannerImage;
    private TextView titleText;

    @Override
    public View createView(Context context) {
        // The layout is inflated with no parent, so LayoutInflater does not apply the root's
        // layout parameters from XML.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_banner, null);
        bannerImage = (SimpleDraweeView) rootView.findViewById(R.id.listheader_banner_url);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        titleText = (TextView) rootView.findViewById(R.id.listheader_banner_url_text);
        return rootView;
    }

    @Override
    public void updateView(Context context, int position, BannerList.Banner data) {
        // With null data the views keep their previous contents. With a missing cover or URL, only
        // the image load is skipped.
        if(data != null) {
            if(data.cover != null && data.cover.url != null) {
                new DraweeImageLoader(context, bannerImage, data.cover.url).setScaleType(ScalingUtils.ScaleType.CENTER_CROP).load();
            }
            // A null title is shown as empty text, so the previous title does not stay on screen.
            titleText.setText(data.title == null ? "" : data.title);
        }
    }
}

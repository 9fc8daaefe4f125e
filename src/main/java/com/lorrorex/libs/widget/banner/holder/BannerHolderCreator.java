/*
 * Creates a BannerHolder per page; its raw type leaves the item type unchecked.
 */
package com.lorrorex.libs.widget.banner.holder;

public interface BannerHolderCreator {
    BannerHolder createHolder();
}

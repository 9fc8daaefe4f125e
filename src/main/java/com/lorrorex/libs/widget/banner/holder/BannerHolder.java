/*
 * Banner page view: createView makes the view, and updateView fills it for a position and item.
 */
package com.lorrorex.libs.widget.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerHolder<T> {
    View createView(Context context);

    void updateView(Context context, int position, T data);
}

/*
 * Caches the tag TextView of one HotTagAdapter row for reuse.
 */
package com.lorrorex.zixun.ui.adapter;

import android.widget.TextView;

/**
 * 热门标签
 */
class HotTagHolder {
    TextView tagView;
}

/*
 * Caches the tag button of one AgeTagAdapter row for view reuse.
 */
package com.lorrorex.zixun.ui.adapter;

import android.widget.Button;

/**
 * Title:AgeTagHolder
 *
 */
class AgeTagHolder {
    Button button;
}

/*
 * Indicator alignment choices for the banner; only right alignment exists.
 */
package com.lorrorex.libs.widget.banner;

public enum PageIndicatorAlign {
    ALIGN_PARENT_RIGHT
}

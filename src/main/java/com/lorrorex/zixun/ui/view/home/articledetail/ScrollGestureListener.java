/*
 * Treats a scroll step as vertical when its vertical distance is larger than its horizontal one.
 */
package com.lorrorex.zixun.ui.view.home.articledetail;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MyScrollView scrollView;

    ScrollGestureListener(MyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Example: dx 3 and dy 5 gives true. Equal distances, such as 4 and 4, count as not
        // vertical.
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}

/*
 * A ScrollView with no fading edge. It takes a touch stream away from its children only when
 * ScrollView's own test would intercept and the gesture detector also judges the move mainly
 * vertical, so horizontal drags stay with the children.
 */
package com.lorrorex.zixun.ui.view.home.articledetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private GestureDetector gestureDetector;
    View.OnTouchListener touchListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 手势检测器需要收到每个事件，所以两边都要先计算
        boolean intercepted = super.onInterceptTouchEvent(ev);
        // The detector returns true only when ScrollGestureListener.onScroll does. Down events and
        // other events give false, so they are never intercepted.
        boolean verticalScroll = gestureDetector.onTouchEvent(ev);
        return intercepted && verticalScroll;
    }
}

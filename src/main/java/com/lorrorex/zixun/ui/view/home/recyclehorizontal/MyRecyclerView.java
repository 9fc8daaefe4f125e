/*
 * RecyclerView that reports its first child view and that child's layout position to an
 * OnItemScrollChangeListener. It reports after every layout, and through the ItemScrollListener
 * registered at construction it also reports whenever scrolling changes the first child.
 */
package com.lorrorex.zixun.ui.view.home.recyclehorizontal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MyRecyclerView extends RecyclerView {
    OnItemScrollChangeListener mItemScrollChangeListener;
    View mCurrentView;

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new ItemScrollListener(this));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Resets the shared mCurrentView so the scroll listener compares against the view from
        // this layout; here the callback fires even if the first child did not change.
        mCurrentView = getChildAt(0);
        if (mItemScrollChangeListener != null) {
            mItemScrollChangeListener.onItemScrolled(mCurrentView, getChildLayoutPosition(mCurrentView));
        }
    }

    /**
     * Nothing is reported on assignment; the first callback comes with the next layout or scroll.
     */
    public void setOnItemScrollChangeListener(OnItemScrollChangeListener onItemScrollChangeListener) {
        mItemScrollChangeListener = onItemScrollChangeListener;
    }
}

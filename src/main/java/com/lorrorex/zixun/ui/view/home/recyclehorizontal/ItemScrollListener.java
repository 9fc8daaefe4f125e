/*
 * Scroll listener that tracks the first child of a MyRecyclerView and tells its item-scroll
 * listener when that child changes. It shares mCurrentView with MyRecyclerView, whose onLayout
 * resets that field.
 */
package com.lorrorex.zixun.ui.view.home.recyclehorizontal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemScrollListener extends RecyclerView.OnScrollListener {
	final MyRecyclerView recyclerView;

	ItemScrollListener(MyRecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		View newView = this.recyclerView.getChildAt(0);
		if (this.recyclerView.mItemScrollChangeListener != null) {
			// Comparing against mCurrentView means the callback fires only when a different view
			// becomes the first child, not on every scroll step; a null child, as in an empty
			// list, is skipped.
			if (newView != null && newView != this.recyclerView.mCurrentView) {
				this.recyclerView.mCurrentView = newView;
				this.recyclerView.mItemScrollChangeListener.onItemScrolled(this.recyclerView.mCurrentView, this.recyclerView.getChildLayoutPosition(this.recyclerView.mCurrentView));
			}
		}
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
	}
}

/*
 * An EditText that shows a clear icon at its right edge while it holds text, and empties itself
 * when a touch lifts inside the rightmost strip. Each constructor runs initView, which registers a
 * DelTextWatcher built with this view. updateClearIcon picks the icon from the current length.
 */
package com.lorrorex.zixun.ui.view.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.util.ScreenUtils;

public class EditTextWithDel extends EditText {

	private Drawable clearDrawable;

	private Context context;

	public EditTextWithDel(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		// Replaces any padding from attributes: zero on three sides and a dimension on the right.
		this.setPadding(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.college_tag_padding), 0);
		clearDrawable = context.getResources().getDrawable(R.drawable.home_search_delete_btn_selector);
		this.addTextChangedListener(new DelTextWatcher(this));
		// Run once here so text already present shows the icon.
		updateClearIcon();
	}

	final void updateClearIcon() {
		if (length() > 0) {
			setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
		} else {
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
	}


	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the finger lift is tested, and the event still reaches super.
		if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();
			int[] loc = new int[2];
			getLocationOnScreen(loc);
			int right = loc[0] + this.getWidth();
			// Raw screen coordinates match getLocationOnScreen; e.g. left 100, width 300 and
			// dpToPx giving 50 make the strip 350 to 400.
			int left = right - ScreenUtils.dpToPx(context, 25);
			if (x <= right && x >= left) {
				setText("");
			}
		}
		return super.onTouchEvent(event);
	}

	public void setDrawable(int drawableId) {
		// An id of zero or less removes the icon and turns off tap-to-clear in onTouchEvent.
		if (drawableId > 0) {
			clearDrawable = context.getResources().getDrawable(drawableId);
		} else {
			clearDrawable = null;
		}
		updateClearIcon();
	}

}

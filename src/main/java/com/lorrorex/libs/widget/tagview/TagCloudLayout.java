/*
 * Places child views left to right and wraps to a new row when the next child would cross the
 * right padding, using gaps copied from TagCloudConfiguration. Children come from a BaseAdapter:
 * setAdapter stores it once, registers a data observer and calls populateTags, which rebuilds one
 * child per adapter position. onMeasure measures the children and adds up row heights, stopping at
 * the row limit. onLayout then repeats the wrapping walk over the measured sizes and skips GONE
 * children.
 */
package com.lorrorex.libs.widget.tagview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class TagCloudLayout extends ViewGroup {

    private int lineSpacing;
    private int tagSpacing;
    private int lineSize;
    OnTagItemClickListener itemClickListener;
    private TagDataSetObserver dataObserver;
    private BaseAdapter adapter;

    public TagCloudLayout(Context context) {
        super(context);
        loadConfiguration(context, null, 0);
    }

    public TagCloudLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadConfiguration(context, attributeSet, 0);
    }

    public TagCloudLayout(Context context, AttributeSet attributeSet, int defaultAttr) {
        super(context, attributeSet, defaultAttr);
        loadConfiguration(context, attributeSet, defaultAttr);
    }

    final void populateTags() {
        // An absent or empty adapter still clears the existing views, so the layout ends up with
        // no children.
        boolean valid = !(adapter == null || adapter.getCount() == 0);
        removeAllViews();
        if (valid) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // Passing null as convertView makes the adapter build a fresh view each time,
                // which is why all old children are removed first.
                final View view = adapter.getView(i, null, null);
                view.setOnClickListener(new TagItemClickListener(this, i));
                addView(view);
            }
        }
    }

    private void loadConfiguration(Context context, AttributeSet attributeSet, int defaultAttrs) {
        // The configuration object is local to this method, so only these three values reach the
        // layout and later setter calls on a config have no effect.
        TagCloudConfiguration config = new TagCloudConfiguration(context, attributeSet);
        lineSpacing = config.getLineSpacing();
        tagSpacing = config.getTagSpacing();
        lineSize = config.getLineSize();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: with width 300, padding 10 on each side, tagSpacing 10 and children 100 wide,
        // the first child spans 10–110 and the second 120–220. The third then wraps, because
        // 230+100+10 exceeds 300.
        final int width = r - l;
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();

        int x = paddingLeft;
        int y = paddingTop;

        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                maxChildHeight = Math.max(childHeight, maxChildHeight);
                if (x + childWidth + paddingRight > width) {
                    x = paddingLeft;
                    // Here maxChildHeight already includes the wrapping child's height, because it
                    // was updated before the check. It then resets to that child's height for the
                    // new row.
                    y = y + maxChildHeight + lineSpacing;
                    maxChildHeight = childHeight;
                }
                child.layout(x, y, x + childWidth, y + childHeight);
                x += childWidth + tagSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Because 0 is passed as the wanted width, an exact spec gives its own size and any other
        // spec gives 0.
        final int width = resolveSize(0, widthMeasureSpec);

        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        int x = paddingLeft;
        int y = paddingTop;

        int maxChildHeight = 0;

        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = child.getLayoutParams();

            child.measure(getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height));

            final int childHeight = child.getMeasuredHeight();
            final int childWidth = child.getMeasuredWidth();

            maxChildHeight = Math.max(childHeight, maxChildHeight);
            if (x + childWidth + paddingRight > width) {
                x = paddingLeft;
                lines += 1;

                // stop measuring once the line limit is reached
                if (lineSize <= lines) {
                    setMeasuredDimension(width, resolveSize(y + maxChildHeight + paddingBottom, heightMeasureSpec));
                    return;
                }
                y = y + maxChildHeight + lineSpacing;
                maxChildHeight = childHeight;
            }
            if (lineSize < lines) {
                x += childWidth + (tagSpacing == 0 ? 14 : 0);
                continue;
            } else {
                x += childWidth + tagSpacing;
            }
        }
        setMeasuredDimension(width, resolveSize(y + maxChildHeight + paddingBottom, heightMeasureSpec));
    }

    public void setAdapter(final BaseAdapter adapter) {
        // Once an adapter has been set, every later call is ignored, whatever adapter it passes.
        if (this.adapter != null) return;
        this.adapter = adapter;
        if (dataObserver == null) {
            // Only one observer is created, and it is registered on the first adapter.
            dataObserver = new TagDataSetObserver(this);
            this.adapter.registerDataSetObserver(dataObserver);
        }
        populateTags();
    }

    public void setItemClickListener(OnTagItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}

package com.lorrorex.zixun.ui.view.home.articledetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {
    private static final String TAG = "MyListView";
    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int resolveAdjustedSize(int desiredSize, int measureSpec) {
        int result = desiredSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                /*
                 * The parent has not imposed any constraint on the child. It can be whatever size it
                 * wants.
                 */
                result = desiredSize;
                break;

            case MeasureSpec.AT_MOST:
                /*
                 * The child can be as large as it wants up to the specified size.
                 */
                result = Math.min(desiredSize, specSize);
                break;

            case MeasureSpec.EXACTLY:
                /*
                 * The parent has determined an exact size for the child. The child is going to be
                 * given those bounds regardless of how big it wants to be.
                 */
                result = specSize;
                break;
        }

        return result;
    }

    public boolean isLastItemVisible() {
        if (getFirstVisiblePosition() + getChildCount() >= getCount()) {
            return true;
        }
        return false;
    }

    public boolean isFirstItemVisible() {
        if (getFirstVisiblePosition() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = resolveAdjustedSize(Integer.MAX_VALUE >> 2, heightMeasureSpec);
        heightMeasureSpec = heightSpec;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

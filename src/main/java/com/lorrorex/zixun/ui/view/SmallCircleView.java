/*
 * Draws a filled, anti-aliased red circle in the middle of the view. onLayout sizes the circle
 * from the laid-out width and height, and the starting values of 10 only apply until then.
 */
package com.lorrorex.zixun.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SmallCircleView extends View {
    private float centerX = 10f, centerY = 10f, radius = 10f;

    public SmallCircleView(Context context) {
        super(context);
    }

    public SmallCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ## 绘制圆点
        Paint mCircleConflictPaint = new Paint();
        mCircleConflictPaint.setColor(Color.RED);
        mCircleConflictPaint.setAntiAlias(true);
        mCircleConflictPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, mCircleConflictPaint);
        /*
            注意！！！
            此处将调用父类的方法对控件进行绘制，所以要写在后边
         */
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // getWidth() and getHeight() are ints, so the halves are rounded down before they become
        // floats. For example, a width of 21 gives a centre of 10, not 10.5.
        centerX = this.getWidth() / 2;
        centerY = this.getHeight() / 2;
        // The radius comes from the width alone. A 20x30 view gets radius 10 and meets only the
        // left and right edges, while a 30x20 view gets radius 15 and reaches past its top and
        // bottom.
        radius = this.getWidth() / 2;
    }
}

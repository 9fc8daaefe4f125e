/*
 * An ImageSpan that draws its drawable 9dp to the right of its start and centred vertically on the
 * text. It reports line metrics as tall as the drawable, and a width of the drawable's right bound
 * plus the same padding. Because of that width, text after the span starts beyond the shifted
 * icon.
 */
package com.lorrorex.zixun.ui.view.home.articledetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

import com.lorrorex.zixun.util.ScreenUtils;

public class EllipsisIconSpan extends ImageSpan {
    private Context context;
    private int padding;

    public EllipsisIconSpan(Context context, int drawableRes) {
        super(context, drawableRes);
        this.context = context;
        // The padding is converted once from dp to pixels. Both draw and getSize use it, so the
        // shift and the reserved width stay equal.
        padding = ScreenUtils.dpToPx(context, 9);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline y=100, ascent -30, descent 8 gives a midpoint of (108+70)/2=89. A
        // drawable with bottom 20 is then translated to 79 and covers 79 to 99.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;//算出居中显示的y坐标
        canvas.save();
        canvas.translate((float) padding + x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // When fm is null, only the width is needed and the metrics are left alone.
        if (fm != null) {
            Paint.FontMetricsInt textFontMetricsInt = paint.getFontMetricsInt();
            int textHeight = textFontMetricsInt.bottom - textFontMetricsInt.top;
            int drawableHeight = rect.bottom - rect.top;
            // Example: a drawable 40 tall with text height 32 gives top 12 and bottom 28. The line
            // then spans from -28 to 12, exactly the drawable's 40 pixels.
            int top = drawableHeight / 2 - textHeight / 4;
            int bottom = drawableHeight / 2 + textHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }

        // rect.right, not the width, is used, so any left offset in the bounds also widens the
        // span.
        return rect.right + padding;
    }
}

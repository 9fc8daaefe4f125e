/*
 * Reads the tag cloud's spacing, column, row-limit and fixed settings from a view's XML attributes
 * once, at construction, falling back to built-in defaults for any attribute that is absent. After
 * that it holds them as plain mutable values behind getters and setters.
 */
package com.lorrorex.libs.widget.tagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lorrorex.libs.StyleableAttrs;

public class TagCloudConfiguration {

    private int lineSpacing;
    private int tagSpacing;
    private int columnSize;
    private int lineSize;
    private boolean fixed;

    /**
     * When the attribute is absent, these spacing defaults are used as raw pixel counts, so they
     * are not scaled for screen density.
     */
    private static final int DEFAULT_LINE_SPACING = 5;
    private static final int DEFAULT_TAG_SPACING = 10;
    private static final int DEFAULT_COLUMN_SIZE = 3;
    /**
     * The layout stops measuring once its row count reaches lineSize, so this default of 100
     * rarely cuts off an ordinary tag list.
     */
    private static final int DEFAULT_LINE_SIZE = 100;

    public TagCloudConfiguration(Context context, AttributeSet attributeSet) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.TagCloudLayout);

        try {
            lineSpacing = attributes.getDimensionPixelSize
                    (StyleableAttrs.TagCloudLayout_lineSpacing, DEFAULT_LINE_SPACING);
            tagSpacing = attributes.getDimensionPixelSize
                    (StyleableAttrs.TagCloudLayout_tagSpacing, DEFAULT_TAG_SPACING);
            columnSize = attributes.getInteger
                    (StyleableAttrs.TagCloudLayout_columnSize, DEFAULT_COLUMN_SIZE);
            lineSize = attributes.getInteger(StyleableAttrs.TagCloudLayout_lineSize, DEFAULT_LINE_SIZE);
            fixed = attributes.getBoolean(StyleableAttrs.TagCloudLayout_isFixed, false);
        } finally {
            // The TypedArray must be recycled after the reads, and the finally block does this
            // even if one of the reads throws.
            attributes.recycle();
        }
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getTagSpacing() {
        return tagSpacing;
    }

    public void setTagSpacing(int tagSpacing) {
        this.tagSpacing = tagSpacing;
    }

    public int getColumnSize() {
        return columnSize;
    }

    public void setColumnSize(int columnSize) {
        this.columnSize = columnSize;
    }

    public boolean isFixed() {
        return fixed;
    }
}

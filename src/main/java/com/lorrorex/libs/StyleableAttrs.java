/*
 * Copies the TagCloudLayout styleable attribute array and its five attribute indices from the
 * generated R class into public static fields.
 */
package com.lorrorex.libs;

/**
 * 库内控件使用的 R.styleable 名称.
 */
public final class StyleableAttrs {
    /**
     * The index fields below are positions inside this array, as used when reading typed attribute
     * values.
     */
    public static final int[] TagCloudLayout = R.styleable.TagCloudLayout;
    public static final int TagCloudLayout_lineSpacing = R.styleable.TagCloudLayout_lineSpacing;
    public static final int TagCloudLayout_tagSpacing = R.styleable.TagCloudLayout_tagSpacing;
    public static final int TagCloudLayout_isFixed = R.styleable.TagCloudLayout_isFixed;
    public static final int TagCloudLayout_columnSize = R.styleable.TagCloudLayout_columnSize;
    public static final int TagCloudLayout_lineSize = R.styleable.TagCloudLayout_lineSize;
}

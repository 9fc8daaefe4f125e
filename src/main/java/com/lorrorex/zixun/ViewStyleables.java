/*
 * Exposes the app's LeftRightView styleable attribute array as a public constant.
 */
package com.lorrorex.zixun;

/**
 * 应用自身控件使用的 R.styleable 名称.
 */
public final class ViewStyleables {
    public static final int[] LeftRightView = R.styleable.LeftRightView;
}

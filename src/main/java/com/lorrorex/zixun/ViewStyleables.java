package com.lorrorex.zixun;

/**
 * R.styleable of the app's own views under the name they use.
 */
public final class ViewStyleables {
    public static final int[] LeftRightView = R.styleable.LeftRightView;
}

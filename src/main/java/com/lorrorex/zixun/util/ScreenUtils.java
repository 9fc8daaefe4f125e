/*
 * Static helpers that convert between dp and pixels and read screen facts from a Context:
 * orientation, size class, display size and action bar height.
 */
package com.lorrorex.zixun.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtils {
    /**
     * Throws even when reached by reflection, so the class is never instantiated.
     */
    private ScreenUtils() { throw new AssertionError(); }

    public static int dpToPx(Context context, int dp) {
        // applyDimension multiplies by the display density and the int cast truncates, so 48 dp at
        // density 2.75 gives 132 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static boolean isLandscape(Context context) {
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean hasActionBarOverlay(Window window) {
        return window.hasFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    public static int pxToDp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value, so 50 px at density 3.0 is 16.67
        // + 0.5, giving 17 dp.
        return (int) (pxValue / scale + 0.5);
    }

    public static boolean isTablet(Context context) {
        // Needs both landscape and at least large size, so a large device held in portrait returns
        // false.
        return isLandscape(context) && isLargeScreen(context);
    }

    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    public static int getScreenWidth(Context context) {
        Point point = getScreenSize(context);
        return point.x;
    }

    public static int getScreenHeight(Context context) {
        Point point = getScreenSize(context);
        return point.y;
    }

    public static boolean isLargeScreen(Context context) {
        // The masked size class is compared by order, so xlarge also counts. A null context gives
        // false.
        return (context != null && (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    public static boolean isXLargeScreen(Context context) {
        return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
    }

    public static int getActionBarHeight(Context context) {
        // Resolves the theme's actionBarSize to pixels. A null context gives 0, and an attribute
        // that does not resolve falls back to 48 dp.
        if (context == null) return 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme() != null &&
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        // use default
        return ScreenUtils.dpToPx(context, 48);
    }

}

/*
 * Converts density-independent pixels to pixels for the current display.
 */
package com.lorrorex.libs.util;

import android.content.Context;

public class DisplayUtil {

    public static int dipToPx(Context context, int dip) {
        // Adding 0.5 rounds to the nearest pixel for positive input: 3 dip at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

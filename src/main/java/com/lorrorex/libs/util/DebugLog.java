/*
 * Thin wrappers over android.util.Log at error, debug and info level.
 */
package com.lorrorex.libs.util;

import android.util.Log;

public class DebugLog {
    /**
     * Setting this to false silences all three methods at once.
     */
    public static boolean enabled = true;

    public static void logError(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }
}

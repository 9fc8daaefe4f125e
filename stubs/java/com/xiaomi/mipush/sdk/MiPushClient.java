/*
 * Stand-in for the Xiaomi push SDK (not served by any registry; no push service exists here).
 * It keeps the state the app sets: paused or not.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static boolean paused;

    public static void pausePush(Context context, String category) {
        paused = true;
    }

    public static void resumePush(Context context, String category) {
        paused = false;
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin,
                                     String category) {
        paused = false;
    }

    public static boolean isPaused() {
        return paused;
    }
}

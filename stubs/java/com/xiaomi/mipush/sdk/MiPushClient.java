/*
 * Stand-in for the Xiaomi push SDK (not served by any registry; no push service exists here).
 * It keeps the state the app sets: paused or not, and the hours in which pushes are accepted.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static boolean paused;
    private static int[] acceptTime = {0, 0, 23, 59};

    public static void pausePush(Context context, String category) {
        paused = true;
    }

    public static void resumePush(Context context, String category) {
        paused = false;
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin,
                                     String category) {
        acceptTime = new int[]{startHour, startMin, endHour, endMin};
        paused = false;
    }

    public static boolean isPaused() {
        return paused;
    }
}

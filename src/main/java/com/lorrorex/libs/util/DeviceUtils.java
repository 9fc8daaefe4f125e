/*
 * Device identity helpers: a random install ID kept in shared preferences, and the current WiFi
 * BSSID.
 */
package com.lorrorex.libs.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.UUID;

public class DeviceUtils {

    /** 设备标识: 安装时生成一次, 之后不变. */
    public static synchronized String getDeviceId(Context context) {
        // Preferences file "device", key "did"; the value lasts until the app's data is cleared.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("device", Context.MODE_PRIVATE);
        String did = prefs.getString("did", null);
        if (did == null) {
            // Removing the four dashes leaves 32 hex characters.
            did = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background, but the value is visible in memory at once;
            // synchronized keeps two first calls from generating different IDs.
            prefs.edit().putString("did", did).apply();
        }
        return did;
    }

    /** 当前WiFi的BSSID, 没有时为null. */
    public static String getWifiBssid(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Null when the service is missing or there is no connection info.
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }
}

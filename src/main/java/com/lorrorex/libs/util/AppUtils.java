/*
 * Helpers for request parameters and app identity: common parameters, lowercase hex MD5, and the
 * installed version name.
 */
package com.lorrorex.libs.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lorrorex.libs.BaseApplication;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class AppUtils {

    /** 每个请求都带的公共参数(每次一个新的可修改的Map). */
    public static Map<String, String> getCommonParams() {
        // A fresh HashMap on each call, so callers may add to it; its iteration order is not
        // fixed.
        Map<String, String> params = new HashMap<>();
        Context context = BaseApplication.getContext();
        params.put("platform", "android");
        // Without an application context, only platform is sent.
        if (context != null) {
            params.put("version", getVersionName(context));
            params.put("did", DeviceUtils.getDeviceId(context));
        }
        return params;
    }

    public static String hashMd5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255, and %02x pads to two
                // digits. So byte -1 gives "ff", and the whole digest always has 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions from the digest lookup or the encoding are rethrown unchecked, so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string, not null, when the package is not found.
            return "";
        }
    }
}

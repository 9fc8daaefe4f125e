/*
 * Stand-in for the AMap location SDK and the device's location service (neither can be had here).
 * The "device" is at the place named by the system property amap.location, "province,city,district";
 * with none set the fix fails and has no place. A fix is delivered on the main thread, unless
 * stopLocation comes first.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * One fix per call, unlike AMap, which by default keeps reporting until stopLocation.
     */
    public void startLocation() {
        String place = System.getProperty("amap.location", "");
        String[] parts = (place + ",,").split(",", -1);
        boolean found = !place.isEmpty() && option.needAddress;
        final AMapLocation location = found ? new AMapLocation(parts[0], parts[1], parts[2])
                : new AMapLocation("", "", "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }
}

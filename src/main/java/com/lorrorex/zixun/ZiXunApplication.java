/*
 * Sets up crash reporting, share-platform keys and a shared location client when the app starts,
 * then republishes each location callback as an AMapLocationEvent on the default EventBus. The
 * static configure methods edit one shared option object, which startLocation hands to the client
 * before starting. All of these methods depend on onCreate having run, because the client and the
 * option are created there.
 */
package com.lorrorex.zixun;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorrorex.libs.BaseApplication;
import com.lorrorex.zixun.bean.eventbus.my.AMapLocationEvent;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;

import org.greenrobot.eventbus.EventBus;

public class ZiXunApplication extends BaseApplication implements AMapLocationListener {

    private static AMapLocationClient locationClient;
    private static AMapLocationClientOption locationOption;
    /**
     * This string is parsed into the long value 1000 each time configureOnceLocation runs.
     */
    private static final String DEFAULT_INTERVAL = "1000";

    public static void configureOnceLocation(boolean once) {
        locationOption.setInterval(Long.valueOf(DEFAULT_INTERVAL));
        locationOption.setOnceLocation(once);
    }

    public static void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public static void configureNeedAddress(boolean need) {
        locationOption.setNeedAddress(need);
    }

    public static void configureLocationDefaults() {
        // startLocation calls this on every start, so needAddress and cache choices made earlier
        // through the configure methods are reset to true.
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(false);
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocationLatest(true);
    }

    public static void configureLocationCache(boolean cache) {
        locationOption.setLocationCacheEnable(cache);
    }

    public static void startLocation() {
        configureLocationDefaults();
        // The option object is applied again on each start, so edits to it are handed to the
        // client at the next startLocation call.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private void configurePlatforms() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
    }

    private void initLocationClient() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // High-accuracy mode is set only here, and none of the static configure methods change it.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 在BuglyCrash平台申请的App ID
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initLocationClient();
        configurePlatforms();

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Every callback is wrapped and posted without checking the fix, so subscribers receive
        // failed results as well as successful ones.
        EventBus.getDefault().post(AMapLocationEvent.fromLocation(aMapLocation));
    }


}

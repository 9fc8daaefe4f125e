/*
 * Carries an AMapLocation from the AMap location SDK as an event; status and errorInfo are not
 * set, and the location is stored as given, null included.
 */
package com.lorrorex.zixun.bean.eventbus.my;

import com.amap.api.location.AMapLocation;
import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class AMapLocationEvent extends BaseEvent {
    private AMapLocation location;

    public static AMapLocationEvent fromLocation(AMapLocation location) {
        AMapLocationEvent event = new AMapLocationEvent();
        event.location = location;

        return event;
    }

    public AMapLocation getLocation() {
        return location;
    }
}

/*
 * Stand-in for the AMap location SDK (not served by any registry): a location fix as the SDK reports it.
 */
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final String province;
    private final String city;
    private final String district;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(String province, String city, String district, int errorCode, String errorInfo) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}

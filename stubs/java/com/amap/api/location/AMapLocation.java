/*
 * Stand-in for the AMap location SDK (not served by any registry): a location fix as the SDK reports it.
 */
package com.amap.api.location;

public class AMapLocation {
    private final String province;
    private final String city;
    private final String district;

    /** A failed fix has no place: empty province, city and district. */
    AMapLocation(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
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
}

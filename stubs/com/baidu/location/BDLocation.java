// Stand-in for Baidu Location (com.baidu.location.BDLocation), not served here: one fix as LocationClient reads it from the device's LocationManager.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    String city;
    String province;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}

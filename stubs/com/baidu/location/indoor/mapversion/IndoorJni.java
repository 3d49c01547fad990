// Stand-in for Baidu Location's indoor engine (com.baidu.location.indoor.mapversion.IndoorJni), native only: there is no indoor engine to feed, so the value is dropped.
package com.baidu.location.indoor.mapversion;

public class IndoorJni {
    public static void setPfGeomag(double value) {
    }
}

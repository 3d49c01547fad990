// Stand-in for Baidu Location (com.baidu.location.BDAbstractLocationListener), not served here: receives the fixes LocationClient reports.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}

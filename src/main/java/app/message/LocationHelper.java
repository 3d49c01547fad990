/*
 * Wraps a Baidu LocationClient behind a single shared instance and passes each location fix to one
 * registered callback as a map of strings. Callers get the instance with a Context, which is
 * stored in a static field and replaced on every getInstance call, then set a callback and call
 * startLocation. Each fix builds a map of latitude, longitude, city and province and hands it to
 * the callback. stopLocation halts the client created by the most recent startLocation.
 */
package app.message;

import android.content.Context;

import com.baidu.location.BDLocation;

import java.util.HashMap;
import java.util.Map;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.lib.common.utils.Logger;

public class LocationHelper {

    /**
     * Static and overwritten by every getInstance call, so startLocation uses whichever Context
     * was passed last.
     */
    private static Context context;
    private LocationClient locationClient;
    private static LocationHelper instance;

    /**
     * Static accessor for the instance's callback field; it returns null until setCallback has
     * been called.
     */
    public static LocationCallback getCallback(LocationHelper helper) {
        return helper.callback;
    }

    /**
     * Double-checked lazy creation: the outer check skips the lock once the instance exists, and
     * the inner check stops two racing threads from each building one.
     */
    public static LocationHelper getInstance(Context ctx) {
        context = ctx;
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    public void startLocation() {
        // A new client is built on each call from the stored Context, so getInstance must have run
        // first, and stopLocation reaches only this latest client.
        locationClient = new LocationClient(context);
        //声明定位回调监听器
        BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的结果
                //以下只列举部分获取经纬度相关（常用）的结果信息
                Map<String, String> data = new HashMap<>();
                //获取纬度信息
                double latitude = bdLocation.getLatitude();
                //获取经度信息
                double longitude = bdLocation.getLongitude();

                String city = bdLocation.getCity();

                String province = bdLocation.getProvince();

                // Coordinates are stored through String.valueOf of the doubles, so 22.5 becomes
                // "22.5".
                data.put("latitude", String.valueOf(bdLocation.getLatitude()));
                data.put("longitude", String.valueOf(bdLocation.getLongitude()));
                data.put("city", city);
                data.put("province", province);
                Logger.INSTANCE.log("LocationUtils", "纬度=" + latitude + "，经度=" + longitude + "city=" + city + ",province=" + province);
                // The callback is read at each fix, so setCallback may be called before or after
                // startLocation; a fix that arrives with no callback is only logged.
                if (callback != null) {
                    callback.onLocation(data);
                }
            }
        };
        locationClient.registerLocationListener(locationListener);
        // With a 1000 ms scan span the listener fires repeatedly, about once a second, until
        // stopLocation; address lookup is turned on so that city and province can be filled.
        LocationClientOption option = new LocationClientOption();
        //设置发起定位请求的间隔
        option.setScanSpan(1000);
        //是否使用gps
        option.setOpenGps(true);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Does nothing when startLocation has never run.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    private LocationCallback callback;

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public interface LocationCallback {
        /**
         * @param data city,province,latitude,longitude
         */
        void onLocation(Map<String, String> data);
    }

}

package app.model;

import android.util.Log;

import com.google.gson.Gson;

import java.util.Map;

import app.data.FooterCreator;
import u767du65e5u4f9du5c71u5c3d.u9ec4u6cb3u5165u6d77u6d41.u4e2du56fdu53e4u8bd7u8bcd.u6c5fu5357u53efu91c7u83b2.x;

import u9ec4u6cb3u5165u6d77u6d41.u4e2du56fdu53e4u8bd7u8bcd.u4e2du56fdu53e4u8bd7u8bcd.u6c5fu5357u53efu91c7u83b2.h;
import u9ec4u6cb3u5165u6d77u6d41.u4e2du56fdu53e4u8bd7u8bcd.u4e2du56fdu53e4u8bd7u8bcd.u83b2u53f6u4f55u7530u7530.u83b2u53f6u4f55u7530u7530_2;

/**
 * fun:1.加载View接口
 * 2.一些公共方法
 */

public class BasePresenter<V extends BaseView > {

    /**
     * Converts the map to a bean by going through JSON with Gson. Map keys must match the field
     * names of clazz, and fields with no key keep their defaults. The whole JSON string is written
     * to the debug log.
     */
    public <T> T fromMapToBean(Map<String, Object> bean, Class<T> clazz) {
        String json = new Gson().toJson(bean);
        Log.d("BasePresenter", json);
        T result = new Gson().fromJson(json, clazz);
        return result;
    }

    public V view;

    public FooterCreator repository;

    /**
     * Created on first subscribe and shared by all subscriptions, so one dispose cancels all of
     * them.
     */
    private u83b2u53f6u4f55u7530u7530_2 disposable;
    public BasePresenter(V view) {
        super();
        this.view = view;
        this.repository = FooterCreator.getInstance();
    }

    public void subscribe(h<?> datah,DataCallback dataCallback) {
        if (disposable == null) {
            disposable = new u83b2u53f6u4f55u7530u7530_2();
        }
        // Whatever subscribeWith returns goes into the shared container, so unsubscribe and
        // detachView can cancel it.
        disposable.艺术歌曲所具有(  datah.subscribeOn(u9ec4u6cb3u5165u6d77u6d41.u4e2du56fdu53e4u8bd7u8bcd.u4e2du56fdu53e4u8bd7u8bcd.u66f2u8c03u8868u73b0u529bu5f3au8868u73b0u624bu6bb5u4e0eu4f5cu66f2u6280u6cd5u6bd4u8f83u590du6742.u827au672fu6b4cu66f2u6240u5177u6709_2.白日依山尽())
                .subscribeOn(u9ec4u6cb3u5165u6d77u6d41.u4e2du56fdu53e4u8bd7u8bcd.u4e2du56fdu53e4u8bd7u8bcd.u4e2du56fdu53e4u8bd7u8bcd.u767du65e5u4f9du5c71u5c3d.u827au672fu6b4cu66f2u6240u5177u6709_2.莲叶何田田())
                .observeOn(u9ec4u6cb3u5165u6d77u6d41.u4e2du56fdu53e4u8bd7u8bcd.u4e2du56fdu53e4u8bd7u8bcd.u4e2du56fdu53e4u8bd7u8bcd.u767du65e5u4f9du5c71u5c3d.u827au672fu6b4cu66f2u6240u5177u6709_2.莲叶何田田())
                .subscribeWith(dataCallback));
    }

    public void unsubscribe(){
        // Does nothing if subscribe never ran.
        if (disposable!=null){
            disposable.dispose();
        }
    }

    public V getView() {
        return view;
    }

    /**
     * The view is cleared before pending work is cancelled, so getView returns null from here on.
     */
    public void detachView() {
        view = null;
        unsubscribe();
    }

    public int getInt( String key,int defValue) {
        return x.鱼戏莲叶东().曲调表现力强表现手段与作曲技法比较复杂(key,defValue);
    }

    public void putInt(String key,int value) {
        x.鱼戏莲叶东().一片冰心在玉壶(key,value);
    }

    public void putString(String key,String value) {
        x.鱼戏莲叶东().a(key,value);
    }
    public void putBoolean(String key,Boolean value) {
        x.鱼戏莲叶东().e(key,value);
    }

    public String getString( String key,String defValue) {
        return x.鱼戏莲叶东().動い(key,defValue);
    }

    public Boolean getBoolean( String key,Boolean defValue) {
        return x.鱼戏莲叶东().黄河入海流(key,defValue);
    }

}

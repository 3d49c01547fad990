/*
 * A base presenter that holds its view and the shared ApiFacade, and collects every subscribed
 * request in one CompositeDisposable so detachView can cancel them together. subscribe creates the
 * container on demand, runs the source on the io scheduler and delivers results on the main thread
 * to the DataCallback. The remaining helpers read and write preferences through SpUtils and
 * convert maps to beans through JSON.
 */
package app.model;

import android.util.Log;

import com.google.gson.Gson;

import java.util.Map;

import api.facade.ApiFacade;
import app.data.local.prefs.SpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * fun:1.加载View接口
 * 2.一些公共方法
 */

public class BasePresenter<V extends BaseView > {

    /**
     * The map is serialized to JSON and parsed back into clazz, so keys must match the bean's
     * field names. For example, {"name":"a"} fills a field called name, and keys with no matching
     * field are dropped.
     */
    public <T> T fromMapToBean(Map<String, Object> bean, Class<T> clazz) {
        String json = new Gson().toJson(bean);
        Log.d("BasePresenter", json);
        T result = new Gson().fromJson(json, clazz);
        return result;
    }

    public V view;

    public ApiFacade repository;

    private CompositeDisposable disposable;
    public BasePresenter(V view) {
        super();
        this.view = view;
        this.repository = ApiFacade.getInstance();
    }

    public void subscribe(Observable<?> datah,DataCallback dataCallback) {
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        disposable.add(  datah.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(dataCallback));
    }

    public void unsubscribe(){
        if (disposable!=null){
            // The field is nulled after dispose so that a later subscribe builds a fresh
            // container, because a disposed CompositeDisposable immediately disposes anything
            // added to it.
            disposable.dispose();
            disposable = null;
        }
    }

    public V getView() {
        return view;
    }

    public void detachView() {
        // The view is cleared before the requests are disposed, so getView returns null from here
        // on and callers must handle that.
        view = null;
        unsubscribe();
    }

    public int getInt( String key,int defValue) {
        return SpUtils.getInstance().getInt(key,defValue);
    }

    public void putInt(String key,int value) {
        SpUtils.getInstance().putInt(key,value);
    }

    public void putString(String key,String value) {
        SpUtils.getInstance().putString(key,value);
    }
    public void putBoolean(String key,Boolean value) {
        SpUtils.getInstance().putBoolean(key,value);
    }

    public String getString( String key,String defValue) {
        return SpUtils.getInstance().getString(key,defValue);
    }

    public Boolean getBoolean( String key,Boolean defValue) {
        return SpUtils.getInstance().getBoolean(key,defValue);
    }

}

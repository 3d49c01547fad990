/*
 * Wraps one SharedPreferences file behind a singleton that is created on first use. Every read and
 * write fetches the file again from the application context. The load, save and put variants
 * forward to the same getters and setters, so their names differ but their behavior does not.
 */
package app.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.spring.happy.base.BaseApplication;

/**
 * The app's one preferences store: every screen, presenter and the HTTP client read and write the
 * same file, so a value saved under a key anywhere reads back under that key everywhere.
 */
public class SpUtils {

    private static final String FILE_NAME = "happy_prefs";
    /**
     * Holds no data, since every value lives in the preferences file; the singleton exists only as
     * a call target.
     */
    private static SpUtils instance;

    private SpUtils() {
    }

    /**
     * Synchronized so that two threads calling for the first time at once still share one
     * instance.
     */
    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    /** The file of the running application (Android keeps one instance of it per process). */
    private static SharedPreferences preferences() {
        return BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtils get() {
        return getInstance();
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background and returns at once, and a read right after it in
        // the same process already sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    /**
     * A missing key reads back as the empty string.
     */
    public String loadString(String key) {
        return getString(key, "");
    }

    public String loadStringOrDefault(String key, String defValue) {
        return getString(key, defValue);
    }

    /**
     * A missing key reads back as false.
     */
    public boolean loadBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean loadBooleanOrDefault(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public int loadInt(String key, int defValue) {
        return getInt(key, defValue);
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void saveInt(String key, int value) {
        putInt(key, value);
    }
}

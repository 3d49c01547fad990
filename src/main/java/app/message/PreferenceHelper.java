/*
 * Static helpers that read and write single values in SharedPreferences, giving each key its own
 * private preferences file named after the key. Writes use commit, which stores the value before
 * returning. The static field only holds whichever file the latest call opened.
 */
package app.message;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private static SharedPreferences preferences;

    /**
     * A missing key reads as false here, 0 in getInt2, an empty string in getString2 and true in
     * getBooleanDefaultTrue.
     */
    public static Boolean getBoolean2(String key,Context context){
        preferences=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        return preferences.getBoolean(key,false);
    }

    /**
     * Because the key also names the file, a value is found only by the getter of the same type
     * called with the same key.
     */
    public static void putBoolean2(String key,Context context,boolean value){
        preferences=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key,value).commit();
    }

    public static void putString2(String key,Context context,String value){
        preferences=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        preferences.edit().putString(key,value).commit();
    }

    public static int getInt2(String key,Context context){
        preferences=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        return preferences.getInt(key,0);
    }

    public static void remove2(String key,Context context){
        preferences=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        preferences.edit().remove(key).commit();
    }

    public static Boolean getBooleanDefaultTrue(String key,Context context){
        preferences=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        return preferences.getBoolean(key,true);
    }

    public static String getString2(String key,Context context){
        preferences=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        return preferences.getString(key,"");
    }

    /**
     * Stores the value under file and key token, so getString2 with the key token reads it back.
     */
    public static void saveToken(Context context,String token){
        preferences=context.getSharedPreferences("token",Context.MODE_PRIVATE);
        preferences.edit().putString("token",token).commit();
    }

    public static void putInt2(String key, Context activity, int value) {
        preferences=activity.getSharedPreferences(key,Context.MODE_PRIVATE);
        preferences.edit().putInt(key,value).commit();
    }
}

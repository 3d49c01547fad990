/*
 * Maps escaped emoji keys to asset image names and decodes the matching PNG from assets. The
 * static block loads the key and value string arrays once, on first use, into emojiNameMap.
 * getEmojiBitmap then looks a key up there and decodes the "emoji/" asset, scaled to the screen
 * density. The type arguments choose among the caches, but every type reads the same name map.
 */
package app.emoji.pager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;

import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

import androidx.collection.ArrayMap;

import app.lib.common.utils.Logger;

/**
 * Static lookup from an escaped emoji key to its asset image name and bitmap.
 */
public class EmotionUtils {


    /**
     * The only type with branches of its own; any other value takes the default paths below.
     */
    public static final int EMOTION_TYPE_EMOJI = 1;


    /**
     * Application context read once in the static block and used for every asset and resource
     * lookup below.
     */
    private static Context appContext;
    private static String[] filterKeys;
    private static String[] filterValues;
    private static int emojiSize;

    public static ArrayMap<String, String> stringCache = new ArrayMap<>();
    public static ArrayMap<String, Integer> customCache;
    public static ArrayMap<String, Integer> defaultCache;

    /**
     * A LinkedHashMap, so iterating it follows the order of the emoji_filter_key array.
     */
    public static HashMap<String, String> emojiNameMap = new LinkedHashMap<>();

    static {
        // This runs on first use of the class, so the application context must already be
        // available.
        appContext = BaseApplication.getAppContextInstance();
        filterKeys = appContext.getResources().getStringArray(R.array.emoji_filter_key);
        filterValues = appContext.getResources().getStringArray(R.array.emoji_filter_value);

        // Pixel value of 12 dp on this screen, computed once at class load.
        emojiSize = app.message.DimensionUtils.dpToPx(appContext, 12.0F);

        // Keys and values are paired by index, and a values array shorter than the keys throws
        // here. A repeated key keeps its first position but takes the later value.
        for (int i = 0; i < filterKeys.length; i++) {
            emojiNameMap.put(filterKeys[i], filterValues[i]);
        }
    }


    /**
     * Return emotion's cache
     */
    public static ArrayMap<String, Integer> getCache(int type) {
        // Type 1 selects the custom cache; every other type gets the default cache.
        if (type != EMOTION_TYPE_EMOJI) return defaultCache;

        return customCache;
    }


    /**
     * Return emotion's <<name, asset file name>> map
     */
    public static HashMap<String, String> getEmojiNameMap(int type) {
        // The type argument is ignored, so all types share one map.
        return emojiNameMap;
    }


    public static int getEmojiResId(int type, String key) {
        Integer value = null;
        if (type == EMOTION_TYPE_EMOJI) {//自定义
            value = customCache.get(key);
        }

        // -1 means no resource: either the type is not 1, or the key is not in the cache.
        return value == null ? -1 : value;
    }

    /**
     * 转义后的字符串是key而不是value
     */
    public static Bitmap getEmojiBitmap(int type, String key) {
        Bitmap bitmap = null;

        // Lookup is by the escaped key, not the asset name; passing an asset name here finds
        // nothing and returns null.
        String emojiValue = emojiNameMap.get(key);
        Logger.logger.log("EmotionUtils", "imageName=" + key + "=s" + emojiValue);
        // An unknown key or an empty asset name returns null without touching the assets.
        if (TextUtils.isEmpty(emojiValue)) {
            return null;
        }
        InputStream inputImage = null;

        try {
            appContext.getAssets().list("");
            inputImage = appContext.getAssets().open("emoji/" + emojiValue + "@" + 2 + "x.png");
            Resources res = appContext.getResources();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Assets are treated as 480 dpi and scaled to the device density, so they are halved
            // on a 240 dpi screen.
            opts.inDensity = 480;
            opts.inScreenDensity = res.getDisplayMetrics().densityDpi;
            opts.inTargetDensity = res.getDisplayMetrics().densityDpi;
            // decodeStream returns null when the data cannot be decoded, so null also covers a
            // corrupt asset.
            bitmap = BitmapFactory.decodeStream(inputImage, new Rect(0, 0, emojiSize, emojiSize), opts);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including after a decode failure; a failed close
            // is only printed.
            if (inputImage != null) {
                try {
                    inputImage.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

}

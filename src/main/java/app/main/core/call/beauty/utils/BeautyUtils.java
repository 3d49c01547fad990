/*
 * Reads a named asset whole into a UTF-8 string, and parses beauty JSON into BeautyInfo with Gson.
 */
package app.main.core.call.beauty.utils;

import com.google.gson.Gson;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.conversation.beauty.model.BeautyInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the beauty panel's JSON config: the default from an asset, parsed into BeautyInfo.
 */
public class BeautyUtils {

    public static String getBeautyDefault(String fileName) {
        try (InputStream in = BaseApplication.getAppContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1, so an asset of any size is read
            // whole.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception naming the file, so
            // callers are not forced to catch IOException.
            throw new IllegalStateException("asset " + fileName, e);
        }
    }

    public static BeautyInfo parseBeauty(String json) {
        // A new Gson instance is created for each call; the JSON field names must match
        // BeautyInfo.
        return new Gson().fromJson(json, BeautyInfo.class);
    }
}

/*
 * Turns a uri into a path string. For the content scheme it queries the content resolver for the
 * media data column of the first row; for any other scheme, or when that query yields nothing, it
 * returns the uri's own path component.
 */
package com.app.core.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked media uri: a content uri's data column, else the uri's own path.
 */
public class UriUtil {

    public static String getPath(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            // try-with-resources closes the cursor on every exit, including the early return
            // below.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                // A null cursor or an empty result skips the return and falls through to
                // uri.getPath().
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getPath();
    }
}

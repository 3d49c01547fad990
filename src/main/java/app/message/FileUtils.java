/*
 * Resolves a media Uri to a readable file path. File and scheme-less Uris give their path
 * directly; any other Uri is streamed through the ContentResolver into a new cache file whose
 * extension follows the Uri's MIME type.
 */
package app.message;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked media's Uri into a file path the uploader can open: a file path is returned as it
 * is; a content Uri is copied into the cache folder, keeping its extension.
 */
public class FileUtils {

    public static String getFilePath(Context context, Uri uri) {
        // A Uri with no scheme is taken as a plain path as well.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // The name is the current time in milliseconds plus the extension; for example, an
        // image/jpeg type ends the name in .jpg, and an unknown type adds no extension.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + (ext == null ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            // Any exception, such as a Uri that cannot be opened, gives null instead of a path, so
            // callers must check for null.
            return null;
        }
    }
}

/*
 * Sums the byte sizes of the app's internal cache folder, plus its external cache folder only
 * while external storage is mounted, and formats the total as text; the clearing method empties
 * those same folders. Both recurse through every subfolder, and the cache folders themselves are
 * kept.
 */
package app.main.kit.message;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal, and external when mounted): their total size for display and
 * clearing them.
 */
public class BaseRecyclerAdapter {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Null or missing paths count as zero, and a directory whose listing returns null adds
     * nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before their own delete because File.delete fails on a
            // non-empty directory.
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        // Totals under 1024 bytes show as "0K"; for example, 1536 bytes becomes 1.50KB and 3145728
        // becomes 3.00MB.
        if (bytes < 1024) {
            return "0K";
        }
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }
}

/*
 * Creates and locates a download subdirectory on shared storage, choosing how by API level. On
 * Android Q and later, creation inserts a MediaStore Downloads row with a relative path, and
 * lookup scans the bucket display names of that collection. Below Q, both work directly under the
 * external storage root with File, but only when WRITE_EXTERNAL_STORAGE is granted or the device
 * is below M. Lookups return a directory or bucket name rather than a full path, or null when
 * nothing matches.
 */
package app.device.network;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

public class DownloadPathHelper {
    /**
     * 获取下载目录
     * @param relativePath 下载目录
     *
     */

    private static String getFirstDownloadDirectory(Context context, String relativePath) {
        // The directory listed is the storage root plus relativePath, so relativePath needs its
        // own leading separator, e.g. "/Download" gives "<root>/Download".
        String rootPath= Environment.getExternalStorageDirectory().getAbsolutePath();
        String pathName = rootPath+relativePath;
        ArrayList<String> dirList = listSubDirectories(pathName);
        LogUtil.info("LogInfoShanYanTask", "dirList", relativePath, dirList);
        if (dirList.size() > 0) {

            // Returns only the first subdirectory's name, not its full path; which one is first
            // depends on the order File.listFiles reports.
            return dirList.get(0);
        } else {
            return null;
        }
    }

    /**
     * 在下载目录中插入条目
     * @param relativePath 下载目录
     * @param downloadPath 目录前缀
     */
    @SuppressLint("NewApi")
    private static boolean insertDownloadEntry(Context context, String relativePath, String downloadPath) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // Builds the path from "Download", then the prefix, then the subdirectory, so both
        // arguments need a leading slash; e.g. "/app" and "/cache" give "Download/app/cache".
        values.put(MediaStore.Downloads.RELATIVE_PATH, "Download" + downloadPath + relativePath);
        Uri uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        // A null Uri from insert is the only failure signal here; exceptions thrown by insert are
        // not caught and reach the caller.
        return uri != null;
    }

    /**
     * 创建下载目录
     * @param relativePath 下载目录
     * @param downloadPath 目录前缀
     */
    public static boolean createDownloadDir(Context context, String relativePath, String downloadPath) {
        boolean createResult = false;
        // From Q on, the MediaStore row creates the directory, so no storage permission is checked
        // on this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            createResult = insertDownloadEntry(context, relativePath, downloadPath);
        } else if (PermissionUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            createResult = createExternalDir(relativePath, downloadPath);
        }
        // Stays false when the device is M to P without the write permission, so false can mean
        // the create was never attempted.
        return createResult;
    }

    /**
     * 查找下载目录
     * @param relativePath 下载目录
     */
    @SuppressLint("NewApi")
    private static String findDownloadBucket(Context context, String relativePath) {
        Cursor cursor = null;
        try {
            // Queries every row of the Downloads collection with no filter and checks each bucket
            // name in turn.
            cursor = context.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Downloads.BUCKET_DISPLAY_NAME));
                    LogUtil.info("LogInfoShanYanTask", "name", displayName, relativePath);
                    // A substring match, so "cache" would also match a bucket named "old_cache";
                    // the first matching row wins.
                    if (StringUtil.isValid(displayName) && displayName.contains(relativePath)) {
                        return displayName;
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 查找目录
     * @param path 目录
     */
    private static ArrayList<String> listSubDirectories(String path) {
        ArrayList<String> dirList = new ArrayList<>();
        try {
            File dirs = new File(path);
            File[] files = dirs.listFiles();
            // When the path is not a readable directory, listFiles returns null and the loop
            // throws; the catch then yields an empty list.
            for (File file : files) {
                if (file.isDirectory()) {
                    dirList.add(file.getName());
                }
            }
        } catch (Exception e) {
        }
        return dirList;
    }

    /**
     * 创建目录
     * @param relativePath 目录
     * @param downloadPath 目录
     */
    private static boolean createExternalDir(String relativePath, String downloadPath) {
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String pathName = rootPath + downloadPath + relativePath;
        File dirFile = new File(pathName);
        LogUtil.info("LogInfoShanYanTask", "dirFile", dirFile);
        // Returns false when the directory already exists, so false does not mean the directory is
        // missing.
        if (!dirFile.exists()) {
            return dirFile.mkdirs();
        } else {
            return false;
        }
    }

    /**
     * 获取文件路径
     * @param relativePath 目录
     */

    public static String getDownloadCachePath(Context context, String relativePath, String downloadPath) {
        String path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The Q branch matches buckets against downloadPath, while the older branch lists
            // subdirectories under relativePath; the two arguments play different roles on each
            // path.
            path = findDownloadBucket(context, downloadPath);
        } else if (PermissionUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            path = getFirstDownloadDirectory(context, relativePath);
        }
        LogUtil.info("LogInfoShanYanTask", relativePath, "cache", path);
        return path;

    }
}

/*
 * Downloads a URL with an HTTP GET into a named file inside a given folder, as a Runnable so the
 * caller picks the thread. The constructor stores the URL, folder, filename, listener and a
 * progress flag. run() checks the network and inputs, prepares the folder, replaces any existing
 * file, then streams the response body into it in fixed-size chunks. The listener hears progress
 * percentages, completion, a finish callback after cleanup, and failure with the file and the
 * exception involved.
 */
package app.chat.adapter.util.download;

import android.content.Context;
import android.text.TextUtils;

import app.message.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FooterCreator implements Runnable {
    private Context cachedToken;
    private String SAY_HELLO_KEY;
    private String NEWER_GIFT_KEY;
    private String REGISTER_NICKNAME_KEY;
    private boolean CHAT_VIBRATE_KEY;
    /**
     * Connect and read timeout in milliseconds: 30 * 1000 = 30000, that is 30 seconds.
     */
    private static final int isAgreementChecked = 30 * 1000;
    /**
     * Read buffer size in bytes: 32 * 256 = 8192.
     */
    private static final int HAS_APPLY_WITHDRAW_KEY = 32 * 256;
    private ApiService2 BEAUTY_CONFIG_KEY;
    /**
     * Total expected bytes from the response's Content-Length, read only when progress was
     * requested.
     */
    private long REGISTER_NICKNAME_FEMALE_KEY;
    /**
     * Bytes written so far in the current download, reset to zero before the read loop.
     */
    private long CHAT_RING_KEY;

    public FooterCreator(Context context, String URL, String folder, String filename,
                         ApiService2 listener, boolean needProgress) {
        cachedToken = context;
        SAY_HELLO_KEY = URL;
        NEWER_GIFT_KEY = folder;
        REGISTER_NICKNAME_KEY = filename;
        BEAUTY_CONFIG_KEY = listener;
        CHAT_VIBRATE_KEY = needProgress;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        HttpURLConnection connection = null;
        Exception exception = null;
        boolean urlConnected = false;
        int responseCode = 0;
        // A failure here ends the run before the file system is touched, reporting no file and no
        // exception.
        if (!NetworkUtils.isNetworkAvailable(cachedToken) ||
                TextUtils.isEmpty(SAY_HELLO_KEY)
                || TextUtils.isEmpty(NEWER_GIFT_KEY)
                || TextUtils.isEmpty(REGISTER_NICKNAME_KEY)
                || !SAY_HELLO_KEY.startsWith("http")) {
            notifyFailure(null);
            return;
        }
        File fileDirectory = new File(NEWER_GIFT_KEY);
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        } else if (fileDirectory.isFile() && BEAUTY_CONFIG_KEY != null) {
            BEAUTY_CONFIG_KEY.onDownloadFailed(fileDirectory, null);
            return;
        }
        File file = new File(NEWER_GIFT_KEY + File.separator + REGISTER_NICKNAME_KEY);
        try {
            // A file of the same name is deleted and recreated empty, so old bytes never mix with
            // the new download.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            connection = (HttpURLConnection) new URL(SAY_HELLO_KEY).openConnection();
            connection.setConnectTimeout(isAgreementChecked);
            connection.setReadTimeout(isAgreementChecked);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            responseCode = connection.getResponseCode();
            // Only status 200 counts as connected; any other code, such as 404, becomes a NonNull
            // exception carrying that code.
            urlConnected = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            if (urlConnected) {
                if (CHAT_VIBRATE_KEY) {
                    REGISTER_NICKNAME_FEMALE_KEY = connection.getContentLength();
                }
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[HAS_APPLY_WITHDRAW_KEY];
                fileOutputStream = new FileOutputStream(file);
                int readSize;
                CHAT_RING_KEY = 0;
                BEAUTY_CONFIG_KEY.onProgress(0);
                int percent = 0;
                while ((readSize = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, readSize);
                    if (CHAT_VIBRATE_KEY) {
                        // report progress only when the whole-percent value changes
                        int lastPercent = (int) (CHAT_RING_KEY * 100 / REGISTER_NICKNAME_FEMALE_KEY);
                        CHAT_RING_KEY += readSize;
                        percent = (int) (CHAT_RING_KEY * 100 / REGISTER_NICKNAME_FEMALE_KEY);
                        if (lastPercent != percent && BEAUTY_CONFIG_KEY != null) {
                            BEAUTY_CONFIG_KEY.onProgress(percent);
                        }
                    }
                }
                fileOutputStream.flush();
                if (BEAUTY_CONFIG_KEY != null) {
                    // 100 is sent explicitly, so it is reported even without progress tracking or
                    // when truncation stopped below 100.
                    BEAUTY_CONFIG_KEY.onProgress(100);
                    BEAUTY_CONFIG_KEY.onDownloadComplete(file);
                }
            } else {
                exception = new NonNull("http status got exception. code = "
                        + responseCode);
            }
        } catch (Exception ex) {
            exception = ex;
            ex.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
                // onFinish runs after the streams and connection are closed, whether the transfer
                // succeeded or threw.
                BEAUTY_CONFIG_KEY.onFinish();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Failure is reported after onFinish, so for a non-200 status or a caught exception the
        // listener sees onFinish first.
        if (!urlConnected || exception != null) {
            BEAUTY_CONFIG_KEY.onDownloadFailed(file, exception);
        }
    }

    // reports the failure once and detaches the listener
    private void notifyFailure(Exception ex) {
        if (BEAUTY_CONFIG_KEY != null) {
            BEAUTY_CONFIG_KEY.onDownloadFailed(null, ex);
        }
        BEAUTY_CONFIG_KEY = null;
    }
}

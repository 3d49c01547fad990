/*
 * Keeps one process-wide instance that owns a cache folder, a single worker thread and a map of
 * running downloads by url. preload queues a download into a .part file, which is renamed to the
 * final .mp4 only when the stream ends. getPlayUrl therefore sees a local file only when it is
 * complete. stop cancels a queued or running download, and download clears its own map entry when
 * it ends. The map is read and written only under the instance lock.
 */
package app.message;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Preloads the videos of the feed into the app's cache, so a page plays from the local copy once
 * it is there. A row that binds asks for its video; a row that leaves the screen drops an
 * unfinished download.
 */
public class VideoProxy {
    private static VideoProxy instance;
    private final File cacheDir;
    /**
     * With one worker thread, downloads run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Future<?>> tasks = new HashMap<>();

    private VideoProxy(Context context) {
        // The application context is taken, so the singleton holds on to no screen.
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video");
        cacheDir.mkdirs();
    }

    public static synchronized VideoProxy getProxy(Context context) {
        if (instance == null) {
            instance = new VideoProxy(context);
        }
        return instance;
    }

    /** The local copy when it is complete, else the url itself. */
    public String getPlayUrl(String url) {
        File file = cacheFile(url);
        return file != null && file.exists() ? file.getAbsolutePath() : url;
    }

    public synchronized void preload(String url, int position) {
        File file = cacheFile(url);
        // Nothing is queued for a non-http url, for a file already present, or for a url whose
        // download is queued or running.
        if (file == null || file.exists() || tasks.containsKey(url)) {
            return;
        }
        tasks.put(url, executor.submit(() -> download(url, file)));
    }

    /** Drops the download of a video whose row left the screen. */
    public synchronized void stop(String url) {
        Future<?> task = tasks.remove(url);
        if (task != null) {
            // cancel(true) keeps a queued task from starting and interrupts a running one;
            // download checks the interrupt between reads.
            task.cancel(true);
        }
    }

    private File cacheFile(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        // The file is named by the url's hashCode in hex, so the same url always maps to the same
        // file.
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + ".mp4");
    }

    private void download(String url, File file) {
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, n);
                }
            }
            // Only a stream read to its end reaches the rename; an interrupted one has returned
            // before this.
            part.renameTo(file);
        } catch (Exception e) {
            // A video that fails to load is played from its url.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // After a successful rename no .part is left, so this only removes unfinished data.
            part.delete();
            synchronized (this) {
                // Clearing the entry lets a later preload of the same url try again.
                tasks.remove(url);
            }
        }
    }
}

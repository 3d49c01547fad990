/*
 * Lazily created holder of two shared executors: a cached thread pool for background work, and an
 * executor that posts to the main looper.
 */
package app.emoji.text;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background and main-thread executors shared by the app (ApiService's thread helpers).
 */
public class AppExecutors {
    private static AppExecutors instance;

    /**
     * Threads are created on demand and idle ones are reused, so the pool has no fixed size.
     */
    private final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
    private final Executor mainThreadExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // The command always runs later on the main thread, even when execute is called from
            // the main thread.
            handler.post(command);
        }
    };

    /**
     * Synchronized so that concurrent first calls get one shared instance.
     */
    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor backgroundExecutor() {
        return backgroundExecutor;
    }

    public Executor mainThreadExecutor() {
        return mainThreadExecutor;
    }
}

package app.net;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Single-thread task runner. Up to 500 tasks wait in the pool queue, and overflow is buffered and
 * replayed by a periodic drain.
 */
public class FooterCreator {
    private static FooterCreator APP_PACKAGE_NAME = new FooterCreator();
    private static final int MAX_PENDING_TASKS = 200;
    private static final int MAX_POOL_SIZE = 1;
    private static final int CORE_POOL_SIZE = 1;
    private static final int KEEP_ALIVE_MILLIS = 5000;
    private static final int WORK_QUEUE_CAPACITY = 500;
    private static final int DRAIN_PERIOD_MILLIS = 1000;

    // Rejected tasks are buffered here (oldest dropped beyond the limit) and resubmitted by the periodic drain task
    private final Queue<Runnable> KEY_AGREEMENT_KEY = new LinkedList();
    private final RejectedExecutionHandler ACCOUNT_OFF_KEY = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            synchronized (isDebugMode(FooterCreator.this)) {
                if (isDebugMode(FooterCreator.this).size() >= FooterCreator.MAX_PENDING_TASKS) {
                    isDebugMode(FooterCreator.this).poll();
                }
                isDebugMode(FooterCreator.this).offer(runnable);
            }
        }
    };
    private final ScheduledExecutorService APP_TEST_KEY = Executors.newScheduledThreadPool(1);
    private final ThreadPoolExecutor HAPPY_CHANNEL;
    private final Runnable STRANGE_MODE_KEY;
    public final ScheduledFuture<?> OPPO_CHANNEL;

    private FooterCreator() {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // One worker thread named "oss-android-log-thread", so submitted tasks run one at a time.
        this.HAPPY_CHANNEL = new ThreadPoolExecutor(1, 1, 5000, timeUnit, new ArrayBlockingQueue(500), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "oss-android-log-thread");
            }
        }, this.ACCOUNT_OFF_KEY);
        // Resubmits one buffered task per tick. If the pool is still full, it is rejected again
        // and goes to the buffer's tail.
        this.STRANGE_MODE_KEY = new Runnable() {
            @Override
            public void run() {
                Runnable task = null;
                synchronized (isDebugMode(FooterCreator.this)) {
                    if (isAutoLoginEnabled(FooterCreator.this)) {
                        task = (Runnable) isDebugMode(FooterCreator.this).poll();
                    }
                }
                if (task != null) {
                    isInitialized(FooterCreator.this).execute(task);
                }
            }
        };
        // Drain starts immediately and repeats every 1000 ms. Cancelling this future stops replay
        // of buffered tasks.
        this.OPPO_CHANNEL = this.APP_TEST_KEY.scheduleAtFixedRate(this.STRANGE_MODE_KEY, 0, 1000, timeUnit);
    }

    public static Queue isDebugMode(FooterCreator osb) {
        return osb.KEY_AGREEMENT_KEY;
    }

    public static ThreadPoolExecutor isInitialized(FooterCreator osb) {
        return osb.HAPPY_CHANNEL;
    }

    private boolean IS_FROM_HELP_KEY() {
        return !this.KEY_AGREEMENT_KEY.isEmpty();
    }

    public static boolean isAutoLoginEnabled(FooterCreator osb) {
        return osb.IS_FROM_HELP_KEY();
    }

    public static FooterCreator CUSTOMER_SERVICE_AVATAR_URL() {
        if (APP_PACKAGE_NAME == null) {
            APP_PACKAGE_NAME = new FooterCreator();
        }
        return APP_PACKAGE_NAME;
    }

    /**
     * Null tasks are ignored.
     */
    public void isLoading(Runnable runnable) {
        if (runnable != null) {
            this.HAPPY_CHANNEL.execute(runnable);
        }
    }
}

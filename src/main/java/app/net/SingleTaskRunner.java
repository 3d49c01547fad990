/*
 * Runs submitted tasks one at a time on a single worker thread, through one process-wide instance.
 * Tasks wait in a 500-slot queue. Once that queue is full, the rejection handler parks extra tasks
 * in pendingTasks, keeping at most 200 and discarding the oldest. A separate scheduler thread
 * wakes every second and hands one parked task back to the executor, so a burst drains at most one
 * overflow task per second. Both the handler and the drain lock pendingTasks, and the static
 * accessors let the anonymous classes reach the instance's state.
 */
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
public class SingleTaskRunner {
    /**
     * Created eagerly when the class loads, which also starts the drain schedule.
     */
    private static SingleTaskRunner instance = new SingleTaskRunner();
    private static final int MAX_PENDING_TASKS = 200;
    private static final int MAX_POOL_SIZE = 1;
    private static final int CORE_POOL_SIZE = 1;
    /**
     * With core and maximum size both 1, the keep-alive has no effect, since core threads do not
     * time out by default.
     */
    private static final int KEEP_ALIVE_MILLIS = 5000;
    private static final int WORK_QUEUE_CAPACITY = 500;
    private static final int DRAIN_PERIOD_MILLIS = 1000;

    // Rejected tasks are buffered here (oldest dropped beyond the limit) and resubmitted by the periodic drain task
    private final Queue<Runnable> pendingTasks = new LinkedList();
    private final RejectedExecutionHandler rejectionHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            synchronized (pendingTasks(SingleTaskRunner.this)) {
                // At the cap the oldest buffered task is dropped, so with 200 waiting a new
                // overflow keeps the size at 200.
                if (pendingTasks(SingleTaskRunner.this).size() >= SingleTaskRunner.MAX_PENDING_TASKS) {
                    pendingTasks(SingleTaskRunner.this).poll();
                }
                pendingTasks(SingleTaskRunner.this).offer(runnable);
            }
        }
    };
    private final ScheduledExecutorService drainScheduler = Executors.newScheduledThreadPool(1);
    private final ThreadPoolExecutor executor;
    private final Runnable drainTask;
    public final ScheduledFuture<?> drainFuture;

    private SingleTaskRunner() {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // One worker thread named "oss-android-log-thread", so submitted tasks run one at a time.
        this.executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_MILLIS, timeUnit,
                new ArrayBlockingQueue(WORK_QUEUE_CAPACITY), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "oss-android-log-thread");
            }
        }, this.rejectionHandler);
        // Resubmits one buffered task per tick. If the pool is still full, it is rejected again
        // and goes to the buffer's tail.
        this.drainTask = new Runnable() {
            @Override
            public void run() {
                Runnable task = null;
                synchronized (pendingTasks(SingleTaskRunner.this)) {
                    if (hasPendingTasks(SingleTaskRunner.this)) {
                        task = (Runnable) pendingTasks(SingleTaskRunner.this).poll();
                    }
                }
                // The task is executed after the lock is released; if the pool is still full, the
                // handler takes the lock again to park it.
                if (task != null) {
                    executor(SingleTaskRunner.this).execute(task);
                }
            }
        };
        // Drain starts immediately and repeats every 1000 ms. Cancelling this future stops replay
        // of buffered tasks.
        this.drainFuture =
                this.drainScheduler.scheduleAtFixedRate(this.drainTask, 0, DRAIN_PERIOD_MILLIS, timeUnit);
    }

    public static Queue pendingTasks(SingleTaskRunner osb) {
        return osb.pendingTasks;
    }

    public static ThreadPoolExecutor executor(SingleTaskRunner osb) {
        return osb.executor;
    }

    private boolean hasPendingTasks() {
        return !this.pendingTasks.isEmpty();
    }

    public static boolean hasPendingTasks(SingleTaskRunner osb) {
        return osb.hasPendingTasks();
    }

    public static SingleTaskRunner getInstance() {
        // The null check matters only if instance is ever cleared, since it is set at class load.
        if (instance == null) {
            instance = new SingleTaskRunner();
        }
        return instance;
    }

    /**
     * Null tasks are ignored.
     */
    public void execute(Runnable runnable) {
        if (runnable != null) {
            this.executor.execute(runnable);
        }
    }
}

/*
 * Holds the shared threading objects: a handler on the main looper, an optional scheduled pool, a
 * map of scheduled futures keyed by task hash and guarded by lock, and a queue thread. Building an
 * executor starts that queue thread at once.
 */
package app.ui.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    public static final Long KEEP_ALIVE_SECONDS = 60L;
    public Handler mainHandler;

    public ScheduledThreadPoolExecutor scheduler;

    /**
     * Reads and writes of this map go through lock, as cancelTask in TaskRunner does.
     */
    public Map<Integer, Object> scheduledTasks = new HashMap<>();

    public Object lock = new Object();

    public TaskQueueThread queueThread;

    public TaskExecutor(
            int corePool, int maxPool, int scheduledPool) {

        new ThreadPoolExecutor(corePool, maxPool,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new PoolThreadFactory(Thread.MIN_PRIORITY));

        // With scheduledPool at zero or below, scheduler stays null.
        if (scheduledPool > 0) {
            scheduler = new ScheduledThreadPoolExecutor(scheduledPool);
        }

        mainHandler = new Handler(Looper.getMainLooper());
        // The thread takes TaskRunner's fully qualified class name as its name.
        queueThread = new TaskQueueThread(TaskRunner.class.getName());
        queueThread.start();
    }
}

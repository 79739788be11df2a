/*
 * Bundles a background thread pool, an optional scheduler, a main-thread Handler and a queue
 * thread that starts when the executor is built. Only fixed-rate tasks are remembered, keyed by
 * hash code, so they are the only ones cancel can stop; one-shot delayed tasks are not tracked.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    public ExecutorService pool;
    public ScheduledThreadPoolExecutor scheduler;
    public Handler handler;
    /**
     * Keyed by the task's hash code, so two tasks with equal hash codes share one entry; all
     * access is guarded by lock.
     */
    public Map<Integer, Object> delayedFutures = new HashMap();
    public QueueThread queueThread;
    public static final Long KEEPALIVE_SECONDS = 60L;
    public Object lock = new Object();

    public TaskExecutor(int corePoolSize, int maxPoolSize, int schedulerSize) {
        // Because the work queue is unbounded, the pool never grows past corePoolSize, and the
        // keep-alive applies only to threads above that size.
        pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, KEEPALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(Thread.MIN_PRIORITY));
        // With a schedulerSize of 0, scheduler stays null and both scheduling methods throw
        // NullPointerException.
        if (schedulerSize > 0) {
            scheduler = new ScheduledThreadPoolExecutor(schedulerSize);
        }
        handler = new Handler(Looper.getMainLooper());
        queueThread = new QueueThread(TaskScheduler.class.getName());
        queueThread.start();
    }

    public void execute(Runnable task) {
        if (task == null) {
            return;
        }

        pool.execute(task);
    }

    /**
     * Returns true only for a task registered through scheduleAtFixedRate; cancel(true) also
     * interrupts a run in progress.
     */
    public boolean cancel(Runnable task) {
        if (task == null) {
            return false;
        }

        synchronized (lock) {
            if (delayedFutures.containsKey(task.hashCode())) {
                ScheduledFuture scheduledFuture = (ScheduledFuture) delayedFutures.get(task.hashCode());
                scheduledFuture.cancel(true);
                delayedFutures.remove(task.hashCode());
                return true;
            }
        }

        return false;
    }

    public void post(Runnable task) {
        if (task == null) {
            return;
        }

        handler.post(task);
    }

    public void scheduleDelayed(long delay, Runnable task) {
        if (task == null) {
            return;
        }

        // The future is not recorded, so this task cannot be stopped through cancel.
        scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    public void scheduleAtFixedRate(long initialDelay, long interval, Runnable task) {
        if (task == null) {
            return;
        }

        synchronized (lock) {
            // A second registration with the same hash code is ignored until the first one is
            // cancelled.
            if (delayedFutures.containsKey(task.hashCode())) {
                return;
            }
            delayedFutures.put(task.hashCode(), scheduler.scheduleAtFixedRate(task, initialDelay, interval, TimeUnit.MILLISECONDS));
        }
    }

    public void postDelayed(long delay, Runnable task) {
        if (task == null) {
            return;
        }

        handler.postDelayed(task, delay);
    }

}

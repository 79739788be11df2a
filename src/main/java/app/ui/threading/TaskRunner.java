/*
 * Static entry point that lazily builds one shared TaskExecutor and uses it to post work to the
 * main thread and to cancel scheduled tasks.
 */
package app.ui.threading;

import java.util.concurrent.ScheduledFuture;

public class TaskRunner {
    public static volatile TaskExecutor instance;

    public static TaskExecutor getInstance() {
        // Double-checked locking: volatile on instance makes the fully built executor visible to
        // threads that skip the synchronized block.
        if (instance == null) {
            synchronized (TaskRunner.class) {
                if (instance == null) {
                    // 8 core threads, 10 maximum threads and a scheduled pool of 6.
                    instance = new TaskExecutor(8, 10, 6);
                }
            }
        }

        return instance;
    }

    public static void runDelayed(long delay, Runnable task) {
        // The delay is in milliseconds, and the task runs on the main thread.
        getInstance().mainHandler.postDelayed(task, delay);
    }

    public static boolean cancelTask(Runnable task) {
        TaskExecutor executor = getInstance();
        if (task != null) {
            synchronized (executor.lock) {
                // Lookup is by hashCode, so distinct runnables with equal hashes share an entry; a
                // match is cancelled with interruption, removed, and reported as true.
                if (executor.scheduledTasks.containsKey(task.hashCode())) {
                    ((ScheduledFuture<?>) executor.scheduledTasks.get(task.hashCode())).cancel(true);
                    executor.scheduledTasks.remove(task.hashCode());
                    return true;
                }
            }
        }

        return false;
    }

}

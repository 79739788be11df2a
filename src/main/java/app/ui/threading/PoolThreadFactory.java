/*
 * Creates named, non-daemon threads in one thread group at the priority passed to the constructor.
 */
package app.ui.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PoolThreadFactory implements ThreadFactory {

    /**
     * Shared by all factories, so each new factory takes the next number: the first gets prefix
     * ads-pool-1, the second ads-pool-2.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;
    public int priority = Thread.NORM_PRIORITY;

    public PoolThreadFactory(int priority) {
        this.priority = priority;

        SecurityManager securityManager = System.getSecurityManager();
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = "ads-pool-" + poolNumber.getAndIncrement();
    }

    @Override
    public Thread newThread(Runnable task) {
        // The prefix and counter are joined with no separator, so the first thread of pool 1 is
        // named "ads-pool-11". A stack size of 0 leaves the choice to the VM.
        Thread result = new Thread(this.group, task, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        // A new thread inherits daemon status from its creator, so this forces every pool thread
        // to be non-daemon.
        if (result.isDaemon()) {
            result.setDaemon(false);
        }

        result.setPriority(this.priority);
        return result;
    }
}

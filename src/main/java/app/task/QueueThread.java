/*
 * Runs Runnables one at a time, in the order they were queued, on a single thread that blocks
 * while the queue is empty.
 */
package app.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class QueueThread extends Thread {

    public BlockingQueue<Object> tasks = new LinkedBlockingQueue<>();

    public QueueThread() {
    }

    public QueueThread(String name) {
        this();
        setName(name);
    }

    @Override
    public void run() {
        while (true) {
            try {
                // An interrupt during the wait is swallowed and the loop goes on; an exception
                // thrown by a task is not caught and ends the thread.
                Object object = tasks.take();
                // anything other than a Runnable ends the thread
                if (!(object instanceof Runnable)) {
                    return;
                }
                Runnable task = (Runnable) object;
                task.run();
            } catch (InterruptedException e) {
            }
        }
    }
}

/*
 * Worker thread that takes items from its blocking queue one at a time and runs each in order on
 * itself.
 */
package app.ui.threading;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueueThread extends Thread {

    public BlockingQueue<Object> taskQueue = new LinkedBlockingQueue<>();

    public TaskQueueThread() { }

    public TaskQueueThread(String name) {
        this();
        this.setName(name);
    }

    @Override
    public void run() {
        // Runs queued tasks until an item that is not a Runnable is taken.
        while (true) {
            try {
                // take blocks until an item arrives, so an idle thread waits without spinning.
                var task = taskQueue.take();
                if (task instanceof Runnable runnable) {
                    runnable.run();
                } else {
                    break;
                }
            } catch (InterruptedException ignored) {

            }
        }
    }

}

/*
 * Runnable that MuxTask posts after a successful write; it passes true and the output path to the
 * task's callback, if one is set.
 */
package app.util;

/**
 * 执行完成 完成回调相关
 */
public class CompletionNotifier implements Runnable {
    public final MuxTask muxTask;

    public CompletionNotifier(MuxTask muxTask) {
        this.muxTask = muxTask;
    }

    @Override
    public void run() {
        if (muxTask.callback != null) {
            muxTask.callback.onResult(true, muxTask.outputPath);
        }
    }

}

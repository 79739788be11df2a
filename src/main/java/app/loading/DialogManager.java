/*
 * Keeps at most one LoadingDialog in a static field; showDialog does nothing while one is shown.
 * With a positive timeout, a delayed task dismisses the dialog and calls the listener only if that
 * same dialog instance is still current, so a dialog closed earlier, or replaced by a newer one,
 * never triggers the timeout.
 */
package app.loading;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.MainThread;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import app.task.TaskScheduler;

public class DialogManager {

    public static LoadingDialog currentDialog;

    @MainThread
    public static void showLoading(Activity activity) {
        showDialog(activity, "", 0, null);
    }

    public interface TimeoutListener {
        void onTimeout();
    }

    @MainThread
    public static void showWithTimeout(Activity activity, String message, long timeoutMs, TimeoutListener listener) {
        showDialog(activity, message, timeoutMs, listener);
    }

    @MainThread
    public static void dismiss() {
        if (currentDialog != null) {
            try {
                currentDialog.dismiss();
            } catch (Exception e) {
            } finally {
                // Cleared even when dismissing throws, so the next showDialog can create a new
                // dialog.
                currentDialog = null;
            }
        }
    }

    @MainThread
    public static void showToast(String message) {
        Toast.makeText(ApplicationBase.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    public static void showDialog(Activity activity, String message, long timeout, final TimeoutListener listener) {
        if (currentDialog == null) {
            currentDialog = new LoadingDialog(activity);
            try {
                currentDialog.showWithMessage(message);
            } catch (Exception e) {
                // A dialog that failed to show is forgotten; shown is then null and the timeout
                // below can never match it.
                currentDialog = null;
            }
            if (timeout > 0) {
                final LoadingDialog shown = currentDialog;
                TaskScheduler.postDelayed(timeout, () -> {
                    // 取出引用防止时间差异
                    LoadingDialog temp = currentDialog;
                    // Compared by identity: a later dialog in the same field does not match, so an
                    // old timeout cannot close it.
                    if (temp != null && temp == shown) {
                        try {
                            temp.dismiss();
                            listener.onTimeout();
                        } catch (Exception e) {
                        }  finally {
                            // Cleared even if the listener throws, so later calls are not blocked.
                            currentDialog = null;
                        }
                    }
                });
            }
        }
    }
}

/*
 * Gives static access to one shared TaskExecutor, created lazily with 16 pool threads and 16
 * scheduler threads, and most methods forward to it. scheduleAlarm instead goes through
 * AlarmManager and a receiver registered at runtime for an action made from the task's hash code.
 * The receivers map links that hash code to its receiver so that cancelAlarm can remove both the
 * alarm and the receiver.
 */
package app.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.util.HashMap;

public class TaskScheduler {

    /**
     * Volatile so that the double-checked locking in getExecutor publishes a fully built executor.
     */
    public static volatile TaskExecutor executor;
    /**
     * Holds receivers registered by scheduleAlarm, keyed by the task's hash code; updates
     * synchronize on the map.
     */
    public static HashMap<Integer, BroadcastReceiver> receivers = new HashMap<>();

    public static void post(Runnable task) {
        getExecutor().post(task);
    }

    public static void scheduleDelayed(long delay, Runnable task) {
        getExecutor().scheduleDelayed(delay, task);
    }

    // Runs the task once through an alarm broadcast whose action is the task's hash code
    public static void scheduleAlarm(long delay, Runnable task) {
        // Two tasks with equal hash codes share one action and request code. An earlier alarm for
        // that code is cancelled and its receiver unregistered first, so only the later one runs.
        cancelAlarm(task);
        Intent timerIntent = new Intent(String.valueOf(task.hashCode()));
        // FLAG_CANCEL_CURRENT drops any existing PendingIntent with the same action and request
        // code before creating this one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ApplicationBase.getInstance(), task.hashCode(), timerIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) ApplicationBase.getInstance().getSystemService(Context.ALARM_SERVICE);
        // Before Marshmallow, setExact is used; from Marshmallow on, setAndAllowWhileIdle lets the
        // alarm fire during Doze. Both count elapsed time including deep sleep and wake the
        // device.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmMgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmMgr.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pendingIntent);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(String.valueOf(task.hashCode()));
        // After the task runs, even if it throws, the receiver cancels the alarm and unregisters, so
        // each call runs its task at most once. Exceptions from the task or from unregistering are
        // swallowed.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (task != null) {
                        try {
                            task.run();
                        } finally {
                            cancelAlarm(task);
                        }
                    }
                    // The cancelAlarm in the finally block has usually already removed this entry
                    // and unregistered this receiver, so the unregister below then throws and the
                    // catch swallows it.
                    synchronized (getReceivers()) {
                        getReceivers().remove(task.hashCode());
                    }
                    ApplicationBase.getInstance().unregisterReceiver(this);
                } catch (Exception e) {
                }
            }
        };
        synchronized (receivers) {
            receivers.put(task.hashCode(), receiver);
        }
        ApplicationBase.getInstance().registerReceiver(receiver, filter);
    }

    public static void scheduleAtFixedRate(long initialDelay, long interval, Runnable task) {
        getExecutor().scheduleAtFixedRate(initialDelay, interval, task);
    }

    public static HashMap getReceivers() {
        return receivers;
    }

    public static void cancelAlarm(Runnable task) {
        AlarmManager alarmMgr = (AlarmManager) ApplicationBase.getInstance().getSystemService(Context.ALARM_SERVICE);
        Intent timerIntent = new Intent(String.valueOf(task.hashCode()));
        // Builds an intent with the same action and request code as scheduleAlarm, so
        // AlarmManager.cancel matches the pending alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ApplicationBase.getInstance(), task.hashCode(), timerIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        alarmMgr.cancel(pendingIntent);
        // When no receiver is stored for the hash code, remove returns null and the unregister
        // failure is swallowed.
        try {
            synchronized (receivers) {
                BroadcastReceiver receiver = receivers.remove(task.hashCode());
                ApplicationBase.getInstance().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
    }

    public static TaskExecutor getExecutor() {
        if (executor == null) {
            synchronized (TaskScheduler.class) {
                if (executor == null) {
                    executor = new TaskExecutor(16, 16, 16);
                }
            }
        }

        return executor;
    }

    public static void postDelayed(long delay, Runnable task) {
        getExecutor().postDelayed(delay, task);
    }

    public static boolean cancel(Runnable task) {
        return getExecutor().cancel(task);
    }

    public static void execute(Runnable task) {
        getExecutor().execute(task);
    }
}

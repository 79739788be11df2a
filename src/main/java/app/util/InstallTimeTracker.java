/*
 * Keeps the install time, first and last use times and launch count in PreferenceStore, with 0
 * meaning "not yet stored" for each value. Creating the single instance through ensureInstance
 * records the install time. The static methods read and update the other values.
 */
package app.util;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import app.constants.StringConstantsD;
import app.player.PreferenceStore;

public class InstallTimeTracker {

    public static InstallTimeTracker instance;

    public InstallTimeTracker() {
        // Recording the install time is the constructor's only work, so ensureInstance is what
        // triggers it.
        recordInstallTime();
    }

    public static void saveUsageTime(long time) {
        // First-use time is written only while it is still 0, so the earliest call wins, while the
        // last usage time is overwritten on every call.
        if (getFirstUseTime() == 0L) {
            PreferenceStore.getInstance().putLong(StringConstantsD.firstUseTimeKey, time);
        }
        PreferenceStore.getInstance().putLong(StringConstantsD.lastUsageTimeKey, time);
    }

    public static long getFirstUseTime() {
        return PreferenceStore.getInstance().getLong(StringConstantsD.firstUseTimeKey, 0L);
    }

    public static long getInstallTime() {
        return PreferenceStore.getInstance().getLong(StringConstantsD.installTimeKey, 0L);
    }

    public static int getLaunchCount() {
        return PreferenceStore.getInstance().getInt(StringConstantsD.launchCountKey, 0);
    }

    public static void ensureInstance() {
        if (instance == null) {
            synchronized (InstallTimeTracker.class) {
                if (instance == null) {
                    instance = new InstallTimeTracker();
                }
            }
        }
    }

    public static void incrementLaunchCount() {
        // A missing or zero count is set straight to 1. Otherwise getAndIncrementInt adds one, for
        // example 3 becomes 4.
        if (PreferenceStore.getInstance().getInt(StringConstantsD.launchCountKey,0)==0){
            PreferenceStore.getInstance().putInt(StringConstantsD.launchCountKey,1);
        }else {
            PreferenceStore.getInstance().getAndIncrementInt(StringConstantsD.launchCountKey);
        }
    }

    public void recordInstallTime() {
        long installTime;
        try {
            // If the package lookup fails, installTime falls back to 0 and the current time is
            // stored instead.
            installTime = ApplicationBase.getInstance().getPackageManager().getPackageInfo(ApplicationBase.getInstance().getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            installTime = 0L;
        }
        // Writes only when nothing is stored yet, so later runs keep the first recorded value.
        if (getInstallTime() == 0L) {
            PreferenceStore.getInstance().putLong(StringConstantsD.installTimeKey, installTime > 0L ? installTime : System.currentTimeMillis());
        }
    }
}

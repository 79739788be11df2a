/*
 * Static helpers over the Android framework: opening the app's settings page and a store listing,
 * checking running processes, starting media scans, collapsing the status bar, and reading device,
 * locale, time zone, installer and ID strings. Most methods catch every exception and fall back to
 * a default value or do nothing, so callers never see a failure. Several methods use
 * ApplicationBase.getInstance() as their context instead of a passed one, so the application
 * instance must exist before they are called. The process checks share one approach: read
 * getRunningAppProcesses() and match entries by name and, in some methods, by pid.
 */
package app.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import app.util.StringUtils;
import app.constants.AppConstants;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AndroidUtils {

    /**
     * Opens the system details screen for this package. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start it, and a failure to start is ignored.
     */
    public static void openAppSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * First targets the store app by its explicit package and class. If that start throws, for
     * example because that app is absent, it retries with a plain VIEW intent so any handler for
     * the link can open it. A second failure is ignored.
     */
    public static void openStoreListing(String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationBase.getInstance().startActivity(intent);
        } catch (Exception e) {
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ApplicationBase.getInstance().startActivity(webIntent);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns true only when a process named exactly as this package reports
     * IMPORTANCE_FOREGROUND. A null process list makes the loop throw, and that is caught, so the
     * result is false.
     */
    public static boolean isAppInForeground(final Context context) {
        try {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            final List<RunningAppProcessInfo> runningAppProcesses = activityManager
                    .getRunningAppProcesses();
            for (final RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
                final String processName = runningAppProcess.processName;
                final int importance = runningAppProcess.importance;
                if (processName.equals(context.getPackageName())
                        && importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * getPackageInfo throws for an unknown package name; that exception is caught and becomes
     * false.
     */
    public static boolean isPackageInstalled(String packageName) {
        boolean res = false;
        try {
            res = ApplicationBase.getInstance().getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception ex) {
            res = false;
        }
        return res;
    }

    /**
     * Needs both the package name and this process's pid to match, so a secondary process of the
     * same app whose name carries a suffix gets false.
     */
    @SuppressWarnings("RedundantIfStatement")
    public static boolean isMainProcess(Context context) {
        final ActivityManager am =
                (ActivityManager) context.getSystemService("activity");
        final List<RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos != null) {
            for (RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.processName.equals(context.getPackageName()) &&
                        processInfo.pid == Process.myPid()) {
                    return true;
                }
            }
        } else {
            return true; // treat as main process when the process list is unavailable
        }
        return false;
    }


    /**
     * Same name and pid match as isMainProcess but with a caller-given name. Unlike isMainProcess,
     * it returns false when the process list is null.
     */
    public static boolean isCurrentProcessNamed(Context context, String name) {
        final ActivityManager am =
                (ActivityManager) context.getSystemService("activity");
        final List<RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos != null) {
            for (RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.processName.equals(name) && processInfo.pid == Process.myPid()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matches by process name only, with no pid check, so it answers whether any visible process
     * has that name.
     */
    @SuppressWarnings("RedundantIfStatement")
    public static boolean isProcessRunning(Context context, String processName) {
        final ActivityManager activityManager =
                (ActivityManager) context.getSystemService("activity");
        final List<RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        if (processInfos != null) {
            for (RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.processName.equals(processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On API 19 and later it asks MediaScannerConnection to scan just this file and ignores the
     * completion callback. On older versions it broadcasts ACTION_MEDIA_MOUNTED for the parent
     * directory, so "/sdcard/Ringtones/a.mp3" sends a broadcast for "/sdcard/Ringtones".
     */
    public static void scanMediaFile(String path) {
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                MediaScannerConnection.scanFile(ApplicationBase.getInstance(), new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
            } else {
                String parentPath = new File(path).getParent();
                File file = new File(parentPath);
                ApplicationBase.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file.getAbsoluteFile())));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Calls the hidden status bar service by reflection. The method name depends on the API level,
     * and any failure only prints a stack trace.
     */
    public static void collapseStatusBar(Context context) {

        try {
            Object statusBarService = context.getSystemService("statusbar");
            Method method;
            // API 16 and lower expose "collapse"; later levels expose "collapsePanels".
            if (Build.VERSION.SDK_INT <= 16) {
                method = statusBarService.getClass().getMethod("collapse");
            } else {
                method = statusBarService.getClass().getMethod("collapsePanels");
            }
            method.invoke(statusBarService);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static String getAndroidId() {
        // Concatenating with "" turns a null result into the text "null" instead of returning
        // null.
        return "" + Settings.Secure.getString(ApplicationBase.getInstance().getContentResolver(), "android_id");
    }

    /**
     * Tries the short standard-time name first. If that throws, it retries with the daylight flag
     * for the current moment, and it returns "" when both attempts fail.
     */
    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        try {
            return tz.getDisplayName(false, TimeZone.SHORT);
        } catch (Exception e) {
            try {
                return tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT);
            } catch (Exception ex) {
            }
        }
        return "";
    }

    /**
     * Builds "MANUFACTURER model" without repeating the maker. With manufacturer "Abc", model "Abc
     * X1" loses the "Abc " prefix and gives "ABC X1", and model "AbcX1" loses "Abc" and gives "ABC
     * X1". A model that does not start with the maker is kept whole.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // An empty manufacturer falls back to BRAND, and if that is also empty, to "UNKNOWN".
        if (manufacturer != null && manufacturer.isEmpty()) {
            manufacturer = Build.BRAND;
            if (manufacturer != null && manufacturer.isEmpty()) {
                manufacturer = "UNKNOWN";
            }
        }
        if (!model.toLowerCase().startsWith(manufacturer.toLowerCase() + " ")
                && !model.toLowerCase().startsWith(manufacturer.toLowerCase() + "_")
                && !model.toLowerCase().startsWith(manufacturer.toLowerCase() + "-")) {
            if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
                model = model.substring(manufacturer.length());
            }
        } else {
            // Drops the maker and its one separator character: a space, underscore or hyphen.
            model = model.substring(manufacturer.length() + 1);
        }
        return manufacturer.toUpperCase() + " " + model;
    }

    /**
     * A null or empty installer name, or a lookup that throws, both give
     * AppConstants.DEFAULT_INSTALLER.
     */
    public static String getInstallerPackage() {
        String res = AppConstants.DEFAULT_INSTALLER;
        try {
            res = ApplicationBase.getInstance().getPackageManager().getInstallerPackageName(ApplicationBase.getInstance().getPackageName());
        } catch (Exception ex) {
        }
        if (StringUtils.isEmpty(res)) {
            res = AppConstants.DEFAULT_INSTALLER;
        }
        return res;
    }


    public static String getLocaleName() {
        Locale locale = Locale.getDefault();
        // Locale.toString gives forms such as "en_US", or "en" when there is no country.
        String localeDisplayName = locale.toString();
        if (localeDisplayName == null) {
            localeDisplayName = "";
        }
        return localeDisplayName;
    }


}

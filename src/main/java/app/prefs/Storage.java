package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

/**
 * The app's one SharedPreferences file. The static get/put methods use the instance built for
 * ApplicationBase on first use; a value stored under a key with another type reads as the default
 * (numbers are converted).
 */
public class Storage {

    public static Storage instance;

    public final Context context;
    public final SharedPreferences prefs;

    public Storage(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("app_storage", Context.MODE_PRIVATE);
    }

    // A new Application (a new process, or a new test) gets its own instance.
    public static Storage getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            synchronized (Storage.class) {
                if (instance == null || instance.context != context.getApplicationContext()) {
                    instance = new Storage(context);
                }
            }
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return getInstance(ApplicationBase.getInstance()).prefs;
    }

    // Writes pending changes to disk now.
    public void flush() {
        prefs.edit().commit();
    }

    public static String get(String key, String defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static boolean get(String key, boolean defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static int get(String key, int defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public static long get(String key, long defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}

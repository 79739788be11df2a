/*
 * Typed static accessors over one lazily created config object: each getter asks getInstance for
 * the shared instance and passes the key, the wanted type and the default turned into text, so a
 * default is converted exactly like a stored value.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

public class RemoteConfig extends RemoteConfigBase {
    public static volatile RemoteConfig instance;
    public RemoteConfig() {
    }

    public static int getInt(String key) {
        return getIntOr(key, 0);
    }

    public static int getIntOr(String key, int defaultVal) {
        return getInstance().getValue(key, Integer.class, String.valueOf(defaultVal));
    }

    public static List<String> getList(String key) {
        return getListOr(key, new ArrayList<>());
    }

    public static List<String> getListOr(String key, List<String> defaultVal) {
        // The default list becomes text through toString and is parsed back as a JSON array when
        // the key has no stored value.
        return getInstance().getValue(key, List.class, defaultVal.toString());
    }

    public static long getLongOr(String key, long defaultVal) {
        return getInstance().getValue(key, Long.class, String.valueOf(defaultVal));
    }

    public static String getString(String key) {
        return getStringOr(key, "");
    }

    public static String getStringOr(String key, String defaultVal) {
        return getInstance().getValue(key, String.class, defaultVal);
    }

    public static boolean hasData() {
        return getInstance().getLastFetchTime() > 0L;
    }

    public static Boolean getBoolean(String key, boolean defaultVal) {
        return getInstance().getValue(key, Boolean.class, String.valueOf(defaultVal));
    }

    public static RemoteConfig getInstance() {
        // Double-checked locking on the volatile field; the first call runs the constructor, which
        // may start a network fetch.
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }
}

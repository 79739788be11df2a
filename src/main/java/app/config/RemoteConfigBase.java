/*
 * Keeps remote settings as a string map read from an encrypted server response, cached in
 * preferences and refetched once older than two hours. The constructor restores the cached copy,
 * then fetch posts a signed request whose callback reaches onFetchComplete, which stamps the fetch
 * time and hands the text to parseConfig. parseConfig swaps the map under its lock, and getValue
 * converts entries on read. The loading flag admits one request at a time, and pendingRefresh
 * queues a forced refresh asked for while one is running.
 */
package app.config;

import android.text.TextUtils;

import app.constants.AnalyticsKeys;
import app.constants.ApiKeys;
import app.constants.PrefKeys;
import app.constants.StringPool;
import app.model.ConfigUpdatedEvent;
import app.model.FlagState;
import app.model.RefreshEvent;
import app.network.ParamsMap;
import app.network.RequestManager;
import app.network.RequestParams;
import app.network.ServerApi;
import app.network.StringCallback;
import app.player.PreferenceStore;
import app.task.TaskScheduler;
import app.util.AnalyticsLogger;
import app.util.CryptoUtils;
import app.util.InstallTimeTracker;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class RemoteConfigBase {

    /**
     * Guarded by synchronizing on the map itself; replaced as a whole by parseConfig and read by
     * getValue and getKeys.
     */
    public Map<String, String> values = new HashMap<>();
    public AtomicBoolean loading = new AtomicBoolean();
    /**
     * Set when a FlagState arrives during a running request; onFetchComplete clears it and
     * schedules a forced fetch.
     */
    public boolean pendingRefresh = false;

    public RemoteConfigBase() {
        String raw = PreferenceStore.getInstance().getString(PrefKeys.rawConfigKey, "");
        // With no cached response there is nothing to serve, so a forced fetch runs; a cached one
        // is parsed without side effects and refetched only when expired.
        if (TextUtils.isEmpty(raw)) {
            fetch(true);
        } else {
            parseConfig(raw, true);
            if (isExpired()) {
                fetch(true);
            }
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void refreshNow() {
        fetch(true);
    }

    private void refreshLazily() {
        fetch(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(FlagState event) {
        // With force set, fetch refuses only while a request is running, so the refresh is
        // remembered instead of dropped.
        if (!fetch(true)) {
            pendingRefresh = true;
        }
    }

    public long getLastFetchTime() {
        return PreferenceStore.getInstance().getLong(PrefKeys.lastConfigFetchKey, 0L);
    }


    public final void parseConfig(String encrypted, boolean fromCache) {
        try {
            String plain = CryptoUtils.decryptAesNoPadding(encrypted);
            JSONObject json = new JSONObject(plain);
            long ttl = json.getJSONObject(ApiKeys.metaSection).getLong(ApiKeys.ttlKey);
            JSONObject data = json.getJSONObject(ApiKeys.dataSection);
            // Entries are collected into a separate map first, so a parse error partway through
            // leaves the current values untouched.
            Map<String, String> newValues = new HashMap<>();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = data.getString(key);
                newValues.put(key, value);
            }
            synchronized (values) {
                values.clear();
                values.putAll(newValues);
            }
            // Only fresh server data records the usage time, announces the update and overwrites
            // the cache; replaying the cache does none of these.
            if (!fromCache) {
                InstallTimeTracker.saveUsageTime(ttl);
                EventBus.getDefault().post(new ConfigUpdatedEvent());
                saveRawConfig(encrypted);
            }
        } catch (Exception e) {
        }
    }


    public final void saveRawConfig(String encrypted) {
        PreferenceStore.getInstance().putString(PrefKeys.rawConfigKey, encrypted);
    }

    public Set<String> getKeys() {
        Set<String> keys = new HashSet<>();
        synchronized (values) {
            keys.addAll(values.keySet());
        }
        return keys;
    }

    /**
     * Returns true only when a request was posted; false if one is already running, or if the data
     * is fresh and force is off.
     */
    public boolean fetch(boolean force) {
        if (loading.get()) return false;
        if (!isExpired() && !force) return false;
        loading.set(true);
        ParamsMap params = ServerApi.buildSignedParams(RequestParams.buildParams(ApiKeys.configRequestType), ApiKeys.configRequestType);
        RequestManager.getInstance().post(StringPool.configPath, params, new StringCallback() {
            @Override
            public void onResult(String response, Exception error) {
                if (error != null || StringUtils.isBlank(response)) {
                    AnalyticsLogger.logEventWithParam(AnalyticsKeys.requestResultEvent, AnalyticsKeys.configRequestParam,
                            (RemoteConfig.hasData() ? AnalyticsKeys.withDataPrefix : AnalyticsKeys.noDataPrefix)
                                    + AnalyticsKeys.separator
                                    + (RequestManager.isNetworkAvailable() && error != null ? error.getLocalizedMessage() : AnalyticsKeys.offlineValue));
                    // Both branches end in onFetchComplete, which clears the loading flag.
                    applyResult(RemoteConfigBase.this, false, error != null ? error.getLocalizedMessage() : "", null);
                } else {
                    applyResult(RemoteConfigBase.this, true, "", response);
                    AnalyticsLogger.logEventWithParam(AnalyticsKeys.requestResultEvent, AnalyticsKeys.configRequestParam, AnalyticsKeys.successValue);
                }
            }
        });
        return true;
    }


    /**
     * A stored value replaces the default text before conversion, so both go through the same
     * parsing; stored "TRUE" read as Boolean gives true, any other text gives false. Text that is
     * not a valid number makes Integer, Long or Float parsing throw NumberFormatException to the
     * caller.
     */
    public <T> T getValue(String key, Class<T> type, String defaultVal) {
        String stored;
        synchronized (values) {
            stored = values.get(key);
        }
        if (stored != null) {
            defaultVal = stored;
        }
        if (type == Integer.class) {
            return type.cast(Integer.valueOf(defaultVal));
        }
        if (type == Boolean.class) {
            return type.cast(Boolean.valueOf(defaultVal));
        }
        if (type == String.class) {
            return type.cast(String.valueOf(defaultVal));
        }
        if (type == Long.class) {
            return type.cast(Long.valueOf(defaultVal));
        }
        if (type == Float.class) {
            return type.cast(Float.valueOf(defaultVal));
        }
        if (type == List.class) {
            List<String> list = new ArrayList<>();
            try {
                // Text that cannot be parsed as a JSON array is caught and yields an empty list.
                JSONArray arr = new JSONArray(defaultVal);
                for (int i = 0; i < arr.length(); i++) {
                    list.add(arr.getString(i));
                }
            } catch (Exception e) {
            }
            return type.cast(list);
        }
        // Any other type gets the raw text through an unchecked cast.
        return (T) defaultVal;
    }

    public static void applyResult(RemoteConfigBase base, boolean success, String err, String data) {
        base.onFetchComplete(success, err, data);
    }

    public final void onFetchComplete(boolean success, String errorMessage, String rawData) {
        if (success) {
            try {
                // The time is stamped before parsing, so a response that fails to parse still
                // counts as fresh for two hours.
                PreferenceStore.getInstance().putLong(PrefKeys.lastConfigFetchKey, System.currentTimeMillis());
                parseConfig(rawData, false);
            } catch (Exception e) {
            }
        }
        // Cleared on success and failure alike so later fetches are not blocked.
        loading.set(false);
        if (pendingRefresh) {
            pendingRefresh = false;
            TaskScheduler.postDelayed(
                    1000L,
                    () -> refreshNow()
            );
        }
    }

    public final boolean isExpired() {
        // Two hours is 7,200,000 ms; with no stored time the difference is the whole clock value,
        // so the data counts as expired.
        return System.currentTimeMillis() - PreferenceStore.getInstance().getLong(PrefKeys.lastConfigFetchKey, 0L) > 2L * 60L * 60L * 1000L;
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(RefreshEvent event) {
        // Waits two seconds, then fetches without force, so nothing is requested unless the data
        // has expired.
        TaskScheduler.postDelayed(
                2000L,
                () -> refreshLazily()
        );
    }
}

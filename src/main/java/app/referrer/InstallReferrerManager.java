/*
 * Reads the install referrer from the Play Install Referrer service, stores its URL, reports it to
 * the server and saves the decrypted referrer and extra fields from the reply. A cycle begins in
 * connectIfStale at most once per 24 hours: startConnection opens a client,
 * onInstallReferrerSetupFinished stores the URL and calls fetchReferrer, and onResult parses the
 * reply or retries. The referrerRequested flag and the two retry counters are shared by these
 * steps, and resetConnection ends a cycle by clearing all three. A parsed reply may post a
 * FlagState, which RemoteConfigBase answers with a forced config fetch.
 */
package app.referrer;

import android.text.TextUtils;

import app.constants.AnalyticsKeys;
import app.constants.ApiKeys;
import app.constants.PrefKeys;
import app.constants.StringPool;
import app.model.FlagState;
import app.model.RefreshEvent;
import app.network.ParamsMap;
import app.network.RequestManager;
import app.network.RequestParams;
import app.network.ServerApi;
import app.network.StringCallback;
import app.player.PreferenceStore;
import app.task.TaskScheduler;
import app.util.AndroidUtils;
import app.util.AnalyticsLogger;
import app.util.CryptoUtils;
import app.util.InstallTimeTracker;
import app.util.StringUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class InstallReferrerManager implements InstallReferrerStateListener, StringCallback {

    public static volatile InstallReferrerManager instance;

    /**
     * Replaced on each connection attempt and closed by resetConnection.
     */
    public InstallReferrerClient referrerClient;
    /**
     * Connection attempts in the current cycle, capped at five by startConnection.
     */
    public AtomicInteger connectRetries = new AtomicInteger();
    /**
     * Failed server requests in the current cycle; each retry waits five seconds longer than the
     * last.
     */
    public AtomicInteger errorRetries = new AtomicInteger();
    /**
     * True while a cycle runs, so further RefreshEvents do not start a second one.
     */
    public AtomicBoolean referrerRequested = new AtomicBoolean();

    public static InstallReferrerManager getInstance() {
        if (instance == null) {
            synchronized (InstallReferrerManager.class) {
                if (instance == null) {
                    instance = new InstallReferrerManager();
                }
            }
        }
        return instance;
    }

    public InstallReferrerManager() {
        connectIfStale();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void connectIfStale() {
        // The flag is set before connecting, so later calls refuse until resetConnection clears
        // it.
        if (referrerRequested.get()) return;
        if (!isReferrerStale()) return;
        referrerRequested.set(true);
        startConnection();
    }

    private void retryConnect() {
        connectIfStale();
    }

    public final void fetchReferrer() {
        try {
            TaskScheduler.execute(new Runnable() {
                @Override
                public void run() {
                    String existing = PreferenceStore.getInstance().getString(PrefKeys.referrerValueKey, "");
                    // The server is asked only once a referrer URL has been stored; without one
                    // the cycle ends so a later RefreshEvent can start again.
                    if (!TextUtils.isEmpty(existing)) {
                        ParamsMap params = ServerApi.buildSignedParams(RequestParams.buildCommonParams(), ApiKeys.referrerRequestType);
                        RequestManager.getInstance().post(StringPool.referrerPath, params, InstallReferrerManager.this);
                    } else {
                        resetConnectionOf(InstallReferrerManager.this);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public final void startConnection() {
        // A sixth attempt in the same cycle ends the cycle instead of connecting.
        if (connectRetries.get() >= 5) {
            resetConnection();
            return;
        }
        connectRetries.incrementAndGet();
        try {
            // The previous client is closed before a new one is built, so at most one connection
            // is held.
            if (referrerClient != null) {
                referrerClient.endConnection();
            }
            referrerClient = InstallReferrerClient.newBuilder(ApplicationBase.getInstance()).build();
            referrerClient.startConnection(this);
        } catch (Exception e) {
        }
    }

    public void saveReferrer(String referrer) {
        PreferenceStore.getInstance().putString(PrefKeys.savedReferrerKey, referrer);
    }

    public void saveReferrerExtra(String extra) {
        PreferenceStore.getInstance().putString(PrefKeys.savedExtraKey, extra);
    }

    // The referrer is requested again at most once a day.
    public final boolean isReferrerStale() {
        // 24 hours is 86,400,000 ms; a stored time of zero makes the referrer stale at once.
        return System.currentTimeMillis()
                - PreferenceStore.getInstance().getLong(PrefKeys.lastFetchTimeKey, 0L) >= 24L * 60L * 60L * 1000L;
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(RefreshEvent event) {
        TaskScheduler.postDelayed(
                2000L,
                () -> retryConnect()
        );
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean hasReferrer() {
        // Set by parseReferrer after a successful parse, so this reports whether a reply has been
        // parsed, not whether a URL is stored.
        return PreferenceStore.getInstance().getLong(PrefKeys.lastFetchTimeKey, 0L) != 0L;
    }

    public final void resetConnection() {
        try {
            if (referrerClient != null) {
                referrerClient.endConnection();
            }
            referrerClient = null;
            // Counters and flag are cleared together so the next stale check starts a fresh cycle
            // with full retry budgets.
            connectRetries.set(0);
            errorRetries.set(0);
            referrerRequested.set(false);
        } catch (Exception e) {
        }
    }

    public String getSavedReferrer() {
        return PreferenceStore.getInstance().getString(PrefKeys.savedReferrerKey, StringPool.defaultReferrer);
    }

    public String getSavedExtra() {
        return PreferenceStore.getInstance().getString(PrefKeys.savedExtraKey, PrefKeys.defaultExtra);
    }

    public final void parseReferrer(String encrypted) {
        try {
            String plain = CryptoUtils.decryptAesNoPadding(encrypted);
            JSONObject json = new JSONObject(plain);
            long ttl = json.getJSONObject(ApiKeys.metaSection).getLong(ApiKeys.ttlKey);
            JSONObject data = json.getJSONObject(ApiKeys.dataSection);
            String currentReferrer = getSavedReferrer();
            // A missing referrer field keeps the saved value, so the change check below sees no
            // change; a missing extra field is saved as empty text.
            String newReferrer = data.has(ApiKeys.referrerField) ? data.getString(ApiKeys.referrerField) : currentReferrer;
            String extra = data.has(ApiKeys.extraField) ? data.getString(ApiKeys.extraField) : "";
            saveReferrer(newReferrer);
            saveReferrerExtra(extra);
            boolean isNew = !currentReferrer.equals(newReferrer);
            // The event goes out when the referrer changed or on the first successful reply; its
            // argument is true only for a change.
            if (isNew || PreferenceStore.getInstance().getLong(PrefKeys.lastFetchTimeKey, 0L) == 0L) {
                EventBus.getDefault().post(new FlagState(!currentReferrer.equals(newReferrer)));
            }
            // Checked before the fetch time is written below, so these first-run events are logged
            // once.
            if (!hasReferrer()) {
                AnalyticsLogger.logEventWithValue(AnalyticsKeys.referrerEvent, newReferrer);
                AnalyticsLogger.logEventWithValue(AnalyticsKeys.referrerUrlEvent, PreferenceStore.getInstance().getString(PrefKeys.referrerValueKey, ""));
                AnalyticsLogger.logEventWithValue(AnalyticsKeys.installerEvent, AndroidUtils.getInstallerPackage());
            }
            InstallTimeTracker.saveUsageTime(ttl);
            // This is written only when decryption and JSON parsing succeed. If parsing throws,
            // the time stays unchanged and the failure reaches onResult's error branch (the request
            // calls it again with the exception), which fetches again.
            PreferenceStore.getInstance().putLong(PrefKeys.lastFetchTimeKey, System.currentTimeMillis());
        } catch (Throwable e) {
            // Every failure, including decryption and JSON errors, leaves as an unchecked
            // exception to the caller.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                String referrerUrl = referrerClient.getInstallReferrer().getInstallReferrer();
                if (!TextUtils.isEmpty(referrerUrl)) {
                    String stored = PreferenceStore.getInstance().getString(PrefKeys.referrerValueKey, "");
                    // A change is logged only when an earlier URL exists and differs ignoring
                    // case; the new URL is stored either way.
                    if (!TextUtils.isEmpty(stored) && !stored.equalsIgnoreCase(referrerUrl)) {
                        AnalyticsLogger.logEventSafe(AnalyticsKeys.referrerChangedEvent);
                    }
                    PreferenceStore.getInstance().putString(PrefKeys.referrerValueKey, referrerUrl);
                } else if (!hasReferrer()) {
                    AnalyticsLogger.logEventWithValue(AnalyticsKeys.referrerUrlEvent, AnalyticsKeys.emptyReferrerValue);
                }
            } catch (Exception e) {
            }
            if (!hasReferrer()) {
                // Seconds since install, logged until the first successful reply; for example
                // 90,000 ms after install gives 90.
                long elapsed = (System.currentTimeMillis() - InstallTimeTracker.getInstallTime()) / 1000L;
                AnalyticsLogger.logEventWithValue(AnalyticsKeys.referrerDelayEvent, elapsed + "");
            }
            fetchReferrer();
        } else {
            // When the service fails but a URL was stored earlier, the server is asked anyway;
            // otherwise the connection is retried after 15 seconds, counting against the
            // five-attempt cap.
            if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString(PrefKeys.referrerValueKey, ""))) {
                fetchReferrer();
            } else {
                TaskScheduler.postDelayed(15000L,
                        new Runnable() {
                            @Override
                            public void run() {
                                triggerConnect(
                                        InstallReferrerManager.this
                                );
                            }
                        }
                );
            }
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Reconnects after 30 seconds; each attempt counts toward the five-attempt cap in
        // startConnection.
        TaskScheduler.postDelayed(30000L,
                new Runnable() {
                    @Override
                    public void run() {
                        triggerConnect(
                                InstallReferrerManager.this
                        );
                    }
                }
        );
    }

    @Override
    public void onResult(String response, Exception error) {
        if (error != null || StringUtils.isBlank(response)) {
            AnalyticsLogger.logEventWithParam(AnalyticsKeys.requestResultEvent, AnalyticsKeys.referrerRequestParam,
                    (hasReferrer() ? AnalyticsKeys.withDataPrefix : AnalyticsKeys.noDataPrefix)
                            + AnalyticsKeys.separator
                            + (RequestManager.isNetworkAvailable() && error != null ? error.getLocalizedMessage() : AnalyticsKeys.offlineValue));
            errorRetries.incrementAndGet();
            // Retries wait 5, 10, 15, 20 and 25 seconds; the sixth failure ends the cycle, and the
            // next stale check starts over.
            if (errorRetries.get() <= 5) {
                TaskScheduler.scheduleDelayed(errorRetries.get() * 5000,
                        new Runnable() {
                            @Override
                            public void run() {
                                fetchReferrerOf(
                                        InstallReferrerManager.this
                                );
                            }
                        }
                );
            } else {
                resetConnection();
            }
        } else {
            // A parse failure throws out of onResult here, skipping resetConnection and the
            // success log.
            parseReferrer(response);
            resetConnection();
            AnalyticsLogger.logEventWithParam(AnalyticsKeys.requestResultEvent, AnalyticsKeys.referrerRequestParam, AnalyticsKeys.successValue);
        }
    }

    // A retry within the running cycle: connectIfStale would refuse it while referrerRequested is set.
    public static void triggerConnect(InstallReferrerManager manager) {
        manager.startConnection();
    }

    public static void resetConnectionOf(InstallReferrerManager manager) {
        // Lets the task in fetchReferrer end the cycle through the outer instance.
        manager.resetConnection();
    }

    public static void fetchReferrerOf(InstallReferrerManager manager) {
        // Used by the error retry task; it goes through fetchReferrer, so the stored URL is
        // checked again before each retry.
        manager.fetchReferrer();
    }
}

/*
 * Sets up the application, doing the full startup only in the process whose name matches the
 * package and pid; other processes only construct a ChildProtect. The main path sets up, in turn:
 * the database, the service locator, analytics, remote config, receivers, the ad SDKs chosen by a
 * remote bit mask, data managers and bus registration. Process ON_START/ON_STOP record background
 * time, post foreground and background events, and arm a 30-minute timeout. Bus events re-queue a
 * delayed start of ToolbarService and retry Singular setup. Delayed tasks read the static
 * instance.
 */
package com.prisanex.hot.tik.ringtone.base;

import events.bus.core.EventDispatcher;
import events.bus.core.OnEvent;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.applovin.sdk.AppLovinSdk;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;
import com.prisanex.hot.tik.ringtone.UI.InitAct;
import com.prisanex.hot.tik.ringtone.service.ToolbarService;
import com.prisanex.hot.tik.ringtone.util.ChildProtect;

import app.support.android.os.checks.AppChecks;
import app.ringtone.module.common.base.ui.BaseActivity;
import app.ringtone.module.common.base.util.InstallInfo;
import app.ringtone.module.common.base.util.ScreenUtils;
import app.ringtone.module.common.base.util.handler.MainHandler;
import app.ringtone.module.common.base.receiver.ActionReceiver;
import app.ringtone.module.common.base.receiver.ScreenReceiver;
import app.ringtone.module.common.base.constant.keys.Actions;
import app.ringtone.module.common.base.constant.keys.AdPlacements;
import app.ringtone.module.common.base.constant.keys.AppKeys;
import app.ringtone.module.common.base.constant.keys.EventNames;
import app.ringtone.module.common.base.constant.keys.PrefKeys;
import app.ringtone.module.common.base.constant.keys.RemoteKeys;
import app.ringtone.module.common.base.ads.AdMobInitListener;
import app.ringtone.module.common.base.ads.AdPreloader;
import app.ringtone.module.common.base.ads.AdSdkManager;
import app.ringtone.module.common.base.ads.AdShowManager;
import app.ringtone.module.common.base.ads.AppLovinInitListener;
import app.ringtone.module.common.base.ads.BitFlags;
import app.ringtone.module.common.base.ads.HyBidInitListener;
import app.ringtone.module.common.base.ads.MBridgeInitListener;
import app.ringtone.module.common.base.ads.UnityInitListener;
import app.ringtone.module.common.base.ads.VungleInitListener;
import app.ringtone.module.common.base.event.model.ActivityReportEvent;
import app.ringtone.module.common.base.event.model.AppBackgroundEvent;
import app.ringtone.module.common.base.event.model.AppForegroundEvent;
import app.ringtone.module.common.base.event.model.BackgroundTimeoutEvent;
import app.ringtone.module.common.base.event.model.ConfigUpdatedEvent;
import app.ringtone.module.common.base.event.model.ToolbarEvent;
import app.ringtone.module.common.base.manager.CategoryManager;
import app.ringtone.module.common.base.manager.ChannelManager;
import app.ringtone.module.common.base.manager.ContactRingtoneManager;
import app.ringtone.module.common.base.manager.DataRepository;
import app.ringtone.module.common.base.manager.DownloadRegistry;
import app.ringtone.module.common.base.manager.FavoriteManager;
import app.ringtone.module.common.base.manager.HistoryManager;
import app.ringtone.module.common.base.manager.PreloadManager;
import app.ringtone.module.common.base.manager.PrefsStore;
import app.ringtone.module.common.base.manager.PushManager;
import app.ringtone.module.common.base.manager.StateManager;
import app.ringtone.module.common.base.manager.TaskManager;
import app.ringtone.module.common.base.manager.UpdateManager;
import app.ringtone.module.common.base.data.CacheStore;
import app.ringtone.module.common.base.data.remote.ConfigCenter;
import app.ringtone.module.common.base.data.remote.RemoteConfig;
import app.ringtone.module.common.base.data.remote.RemoteConfigLoader;
import app.ringtone.module.common.base.data.user.UserInfo;
import app.ringtone.module.common.base.stats.StatsTracker;
import app.database.flow.core.config.DbConfig;
import app.database.flow.core.config.DbLog;
import app.locator.core.ContextModule;
import app.locator.core.ModuleProvider;
import app.locator.core.ServiceLocator;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.pubnative.lite.sdk.HyBid;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 程序入口
 */
public class ContextWrapper extends Application implements LifecycleObserver {

    /**
     * Set near the start of onCreate, before the setup that reads it, such as receiver
     * registration and HyBid init; later runnables also use it.
     */
    public static ContextWrapper instance;
    /**
     * Wall-clock time of the last ON_STOP, reset to 0 on ON_START. The ActivityReportEvent handler
     * drops reports once this is non-zero and more than 10 seconds old.
     */
    public long backgroundSince;
    /**
     * Time onCreate ran. The AppForegroundEvent handler uses it to cut the toolbar delay to 10 ms
     * once the process is over a minute old.
     */
    public long startTime;
    /**
     * Only initSingular sets this, to the result of Singular.init; while it stays false, later
     * calls may try again.
     */
    public boolean singularStarted;
    /**
     * Simple class name of the top activity at the last ON_STOP, sent with the next
     * AppForegroundEvent; empty before the first trip to the background.
     */
    public String lastActivityName = "";

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/prisanex/hot/tik/ringtone/base/ContextWrapper;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        instance = this;
        startTime = System.currentTimeMillis();

        // 仅在主进程中初始化
        boolean mainProcess = true;
        // If the process list is null, this process is treated as main. Otherwise it is main only
        // when some entry matches both the package name and this pid. For example, a process named
        // "<package>:remote" never matches, so it takes the else branch.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            mainProcess = false;
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (info.processName.equals(getPackageName()) && info.pid == android.os.Process.myPid()) {
                    mainProcess = true;
                    break;
                }
            }
        }
        if (mainProcess) {

            // 初始化数据库
            DbConfig.Builder configBuilder = new DbConfig.Builder(this);
            DbConfig flowConfig = new DbConfig(configBuilder);
            DbLog.Level warnLevel = DbLog.Level.W;
            // The config is assigned before any holder loads. A missing default generated holder
            // is only logged at warn level and startup carries on; holders listed in the config
            // are then loaded one by one.
            FlowManager.config = flowConfig;
            try {
                FlowManager.loadDatabaseHolder((Class) Class.forName(FlowManager.DEFAULT_DATABASE_HOLDER_CLASSNAME));
            } catch (FlowManager.ModuleNotFoundException e) {
                DbLog.log(warnLevel, e.getMessage(), null);
            } catch (ClassNotFoundException e) {
                DbLog.log(warnLevel, "Could not find the default GeneratedDatabaseHolder", null);
            }
            if (!flowConfig.databaseHolders.isEmpty()) {
                for (Class holder : flowConfig.databaseHolders) {
                    FlowManager.loadDatabaseHolder(holder);
                }
            }

            // Makes the PrefsStore singleton exist now; a null result would throw and abort the
            // rest of onCreate.
            Objects.requireNonNull(PrefsStore.getInstance());

            ContextWrapper app = instance;
            AppChecks.checkNotNull("Context", app);
            // The provider is cleared and then rebuilt around a ContextModule holding this
            // application, so lookups made after this line get this context.
            ServiceLocator.provider = null;
            ContextModule contextModule = new ContextModule(app);
            ServiceLocator.provider = new ModuleProvider(contextModule);

            new FlurryAgent.Builder().withLogEnabled(false).withCaptureUncaughtExceptions(true)
                    .build(instance, AppKeys.FLURRY_API_KEY);

            // Double-checked creation: the second null check inside the class lock keeps two
            // threads from each building an InstallInfo. StateManager and CacheStore below follow
            // the same pattern.
            if (InstallInfo.instance == null) {
                synchronized (InstallInfo.class) {
                    if (InstallInfo.instance == null) {
                        InstallInfo.instance = new InstallInfo();
                    }
                }
            }

            UserInfo.getInstance();

            RemoteConfig.init();

            // 加载远程配置，无缓存或缓存过期时重新拉取
            RemoteConfigLoader configLoader = ConfigCenter.getLoader();
            // With no cached config the loader fetches at once. With a cache it applies the cached
            // text first, so values are usable right away, and fetches again only when isExpired
            // says so.
            String cachedConfig = configLoader.prefs.getString(PrefKeys.REMOTE_CONFIG, "");
            if (TextUtils.isEmpty(cachedConfig)) {
                configLoader.fetch(true);
            } else {
                configLoader.apply(cachedConfig, true);
                if (configLoader.isExpired()) {
                    configLoader.fetch(true);
                }
            }

            StatsTracker.init();

            if (StateManager.instance == null) {
                synchronized (StateManager.class) {
                    if (StateManager.instance == null) {
                        StateManager.instance = new StateManager();
                    }
                }
            }
            Objects.requireNonNull(StateManager.instance);

            // 初始化锁屏广播
            ScreenReceiver screenReceiver = new ScreenReceiver();
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.setPriority(99999);
            screenFilter.addAction(Intent.ACTION_SCREEN_ON);
            screenFilter.addAction(Intent.ACTION_USER_PRESENT);
            screenFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            instance.registerReceiver(screenReceiver, screenFilter);

            ActionReceiver broadcastReceiver = new ActionReceiver();
            IntentFilter actionFilter = new IntentFilter();
            actionFilter.addAction(Actions.NOTIFY);
            actionFilter.addAction(Actions.REFRESH);
            instance.registerReceiver(broadcastReceiver, actionFilter);

            // 初始化广告SDK
            AdSdkManager adSdks = AdSdkManager.getInstance();
            adSdks.init();

            // Each SDK below starts only when BitFlags.isSet holds for its own value: 32 AdMob, 2
            // AppLovin, 64 MBridge, 4 Unity, 16 Vungle, 8 HyBid. The default Integer.MAX_VALUE,
            // used when the key is absent, has all of these bits set.
            int sdkFlags = RemoteConfig.getInt(RemoteKeys.AD_SDK_FLAGS, Integer.MAX_VALUE);
            // The *Started flags on AdSdkManager skip SDKs already started; MBridge and HyBid are
            // gated only by their bits.
            if (BitFlags.isSet(sdkFlags, 32) && !adSdks.admobStarted) {
                MobileAds.initialize(this, new AdMobInitListener(adSdks));
            }
            if (BitFlags.isSet(sdkFlags, 2) && !adSdks.appLovinStarted) {
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(this, new AppLovinInitListener(adSdks, this));
            }
            // Exceptions from MBridge, Vungle and HyBid setup are caught and dropped, so the SDKs
            // and managers after them still start.
            try {
                if (BitFlags.isSet(sdkFlags, 64)) {
                    MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
                    Map<String, String> map = sdk.getMBConfigurationMap("YOUR_MBRIDGE_APP_ID", AdSdkManager.MBRIDGE_APP_KEY);
                    sdk.init(map, this, new MBridgeInitListener(adSdks));
                }
            } catch (Exception ignored) {
            }
            if (BitFlags.isSet(sdkFlags, 4) && !adSdks.unityStarted) {
                UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, new UnityInitListener(adSdks));
            }
            if (BitFlags.isSet(sdkFlags, 16) && !adSdks.vungleStarted) {
                try {
                    Vungle.init("YOUR_VUNGLE_APP_ID", this, new VungleInitListener(adSdks));
                } catch (Exception ignored) {
                }
            }
            try {
                if (BitFlags.isSet(sdkFlags, 8)) {
                    HyBid.initialize(AdSdkManager.HYBID_APP_TOKEN, ContextWrapper.instance, new HyBidInitListener(adSdks));
                }
            } catch (Exception ignored) {
            }
            AdPreloader.preload();
            ChannelManager.init(this);
            PushManager.init();
            PreloadManager.init();
            // The first toolbar start attempt comes 8 seconds after launch; ToolbarEvent,
            // ConfigUpdatedEvent and AppForegroundEvent queue further attempts.
            scheduleToolbarService(8000);
            // From here, process-wide ON_START and ON_STOP reach onAppForeground and
            // onAppBackground.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            // This can leave Singular unstarted if remote config does not yet hold its settings;
            // the ConfigUpdatedEvent handler tries again.
            initSingular();
            DownloadRegistry.load();
            HistoryManager.init();
            CategoryManager.init();
            FavoriteManager.init();
            DataRepository.init();
            ContactRingtoneManager.init();
            UpdateManager.init();
            if (CacheStore.instance == null) {
                synchronized (CacheStore.class) {
                    if (CacheStore.instance == null) {
                        CacheStore.instance = new CacheStore();
                    }
                }
            }
            TaskManager.getInstance().start();

            // 安装超过10分钟
            if (System.currentTimeMillis() - InstallInfo.getInstallTime() > 10 * 60 * 1000) {
                PrefsStore.getInstance().putBoolean(PrefKeys.PAST_FIRST_LAUNCH, true);
            }
            // Bus registration comes last, so the @OnEvent handlers below get events only after
            // all of the setup above has run.
            EventDispatcher.getDefault().register(instance);
        } else {
            // Non-main processes get none of the setup above, only a ChildProtect built with this
            // context.
            new ChildProtect(this);
        }
    }

    /**
     * 初始化Singular
     */
    public final void initSingular() {
        // Setup goes ahead only while singularStarted is false, SINGULAR_ENABLED is true and the
        // install is under 86,400,000 ms (24 h) old. SINGULAR_KEYS is read as a JSON array
        // [apiKey, secretKey]. Bad JSON, an empty entry or any exception leaves the flag false.
        // For example, an install 25 hours old never starts Singular.
        if (!singularStarted) {
            if (RemoteConfig.getBoolean(RemoteKeys.SINGULAR_ENABLED, false) && System.currentTimeMillis() - InstallInfo.getInstallTime() < 24 * 60 * 60 * 1000) {
                try {
                    JSONArray array = new JSONArray(RemoteConfig.getString(RemoteKeys.SINGULAR_KEYS));
                    String apiKey = array.optString(0);
                    String secretKey = array.optString(1);
                    if (!TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(secretKey)) {
                        singularStarted = Singular.init(this, new SingularConfig(apiKey, secretKey));
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Logs USER_ACTIVE at most once per calendar day as judged by ScreenUtils.isToday. The time is
     * stored before logging, so a second call the same day is skipped. The first ever call reads 0
     * and logs, provided UserInfo reports available.
     */
    public void reportDailyActive() {
        if (UserInfo.getInstance().isAvailable()) {
            PrefsStore ps = PrefsStore.getInstance();
            String key = PrefKeys.LAST_ACTIVE_REPORT_TIME;
            long lastTime = ps.getLong(key, 0L);
            if (!ScreenUtils.isToday(lastTime)) {
                PrefsStore.getInstance().putLong(key, System.currentTimeMillis());
                ScreenUtils.logEvent(EventNames.USER_ACTIVE, UserInfo.getInstance().getUserId());
            }
        }
    }

    /**
     * MultiDex is installed right after the base context is attached, before onCreate, so classes
     * in secondary dex files can load during startup; both the AndroidX and the support-library
     * installers are called.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        // Setting this to 0 lets the ActivityReportEvent handler report pages again.
        backgroundSince = 0;
        EventDispatcher.getDefault().post(new AppForegroundEvent(lastActivityName));
        // Cancelling the timer here means BackgroundTimeoutEvent fires only after a full unbroken
        // 30 minutes in the background.
        backgroundTaskPending = false;
        MainHandler.removeCallbacks(backgroundCheckTask);

        reportDailyActive();
    }

    /**
     * True while backgroundCheckTask is queued, so repeated ON_STOP events do not queue a second
     * timer.
     */
    public boolean backgroundTaskPending;

    /**
     * Runs 1,800,000 ms (30 min) after a stop with no start in between. It clears the flag so the
     * next ON_STOP can arm the timer again.
     */
    public Runnable backgroundCheckTask = new Runnable() {
        @Override
        public void run() {
            // 应用在后台超过30分钟后发送事件
            EventDispatcher.getDefault().post(new BackgroundTimeoutEvent());
            backgroundTaskPending = false;
            MainHandler.removeCallbacks(backgroundCheckTask);
        }
    };

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        backgroundSince = System.currentTimeMillis();
        EventDispatcher.getDefault().post(new AppBackgroundEvent());
        if (!backgroundTaskPending) {
            backgroundTaskPending = true;
            MainHandler.postDelayed(30 * 60 * 1000, backgroundCheckTask);
        }
        // With a top activity, its name is kept for the next foreground event and it hosts the
        // APP_BACKGROUND ad placement; with none, neither happens.
        Activity activity = BaseActivity.getTopActivity();
        if (activity != null) {
            lastActivityName = activity.getClass().getSimpleName();
            AdShowManager.getInstance().show(false, activity, AdPlacements.APP_BACKGROUND, null);
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(ToolbarEvent event) {
        // Each ToolbarEvent queues another start attempt 8 seconds later.
        scheduleToolbarService(8000);
    }

    @OnEvent(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(ConfigUpdatedEvent stickEvent) {
        // Retries both the delayed toolbar start and Singular setup, whose gate reads remote
        // config values.
        scheduleToolbarService(8000);
        initSingular();
    }

    /**
     * 延迟开启通知栏
     */
    public final void scheduleToolbarService(int delay) {
        // Each call queues its own runnable and nothing removes earlier ones, so close calls make
        // several start attempts. Starting a service that is already running hands it the intent
        // again.
        MainHandler.postDelayed(delay, new Runnable() {
            @Override
            public void run() {
                // Any exception during the start is caught and dropped, so a refused start only
                // means no toolbar this time.
                try {
                    // On API 31 and up the start is skipped when AppChecks reports a foreground
                    // service can't be started now; Android 12 limits foreground-service starts
                    // from the background.
                    if (Build.VERSION.SDK_INT >= 31 && !AppChecks.canStartForegroundService(instance)) {
                        return;
                    }
                    Intent intent = new Intent(ContextWrapper.this, ToolbarService.class);
                    if (ToolbarService.isEnabled()) {
                        // On API 26 and up the service must be started with
                        // startForegroundService, and the platform then expects it to call
                        // startForeground within a short time.
                        if (Build.VERSION.SDK_INT >= 26) {
                            startForegroundService(intent);
                        } else {
                            startService(intent);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    @OnEvent(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(ActivityReportEvent stickEvent) {
        // Reports are skipped once the app has been in the background for more than 10 seconds; 0
        // means in the foreground. For example, a stop 4 s ago still reports, but a stop 12 s ago
        // returns.
        if (backgroundSince > 0 && System.currentTimeMillis() - backgroundSince > 10 * 1000) {
            return;
        }
        // While InitAct is in front its name is logged; otherwise the top activity's name is
        // logged, and nothing if there is none. New and old users log under different event names.
        if (InitAct.inForeground) {
            String key = InstallInfo.isNewUser() ? EventNames.PAGE_VIEW_NEW : EventNames.PAGE_VIEW_OLD;
            ScreenUtils.logEvent(key, InitAct.class.getSimpleName());
        } else {
            Activity activity = BaseActivity.getTopActivity();
            if (activity != null) {
                String key = InstallInfo.isNewUser() ? EventNames.PAGE_VIEW_NEW : EventNames.PAGE_VIEW_OLD;
                ScreenUtils.logEvent(key, activity.getClass().getSimpleName());
            }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(AppForegroundEvent stickEvent) {
        // 启动一分钟后立即开启通知栏
        if (System.currentTimeMillis() - startTime > 60 * 1000) {
            scheduleToolbarService(10);
        } else {
            scheduleToolbarService(8000);
        }
    }

}

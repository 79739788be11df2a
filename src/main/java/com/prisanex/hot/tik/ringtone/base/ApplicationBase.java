/*
 * Sets up the process at launch: in the main process it initializes the database, preferences,
 * analytics, catalog, receivers, ad SDKs and push scheduling, then starts the toolbar service 15
 * seconds later; in any other process it only creates a ChildProtect. It observes the process
 * lifecycle, posting events when the app goes to background or foreground. The inBackground flag,
 * shared by those handlers and the timeout runnable, keeps one background timeout pending at a
 * time. ToolbarUpdateEvent and RefreshEvent both try to start the toolbar service again.
 */
package com.prisanex.hot.tik.ringtone.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import app.ads.AdSdkInitializer;
import app.config.RemoteConfig;
import app.database.DatabaseConfig;
import app.model.AppBackgroundEvent;
import app.model.AppForegroundEvent;
import app.model.BackgroundTimeoutEvent;
import app.model.RefreshEvent;
import app.model.ToolbarUpdateEvent;
import app.player.PreferenceStore;
import app.player.PushScheduler;
import app.player.ReceiverRegistrar;
import app.referrer.InstallReferrerManager;
import app.ringtone.catalog.CatalogManager;
import app.util.AnalyticsLogger;
import app.util.AndroidUtils;
import app.util.InstallTimeTracker;
import app.task.TaskScheduler;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.prisanex.hot.tik.ringtone.service.ToolbarService;
import com.prisanex.hot.tik.ringtone.util.ChildProtect;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplicationBase extends Application implements LifecycleObserver {
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static ApplicationBase instance;
    private boolean inBackground;
    /**
     * Clears inBackground when it fires, so a later ON_STOP can schedule a new timeout.
     */
    private Runnable backgroundTimeout = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new BackgroundTimeoutEvent());
            inBackground = false;
            TaskScheduler.cancelAlarm(backgroundTimeout);
        }
    };

    public static ApplicationBase getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/prisanex/hot/tik/ringtone/base/ApplicationBase;->onCreate()V");
        // Runs before super.onCreate and before instance is set.
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        instance = this;

        // Everything below, including the lifecycle and event subscriptions, happens only in the
        // main process.
        if (AndroidUtils.isMainProcess(this)) {
            FlowManager.init(new DatabaseConfig.Builder(this).build());

            PreferenceStore.getInstance().flush();
            AnalyticsLogger.initFlurry();
            InstallTimeTracker.ensureInstance();
            InstallReferrerManager.getInstance();
            RemoteConfig.getInstance();
            CatalogManager.getInstance();
            ReceiverRegistrar.getInstance().registerReceivers();
            AdSdkInitializer.getInstance().initializeSdks(this);
            PushScheduler.getInstance();
            // 15000 ms delay before the first attempt to start the toolbar service.
            TaskScheduler.postDelayed(15000L, new ServiceStarter(this));

            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            EventBus.getDefault().register(this);
        } else {
            new ChildProtect(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        System.currentTimeMillis();
        EventBus.getDefault().post(new AppBackgroundEvent());
        // A second ON_STOP without an ON_START in between does not reschedule, so the timeout
        // counts from the first stop.
        if (!inBackground) {
            inBackground = true;
            TaskScheduler.scheduleAlarm(360L, backgroundTimeout);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        EventBus.getDefault().post(new AppForegroundEvent());
        // This class also subscribes to RefreshEvent, so each return to foreground retries
        // starting the toolbar service.
        EventBus.getDefault().post(new RefreshEvent());
        inBackground = false;
        TaskScheduler.cancelAlarm(backgroundTimeout);
    }

    private void startToolbarService() {
        try {
            Intent service = new Intent(this, ToolbarService.class);
            if (ToolbarService.canShow()) {
                // From Android O on, services started this way must go through
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(service);
                } else {
                    startService(service);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(ToolbarUpdateEvent event) {
        startToolbarService();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(RefreshEvent event) {
        startToolbarService();
    }


    /**
     * Static, so it holds only the explicit app reference passed in.
     */
    private static class ServiceStarter implements Runnable {
        private final ApplicationBase app;
        ServiceStarter(ApplicationBase app) {
            this.app = app;
        }

        @Override
        public void run() {
            app.startToolbarService();
        }
    }
}

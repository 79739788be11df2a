/*
 * Shows one preloaded ad full screen in its own activity. launch registers the PendingAd with
 * AdManager and starts the activity with the ad's loadId in the intent. onCreate takes the ad back
 * by that id and finishes at once if it is missing or has no mediation type. Otherwise it builds a
 * MediationNativeAdView driven by FullAdConfig and forwards show and click events to the ad's own
 * instance and to AdMediationManager. Back presses are ignored for a minimum time, and the close
 * button appears only after a delay. A SystemDialogsClosedEvent with a false flag finishes the
 * activity, and onDestroy reports the close and releases the view and the EventBus registration.
 */
package com.prisanex.hot.tik.ringtone.mediation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.ads.AdConfigStore;
import app.ads.AdEventForwarder;
import app.ads.AdManager;
import app.ads.AdSizeType;
import app.ads.BannerAdConfig;
import app.model.SystemDialogsClosedEvent;
import app.task.TaskScheduler;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.MediationType;
import ads.mediation.bridge.MediationTypes;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.safedk.android.utils.Logger;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class FullAdAct extends Activity {

    /**
     * Owned by this activity: onDestroy destroys it and clears the field.
     */
    public MediationNativeAdView adView;
    public MediationType mediationType;

    /**
     * Set in onCreate from AdManager. It can be null when the lookup fails, which is why onDestroy
     * checks it.
     */
    public AdManager.PendingAd adInfo;

    /**
     * Wall-clock milliseconds, set only after both early-exit checks pass. If the activity
     * finished early it stays 0, so onDestroy reports false to onAdClosed.
     */
    public long shownAt;
    /**
     * Delay in milliseconds before the close button is made visible. It is read from the ad's
     * dimensions height.
     */
    public long autoCloseMs;
    /**
     * Milliseconds during which back presses are swallowed. It is read from the ad's dimensions
     * width.
     */
    public long minDisplayMs;

    /**
     * Registers the ad before starting the activity so onCreate can find it by loadId. Returns
     * false if registering or starting throws.
     */
    public static boolean launch(Context context, AdManager.PendingAd pendingAd) {
        try {
            AdManager.getInstance().registerAd(pendingAd);
            Intent intent = new Intent(context, FullAdAct.class);
            // The loadId is the only link to the ad: onCreate reads it back with a default of 0.
            intent.putExtra("intent_flag_for_ad", pendingAd.loadId);
            // Required because the context may not be an Activity, for example a service or the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safeStartActivity(context, intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private void onCloseClick(View view) {
        this.finish();
    }

    /**
     * Pins mediation to the ad's own network and serves a single placement built from mediationType.
     * It reads outer fields, so create it only after adInfo and mediationType are set.
     */
    public class FullAdConfig extends BannerAdConfig {

        public FullAdConfig(Activity hostActivity, Context context, String adUnitId) {
            super(hostActivity, context, adUnitId);
        }

        /**
         * Ignores the requested type and always answers with the ad's own network.
         */
        @Override
        public MediationType resolveMediationType(MediationType mediationType) {
            return adInfo.network;
        }

        @Override
        public List<AdPlacement> getAdConfig() {
            // Only one placement, of the type resolved in onCreate, is ever offered.
            return Arrays.asList(new AdPlacement(mediationType, "jgf"));
        }
    }

    /**
     * Posted from onCreate to run autoCloseMs after the ad is set up.
     */
    private void showCloseButton() {
        View closeView = findViewById(R.id.gr);
        closeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.b7);

        AdManager adManager = AdManager.getInstance();
        // Takes back the PendingAd that launch registered under this loadId. A missing extra reads
        // as 0.
        adInfo = adManager.unregisterAd(getIntent().getIntExtra("intent_flag_for_ad", 0));

        if (adInfo == null) {
            finish();
            return;
        }

        // Without a mediation type for this loadId no placement can be built, so the activity
        // closes.
        if (!MediationTypes.hasMediation(adInfo.loadId)) {
            finish();
            return;
        }

        mediationType = MediationTypes.getMediationType(adInfo.loadId);
        // Start time for the back-press window in onBackPressed and the shown flag in onDestroy.
        shownAt = System.currentTimeMillis();

        AdConfigStore.Dimensions dimensions = AdConfigStore.getInstance().getDimensions(adInfo.adName);
        minDisplayMs = dimensions.width;
        autoCloseMs = dimensions.height;

        View closeView = findViewById(R.id.gr);
        closeView.setOnClickListener(view -> onCloseClick(view));

        adView = new MediationNativeAdView(this);
        LinearLayout container = findViewById(R.id.h5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container.addView(adView, layoutParams);

        // Built only here, after adInfo and mediationType are set, because its overrides read
        // both.
        BannerAdConfig nativeParams = new FullAdConfig(this,
                this, adInfo.adName);
        nativeParams.setSizeType(AdSizeType.SIZE_FULL);
        nativeParams.setPadding(16);
        // Points the view at the ad already loaded under loadId.
        nativeParams.setPreloadedAdId(adInfo.loadId);
        adView.setup(adInfo.adName, nativeParams, nativeParams);

        AdEventForwarder forwarder = new AdEventForwarder();
        forwarder.setCallback(new AdEventForwarder.ActionCallback() {
            @Override
            public void onAction(MediationType type, AdEventForwarder.AdAction action, boolean outcome) {
                // On show, both the ad instance and the mediation manager are told, with the ad's
                // network, name and position.
                if (action == AdEventForwarder.AdAction.ACTION_SHOW) {
                    if (adInfo.adInstance != null) {
                        adInfo.adInstance.onAdShown(type);
                    }
                    AdMediationManager.getInstance().notifyShown(false, adInfo.network, adInfo.adName, adInfo.position);
                } else if (action == AdEventForwarder.AdAction.ACTION_CLICK) {
                    if (adInfo.adInstance != null) {
                        adInfo.adInstance.onAdClicked(type, outcome);
                    }
                    AdMediationManager.getInstance().notifyClicked(false, outcome, adInfo.network, adInfo.adName, adInfo.position);
                    // After a click the activity closes itself 500 ms later.
                    TaskScheduler.postDelayed(500L, new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                } else if (action == AdEventForwarder.AdAction.ACTION_CLOSE) {

                }
            }
        });
        adView.setEventForwarder(forwarder);

        adView.load();
        // Auto-show is turned on after load is requested.
        adView.setAutoShow(true);

        // Registered last; the early-exit paths return before this, so onDestroy checks
        // isRegistered first.
        EventBus.getDefault().register(this);
        TaskScheduler.postDelayed(autoCloseMs, this::showCloseButton);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(SystemDialogsClosedEvent event) {
        // DeviceWatchReceiver sets the flag true for recent-apps and assist, so only events left
        // with a false flag close the ad.
        if (!event.flag) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Clamped at 0 in case the clock moved backwards. Example: with minDisplayMs 3000, a press
        // 1200 ms after shownAt is ignored, and one at 3500 ms closes the activity.
        long clockTime = Math.max(0L, System.currentTimeMillis() - shownAt);

        if (clockTime < minDisplayMs) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adInfo != null && adInfo.adInstance != null) {
            // shownAt > 0 tells the instance whether onCreate got past its checks.
            adInfo.adInstance.onAdClosed(adInfo.network, shownAt > 0L);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // adView is still null if onCreate exited early.
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}

/*
 * Common base for activities: onCreate sets the layout from getLayoutId, initializes MoPub, binds
 * views, calls initViews, logs an event named after the class and registers on EventBus, while
 * onDestroy logs seconds spent on the page, unregisters and destroys the native ad view.
 * showNativeAd loads a native ad into the subclass's view at most once until the ad's close
 * callback clears adShown. Subclasses react to ads through onAdClosedInternal and onAdInteracted,
 * reached from private handlers wired to two AdEventForwarder instances.
 */
package com.prisanex.hot.tik.ringtone.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.ads.AdEventForwarder;
import app.ads.AdSdkInitializer;
import app.ads.AdSizeType;
import app.ads.BannerAdConfig;
import app.constants.AnalyticsConstants;
import app.model.BaseActivityEvent;
import app.util.AnalyticsLogger;
import app.util.TimeFormatter;

import ads.mediation.bridge.MediationType;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.safedk.android.utils.Logger;
import com.prisanex.hot.tik.ringtone.UI.FirstAtc;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set when the activity object is constructed; onDestroy turns it into seconds on the page.
     */
    public long startTime = System.currentTimeMillis();
    public boolean adShown;
    /**
     * True until the first onResume, then stays false for the rest of the activity's life.
     */
    public boolean firstResume = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the layout must be set before ButterKnife.bind, and binding must precede
        // initViews, which uses the bound views.
        setContentView(getLayoutId());
        AdSdkInitializer.getInstance().initMoPub(this);
        ButterKnife.bind(this);
        initViews();
        AnalyticsLogger.logEventSafe(getClass().getSimpleName());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The elapsed seconds are sent as a string value under an event name prefixed with
        // PAGE_STAY_PREFIX.
        final long elapsedTime = TimeFormatter.secondsSince(startTime);
        AnalyticsLogger.logEventWithValue(AnalyticsConstants.PAGE_STAY_PREFIX + getClass().getSimpleName(), "" + elapsedTime);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MediationNativeAdView adView = getNativeAdView();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        firstResume = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void event(BaseActivityEvent event) {
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract MediationNativeAdView getNativeAdView();

    /**
     * Resetting adShown here is what allows showNativeAd to load again after the ad closes.
     */
    private void onAdClosed(boolean rewarded, MediationType mediationType) {
        adShown = false;
        onAdClosedInternal(mediationType, rewarded);
    }

    public void onAdClosedInternal(MediationType mediationType, boolean rewarded) {
    }

    private void onAdInteractionReceived(MediationType type, AdEventForwarder.AdAction action, boolean success) {
        onAdInteracted(type, action, success);
    }

    public void onAdInteracted(MediationType type, AdEventForwarder.AdAction action, boolean success) {
    }

    /**
     * Does nothing if the subclass has no ad view or an ad is already loading or shown.
     */
    public void showNativeAd(final String adUnitId, final int placeId, final AdSizeType sizeType, final int padding, final Rect margin) {
        MediationNativeAdView adView = getNativeAdView();
        if (adView == null) {
            return;
        }

        if (adShown) {
            return;
        }
        adShown = true;

        final BannerAdConfig config = new BannerAdConfig(this, this, adUnitId);
        config.setPadding(padding);
        config.setMargin(margin);
        config.setSizeType(sizeType);
        // The same config is passed for both configuration arguments.
        adView.setup(adUnitId, config, config);

        final AdEventForwarder rewardCb = new AdEventForwarder();
        // This forwarder goes to the load listener; its reward callback routes closing into
        // onAdClosed.
        rewardCb.setRewardCallback((rewardSuccess, mediationType) -> this.onAdClosed(rewardSuccess, mediationType));
        adView.setLoadListener(rewardCb);

        final AdEventForwarder interactionCb = new AdEventForwarder();
        interactionCb.setCallback( (mediationType, adAction, interactionSuccess) -> this.onAdInteractionReceived(mediationType, adAction, interactionSuccess));
        adView.setEventForwarder(interactionCb);

        adView.load(true);
    }

    /**
     * clazz only fixes T; the cast is unchecked here, so a mismatched view type surfaces as a
     * ClassCastException where the result is used.
     */
    public <T extends View> T findViewOfType(Class<T> clazz, int resId) {
        final View view = findViewById(resId);
        if (view != null) {
            return (T) view;
        }
        return null;
    }

    /**
     * FirstAtc is started only when not already running, but this activity finishes in either
     * case.
     */
    public void openFirstActivity() {
        if (!FirstAtc.isRunning) {
            startActivityFromActivity(this, new Intent(this, FirstAtc.class));
        }
        finish();
    }

    // Logs the call and skips a null intent
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }
}

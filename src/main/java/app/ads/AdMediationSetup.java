/*
 * Connects the app's ad settings to the mediation bridge's shared manager and decides whether an
 * ad unit may load. The constructor gives the manager the application context and a
 * BinderProvider. The provider supplies native view binders, per-placement timing, a placeholder
 * view, the load gate and full-screen launches. It also installs a MediationListener that turns
 * bridge events into analytics events and AdImpressionStore counts. shouldLoadAd is the gate: it
 * compares last-shown times and stored counts from AdImpressionStore against limits from
 * AdConfigStore, and logs the reason for the first check that fails. None of these hooks is in
 * place until an AdMediationSetup has been constructed.
 */
package app.ads;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.AdTimingInfo;
import ads.mediation.bridge.BinderProvider;
import ads.mediation.bridge.MediationListener;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.MediationType;
import app.config.RemoteConfig;
import app.util.AnalyticsLogger;
import app.constants.StringConstantsB;
import app.constants.StringTable;

import com.mopub.nativeads.ViewBinder;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;
import com.prisanex.hot.tik.ringtone.mediation.FullAdAct;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class AdMediationSetup {


    /**
     * Set lazily by getInstance. Constructing another AdMediationSetup directly replaces the
     * provider and listener on the shared manager again.
     */
    public static AdMediationSetup instance;

    // region Singleton
    public static AdMediationSetup getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock keeps a thread that waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (AdMediationSetup.class) {
                if (instance == null) {
                    instance = new AdMediationSetup();
                }
            }
        }
        return instance;
    }

    public AdMediationSetup() {
        // The application context is used, not an activity, so the manager does not hold on to any
        // screen.
        AdMediationManager.getInstance().setContext(ApplicationBase.getInstance());
        AdMediationManager.getInstance().setBinderProvider(new BinderProvider() {
            @Override
            public ViewBinder getViewBinder(MediationType mediationType) {
                // Every mediation type gets the same binder here, because the mediationType
                // argument is not read.
                int layoutId = R.layout.b5;
                return new ViewBinder.Builder(layoutId)
                        .titleId(R.id.kg)
                        .textId(R.id.kf)
                        .mainImageId(R.id.k8)
                        .iconImageId(R.id.k4)
                        .callToActionId(R.id.k0)
                        .privacyInformationIconImageId(R.id.kc)
                        .sponsoredTextId(R.id.ke)
                        .build();
            }

            @Override
            public AdTimingInfo getSettings(MediationType mediationType, String key) {
                // Settings for this key and type come first, and the per-type placement settings
                // are the fallback. The result is null only when neither exists.
                AdConfigStore.AdSettings config = AdConfigStore.getInstance().getSettings(key, mediationType);
                if (config == null) {
                    config = AdConfigStore.getInstance().getPlacementSettings(mediationType);
                }
                if (config != null) {
                    // The six stored fields are copied in the order the AdTimingInfo constructor
                    // takes them.
                    return new AdTimingInfo(config.clickBlockMillis, config.overlayMillis, config.retries, config.hideOnClick, config.maxShows, config.maxClicks);
                }
                return null;
            }

            @Override
            public com.mopub.nativeads.GooglePlayServicesViewBinder getGooglePlayServicesViewBinder(MediationType mediationType) {
                return new com.mopub.nativeads.GooglePlayServicesViewBinder.Builder(R.layout.aw)
                        .titleId(R.id.kg)
                        .textId(R.id.kf)
                        .mediaLayoutId(R.id.k_)
                        .iconImageId(R.id.k4)
                        .callToActionId(R.id.k0)
                        .privacyInformationIconImageId(R.id.kc)
                        .build();
            }

            @Override
            public com.mopub.nativeads.FacebookAdRenderer.FacebookViewBinder getFacebookViewBinder(MediationType mediationType) {
                return new com.mopub.nativeads.FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.b2)
                        .titleId(R.id.kg)
                        .textId(R.id.kf)
                        .mediaViewId(R.id.ka)
                        .adIconViewId(R.id.k2)
                        .callToActionId(R.id.k0)
                        .adChoicesRelativeLayoutId(R.id.kd)
                        .build();
            }

            @Override
            public View getView() {
                // A new frame is built on each call. The remote flag defaults to true, so the
                // placeholder text shows unless remote config turns it off; otherwise an empty
                // frame is returned.
                FrameLayout parent = new FrameLayout(ApplicationBase.getInstance());
                if (RemoteConfig.getBoolean(StringConstantsB.placeholderEnabledKey, true)) {
                    parent.setBackgroundResource(R.color.ao);
                    TextView textView = new TextView(ApplicationBase.getInstance());
                    textView.setText(StringTable.placeholderText);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setTextColor(ApplicationBase.getInstance().getResources().getColor(R.color.a5));
                    textView.setTextSize(16);
                    parent.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER));
                }

                return parent;
            }

            @Override
            public boolean isEnabled(MediationType mediationType, String adUnitId) {
                // The bridge's enable check uses the same gate as BannerAdConfig.isEnabled, with
                // adUnitId as the key.
                return shouldLoadAd(mediationType, adUnitId);
            }

            @Override
            public boolean showFullScreenAd(int position, String key, MediationType mediationType, int loadId, AdEventCallback adEventCallback) {
                // The bridge's arguments are packed into a PendingAd for FullAdAct. Whatever
                // FullAdAct.launch returns is passed back as this method's result.
                return FullAdAct.launch(ApplicationBase.getInstance(), new AdManager.PendingAd(position, key, mediationType, loadId, adEventCallback));
            }
        });

        AdMediationManager.getInstance().setListener(new MediationListener() {
            @Override
            public void onClicked(boolean biddingEnabled, boolean repeated, MediationType type, String adMode, int index) {
                // Only first clicks are recorded in AdImpressionStore. Repeated clicks are
                // logged under their own event instead.
                if (!repeated)
                    AdImpressionStore.getInstance().recordAction(adMode, type);

                // The event name is adMode, prefixed when biddingEnabled is true. The value is the
                // mediation name, the separator, then the waterfall index.
                AnalyticsLogger.logEventWithParam((biddingEnabled ? StringTable.successPrefix : "") + adMode, StringTable.clickEvent, AdMediation.getMediationKey(type) +
                        StringTable.separator + index);

                // A repeated click therefore produces two events: the click event above and this
                // cached-click event, which carries no waterfall index.
                if (repeated)
                    AnalyticsLogger.logEventWithParam(StringTable.cachedClickEvent, adMode, AdMediation.getMediationKey(type));
            }

            // Failed loads are neither logged nor counted, and loadTime is dropped.
            @Override
            public void onLoadFailed(boolean biddingEnabled, MediationType type, String adMode, int index, long loadTime) {

            }

            @Override
            public void onRequested(boolean biddingEnabled, MediationType type, String adMode, int index) {
                // Requests go to analytics only; they are not counted in AdImpressionStore.
                AnalyticsLogger.logEventWithParam((biddingEnabled ? StringTable.successPrefix : "") + adMode, StringTable.requestEvent, AdMediation.getMediationKey(type) +
                        StringTable.separator + index);
            }

            @Override
            public void onShown(boolean biddingEnabled, MediationType type, String adMode, int index) {
                // The show is recorded even when biddingEnabled is false.
                AdImpressionStore.getInstance().recordShow(adMode, type);
                AnalyticsLogger.logEventWithParam((biddingEnabled ? StringTable.successPrefix : "") + adMode, StringTable.showEvent, AdMediation.getMediationKey(type) +
                        StringTable.separator + index);
            }

            @Override
            public void onLoaded(boolean biddingEnabled, MediationType type, String adMode, int index, long loadTime) {
                // Only the load event is logged here; loadTime is not part of it.
                AnalyticsLogger.logEventWithParam((biddingEnabled ? StringTable.successPrefix : "") + adMode, StringTable.loadEvent, AdMediation.getMediationKey(type) +
                        StringTable.separator + index);
            }

            // Close events are ignored, whatever the value of shown.
            @Override
            public void onClosed(boolean biddingEnabled, MediationType type, String adMode, int index, boolean shown) {

            }
        });
    }

    // endregion

    // region Methods
    public boolean shouldLoadAd(MediationType type, String key) {
        // Four checks run in order, and the first that fails logs its reason and returns false.
        // They are: time since the last show of this type for this key, time since any show for
        // this key, caps for this key and type, and caps for the type alone. For example, a
        // per-type interval of 30000 ms with the last show 10000 ms ago gives 10000 < 30000, so
        // the method returns false with typeIntervalReason.
        long timeDifference = System.currentTimeMillis() - AdImpressionStore.getInstance().getLastShownTimeFor(key, type);
        if (timeDifference < AdConfigStore.getInstance().getNetworkShowInterval(key, type)) {
            logEvent(key, type, StringTable.typeIntervalReason);
            return false;
        }

        timeDifference = System.currentTimeMillis() - AdImpressionStore.getInstance().getLastShownTime(key);
        if (timeDifference < AdConfigStore.getInstance().getShowInterval(key)) {
            logEvent(key, type, StringTable.globalIntervalReason);
            return false;
        }

        AdConfigStore.AdSettings adConfig = AdConfigStore.getInstance().getSettings(key, type);
        if (adConfig != null) {
            // The caps use >=, so maxShows 3 allows stored counts 0 to 2 and blocks once the count
            // reaches 3. A cap of 0 blocks every load.
            int showCount = AdImpressionStore.getInstance().getStoredShowCount(key, type);
            int clickCount = AdImpressionStore.getInstance().getStoredActionCount(key, type);
            // Check for frequency cap
            if (showCount >= adConfig.maxShows || clickCount >= adConfig.maxClicks) {
                // When both caps are reached, the show-limit reason is the one logged.
                String reason = showCount >= adConfig.maxShows ? StringTable.placementShowLimitReason : StringTable.placementClickLimitReason;
                logEvent(key, type, reason);
                return false;
            }
        }
        // The variable is reused for the per-type settings. This check reads counts without the
        // key, so it can block a key that has never shown an ad.
        adConfig = AdConfigStore.getInstance().getPlacementSettings(type);
        if (adConfig != null) {
            int showCount = AdImpressionStore.getInstance().getShowCount(type);
            int clickCount = AdImpressionStore.getInstance().getActionCount(type);
            // Check for frequency cap
            if (showCount >= adConfig.maxShows || clickCount >= adConfig.maxClicks) {
                String reason = showCount >= adConfig.maxShows ? StringTable.typeShowLimitReason : StringTable.typeClickLimitReason;
                logEvent(key, type, reason);
                return false;
            }
        }

        return true;
    }

    public final void logEvent(String key, MediationType type, String reason) {
        // The event name is the prefix followed by the key, the parameter name is the mediation
        // key, and the value is the reason.
        AnalyticsLogger.logEventWithParam(StringTable.limitEventPrefix + key, AdMediation.getMediationKey(type), reason);
    }
    // endregion

}

/*
 * Drives a waterfall of ad network placements into one FrameLayout. loadAds copies the provider
 * config's placement list once and calls loadNextAd, which advances currentIndex, builds the
 * adapter for the entry's mediation type and asks it to load. An entry that is gated off, has no
 * adapter, or whose loadFromCache returns false is skipped by posting another loadNextAd. A result
 * comes back through onAdLoaded, which hands the adapter to the subclass's renderAd, or through
 * onAdFailed, which moves to the next entry; running past the end reports at most one failure per
 * pass. While loadingInProgress or destroyed is set, loadAds and loadNextAd return at once, and
 * destroy releases the kept adapters, cancels the periodic check and drops all references.
 */
package ads.mediation;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import app.ads.base.AdUtils;
import app.ads.base.BaseAdAdapter;
import app.ads.mediation.facebook.FacebookBannerAdapter;
import app.ads.mediation.facebook.FacebookRectBannerAdapter;
import app.ads.mediation.facebook.FacebookInterstitialAdapter;
import app.ads.mediation.facebook.FacebookNativeAdapter;
import app.ads.mediation.facebook.FacebookNativeAdsAdapter;
import app.ads.mediation.facebook.FacebookNativeBannerAdapter;
import app.ads.mediation.facebook.FacebookRewardedVideoAdapter;
import app.ads.admob.AppOpenAdLoader;
import app.ads.admob.BannerAdLoader;
import app.ads.admob.InterstitialAdLoader;
import app.ads.admob.NativeAdConfigProvider;
import app.ads.admob.NativeAdLoader;
import app.ads.admob.RewardedAdLoader;
import app.ads.admob.RewardedInterstitialAdLoader;
import app.ads.mediation.adcolony.AdColonyBannerAdapter;
import app.ads.mediation.adcolony.AdColonyInterstitialAdapter;
import app.ads.applovin.BannerAdTask;
import app.ads.applovin.InterstitialAdTask;
import app.ads.applovin.RewardedAdTask;
import app.ads.task.BlankIronRewardAdTask;
import app.ads.task.BlankIronFullAdTask;
import app.ads.task.BlankIronBannerAdTask;
import app.ads.vungle.VungleBannerAdapter;
import app.ads.vungle.VungleRectBannerAdapter;
import app.ads.vungle.VungleRewardedAdapter;
import app.ads.vungle.VungleVideoAdapter;
import app.ads.inmobi.InMobiBannerAdapter;
import app.ads.inmobi.InMobiInterstitialAdapter;
import app.ads.inmobi.InMobiNativeAdapter;
import app.ads.inmobi.InMobiNativeConfigAdapter;
import ads.mediation.sdk.core.network.smaato.SmaatoNativeAdAdapter;
import ads.mediation.sdk.core.network.smaato.SmaatoInterstitialAdapter;
import app.ads.mediation.smaato.SmaatoNativeAdapter;
import ads.mediation.sdk.core.network.smaato.SmaatoRewardedAdapter;
import ads.mediation.sdk.core.network.smaato.SmaatoBannerViewAdapter;
import app.ui.threading.TaskExecutor;
import app.ui.threading.TaskRunner;
import ads.unity.UnityBannerAdapter;
import ads.unity.UnityInterstitialAdapter;
import ads.unity.UnityRewardedAdapter;
import ads.mopub.MoPubBannerAdapter;
import ads.mopub.MoPubInterstitialAdapter;
import ads.mopub.MoPubNativeAdAdapter;
import ads.mopub.MoPubNativeAdapter;
import ads.mopub.MoPubRewardedAdapter;
import ads.tapjoy.TapjoyContentAdapter;
import ads.pangle.PangleBannerAdapter;
import ads.pangle.PangleFeedAdapter;
import ads.pangle.PangleFullScreenAdapter;
import ads.pangle.PangleRewardVideoAdapter;
import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.AdHost;
import ads.mediation.bridge.AdLoadListener;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdProviderConfig;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.FrequencyCap;
import ads.mediation.bridge.MediationType;

import com.mopub.nativeads.FacebookAdRenderer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public abstract class BaseMediationAdView implements FacebookAdRenderer.BindClickInterceptor {

    /**
     * Root view the ad is shown in; showFallbackView resizes it, and destroy empties it and sets
     * it to null.
     */
    public FrameLayout container;
    public AdEventCallback callback;
    public AdProviderConfig providerConfig;
    /**
     * Receives request, load and failure events; it is checked for null at each use because
     * destroy clears it.
     */
    public AdLoadListener listener;
    public AdHost host;
    public FrequencyCap frequencyCap;
    /**
     * Starts empty and is extended by each setAdSourceName call.
     */
    public String requestId = "";
    /**
     * Adapters whose loadFromCache returned true, in attempt order; destroy releases them unless
     * keepAdsOnDestroy is set, and clears the list either way.
     */
    public ArrayList<BaseAdAdapter> loadedAds = new ArrayList<>();
    /**
     * Filled from providerConfig on the first loadAds only. Its order is the waterfall order, and
     * an entry's position becomes its adapter's priority.
     */
    public ArrayList<AdPlacement> adConfigs = new ArrayList<>();
    /**
     * Position of the entry being tried. -1 means before the first entry, since loadNextAd
     * increments before reading. Once the list is exhausted, each further call keeps pushing it
     * past the end.
     */
    public int currentIndex = -1;
    public boolean configsLoaded = false;
    /**
     * Set when an attempt starts, and cleared by onAdLoaded, onAdFailed or the posted skip step;
     * while it is true, loadAds and loadNextAd are ignored.
     */
    public boolean loadingInProgress = false;
    /**
     * True until the first loadNextAd. That first call may jump straight to the network the preload
     * under getPreloadId loaded instead of starting at entry 0.
     */
    public boolean needsFirstLoad = true;
    public boolean destroyed = false;
    /**
     * Stops a second no-fill report in the same pass; loadAds(true) resets it, and onAdFailed sets
     * it to whether the failed entry was the last one.
     */
    public boolean noFillNotified = false;
    public boolean keepAdsOnDestroy = false;
    /**
     * Sent with each analytics event and passed to the binder provider's per-type enable check.
     */
    public String adSourceName = "none";
    public int refreshCount = 0;
    /**
     * When true, the enable check is bypassed and no analytics events are sent; listener events
     * still go out.
     */
    public boolean analyticsDisabled = false;
    public boolean biddingEnabled = false;
    public boolean viewShown = false;
    /**
     * The scheduled ImpressionChecker; while it is non-null, loadAds will not schedule another,
     * and destroy cancels it.
     */
    public Runnable refreshTask;

    /**
     * Only stores the view; providerConfig and host must be assigned before loadAds will start
     * anything.
     */
    public BaseMediationAdView(FrameLayout rootView) {
        this.container = rootView;
    }

    /**
     * Entry point. Reads the config once, optionally restarts the waterfall, starts the next
     * attempt and may schedule a periodic ImpressionChecker. It does nothing without a context,
     * after destroy, while a load runs, or before providerConfig and host are set.
     */
    @MainThread
    public void loadAds(boolean canRetry) {
        if (AdMediationManager.getInstance().getContext() == null) return;
        if (destroyed || loadingInProgress || providerConfig == null || host == null) return;
        // Later calls keep the first copy, so changes to providerConfig after the first load are
        // not seen.
        if (!configsLoaded) {
            configsLoaded = true;
            this.adConfigs.addAll(this.providerConfig.getAdConfig());
            this.frequencyCap = this.providerConfig.getFrequencyCap();
            // The placeholder is sized with the height the host gives for the AdMob native type,
            // whatever types the list holds.
            if (this.providerConfig.isEnabled()) {
                showFallbackView(MediationType.MEDIATION_ADMOB_NATIVE);
            }
        }
        // Restarting sets currentIndex to -1 so that loadNextAd's increment lands on 0. Without a
        // restart the pass continues after the last tried entry. If that is already past the end
        // and a no-fill was reported, nothing happens.
        if (canRetry) {
            currentIndex = -1;
            noFillNotified = false;
        }
        loadNextAd();
        FrequencyCap c = frequencyCap;
        // Refresh checks start only when the cap allows at least one refresh and none is scheduled
        // yet.
        if (c != null && refreshTask == null && c.maxRefreshes > 0) {
            ImpressionChecker checker = new ImpressionChecker(this);
            refreshTask = checker;
            // refreshIntervalMs serves as both the initial delay and the period, in milliseconds. For
            // example, 30000 runs the first check after 30 s and then every 30 s.
            long delayMs = c.refreshIntervalMs;
            TaskExecutor executor = TaskRunner.getInstance();
            // Schedule the periodic check only once per task
            synchronized (executor.lock) {
                // The lookup and the insert both run under executor.lock, so two threads cannot
                // both add a future under the same hashCode key.
                if (!executor.scheduledTasks.containsKey(checker.hashCode())) {
                    executor.scheduledTasks.put(checker.hashCode(),
                            executor.scheduler.scheduleAtFixedRate(checker, delayMs, delayMs, TimeUnit.MILLISECONDS));
                }
            }
        }
    }

    /**
     * Makes one waterfall step: it picks the entry (a preload match on the first call, otherwise
     * currentIndex + 1), builds its adapter and starts it. If the step fails, loadingInProgress
     * stays true and a runnable clears it and calls back in. Example with three entries and
     * nothing loadable: indexes 0, 1 and 2 are skipped in turn, index 3 finds no entry, and one
     * "nothing to load" failure is posted.
     */
    public final void loadNextAd() {
        if (destroyed || loadingInProgress) return;
        AdPlacement config = null;
        if (needsFirstLoad) {
            // Cleared before the lookup, so the preload shortcut is tried once even when it finds
            // no match.
            needsFirstLoad = false;
            final MediationManager manager = MediationManager.getInstance();
            // First attempt only. If the preload under this id loaded a known network and that
            // network is in the list, start at its position. Otherwise fall through to ordinary
            // stepping.
            MediationType remote = manager.getStatus(providerConfig.getPreloadId());
            if (remote != MediationType.MEDIATION_UNKNOWN) {
                for (int i = 0; i < adConfigs.size(); i++) {
                    // The first matching entry wins, and entries before it are not tried in this
                    // pass. With a match at 2 of 4, a failure there moves to 3 and then to
                    // no-fill; 0 and 1 run only after loadAds(true).
                    if (remote == adConfigs.get(i).mediationType) {
                        currentIndex = i;
                        config = adConfigs.get(currentIndex);
                        break;
                    }
                }
            }
        }
        if (config == null) {
            // Incremented even past the end; the bounds check then leaves config null and the
            // no-fill branch runs.
            currentIndex++;
            if (currentIndex < adConfigs.size()) {
                config = adConfigs.get(currentIndex);
            }
        }
        BaseAdAdapter adData = null;
        if (config != null) {
            loadingInProgress = true;
            boolean isLoaded = false;
            // A type the binder provider reports as disabled leaves isLoaded false, so the entry
            // is skipped like a failed one; with analytics disabled the check is not made at all.
            if (analyticsDisabled || AdMediationManager.getInstance().getBinderProvider().isEnabled(config.mediationType, adSourceName)) {
                // Captured so each adapter's priority is its position in the list.
                final int index = this.currentIndex;
                // Pick the network adapter by the mediation type's position
                switch (config.mediationType.ordinal()) {
                    // Cases use MediationType ordinals, so reordering or inserting enum constants
                    // changes which adapter each entry gets. An ordinal with no case, such as 0,
                    // leaves adData null and the entry is skipped.
                    case 8:
                        adData = new NativeAdLoader(config, this);
                        adData.priority = index;
                        break;
                    case 9:
                        adData = new BannerAdLoader(config, this);
                        adData.priority = index;
                        break;
                    case 10:
                        adData = new InterstitialAdLoader(config, this);
                        adData.priority = index;
                        break;
                    case 11:
                        adData = new RewardedAdLoader(config, this);
                        adData.priority = index;
                        break;
                    case 12:
                        adData = new RewardedInterstitialAdLoader(config, this);
                        adData.priority = index;
                        break;
                    case 13:
                        adData = new AppOpenAdLoader(config, this);
                        adData.priority = index;
                        break;
                    case 14:
                        adData = new NativeAdConfigProvider(config, this);
                        adData.priority = index;
                        break;
                    case 7:
                        adData = new FacebookNativeAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 2:
                        adData = new FacebookBannerAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 3:
                        adData = new FacebookRectBannerAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 4:
                        adData = new FacebookNativeBannerAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 5:
                        adData = new FacebookInterstitialAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 6:
                        adData = new FacebookRewardedVideoAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 1:
                        adData = new FacebookNativeAdsAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 15:
                        adData = new InterstitialAdTask(config, this);
                        adData.priority = index;
                        break;
                    case 16:
                        adData = new RewardedAdTask(config, this);
                        adData.priority = index;
                        break;
                    case 17:
                    // Several ordinals share one adapter class here and below; only the config
                    // passed in differs between them.
                    case 18:
                        adData = new BannerAdTask(config, this);
                        adData.priority = index;
                        break;
                    case 19:
                        adData = new UnityInterstitialAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 20:
                        adData = new UnityRewardedAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 21:
                        adData = new UnityBannerAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 22:
                        adData = new VungleRectBannerAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 23:
                        adData = new VungleVideoAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 24:
                        adData = new VungleRewardedAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 25:
                        adData = new VungleBannerAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 26:
                        adData = new BlankIronFullAdTask(config, this);
                        adData.priority = index;
                        break;
                    case 27:
                        adData = new BlankIronRewardAdTask(config, this);
                        adData.priority = index;
                        break;
                    case 28:
                        adData = new BlankIronBannerAdTask(config, this);
                        adData.priority = index;
                        break;
                    case 29:
                    case 30:
                    case 37:
                    case 38:
                    case 44:
                        adData = new MoPubBannerAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 31:
                    case 32:
                    case 36:
                    case 39:
                    case 43:
                        adData = new MoPubNativeAdAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 33:
                    case 40:
                    case 45:
                        adData = new MoPubInterstitialAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 34:
                    case 41:
                    case 46:
                        adData = new MoPubRewardedAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 35:
                    case 42:
                    case 47:
                        adData = new MoPubNativeAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 48:
                    case 49:
                        adData = new AdColonyInterstitialAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 50:
                    case 51:
                        adData = new AdColonyBannerAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 52:
                    case 53:
                        adData = new InMobiInterstitialAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 54:
                        adData = new InMobiNativeAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 55:
                        adData = new InMobiBannerAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 56:
                        adData = new InMobiNativeConfigAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 57:
                        adData = new SmaatoInterstitialAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 58:
                        adData = new SmaatoRewardedAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 59:
                        adData = new SmaatoBannerViewAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 60:
                        adData = new SmaatoNativeAdAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 61:
                        adData = new SmaatoNativeAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 62:
                    case 63:
                        adData = new TapjoyContentAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 64:
                        adData = new PangleFullScreenAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 65:
                        adData = new PangleRewardVideoAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 66:
                    case 67:
                        adData = new PangleBannerAdapter(config, this);
                        adData.priority = index;
                        break;
                    case 68:
                        adData = new PangleFeedAdapter(config, this);
                        adData.priority = index;
                        break;
                    default:
                        break;
                }
                if (adData != null) {
                    // Its result decides the step: true keeps this attempt pending for the
                    // adapter's callback, and false skips to the next entry.
                    isLoaded = adData.loadFromCache();
                }
                if (isLoaded) {
                    // Only accepted adapters are kept, so destroy releases just these.
                    loadedAds.add(adData);
                    // Request events go out only while the view is live.
                    if (!destroyed) {
                        if (listener != null) listener.onAdRequested(adData.adRequest.type);
                        if (!analyticsDisabled)
                            AdMediationManager.getInstance().notifyRequested(biddingEnabled, adData.adRequest.type, adSourceName, currentIndex);
                    }
                }
            }
            if (!isLoaded) {
                // loadingInProgress is cleared inside the runnable rather than here, so any
                // loadAds or loadNextAd call made before it runs is ignored and the waterfall
                // advances only once.
                TaskRunner.runDelayed(0, new Runnable() {
                    @Override
                    public void run() {
                        loadingInProgress = false;
                        loadNextAd();
                    }
                });
            }
        } else if (!noFillNotified) {
            noFillNotified = true;
            TaskRunner.runDelayed(0, new Runnable() {
                @Override
                public void run() {
                    // Checked when the runnable runs, since destroy may have cleared the listener
                    // after the post.
                    if (listener != null)
                        listener.onAdFailed(MediationType.MEDIATION_UNKNOWN, true, new AdRequestId("nothing to load"));
                }
            });
        }
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    /**
     * Shows a loaded ad; onAdLoaded calls it after the listener and analytics are told and
     * loadingInProgress is cleared.
     */
    public abstract void renderAd(BaseAdAdapter cachedAd);

    /**
     * Ends the step successfully without moving currentIndex, so a later loadAds(false) continues
     * after this entry and loadAds(true) starts again from 0.
     */
    public void onAdLoaded(final BaseAdAdapter adData, long loadTime) {
        if (destroyed) return;
        if (this.listener != null) this.listener.onAdLoaded(adData.adRequest.type);
        if (!analyticsDisabled)
            AdMediationManager.getInstance().notifyLoaded(biddingEnabled, adData.adRequest.type, adSourceName, currentIndex, loadTime);
        loadingInProgress = false;
        renderAd(adData);
    }

    /**
     * Reports the failure and moves on. Example with four entries: failing at index 3 makes
     * isLastConfig true, so the listener hears isLast true and noFillNotified becomes true. The
     * following loadNextAd then finds no entry and posts nothing further.
     */
    public void onAdFailed(final BaseAdAdapter adData, AdRequestId id, long loadTime) {
        if (destroyed) return;
        if (this.listener != null) {
            noFillNotified = isLastConfig();
            this.listener.onAdFailed(adData.adRequest.type, isLastConfig(), id);
        }
        if (!analyticsDisabled)
            AdMediationManager.getInstance().notifyLoadFailed(biddingEnabled, adData.adRequest.type, adSourceName, currentIndex, loadTime);
        // Cleared before loadNextAd, which would otherwise return at once.
        loadingInProgress = false;
        loadNextAd();
    }

    /**
     * Sizes the container and adds the placeholder view once. The host's value for this type
     * is used as a height in dp, and a value of zero or less skips everything. An exception leaves
     * viewShown false, so a later call tries again.
     */
    public void showFallbackView(MediationType type) {
        int adHeight = this.host.getAdHeight(type);
        if (adHeight > 0 && !viewShown) {
            try {
                final ViewGroup.LayoutParams nativeParam = this.container.getLayoutParams();
                if (nativeParam != null)
                    nativeParam.height = AdUtils.dpToPx(adHeight);
                final View fallbackView = AdMediationManager.getInstance().getBinderProvider().getView();
                if (fallbackView != null) {
                    // The placeholder fills the container and is centred.
                    FrameLayout.LayoutParams viewParam = new FrameLayout.LayoutParams(
                            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER
                    );
                    container.addView(fallbackView, viewParam);
                }
                // Re-applying the edited params is what makes the new height take effect.
                container.setLayoutParams(nativeParam);
                container.setVisibility(View.VISIBLE);
                viewShown = true;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Compares the index modulo the list size with the last position, so indexes past the end
     * count too: with 4 entries, 3 and 7 give true and 2 gives false. An empty list makes the
     * modulo throw ArithmeticException.
     */
    public boolean isLastConfig() {
        return currentIndex % adConfigs.size() == adConfigs.size() - 1;
    }

    /**
     * Appends rather than replaces. Starting from an empty requestId, source "main" with a hash
     * code of 42 gives "main_42", and a second call appends another name and hash. Returns this
     * for chaining.
     */
    public BaseMediationAdView setAdSourceName(String mediationSourceName) {
        this.adSourceName = mediationSourceName;
        requestId += mediationSourceName;
        requestId += "_" + this.hashCode();
        return this;
    }

    /**
     * Marks the view destroyed first, so later callbacks and loads return early. With
     * keepAdsOnDestroy the adapters are not released but are still removed from loadedAds, and
     * their cachedAd and ownerRef stay as they were.
     */
    public void destroy() {
        destroyed = true;
        if (!keepAdsOnDestroy)
            for (BaseAdAdapter ad : loadedAds) {
                ad.release();
                ad.cachedAd = null;
                ad.ownerRef = null;
            }
        TaskRunner.cancelTask(refreshTask);
        loadedAds.clear();
        // Clearing providerConfig and host also makes any later loadAds return before doing
        // anything.
        providerConfig = null;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        listener = null;
        host = null;
        callback = null;
    }

    /**
     * Reports a closed ad to the callback and to analytics with the current waterfall position.
     * Ignored after destroy.
     */
    public void reportClosed(MediationType provider) {
        if (destroyed) return;
        if (callback != null) callback.onAdClosed(provider, true);
        if (!analyticsDisabled)
            AdMediationManager.getInstance().notifyClosed(biddingEnabled, provider, adSourceName, currentIndex, true);
    }

}

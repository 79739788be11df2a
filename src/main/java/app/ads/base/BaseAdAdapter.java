/*
 * Base class for ad-network adapters, which keep a weak reference to their owning mediation view
 * and report load results back to it. A caller runs loadFromCache. It records startTime, then
 * tries to take a fresh, matching preloaded ad from the shared map in MediationManager, and
 * otherwise calls the subclass startLoad. On success a subclass sets cachedAd and posts
 * NotifyLoadedRunnable; on failure it calls notifyError. Both report through a task posted with
 * TaskRunner, with elapsed time measured from startTime.
 */
package app.ads.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import ads.mediation.BaseMediationAdView;
import ads.mediation.MediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ui.threading.TaskRunner;

public abstract class BaseAdAdapter {

    public String placementId = "";
    public WeakReference<BaseMediationAdView> ownerRef;
    public AdPlacement adRequest;
    public CachedAd<Object> cachedAd;
    public int clickCount;
    public int priority;
    public int errorNotified;
    public int impressionsReported;
    /**
     * Set only in loadFromCache, so the times passed to onAdFailed and onAdLoaded are measured
     * from that call; calling startLoad directly leaves it at its default.
     */
    public long startTime;

    public BaseAdAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        this.adRequest = adRequest;
        this.ownerRef = new WeakReference<>(owner);
        // owner must not be null, because its source name is read here.
        this.placementId = owner.getAdSourceName();
    }

    public abstract void release();

    public abstract void restoreCachedAd(Object response);

    public abstract boolean startLoad();

    public <T> CachedAd createResponse(T response) {
        return new CachedAd<>(adRequest, response, placementId, priority);
    }

    public void notifyError(final AdRequestId error) {
        // only the first error is reported
        if (errorNotified > 0)
            return;
        errorNotified++;

        TaskRunner.runDelayed(0, new Runnable() {
            @Override
            public void run() {
                if (ownerRef.get() != null) {
                    ownerRef.get().onAdFailed(BaseAdAdapter.this, error, System.currentTimeMillis() - startTime);
                }
            }
        });

    }

    /**
     * Serves a fresh cached ad of the same mediation type if there is one, otherwise starts a new load.
     */
    public boolean loadFromCache() {

        this.startTime = System.currentTimeMillis();
        CachedAd cached = null;
        if (ownerRef != null) {
            // The entry is removed from the shared map before it is checked, so a stale entry or
            // one of another mediation type is discarded rather than left for a later caller.
            cached = MediationManager.getInstance().adsById.remove(Integer.valueOf(ownerRef.get().providerConfig.getPreloadId()));
            if (cached != null && cached.isFresh() && cached.adType == adRequest.mediationType) {
                restoreCachedAd(cached.ad);
                cachedAd = cached;
                // The cached path posts with isCachedRun true, so the owner receives -1 instead of
                // a load duration.
                TaskRunner.runDelayed(0, new NotifyLoadedRunnable(this, true));
            } else {
                cached = null;
            }
        }


        if (cached == null) {
            // An empty placementId skips startLoad and returns false, and an exception thrown by
            // startLoad also returns false.
            if (!TextUtils.isEmpty(adRequest.placementId)) {
                try {
                    if (startLoad())
                        return true;
                } catch (Exception ex) {
                    return false;
                }
            }
        } else {
            return true;
        }
        return false;
    }
}

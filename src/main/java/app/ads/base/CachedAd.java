/*
 * Holds one loaded ad response together with the request's mediation type and id, its creation
 * time, priority and click count; isFresh and isRepeatClick answer from those fields.
 */
package app.ads.base;

import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.MediationType;

public class CachedAd<T> {

    public MediationType adType;
    public String adId;
    public long createdAt;
    public String placement;
    public int priority;
    public int clickCount;
    public T ad;
    public AdEventCallback eventCallback;

    public boolean consumed;

    public CachedAd() {

    }

    public CachedAd(AdPlacement request, T response, String placement, int priority) {
        this.ad = response;
        this.adType = request.mediationType;
        this.adId = request.placementId;
        this.placement = placement;
        this.createdAt = System.currentTimeMillis();
        this.priority = priority;
    }

    public boolean isRepeatClick() {
        return clickCount > 1;
    }

    // cached ads stay usable for 40 minutes
    public boolean isFresh() {
        // The limit is 1000 * 60 * 40 = 2,400,000 ms, so an ad created at time t counts as fresh
        // until t + 2,399,999 ms.
        return (System.currentTimeMillis() - createdAt) < 1000 * 60 * 40;
    }
}

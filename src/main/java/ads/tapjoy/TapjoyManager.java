/*
 * Holds the process-wide Tapjoy state shared by the adapters and listeners. The requests map holds
 * requests in flight and loadedAds holds cached ads, both keyed by a request id. Each
 * PlacementRequest owns a TJPlacementListener. On load, it stores the placement and passes the
 * request to its AdLoadCallback. On failure, it reports the error and releases the request. Show,
 * click and dismiss events are forwarded to RewardedAdManager with the loadedAds entry for that
 * id, so an entry must exist under the id before content is shown. Dismissal releases the request,
 * clearing both map entries and the activity.
 */
package ads.tapjoy;

import android.app.Activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import java.util.HashMap;
import java.util.Map;

import ads.mediation.RewardedAdManager;
import ads.unity.UnityAdsListener;
import app.ads.base.CachedAd;
import app.ads.mediation.smaato.AdLoadCallback;

public class TapjoyManager {

    public Map<Integer, CachedAd> loadedAds = new HashMap<>();
    public Map<Integer, PlacementRequest> requests = new HashMap<>();

    public static volatile TapjoyManager instance;
    public Activity activity;

    /**
     * Lazily created with double-checked locking; the volatile field makes the constructed
     * instance visible to other threads once it is published.
     */
    public static final TapjoyManager getInstance() {
        if (instance == null) {
            synchronized (UnityAdsListener.class) {
                if (instance == null) {
                    instance = new TapjoyManager();
                }
            }
        }

        return instance;
    }

    public void releaseRequest(int requestId) {
        // The activity field belongs to the whole manager, not to one request, so releasing any
        // request clears it.
        activity=null;
        requests.remove(requestId);
        loadedAds.remove(requestId);
    }

    public class PlacementRequest {
        public int requestId;
        public TJPlacement placement;
        public TJPlacementListener listener;

        public PlacementRequest(String placementName, final AdLoadCallback callback) {
            listener = new TJPlacementListener() {

                @Override
                public void onClick(TJPlacement placement) {
                    // This dereferences the loadedAds entry for requestId, so the entry must be
                    // present before any click arrives.
                    RewardedAdManager.getInstance().notifyClicked(loadedAds.get(requestId), loadedAds.get(requestId).eventCallback);
                }

                @Override
                public void onContentDismiss(TJPlacement placement) {
                    // The close is reported before releaseRequest, because releasing removes the
                    // loadedAds entry this lookup needs.
                    RewardedAdManager.getInstance().notifyClosed(loadedAds.get(requestId), loadedAds.get(requestId).eventCallback);
                    releaseRequest(requestId);
                }

                @Override
                public void onContentShow(TJPlacement placement) {
                    RewardedAdManager.getInstance().notifyShown(activity, loadedAds.get(requestId), loadedAds.get(requestId).eventCallback);
                }

                @Override
                public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
                }

                @Override
                public void onRequestFailure(TJPlacement placement, TJError error) {
                    // With no callback, the failure is not reported anywhere, but the request is
                    // still released.
                    if (callback != null) {
                        callback.onError(error.message);
                    }
                    releaseRequest(requestId);
                }

                @Override
                public void onRequestSuccess(TJPlacement placement) {
                    if (callback != null) {
                        // The placement is stored before the request is handed on, so the receiver
                        // gets a request that already holds its loaded placement.
                        PlacementRequest.this.placement=placement;
                        callback.onLoaded(PlacementRequest.this);
                    }else{
                        // With no callback to receive the load, the request is dropped from
                        // requests only; loadedAds is left untouched.
                        requests.remove(requestId);
                    }
                }

                @Override
                public void onRewardRequest(TJPlacement placement, TJActionRequest request, String id, int quantity) {
                }

                @Override
                public void onContentReady(TJPlacement placement) {
                }
            };
            // requests are keyed by their listener's hash code
            requestId = listener.hashCode();
        }
    }
}

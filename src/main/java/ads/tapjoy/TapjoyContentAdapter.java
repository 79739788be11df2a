/*
 * Loads Tapjoy placement content for a mediation request through the shared TapjoyManager.
 * startLoad builds one callback that either caches the loaded result and schedules the loaded
 * notification, or reports an error. When Tapjoy is connected, it creates a PlacementRequest,
 * registers it in the manager's requests map and asks the placement for content. Otherwise the
 * same callback reports the error immediately. startLoad returns true on every path.
 */
package ads.tapjoy;

import androidx.annotation.NonNull;

import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdRequestId;
import app.ads.base.BaseAdAdapter;
import app.ads.base.CachedAd;
import app.ads.base.NotifyLoadedRunnable;
import app.ads.mediation.smaato.AdLoadCallback;
import app.ui.threading.TaskRunner;

public class TapjoyContentAdapter extends BaseAdAdapter {

    public TapjoyContentAdapter(@NonNull final AdPlacement adPlacement, final BaseMediationAdView state) {
        super(adPlacement, state);
    }

    @Override
    public boolean startLoad() {
        final TapjoyManager manager = TapjoyManager.getInstance();
        final String placementName=adRequest.adUnitId;

        AdLoadCallback callback=new AdLoadCallback(){

            @Override
            public void onLoaded(@NonNull Object result) {
                // The result passed in here is the PlacementRequest itself, which carries the
                // loaded TJPlacement, so that object is what gets cached.
                cachedAd = new CachedAd<>(adRequest, result, placementId, priority);
                TaskRunner.runDelayed(0L, new NotifyLoadedRunnable(TapjoyContentAdapter.this, false));
            }

            @Override
            public void onError(@NonNull String error) {
                notifyError(new AdRequestId(error));
            }};

        if(Tapjoy.isConnected()) {
            // PlacementRequest is an inner class of TapjoyManager, so it must be created through a
            // manager instance.
            TapjoyManager.PlacementRequest request = manager.new PlacementRequest(placementName, callback);
            // The request is registered under its id before content is requested, so a later
            // releaseRequest can remove it.
            manager.requests.put(request.requestId, request);
            TJPlacement content=Tapjoy.getPlacement(placementName,request.listener);
            content.requestContent();
        }else{
            // When not connected, the error goes through the same callback, synchronously.
            callback.onError("no connected");
        }
        return true;
    }

    @Override
    public void restoreCachedAd(Object data) {
    }

    @Override
    public void release() {
    }
}

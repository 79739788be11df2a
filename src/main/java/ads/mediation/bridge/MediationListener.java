/*
 * Receives ad lifecycle events, each tagged with bidding state, mediation type, ad mode and index.
 * Load events add a load time, clicks a repeated flag, and closes a shown flag.
 * AdMediationManager's notifiers call these one-for-one.
 */
package ads.mediation.bridge;

public interface MediationListener {

    void onClicked(boolean biddingEnabled, boolean repeated, MediationType type, String adMode, int index);

    void onLoadFailed(boolean biddingEnabled, MediationType type, String adMode, int index, long loadTime);

    void onRequested(boolean biddingEnabled, MediationType type, String adMode, int index);

    void onShown(boolean biddingEnabled, MediationType type, String adMode, int index);

    void onLoaded(boolean biddingEnabled, MediationType type, String adMode, int index, long loadTime);

    void onClosed(boolean biddingEnabled, MediationType type, String adMode, int index, boolean shown);
}

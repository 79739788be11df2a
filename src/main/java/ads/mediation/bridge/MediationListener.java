package ads.mediation.bridge;

/**
 * Called only through AdMediationManager notifiers, which forward arguments positionally and skip
 * the call while no listener is set.
 */
public interface MediationListener {

    void onResult(boolean banner, boolean large, MediationType type, String adMode, int statusCode);

    void onLoadTime(boolean banner, MediationType type, String adMode, int statusCode, long free);

    void onRequest(boolean banner, MediationType type, String adMode, int statusCode);

    void onClick(boolean banner, MediationType type, String adMode, int statusCode);

    void onLoad(boolean banner, MediationType type, String adMode, int statusCode, long free);

    void onFill(boolean banner, MediationType type, String adMode, int statusCode, boolean coin);
}

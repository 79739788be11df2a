package ads.unity;

import androidx.annotation.NonNull;

import app.ads.mediation.core.manager.AdViewState;
import ads.mediation.bridge.AdPlacement;

/**
 * Loads exactly as UnityInterstitialAdapter does. Only the separate type tells the two apart.
 */
public class UnityInterstitialRetryAdapter extends UnityInterstitialAdapter {
    public UnityInterstitialRetryAdapter(@NonNull AdPlacement adPlacement, AdViewState loader) {
        super(adPlacement, loader);
    }
}

/*
 * Loads rewarded placements exactly as the interstitial adapter does, inheriting all of its
 * loading and release behavior.
 */
package ads.unity;

import androidx.annotation.NonNull;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;

public class UnityRewardedAdapter extends UnityInterstitialAdapter {
    public UnityRewardedAdapter(@NonNull AdPlacement adPlacement, BaseMediationAdView loader) {
        super(adPlacement, loader);
    }
}

/*
 * Behaves the same as the Vungle rewarded adapter and adds only a constructor that forwards to it.
 */
package app.ads.vungle;

import androidx.annotation.NonNull;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;

public class VungleVideoAdapter extends VungleRewardedAdapter {

    public VungleVideoAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

}

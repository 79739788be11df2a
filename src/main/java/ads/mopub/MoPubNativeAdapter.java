/*
 * Reuses FacebookNativeAdapter's loading but reports its ad config as a single placement of type
 * MEDIATION_MP_NATIVE with the request's placement id; Arrays.asList gives a fixed-size list.
 */
package ads.mopub;

import androidx.annotation.NonNull;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.MediationType;
import app.ads.mediation.facebook.FacebookNativeAdapter;

import java.util.Arrays;
import java.util.List;

public class MoPubNativeAdapter extends FacebookNativeAdapter {
    public MoPubNativeAdapter(@NonNull AdPlacement adPlacement, BaseMediationAdView loader) {
        super(adPlacement, loader);
    }

    @Override
    public List<AdPlacement> getAdConfig() {
        return Arrays.asList(new AdPlacement(MediationType.MEDIATION_MP_NATIVE, adRequest.placementId));
    }
}

/*
 * Reuses FacebookNativeAdapter but supplies an ad configuration made of a single InMobi native
 * placement that carries this request's placement id.
 */
package app.ads.inmobi;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.MediationType;
import app.ads.mediation.facebook.FacebookNativeAdapter;

public class InMobiNativeConfigAdapter extends FacebookNativeAdapter {

    public InMobiNativeConfigAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    @Override
    public List<AdPlacement> getAdConfig() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(new AdPlacement(MediationType.MEDIATION_INMOBI_NATIVE, adRequest.placementId));
    }
}

/*
 * Runs the same MediationManager native load as FacebookNativeAdapter and changes only the
 * placement list, so the request carries the Smaato native mediation type.
 */
package app.ads.mediation.smaato;

import androidx.annotation.NonNull;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.MediationType;
import app.ads.mediation.facebook.FacebookNativeAdapter;

import java.util.Arrays;
import java.util.List;

public class SmaatoNativeAdapter extends FacebookNativeAdapter {
    public SmaatoNativeAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }

    @Override
    public List<AdPlacement> getAdConfig() {
        // Still a single placement, using this adapter's placement id.
        return Arrays.asList(new AdPlacement(MediationType.MEDIATION_SMAATO_NATIVE, adRequest.placementId));
    }
}

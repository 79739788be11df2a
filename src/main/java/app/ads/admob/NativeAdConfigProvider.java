/*
 * Describes native mediation for a placement as a single AdMob native entry built from this
 * adapter's unit id, reusing everything else from FacebookNativeAdapter.
 */
package app.ads.admob;

import androidx.annotation.NonNull;

import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.MediationType;

import app.ads.mediation.facebook.FacebookNativeAdapter;
import ads.mediation.BaseMediationAdView;

import java.util.Arrays;
import java.util.List;

/**
 * Native Ad Config Provider
 * Provides configuration for native ad mediation
 */
public class NativeAdConfigProvider extends FacebookNativeAdapter {
    public NativeAdConfigProvider(@NonNull AdPlacement placement, BaseMediationAdView adViewBase) {
        super(placement, adViewBase);
    }

    @Override
    public List<AdPlacement> getAdConfig() {
        // Arrays.asList gives a fixed-size list of one element, so callers cannot add or remove
        // entries without an UnsupportedOperationException.
        return Arrays.asList(new AdPlacement(MediationType.MEDIATION_ADMOB_NATIVE, adRequest.unitId));
    }

}

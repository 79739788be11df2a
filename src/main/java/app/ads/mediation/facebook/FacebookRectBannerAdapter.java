/*
 * Behaves exactly like FacebookBannerAdapter; the view size is still looked up from the owner's
 * config by the request's mediation type.
 */
package app.ads.mediation.facebook;

import androidx.annotation.NonNull;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;

public class FacebookRectBannerAdapter extends FacebookBannerAdapter {
    public FacebookRectBannerAdapter(@NonNull AdPlacement adRequest, BaseMediationAdView owner) {
        super(adRequest, owner);
    }
}

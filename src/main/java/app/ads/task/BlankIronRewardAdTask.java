/*
 * Reward adapter that never loads: startLoad returns false at once without reporting an error, and
 * restoreCachedAd and release do nothing.
 */
package app.ads.task;

import androidx.annotation.NonNull;

import ads.mediation.BaseMediationAdView;
import ads.mediation.bridge.AdPlacement;
import app.ads.base.BaseAdAdapter;

public class BlankIronRewardAdTask extends BaseAdAdapter {

    public BlankIronRewardAdTask(@NonNull AdPlacement adRequest, BaseMediationAdView ownerMediationAdView) {
        super(adRequest, ownerMediationAdView);
    }

    @Override
    public boolean startLoad() {
        // False here contrasts with the AppLovin tasks, which return true.
        return false;
    }

    @Override
    public void restoreCachedAd(Object ad) {
    }

    @Override
    public void release() {
    }
}

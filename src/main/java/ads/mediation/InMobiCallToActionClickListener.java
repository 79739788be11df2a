/*
 * Click handler for a call-to-action view; it asks the InMobi native ad to record the click and
 * open its landing page.
 */
package ads.mediation;

import android.view.View;

import com.inmobi.ads.InMobiNative;

public class InMobiCallToActionClickListener implements View.OnClickListener {

    public final InMobiNative nativeAd;

    public InMobiCallToActionClickListener(MediationAdRenderer renderer, InMobiNative nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onClick(View v) {
        nativeAd.reportAdClickAndOpenLandingPage();
    }

}

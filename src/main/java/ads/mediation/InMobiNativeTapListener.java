package ads.mediation;

import android.view.View;

import com.inmobi.ads.InMobiNative;

/**
 * Opens the InMobi landing page on tap. The owner argument is not kept.
 */
public class InMobiNativeTapListener implements View.OnClickListener {
	public final InMobiNative nativeAd;

	public InMobiNativeTapListener(MediationAdRenderer owner, InMobiNative nativeAd) {
		this.nativeAd = nativeAd;
	}

	@Override
	public void onClick(View v) {
		nativeAd.reportAdClickAndOpenLandingPage();
	}
}

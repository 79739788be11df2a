package ads.mediation;

import android.view.View;

import com.inmobi.ads.InMobiNative;

/**
 * Opens the InMobi landing page on tap. The owner argument is not kept.
 */
public class InMobiNativeClickListener implements View.OnClickListener {
	public final InMobiNative nativeAd;

	public InMobiNativeClickListener(MediationAdRenderer owner, InMobiNative nativeAd) {
		this.nativeAd = nativeAd;
	}

	@Override
	public void onClick(View v) {
		nativeAd.reportAdClickAndOpenLandingPage();
	}
}

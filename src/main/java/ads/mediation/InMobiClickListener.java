/*
 * Makes a click on a view report an InMobi native click and open its landing page. The owner
 * argument is not stored.
 */
package ads.mediation;

import android.view.View;

import com.inmobi.ads.InMobiNative;

public class InMobiClickListener implements View.OnClickListener
{
	public final InMobiNative nativeAd;
	
	public InMobiClickListener(MediationAdRenderer owner, InMobiNative nativeAd)
	{
		this.nativeAd = nativeAd;
	}
	
	@Override
	public void onClick(View p1)
	{
		nativeAd.reportAdClickAndOpenLandingPage();
	}
}

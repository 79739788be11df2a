/*
 * Sends Vungle playback events for one adapter to MediationAdRenderer's static reporting helpers,
 * using the tracker and adInfo given at construction. Only onAdClick and onAdViewed report
 * anything. The other callbacks, including reward and error, are empty, so those outcomes are not
 * passed on.
 */
package ads.mediation;

import app.ads.base.BaseAdAdapter;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VunglePlayListener implements PlayAdCallback
{
	public final MediationAdRenderer tracker;
	public final BaseAdAdapter adInfo;

	public VunglePlayListener(MediationAdRenderer tracker, BaseAdAdapter adInfo)
	{
		this.tracker = tracker;
		this.adInfo = adInfo;
	}

	@Override
	public void onAdStart(String placementReferenceId)
	{

	}

	/**
	 * Neither completed nor isCTAClicked is read, so the end of play is not reported from here.
	 */
	@Override
	public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked)
	{

	}

	@Override
	public void onAdEnd(String placementReferenceId)
	{

	}

	@Override
	public void onAdClick(String placementReferenceId)
	{
		// A click is passed to reportClick with this ad's adapter.
		MediationAdRenderer.reportClick(tracker, adInfo);
	}

	@Override
	public void onAdLeftApplication(String placementReferenceId)
	{

	}

	/**
	 * A reward is not passed on, because this listener reports only clicks and views.
	 */
	@Override
	public void onAdRewarded(String placementReferenceId)
	{
		
	}

	@Override
	public void onAdViewed(String placementReferenceId)
	{
		// A completed view drives reportImpression.
		MediationAdRenderer.reportImpression(tracker, adInfo);
	}

	@Override
	public void onError(String placementId, VungleException exception)
	{

	}
}

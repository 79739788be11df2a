/*
 * Receives close, click, reward and impression events for a displayed ad, each tagged by source.
 */
package ads.mediation.bridge;

public interface AdEventCallback
{
	void onAdClosed(MediationType adSource, boolean adShown);
	void onAdClicked(MediationType adSource, boolean repeated);

	void onAdRewarded(MediationType adSource);
	void onAdShown(MediationType adSource);
}

package ads.mediation.bridge;

/**
 * Receives show, reward, click and close events for an ad passed to showAd.
 */
public interface AdEventCallback
{
	void onAdShown(MediationType adSource, boolean adShown);
	void onAdReward(MediationType adSource, boolean adRewarded);

	void onAdClicked(MediationType adSource);
	void onAdClosed(MediationType adSource);
}

package ads.mediation.bridge;

/**
 * Receives load progress from loadAd, reported per ad source.
 */
public interface AdLoadListener
{
	void onAdLoaded(MediationType adSource);
	void onAdFinished(MediationType adSource, boolean adLoaded, AdRequestId request);

	void onAdFailed(MediationType adSource);
}

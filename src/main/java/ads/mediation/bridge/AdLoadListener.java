package ads.mediation.bridge;

/**
 * Receives load progress from loadAd, reported per ad source.
 */
public interface AdLoadListener
{
	void onAdStart(MediationType adSource);
	void onAdFinish(MediationType adSource, boolean adLoaded, AdRequestId request);

	void onAllFinished(MediationType adSource);
}

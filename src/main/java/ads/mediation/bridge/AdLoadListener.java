/*
 * Receives request, failure and load events while ad sources are loaded.
 */
package ads.mediation.bridge;

public interface AdLoadListener
{
	void onAdRequested(MediationType adSource);
	void onAdFailed(MediationType adSource, boolean lastEntry, AdRequestId request);

	void onAdLoaded(MediationType adSource);
}

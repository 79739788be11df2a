package ads.mediation.bridge;

import android.app.Activity;

public interface AdHost
{
	/**
	 * Timeout and retry delay are looked up for each ad source.
	 */
	int getTimeout(MediationType adSource);
	int getRetryDelay(MediationType adSource);

	int getAttemptCount();
	int getAdCount(MediationType adSource);

	AdLayoutIds getLayoutIds();

	Activity getHostActivity();
}

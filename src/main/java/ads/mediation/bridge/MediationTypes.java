/*
 * Static lookups into the MediationManager singleton: getMediationType returns getStatus(adId),
 * and hasMediation is true unless that status is MEDIATION_UNKNOWN.
 */
package ads.mediation.bridge;

import ads.mediation.MediationManager;

public class MediationTypes
{
	static public boolean hasMediation(int adId)
	{
		MediationManager manager = MediationManager.getInstance();
		MediationType type = manager.getStatus(adId);

		return type != MediationType.MEDIATION_UNKNOWN;
	}

	static public MediationType getMediationType(int adId)
	{
		MediationManager manager = MediationManager.getInstance();
		return manager.getStatus(adId);
	}
}

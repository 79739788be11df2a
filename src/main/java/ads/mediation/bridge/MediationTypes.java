package ads.mediation.bridge;

import ads.mediation.AdManager;

public class MediationTypes
{
	/**
	 * True when AdManager reports any type other than MEDIATION_UNKNOWN for the handle.
	 */
	static public boolean hasMediation(int adId)
	{
		AdManager manager = AdManager.getInstance();
		MediationType type = manager.getStatus(adId);

		return type != MediationType.MEDIATION_UNKNOWN;
	}

	static public MediationType getMediationType(int adId)
	{
		AdManager manager = AdManager.getInstance();
		return manager.getStatus(adId);
	}
}

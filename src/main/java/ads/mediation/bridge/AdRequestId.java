package ads.mediation.bridge;

import androidx.annotation.NonNull;

/**
 * Identifier handed to AdLoadListener.onAdFinish along with the load result.
 */
public class AdRequestId
{
	public AdRequestId(String adUnitId)
	{

	}

	@NonNull
	@Override
	public String toString()
	{
		return "";
	}
}

package ads.mediation.bridge;

import androidx.annotation.NonNull;

/**
 * Identifier handed to AdLoadListener.onAdFailed along with the failure.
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

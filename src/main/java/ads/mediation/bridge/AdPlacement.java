/*
 * Holds one ad source's type and placement id. setConfig copies them into the duplicate fields
 * (type and mediationType, placementId, adUnitId and unitId), so each group stays equal as long as
 * changes go through setConfig.
 */
package ads.mediation.bridge;

import androidx.annotation.NonNull;

public class AdPlacement
{
	public String placementId;
	public MediationType type;
	/** The same type and id under the names the adapters read. */
	public MediationType mediationType;
	public String adUnitId;
	public String unitId;

	public AdPlacement(MediationType type, String placementId)
	{
		setConfig(type, placementId, true);
	}

	public final void setConfig(MediationType type, String placementId, boolean bidding)
	{
		this.type = type;
		this.placementId = placementId;
		this.mediationType = type;
		this.adUnitId = placementId;
		this.unitId = placementId;
	}

	@NonNull
	@Override
	public String toString()
	{
		return "";
	}
}

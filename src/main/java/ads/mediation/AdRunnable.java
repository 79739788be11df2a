package ads.mediation;

import app.ads.base.BaseAdAdapter;

/**
 * Runs reportImpression for one ad so the refresh can be handed to a scheduler.
 */
public class AdRunnable implements Runnable {
	public final BaseAdAdapter adData;
	public final MediationAdRenderer owner;

	public AdRunnable(MediationAdRenderer owner, BaseAdAdapter adData) {
		this.owner = owner;
		this.adData = adData;
	}

	@Override
	public void run() {
		MediationAdRenderer.reportImpression(owner, adData);
	}
}

package ads.mediation;

import app.ads.base.BaseAdAdapter;

public class AdDisplayRunnable implements Runnable {
	public final BaseAdAdapter adData;
	public final MediationAdRenderer owner;

	public AdDisplayRunnable(MediationAdRenderer owner, BaseAdAdapter adData) {
		this.owner = owner;
		this.adData = adData;
	}

	@Override
	public void run() {
		MediationAdRenderer.reportImpression(owner, adData);
	}
}

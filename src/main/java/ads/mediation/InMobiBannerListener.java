package ads.mediation;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

import app.ads.base.BaseAdAdapter;

/**
 * Reports InMobi banner clicks to the renderer as impressions. Display is ignored.
 */
public class InMobiBannerListener extends BannerAdEventListener {

	public final BaseAdAdapter adData;
	public final MediationAdRenderer owner;

	public InMobiBannerListener(MediationAdRenderer owner, BaseAdAdapter adData) {
		this.adData = adData;
		this.owner = owner;
	}

	@Override
	public void onAdClicked(@NonNull InMobiBanner banner, Map<Object, Object> reqContainerMap) {
		MediationAdRenderer.reportClick(owner, adData);
	}

	@Override
	public void onAdDisplayed(@NonNull InMobiBanner banner) {
	}

	/**
	 * Fetch and load success only run the SDK base behaviour; the renderer is not told about
	 * either.
	 */
	@Override
	public void onAdFetchSuccessful(@NonNull InMobiBanner banner, @NonNull AdMetaInfo info) {
		super.onAdFetchSuccessful(banner, info);
	}

	@Override
	public void onAdLoadSucceeded(@NonNull InMobiBanner banner, @NonNull AdMetaInfo info) {
		super.onAdLoadSucceeded(banner, info);
	}
}

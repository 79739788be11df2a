/*
 * Forwards InMobi native ad clicks and impressions to MediationAdRenderer's static report methods
 * for the renderer and adapter given at construction. Both onAdClicked overloads report the same
 * click, and the second ignores its extra map, so either SDK callback is counted.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import app.ads.base.BaseAdAdapter;

import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

import java.util.Map;

public class InMobiNativeListener extends NativeAdEventListener {
    public final MediationAdRenderer renderer;
    public final BaseAdAdapter adData;

    public InMobiNativeListener(MediationAdRenderer renderer, BaseAdAdapter cachedAd) {
        this.renderer = renderer;
        this.adData = cachedAd;
    }

    @Override
    public void onAdClicked(@NonNull InMobiNative ad) {
        MediationAdRenderer.reportClick(renderer, adData);
    }

    @Override
    public void onAdClicked(@NonNull InMobiNative ad, Map<Object, Object> map) {
        MediationAdRenderer.reportClick(renderer, adData);
    }

    @Override
    public void onAdImpressed(@NonNull InMobiNative ad) {
        MediationAdRenderer.reportImpression(renderer, adData);
    }
}

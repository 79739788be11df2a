package ads.mediation;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.base.BaseAdAdapter;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Forwards Pangle express banner events to the renderer. The render branch adds nothing itself,
 * so a successful render puts the rendered view into the container; a failed one leaves the
 * fallback view.
 */
public class TTExpressListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final MediationAdRenderer owner;
    public final BaseAdAdapter adData;

    public TTExpressListener(MediationAdRenderer owner, BaseAdAdapter adData) {
        this.owner = owner;
        this.adData = adData;
    }

    @Override
    public void onAdClicked(View view, int type) {
        MediationAdRenderer.reportClick(owner, adData);
    }

    @Override
    public void onAdShow(View view, int type) {
        MediationAdRenderer.reportImpression(owner, adData);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (!owner.destroyed) {
            owner.container.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            );
            owner.container.addView(view, layoutParams);
        }
    }
}

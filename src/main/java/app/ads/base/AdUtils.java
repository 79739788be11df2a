package app.ads.base;

import android.view.View;

import ads.mediation.OverlayManager;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdTimingInfo;
import ads.mediation.bridge.MediationType;

public class AdUtils {

    public static int dpToPx(int dp) {
        float density = AdMediationManager.getInstance().getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.625 gives 26.25 +
        // 0.5, so 26 px.
        return (int) ((dp * density) + 0.5f);
    }

    public static void trackAndHide(String placementId, MediationType mediationType, View view) {
        AdTimingInfo timingInfo = AdMediationManager.getInstance().getBinderProvider().getSettings(mediationType, placementId);
        // The view is hidden only when timing info exists and asks for it.
        if (null != view && null != timingInfo && timingInfo.hideOnClick) {
            view.setVisibility(View.GONE);
        }
        // The overlay is shown whenever overlayMillis is positive, whether or not the view was
        // hidden.
        if (timingInfo != null && timingInfo.overlayMillis > 0) {
            OverlayManager.getInstance(AdMediationManager.getInstance().getContext()).show(timingInfo.overlayMillis);
        }
    }
    public static boolean hasFlag(int flags, int bit){
        // A mask holding only the sign bit gives a negative result, so this returns false for it.
        return (flags & bit ) > 0;
    }

}

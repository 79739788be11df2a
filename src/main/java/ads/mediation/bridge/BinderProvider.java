package ads.mediation.bridge;

import android.view.View;

import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.ViewBinder;

/**
 * Supplies per-type view binders and ad policy. AdMediationManager starts with
 * DefaultBinderProvider until setBinderProvider replaces it.
 */
public interface BinderProvider {
    /**
     * returns the view binder for mopub
     * @param type of mediation request
     * @return view binder implementation
     */
    ViewBinder getViewBinder(MediationType type);

    /**
     * returns the google play service view binder
     * @param type of mediation request
     * @return view binder implementation
     *
     */
    GooglePlayServicesViewBinder getGooglePlayServicesViewBinder(MediationType type);

    /**
     * returns the facebook view binder
     * @param type of mediation request
     * @return view binder implementation
     */
    FacebookAdRenderer.FacebookViewBinder getFacebookViewBinder(MediationType type);

    /**
     * @param type admob, Facebook, mopub etc
     * @param adMode banner, large or any other information related to ad type
     * @return if can accept then true otherwise false
     */
    boolean isEnabled(MediationType type, String adMode);

    /**
     * Shows a loaded native ad full screen.
     * @param priority waterfall position of the ad
     * @param placement ad placement
     * @param type of mediation type
     * @param loadId handle of the native ad's load
     * @return false when nothing was shown
     */
    boolean showFullScreenAd(int priority, String placement, MediationType type, int loadId, AdEventCallback eventCallback);

    /**
     * The default returns a new AdTimingInfo on every call, with zero longs, true and
     * Integer.MAX_VALUE limits.
     */
    AdTimingInfo getSettings(MediationType type, String adMode);

    /**
     * May return null, and the default provider always does.
     */
    View getView();
}

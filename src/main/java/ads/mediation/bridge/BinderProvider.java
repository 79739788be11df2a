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
     * @param code of the ad event
     * @param data of mediation
     * @param type of mediation type
     */
    boolean shouldRetry(int code, String data, MediationType type, int callCount, AdEventCallback eventCallback);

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

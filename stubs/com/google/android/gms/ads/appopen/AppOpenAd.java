// Stand-in for the Google Mobile Ads SDK (not served): an app-open ad; loads end in "no fill" unless adstub.AdStubs.fill is on.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStub;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Concrete here, whereas the SDK's AppOpenAd is abstract and its instances come only from load.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AppOpenAdOrientation {
    }

    private final String adUnitId;
    private final int orientation;
    private FullScreenContentCallback callback;

    protected AppOpenAd(String adUnitId, int orientation) {
        this.adUnitId = adUnitId;
        this.orientation = orientation;
    }

    public static void load(Context context, String adUnitId, AdRequest request, @AppOpenAdOrientation int orientation, AppOpenAdLoadCallback loadCallback) {
        FullScreenAdStub.load(new AppOpenAd(adUnitId, orientation), loadCallback);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The activity is ignored and nothing is displayed; only the callback events are posted,
     * whereas the SDK shows the ad over the activity.
     */
    public void show(Activity activity) {
        FullScreenAdStub.show(callback, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}

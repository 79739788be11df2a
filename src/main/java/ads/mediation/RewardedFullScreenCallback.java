package ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.ads.base.CachedAd;
import ads.mediation.bridge.AdEventCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Bridges full-screen content events to the manager. Dismissal and failure to show both end in
 * notifyClosed. Only a successful show calls notifyShown, which sets the consumed flag that
 * notifyClosed reports.
 */
public class RewardedFullScreenCallback extends FullScreenContentCallback {

    public final RewardedAdManager manager;
    public final Activity activity;
    public final CachedAd adInfo;
    public final AdEventCallback loadCallback;

    public RewardedFullScreenCallback(RewardedAdManager manager, Activity activity, CachedAd adInfo, AdEventCallback loadCallback) {
        this.manager = manager;
        this.activity = activity;
        this.adInfo = adInfo;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.notifyClosed(adInfo, loadCallback);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        manager.notifyClosed(adInfo, loadCallback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.notifyShown(activity, adInfo, loadCallback);
    }
}

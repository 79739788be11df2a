/*
 * Keeps process-wide Smaato interstitial state keyed by integer ad ids. Each InterstitialHolder
 * builds an SDK EventListener whose hash code becomes its adId. Load results go to the caller's
 * AdLoadCallback. Impression, click and close events are forwarded to RewardedAdManager together
 * with the CachedAd stored in ads under the same id. The holders map, the ads map and the single
 * activity field are shared by every ad. release(adId) drops both map entries and clears the
 * activity.
 */
package app.ads.mediation.smaato;

import android.app.Activity;

import androidx.annotation.NonNull;

import ads.mediation.RewardedAdManager;
import app.ads.base.CachedAd;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

import java.util.HashMap;
import java.util.Map;

public class SmaatoInterstitialManager {
    /**
     * Created lazily on the first getInstance call. The second null check inside the lock stops
     * two threads that both saw null from each creating an instance.
     */
    public static SmaatoInterstitialManager instance;

    public final static SmaatoInterstitialManager getInstance() {
        if (instance == null) {
            synchronized (SmaatoInterstitialManager.class) {
                if (instance == null) {
                    instance = new SmaatoInterstitialManager();
                }
            }
        }
        return instance;
    }

    /**
     * This activity is passed to notifyShown on impression. One field is shared by every ad, and
     * any release call sets it to null.
     */
    public Activity activity;
    /**
     * Holds the CachedAd for each adId, which the impression, click and close events look up.
     */
    public Map<Integer, CachedAd> ads = new HashMap<>();
    /**
     * Holds one holder per adId. Entries are removed on a load with no callback, on a load
     * failure, on an ad error and on close.
     */
    public Map<Integer, InterstitialHolder> holders = new HashMap<>();

    /**
     * Clears the shared activity whatever adId is passed, then removes that id from both maps;
     * removing an absent id from a HashMap does nothing.
     */
    public void release(int adId) {
        activity = null;
        holders.remove(adId);
        ads.remove(adId);
    }

    /**
     * Created once per load. It owns the SDK listener, the id derived from that listener, and the
     * InterstitialAd once it has loaded.
     */
    public class InterstitialHolder {
        public EventListener listener;
        public int adId;
        public InterstitialAd interstitialAd;

        /**
         * callback may be null. In that case a successful load keeps no ad and only drops the
         * holder, and a failure only releases.
         */
        public InterstitialHolder(String placementId, final AdLoadCallback callback) {
            listener = new EventListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    if (callback != null) {
                        // The ad is stored on the holder before the callback runs, so the callback
                        // can read it from the holder it receives.
                        InterstitialHolder.this.interstitialAd = interstitialAd;
                        callback.onLoaded(InterstitialHolder.this);
                    } else {
                        // With no callback to hand the ad to, only the holders entry is removed;
                        // the ads entry and the activity are left as they are.
                        outer().holders.remove(InterstitialHolder.this.adId);
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull InterstitialRequestError interstitialRequestError) {
                    if (callback != null) {
                        // The SDK error object is passed up as its string form.
                        callback.onError(interstitialRequestError.getInterstitialError().toString());
                    }
                    // adId here is the holder's field, read when the event fires, so it already
                    // has the hash code assigned after the listener was built. The release runs
                    // whether or not a callback exists.
                    outer().release(adId);
                }

                @Override
                public void onAdError(@NonNull InterstitialAd interstitialAd, @NonNull InterstitialError interstitialError) {
                    if (callback != null) {
                        callback.onError(interstitialError.toString());
                    }
                    outer().release(adId);
                }

                // Expiry is not acted on, so the holder and cached ad stay registered.
                @Override
                public void onAdTTLExpired(@NonNull InterstitialAd interstitialAd) {
                }

                @Override
                public void onAdImpression(@NonNull InterstitialAd interstitialAd) {
                    // Requires an entry in ads for adId. Without one, reading .eventCallback throws
                    // NullPointerException.
                    RewardedAdManager.getInstance().notifyShown(outer().activity, outer().ads.get(adId), outer().ads.get(adId).eventCallback);
                }

                @Override
                public void onAdOpened(@NonNull InterstitialAd interstitialAd) {

                }

                @Override
                public void onAdClicked(@NonNull InterstitialAd interstitialAd) {
                    // Uses the same ads lookup by adId as the impression event.
                    RewardedAdManager.getInstance().notifyClicked(outer().ads.get(adId), outer().ads.get(adId).eventCallback);
                }

                @Override
                public void onAdClosed(@NonNull InterstitialAd interstitialAd) {
                    RewardedAdManager.getInstance().notifyClosed(outer().ads.get(adId), outer().ads.get(adId).eventCallback);
                    // Closing ends the ad's lifecycle: after notifyClosed, both entries for this
                    // id are dropped and the shared activity is cleared.
                    outer().release(adId);
                }
            };
            // The holder is keyed by its listener's hash code
            this.adId = listener.hashCode();
        }

        /**
         * Gives the anonymous listener a named way to reach the enclosing manager's maps, activity
         * and release.
         */
        final SmaatoInterstitialManager outer() {
            return SmaatoInterstitialManager.this;
        }
    }
}

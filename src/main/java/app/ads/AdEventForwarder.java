package app.ads;

import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.AdLoadListener;
import ads.mediation.bridge.AdRequestId;
import ads.mediation.bridge.MediationType;

/*
 * Forwards mediation ad events to an ActionCallback and a RewardCallback.
 */
public class AdEventForwarder implements AdLoadListener, AdEventCallback {

    // Called when an ad is shown, clicked, closed or rewarded
    public interface ActionCallback {
        void onAction(MediationType type, AdAction action, boolean outcome);
    }
    // Called with true from onAdLoaded and with false when onAdFailed reports the last entry
    public interface RewardCallback {
        /**
         * Never called for an onAdFailed whose lastEntry flag is false.
         */
        void onResult(boolean loaded, MediationType type);
    }

    public ActionCallback callback;

    public RewardCallback rewardCallback;

    public enum AdAction {
        ACTION_SHOW,
        ACTION_CLICK,
        ACTION_CLOSE,
        ACTION_REWARD
    }

    /**
     * A started request reaches neither callback.
     */
    @Override
    public void onAdRequested(MediationType type) {

    }
    @Override
    public void onAdLoaded(MediationType type) {
        // Both callbacks are checked for null before every call, so either may be left unset.
        if (this.rewardCallback != null) {
            this.rewardCallback.onResult(true, type);
        }
    }
    @Override
    public void onAdClosed(MediationType type, boolean adShown) {
        if (this.callback != null) {
            this.callback.onAction(type, AdAction.ACTION_CLOSE, adShown);
        }
    }
    @Override
    public void onAdClicked(MediationType type, boolean repeated) {
        if (this.callback != null) {
            this.callback.onAction(type, AdAction.ACTION_CLICK, repeated);
        }
    }
    @Override
    public void onAdRewarded(MediationType type) {
        if (this.callback != null) {
            this.callback.onAction(type, AdAction.ACTION_REWARD, true);
        }
    }
    @Override
    public void onAdShown(MediationType type) {
        if (this.callback != null) {
            this.callback.onAction(type, AdAction.ACTION_SHOW, true);
        }
    }
    @Override
    public void onAdFailed(MediationType type, boolean lastEntry, AdRequestId requestId) {
        // Only the last entry's failure is reported; with lastEntry false, nothing is sent.
        if (lastEntry && this.rewardCallback != null) {
            this.rewardCallback.onResult(false, type);
        }
    }

    /**
     * Both setters return this, so they can be chained.
     */
    public AdEventForwarder setCallback(ActionCallback cb) {
        this.callback = cb;
        return this;
    }

    public AdEventForwarder setRewardCallback(RewardCallback rewardCb) {
        this.rewardCallback = rewardCb;
        return this;
    }
}

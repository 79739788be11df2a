/*
 * Loads one rewarded ad for a fixed placement behind a loading dialog, shows it, and reports the
 * outcome to a RewardListener. load starts the request, keeping its id in requestId, and opens a
 * dialog with a timeout; the load result and the timeout race, and whichever runs first zeroes
 * requestId so the other one does nothing. The loading flag blocks overlapping calls and is
 * cleared only inside the load callback. The activity is held weakly, so a destroyed screen ends
 * the flow with a failure callback instead of a show.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import ads.mediation.bridge.MediationType;
import app.loading.DialogManager;
import app.util.ResourceUtils;
import app.task.TaskScheduler;

import java.lang.ref.WeakReference;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * 激励广告 加载视频 对上层提供的回调
 * */
public class RewardAdLoader {

    /**激励广告回调*/
    public interface RewardListener {
        void onResult(boolean result);
        void onDismissed(boolean earnedReward);
    }

    public int requestId;

    public WeakReference<Activity> activityRef;

    /**防抖 不能反复点击*/
    public boolean loading;

    /**是否获得激励*/
    public boolean rewarded;

    public String adPlacement;

    public RewardAdLoader(@NonNull Activity activity, String adName) {
        this.activityRef = new WeakReference<>(activity);
        this.adPlacement = adName;
    }

    public int requestAd(Activity activity, String placement, AdEventForwarder.RewardCallback rewardCallback) {
       return AdManager.getInstance().loadAd(activity, placement, rewardCallback);
    }

    public void load(long showAdTimeout, @NonNull RewardListener rewardListener) {
        if (loading || activityRef == null || activityRef.get() == null) {
            // Rejected calls still answer, but through a posted task, so the listener runs after
            // load has returned.
            TaskScheduler.postDelayed(0, () -> {
                rewardListener.onDismissed(false);
            });
            return;
        }
        this.loading = true;

        this.requestId = requestAd(activityRef.get(), adPlacement, new AdEventForwarder.RewardCallback() {
            @Override
            public void onResult(boolean loaded, MediationType mediationType) {
                // 获取广告结果
                DialogManager.dismiss();

                // Only the first result of a load is handled; repeated results are dropped.
                if (!loading) {
                    return;
                }
                loading = false;
                // Zero here means the timeout already cancelled the request and told the listener.
                if (requestId == 0) {
                    return;
                }
                // A successful load is shown only while the activity is alive and not finishing;
                // otherwise the caller gets onResult(false).
                if (loaded && activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
                    rewarded = false;

                    AdManager.getInstance().showAd(activityRef.get(), requestId, new AdEventForwarder.ActionCallback() {
                        @Override
                        public void onAction(MediationType mediationType, AdEventForwarder.AdAction action, boolean result) {
                            // A reward event counts, and for full-screen types a close with result
                            // true also counts as earned.
                            if (action == AdEventForwarder.AdAction.ACTION_REWARD) {
                                rewarded = true;
                            } else if (action == AdEventForwarder.AdAction.ACTION_CLOSE && AdMediation.isFullScreen(mediationType)) {
                                if (result) {
                                    rewarded = true;
                                }
                            }
                            // Every close ends the flow with onDismissed, passing whether any
                            // reward was seen.
                            if (action == AdEventForwarder.AdAction.ACTION_CLOSE) {
                                rewardListener.onDismissed(rewarded);
                            }
                        }
                    });
                } else {
                    rewardListener.onResult(false);
                }
                // Cleared after handing off, so a late timeout finds nothing to cancel.
                requestId = 0;
            }
        });
        // If the load result arrives first, its dismiss clears the current dialog and this timeout
        // finds no match and never fires.
        DialogManager.showWithTimeout(activityRef.get(), ResourceUtils.getStringById(R.string.av), showAdTimeout, () -> {
            cancelRequest(rewardListener);
        });
    }

    private void cancelRequest(RewardListener rewardListener) {
        if (requestId != 0) {
            AdManager.getInstance().cancelAd(requestId);
            requestId = 0;
            rewardListener.onResult(false);
        }
    }
}

/*
 * Tracks ad loads per placement name in one shared instance and shows them through MediationAds.
 * preload starts a load and records the returned id in loadingIds; the load result moves that id
 * to pendingIds on success or drops it on failure, and showAdByName later removes a ready id and
 * shows it. The two name maps are only touched under the AdManager class lock, and preload starts
 * no second load for a name that is already loading or ready. The ads map separately keeps
 * PendingAd records keyed by load id through registerAd and unregisterAd.
 */
package app.ads;

import android.app.Activity;

import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.MediationAds;
import ads.mediation.bridge.MediationType;
import app.task.TaskScheduler;

import java.util.ArrayList;
import java.util.HashMap;

public class AdManager {

    /**
     * Created lazily by getInstance with a check inside the class lock, so concurrent first calls
     * get the same object.
     */
    public static AdManager instance;

    /**获取实例*/
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Record of one load: its position, placement name, network, the id MediationAds returned and
     * the callback for its events.
     */
    public static class PendingAd {

        public MediationType network;
        public String adName;
        public int loadId;
        public int position;
        public AdEventCallback adInstance;

        public PendingAd(int position, String adName, MediationType network, int loadId, AdEventCallback adInstance) {
            this.adName = adName;
            this.network = network;
            this.loadId = loadId;
            this.adInstance = adInstance;
            this.position = position;
        }
    }

    /**等待中*/
    public HashMap<String, Integer> pendingIds;
    /**正在加载中*/
    public HashMap<String, Integer> loadingIds;
    /**广告缓存*/
    public HashMap<Integer, PendingAd> ads;

    /**构造器,初始化*/
    public AdManager() {
        pendingIds = new HashMap<>();
        loadingIds = new HashMap<>();
        ads = new HashMap<>();
    }

    /**根据广告位 广告名加载广告*/
    public int loadAd(Activity activity, String placement, AdEventForwarder.RewardCallback rewardCallback) {
        // The placement's configured ad group list is handed to MediationAds as a whole; the
        // returned int is the load id that showAd, cancelAd and the pending maps use.
        ArrayList<AdPlacement> adPlacements = AdConfigStore.getInstance().getGroupList(placement);
        AdEventForwarder adEventForwarder = new AdEventForwarder();
        adEventForwarder.setRewardCallback(rewardCallback);
        return MediationAds.loadAd(placement, adPlacements, activity, adEventForwarder);
    }

    /**
     * rewardCallback may be null; it is called after the maps are updated, so a caller that checks
     * isPending from it already sees a successful load.
     */
    public void preload(Activity activity, String placementName, AdEventForwarder.RewardCallback rewardCallback) {
        synchronized (AdManager.class) {
            // 如果等待队列中 存在该广告位 ID
            // 或者 如果加载中的广告位 ID
            // 直接return
            if (loadingIds.containsKey(placementName) || pendingIds.containsKey(placementName)) {
                return;
            }
            // 存储广告位 ID
            loadingIds.put(placementName, loadAd(activity, placementName, new AdEventForwarder.RewardCallback() {
                @Override
                public void onResult(boolean loadSuccess, MediationType mediationType) {
                    // The result may arrive on another thread, so the move between maps takes the
                    // same lock as the check above.
                    synchronized (AdManager.class) {
                        if (loadSuccess) {
                            // 如果加载中的队列存在则添加到
                            pendingIds.put(placementName, loadingIds.remove(placementName));
                        } else {
                            loadingIds.remove(placementName);
                        }
                    }
                    if (rewardCallback != null) {
                        rewardCallback.onResult(loadSuccess, mediationType);
                    }
                }
            }));
        }
    }

    public void registerAd(PendingAd pendingAd) {
        // 存储pendingAd
        ads.put(pendingAd.loadId, pendingAd);
    }

    /**展示广告*/
    public boolean showAd(Activity activity, int id, AdEventForwarder.ActionCallback callback) {
        // The type is read when showAd is called, not when the delayed task runs, and the return
        // value only says whether MediationAds knows the id, not whether the show succeeded.
        MediationType mediationType = MediationAds.getAdType(id);
        // Shows for MEDIATION_UNITY_FULL are delayed by 500 ms, all others are posted with no
        // delay; each show gets a fresh forwarder carrying the caller's callback.
        TaskScheduler.postDelayed(AdMediation.isOneOf(mediationType, MediationType.MEDIATION_UNITY_FULL) ? 500 : 0, () -> {
            AdEventForwarder adEventForwarder = new AdEventForwarder();
            adEventForwarder.setCallback(callback);
            MediationAds.showAd(activity, id, adEventForwarder);
        });
        return mediationType != MediationType.MEDIATION_UNKNOWN;
    }

    public boolean showAdByName(Activity activity, String placement, AdEventForwarder.ActionCallback callback) {
        // When no load is ready for the placement this is -1, which is still looked up and shown,
        // so the result depends on what MediationAds reports for -1.
        int adId = popId(placement);
        MediationType mediationType = MediationAds.getAdType(adId);
        TaskScheduler.postDelayed(AdMediation.isOneOf(mediationType, MediationType.MEDIATION_UNITY_FULL) ? 500 : 0, () -> {
            AdEventForwarder adEventForwarder = new AdEventForwarder();
            adEventForwarder.setCallback(callback);
            MediationAds.showAd(activity, adId, adEventForwarder);
        });
        return mediationType != MediationType.MEDIATION_UNKNOWN;
    }

    /**检测是否准备就绪*/
    public boolean isPending(String adName) {
        synchronized (AdManager.class) {
            return pendingIds.containsKey(adName);
        }
    }

    /**
     * Removes the ready id so each successful load is shown once; a missing name or any exception
     * while removing gives -1.
     */
    public int popPendingId(String adName) {
        synchronized (AdManager.class) {
            try {
                if (pendingIds.containsKey(adName)) {
                    return pendingIds.remove(adName);
                }
            } catch (Exception e) {
            }
            return -1;
        }
    }

    public int popId(String placementName) {
        synchronized (AdManager.class) {
            try {
                if (pendingIds.containsKey(placementName)) {
                    return pendingIds.remove(placementName);
                }
            } catch (Exception e) {
            }
            return -1;
        }
    }

    /**获取缓存*/
    public PendingAd unregisterAd(int id) {
        // Returns null when no record was registered under the id.
        return ads.remove(id);
    }

    /**关闭广告*/
    public void cancelAd(int requestId) {
        MediationAds.closeAd(requestId);
    }
}

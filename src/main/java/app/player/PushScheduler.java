/*
 * Decides when to show a push notification from a batch described in remote config.
 * fetchPushConfig parses the config JSON into a PushBatch of CatalogItems and runs again on every
 * ConfigUpdatedEvent. On a UserPresentEvent, once the batch frequency has elapsed, the first item
 * isEligible accepts goes to showItem. showItem records show time and count in PreferenceStore,
 * posts through NotificationHelper and logs an analytics event. All per-item counters are keyed by
 * the item's getUpdatedAt value.
 */
package app.player;

import app.config.RemoteConfig;
import app.constants.AppConstants;
import app.constants.StringConstantsB;
import app.constants.StringConstantsC;
import app.constants.StringConstantsD;
import app.model.ConfigUpdatedEvent;
import core.app.base.lib.common.event.model.UserPresentEvent;
import app.ringtone.catalog.CatalogItem;
import app.util.AndroidUtils;
import app.util.AnalyticsLogger;
import app.util.InstallTimeTracker;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the push batch read from remote config and, on each UserPresentEvent (the screen unlocked), shows at most
 * one eligible item.
 */
public class PushScheduler {

    /**
     * Set by getInstance. The constructor registers the object with EventBus, so creating it is
     * what starts event handling.
     */
    public static PushScheduler instance;

    public static PushScheduler getInstance() {
        if (instance == null) {
            synchronized (PushScheduler.class) {
                if (instance == null) {
                    instance = new PushScheduler();
                    instance.fetchPushConfig();
                }
            }
        }

        return instance;
    }

    /**
     * Replaced with a new object each time a non-empty config is parsed; null until then.
     */
    public PushBatch pendingBatch;

    public PushScheduler() {
        fetchPushConfig();
        // Once registered, EventBus delivers ConfigUpdatedEvent and UserPresentEvent to the two
        // eventCall methods on the main thread, in posting order.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(ConfigUpdatedEvent event) {
        fetchPushConfig();
    }

    /**
     * Applies three gates read from the item: rank is the hours required since install, priority
     * is the maximum number of shows, and position is the hours required since this item's last
     * show. Example: rank 24 needs 24 × 3,600,000 = 86,400,000 ms since install. An item never
     * shown reads count 0 and last time 0, so only the install gate or a priority of 0 can stop
     * it.
     */
    public final boolean isEligible(CatalogItem item){

        long installTime = InstallTimeTracker.getInstallTime();
        long elapsedSinceInstall = System.currentTimeMillis() - installTime;
        long minimumDelay = item.getRank() * 60L * 60L * 1000L;

        if (elapsedSinceInstall < minimumDelay) {
            return false;
        }

        // Keys join a prefix with the item's getUpdatedAt value, matching the keys showItem
        // writes.
        int shownCount = PreferenceStore.getInstance().getInt(StringConstantsD.pushShowCountPrefix + item.getUpdatedAt(), 0);
        if (shownCount >= item.getPriority()) {
            return false;
        }

        long lastTime = PreferenceStore.getInstance().getLong(StringConstantsD.pushLastShowPrefix + item.getUpdatedAt(), 0L);
        long timeSinceLastShow = System.currentTimeMillis() - lastTime;

        if (timeSinceLastShow < item.getPosition() * 60L * 60L * 1000L) {
            return false;
        }

        return true;
    }


    /**
     * A field missing from an item's JSON object keeps whatever CatalogItem holds by default. Any
     * exception ends parsing with nothing reported.
     */
    public final void fetchPushConfig(){
        try{
            String rawJson = RemoteConfig.getString(StringConstantsB.constantB14);

            // An empty config leaves the previous batch in place.
            if(rawJson.isEmpty()){
                return;
            }

            JSONObject root = new JSONObject(rawJson);

            // The new batch is assigned before parsing finishes. If reading the frequency or any
            // item throws, the scheduler keeps a batch whose items are null, which the
            // UserPresentEvent handler treats as nothing to show.
            pendingBatch = new PushBatch();

            int frequency = root.getInt(StringConstantsC.ujm7);
            pendingBatch.setFrequency(frequency);

            List<CatalogItem> list = new ArrayList<>();
            JSONArray items = root.getJSONArray(StringConstantsC.ujm8);
            for(int i=0; i<items.length(); i++)
            {
                JSONObject obj = items.getJSONObject(i);
                CatalogItem item = new CatalogItem();

                if(obj.has(StringConstantsC.frg4))
                    item.setUpdatedAt(obj.getLong(StringConstantsC.frg4));
                if(obj.has(StringConstantsC.ujm9))
                    item.setComment(obj.getString(StringConstantsC.ujm9));
                if(obj.has(StringConstantsC.ikj0))
                    item.setName(obj.getString(StringConstantsC.ikj0));
                if(obj.has(StringConstantsC.ytg7))
                    item.setUrl(obj.getString(StringConstantsC.ytg7));
                if(obj.has(StringConstantsC.kiu8))
                    item.setCover(obj.getString(StringConstantsC.kiu8));
                if(obj.has(StringConstantsC.rft6))
                    item.setCreatedAt(obj.getLong(StringConstantsC.rft6));
                if(obj.has(StringConstantsC.gvb7))
                    item.setRank(obj.getInt(StringConstantsC.gvb7));
                if(obj.has(StringConstantsC.nhg8))
                    item.setPosition(obj.getInt(StringConstantsC.nhg8));
                if(obj.has(StringConstantsC.swq2))
                    item.setPriority(obj.getInt(StringConstantsC.swq2));
                if(obj.has(StringConstantsC.sde3))
                    item.setFeatured(obj.getBoolean(StringConstantsC.sde3));
                if(obj.has(StringConstantsC.edr3))
                    item.setEnabled(obj.getBoolean(StringConstantsC.edr3));

                list.add(item);
            }
            pendingBatch.setItems(list);

        }
        catch (Exception e){

        }
    }


    /**
     * While the app is in the foreground, nothing is recorded or shown. Otherwise the time and
     * count are written before the notification is posted.
     */
    public final void showItem(CatalogItem item){
        // pushes are only shown while the app is in the background
        if (!AndroidUtils.isAppInForeground(ApplicationBase.getInstance())) {

            // The global last-show time feeds the frequency gate in the UserPresentEvent handler;
            // the per-item time and count feed isEligible.
            PreferenceStore.getInstance().putLong(StringConstantsD.pushLastShowTime, System.currentTimeMillis());
            PreferenceStore.getInstance().putLong(StringConstantsD.pushLastShowPrefix + item.getUpdatedAt(), System.currentTimeMillis());
            PreferenceStore.getInstance().getAndIncrementInt(StringConstantsD.pushShowCountPrefix + item.getUpdatedAt());

            NotificationHelper.getInstance().showNotification(item);
            // The analytics value joins the item id and the shown marker with "##".
            AnalyticsLogger.logEventWithParam(AppConstants.EVENT_PUSH_SHOWN, AppConstants.PARAM_PUSH_ID, item.getUpdatedAt() + "##" + AppConstants.VALUE_SHOWN);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(UserPresentEvent event) {

        if( pendingBatch == null){
            return;
        }

        if( pendingBatch.getItems() == null){
            return;
        }

        // frequency is the minimum number of minutes between two pushes
        long lastShownTime = PreferenceStore.getInstance().getLong(StringConstantsD.pushLastShowTime, 0L);
        // Example: a frequency of 30 needs 30 × 60,000 = 1,800,000 ms since the last push of any
        // item.
        if (System.currentTimeMillis() - lastShownTime < pendingBatch.getFrequency() * 60L * 1000L) {
            return;
        }


        // Items are tried in config order. The loop stops at the first eligible item even when
        // showItem skips it because the app is in the foreground.
        for (CatalogItem item : pendingBatch.getItems()) {

            if(! isEligible(item)){
                continue;
            }

            showItem(item);
            break;
        }

    }

    /**
     * Plain holder filled by fetchPushConfig; items stays null until the whole item array has
     * parsed.
     */
    public class PushBatch {
        public int frequency;
        public List<CatalogItem> items;

        public List<CatalogItem> getItems() {
            return items;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setItems(List<CatalogItem> items) {
            this.items = items;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }
    }

}

/*
 * Parses catalog JSON from one of three sources: the stored preference text, a bundled encrypted
 * asset, or a server response. The result is three lists: items, groups with their tracks, and a
 * flat list of featured tracks. Each list is replaced only after its new contents are fully built.
 * The filtered views drop disabled entries, move entries updated since the last view to the front
 * and mark them recent, then apply a remote-config pin order. Unlock marks live in in-memory id
 * sets and are saved as records. Server fetches are throttled to one every two hours, guarded by
 * an in-flight flag, and triggered from loadConfig and two event handlers.
 */
package app.ringtone.catalog;

import androidx.annotation.Nullable;

import app.ads.AdMediation;
import app.config.RemoteConfig;
import app.constants.AnalyticsConstants;
import app.constants.AssetNames;
import app.constants.JsonKeys;
import app.constants.PrefKeys;
import app.constants.RemoteConfigKeys;
import app.data.entity.UnlockRing;
import app.data.entity.UnlockVideo;
import app.data.query.UnlockVideoIdQuery;
import app.data.query.UnlockRingIdQuery;
import app.model.CatalogChangedEvent;
import app.model.FlagState;
import app.model.RefreshEvent;
import app.network.JsonCallback;
import app.network.ServerApi;
import app.player.PreferenceStore;
import app.referrer.InstallReferrerManager;
import app.ringtone.catalog.model.CatalogGroup;
import app.ringtone.catalog.model.Item;
import app.ringtone.catalog.model.Ring;
import app.task.TaskScheduler;
import app.util.AnalyticsLogger;
import app.util.AssetReader;
import app.util.CryptoUtils;
import app.util.DeepCopy;

import app.util.StringUtils;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the parsed catalog: all items, all groups, and the featured tracks gathered across groups.
 * Each list is guarded by its own monitor. unlockedItemIds and unlockedTrackIds hold ids already marked
 * unlocked, and they are persisted through the query classes.
 */
public class CatalogManager {
    /**
     * Set by getInstance on its first call; the constructor it runs also registers for events and
     * loads the config.
     */
    public static CatalogManager instance;

    /**
     * True while a server request is outstanding; fetchConfig returns at once while it is set, so
     * overlapping triggers don't send a second request.
     */
    public AtomicBoolean refreshing = new AtomicBoolean(false);

    public ArrayList<Item> items = new ArrayList<>();
    public ArrayList<CatalogGroup> groups = new ArrayList<>();
    /**
     * Holds only tracks flagged featured, gathered across all groups by parseCatalog; these are
     * the same Ring objects that sit inside their groups.
     */
    public ArrayList<Ring> tracks = new ArrayList<>();
    /**
     * Guarded by synchronizing on the set itself; a given id is added at most once because
     * markItemUnlocked checks contains under that lock.
     */
    public Set<Long> unlockedItemIds = new HashSet<>();
    public Set<Long> unlockedTrackIds = new HashSet<>();

    public static CatalogManager getInstance() {
        if (instance == null) {
            instance = new CatalogManager();
        }
        return instance;
    }

    /**
     * Registers for events, then seeds the unlocked-id sets from stored records before loading the
     * config, so that earlier unlock marks apply to the first lists built.
     */
    public CatalogManager() {
        // The guard keeps the same subscriber from being registered with EventBus a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        synchronized (unlockedItemIds) {
            unlockedItemIds.addAll(UnlockVideoIdQuery.listUnlockVideoIds());
        }

        synchronized (unlockedTrackIds) {
            unlockedTrackIds.addAll(UnlockRingIdQuery.listUnlockRingIds());
        }

        loadConfig();
    }

    /**
     * Unforced, so the two-hour throttle in fetchConfig still decides whether a request goes out.
     */
    private void refreshLater() {
        fetchConfig(false);
    }

    /**
     * Works in place on sourceList, and the caller's list is changed. The backwards scan keeps
     * indices valid while removing, so collected rings end up in reverse order. Example: with
     * [A,B,C] and only B and C newer, the collected list is [C,B] and the result is [C,B,A] before
     * pinning.
     */
    public ArrayList<Ring> filterTracks(long groupId, ArrayList<Ring> sourceList) {
        List<Ring> tracks = new ArrayList<>();

        // The key is per group and reads 0 the first time a group is shown, so nothing is marked
        // recent on that first view.
        long lastTime = PreferenceStore.getInstance().getLong(PrefKeys.KEY_GROUP_SHOWN_PREFIX + groupId, 0);
        for (int i = sourceList.size() - 1; i >= 0; i--) {
            Ring ring = sourceList.get(i);
            if (!ring.isEnabled()) {
                sourceList.remove(i);
            } else if (lastTime > 0 && ring.getUpdatedAt() > lastTime) {
                tracks.add(sourceList.remove(i));
                ring.setRecent(true);
            } else {
                ring.setRecent(false);
            }
        }

        if (tracks.size() > 0) {
            sourceList.addAll(0, tracks);
        }

        // Saved on every call, so the next call only flags rings updated after this moment.
        PreferenceStore.getInstance().putLong(PrefKeys.KEY_GROUP_SHOWN_PREFIX + groupId, System.currentTimeMillis());
        return movePinnedTracksToFront(sourceList);
    }

    /**
     * If reading or decrypting the asset fails, the text stays empty. applyConfig then fails to
     * parse it, that error is swallowed as well, and the lists keep their old contents.
     */
    public final void loadBundledConfig() {
        try {
            String decryptedText = "";
            try {
                String base64 = AssetReader.readAssetAsString(ApplicationBase.getInstance(), AssetNames.CATALOG_FILE);
                decryptedText = CryptoUtils.decryptAesNoPadding(base64);
            } catch (Exception ignore) {
            }
            applyConfig(decryptedText);
        } catch (Exception ignore) {
        }
    }

    /**
     * The clone is made under the lock so callers can iterate without holding it. It is a shallow
     * ArrayList clone, so the CatalogGroup objects themselves are shared.
     */
    public ArrayList<CatalogGroup> getGroups() {
        ArrayList<CatalogGroup> groups = new ArrayList<>();
        synchronized (this.groups) {
            groups.addAll((ArrayList<CatalogGroup>) this.groups.clone());
        }
        return groups;
    }

    /**
     * Only the first call for an id saves an unlock record and logs the analytics event; later
     * calls for the same track do nothing. Holding the set's lock throughout stops two callers
     * from both saving a record.
     */
    public void markTrackUnlocked(Ring track) {
        synchronized (unlockedTrackIds) {
            if (!unlockedTrackIds.contains(track.getId())) {
                unlockedTrackIds.add(track.getId());
                UnlockRing unlockRing = new UnlockRing();
                unlockRing.setRingId(track.getId());
                UnlockRingIdQuery.saveUnlockRing(unlockRing);
                AnalyticsLogger.logEventWithParam(AnalyticsConstants.EVENT_TRACK, AnalyticsConstants.PARAM_NAME, AnalyticsConstants.VALUE_PREFIX + "-" + track.getId());
            }
        }
    }

    public void markItemUnlocked(Item item) {
        synchronized (unlockedItemIds) {
            if (!unlockedItemIds.contains(item.getId())) {
                unlockedItemIds.add(item.getId());
                UnlockVideo unlockVideo = new UnlockVideo();
                unlockVideo.setVideoId(item.getId());
                UnlockVideoIdQuery.saveUnlockVideo(unlockVideo);
                AnalyticsLogger.logEventWithParam(AnalyticsConstants.EVENT_ITEM, AnalyticsConstants.PARAM_NAME, AnalyticsConstants.VALUE_PREFIX + "-" + item.getId());
            }
        }
    }

    /**
     * Draws from the filtered featured tracks with recordTime false, so picking does not reset the
     * recent marks; returns null when no track is enabled.
     */
    public Ring pickRandomTrack() {
        ArrayList<Ring> tracks = getFilteredTracks(false);
        if (tracks.size() > 0) {
            return tracks.get(AdMediation.randomBelow(tracks.size()));
        } else {
            return null;
        }
    }

    /**
     * Same as pickRandomTrack but over the filtered items; returns null when none is enabled.
     */
    public Item pickRandomItem() {
        ArrayList<Item> items = getFilteredItems(false);
        if (items.size() > 0) {
            return items.get(AdMediation.randomBelow(items.size()));
        } else {
            return null;
        }
    }

    // Moves the tracks whose ids are listed in remote config to the front, in the listed order.
    public final ArrayList<Ring> movePinnedTracksToFront(ArrayList<Ring> sourceList) {
        // Ids are walked from last to first and each one found is moved to index 0, so the ids end
        // up first in their listed order. Example: with ids [7,3] on [3,5,7], moving 3 gives
        // [3,5,7] and then moving 7 gives [7,3,5]. A value that is not a JSON array leaves the
        // list as it was; ids that are unreadable or absent from the list are skipped.
        String idsJson = RemoteConfig.getString(RemoteConfigKeys.PINNED_TRACK_IDS);
        try {
            JSONArray idsArray = new JSONArray(idsJson);
            for (int i = idsArray.length() - 1; i >= 0; i--) {
                try {
                    int index = indexOfTrack(idsArray.getLong(i), sourceList);
                    if (index != -1) {
                        Ring ring = sourceList.remove(index);
                        sourceList.add(0, ring);
                    }
                } catch (Exception ignore) {
                }
            }
        } catch (Exception ignore) {
        }
        return sourceList;
    }

    /**
     * Applies the same disabled, recent and pin ordering as filterTracks, but to a copy of the
     * featured list and against one global last-shown time. That time moves only when recordTime
     * is true. setRecent acts on the shared Ring objects, so the flag also shows through the
     * stored list and the groups.
     */
    public ArrayList<Ring> getFilteredTracks(boolean recordTime) {
        long lastTime = PreferenceStore.getInstance().getLong(PrefKeys.KEY_TRACK_LAST_SHOWN, 0);
        ArrayList<Ring> sourceList = new ArrayList<>();
        List<Ring> tracks = new ArrayList<>();
        synchronized (this.tracks) {
            sourceList.addAll((ArrayList<Ring>) this.tracks.clone());
        }

        for (int i = sourceList.size() - 1; i >= 0; i--) {
            Ring ring = sourceList.get(i);
            if (!ring.isEnabled()) {
                sourceList.remove(i);
            } else if (lastTime > 0 && ring.getUpdatedAt() > lastTime) {
                tracks.add(sourceList.remove(i));
                ring.setRecent(true);
            } else {
                ring.setRecent(false);
            }
        }

        if (tracks.size() > 0) {
            sourceList.addAll(0, tracks);
        }

        if (recordTime) {
            PreferenceStore.getInstance().putLong(PrefKeys.KEY_TRACK_LAST_SHOWN, System.currentTimeMillis());
        }
        return movePinnedTracksToFront(sourceList);
    }

    /**
     * Item counterpart of getFilteredTracks, with its own last-shown key; the pinning step is
     * written inline here rather than sharing movePinnedTracksToFront.
     */
    public ArrayList<Item> getFilteredItems(boolean recordTime) {
        ArrayList<Item> sourceList = new ArrayList<>();
        long lastTime = PreferenceStore.getInstance().getLong(PrefKeys.KEY_ITEM_LAST_SHOWN, 0);
        List<Item> items = new ArrayList<>();
        synchronized (this.items) {
            sourceList.addAll((ArrayList<Item>) this.items.clone());
        }

        for (int i = sourceList.size() - 1; i >= 0; i--) {
            Item item = sourceList.get(i);
            if (!item.isEnabled()) {
                sourceList.remove(i);
            } else if (lastTime > 0 && item.getUpdatedAt() > lastTime) {
                items.add(sourceList.remove(i));
                item.setRecent(true);
            } else {
                item.setRecent(false);
            }
        }

        if (items.size() > 0) {
            sourceList.addAll(0, items);
        }

        if (recordTime) {
            PreferenceStore.getInstance().putLong(PrefKeys.KEY_ITEM_LAST_SHOWN, System.currentTimeMillis());
        }

        // Pin order uses the same last-to-first walk as movePinnedTracksToFront, so the listed
        // order ends up first; a value that is not a JSON array leaves the order unchanged.
        String idsJson = RemoteConfig.getString(RemoteConfigKeys.PINNED_ITEM_IDS);
        try {
            JSONArray idsArray = new JSONArray(idsJson);
            for (int i = idsArray.length() - 1; i >= 0; i--) {
                try {
                    int index = indexOfItem(idsArray.getLong(i), sourceList);
                    if (index != -1) {
                        Item item = sourceList.remove(index);
                        sourceList.add(0, item);
                    }
                } catch (Exception ignore) {
                }
            }
        } catch (Exception ignore) {
        }

        return sourceList;
    }

    /**
     * Linear scan under the items lock; the first entry with a matching id is passed through
     * DeepCopy.deepCopy and returned, and null is returned when no id matches.
     */
    public Item findItemById(long id) {
        synchronized (items) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == id) {
                    return DeepCopy.deepCopy(items.get(i));
                }
            }
        }
        return null;
    }

    /**
     * Searches every group rather than the featured list, so non-featured tracks are found too;
     * the first match in group order wins, and null means no track has the id.
     */
    public Ring findTrackById(long id) {
        synchronized (groups) {
            for (int i = 0; i < groups.size(); i++) {
                ArrayList<Ring> tracks = groups.get(i).getRings();
                for (int j = 0; j < tracks.size(); j++) {
                    if (tracks.get(j).getId() == id) {
                        return DeepCopy.deepCopy(tracks.get(j));
                    }
                }
            }
        }
        return null;
    }

    /**
     * An item counts as locked only while it is available and not yet marked unlocked.
     */
    public boolean isItemLocked(Item item) {
        synchronized (unlockedItemIds) {
            return item.isAvailable() && !unlockedItemIds.contains(item.getId());
        }
    }

    /**
     * Same rule as isItemLocked, checked against the track id set, so a track that is not
     * available never counts as locked.
     */
    public boolean isTrackLocked(Ring track) {
        synchronized (unlockedTrackIds) {
            return track.isAvailable() && !unlockedTrackIds.contains(track.getId());
        }
    }

    /**
     * A missing sections, groups or entries array makes getJSONArray throw. Items are swapped in
     * before groups are parsed, so a failure in the groups part leaves new items alongside the old
     * groups and tracks. Per-entry fields use opt getters, so absent keys become 0, an empty
     * string or false.
     */
    public final void parseCatalog(JSONObject root) throws Exception {
        ArrayList<Item> newAllItems = new ArrayList<>();

        JSONArray sectionArray = root.getJSONArray(JsonKeys.KEY_SECTIONS);
        for (int i = 0; i < sectionArray.length(); i++) {
            JSONArray entryArray = sectionArray.getJSONObject(i).getJSONArray(JsonKeys.KEY_ENTRIES);
            for (int j = 0; j < entryArray.length(); j++) {
                Item item = new Item();
                JSONObject entryObj = entryArray.getJSONObject(j);
                item.setId(entryObj.optLong(JsonKeys.KEY_ID));
                item.setName(entryObj.optString(JsonKeys.KEY_NAME));
                item.setCover(entryObj.optString(JsonKeys.KEY_COVER));
                item.setUrl(entryObj.optString(JsonKeys.KEY_URL));
                item.setLink(entryObj.optString(JsonKeys.KEY_LINK));
                item.setArtist(entryObj.optString(JsonKeys.KEY_ARTIST));
                item.setRank(entryObj.optInt(JsonKeys.KEY_RANK));
                // optBoolean yields false when the key is absent, so such an entry is disabled and
                // the filtered views drop it.
                item.setEnabled(entryObj.optBoolean(JsonKeys.KEY_ENABLED));
                item.setUpdatedAt(entryObj.optLong(JsonKeys.KEY_UPDATED_AT));
                item.setAvailable(entryObj.optBoolean(JsonKeys.KEY_AVAILABLE));
                newAllItems.add(item);
            }
        }

        synchronized (items) {
            items.clear();
            items.addAll(newAllItems);
        }

        ArrayList<Ring> newAllTracks = new ArrayList<>();
        ArrayList<CatalogGroup> newAllGroups = new ArrayList<>();

        JSONArray groupArray = root.getJSONArray(JsonKeys.KEY_GROUPS);
        for (int i = 0; i < groupArray.length(); i++) {
            CatalogGroup group = new CatalogGroup();
            ArrayList<Ring> groupTracks = new ArrayList<>();
            JSONObject groupObj = groupArray.getJSONObject(i);
            group.setId(groupObj.optLong(JsonKeys.KEY_GROUP_ID));
            group.setName(groupObj.optString(JsonKeys.KEY_GROUP_NAME));
            group.setCover(groupObj.optString(JsonKeys.KEY_GROUP_COVER));

            JSONArray trackArray = groupObj.getJSONArray(JsonKeys.KEY_ENTRIES);
            for (int j = 0; j < trackArray.length(); j++) {
                Ring track = new Ring();
                JSONObject trackObj = trackArray.getJSONObject(j);
                track.setId(trackObj.optLong(JsonKeys.KEY_ID));
                track.setName(trackObj.optString(JsonKeys.KEY_NAME));
                track.setUrl(trackObj.optString(JsonKeys.KEY_URL));
                track.setFeatured(trackObj.optBoolean(JsonKeys.KEY_FEATURED));
                track.setRank(trackObj.optInt(JsonKeys.KEY_RANK));
                track.setEnabled(trackObj.optBoolean(JsonKeys.KEY_ENABLED));
                track.setDescription(trackObj.optString(JsonKeys.KEY_ARTIST));
                track.setUpdatedAt(trackObj.optLong(JsonKeys.KEY_UPDATED_AT));
                track.setAvailable(trackObj.optBoolean(JsonKeys.KEY_AVAILABLE));
                groupTracks.add(track);
                // A featured track is stored both in its group and in the flat list as one shared
                // object, so changes to it show in both.
                if (track.isFeatured()) {
                    newAllTracks.add(track);
                }
            }

            group.setRings(groupTracks);
            newAllGroups.add(group);
        }

        synchronized (groups) {
            groups.clear();
            groups.addAll(newAllGroups);
        }

        synchronized (tracks) {
            tracks.clear();
            tracks.addAll(newAllTracks);
        }
    }

    /**
     * Returns -1 when no track has the id; callers test for -1 before removing.
     */
    public final int indexOfTrack(long id, List<Ring> tracks) {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public final int indexOfItem(long id, List<Item> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Parsing happens before the comparison, so text that is not valid JSON throws and posts
     * nothing. fetchConfig saves the new text only after this call, so the comparison is against
     * the previously stored config and a change posts CatalogChangedEvent.
     */
    public final void applyConfig(String text) throws Exception {
        JSONObject root = new JSONObject(text);
        parseCatalog(root);
        if (!text.equals(PreferenceStore.getInstance().getStringOrEmpty(PrefKeys.KEY_CATALOG_CONFIG))) {
            EventBus.getDefault().post(new CatalogChangedEvent());
        }
    }

    /**
     * With no stored config, it loads the bundled asset and then calls fetchConfig unforced. The
     * saved fetch time is then 0, so now minus 0 exceeds 7200000 and the request goes out. With a
     * stored config, it only parses that text and sends no request.
     */
    public final void loadConfig() {
        try {
            String config = PreferenceStore.getInstance().getStringOrEmpty(PrefKeys.KEY_CATALOG_CONFIG);
            if (StringUtils.isEmpty(config)) {
                loadBundledConfig();
                fetchConfig(false);
            } else {
                applyConfig(config);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The flag is set before the throttle check and cleared again on the early return. Example: a
     * fetch time saved one hour ago gives a 3600000 ms gap, which is at most 7200000, so an
     * unforced call returns without a request.
     */
    public final void fetchConfig(boolean force) {
        if (refreshing.get()) {
            return;
        }
        refreshing.set(true);
        // Unless forced, fetch at most once every two hours.
        if (!force && System.currentTimeMillis() - PreferenceStore.getInstance().getLong(PrefKeys.KEY_CATALOG_FETCH_TIME, 0) <= 7200000L) {
            refreshing.set(false);
            return;
        }
        // The callback clears the flag first, so a failed response still allows later fetches. A
        // null json or a missing data key throws into the catch. The fetch time and config text
        // are saved only after applyConfigOn succeeds, so after a failure the next unforced call
        // tries again.
        ServerApi.fetchConfig(new JsonCallback<JSONObject>() {
            @Override
            public void onComplete(boolean success, int status, @Nullable JSONObject json) {
                refreshing.set(false);
                try {
                    String data = json.getString(JsonKeys.KEY_DATA);
                    applyConfigOn(CatalogManager.getInstance(), data);
                    PreferenceStore.getInstance().putLong(PrefKeys.KEY_CATALOG_FETCH_TIME, System.currentTimeMillis());
                    PreferenceStore.getInstance().putString(PrefKeys.KEY_CATALOG_CONFIG, data);
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Applies the text to the given manager, which fetchConfig's callback passes as getInstance().
     */
    public static void applyConfigOn(CatalogManager catalogManager, String text) throws Exception {
        catalogManager.applyConfig(text);
    }

    public static AtomicBoolean getRefreshing(CatalogManager catalogManager) {
        return catalogManager.refreshing;
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(RefreshEvent event) {
        // Only when an install referrer is present does this schedule an unforced fetch two
        // seconds later; the two-hour throttle still applies.
        if (InstallReferrerManager.getInstance().hasReferrer()) {
            TaskScheduler.postDelayed(2000L, () -> refreshLater());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(FlagState event) {
        // An enabled flag forces a fetch past the two-hour throttle, though it still returns early
        // if a request is already in flight.
        if (event.enabled) {
            fetchConfig(true);
        }
    }
}

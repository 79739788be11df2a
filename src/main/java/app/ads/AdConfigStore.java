/*
 * Loads ad mediation settings from remote config and answers lookups by placement and mediation
 * network. A lazily created singleton fills four caches in onFetch, once at construction and again
 * on each ConfigUpdatedEvent from EventBus: per-placement PlacementConfig objects, a default
 * PlacementConfig, and two raw JSON objects. getSettings, getPlacementSettings and getDimensions
 * read those caches. The other getters parse their remote config string on every call and fall
 * back to a fixed default (0, false, 8, null or an empty list) when the string is empty or
 * malformed or lacks the entry. MediationGroup and NetworkEntry turn group arrays into AdPlacement
 * entries, choosing one network per group by a random roll.
 */
package app.ads;

import androidx.annotation.NonNull;

import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.FrequencyCap;
import ads.mediation.bridge.MediationType;
import app.config.RemoteConfig;
import app.constants.StringTable;
import app.model.ConfigUpdatedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Ad settings read from remote config. The cached parts are reloaded
 * whenever a ConfigUpdatedEvent is posted.
 */
public class AdConfigStore {

    /**
     * Declared volatile so that a thread reading it as non-null outside the lock in getInstance
     * also sees every write the constructor made.
     */
    public static volatile AdConfigStore instance;

    public AdConfigStore() {
        // onFetch runs before register, so every cache is filled before any ConfigUpdatedEvent can
        // reach this instance.
        onFetch();
        EventBus.getDefault().register(this);
    }

    public static AdConfigStore getInstance() {
        // Double-checked locking: the outer check skips the lock once the store exists. The inner
        // check stops two threads that both saw null from each building a store, which would
        // register two subscribers.
        if (instance == null) {
            synchronized (AdConfigStore.class) {
                if (instance == null) {
                    instance = new AdConfigStore();
                }
            }
        }
        return instance;
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread and queues it even when it is posted from
     * the main thread, so onFetch never runs inside the poster's own call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvBus(ConfigUpdatedEvent event) {
        onFetch();
    }
    /**
     * Default per-network settings served by getPlacementSettings. onFetch replaces the object
     * rather than changing it.
     */
    public PlacementConfig placementConfig = new PlacementConfig();

    /**
     * Holds an entry only for remote keys with the placement prefix whose JSON parses into a
     * PlacementConfig.
     */
    public HashMap<String, PlacementConfig> networkCache = new HashMap<>();

    /**
     * Maps each placement to an object with width and height integers, read by getDimensions.
     */
    public JSONObject dimensionsJson = new JSONObject();

    /**
     * Replaced on each fetch by the same empty-string and parse-failure rules as dimensionsJson.
     */
    public JSONObject extraJson = new JSONObject();

    public final void onFetch() {
        synchronized (networkCache) {
            // Clearing first means a placement whose key has vanished from remote config loses its
            // entry instead of keeping stale settings. While the map refills, getSettings waits on
            // the same lock.
            networkCache.clear();
            for (String key : RemoteConfig.getInstance().getKeys()) {
                // The try sits inside the loop, so a malformed value, or a key with no separator
                // (index 1 of the split throws), skips only that key.
                try {
                    if (key.startsWith(StringTable.PLACEMENT_PREFIX)) {
                        String jsonStr = RemoteConfig.getString(key);
                        if (!jsonStr.isEmpty()) {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            PlacementConfig decoded = PlacementConfig.parse(jsonObject);
                            if (decoded != null) {
                                // the part after the separator is the cache key
                                String infoTag = key.split(StringTable.SEPARATOR)[1];
                                networkCache.put(infoTag, decoded);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // An empty string resets the default config to an empty PlacementConfig. Unparsable JSON
        // or a null parse leaves the previous one in place.
        synchronized (placementConfig) {
            String jsonStr = RemoteConfig.getString(StringTable.DEFAULT_PLACEMENT_CONFIG);
            if (!jsonStr.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    PlacementConfig decoded = PlacementConfig.parse(jsonObject);
                    if (decoded != null) {
                        this.placementConfig = decoded;
                    }
                } catch (Exception e) {
                }
            } else {
                this.placementConfig = new PlacementConfig();
            }
        }

        // As above: an empty string resets dimensionsJson, and unparsable JSON keeps the old object.
        synchronized (dimensionsJson) {
            String jsonStr = RemoteConfig.getString(StringTable.DIMENSIONS_CONFIG);
            if (!jsonStr.isEmpty()) {
                try {
                    dimensionsJson = new JSONObject(jsonStr);
                } catch (Exception e) {
                }
            } else {
                dimensionsJson = new JSONObject();
            }
        }

        synchronized (extraJson) {
            String jsonStr = RemoteConfig.getString(StringTable.EXTRA_CONFIG);
            if (!jsonStr.isEmpty()) {
                try {
                    extraJson = new JSONObject(jsonStr);
                } catch (Exception e) {
                }
            } else {
                extraJson = new JSONObject();
            }
        }

    }

    /*
     * Per-mediation-network settings, filled one property at a time by setProperty().
     */
    public static class AdSettings {

        /**
         * maxClicks and maxShows stay at Integer.MAX_VALUE unless the config sets them.
         */
        public int maxClicks = Integer.MAX_VALUE;
        public int maxShows = Integer.MAX_VALUE;

        public boolean hideOnClick = false;

        public int clickBlockMillis = 0;

        public int overlayMillis = 0;

        public int retries = 0;

        /**
         * Keys match case-insensitively and unknown keys are ignored. Integer.valueOf throws
         * NumberFormatException on non-numeric text, and that exception reaches the caller.
         * Boolean.valueOf never throws and gives false for anything except "true" in any letter
         * case.
         */
        public void setProperty(String key, String value) {
            if (StringTable.CEILING.equalsIgnoreCase(key)) {
                this.maxShows = Integer.valueOf(value);
            } else if (StringTable.FLOOR.equalsIgnoreCase(key)) {
                this.maxClicks = Integer.valueOf(value);
            } else if (StringTable.ENABLED.equalsIgnoreCase(key)) {
                this.hideOnClick = Boolean.valueOf(value);
            } else if (StringTable.PRIORITY.equalsIgnoreCase(key)) {
                this.clickBlockMillis = Integer.valueOf(value);
            } else if (StringTable.RETRIES.equalsIgnoreCase(key)) {
                this.retries = Integer.valueOf(value);
            } else if (StringTable.WEIGHT.equalsIgnoreCase(key)) {
                this.overlayMillis = Integer.valueOf(value);
            }
        }
    }

    /*
     * AdSettings per mediation network, parsed from a JSON object whose top-level keys
     * are property names and whose inner keys are mediation networks.
     */
    public static class PlacementConfig {

        /**
         * A network named under several properties collects all of them in one AdSettings object.
         */
        public HashMap<MediationType, AdSettings> networks = new HashMap<>();

        @Override
        @NonNull
        public String toString() {
            return "";
        }

        public static HashMap getMap(PlacementConfig placementConfig) {
            return placementConfig.networks;
        }

        /**
         * Outer keys name properties and inner keys name networks. For example, an object mapping
         * the RETRIES key to an object that maps one network key to "3" gives that network an
         * AdSettings with retries 3 and every other field at its default. Any exception, such as
         * from a non-object value or a non-numeric number, discards the whole result and returns
         * null.
         */
        public static PlacementConfig parse(JSONObject jsonObject) {
            try {
                PlacementConfig result = new PlacementConfig();
                String property;
                Iterator<String> outerKeys = jsonObject.keys();
                while (outerKeys.hasNext()) {
                    property = outerKeys.next();
                    JSONObject networkValues = jsonObject.getJSONObject(property);
                    Iterator<String> innerKeys = networkValues.keys();
                    while (innerKeys.hasNext()) {
                        MediationType mediationType = AdMediation.mediationFromKey(innerKeys.next());
                        AdSettings settings = result.networks.get(mediationType);
                        if (settings == null) {
                            settings = new AdSettings();
                            result.networks.put(mediationType, settings);
                        }
                        // The value is looked up with the key mapped back from the mediation type,
                        // not with the inner key just read. If that lookup finds nothing,
                        // getString throws and parse returns null.
                        String jsonStr = networkValues.getString(AdMediation.getMediationKey(mediationType));
                        settings.setProperty(property, jsonStr);
                    }
                }
                return result;
            } catch (Exception e) {
            }
            return null;
        }
    }

    /*
     * Two integer values read from the per-placement entry of dimensionsJson.
     */
    public static class Dimensions {

        public int width = 0;
        public int height = 0;
    }

    /*
     * Mediation group parsed from remote config: a mediation type and its entries.
     * pickNetwork() rolls a random number below 100 and returns the first matching entry.
     */
    public static class MediationGroup {

        public MediationType type;
        public List<NetworkEntry> entries = new ArrayList<>();

        /**
         * Returns null when the type is unknown, when the entries array is missing, or when no
         * entry splits into exactly two fields. Entries with any other field count, or whose range
         * does not split into two, are skipped.
         */
        public static MediationGroup parse(JSONObject jsonObject) {
            try {
                MediationGroup result = new MediationGroup();
                result.type = AdMediation.mediationFromKey(jsonObject.getString(StringTable.GROUP_TYPE));

                if (MediationType.MEDIATION_UNKNOWN == result.type) {
                    return null;
                }
                JSONArray subArray = jsonObject.getJSONArray(StringTable.GROUP_ENTRIES);
                for (int i = 0; i < subArray.length(); i++) {
                    String compoundValue = subArray.getString(i);
                    // String.split takes a regular expression and drops trailing empty fields. An
                    // entry ending in the separator therefore yields one field and is skipped.
                    String[] fields = compoundValue.split(StringTable.SEPARATOR);
                    if (fields != null && fields.length == 2 && NetworkEntry.of(fields[0], fields[1]) != null) {
                        result.entries.add(NetworkEntry.of(fields[0], fields[1]));
                    }
                }
                if (result.entries.size() > 0) {
                    return result;
                }
            } catch (Exception e) {
            }
            return null;
        }

        public MediationType getType() {
            return type;
        }

        /**
         * Entries are tested in list order, so where ranges overlap the earlier entry wins. When
         * no range holds the roll, the empty string comes back, and loadGroups still wraps it in
         * an AdPlacement.
         */
        public String pickNetwork() {
            int randomVal = AdMediation.randomBelow(100);
            for (NetworkEntry entry : entries) {
                if (AdMediation.isValueInRange(entry.value, randomVal)) {
                    return entry.name;
                }
            }
            return "";
        }
    }

    /*
     * A name paired with a range value within a mediation group.
     */
    public static class NetworkEntry {

        public String name;
        public String value;

        public NetworkEntry(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public static NetworkEntry of(String name, String value) {
            // Only checks that the value splits into exactly two parts; a value with two
            // separators is rejected. The stored value is the whole unsplit string, which
            // pickNetwork later passes to AdMediation.isValueInRange.
            String[] fields = value.split(StringTable.RANGE_SEPARATOR);
            if (fields != null && fields.length == 2) {
                return new NetworkEntry(name, value);
            }
            return null;
        }
    }

    /**
     * Returns 0 when the config string is empty or not JSON, or has no entry for key that converts
     * to a long.
     */
    public long getShowInterval(String key) {
        String jsonStr = RemoteConfig.getString(StringTable.VALUE_CONFIG);
        if (!jsonStr.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return jsonObject.getLong(key);
            } catch (Exception e) {
            }
        }
        return 0L;
    }

    /**
     * A placement absent from the flag config, or any parse error, counts as disabled.
     */
    public boolean isPlacementEnabled(String key) {
        String jsonStr = RemoteConfig.getString(StringTable.FLAG_CONFIG);
        if (!jsonStr.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return jsonObject.getBoolean(key);
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Returns null when the placement has no cached PlacementConfig or that config has no settings
     * for the network, so callers need a null check either way.
     */
    public AdSettings getSettings(String placement, MediationType type) {
        synchronized (networkCache) {
            if (networkCache.containsKey(placement)) {
                PlacementConfig params = networkCache.get(placement);
                HashMap map = PlacementConfig.getMap(params);
                return (AdSettings) map.get(type);
            }
        }
        return null;
    }

    /**
     * Uses the default config instead of a per-placement one, and can still return null when the
     * network is not named in it.
     */
    public AdSettings getPlacementSettings(MediationType type) {
        synchronized (placementConfig) {
            HashMap map = PlacementConfig.getMap(placementConfig);
            return (AdSettings) map.get(type);
        }
    }

    /**
     * Expects the placement's value as two integers joined by SEPARATOR, passed to FrequencyCap in
     * that order. An empty config string fails JSON parsing and yields null, as do a missing key,
     * a wrong field count or a non-integer field.
     */
    public FrequencyCap getFrequencyCap(String placement) {
        String jsonStr = RemoteConfig.getString(StringTable.SIZE_BOUNDS_CONFIG);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String value = jsonObject.getString(placement);
            String[] split = value.split(StringTable.SEPARATOR);
            if (split != null && split.length == 2) {
                return new FrequencyCap(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The fields are assigned one at a time. If width reads but height is missing, the result
     * keeps the real width and a height of 0; a missing placement gives 0 for both.
     */
    public Dimensions getDimensions(String placement) {
        Dimensions result = new Dimensions();
        try {
            synchronized (dimensionsJson) {
                JSONObject jsonObject = dimensionsJson.getJSONObject(placement);
                result.width = jsonObject.getInt(StringTable.WIDTH);
                result.height = jsonObject.getInt(StringTable.HEIGHT);
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns null when the config is empty or malformed, when the placement or network is
     * missing, or when the label matches no AdSizeType label.
     */
    public AdSizeType getSizeFor(String placement, MediationType type) {
        AdSizeType result = null;
        String jsonStr = RemoteConfig.getString(StringTable.AD_SIZE_CONFIG);
        if (!jsonStr.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                JSONObject placementJson = jsonObject.getJSONObject(placement);
                String label = placementJson.getString(AdMediation.getMediationKey(type));
                if (label != null) {
                    result = AdSizeType.fromLabel(label);
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Returns 8 whenever the config is empty or malformed or lacks this placement or network.
     */
    public int getClickFlags(String placement, MediationType type) {
        String jsonStr = RemoteConfig.getString(StringTable.PRIORITY_CONFIG);
        if (!jsonStr.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                JSONObject placementJson = jsonObject.getJSONObject(placement);
                return placementJson.getInt(AdMediation.getMediationKey(type));
            } catch (Exception e) {
            }
        }
        return 8;
    }

    /**
     * Parsed on each call instead of cached, and each MediationGroup rolls its own number, so two
     * calls with the same config can pick different networks. Only top-level keys accepted by
     * AdMediation.isInPercentRange are used. The inner try lets groups from the other keys survive
     * a bad array under one key.
     */
    public final ArrayList<AdPlacement> loadGroups(String placement) {
        ArrayList<AdPlacement> result = new ArrayList<>();
        String jsonStr = RemoteConfig.getString(StringTable.GROUPS_PREFIX + placement);
        if (!jsonStr.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                Iterator<String> keys = jsonObject.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    if (AdMediation.isInPercentRange(key)) {
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray(key);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MediationGroup group = MediationGroup.parse(jsonArray.getJSONObject(i));
                                if (group != null) {
                                    // A group that parses to null adds nothing, so the result can
                                    // hold fewer items than the arrays hold objects.
                                    result.add(new AdPlacement(group.getType(), group.pickNetwork()));
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Both getGroups and getGroupList delegate here, so each call re-reads config and re-rolls the
     * networks.
     */
    public ArrayList<AdPlacement> getGroups(String placement) {
        return loadGroups(placement);
    }

    public ArrayList<AdPlacement> getGroupList(String placement) {
        return loadGroups(placement);
    }

    /**
     * Returns 0 when the config, the placement or the network entry is missing or does not convert
     * to a long.
     */
    public long getNetworkShowInterval(String placement, MediationType mediationType) {
        String jsonStr = RemoteConfig.getString(StringTable.NETWORK_VALUE_CONFIG);
        if (!jsonStr.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                JSONObject placementJson = jsonObject.getJSONObject(placement);
                return placementJson.getLong(AdMediation.getMediationKey(mediationType));
            } catch (Exception e) {
            }
        }
        return 0;
    }
}

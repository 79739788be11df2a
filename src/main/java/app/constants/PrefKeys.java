/*
 * Preference key strings. A key must be read with the type it was written with, since Storage.get
 * returns the default on a type mismatch (numbers excepted).
 */
package app.constants;

public class PrefKeys {
    public static final String rawConfigKey = "raw_config";
    public static final String lastConfigFetchKey = "last_config_fetch";
    public static final String referrerValueKey = "referrer_value";
    public static final String savedReferrerKey = "saved_referrer";
    public static final String savedExtraKey = "saved_extra";
    public static final String lastFetchTimeKey = "last_fetch_time";
    public static final String defaultExtra = "";
    public static final String KEY_CATALOG_CONFIG = "catalog_config";
    public static final String KEY_CATALOG_FETCH_TIME = "catalog_fetch_time";
    /**
     * Ends in an underscore; as a prefix it needs text appended to form a whole key.
     */
    public static final String KEY_GROUP_SHOWN_PREFIX = "group_shown_";
    public static final String KEY_ITEM_LAST_SHOWN = "item_last_shown";
    public static final String KEY_TRACK_LAST_SHOWN = "track_last_shown";
    /**
     * Only the string value matters for stored data: changing a key's text leaves values saved
     * under the old text unread.
     */
    public static final String videoPathKey = "video_path";
    public static final String RINGTONE_TITLE = "ringtone_title";
    public static final String NOTIFICATION_TITLE = "notification_title";
    public static final String ALARM_TITLE = "alarm_title";
    public static final String NIGHT_MODE = "night_mode";
    public static final String LAST_SHOWN_TIME = "last_shown_time";
    public static final String GUIDE_SHOWN_PREFIX = "guide_shown_";
}

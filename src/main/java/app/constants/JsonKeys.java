/*
 * JSON field name strings. Each value must match the key in the JSON being parsed exactly,
 * including case and underscores.
 */
package app.constants;

public class JsonKeys {
    public static final String KEY_SECTIONS = "sections";
    public static final String KEY_ENTRIES = "entries";
    /**
     * KEY_ID and KEY_NAME share text with the analytics VALUE_PREFIX and PARAM_NAME but are
     * separate constants.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_COVER = "cover";
    public static final String KEY_URL = "url";
    public static final String KEY_LINK = "link";
    public static final String KEY_ARTIST = "artist";
    public static final String KEY_RANK = "rank";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_FEATURED = "featured";
    public static final String KEY_UPDATED_AT = "updated_at";
    public static final String KEY_AVAILABLE = "available";
    public static final String KEY_GROUPS = "groups";
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_GROUP_NAME = "group_name";
    public static final String KEY_GROUP_COVER = "group_cover";
    /**
     * Same text, "data", as ApiKeys.dataSection.
     */
    public static final String KEY_DATA = "data";
}

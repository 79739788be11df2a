/*
 * Shared string constants for analytics: two event names, one parameter name and two prefix
 * strings, none of them computed at runtime.
 */
package app.constants;

public class AnalyticsConstants {
    public static final String EVENT_TRACK = "track_shown";
    public static final String EVENT_ITEM = "item_shown";
    public static final String PARAM_NAME = "name";
    public static final String VALUE_PREFIX = "id";
    public static final String PAGE_STAY_PREFIX = "page_stay_";
}

/*
 * Mixed string constants: analytics event and parameter names, intent extra keys, a fallback
 * installer name and URL scheme text.
 */
package app.constants;

public class AppConstants {
    public static final String EVENT_REPORT = "report";
    public static final String PARAM_CONTENT = "content";
    public static final String EVENT_EXTRACT_FAILED = "extract_failed";
    public static final String PARAM_ERROR = "error";
    public static final String EVENT_PUSH_SHOWN = "push_shown";
    public static final String PARAM_PUSH_ID = "push_id";
    public static final String VALUE_SHOWN = "shown";
    public static final String EXTRA_REDIRECT_INTENT = "redirect_intent";
    public static final String EXTRA_PUSH_ITEM_ID = "push_item_id";
    public static final String EXTRA_PUSH_IS_CALL_TONE = "push_is_call_tone";
    public static final String DEFAULT_INSTALLER = "unknown";
    /**
     * Same text as PathConstants.PATH_PREFIX, but the two are separate constants, so changing one
     * leaves the other as it is.
     */
    public static final String FILE_URL_PREFIX = "file://";
    public static final String HTTP_SCHEME = "http";
}

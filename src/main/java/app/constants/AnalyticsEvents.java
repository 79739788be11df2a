/*
 * Compile-time string constants for analytics: five event names, two parameter names, two result
 * values and a two-character separator. The compiler inlines them, so changing one needs its users
 * recompiled.
 */
package app.constants;

public class AnalyticsEvents {
    public static final String SEPARATOR = "##";
    public static final String EVENT_ONLINE_SET_FAILED = "online_set_failed";
    public static final String EVENT_LOCAL_SET_FAILED = "local_set_failed";
    public static final String EVENT_CACHE_DOWNLOAD = "cache_download";
    public static final String EVENT_OPEN_WALLPAPER = "open_wallpaper";
    public static final String EVENT_SET_RINGTONE = "set_ringtone";
    public static final String PARAM_AUDIO_ID = "audio_id";
    public static final String PARAM_RESULT = "result";
    public static final String VALUE_SUCCESS = "success";
    public static final String VALUE_FAILED = "failed";
}

/*
 * Analytics event, parameter and value strings for the config and referrer requests, named in
 * camelCase unlike most constant classes. As compile-time constants they are inlined into callers.
 */
package app.constants;

public class AnalyticsKeys {
    public static final String requestResultEvent = "request_result";
    public static final String configRequestParam = "config_request";
    public static final String referrerRequestParam = "referrer_request";
    public static final String withDataPrefix = "with_data";
    public static final String noDataPrefix = "no_data";
    /**
     * An underscore, unlike the two hash marks in AnalyticsEvents.SEPARATOR.
     */
    public static final String separator = "_";
    public static final String offlineValue = "offline";
    public static final String successValue = "success";
    public static final String referrerEvent = "referrer";
    public static final String referrerUrlEvent = "referrer_url";
    public static final String installerEvent = "installer";
    public static final String referrerChangedEvent = "referrer_changed";
    public static final String referrerDelayEvent = "referrer_delay";
    public static final String emptyReferrerValue = "empty";
}

/*
 * JSON section and field names and request type strings. referrerRequestType and referrerField
 * hold the same text, "referrer".
 */
package app.constants;

public class ApiKeys {
    public static final String metaSection = "meta";
    public static final String ttlKey = "ttl";
    public static final String dataSection = "data";
    public static final String configRequestType = "config";
    public static final String referrerRequestType = "referrer";
    public static final String referrerField = "referrer";
    public static final String extraField = "extra";
}

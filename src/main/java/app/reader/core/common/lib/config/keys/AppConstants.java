/*
 * Reader strings: two keys, a separator matching AnalyticsEvents.SEPARATOR, and a suffix.
 */
package app.reader.core.common.lib.config.keys;

public class AppConstants {
    public static final String KEY_SHOW_BOOK = "show_book";
    public static final String KEY_READ_BOOK = "read_book";
    public static final String SEPARATOR = "##";
    public static final String SUFFIX = "reader";
}

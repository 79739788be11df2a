/*
 * isEmpty is true for null or ""; isBlank is also true for whitespace-only text such as "  ".
 */
package app.util;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }
}

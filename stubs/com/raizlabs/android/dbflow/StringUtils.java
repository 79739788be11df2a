// Stand-in for DBFlow's StringUtils (not served).
package com.raizlabs.android.dbflow;

public class StringUtils {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}

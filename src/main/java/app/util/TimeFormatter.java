/*
 * Formats durations and timestamps, and measures whole seconds elapsed since a start time.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    public static String formatDuration(long durationMs) {
        // Minutes are not wrapped into hours: 3,725,000 ms gives "62:05".
        return String.format(Locale.US, "%02d:%02d", durationMs / 60000, durationMs / 1000 % 60);
    }

    public static String formatTime(long timestamp, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(timestamp));
    }

    public static int secondsSince(long startTime) {
        long elapsed = System.currentTimeMillis() - startTime;
        // The result is clamped at zero, so a start time in the future gives 0 rather than a
        // negative count.
        return Math.max(0, (int) (elapsed / 1000));
    }
}

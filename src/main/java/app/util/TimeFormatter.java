package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

    public static String formatDuration(long durationMs) {
        return formatTime(durationMs, "mm:ss");
    }

    public static String formatTime(long timestamp, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(timestamp));
    }

    public static int secondsSince(long startTime) {
        long elapsed = System.currentTimeMillis() - startTime;
        return Math.max(0, (int) (elapsed / 1000));
    }
}

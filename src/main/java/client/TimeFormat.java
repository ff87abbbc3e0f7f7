/*
 * Formats a remaining span of time as short text.
 */
package client;

import java.util.concurrent.TimeUnit;

public class TimeFormat {

    /** The time left as days and hours, hours and minutes, or minutes alone. */
    public static String formatRemaining(long endMillis, long nowMillis) {
        // Minutes are truncated. Example: 1,500 minutes is 1 day and 25 % 24 = 1 hour, giving "1d
        // 1h"; 90 minutes gives "1h 30m"; 45 gives "45m".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(endMillis - nowMillis);
        long hours = minutes / 60 % 24;
        long days = minutes / (60 * 24);
        if (days > 0) {
            return days + "d " + hours + "h";
        }
        return hours > 0 ? hours + "h " + minutes % 60 + "m" : minutes + "m";
    }
}

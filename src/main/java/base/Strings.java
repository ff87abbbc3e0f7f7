/*
 * Small text helpers for placeholder templates and grouped numbers.
 */
package base;

import java.util.Locale;

public class Strings {

    /** Replaces each {i} placeholder of the template with the i-th argument. */
    public static String format(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            // Every occurrence is replaced. Example: format("{0} of {1}", 3, 5) gives "3 of 5".
            template = template.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return template;
    }

    public static String formatNumber(long n) {
        // Locale.ROOT keeps commas as grouping everywhere: 1234567 becomes "1,234,567".
        return String.format(Locale.ROOT, "%,d", n);
    }
}

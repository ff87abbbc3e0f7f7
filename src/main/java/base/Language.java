/*
 * The languages the client can show, each tied to the Locale its bundles load with.
 */
package base;

import java.util.Locale;

public enum Language {
    ENGLISH(Locale.ENGLISH);

    private final Locale locale;

    Language(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }
}

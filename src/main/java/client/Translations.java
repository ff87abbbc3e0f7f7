/*
 * Caches one loaded bundle per language; the first lookup in a language loads it, and later
 * lookups reuse it.
 */
package client;

import base.Language;
import base.LocalizedStrings;

import java.util.EnumMap;
import java.util.Map;

/** Names of the game's content, from the bundle i18n/Content. */
public class Translations {

    private static final Map<Language, LocalizedStrings> BUNDLES = new EnumMap<>(Language.class);

    public static String get(Language language, String key) {
        return BUNDLES.computeIfAbsent(language, l -> new LocalizedStrings(l, "Content")).get(key);
    }
}

/*
 * Loads the libGDX bundle i18n/<name> for a language's locale and looks up strings by key; the
 * UiContext constructor simply uses that context's language.
 */
package base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;

import ui.UiContext;

public class LocalizedStrings {

    private final I18NBundle bundle;

    public LocalizedStrings(UiContext context, String bundle) {
        this(context.getLanguage(), bundle);
    }

    public LocalizedStrings(Language language, String bundle) {
        this.bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/" + bundle), language.getLocale());
    }

    public String get(String key) {
        return bundle.get(key);
    }
}

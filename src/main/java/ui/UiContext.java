/*
 * Carries the skin and language that UI builders share, so a single object passes both.
 */
package ui;

import base.Language;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class UiContext {

    private final Skin skin;
    private final Language language;

    public UiContext(Skin skin, Language language) {
        this.skin = skin;
        this.language = language;
    }

    public Skin getSkin() {
        return skin;
    }

    public Language getLanguage() {
        return language;
    }
}

/*
 * Wraps content in a button in the skin's default button style. The text to copy is fixed when the
 * button is built and need not match what the content shows.
 */
package widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import ui.UiContext;

/** A button holding the content; a click copies the text to the clipboard. */
public class ClipboardButtonContainer extends Button {

    public ClipboardButtonContainer(Actor content, String text, UiContext context) {
        super(content, context.getSkin());
        addListener(
            new ClickAction() {
                @Override
                public void onClick() {
                    Gdx.app.getClipboard().setContents(text);
                }
            });
    }
}

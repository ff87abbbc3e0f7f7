/*
 * Creates a text button in the skin's default text button style.
 */
package widget;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class Buttons {

    public static TextButton create(String text, Skin skin) {
        return new TextButton(text, skin);
    }
}

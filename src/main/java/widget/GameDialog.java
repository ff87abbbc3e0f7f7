/*
 * Dialog that only hands its title and skin to the scene2d Dialog constructor.
 */
package widget;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameDialog extends Dialog {

    public GameDialog(String title, Skin skin) {
        super(title, skin);
    }
}

/*
 * Styles a label in place and returns the same label, so a style call can wrap the constructor:
 * green, red or centred text.
 */
package client;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class LabelStyles {

    public static Label positive(Label label) {
        label.setColor(Color.GREEN);
        return label;
    }

    public static Label negative(Label label) {
        label.setColor(Color.RED);
        return label;
    }

    public static Label centered(Label label) {
        label.setAlignment(Align.center);
        return label;
    }
}

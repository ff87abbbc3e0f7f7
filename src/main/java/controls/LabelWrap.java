/*
 * Turns on wrapping and returns the same label, for use inline.
 */
package controls;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelWrap {

    public static Label wrap(Label label) {
        label.setWrap(true);
        return label;
    }
}

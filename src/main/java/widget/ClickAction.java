/*
 * A click listener that drops the event and its coordinates and just calls onClick, for handlers
 * that need neither.
 */
package widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public abstract class ClickAction extends ClickListener {

    @Override
    public void clicked(InputEvent event, float x, float y) {
        onClick();
    }

    public abstract void onClick();
}

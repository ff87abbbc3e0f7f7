/*
 * Wraps any drawable in a scene2d image actor, sized by the drawable's minimum size.
 */
package client;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Images {

    public static Image fromDrawable(Drawable drawable) {
        return new Image(drawable);
    }
}

/*
 * A scroll pane over one actor, styled by the skin's default scroll pane style.
 */
package controls;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ListScroller extends ScrollPane {

    public ListScroller(Actor actor, Skin skin) {
        super(actor, skin);
    }
}

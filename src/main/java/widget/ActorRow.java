/*
 * A table that adds the given actors as cells of one row, in order, and returns itself for
 * chaining.
 */
package widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

public class ActorRow extends Table {

    public ActorRow withActors(Array<Actor> actors) {
        for (Actor actor : actors) {
            add(actor);
        }
        return this;
    }
}

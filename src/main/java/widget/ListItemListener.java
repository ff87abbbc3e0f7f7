/*
 * Turns a click on any actor nested inside an IconList row into selecting that row. It climbs from
 * the event target up to the list's direct child and passes that child's index to the list.
 */
package widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import controls.IconList;

/** Selects the row of the list that was clicked. */
public class ListItemListener<T> extends ClickListener {

    private final IconList<T> list;

    public ListItemListener(IconList<T> list) {
        this.list = list;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Actor row = event.getTarget();
        // If the climb reaches null, the target was never inside the list and the click is
        // ignored. indexOf with true compares by identity, not equals.
        while (row != null && row.getParent() != list) {
            row = row.getParent();
        }
        if (row != null) {
            list.setSelectedIndex(list.getChildren().indexOf(row, true));
        }
    }
}

/*
 * A table whose children are one row table per item, rebuilt from scratch whenever the items,
 * icons or row height change. Each row holds the icon, or an empty cell, at the row height, with
 * the item's toString text beside it. Selection is only visual: setSelectedIndex paints the list
 * style's selection drawable behind one row.
 */
package controls;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

/** Rows of an icon beside its item's text, in the skin's list style. Icon i belongs to item i. */
public class IconList<T> extends Table {

    private final List.ListStyle style;
    private Array<T> items = new Array<>();
    private Array<? extends Actor> icons = new Array<>();
    /**
     * Zero until set, so rows and icon cells have no height before setRowHeight is called.
     */
    private float rowHeight;

    public IconList(Skin skin) {
        style = skin.get(List.ListStyle.class);
    }

    public Array<T> getItems() {
        return items;
    }

    public void setItems(Array<T> items) {
        this.items = items;
        rebuild();
    }

    public void setIcons(Array<? extends Actor> icons) {
        this.icons = icons;
        rebuild();
    }

    public void setRowHeight(float rowHeight) {
        this.rowHeight = rowHeight;
        rebuild();
    }

    /** Highlights the row at the index, or none for -1. */
    public void setSelectedIndex(int index) {
        // Every child is a row table built by rebuild, which is what makes the cast hold; an index
        // outside the rows highlights nothing.
        for (int i = 0; i < getChildren().size; i++) {
            ((Table) getChildren().get(i)).setBackground(i == index ? style.selection : null);
        }
    }

    private void rebuild() {
        // New rows come without backgrounds, so a highlighted row is lost and must be selected
        // again.
        clearChildren();
        Label.LabelStyle labelStyle = new Label.LabelStyle(style.font, style.fontColorUnselected);
        for (int i = 0; i < items.size; i++) {
            Table row = new Table();
            row.setTouchable(Touchable.enabled);
            // A missing icon leaves an empty cell of the same size, so the labels stay lined up.
            row.add(i < icons.size ? icons.get(i) : null).size(rowHeight);
            row.add(new Label(String.valueOf(items.get(i)), labelStyle)).padLeft(4.0F).expandX().left();
            add(row).growX().height(rowHeight).row();
        }
    }
}

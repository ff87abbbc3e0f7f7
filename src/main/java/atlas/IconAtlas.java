/*
 * Cuts a texture into square cells once and hands them out by flat index, by row, or as drawables.
 */
package atlas;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

/** A grid of equal square cells over one texture, counted row by row. */
public class IconAtlas {

    private final TextureRegion[][] cells;

    public IconAtlas(Texture texture, int cellSize) {
        cells = TextureRegion.split(texture, cellSize, cellSize);
    }

    public TextureRegion getRegion(int index) {
        // cells[0].length is the column count. Example: with 8 columns, index 19 is row 19 / 8 =
        // 2, column 19 % 8 = 3. An index past the last cell throws.
        return cells[index / cells[0].length][index % cells[0].length];
    }

    public TextureRegionDrawable getDrawable(int index) {
        return new TextureRegionDrawable(getRegion(index));
    }

    /** The cells of one row: a monster's animation frames. */
    public Array<TextureRegion> getFrames(int row) {
        return new Array<>(cells[row]);
    }
}

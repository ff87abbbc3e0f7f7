/*
 * A path is itself a libGDX Array, so steps are added with add and counted with size. Step fields
 * are package-private so that Steps can read them.
 */
package motion;

import com.badlogic.gdx.utils.Array;

/** The steps a creature walks, tile by tile. */
public class Path extends Array<Path.Step> {

    public static class Step {
        final int fromX;
        final int fromY;
        final int toX;
        final int toY;

        public Step(int fromX, int fromY, int toX, int toY) {
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }
}

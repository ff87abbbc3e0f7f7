/*
 * Gives a step's signed tile change on each axis.
 */
package motion;

/** Tile y grows to the south, so a step west has a positive dx and a step north a positive dy. */
public class Steps {

    public static float deltaX(Path.Step step) {
        // Example: from (5, 5) to (4, 5) gives 5 - 4 = 1, a step west.
        return step.fromX - step.toX;
    }

    public static float deltaY(Path.Step step) {
        return step.fromY - step.toY;
    }
}

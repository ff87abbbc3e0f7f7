/*
 * Looks up the tiles-per-step limit; a movement type other than 0 or 1 throws.
 */
package motion;

public class Speeds {

    /** Tiles a step may cover, by movement type: walking, mounted. */
    private static final float[] MAX = {2.0F, 4.0F};

    public static float max(int movementType) {
        return MAX[movementType];
    }
}

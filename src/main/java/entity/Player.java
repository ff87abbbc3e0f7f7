/*
 * A player position that also keeps the path of steps taken.
 */
package entity;

import motion.Path;

import scene.PlayerState;

public class Player extends PlayerState {

    private final Path path = new Path();
    private int pathIndex;
    private int movementType;

    public Player(int mapId, int x, int y, int z) {
        super(mapId, x, y, z);
    }

    public Path getPath() {
        return path;
    }

    public int getPathIndex() {
        return pathIndex;
    }

    public int getMovementType() {
        return movementType;
    }

    /** Adds a step from the current tile to the given one and moves there. */
    public void walkTo(int x, int y) {
        // Each step starts at the tile before the move, so it must be added before moveTo changes
        // x and y; pathIndex then points at the newest step.
        path.add(new Path.Step(getX(), getY(), x, y));
        pathIndex = path.size - 1;
        moveTo(x, y);
    }
}

/*
 * Map and floor are fixed at construction; only the tile and the facing change, through moveTo and
 * setDirection, and direction is 0 until it is set.
 */
package scene;

/** Where a player stands: map, tile, floor and the number of the way it faces. */
public class PlayerState {

    private final int mapId;
    private final int z;
    private int x;
    private int y;
    private byte direction;

    public PlayerState(int mapId, int x, int y, int z) {
        this.mapId = mapId;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getMapId() {
        return mapId;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public byte getDirection() {
        return direction;
    }

    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }
}

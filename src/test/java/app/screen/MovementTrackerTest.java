/*
 * MovementTracker reads the player's last step to give a facing direction and a speed between 0
 * and 1. The horizontal part of a step decides the direction before the vertical part, and a zero
 * step gives UNKNOWN.
 */
package app.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import entity.Player;

import org.junit.jupiter.api.Test;

import world.WorldProto.Creature.Direction;

class MovementTrackerTest {

    private final Player player = new Player(1, 10, 10, 7);
    private final MovementTracker tracker = new MovementTracker(player);

    private void walkBy(int dx, int dy) {
        player.walkTo(player.getX() + dx, player.getY() + dy);
    }

    @Test
    void facesTheWayOfTheStepWithXBeforeY() {
        walkBy(-1, 0);
        assertEquals(Direction.WEST, tracker.facingDirection());
        walkBy(1, 0);
        assertEquals(Direction.EAST, tracker.facingDirection());
        walkBy(0, -1);
        assertEquals(Direction.NORTH, tracker.facingDirection());
        walkBy(0, 1);
        assertEquals(Direction.SOUTH, tracker.facingDirection());
        walkBy(1, -1);
        // The step (1, -1) moves on both axes, and x wins, giving EAST rather than NORTH.
        assertEquals(Direction.EAST, tracker.facingDirection());
    }

    @Test
    void speedIsTheStepOverTheMaximumClampedToOne() {
        walkBy(0, 0);
        assertEquals(Direction.UNKNOWN, tracker.facingDirection());
        assertEquals(0.0F, tracker.currentSpeed());
        walkBy(0, -1);
        // A one-tile step gives half speed. The step (3, 1) goes past the maximum and is clamped
        // to 1.0.
        assertEquals(0.5F, tracker.currentSpeed());
        walkBy(3, 1);
        assertEquals(1.0F, tracker.currentSpeed());
    }
}

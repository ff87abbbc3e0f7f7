/*
 * Derives the player's facing direction and a normalized speed from the path step at the current
 * path index. Both methods read the same step through Steps, and horizontal movement takes
 * priority over vertical. A step with no movement gives UNKNOWN or zero.
 */
package app.screen;

import entity.Player;

import motion.Path;
import motion.Speeds;
import motion.Steps;

import world.WorldProto;

public class MovementTracker {

  private final Player player;

  public MovementTracker(Player player) {
    this.player = player;
  }

  public WorldProto.Creature.Direction facingDirection() {
    Path.Step step = player.getPath().get(player.getPathIndex());
    float dx = Steps.deltaX(step);
    if (dx != 0.0F) {
      // A positive x delta maps to WEST and a negative one to EAST. y is checked only when x is
      // zero.
      return dx > 0.0F ? WorldProto.Creature.Direction.WEST : WorldProto.Creature.Direction.EAST;
    }
    float dy = Steps.deltaY(step);
    if (dy != 0.0F) {
      return dy > 0.0F ? WorldProto.Creature.Direction.NORTH : WorldProto.Creature.Direction.SOUTH;
    }
    return WorldProto.Creature.Direction.UNKNOWN;
  }

  public float currentSpeed() {
    Path.Step step = player.getPath().get(player.getPathIndex());
    float dx = Math.abs(Steps.deltaX(step));
    if (dx != 0.0F) {
      return normalizedSpeed(dx);
    }
    float dy = Math.abs(Steps.deltaY(step));
    if (dy != 0.0F) {
      return normalizedSpeed(dy);
    }
    return 0.0F;
  }

  /**
   * Scales a speed into the range 0 to 1 by the movement type's maximum, clamping above it; for
   * example, a maximum of 4 and a delta of 2 give 0.5, and a delta of 6 gives 1.
   */
  private float normalizedSpeed(float speed) {
    float maxSpeed = Speeds.max(player.getMovementType());
    return speed > maxSpeed ? 1.0F : speed / maxSpeed;
  }
}

// Stand-in for the agent framework: the basic moves.
package mellerex.component.actionfactories;

import mellerex.component.ControllerNumbers.STAMINA_LEVEL;
import mellerex.component.World;
import mellerex.component.actions.Action;
import mellerex.component.actions.DashAction;
import mellerex.component.actions.TurnAction;
import mellerex.component.geometry.Vektor;

public class BasicActionFactory {
  /** How far off the point the body may point and still dash. */
  private static final double MAX_OFF = 10;

  public static Action moveToPos(World world, Vektor position, STAMINA_LEVEL level) {
    double off = Vektor.normalize(position.sub(world.getMyNextPosition()).getAngle() - world.getBodyAngle());
    if (Math.abs(off) > MAX_OFF) return new TurnAction(world.getSelfRef().getAngleForTurn(off));
    return new DashAction(level.dashPower);
  }
}

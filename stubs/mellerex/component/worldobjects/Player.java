// Stand-in for the agent framework: a player as seen in this cycle.
package mellerex.component.worldobjects;

import mellerex.component.SConf;
import mellerex.component.geometry.Vektor;

public class Player extends MobileObject {
  private final int number;
  private final boolean ours;
  private final boolean me;
  private final double bodyDir;
  private final double neckDir;

  public Player(int number, boolean ours, boolean me, Vektor position, Vektor velocity, double bodyDir,
      double neckDir) {
    super(position, velocity);
    this.number = number;
    this.ours = ours;
    this.me = me;
    this.bodyDir = bodyDir;
    this.neckDir = neckDir;
  }

  public int getNumber() {
    return number;
  }

  public boolean isOurs() {
    return ours;
  }

  public boolean isMe() {
    return me;
  }

  public double getBodyDir() {
    return bodyDir;
  }

  public double getHeadDir() {
    return Vektor.normalize(bodyDir + neckDir);
  }

  public boolean canKick(Ball ball) {
    return getDistance(ball) <= SConf.getInstance().KICKABLE_AREA;
  }

  /** The turn moment that turns the body by angle at this speed. */
  public double getAngleForTurn(double angle) {
    double speed = velocity.getDistance(new Vektor(0, 0));
    double moment = angle * (1 + SConf.getInstance().INERTIA_MOMENT * speed);
    return Math.max(-180, Math.min(180, moment));
  }
}

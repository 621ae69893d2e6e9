// Stand-in for the agent framework: the ball as last seen.
package mellerex.component.worldobjects;

import mellerex.component.geometry.Vektor;

public class Ball extends MobileObject {
  private final boolean reliable;

  public Ball(Vektor position, Vektor velocity, boolean reliable) {
    super(position, velocity);
    this.reliable = reliable;
  }

  /** Seen in this cycle's message. */
  public boolean isReliable() {
    return reliable;
  }

  public Ball cloned() {
    return new Ball(new Vektor(position.getX(), position.getY()),
        new Vektor(velocity.getX(), velocity.getY()), reliable);
  }

  public Vektor getFuturePos(int cycles, double decay) {
    double way = (1 - Math.pow(decay, cycles)) / (1 - decay);
    return new Vektor(position.getX() + velocity.getX() * way, position.getY() + velocity.getY() * way);
  }

  /** The global direction from the ball to the point. */
  public double getAngleTo(Vektor point) {
    return point.sub(position).getAngle();
  }
}

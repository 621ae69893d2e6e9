// Stand-in for the agent framework: what the ball and the players share.
package mellerex.component.worldobjects;

import mellerex.component.geometry.Vektor;

public class MobileObject {
  protected final Vektor position;
  protected final Vektor velocity;

  public MobileObject(Vektor position, Vektor velocity) {
    this.position = position;
    this.velocity = velocity;
  }

  public Vektor getPosition() {
    return position;
  }

  public Vektor getVelocity() {
    return velocity;
  }

  public double getDistance(MobileObject other) {
    return position.getDistance(other.position);
  }
}

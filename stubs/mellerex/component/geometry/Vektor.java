// Stand-in for the agent framework: a point or vector on the pitch, x across it, y along it.
package mellerex.component.geometry;

public class Vektor {
  private double x;
  private double y;

  public Vektor(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public void setX(double x) {
    this.x = x;
  }

  public void setY(double y) {
    this.y = y;
  }

  public double getDistance(Vektor other) {
    return Math.hypot(x - other.x, y - other.y);
  }

  public Vektor sub(Vektor other) {
    return new Vektor(x - other.x, y - other.y);
  }

  /** Degrees, atan2(y, x). */
  public double getAngle() {
    return Math.toDegrees(Math.atan2(y, x));
  }

  /** Into (-180, 180]. */
  public static double normalize(double angle) {
    angle %= 360;
    if (angle > 180) return angle - 360;
    if (angle <= -180) return angle + 360;
    return angle;
  }
}

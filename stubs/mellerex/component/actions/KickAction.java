// Stand-in for the agent framework: a kick, the direction relative to the body.
package mellerex.component.actions;

public class KickAction extends Action {
  public KickAction(double power, double direction) {
    super("(kick %.0f %.1f)", power, direction);
  }
}

// Stand-in for the agent framework: a dash.
package mellerex.component.actions;

public class DashAction extends Action {
  public DashAction(double power) {
    super("(dash %.0f)", power);
  }
}

// Stand-in for the agent framework: a turn of the body.
package mellerex.component.actions;

public class TurnAction extends Action {
  public TurnAction(double moment) {
    super("(turn %.1f)", moment);
  }
}

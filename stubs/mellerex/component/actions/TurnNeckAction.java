// Stand-in for the agent framework: a turn of the neck.
package mellerex.component.actions;

public class TurnNeckAction extends Action {
  public TurnNeckAction(double angle) {
    super("(turn_neck %.1f)", angle);
  }
}

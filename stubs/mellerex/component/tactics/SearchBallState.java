// Stand-in for the agent framework: looking around for the ball.
package mellerex.component.tactics;

import mellerex.component.actions.TurnAction;

public abstract class SearchBallState extends AbstractState {
  /** Turn by a view's width each cycle. */
  private static final double VIEW_WIDTH = 90;

  public SearchBallState(StateEvaluation parent) {
    super(parent);
  }

  @Override
  public void calculateMainAction() {
    mainAction = new TurnAction(getPlayer().getAngleForTurn(VIEW_WIDTH));
  }
}

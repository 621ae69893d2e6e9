// Stand-in for the agent framework: a pass from a player with the ball.
package mellerex.component.tactics;

public abstract class PassState extends AbstractState {
  public PassState(StateEvaluation parent) {
    super(parent);
  }

  @Override
  public boolean preCondition() {
    return checkPlayMode() && getBall().isReliable() && getPlayer().canKick(getBall())
        && getProphet().getPassAction() != null;
  }

  @Override
  protected double successBenefit() {
    return 0.9;
  }
}

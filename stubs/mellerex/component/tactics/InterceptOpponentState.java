// Stand-in for the agent framework: going for the ball where it will be.
package mellerex.component.tactics;

import mellerex.component.ControllerNumbers.STAMINA_LEVEL;
import mellerex.component.SConf;
import mellerex.component.actionfactories.BasicActionFactory;

public abstract class InterceptOpponentState extends AbstractState {
  /** How many cycles ahead the ball is met. */
  private static final int AHEAD = 3;

  public InterceptOpponentState(StateEvaluation parent) {
    super(parent);
  }

  @Override
  public void calculateMainAction() {
    mainAction = BasicActionFactory.moveToPos(getWorld(),
        getBall().getFuturePos(AHEAD, SConf.getInstance().BALL_DECAY), STAMINA_LEVEL.MAX);
  }

  @Override
  protected double successBenefit() {
    return 0.5;
  }
}

// Stand-in for the agent framework: a dribble toward the other goal.
package mellerex.component.tactics;

import mellerex.component.SConf;
import mellerex.component.actions.KickAction;
import mellerex.component.geometry.Vektor;

public abstract class DribbleState extends AbstractState {
  private static final double DRIBBLE_POWER = 20;

  public DribbleState(StateEvaluation parent) {
    super(parent);
  }

  @Override
  public boolean preCondition() {
    return checkPlayMode() && getBall().isReliable() && getPlayer().canKick(getBall());
  }

  @Override
  public void calculateMainAction() {
    mainAction = new KickAction(DRIBBLE_POWER,
        Vektor.normalize(getBall().getAngleTo(SConf.getInstance().GOAL_POS_OTHER) - getPlayer().getBodyDir()));
  }

  @Override
  protected double successBenefit() {
    return 0.5;
  }
}

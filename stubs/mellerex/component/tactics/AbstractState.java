// Stand-in for the agent framework: a state that a player can play, and its actions.
package mellerex.component.tactics;

import mellerex.component.ControllerNumbers.PLAY_MODE;
import mellerex.component.Prophet;
import mellerex.component.World;
import mellerex.component.actions.Action;
import mellerex.component.actions.AttentionToAction;
import mellerex.component.actions.ChangeViewModeAction;
import mellerex.component.actions.TurnNeckAction;
import mellerex.component.geometry.Vektor;
import mellerex.component.worldobjects.Ball;
import mellerex.component.worldobjects.Player;

public abstract class AbstractState {
  public enum STATES {
    DRIBBLE, DUMMY_STATE, INTERCEPT_OPPONENT, PLAYER_KICK_IN, PASS, PLAYER_WAIT
  }

  private final StateEvaluation parent;
  protected STATES state;
  protected Action mainAction;
  protected Action sayAction;
  protected AttentionToAction attentionToAction;

  public AbstractState(StateEvaluation parent) {
    this.parent = parent;
  }

  public World getWorld() {
    return parent.getWorld();
  }

  public Prophet getProphet() {
    return parent.getProphet();
  }

  public Ball getBall() {
    return getWorld().getBallRef();
  }

  public Player getPlayer() {
    return getWorld().getSelfRef();
  }

  /** DUMMY_STATE plays in any mode, PLAYER_KICK_IN at our dead balls, the others in play on. */
  protected boolean checkPlayMode() {
    PLAY_MODE mode = getWorld().getPlayMode();
    if (state == STATES.DUMMY_STATE) return true;
    if (state == STATES.PLAYER_KICK_IN) return mode.name().endsWith("_OWN") && mode != PLAY_MODE.GOAL_OWN;
    return mode == PLAY_MODE.PLAY_ON;
  }

  /** I am our player nearest the ball. */
  protected boolean checkMyBall() {
    return getWorld().getClosestPlayerTo(getWorld().getTeammates(), getBall().getPosition(), true).isMe();
  }

  public abstract boolean preCondition();

  protected abstract double successBenefit();

  protected double successProbability() {
    return 1;
  }

  public abstract void calculateMainAction();

  public void calculateSayAction() {
    sayAction = null;
  }

  /** To the teammate nearest the ball. */
  public void calculateAttentionToAction() {
    Player mate = getWorld().getClosestPlayerTo(getWorld().getTeammates(), getBall().getPosition(), false);
    attentionToAction = mate == null ? null : new AttentionToAction(mate, getWorld().getTeamName());
  }

  /** The neck toward the ball, as far as it turns. */
  public TurnNeckAction getTurnNeckAction() {
    double neck = Vektor.normalize(getBall().getPosition().sub(getPlayer().getPosition()).getAngle()
        - getPlayer().getBodyDir());
    neck = Math.max(-90, Math.min(90, neck));
    return new TurnNeckAction(neck - Vektor.normalize(getPlayer().getHeadDir() - getPlayer().getBodyDir()));
  }

  public ChangeViewModeAction getViewModeAction() {
    return new ChangeViewModeAction("normal", "high");
  }
}

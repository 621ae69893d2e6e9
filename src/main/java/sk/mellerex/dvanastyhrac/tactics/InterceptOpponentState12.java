/*
 * Decides when this player should go after the opponent with the ball, and otherwise leaves the
 * intercept behaviour to the inherited state. It only claims the state when the ball is reliable,
 * the player cannot kick it and is not the fastest teammate to it.
 */
package sk.mellerex.dvanastyhrac.tactics;

import mellerex.component.tactics.AbstractState;
import mellerex.component.tactics.InterceptOpponentState;
import mellerex.component.tactics.StateEvaluation;

import sk.mellerex.dvanastyhrac.actionfactories.AttentionToActionFactory12;

public class InterceptOpponentState12 extends InterceptOpponentState {

  public InterceptOpponentState12(StateEvaluation parent) {
    super(parent);
    this.state = AbstractState.STATES.INTERCEPT_OPPONENT;
  }

  @Override
  public boolean preCondition() {

    // musi platit zakladna
    if (!checkPlayMode())
      return false;

    // lopta musi byt viditelna
    if (!(getBall().isReliable()))
      return false;

    // ja nemozem kopnut loptu a nie som najrychlejsi k lopte
    if (getPlayer().canKick(getWorld().getBallRef()) ||
        (getProphet().getFastestTeammateToBall() != null &&
        getProphet().getFastestTeammateToBall().isMe())) {
      return false;
    }

    // Once the player has been ruled out as kicker and fastest teammate, it still takes the state
    // if it is the teammate closest to the ball or the ball is under 5 m away.
    if (getWorld().getClosestPlayerTo(getWorld().getTeammates(), getWorld().getBallRef().getPosition(), true).isMe()
        || getWorld().getBallRef().getDistance(getWorld().getSelfRef()) < 5) {
      return true;
    }

    return false;
  }

  @Override
  public void calculateAttentionToAction() {
    this.attentionToAction = AttentionToActionFactory12.getAttentionToAction(this);
    if (this.attentionToAction == null) {
      super.calculateAttentionToAction();
    }
  }
}

/*
 * Handles our kick-in. The state applies in a valid play mode when the ball position is known and
 * checkMyBall holds. It then uses the prophet's pass, or a full-power kick toward the opponent
 * goal when no pass exists, and keeps the say behaviour of the pass state it extends.
 */
package sk.mellerex.dvanastyhrac.tactics;

import mellerex.component.SConf;
import mellerex.component.actions.Action;
import mellerex.component.actions.ChangeViewModeAction;
import mellerex.component.actions.KickAction;
import mellerex.component.actions.TurnNeckAction;
import mellerex.component.geometry.Vektor;
import mellerex.component.tactics.AbstractState;
import mellerex.component.tactics.StateEvaluation;

public class KickInStateWithSay12 extends PassStateWithSay12 {


	public KickInStateWithSay12(StateEvaluation parent) {
		super(parent);
		this.state = AbstractState.STATES.PLAYER_KICK_IN;

	}

	public boolean preCondition() {
		if (!checkPlayMode())
			return false;

		Vektor ballPos = getWorld().getBallRef().getPosition();
		if (ballPos == null)
			return false;

		return checkMyBall();
	}

	@Override
	protected double successBenefit() {
		return 0.7;
	}

	@Override
	protected double successProbability() {
		return 1;
	}

	@Override
	public void calculateMainAction() {
		// A null pass from the prophet means no pass was found, so the fallback kick below is
		// used.
		mainAction = getProphet().getPassAction();
		if (mainAction == null) {
		  mainAction = kickInFreeSpace();
		}
	}

	@Override
	public TurnNeckAction getTurnNeckAction() {
	  return super.getTurnNeckAction();
	}

	@Override
	public ChangeViewModeAction getViewModeAction() {
	  return super.getViewModeAction();
	}

	/**
	 * Both branches give angles relative to the body, normalized. On our half the goal angle is
	 * shifted by 5: for x below 0 the result is angleToField minus 5, for x above 0 it is plus 5,
	 * and at x exactly 0 there is no shift.
	 */
	private Action kickInFreeSpace() {
	  double angle = 0;
	  double posX = getWorld().getSelfRef().getPosition().getX();
	  double posY = getWorld().getSelfRef().getPosition().getY();

	  // na nasej polovici kopne smerom k superovej branke, mierne odklonene od kraja
	  if (posY < 0){
	    if (posX < 0)
	      angle = 5;
	    if (posX>0)
	      angle = -5;

	    double angleToField = Vektor.normalize(SConf.getInstance().GOAL_POS_OTHER.sub(getWorld().getMyNextPosition()).getAngle() -
	        getWorld().getBodyAngle());
	    angle = angleToField - angle;
	  }else
	    angle = Vektor.normalize(getWorld().getBallRef().getAngleTo(SConf.getInstance().GOAL_POS_OTHER) -
	        getWorld().getBodyAngle());

	  return new KickAction(100, angle);
	}
}

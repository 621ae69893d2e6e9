/*
 * Waits during a non-play-on mode that is the meta own standard, or when checkMyBall holds. It
 * first turns the body toward the opponent goal, then searches like the inherited ball search.
 * startedCycle and waitTime form a repeating window that preCondition and calculateMainAction
 * share.
 */
package sk.mellerex.dvanastyhrac.tactics;

import mellerex.component.ControllerNumbers.PLAY_MODE;
import mellerex.component.SConf;
import mellerex.component.actions.TurnAction;
import mellerex.component.geometry.Vektor;
import mellerex.component.tactics.AbstractState;
import mellerex.component.tactics.SearchBallState;
import mellerex.component.tactics.StateEvaluation;

public class WaitAndLookState12 extends SearchBallState {

  int waitTime = 10;
  /**
   * Read once from the world when the object is built; calculateMainAction moves it forward after
   * each window ends.
   */
  int startedCycle = getWorld().getCycle();

  public WaitAndLookState12(StateEvaluation parent) {
    super(parent);
    this.state = AbstractState.STATES.PLAYER_WAIT;
  }

  @Override
  public boolean preCondition() {

    PLAY_MODE playMode = getWorld().getPlayMode();
     if (playMode == PLAY_MODE.PLAY_ON )  {
       return false;
     }

     if ((playMode != PLAY_MODE.META_STANDARD_OWN) && !(checkMyBall())){
       return false;
     }

    // The state is refused only in the one cycle equal to startedCycle + waitTime. Example:
    // started at 100, it fails at 110, applies again at 111, and calculateMainAction then restarts
    // the window from 111.
    int now = getWorld().getCycle();

    // plati vo vsetkych cykloch okrem presne konca cakania
    if (now < startedCycle + waitTime || now > startedCycle + waitTime)
      return true;

    return false;

  }

  @Override
  public void calculateMainAction() {

    int now = getWorld().getCycle();
    // po uplynuti cakania sa zacina nove
    if (now > startedCycle + waitTime)
      startedCycle = now;

    // ak nie je otoceny smerom k ciela, nemoze nic robit okrem toho ze
    // sa otoci
    if (!turnedToField()) {
      // The opponent goal direction from the next position, taken relative to the current body
      // angle; getAngleForTurn converts it into the turn command to send.
      double angleToField = Vektor.normalize(SConf.getInstance().GOAL_POS_OTHER.sub(getWorld().getMyNextPosition()).getAngle()
          - getWorld().getBodyAngle());

      double turn = getWorld().getSelfRef().getAngleForTurn(angleToField);
      this.mainAction = new TurnAction(turn);
    } else
      super.calculateMainAction();

  }

  @Override
  protected double successProbability() {
    return 1;
  }

  @Override
  protected double successBenefit() {
    return 1;
  }

  /**
   * Either the body or the head direction beyond 135 degrees in magnitude is enough to count as
   * facing the field.
   */
  private boolean turnedToField() {
    boolean retVal = false;

    double playerBodyAngle = getWorld().getSelfRef().getBodyDir();
    double playerHeadAngle = getWorld().getSelfRef().getHeadDir();

    if (playerBodyAngle > 135 || playerBodyAngle < -135 )
      retVal = true;

    if (playerHeadAngle > 135 || playerHeadAngle < -135)
      retVal = true;

    return retVal;
  }

}

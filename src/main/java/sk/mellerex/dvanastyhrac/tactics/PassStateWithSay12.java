/*
 * Passes with the action the prophet chooses. Its say message is built from the ball state that
 * the prophet predicts the pass will produce.
 */
package sk.mellerex.dvanastyhrac.tactics;

import mellerex.component.tactics.AbstractState;
import mellerex.component.tactics.PassState;
import mellerex.component.tactics.StateEvaluation;

import sk.mellerex.dvanastyhrac.actionfactories.SayActionFactory12;

public class PassStateWithSay12 extends PassState {

  public PassStateWithSay12(StateEvaluation parent) {
    super(parent);
    this.state = AbstractState.STATES.PASS;

  }

  public void calculateMainAction() {
    this.mainAction = getProphet().getPassAction();

  }

  public void calculateSayAction() {
    sayAction = SayActionFactory12.getPassSayAction(getWorld(), getProphet().getResultingPassBall());
  }

}

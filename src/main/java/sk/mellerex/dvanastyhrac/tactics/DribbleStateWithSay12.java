/*
 * Dribble tactic state that changes only the say action, rebuilding it through the factory from
 * the world and the agent's own reference.
 */
package sk.mellerex.dvanastyhrac.tactics;

import mellerex.component.tactics.AbstractState;
import mellerex.component.tactics.DribbleState;
import mellerex.component.tactics.StateEvaluation;

import sk.mellerex.dvanastyhrac.actionfactories.SayActionFactory12;

public class DribbleStateWithSay12 extends DribbleState {

	public DribbleStateWithSay12(StateEvaluation parent) {
		super(parent);
		state = AbstractState.STATES.DRIBBLE;
	}

	@Override
	public void calculateSayAction()
	{
		// Self reference fills both agent arguments, with the fixed value 1.
		sayAction = SayActionFactory12.getDribbleSayAction(getWorld(), getWorld().getSelfRef(), getWorld().getSelfRef(), 1);
	}
}

// Stand-in for the agent framework: builds a player's states and picks one each cycle.
package mellerex.component.tactics;

import java.util.ArrayList;
import java.util.List;

import mellerex.component.Prophet;
import mellerex.component.World;
import mellerex.component.actions.Action;

public class StateEvaluation {
  private final World world;
  private final Prophet prophet;
  private final List<AbstractState> states = new ArrayList<AbstractState>();

  /** stateClasses: the state classes, comma-separated; each is built through its (StateEvaluation) constructor. */
  public StateEvaluation(World world, String stateClasses) throws ReflectiveOperationException {
    this.world = world;
    this.prophet = new Prophet(world);
    for (String name : stateClasses.split(","))
      states.add((AbstractState) Class.forName(name.trim()).getConstructor(StateEvaluation.class).newInstance(this));
  }

  public World getWorld() {
    return world;
  }

  public Prophet getProphet() {
    return prophet;
  }

  /** The actions of the state with the best benefit x probability among those whose precondition holds, main first. */
  public List<Action> decide() {
    List<Action> actions = new ArrayList<Action>();
    if (world.getSelfRef() == null) return actions;
    AbstractState best = null;
    for (AbstractState state : states)
      if (state.preCondition() && (best == null || state.successBenefit() * state.successProbability()
          > best.successBenefit() * best.successProbability()))
        best = state;
    if (best == null) return actions;
    best.calculateMainAction();
    best.calculateSayAction();
    best.calculateAttentionToAction();
    for (Action action : new Action[] {best.mainAction, best.sayAction, best.attentionToAction,
        best.getTurnNeckAction(), best.getViewModeAction()})
      if (action != null) actions.add(action);
    return actions;
  }
}

// Stand-in for the agent framework: a message to the players nearby.
package mellerex.component.actions;

public class SayAction extends Action {
  public SayAction(String message) {
    super("(say %s)", message);
  }
}

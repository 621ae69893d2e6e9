// Stand-in for the agent framework: whom the player listens to.
package mellerex.component.actions;

import mellerex.component.worldobjects.Player;

public class AttentionToAction extends Action {
  public AttentionToAction(Player player, String teamName) {
    super("(attentionto %s %d)", teamName, player.getNumber());
  }
}

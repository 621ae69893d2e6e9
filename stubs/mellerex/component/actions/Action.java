// Stand-in for the agent framework: a command for the soccer server.
package mellerex.component.actions;

import java.util.Locale;

public class Action {
  private final String command;

  protected Action(String format, Object... args) {
    command = String.format(Locale.US, format, args);
  }

  public String getCommand() {
    return command;
  }
}

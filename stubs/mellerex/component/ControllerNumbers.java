// Stand-in for the agent framework: play modes (relative to our side), stamina levels and teams.
package mellerex.component;

public class ControllerNumbers {
  public enum PLAY_MODE {
    BEFORE_KICK_OFF, PLAY_ON, META_STANDARD_OWN, META_STANDARD_OTHER, KICK_OFF_OWN, KICK_OFF_OTHER,
    KICK_IN_OWN, KICK_IN_OTHER, FREE_KICK_OWN, FREE_KICK_OTHER, INDIRECT_FREE_KICK_OWN,
    INDIRECT_FREE_KICK_OTHER, CORNER_KICK_OWN, CORNER_KICK_OTHER, GOAL_KICK_OWN, GOAL_KICK_OTHER,
    GOAL_OWN, GOAL_OTHER
  }

  public enum STAMINA_LEVEL {
    MAX(100), MEDIUM_LOW(40);

    public final double dashPower;

    STAMINA_LEVEL(double dashPower) {
      this.dashPower = dashPower;
    }
  }

  public enum TEAM {
    WE, OTHER
  }
}

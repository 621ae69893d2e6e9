// Stand-in for the agent framework: the soccer server's constants.
package mellerex.component;

import mellerex.component.geometry.Vektor;

public class SConf {
  private static final SConf INSTANCE = new SConf();

  public final double BALL_DECAY = 0.94;
  public final Vektor GOAL_POS_OTHER = new Vektor(0, 52.5);
  public final double KICKABLE_AREA = 0.7 + 0.3 + 0.085;
  public final double KICK_POWER_RATE = 0.027;
  public final double PLAYER_SPEED_MAX = 1.05;
  public final double INERTIA_MOMENT = 5;

  public static SConf getInstance() {
    return INSTANCE;
  }
}

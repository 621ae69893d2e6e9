// Stand-in for the soccerscope monitor, a renderer that is not rebuilt here: no window is shown.
package soccerscope;

public class SoccerScope {
  private static SoccerScope instance;

  private SoccerScope() {
    System.out.println("SoccerScope: no monitor window is shown here");
  }

  public static synchronized SoccerScope getInstance() {
    if (instance == null) instance = new SoccerScope();
    return instance;
  }
}

// Stand-in for the agent framework: the world model, filled from the server's fullstate messages.
package mellerex.component;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mellerex.component.ControllerNumbers.PLAY_MODE;
import mellerex.component.geometry.Vektor;
import mellerex.component.worldobjects.Ball;
import mellerex.component.worldobjects.Player;

public class World {
  private static final Pattern SIDED_MODE = Pattern.compile("(.+)_([lr])(_\\d+)?");

  private final String teamName;
  private final char side;
  private final int myNumber;
  private int cycle;
  private PLAY_MODE playMode = PLAY_MODE.BEFORE_KICK_OFF;
  private Ball ball = new Ball(new Vektor(0, 0), new Vektor(0, 0), false);
  private final List<Player> players = new ArrayList<Player>();
  private Player self;

  public World(String teamName, char side, int myNumber) {
    this.teamName = teamName;
    this.side = side;
    this.myNumber = myNumber;
  }

  /** (fullstate T (pmode MODE) ((b) X Y VX VY) ((p SIDE N) X Y VX VY BODY NECK) ...) */
  public void update(String message) {
    String[] t = message.replace('(', ' ').replace(')', ' ').trim().split("\\s+");
    cycle = Integer.parseInt(t[1]);
    playMode = parsePlayMode(t[3]);
    ball = new Ball(ball.getPosition(), ball.getVelocity(), false);
    players.clear();
    self = null;
    for (int i = 4; i < t.length;) {
      if (t[i].equals("b")) {
        ball = new Ball(vektor(t, i + 1), vektor(t, i + 3), true);
        i += 5;
      } else {
        boolean ours = t[i + 1].charAt(0) == side;
        int number = Integer.parseInt(t[i + 2]);
        Player player = new Player(number, ours, ours && number == myNumber, vektor(t, i + 3),
            vektor(t, i + 5), Double.parseDouble(t[i + 7]), Double.parseDouble(t[i + 8]));
        players.add(player);
        if (player.isMe()) self = player;
        i += 9;
      }
    }
  }

  private static Vektor vektor(String[] t, int i) {
    return new Vektor(Double.parseDouble(t[i]), Double.parseDouble(t[i + 1]));
  }

  /** kick_in_l is KICK_IN_OWN on side l; a fault of a side (offside_r, foul_charge_r) gives the other a free kick. */
  private PLAY_MODE parsePlayMode(String mode) {
    Matcher m = SIDED_MODE.matcher(mode);
    if (!m.matches()) return PLAY_MODE.valueOf(mode.toUpperCase());
    boolean own = m.group(2).charAt(0) == side;
    try {
      return PLAY_MODE.valueOf(m.group(1).toUpperCase() + (own ? "_OWN" : "_OTHER"));
    } catch (IllegalArgumentException e) {
      return own ? PLAY_MODE.META_STANDARD_OTHER : PLAY_MODE.META_STANDARD_OWN;
    }
  }

  public int getCycle() {
    return cycle;
  }

  public PLAY_MODE getPlayMode() {
    return playMode;
  }

  public String getTeamName() {
    return teamName;
  }

  public Ball getBallRef() {
    return ball;
  }

  public Player getSelfRef() {
    return self;
  }

  public Vektor getMyPosition() {
    return self.getPosition();
  }

  public Vektor getMyNextPosition() {
    return new Vektor(self.getPosition().getX() + self.getVelocity().getX(),
        self.getPosition().getY() + self.getVelocity().getY());
  }

  public double getBodyAngle() {
    return self.getBodyDir();
  }

  public List<Player> getPlayers() {
    return players;
  }

  /** Our players, me included. */
  public List<Player> getTeammates() {
    return team(true);
  }

  public List<Player> getOpponents() {
    return team(false);
  }

  private List<Player> team(boolean ours) {
    List<Player> team = new ArrayList<Player>();
    for (Player player : players)
      if (player.isOurs() == ours) team.add(player);
    return team;
  }

  public Player getPlayerByNumber(int number, boolean ourTeam) {
    for (Player player : team(ourTeam))
      if (player.getNumber() == number) return player;
    return null;
  }

  public Player getClosestPlayerTo(List<Player> candidates, Vektor point, boolean includeMe) {
    Player closest = null;
    for (Player player : candidates)
      if ((includeMe || !player.isMe()) && (closest == null
          || player.getPosition().getDistance(point) < closest.getPosition().getDistance(point)))
        closest = player;
    return closest;
  }

  public boolean ballCanBeKickedByOpponent() {
    for (Player player : getOpponents())
      if (player.canKick(ball)) return true;
    return false;
  }

  /** By anyone but me. */
  public boolean ballCanBeKickedByOther() {
    for (Player player : players)
      if (!player.isMe() && player.canKick(ball)) return true;
    return false;
  }

  /** For our attack the second-last opponent's y, but not below the ball's y or 0; mirrored for theirs. */
  public double getOffsideY(boolean ourAttack) {
    double sign = ourAttack ? 1 : -1;
    List<Double> ys = new ArrayList<Double>();
    for (Player player : team(!ourAttack))
      ys.add(sign * player.getPosition().getY());
    ys.sort(Comparator.reverseOrder());
    double line = ys.size() > 1 ? ys.get(1) : 0;
    return sign * Math.max(line, Math.max(sign * ball.getPosition().getY(), 0));
  }
}

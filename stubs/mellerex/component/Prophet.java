// Stand-in for the agent framework: what the world model lets a player foresee.
package mellerex.component;

import java.util.Comparator;
import java.util.LinkedList;

import mellerex.component.ControllerNumbers.TEAM;
import mellerex.component.actions.KickAction;
import mellerex.component.geometry.Vektor;
import mellerex.component.worldobjects.Ball;
import mellerex.component.worldobjects.Player;

public class Prophet {
  private static final double MAX_PASS = 30;
  /** An opponent this near the pass line closes it. */
  private static final double OPEN_LINE = 2;

  private final World world;
  private final SConf conf = SConf.getInstance();

  public Prophet(World world) {
    this.world = world;
  }

  /** The team of the player nearest the ball. */
  public TEAM inPossessionOfBall() {
    Player nearest = world.getClosestPlayerTo(world.getPlayers(), world.getBallRef().getPosition(), true);
    return nearest != null && nearest.isOurs() ? TEAM.WE : TEAM.OTHER;
  }

  /** Our players, me included, with the ball in reach, nearest first. */
  public LinkedList<Player> getPlayersThatCanKick() {
    LinkedList<Player> players = new LinkedList<Player>();
    for (Player player : world.getTeammates())
      if (player.canKick(world.getBallRef())) players.add(player);
    players.sort(Comparator.comparingDouble(p -> p.getDistance(world.getBallRef())));
    return players;
  }

  public Player getFastestTeammateToBall() {
    Player fastest = null;
    for (Player player : world.getTeammates())
      if (fastest == null || cyclesToBall(player) < cyclesToBall(fastest)) fastest = player;
    return fastest;
  }

  /** Dashes to the ball's reach, and a turn first when the body points away from it. */
  private double cyclesToBall(Player player) {
    Ball ball = world.getBallRef();
    double way = Math.max(0, player.getDistance(ball) - conf.KICKABLE_AREA);
    double off = Vektor.normalize(ball.getPosition().sub(player.getPosition()).getAngle() - player.getBodyDir());
    return Math.ceil(way / conf.PLAYER_SPEED_MAX) + (way > 0 && Math.abs(off) > 10 ? 1 : 0);
  }

  public boolean iAmFastestToBall() {
    Player fastest = getFastestTeammateToBall();
    return fastest != null && fastest.isMe();
  }

  public KickAction getPassAction() {
    Ball pass = getResultingPassBall();
    if (pass == null) return null;
    double speed = pass.getVelocity().getDistance(new Vektor(0, 0));
    return new KickAction(speed / conf.KICK_POWER_RATE,
        Vektor.normalize(pass.getVelocity().getAngle() - world.getBodyAngle()));
  }

  /** The ball that a pass to the teammate furthest up with an open line sends off; null without one. */
  public Ball getResultingPassBall() {
    Ball ball = world.getBallRef();
    Player self = world.getSelfRef();
    if (self == null || !ball.isReliable() || !self.canKick(ball)) return null;
    Player receiver = null;
    for (Player mate : world.getTeammates())
      if (!mate.isMe() && mate.getDistance(ball) < MAX_PASS && isOpen(ball.getPosition(), mate.getPosition())
          && (receiver == null || mate.getPosition().getY() > receiver.getPosition().getY()))
        receiver = mate;
    if (receiver == null) return null;
    Vektor line = receiver.getPosition().sub(ball.getPosition());
    double distance = receiver.getDistance(ball);
    // the ball comes to rest 3 m past the receiver
    double speed = (distance + 3) * (1 - conf.BALL_DECAY);
    return new Ball(ball.cloned().getPosition(),
        new Vektor(line.getX() / distance * speed, line.getY() / distance * speed), true);
  }

  private boolean isOpen(Vektor from, Vektor to) {
    Vektor line = to.sub(from);
    double length2 = line.getX() * line.getX() + line.getY() * line.getY();
    for (Player opponent : world.getOpponents()) {
      Vektor o = opponent.getPosition().sub(from);
      double t = Math.max(0, Math.min(1, (o.getX() * line.getX() + o.getY() * line.getY()) / length2));
      if (o.getDistance(new Vektor(line.getX() * t, line.getY() * t)) < OPEN_LINE) return false;
    }
    return true;
  }
}

/*
 * Each test builds a side-l player from the shipped player.conf states, feeds it fullstate
 * messages through World.update and compares the commands decide returns, in order. World.update
 * clears all players on each message, so every call must list everyone who matters for that cycle.
 * The expected dash powers 100 and 40 are the MAX and MEDIUM_LOW levels of STAMINA_LEVEL.
 */
package sk.mellerex.dvanastyhrac.tactics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import mellerex.component.World;
import mellerex.component.actions.Action;
import mellerex.component.geometry.Vektor;
import mellerex.component.tactics.StateEvaluation;

import org.junit.Test;

import sk.mellerex.dvanastyhrac.actionfactories.AttentionToActionFactory12;
import sk.mellerex.dvanastyhrac.others.examples.Run12hrac;
import sk.mellerex.dvanastyhrac.tactics.formation.PlayerFormationInfo12.FORMATION;

/** Each test: a world filled from fullstate messages, the states of player.conf, and their commands. */
public class TacticsTest {

  /** A player of the shipped player file, as the agent builds it. */
  private static StateEvaluation player(int number) throws Exception {
    // Every player is on team "T", which is why attentionto commands read "(attentionto T N)".
    return new StateEvaluation(new World("T", 'l', number),
        Run12hrac.loadProperties("player.conf").getProperty("states"));
  }

  /** players: "SIDE N X Y BODY"; ball: "X Y" or null when it is not seen. */
  private static List<String> play(StateEvaluation team, int cycle, String mode, String ball, String... players) {
    // Velocities and neck are always 0. Leaving the ball out keeps its last position but marks it
    // unreliable.
    String message = "(fullstate " + cycle + " (pmode " + mode + ")" + (ball == null ? "" : " ((b) " + ball + " 0 0)");
    for (String player : players) {
      String[] p = player.split(" ");
      message += " ((p " + p[0] + " " + p[1] + ") " + p[2] + " " + p[3] + " 0 0 " + p[4] + " 0)";
    }
    team.getWorld().update(message + ")");
    List<String> commands = new ArrayList<String>();
    for (Action action : team.decide())
      commands.add(action.getCommand());
    return commands;
  }

  @Test
  public void formationByBallYAndDefendersPowerByOpponentsReach() throws Exception {
    StateEvaluation defender = player(2);
    // 10 is the fastest to the ball; 2 stands below its place and faces it
    List<String> commands = play(defender, 1, "play_on", "0 -20", "l 2 -24 -50 90", "l 10 0 -23.5 90", "r 9 0 -22 90");
    assertEquals(FORMATION.DEFENSE1, FormationData12.currentFormation);
    assertEquals("(dash 100)", commands.get(0));
    // Teammate 10 is 3.5 m from the ball. Less the kickable area of 1.085 m, that is 2.415 m, and
    // ceil(2.415 / 1.05) gives 3 dash cycles, far fewer than for player 2, who is 38.4 m away.
    assertEquals("(attentionto T 10)", commands.get(1));
    // The only change is opponent 9 moving from 2 m to 0.5 m from the ball. At 0.5 m it is inside
    // the kickable area of 1.085 m, and the defender's dash drops to 40.
    assertEquals("(dash 40)", play(defender, 2, "play_on", "0 -20", "l 2 -24 -50 90", "l 10 0 -23.5 90", "r 9 0 -20.5 90").get(0));
    play(defender, 3, "play_on", "0 20", "l 2 -24 -50 90", "l 10 0 19 90");
    assertEquals(FORMATION.ATTACK1, FormationData12.currentFormation);
  }

  @Test
  public void formationPlacesAreApartBehindMaxYAndAttackStandsHigher() {
    List<Vektor> places = new ArrayList<Vektor>();
    for (int number = 1; number <= 11; number++) {
      // With the ball at (0, 0), each place is its ATTACK1 home capped at y -2. For example,
      // player 11's home (28, 14) becomes (28, -2), and players 6 to 11 all end up at y -2 with x
      // values -16, -2, 14, -28, 3 and 28, at least 5 m apart.
      Vektor place = FormationData12.getStrategicPosition(number, new Vektor(0, 0), -2, false, 0.8, FORMATION.ATTACK1);
      for (Vektor other : places)
        assertTrue(place.getDistance(other) > 1);
      assertTrue(place.getY() <= -2);
      places.add(place);
      Vektor attack = FormationData12.getStrategicPosition(number, new Vektor(0, 0), 50, false, 0.8, FORMATION.ATTACK1);
      Vektor defense = FormationData12.getStrategicPosition(number, new Vektor(0, 0), 50, false, 0.8, FORMATION.DEFENSE1);
      // The goalkeeper keeps y -50 in both formations. Every other ATTACK1 home is 12 to 18 m
      // higher than its DEFENSE1 home.
      assertTrue(number == 1 || attack.getY() > defense.getY());
    }
  }

  @Test
  public void interceptWithinFiveMetresWhenNotFastest() throws Exception {
    // 10 can kick, so 8, 3.6 m off and facing the ball, runs to it
    List<String> commands = play(player(8), 1, "play_on", "0 0", "l 8 3 2 -146.3", "l 10 0 0.5 90");
    // 3.6 m is the length of (-3, -2), from player 8 to the ball. Teammate 10 is only 0.5 m away
    // and can kick.
    assertEquals("(dash 100)", commands.get(0));
  }

  @Test
  public void passToTheFreeTeammateFurthestUpAndSayWhere() throws Exception {
    List<String> commands = play(player(10), 1, "play_on", "0.5 10.3", "l 10 0 10 90", "l 9 -10 25 90",
        "l 11 20 5 90", "r 2 -5 30 -90");
    // Teammate 9 gets the pass. It is 18.07 m away and further up than 11, and the line to it
    // passes 7.1 m from opponent 2, more than the 2 m that would close it. The speed is (18.07 +
    // 3) × 0.06 = 1.264, and 1.264 / 0.027 ≈ 47. The direction (-10.5, 14.7) is about 125.5
    // degrees, less the body's 90. Over 50 cycles the ball covers 21.07 × (1 − 0.94^50) ≈ 20.1 m
    // from (0.5, 10.3), which gives P-11.2y26.7.
    assertEquals("(kick 47 35.5)", commands.get(0));
    assertEquals("(say P-11.2y26.7)", commands.get(1));
  }

  @Test
  public void dribbleAndSayWhenEveryPassIsClosed() throws Exception {
    // The line to teammate 9 passes 0.42 m from opponent 2, so there is no pass. The say names 10
    // as both player and teammate, with a count of 1.
    List<String> commands = play(player(10), 1, "play_on", "0.5 30.3", "l 10 0 30 90", "l 9 -10 25 90", "r 2 -5 28 -90");
    assertEquals("(kick 20 1.3)", commands.get(0));
    assertEquals("(say D10t10n1)", commands.get(1));
  }

  @Test
  public void kickInPassesToAFreeTeammate() throws Exception {
    // For side l, kick_in_l is KICK_IN_OWN. Teammate 8 is about 14 m away, and no opponent can
    // close the line.
    List<String> commands = play(player(11), 10, "kick_in_l", "34 20", "l 11 33.5 20.5 90", "l 8 20 25 90");
    assertTrue(commands.get(0).startsWith("(kick "));
    assertTrue(commands.get(1).startsWith("(say P"));
  }

  @Test
  public void kickInWithoutPassKicksIntoFreeSpaceTowardTheOtherGoal() throws Exception {
    // in their half straight at the goal, in ours 5 degrees away from the touch line
    assertEquals("(kick 100 46.3)", play(player(11), 10, "kick_in_l", "34 20", "l 11 33.5 20.5 90").get(0));
    List<String> commands = play(player(11), 10, "kick_in_l", "34 -20", "l 11 33.5 -20.5 90");
    assertEquals("(kick 100 29.7)", commands.get(0));
    assertTrue(commands.get(1).startsWith("(turn_neck"));
  }

  @Test
  public void waitAndLookLeavesTheKickToEveryTenthCycle() throws Exception {
    StateEvaluation kicker = player(11);
    // The same StateEvaluation is used across cycles, so the order of entries matters. Each entry
    // is a cycle and the prefix its first command must have: kicks at 10 and 21, turns at 5, 11
    // and 20.
    String[] cycles = {"5 (turn", "10 (kick", "11 (turn", "20 (turn", "21 (kick"};
    for (String cycle : cycles) {
      String[] expected = cycle.split(" ");
      String command = play(kicker, Integer.parseInt(expected[0]), "kick_in_l", "34 20", "l 11 33.5 20.5 90").get(0);
      assertTrue(cycle + ": " + command, command.startsWith(expected[1]));
    }
  }

  @Test
  public void attentionToTheTeammateAtTheBallElseToTheBlockByCycle() throws Exception {
    StateEvaluation attacker = player(9);
    FormationState12 state = new FormationState12(attacker);
    // The state is asked only after play has updated the world it shares with attacker.
    play(attacker, 7, "play_on", "0 10", "l 9 -10 25 90", "l 10 0 10.5 90", "l 6 -15 0 90");
    assertEquals("(attentionto T 10)", AttentionToActionFactory12.getAttentionToAction(state).getCommand());
    // Without a ball in the message, the world keeps (0, 10) as an unreliable ball, and teammate
    // 10 is still the one expected.
    play(attacker, 7, "play_on", null, "l 9 -10 25 90", "l 10 0 10.5 90", "l 6 -15 0 90");
    assertEquals("(attentionto T 10)", AttentionToActionFactory12.getAttentionToAction(state).getCommand());
    StateEvaluation goalie = player(1);
    play(goalie, 7, "play_on", null, "l 1 0 -50 90", "l 2 -20 -30 90");
    // A goalkeeper with only teammate 2 in view and no ball seen gets no attentionto action at
    // all.
    assertNull(AttentionToActionFactory12.getAttentionToAction(new FormationState12(goalie)));
  }
}

/*
 * Checks how ConfigUtil reads "Key:value" lines and its defaults, then runs player 9 with
 * FormationState12 over three fullstate cycles while the file changes. The strategy file is
 * rewritten before the first cycle, yet the formation changes only on the play_on that follows
 * goal_l. The team name read at the start is still expected afterwards.
 */
package sk.mellerex.dvanastyhrac.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import mellerex.component.World;
import mellerex.component.tactics.StateEvaluation;

import org.junit.Test;

import sk.mellerex.dvanastyhrac.tactics.FormationData12;
import sk.mellerex.dvanastyhrac.tactics.formation.PlayerFormationInfo12.FORMATION;

public class ConfigUtilTest {

  @Test
  public void readsKeysWithDefaultsAndFormationRereadsTheStrategyOnAGoal() throws Exception {
    Path file = Files.createTempFile("config", ".txt");
    // The "//" line names another team, so the expected "Ours" shows a commented line gives no
    // value. "yes" for Connectgui is expected to read as false. Record and Hrac2 are absent, so
    // the asserted true and "defender.conf" are defaults.
    Files.write(file, "// Teamname:Commented\nTeamname:Ours\nConnectgui:yes\nStrategyAttack:DEFENSE1\n".getBytes());
    ConfigUtil conf = ConfigUtil.get(file.toString());
    assertEquals("Ours", conf.getTEAM_NAME());
    assertFalse(conf.isCONNECT_GUI());
    assertTrue(conf.isRECORD());
    assertEquals("defender.conf", conf.getPLAYER_2());

    StateEvaluation player = new StateEvaluation(new World("T", 'l', 9),
        "sk.mellerex.dvanastyhrac.tactics.FormationState12");
    // Both players are ours (side l), and the extra ")" closes the fullstate message that the loop
    // opens.
    String players = " ((p l 9) -10 -40 0 0 90 0) ((p l 10) 0 19 0 0 90 0))";
    Files.write(file, "Teamname:Changed\nStrategyAttack:ATTACK1\n".getBytes());
    String[] modes = {"play_on", "goal_l", "play_on"};
    // With the ball at y 20, the first cycle expects the formation the first file names for
    // StrategyAttack (DEFENSE1), even though the file already says ATTACK1. The new value shows
    // only after the goal.
    FORMATION[] formations = {FORMATION.DEFENSE1, FORMATION.DEFENSE1, FORMATION.ATTACK1};
    for (int i = 0; i < modes.length; i++) {
      player.getWorld().update("(fullstate " + i + " (pmode " + modes[i] + ") ((b) 0 20 0 0)" + players);
      player.decide();
      assertEquals(modes[i], formations[i], FormationData12.currentFormation);
    }
    // The rewrite to "Changed" does not reach this instance, which keeps the team name it read
    // first.
    assertEquals("Ours", conf.getTEAM_NAME());
  }
}

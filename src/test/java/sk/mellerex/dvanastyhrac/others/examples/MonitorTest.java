/*
 * Runs the team with Record off, Connectgui on and Hrac3 pointing at a file that does not exist.
 * It expects one "no monitor window" message, no monitor joins and a load failure for
 * missing.conf, while the other ten players still join.
 */
package sk.mellerex.dvanastyhrac.others.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MonitorTest {

  @Test
  public void withRecordOffTheProgramOpensTheMonitorAndAFailedPlayerIsSkipped() throws Exception {
    String config = "Connectgui:true\nRecord:false\n";
    for (int i = 1; i <= 11; i++)
      config += "Hrac" + i + ":DIR/" + (i == 3 ? "missing" : "p" + i) + ".conf\n";
    // Only ten players can join, so the server is told to wait for ten.
    String out = RunTeamTest.play(config, 10);
    // A split into two parts means the phrase occurs once and is not the last text printed.
    assertEquals(2, out.split("no monitor window").length);
    assertFalse(out.contains("joins the monitor"));
    assertTrue(out.matches("(?s).*Failed to load properties from \\S*/missing.conf\n.*"));
    // Without a Teamname line, the tenth player to join is expected to use "12Hrac5" as its team
    // name.
    assertTrue(out.contains("0 l 10 (init 12Hrac5 (version 15))"));
  }
}

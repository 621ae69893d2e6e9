/*
 * play writes a scene, eleven player files and config.txt into a temporary folder, starts
 * StandInServer on a thread and runs Run12hrac.main with "-conf". It captures everything printed
 * meanwhile, and MonitorTest reuses it. The tests check join order and names, the usage text for
 * wrong arguments, and where loadProperties looks for a file.
 */
package sk.mellerex.dvanastyhrac.others.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import soccerserver.StandInServer;

public class RunTeamTest {

  /**
   * Starts the team of this config (DIR stands for a folder of player files p1.conf .. p11.conf) against
   * the stand-in server, which waits for that many players and plays one cycle; returns what was printed.
   */
  static String play(String config, int players) throws Exception {
    int port;
    // Port 0 lets the system pick a free port. The socket is closed again so that the server can
    // bind that port.
    try (DatagramSocket free = new DatagramSocket()) {
      port = free.getLocalPort();
    }
    Path dir = Files.createTempDirectory("team");
    // Files.write returns the path it wrote, so scene holds the file name that the server is
    // given, not the scene text.
    String scene = Files.write(dir.resolve("scene"), "1 (pmode before_kick_off) ((b) 0 0 0 0)".getBytes()).toString();
    for (int i = 1; i <= 11; i++)
      Files.write(dir.resolve("p" + i + ".conf"),
          ("port=" + port + "\nstates=sk.mellerex.dvanastyhrac.tactics.FormationState12").getBytes());
    Path conf = Files.write(dir.resolve("config.txt"), config.replace("DIR", dir.toString()).getBytes());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // System.out is shared by every thread, so the server's and the agents' output lands in out
    // too. Autoflush pushes each println into the buffer as soon as it is printed.
    System.setOut(new PrintStream(out, true));
    Thread server = new Thread(() -> {
      try {
        StandInServer.main(new String[] {scene, "" + port, "" + players});
      } catch (Exception e) {
        // Runnable cannot throw checked exceptions, so they are wrapped.
        throw new RuntimeException(e);
      }
    });
    try {
      server.start();
      // The team starts only after the server prints "Waiting for", so no init is sent before it
      // listens. If that text never comes, this loop does not end.
      while (!out.toString().contains("Waiting for"))
        Thread.yield();
      Run12hrac.main(new String[] {"-conf", conf.toString()});
      // The output is read only after the server thread ends, once its players have joined and it
      // has played its cycle.
      server.join();
    } finally {
      // Restored in finally so that a failing run does not leave later tests printing into this
      // buffer.
      System.setOut(stdout);
    }
    return out.toString();
  }

  @Test
  public void elevenPlayersJoinInListOrderUnderTheTeamNameAndJoinTheMonitor() throws Exception {
    String config = "Teamname:Testers\nHost:127.0.0.1\nConnectgui:true\nRecord:true\n";
    for (int i = 1; i <= 11; i++)
      config += "Hrac" + i + ":DIR/p" + i + ".conf\n";
    String out = play(config, 11);
    int at = 0;
    for (int i = 1; i <= 11; i++) {
      // Each search starts where the previous match was found, so players must appear in the order
      // 1 to 11. Each player shows its file line, the server's init line and "Player N joins the
      // monitor", which MellerexAgent prints when gui-connect is true.
      at = out.indexOf("p" + i + ".conf\n0 l " + i + " (init Testers (version 15))\nPlayer " + i + " joins the monitor", at);
      assertTrue(out, at > 0);
    }
  }

  @Test
  public void anyOtherTwoArgumentsPrintTheUsageAndStartNothing() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      // Only "-conf" starts the team, so "-c" and "--" should each print the usage once.
      Run12hrac.main(new String[] {"-c", "config.txt"});
      Run12hrac.main(new String[] {"--", "config.txt"});
    } finally {
      System.setOut(stdout);
    }
    assertFalse(out.toString().contains("Spustam"));
    // The number of split parts minus one is the number of times "Ussage" appears: one for each
    // call.
    assertEquals(2, out.toString().split("Ussage").length - 1);
  }

  @Test
  public void loadPropertiesReadsTheFileSystemThenTheClasspath() throws Exception {
    Path file = Files.write(Files.createTempFile("player", ".conf"), "states=Mine".getBytes());
    // A path that exists on disk is read from the file system.
    assertEquals("Mine", Run12hrac.loadProperties(file.toString()).getProperty("states"));
    // "player.conf" is not found this way, so it is read from the classpath, where the states are
    // expected to include DribbleStateWithSay12.
    assertTrue(Run12hrac.loadProperties("player.conf").getProperty("states").contains("DribbleStateWithSay12"));
    // A name found in neither place gives null, not an exception.
    assertNull(Run12hrac.loadProperties("missing.conf"));
  }
}

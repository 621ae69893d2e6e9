// Stand-in for the agent framework: one player that joins the soccer server over UDP and plays its states.
package mellerex.component;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.util.Properties;

import mellerex.component.actions.Action;
import mellerex.component.tactics.StateEvaluation;

import soccerscope.SoccerScope;

public class MellerexAgent extends Thread {
  /** The agent ends when the server has been silent this long (ms). */
  private static final int SILENCE = 3000;

  private final Properties props;
  private DatagramSocket socket;
  private SocketAddress server;
  private World world;
  private StateEvaluation evaluation;

  public MellerexAgent(Properties props) {
    this.props = props;
  }

  /** Joins the server as (init TEAM (version 15)) and builds the world and the states; idle when no server answers. */
  public void initialize() {
    String host = props.getProperty("hostname");
    int port = Integer.parseInt(props.getProperty("port", "6000"));
    try {
      socket = new DatagramSocket();
      socket.setSoTimeout(SILENCE);
      server = new InetSocketAddress(host, port);
      send("(init " + props.getProperty("teamname") + " (version 15))");
      // (init SIDE NUMBER MODE)
      String[] init = receive().replace('(', ' ').replace(')', ' ').trim().split("\\s+");
      world = new World(props.getProperty("teamname"), init[1].charAt(0), Integer.parseInt(init[2]));
      evaluation = new StateEvaluation(world, props.getProperty("states"));
      if (Boolean.parseBoolean(props.getProperty("gui-connect"))) {
        System.out.println("Player " + init[2] + " joins the monitor");
        SoccerScope.getInstance();
      }
    } catch (IOException | ReflectiveOperationException | RuntimeException e) {
      System.out.println("No game at " + host + ":" + port + ", the agent stays idle: " + e);
      evaluation = null;
    }
  }

  @Override
  public void run() {
    if (evaluation == null) return;
    try {
      while (true) {
        String message = receive();
        if (!message.startsWith("(fullstate")) continue;
        world.update(message);
        for (Action action : evaluation.decide())
          send(action.getCommand());
      }
    } catch (SocketTimeoutException e) {
      // the server is silent: the game is over
    } catch (IOException e) {
      System.out.println("Connection lost: " + e);
    } finally {
      socket.close();
    }
  }

  private void send(String command) throws IOException {
    byte[] data = command.getBytes();
    socket.send(new DatagramPacket(data, data.length, server));
  }

  /** The server answers from its own address, which the later commands go to. */
  private String receive() throws IOException {
    DatagramPacket packet = new DatagramPacket(new byte[8192], 8192);
    socket.receive(packet);
    server = packet.getSocketAddress();
    return new String(packet.getData(), 0, packet.getLength()).trim();
  }
}

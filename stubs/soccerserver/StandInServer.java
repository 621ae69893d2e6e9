// Stand-in for the 2D soccer simulation server, a game server that is not rebuilt here. It plays no physics:
// it numbers the players that join on side l and sends each of them the cycles of a scene file.
// Usage: java -cp target/classes soccerserver.StandInServer SCENE [PORT] [PLAYERS]
// A scene line: COUNT (pmode MODE) ((b) X Y VX VY) ((p SIDE N) X Y VX VY BODY NECK) ... ; # starts a comment.
package soccerserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {
  private static final int CYCLE_MS = 100;

  private static volatile int cycle;

  public static void main(String[] args) throws Exception {
    cycle = 0;
    List<String> scene = Files.readAllLines(Paths.get(args[0]));
    int port = args.length > 1 ? Integer.parseInt(args[1]) : 6000;
    int count = args.length > 2 ? Integer.parseInt(args[2]) : 11;
    List<SocketAddress> players = new CopyOnWriteArrayList<SocketAddress>();
    try (DatagramSocket socket = new DatagramSocket(port)) {
      Thread listener = new Thread(() -> {
        try {
          while (true) {
            DatagramPacket packet = new DatagramPacket(new byte[8192], 8192);
            socket.receive(packet);
            String command = new String(packet.getData(), 0, packet.getLength()).trim();
            boolean joins = command.startsWith("(init") && !players.contains(packet.getSocketAddress());
            if (joins) players.add(packet.getSocketAddress());
            System.out.println(cycle + " l " + (players.indexOf(packet.getSocketAddress()) + 1) + " " + command);
            if (joins) send(socket, packet.getSocketAddress(), "(init l " + players.size() + " before_kick_off)");
          }
        } catch (IOException e) {
          // the socket is closed: the game is over
        }
      });
      listener.setDaemon(true);
      listener.start();
      System.out.println("Waiting for " + count + " players on port " + port);
      while (players.size() < count)
        Thread.sleep(10);
      for (String line : scene) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) continue;
        String[] stretch = line.split("\\s+", 2);
        for (int i = 0; i < Integer.parseInt(stretch[0]); i++) {
          cycle++;
          for (SocketAddress player : players)
            send(socket, player, "(fullstate " + cycle + " " + stretch[1] + ")");
          Thread.sleep(CYCLE_MS);
        }
      }
    }
  }

  private static void send(DatagramSocket socket, SocketAddress to, String message) throws IOException {
    byte[] data = message.getBytes();
    socket.send(new DatagramPacket(data, data.length, to));
  }
}

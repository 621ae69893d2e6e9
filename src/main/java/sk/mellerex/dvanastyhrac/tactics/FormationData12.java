package sk.mellerex.dvanastyhrac.tactics;

import java.util.EnumMap;
import java.util.Map;

import mellerex.component.geometry.Vektor;

import sk.mellerex.dvanastyhrac.tactics.formation.PlayerFormationInfo12;
import sk.mellerex.dvanastyhrac.tactics.formation.PlayerFormationInfo12.FORMATION;

/**
 * Formacie: miesta hracov 1 az 11, ked je lopta v strede ihriska
 */
public class FormationData12 {

  public static final double PITCH_LENGTH = 105;
  private static final double PITCH_WIDTH = 68;
  /** vzdialenost okraja vapna od stredovej ciary */
  public static final double PENALTY_Y = PITCH_LENGTH / 2 - 16.5;
  /** polovica sirky brany */
  private static final double GOAL_HALF_WIDTH = 7;

  public static FORMATION currentFormation = FORMATION.DEFENSE1;

  private static final Map<FORMATION, PlayerFormationInfo12[]> formations =
      new EnumMap<FORMATION, PlayerFormationInfo12[]>(FORMATION.class);

  static {
    // 1 brankar, 2 3 4 5 7 obrancovia, 6 8 9 10 11 utocnici
    formations.put(FORMATION.DEFENSE1, new PlayerFormationInfo12[] {
        new PlayerFormationInfo12(0, -50), new PlayerFormationInfo12(-24, -32),
        new PlayerFormationInfo12(-9, -36), new PlayerFormationInfo12(7, -36),
        new PlayerFormationInfo12(22, -32), new PlayerFormationInfo12(-16, -12),
        new PlayerFormationInfo12(-2, -24), new PlayerFormationInfo12(14, -12),
        new PlayerFormationInfo12(-28, -4), new PlayerFormationInfo12(3, -6),
        new PlayerFormationInfo12(28, -4)});
    formations.put(FORMATION.ATTACK1, new PlayerFormationInfo12[] {
        new PlayerFormationInfo12(0, -50), new PlayerFormationInfo12(-24, -20),
        new PlayerFormationInfo12(-9, -24), new PlayerFormationInfo12(7, -24),
        new PlayerFormationInfo12(22, -20), new PlayerFormationInfo12(-16, 4),
        new PlayerFormationInfo12(-2, -10), new PlayerFormationInfo12(14, 4),
        new PlayerFormationInfo12(-28, 14), new PlayerFormationInfo12(3, 12),
        new PlayerFormationInfo12(28, 14)});
  }

  /**
   * Miesto hraca vo formacii: posunute za loptou o polovicu pritazlivosti, nie dalej ako maxY,
   * na ihrisku; ked mame loptu, formacia sa rozsiri, aby sa dalo prihravat.
   */
  public static Vektor getStrategicPosition(int number, Vektor ballPos, double maxY,
      boolean ballInPossession, double attraction, FORMATION formation) {
    Vektor home = formations.get(formation)[number - 1].getPosition();
    double shift = attraction / 2;
    if (number == 1) {
      // brankar ostava na brankovej ciare medzi tycami
      double x = Math.max(-GOAL_HALF_WIDTH, Math.min(GOAL_HALF_WIDTH, ballPos.getX() * shift));
      return new Vektor(x, home.getY());
    }
    double width = ballInPossession ? 1.2 : 1;
    double x = home.getX() * width + ballPos.getX() * shift;
    double y = Math.min(home.getY() + ballPos.getY() * shift, maxY);
    x = Math.max(-PITCH_WIDTH / 2 + 1, Math.min(PITCH_WIDTH / 2 - 1, x));
    y = Math.max(-PITCH_LENGTH / 2 + 1, Math.min(PITCH_LENGTH / 2 - 1, y));
    return new Vektor(x, y);
  }
}

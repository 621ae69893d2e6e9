package sk.mellerex.dvanastyhrac.tactics.formation;

import mellerex.component.geometry.Vektor;

/**
 * Miesto jedneho hraca vo formacii, ked je lopta v strede ihriska
 */
public class PlayerFormationInfo12 {

  /*
   * Formacie, ktore sa vyberaju v config.txt (StrategyAttack, StrategyDefense)
   */
  public enum FORMATION {
    ATTACK1, DEFENSE1
  }

  private final Vektor position;

  public PlayerFormationInfo12(double x, double y) {
    this.position = new Vektor(x, y);
  }

  public Vektor getPosition() {
    return position;
  }
}

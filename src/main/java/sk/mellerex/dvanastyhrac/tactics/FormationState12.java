package sk.mellerex.dvanastyhrac.tactics;

import mellerex.component.ControllerNumbers.PLAY_MODE;
import mellerex.component.ControllerNumbers.STAMINA_LEVEL;
import mellerex.component.ControllerNumbers.TEAM;
import mellerex.component.SConf;
import mellerex.component.actionfactories.BasicActionFactory;
import mellerex.component.geometry.Vektor;
import mellerex.component.tactics.AbstractState;
import mellerex.component.tactics.StateEvaluation;
import mellerex.component.worldobjects.Ball;
import mellerex.component.worldobjects.Player;

import sk.mellerex.dvanastyhrac.actionfactories.AttentionToActionFactory12;
import sk.mellerex.dvanastyhrac.config.ConfigUtil;
import sk.mellerex.dvanastyhrac.tactics.formation.PlayerFormationInfo12.FORMATION;

/**
 * Staci ze dostane odkaz na world model, prerata si odkaz a vrati akciu
 *
 */
public class FormationState12 extends AbstractState {
  public FormationState12(StateEvaluation parent) {
    super(parent);
    this.state = AbstractState.STATES.DUMMY_STATE;
  }


  private Vektor strategicPosition;

  /*
   * 2 3 4 5  7 DEFENDERS
   */

  private static int[] defenders = new int[] {2,3,4,5,7};


  public void calculateMainAction() {

	      // ak ide do obranného
	      if (isDefender(getWorld().getSelfRef())) {
	        if (getWorld().ballCanBeKickedByOpponent()) {
	          this.mainAction = BasicActionFactory.moveToPos(getWorld(),
	              strategicPosition, STAMINA_LEVEL.MEDIUM_LOW);
	        } else {
	          this.mainAction = BasicActionFactory.moveToPos(getWorld(),
	              strategicPosition, STAMINA_LEVEL.MAX);
	        }

	      } else {
	        // ak nie je obranny an nemozem ist k lopte, nech sa vratia
	        if (!getWorld().ballCanBeKickedByOther() || getWorld().ballCanBeKickedByOpponent() ) {
	          this.mainAction = BasicActionFactory.moveToPos(getWorld(),
	              strategicPosition, STAMINA_LEVEL.MAX);
	        } else {
	          this.mainAction = BasicActionFactory.moveToPos(getWorld(),
	              strategicPosition, STAMINA_LEVEL.MEDIUM_LOW);
	        }
	      }
  }


  @Override
  public boolean preCondition() {
    if (!checkPlayMode()) return false;

    if (!this.getWorld().getBallRef().isReliable()) return false;


    if (getProphet().iAmFastestToBall()) return false;

    if (getWorld().getBallRef().getPosition().getY() > 5)
      FormationData12.currentFormation = FORMATION.valueOf(ConfigUtil.get().getSTRATEGY_ATTACK());
    if (getWorld().getBallRef().getPosition().getY() < -5)
      FormationData12.currentFormation = FORMATION.valueOf(ConfigUtil.get().getSTRATEGY_DEFENSE());

    if (this.getWorld().getPlayMode() == PLAY_MODE.GOAL_OTHER ||
        this.getWorld().getPlayMode() == PLAY_MODE.GOAL_OWN ||
        this.getWorld().getPlayMode() == PLAY_MODE.BEFORE_KICK_OFF) {
      ConfigUtil.get().refreshStrategy();
    }

    strategicPosition = getStrategicPosition();


    // ak je viac ako 1.5m od ciela tak sa nech premiestni
    // ak je daleko od y predpokladaneho, nech sa vrati viacej
    if (getWorld().getMyPosition().getDistance(strategicPosition) > 1.5 +
        Math.abs(getWorld().getMyPosition().getY() - getWorld().getBallRef().getPosition().getY()) / 10) {
      return true;
    }

    return false;
  }

  private boolean isBeforeKickOff(PLAY_MODE playMode) {
    return playMode == PLAY_MODE.BEFORE_KICK_OFF || playMode == PLAY_MODE.GOAL_OWN ||
        playMode == PLAY_MODE.GOAL_OTHER || playMode == PLAY_MODE.KICK_OFF_OWN ||
        playMode == PLAY_MODE.KICK_OFF_OTHER;
  }

  private boolean isFreeKickOwn(PLAY_MODE playMode) {
    return playMode == PLAY_MODE.INDIRECT_FREE_KICK_OWN || playMode == PLAY_MODE.FREE_KICK_OWN;
  }

  private boolean isFreeKickOther(PLAY_MODE playMode) {
    return playMode == PLAY_MODE.INDIRECT_FREE_KICK_OTHER || playMode == PLAY_MODE.FREE_KICK_OTHER;
  }

  private boolean isDeadBallOwn(PLAY_MODE playMode) {
    return playMode == PLAY_MODE.KICK_IN_OWN || isFreeKickOwn(playMode) || playMode == PLAY_MODE.CORNER_KICK_OWN ||
        playMode == PLAY_MODE.KICK_OFF_OWN || playMode == PLAY_MODE.GOAL_KICK_OWN;
  }

  private boolean isDeadBallOther(PLAY_MODE playMode) {
    return playMode == PLAY_MODE.KICK_IN_OTHER || isFreeKickOther(playMode) || playMode == PLAY_MODE.CORNER_KICK_OTHER ||
        playMode == PLAY_MODE.KICK_OFF_OTHER || playMode == PLAY_MODE.GOAL_KICK_OTHER;
  }

  public Vektor getStrategicPosition() {
    // chce ist hrac do DEF za lopta ak ja mam loptu
    boolean ballInPosession = (getProphet().inPossessionOfBall() == TEAM.WE);
    // maxY je najviac 1.5 pred ofsajdovou liniou, ale aspon -0.5
    double maxY = Math.max(-0.5,getWorld().getOffsideY(true) - 1.5);

    // ak mame loptu a som za nou, moze formacia ist az po loptu
    Ball ballClone = getWorld().getBallRef().cloned();
    Vektor ballPos = ballClone.getPosition();
    if (ballInPosession && getWorld().getMyPosition().getY() < ballPos.getY()){
      maxY = Math.max(maxY, ballPos.getY());
    }
    // ak ide kopat branka, vytahaj formaciu dole - ber to ako defenzivu
    if (getWorld().getPlayMode() == PLAY_MODE.GOAL_KICK_OTHER) {
      maxY = Math.min(maxY, FormationData12.PENALTY_Y - 1);
    }
    else if (isBeforeKickOff(getWorld().getPlayMode()))
      maxY = Math.min(maxY, -2);


    if (isBeforeKickOff(getWorld().getPlayMode())) {
      ballPos.setX(0);
      ballPos.setY(0);
    } else if (getWorld().getPlayMode() == PLAY_MODE.GOAL_KICK_OWN ||
        (isFreeKickOwn(getWorld().getPlayMode()) && ballPos.getY() < -FormationData12.PENALTY_Y) ) {
      // nas vykop od branky - lopta sa berie pred nasim vapnom
      ballPos.setY(-FormationData12.PITCH_LENGTH/4 + 5);
    } else if (!ballClone.isReliable()) {
      ballPos.setX(0);
      ballPos.setY(0);
    } else if (getWorld().getPlayMode() == PLAY_MODE.GOAL_KICK_OTHER ||
        (isFreeKickOther(getWorld().getPlayMode()) && ballPos.getY() > FormationData12.PENALTY_Y)) {
      // vykop od branky supera - lopta sa berie pred ich vapnom
      ballPos.setY(FormationData12.PENALTY_Y - 10);
    } else if (isFreeKickOther(getWorld().getPlayMode()) ) {
      // pri volnom kope supera sa lopta berie o 5m blizsie k nasej branke
      ballPos.setY(ballPos.getY() - 5);
    } else if (ballInPosession && !isDeadBallOwn(getWorld().getPlayMode()) && !isDeadBallOther(getWorld().getPlayMode())) {
        // ked mam loptu, predpokladam ze ju posuniem o 5m dopredu
        ballPos.setY(ballPos.getY() + 5);
      }
      else if (ballPos.getY() < -FormationData12.PENALTY_Y + 5) {
        // loptu treba prediktnut niekolko cyklov dopredu
        ballPos = ballClone.getFuturePos(3, SConf.getInstance().BALL_DECAY);
      }

    return FormationData12.getStrategicPosition(getPlayer().getNumber(), ballPos,
        maxY, ballInPosession, 0.8, FormationData12.currentFormation);
  }

  @Override
  protected double successBenefit() {
    return 0.01;
  }

  @Override
  protected double successProbability() {
    return 1;
  }

  @Override
  public void calculateAttentionToAction() {
    this.attentionToAction = AttentionToActionFactory12.getAttentionToAction(this);
    if (this.attentionToAction == null) {
      super.calculateAttentionToAction();
    }
  }

  private static boolean isDefender(Player player) {
    for (int playerNumber : defenders)
      if (player.getNumber() == playerNumber)
        return true;
    return false;
  }

}

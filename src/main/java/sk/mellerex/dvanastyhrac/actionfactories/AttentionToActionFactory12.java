package sk.mellerex.dvanastyhrac.actionfactories;

import java.util.LinkedList;

import mellerex.component.ControllerNumbers;
import mellerex.component.actions.AttentionToAction;
import mellerex.component.tactics.AbstractState;
import mellerex.component.worldobjects.Player;

/**
 * @class AttentionToActionFactory12
 * @brief Vytvori attentionToAction
 */
public class AttentionToActionFactory12 {

    /**
     * Maximalna vzdialenost od lopty, aby hrac mal moznost pozerat na jedneho hraca tymu
     */
    private static final double MAX_DISTANCE = 20;

    /**
     * Cisla hracov, ktory budu patrit do utocnikov
     */
    private static int[] attackers = {6, 9, 10, 11, 8};

    /**
     * Cisla hracov, ktory budu patrit do zadneho bloku
     */
    private static int[] defenders = {2, 3, 4, 5, 7};

    /**
     * Vytvori attentionToAction
     *
     * @param state strategia
     * @return attentionToAction
     */
    public static AttentionToAction getAttentionToAction(AbstractState state) {
        // Stays null when there is no one to look at (ball far, other team has it, chosen player
        // is me, or my number is in neither list); callers must accept null.
        AttentionToAction ata = null;
        if (state.getWorld().getBallRef().isReliable()) {
            if (state.getProphet().inPossessionOfBall() == ControllerNumbers.TEAM.WE &&
                    state.getWorld().getSelfRef().getDistance(state.getBall()) < MAX_DISTANCE) {

                // A teammate who can already kick is preferred; only if none can, the fastest
                // teammate to the ball is used.
                LinkedList<Player> playersInKickDistance = state.getProphet().getPlayersThatCanKick();
                Player theOne;
                if (playersInKickDistance.size() != 0) {
                    theOne = playersInKickDistance.getFirst();
                } else {
                    theOne = state.getProphet().getFastestTeammateToBall();
                }

                // Attention to oneself is never issued.
                if (!theOne.isMe()) {
                    ata = new AttentionToAction(theOne, state.getWorld().getTeamName());
                }
            }
        } else {
            // neviem vidiet loptu
            Player theOne = null;
            // Without a reliable ball, attention rotates through one's own group by cycle, e.g. an
            // attacker at cycle 7 watches attackers[7 % 5] = 10.
            if (isAttacker(state.getWorld().getSelfRef())) {
                theOne = state.getWorld().getPlayerByNumber(
                        attackers[state.getWorld().getCycle() % attackers.length], true);
            } else if (isDefender(state.getWorld().getSelfRef())) {
                theOne = state.getWorld().getPlayerByNumber(
                        defenders[state.getWorld().getCycle() % defenders.length], true);
            }
            // theOne stays null for a number in neither list, such as 1.
            if (theOne != null && !theOne.isMe()) {
                ata = new AttentionToAction(theOne, state.getWorld().getTeamName());
            }
        }

        return ata;
    }

    /**
     * Zistuje, ci je dany hrac utocnikom
     *
     * @param player zistovany hrac
     * @return ak je hrac utocnikom tak tru inak false
     */
    private static boolean isAttacker(Player player) {
        for (int playerNumber : attackers) {
            if (player.getNumber() == playerNumber) {
                return true;
            }
        }
        return false;
    }

    /**
     * Zistuje, ci je dany hrac bekom
     *
     * @param player zistovany hrac
     * @return ak je hrac bekom tak true inak false
     */
    private static boolean isDefender(Player player) {
        for (int playerNumber : defenders) {
            if (player.getNumber() == playerNumber) {
                return true;
            }
        }
        return false;
    }
}

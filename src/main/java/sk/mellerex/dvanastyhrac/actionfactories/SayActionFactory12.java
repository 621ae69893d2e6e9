package sk.mellerex.dvanastyhrac.actionfactories;

import java.util.Locale;

import mellerex.component.SConf;
import mellerex.component.World;
import mellerex.component.actions.SayAction;
import mellerex.component.geometry.Vektor;
import mellerex.component.worldobjects.Ball;
import mellerex.component.worldobjects.Player;

/**
 * @class SayActionFactory12
 * @brief Vytvori sayAction, ktorou hrac povie spoluhracom, co robi
 */
public class SayActionFactory12 {

    /**
     * Pocet cyklov, za ktore sa lopta po prihravke takmer zastavi
     */
    private static final int PASS_CYCLES = 50;

    /**
     * Povie, kam pojde lopta po prihravke: "P" x "y" y
     *
     * @param world world model
     * @param ball lopta po prihravke
     * @return sayAction, alebo null ak prihravka nie je
     */
    public static SayAction getPassSayAction(World world, Ball ball) {
        if (ball == null) {
            return null;
        }
        Vektor target = ball.getFuturePos(PASS_CYCLES, SConf.getInstance().BALL_DECAY);
        return new SayAction(String.format(Locale.US, "P%.1fy%.1f", target.getX(), target.getY()));
    }

    /**
     * Povie, ze hrac vedie loptu: "D" cislo hraca "t" cislo druheho hraca "n" pocet
     *
     * @param world world model
     * @param player hrac s loptou
     * @param teammate hrac, ktoremu sa lopta vedie
     * @param count pocet
     * @return sayAction
     */
    public static SayAction getDribbleSayAction(World world, Player player, Player teammate, int count) {
        return new SayAction("D" + player.getNumber() + "t" + teammate.getNumber() + "n" + count);
    }
}

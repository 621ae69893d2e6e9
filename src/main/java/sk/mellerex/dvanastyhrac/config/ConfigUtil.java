/*
 * Loads team-wide launch settings from a colon-separated text file into static fields and hands
 * them out through one lazily created instance. The constructor reads the file once, first from
 * the working directory and then from the classpath, and overwrites the built-in defaults key by
 * key, so any key absent from the file keeps its default. Callers must go through get or
 * get(String) before getConfig returns anything. refreshStrategy can later re-read just the two
 * strategy keys from the same path.
 */
package sk.mellerex.dvanastyhrac.config;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import sk.mellerex.dvanastyhrac.others.examples.Run12hrac;
import sk.mellerex.dvanastyhrac.tactics.formation.PlayerFormationInfo12;

/**
 * @class ConfigUtil
 * @brief Nacita zo vstupneho suboru potrebne nastavenia pre hraca
 */
public class ConfigUtil {

	/**
	 * Defaults used when the file lacks a key or cannot be opened; being static, they are
	 * overwritten for the whole process by the constructor.
	 */
	private static String TEAM_NAME = "12Hrac5";
	private static String HOST = "127.0.0.1";
	private static boolean CONNECT_GUI = true;
	private static boolean RECORD = true;

	/**
	 * Kept as plain strings; the defaults are enum constant names, but values read from the file
	 * are not checked against the enum here.
	 */
	private static String STRATEGY_ATTACK = PlayerFormationInfo12.FORMATION.ATTACK1.name();
	private static String STRATEGY_DEFENSE = PlayerFormationInfo12.FORMATION.DEFENSE1.name();

	/**
	 * Names of the per-player properties files by shirt number; the launcher reads them in this
	 * order, 1 through 11.
	 */
	private static String PLAYER_1 = "goalie.conf";
	private static String PLAYER_2 = "defender.conf";
	private static String PLAYER_3 = "defender.conf";
	private static String PLAYER_4 = "defender.conf";
	private static String PLAYER_5 = "defender.conf";
	private static String PLAYER_6 = "player.conf";
	private static String PLAYER_7 = "player.conf";
	private static String PLAYER_8 = "player.conf";
	private static String PLAYER_9 = "player.conf";
	private static String PLAYER_10 = "player.conf";
	private static String PLAYER_11 = "player.conf";

	/**
	 * The shared instance, null until get or get(String) first runs.
	 */
	private static ConfigUtil config = null;
	private static String CONFIG_FILE_NAME = "config.txt";
	
	
	/**
	 * Returns null if neither get method has been called yet.
	 */
	public static ConfigUtil getConfig() {
		return config;
	}

	public String getCONFIG_FILE_NAME(){
		return CONFIG_FILE_NAME;
	}
	
	private ConfigUtil() {
		this(CONFIG_FILE_NAME);
	}
	
	private ConfigUtil(String fileName) {
		// Remembered so that refreshStrategy later re-reads the same path.
		CONFIG_FILE_NAME = fileName;
		BufferedReader in = null;
		// kvoly zatracbe nachystane
		try {
			in = new BufferedReader(new FileReader(fileName));
		} catch (FileNotFoundException e) {
			// Falls back to a classpath resource via the launcher class's loader; if the resource
			// is absent, wrapping the null stream throws and lands in the catch below, leaving in
			// null.
			try {
				InputStream stream = Run12hrac.class.getClassLoader()
						.getResourceAsStream(fileName);
				in = new BufferedReader(new InputStreamReader(stream));
			} catch (Exception e1) {
				e1.printStackTrace();
				System.err.println("Dany subor sa nenasiel: " + fileName);	
			}
		} 
		// Neither source opened, so every field keeps its default and the instance is still
		// created.
		if (in == null){
			System.err.println("Dany subor sa nenasiel: " + fileName);	
			return;
		}
		try {
			String str;
			while ((str = in.readLine()) != null) {
				// Lines starting with // are treated as comments.
				if (str.startsWith("//")) continue;
				// The line is split on every colon and only the first two pieces are used, so
				// Host:a:b stores a. Nothing is trimmed, so Teamname: X stores a leading space.
				String[] riadok = str.split(":");
				// Lines without a colon, including empty lines, are skipped.
				if (riadok.length == 1) continue;

				if (riadok[0].equals("Teamname")) {
					TEAM_NAME = riadok[1];
				} else if (riadok[0].equals("Host")) {
					HOST = riadok[1];
				} else if (riadok[0].equals("Connectgui")) {
					// Any value other than exactly true, including True, turns the GUI connection
					// off.
					if (riadok[1].equals("true")) {
						CONNECT_GUI = true;
					} else {
						CONNECT_GUI = false;
					}
				} else if (riadok[0].equals("Record")) {
					if (riadok[1].equals("true")) {
						RECORD = true;
					} else {
						RECORD = false;
					}
				} else if (riadok[0].equals("Hrac1")) {
					PLAYER_1 = riadok[1];
				} else if (riadok[0].equals("Hrac2")) {
					PLAYER_2 = riadok[1];
				} else if (riadok[0].equals("Hrac3")) {
					PLAYER_3 = riadok[1];
				} else if (riadok[0].equals("Hrac4")) {
					PLAYER_4 = riadok[1];
				} else if (riadok[0].equals("Hrac5")) {
					PLAYER_5 = riadok[1];
				} else if (riadok[0].equals("Hrac6")) {
					PLAYER_6 = riadok[1];
				} else if (riadok[0].equals("Hrac7")) {
					PLAYER_7 = riadok[1];
				} else if (riadok[0].equals("Hrac8")) {
					PLAYER_8 = riadok[1];
				} else if (riadok[0].equals("Hrac9")) {
					PLAYER_9 = riadok[1];
				} else if (riadok[0].equals("Hrac10")) {
					PLAYER_10 = riadok[1];
				} else if (riadok[0].equals("Hrac11")) {
					PLAYER_11 = riadok[1];
				}
				if (riadok[0].equals("StrategyAttack")) {
					STRATEGY_ATTACK = riadok[1];
				}
				if (riadok[0].equals("StrategyDefense")) {
					STRATEGY_DEFENSE = riadok[1];
				}
			}
			if (in != null) in.close();
		} catch (IOException e) {
			System.err.println("Chyba pri nacitavani zo suboru");
		}

	}

	/**
	 * Re-reads only StrategyAttack and StrategyDefense from the remembered path, using the same
	 * line format. Unlike the constructor it has no classpath fallback, so if the file is missing
	 * it prints an error and keeps the current values.
	 */
	public void refreshStrategy() {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader(CONFIG_FILE_NAME));
		} catch (FileNotFoundException e) {
			System.err.println("Dany subor sa nenasiel" + CONFIG_FILE_NAME);
		}
		if (in == null)
			return;
		try {
			String str;
			while ((str = in.readLine()) != null) {
				if (str.startsWith("//"))
					continue;
				String[] riadok = str.split(":");
				if (riadok.length == 1)
					continue;

				if (riadok[0].equals("StrategyAttack")) {
					STRATEGY_ATTACK = riadok[1];
				}
				if (riadok[0].equals("StrategyDefense")) {
					STRATEGY_DEFENSE = riadok[1];
				}
			}
			in.close();
		} catch (IOException e) {
			System.err.println("Chyba pri nacitavani zo suboru");
		}

	}

	/**
	 * On first call, builds the instance from the current file name, which is config.txt unless
	 * get(String) changed it.
	 */
	public static ConfigUtil get() {
		if (config == null) {
			config = new ConfigUtil();
		}
		return config;
	}
	
	/**
	 * The file name matters only when no instance exists yet; after that the existing instance is
	 * returned whatever name is passed.
	 */
	public static ConfigUtil get(String fileName) {
		if (config == null) {
			config = new ConfigUtil(fileName);
		}
		return config;
	}
	
	public String getTEAM_NAME() {
		return TEAM_NAME;
	}

	public String getHOST() {
		return HOST;
	}

	public boolean isCONNECT_GUI() {
		return CONNECT_GUI;
	}

	public boolean isRECORD() {
		return RECORD;
	}

	public String getPLAYER_1() {
		return PLAYER_1;
	}

	public String getPLAYER_2() {
		return PLAYER_2;
	}

	public String getPLAYER_3() {
		return PLAYER_3;
	}

	public String getPLAYER_4() {
		return PLAYER_4;
	}

	public String getPLAYER_5() {
		return PLAYER_5;
	}
	
	public String getPLAYER_6() {
		return PLAYER_6;
	}

	public String getPLAYER_7() {
		return PLAYER_7;
	}

	public String getPLAYER_8() {
		return PLAYER_8;
	}

	public String getPLAYER_9() {
		return PLAYER_9;
	}

	public String getPLAYER_10() {
		return PLAYER_10;
	}

	public String getPLAYER_11() {
		return PLAYER_11;
	}

	public String getSTRATEGY_ATTACK() {
		return STRATEGY_ATTACK;
	}

	public String getSTRATEGY_DEFENSE() {
		return STRATEGY_DEFENSE;
	}

}

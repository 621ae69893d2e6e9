/*
 * Starts a whole team. It picks the settings file from the command line, asks ConfigUtil for
 * team-wide settings, then loads eleven per-player properties files in shirt order and starts one
 * agent for each. The team name, host and GUI flag from ConfigUtil overwrite the same keys in
 * every player file. A player whose file cannot be loaded is reported and skipped, while the rest
 * still start.
 */
package sk.mellerex.dvanastyhrac.others.examples;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import mellerex.component.MellerexAgent;

import sk.mellerex.dvanastyhrac.config.ConfigUtil;

import soccerscope.SoccerScope;

public class Run12hrac extends MellerexAgent  {

	private static ConfigUtil conf;

	public Run12hrac(Properties props) {
		super(props);
	}

	public static void main(String[] args) {
		// Exactly two arguments, the first containing -conf, select a custom settings file. Two
		// arguments without -conf print usage and start nothing, and any other count uses the
		// default file.
		if (args.length == 2){
			if (!args[0].contains("-conf")){
				System.out.println("Ussage: [-conf \"path to conf\"]");
				return;
			}
			conf = ConfigUtil.get(args[1]);
		} else {
			conf = ConfigUtil.get();
		}
		String teamname = conf.getTEAM_NAME(); 
        String host = conf.getHOST();
        boolean connectgui = conf.isCONNECT_GUI();
        boolean record = conf.isRECORD();
        System.out.println("Spustam hracov...");
        List<String> configs = new ArrayList<String>();
        configs.add(conf.getPLAYER_1());
        configs.add(conf.getPLAYER_2());
        configs.add(conf.getPLAYER_3());
        configs.add(conf.getPLAYER_4());
        configs.add(conf.getPLAYER_5());
        configs.add(conf.getPLAYER_6());
        configs.add(conf.getPLAYER_7());
        configs.add(conf.getPLAYER_8());
        configs.add(conf.getPLAYER_9());
        configs.add(conf.getPLAYER_10());
        configs.add(conf.getPLAYER_11());
        for(String config : configs){
        	Properties props = loadProperties(config);
            if (props != null) {
                props.put("teamname", teamname);
                props.put("hostname", host);
                if (connectgui) props.put("gui-connect", "true");
                else props.put("gui-connect", "false");
                // When the GUI is wanted but recording is off, agents are told not to connect and
                // SoccerScope.getInstance is called instead, once per loaded player.
                if (connectgui && !record){
                	props.put("gui-connect", "false");
                	SoccerScope.getInstance();
                }
                System.out.println("Successfully loaded properties from " + config);
                Run12hrac agent = new Run12hrac(props);
                agent.initialize();
                agent.start();
            } else {
                System.out.println("Failed to load properties from " + config);
            }
        }
	}	
	
	/**
	 * Tries the path on disk first and then the same name as a classpath resource. Returns null
	 * when neither loads, which main treats as a skipped player.
	 */
	public static Properties loadProperties(String fileName) {
        Properties p = new Properties();
        try {
            // try-with-resources closes the file stream; any failure here, including a missing
            // file, drops to the classpath fallback.
            try (InputStream in = new FileInputStream(fileName)) {
                p.load(in);
            }
        } catch (Exception e) {
            InputStream stream = Run12hrac.class.getClassLoader().getResourceAsStream(fileName);		
            if (stream == null) {
                System.err.println("Nie je mozne nacitat properties zo suboru: " + fileName);
                e.printStackTrace();
                return null;
            }
            try {
				p.load(stream);
				stream.close();
			} catch (Exception e1) {
				e1.printStackTrace();
				return null;
			}
        }
        return p;
    }
}

/*
 * Drives the sync client end to end on the "data/test" directory with a fixed test account: it
 * creates the user, logs in, syncs and closes, logging each result. Any exception is printed.
 */
package com.pelnotec.healthengage.sync;

import org.apache.log4j.Logger;

public class Test {
	private static Logger logger = Logger.getLogger(Test.class);
	
  public static void main(String[] args) throws Exception {
  	try {
	    HealthEngageClientSyncSource sync = new HealthEngageClientSyncSource("data/test", "test", "test");
	    logger.debug("USER CREATE " + sync.create());
	    logger.debug("USER LOGIN " + Test.getResult(sync.login()));
	    logger.debug("SYNC " + sync.sync());
	    sync.close();
  	}
  	catch (Exception ex) {
  		ex.printStackTrace();
  	}
  }

  /**
   * Turns a login code into text; any code other than 0, 1 or 2 gives null.
   */
  public static String getResult(int i) {
    switch (i) {
    case 0: return "OK";
    case 1: return "INVALID NAME";
    case 2: return "INVALID PASS";
    }
    return null;
  }

}

/*
 * Runs the food database load on a background thread and exposes its progress through three flags
 * on one shared instance, which other code such as LoginProgressDialog polls. loadData() starts
 * the work. A finished load leaves isLoaded() true, while a failure leaves isOk() false and
 * isLoaded() false; either way isLoading() ends false.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.util.Warning;

public class LoadFoodThread {
	
  private boolean allOk = true;
  private boolean allLoad = false;
  private boolean isLoading = false;
  
  private static LoadFoodThread instance;
  
  /**
   * Creates the shared instance on first use; every caller then sees the same flags.
   */
  public static LoadFoodThread getInstance() {
    if (instance == null) instance = new LoadFoodThread();
    return instance;
  }
  
  public void loadData() {
    Thread T = new Thread (new Runnable() {
	  public void run() {

	    long firstLong = System.currentTimeMillis();
	    try {
	      FoodDefControl.loadNDBFoodDefVector();
	    } catch (Exception ee){
	      ee.printStackTrace();
	      Warning warning = new Warning();
	      warning.setLabel("Fail to load Food DataBase!");
	      warning.setVisible(true);
	      // A failure clears isLoading without ever setting allLoad, and pollers treat that
	      // combination as the end of the load.
	      allOk = false;
	      isLoading = false;
	      return;
	    }
	    System.out.println("time spent on loading in millis: "
			       + (System.currentTimeMillis() - firstLong));
	    System.out.println("finished loading food db");
	    allLoad = true;
	    isLoading = false;
	     
	  }});
    // The flag is set before the thread starts so a poller checking right after loadData() does
    // not see "not loading" and stop early.
    isLoading=true;
    T.start();
  }
  public boolean isLoading() { 
    return isLoading;
  }
  public boolean isOk() {
    return allOk;
  }

  public boolean isLoaded() {
    return allLoad;
  }
}

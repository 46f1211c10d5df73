package com.pelnotec.healthengage.depression;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * This Thread starts the Intro Window.
 *
 */

public class IntroThread extends Thread
{
	/**
	 * Runs on this new thread rather than the event dispatch thread. The window is built, centered
	 * and shown here, and IntroWin stays null until run() has begun.
	 */
	public void run()
	{
		// create and show an IntroWindow
		IntroWin = new IntroWindow();
		IntroWin.setMsg("Application is starting up ...");

		Dimension screenDim = Toolkit.getDefaultToolkit()
					      .getScreenSize();
		// Centers the window using its size from the constructor. For example, a 1024x768 screen
		// and a 200x50 window give a position of (412, 359).
		IntroWin.setLocation((screenDim.width - IntroWin.getSize().width) / 2, (screenDim.height - IntroWin.getSize().height) / 2);
		IntroWin.setVisible(true);
	}

	public IntroWindow IntroWin;
} // end class IntroThread

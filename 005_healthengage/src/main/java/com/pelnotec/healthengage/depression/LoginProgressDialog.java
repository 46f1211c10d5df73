/*
 * Shows a modal "Loading" dialog with an indeterminate progress bar while the food database loads.
 * The constructor builds the UI and calls start(). start() launches a thread that polls
 * LoadFoodThread and then hides and disposes the dialog. start() then calls setVisible(true),
 * which blocks the constructing thread until that happens. If no load is in progress when polling
 * begins, the dialog closes at once.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.util.Warning;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class LoginProgressDialog extends JDialog {
	
  private JLabel lblInfo;
  private JProgressBar prgBar;
  private JPanel jPanel1 = new JPanel();
  private boolean interrupt = false;  

  public LoginProgressDialog() {
     jbInit();
     start();
   }

   private void jbInit() {
    setBackground(new Color(224,233,244));
    setFont(new Font("SansSerif", Font.BOLD, 11));
    setSize(new Dimension(300, 140));
    setModal(true);
    setTitle("Loading");
    lblInfo = new JLabel();
    prgBar = new JProgressBar();
    jPanel1.setBackground(new Color(224,233,244));
    jPanel1.setLayout(new BorderLayout());
    jPanel1.setSize(new Dimension(390, 150));
    lblInfo.setText("Please wait while food data is loading...");
    lblInfo.setFont(new Font("SansSerif", Font.BOLD, 11));
    lblInfo.setHorizontalTextPosition(SwingConstants.CENTER);
    lblInfo.setHorizontalAlignment(SwingConstants.CENTER);
    jPanel1.add(lblInfo, BorderLayout.CENTER);
    jPanel1.add(prgBar, BorderLayout.SOUTH);
    prgBar.setIndeterminate(true);
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 300x140 dialog; on a 1280x1024 screen it lands at (490, 442).
    setLocation((screenDim.width - this.getSize().width) / 2, (screenDim.height - this.getSize().height) / 2);
  }

  /**
   * The polling thread is started before setVisible(true), because the modal show blocks this
   * thread and only the poller can close the dialog.
   */
  public void start() {
    final LoginProgressDialog pd= this;

    // Polls the food loader and closes the modal dialog once loading has finished.
    Thread T = new Thread (new Runnable() {
	  public void run() {

	    try {
	      // Polls until the load has ended: it is loaded, or it failed and is no longer loading.
	      LoadFoodThread foodTh = LoadFoodThread.getInstance();
	      while (!foodTh.isLoaded() && foodTh.isLoading()) Thread.sleep(300);
	    } catch (Exception ee){
	       Warning warning = new Warning();
	       warning.setLabel("Fail to load Food DataBase!");
	       warning.setVisible(true);
	    }
	    pd.setVisible(false);
	    pd.dispose();
	  }});
    T.start();
    setVisible(true);
    interrupt = true;
  }
}

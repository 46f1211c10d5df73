/*
 * Builds a fixed-layout panel that walks a user through four numbered steps for setting up a Palm
 * handheld: configure, connect and sync the device, choose the Palm user directory, and sync. A
 * single SymAction listener routes each button click to its handler by checking which button sent
 * it. The directory handler accepts a folder only if an "Add-on" folder sits one level (Windows)
 * or two levels (Mac) above it. On success it shows the path, enables the sync button and sets
 * isPalmConfigured, which getIsPalmConfigured reports. The Configure Palm button passes control to
 * the PanelEvent given at construction.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EmptyBorder;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

public class InfoHelpPalm extends JPanel
{
	/**
	 * One logger shared by all instances; only the JButton111 routine writes debug traces to it.
	 */
	private static Logger logger = Logger.getLogger(InfoHelpPalm.class);



	public void init()
	{
	}







	/**
	 * Set only by the PanelEvent constructor; the Configure Palm handler calls Proceed on it.
	 */
	private PanelEvent pe;
	/**
	 * Becomes true only once JButton2_actionPerformed has accepted a directory.
	 */
	private boolean isPalmConfigured;



	/**
	 * Step 1 section, holding the intro text, the Configure Palm button (JButton5) and the info
	 * area JTextArea5.
	 */
	JPanel JPanel1 = new JPanel();
	JTextArea JTextArea1 = new JTextArea();
	JTextArea JTextArea2 = new JTextArea();
	JButton JButton5 = new JButton();
	JTextArea JTextArea5 = new JTextArea();

	TitledBorder titledBorder1 = new TitledBorder();


	TitledBorder titledBorder2 = new TitledBorder();
	/**
	 * Step 4 section, holding only the Sync with Palm button (JButton1).
	 */
	JPanel JPanel3 = new JPanel();
	JButton JButton1 = new JButton();
	/**
	 * Although its name says 3, this border is titled "Step 4" and is set on JPanel3.
	 */
	TitledBorder titledBorder3 = new TitledBorder();
	/**
	 * Step 3 section, holding the instructions, the Choose Directory button (JButton2) and the
	 * path label JLabel2.
	 */
	JPanel JPanel4 = new JPanel();
	JButton JButton2 = new JButton();
	JLabel JLabel2 = new JLabel();
	JTextArea JTextArea6 = new JTextArea();

	TitledBorder titledBorder4 = new TitledBorder();
	/**
	 * Step 2 section, holding only the connect-and-sync instructions.
	 */
	JPanel JPanel2 = new JPanel();
	JTextArea JTextArea3 = new JTextArea();

	EmptyBorder emptyBorder1 = new EmptyBorder();
	EmptyBorder emptyBorder2 = new EmptyBorder();
	EmptyBorder emptyBorder3 = new EmptyBorder();
	EmptyBorder emptyBorder4 = new EmptyBorder();






	/**
	 * Every child has hard-coded bounds, so the sections stack top to bottom at y = 3 (Step 1), 93
	 * (Step 2), 148 (Step 3) and 238 (Step 4). Moving one section means editing these numbers by
	 * hand.
	 */
	public InfoHelpPalm()
	{
		// With a null layout the setBounds calls below fix every position and size, and nothing
		// reflows on resize.
		setLayout(null);
		setBackground(new java.awt.Color(224, 234, 244));
		setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		setSize(600,300);
		JPanel1.setBorder(titledBorder1);
		JPanel1.setLayout(null);
		add(JPanel1);
		JPanel1.setBackground(new java.awt.Color(222, 233, 244));
		JPanel1.setBounds(12,3,576,91);
		JPanel1.add(JTextArea1);
		// A width of 0 means this text area takes up no visible space.
		JTextArea1.setBounds(276,25,0,15);
		JTextArea2.setText("Configure HealthEngage Diabetes for your Palm device:");
		JTextArea2.setLineWrap(true);
		JTextArea2.setWrapStyleWord(true);
		JTextArea2.setBorder(emptyBorder1);
		JTextArea2.setEditable(false);

		JPanel1.add(JTextArea2);
		JTextArea2.setBackground(new java.awt.Color(222, 233, 244));
		JTextArea2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
		JTextArea2.setBounds(10,19,302,15);
		JButton5.setText("Configure Palm");
		JButton5.setActionCommand("Configure Palm");
		JPanel1.add(JButton5);
		JButton5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton5.setBounds(13,48,145,25);
		JTextArea5.setText("Your Palm Info shows here");
		JTextArea5.setLineWrap(true);
		JTextArea5.setWrapStyleWord(true);
		JTextArea5.setBorder(emptyBorder2);
		JTextArea5.setEditable(false);

		JPanel1.add(JTextArea5);
		JTextArea5.setBackground(new java.awt.Color(224, 234, 244));
		JTextArea5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextArea5.setBounds(195,42,300,35);
		titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder1.setTitle("  Step 1  ");
		titledBorder1.setTitleColor(new java.awt.Color(0, 53, 89));
		titledBorder2.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder2.setTitle("  Step 2  ");
		titledBorder2.setTitleColor(new java.awt.Color(0, 53, 89));
		JPanel3.setBorder(titledBorder3);
		JPanel3.setLayout(null);
		add(JPanel3);
		JPanel3.setBackground(new java.awt.Color(222, 233, 244));
		JPanel3.setBounds(12,238,576,56);
		JButton1.setText("Sync with Palm");
		JButton1.setActionCommand("Sync with Palm");
		JPanel3.add(JButton1);
		JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton1.setBounds(13,19,145,25);
		titledBorder3.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder3.setTitle("  Step 4  ");
		titledBorder3.setTitleColor(new java.awt.Color(0, 53, 89));
		JPanel4.setBorder(titledBorder4);
		JPanel4.setLayout(null);
		add(JPanel4);
		JPanel4.setBackground(new java.awt.Color(223, 234, 244));
		JPanel4.setBounds(12,148,576,91);
		JButton2.setText("Choose Directory");
		JButton2.setActionCommand("Choose");
		JPanel4.add(JButton2);
		JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton2.setBounds(13,54,145,25);
		JLabel2.setText("Palm Home Path");
		JPanel4.add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel2.setBounds(195,51,330,25);
		JTextArea6.setText("Please select your Palm user directory. The application will look in this directory for your HealthEngage files. \nExample: C:\\Palm\\John on Windows or MacHD:Palm:Users:John on a Mac");
		JTextArea6.setLineWrap(true);
		JTextArea6.setWrapStyleWord(true);
		JTextArea6.setBorder(emptyBorder4);
		JTextArea6.setEditable(false);

		JPanel4.add(JTextArea6);
		JTextArea6.setBackground(new java.awt.Color(223, 234, 244));
		JTextArea6.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
		JTextArea6.setBounds(10,19,554,30);
		titledBorder4.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder4.setTitle("  Step 3  ");
		titledBorder4.setTitleColor(new java.awt.Color(0, 53, 89));
		JPanel2.setBorder(titledBorder2);
		JPanel2.setLayout(null);
		add(JPanel2);
		JPanel2.setBackground(new java.awt.Color(222, 233, 244));
		JPanel2.setBounds(12,93,576,56);
		JTextArea3.setText("Connect your Palm device to your computer. Push the \"Sync\" button on the Palm device or its cradle. Your HealthEngage information will now be downloaded to your computer.");
		JTextArea3.setLineWrap(true);
		JTextArea3.setWrapStyleWord(true);
		JTextArea3.setBorder(emptyBorder3);
		JTextArea3.setEditable(false);

		JPanel2.add(JTextArea3);
		JTextArea3.setBackground(new java.awt.Color(222, 233, 244));
		JTextArea3.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
		JTextArea3.setBounds(10,19,555,26);


	// The flag starts false, and only a validated directory choice sets it true.
	isPalmConfigured = false;//not yet configured

	// -- Listener hookups
		SymAction lSymAction = new SymAction();
		// One listener instance serves all three buttons and tells them apart by event source.
		JButton1.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);

		// These bounds replace the 600x300 size set at the top of the constructor, so the panel
		// ends up 700x370 at y=80 in its parent.
		setBounds(0, 80, 700, 370);
		
		
		// On Mac, give the buttons the panel background colour
		String osName = System.getProperty("os.name");
		
		Color FLColor = new Color(224, 234, 244);
		// Only OS names starting with "Mac" get this, which gives the buttons the same colour as
		// the panel background.
		if(osName.startsWith("Mac")){
			
			JButton1.setBackground(FLColor);
			JButton2.setBackground(FLColor);
			JButton5.setBackground(FLColor);
		}
	}
	
	

	public InfoHelpPalm(PanelEvent evt)
	{
		// The no-arg constructor builds the whole UI first, then the event target is stored.
		this();
		pe=evt;
	}








	/**
	 * This is the handler SymAction calls for Sync with Palm. Its body is empty, so that click
	 * changes nothing.
	 */
	void JButton1_actionPerformed(ActionEvent event)
	{
	}

	void JButton111_actionPerformed(ActionEvent event)
	{
		Warning W = new Warning();
		this.logger.debug("\n\n\nStep 4 start...............................");
		this.logger.debug(UserInfoControl.CurrentUser.toString());
		try
		{
			// Any exception from saving the current user is caught and ignored, so the routine
			// carries on even if the save fails.
			UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
		}
		catch (Exception Fart)
		{
		}

		this.logger.debug("\n\n\n========Start Palm Sync Test ========");
	// Pull up handheld application for manual installation.
		String palmUserDir = null;
		String palmHomeDir = null;
		File userDir = new File(palmUserDir);
		File homeDir = null;

		String osName = System.getProperty("os.name");
		if (osName.startsWith("Mac"))
		{
			// On Mac the Palm home is two levels above the user directory, e.g. /Palm/Users/John
			// gives /Palm.
			homeDir = new File(userDir.getParent());
			homeDir = new File(homeDir.getParent());
			new File(homeDir, "Add-on");

		}
		else if (osName.startsWith("Windows"))
		{
			// On Windows the Palm home is the parent directory, e.g. C:\Palm\John gives C:\Palm.
			homeDir = new File(userDir.getParent());
			new File(homeDir, "Add-on");
		}
		else
		{
			W.setLabel("Can't sync with Palm on this Operating System!");
			W.setVisible(true);
			return;
		}
		// This home path is the base for the desktop program launched below.
		palmHomeDir = homeDir.toString();

	//runtime command to start Palm install program.


		W.setLabel("synchronization finished!\nPlease use your PalmDesktop Application to install\nAsthmaData and AsthamProfile files to your Palm.\nFiles can be found in your PalmDesktop 'Add-on' folder");

		if (osName.startsWith("Mac"))
		{
			try
			{
				// A failed launch is only logged at debug level; the user gets no message.
				Runtime.getRuntime().exec(palmHomeDir + "/Palm\u2122Desktop");
			}
			catch (Exception e)
			{
				this.logger.debug("Runtime Call Mac: 'PalmHome'/Palm\u2122Desktop Error\n" + e);
			}
		}
		else if (osName.startsWith("Windows"))
		{
			try
			{
				Runtime.getRuntime().exec(palmHomeDir + "/Instapp");
			}
			catch (Exception e)
			{
				this.logger.debug("Runtime Call Windows: 'PalmHome'/PalmDeskTop Error\n" + e);
			}
		}
		else
		{
			return;
		}
	}

	/**
	 * Hands this panel to the stored PanelEvent with a null second argument.
	 */
	void JButton5_actionPerformed(ActionEvent event)
	{
		pe.Proceed(this, null);

	}






	/**
	 * Reports whether a directory has passed the Add-on check in JButton2_actionPerformed.
	 */
	public boolean getIsPalmConfigured()
	{
		return isPalmConfigured;
	}

	void JButton2_actionPerformed(ActionEvent event)
	{
		// The directory chooser starts in the process working directory and accepts only folders.
		JFileChooser chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File("."));
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

	// display dialog
		if (chooser.showOpenDialog(this)!=chooser.APPROVE_OPTION) return;
		chooser.setVisible(true);
		// Reached only when the dialog was approved, so a selected file is expected.
		File fChoosen = chooser.getSelectedFile();

	// Get palm user home directory
		String palmUserDir = fChoosen.toString();

		// The Warning is only made visible on a rejection path; on success it is never shown.
		Warning W = new Warning();

		File userDir = new File(palmUserDir);
		File homeDir = null;  //palm home directory

	// check for appropriate palm user directory by its location
		String osName = System.getProperty("os.name");

		if (osName.startsWith("Mac"))
		{
			// The user directory must be two levels below the Palm home, e.g. /Palm/Users/John is
			// checked for /Palm/Add-on.
			homeDir= new File(userDir.getParent()); // go to two levels above
			homeDir= new File(homeDir.getParent()); // Palm Home directory
			File AddonDir = new File(homeDir,"Add-on");

			if(!AddonDir.exists())
			{
				W.setLabel("This is not a Palm Directory!");
				W.setVisible(true);
				return;
			}
		}
		else if (osName.startsWith("Windows"))
		{
			// The user directory must sit directly under the Palm home, e.g. C:\Palm\John is
			// checked for C:\Palm\Add-on.
			homeDir = new File(userDir.getParent()); // go one level above
			File AddonDir = new File(homeDir,"Add-on");
			if(!AddonDir.exists())
			{
				W.setLabel("This is not a Palm Directory!");
				W.setVisible(true);
				return;
			}
		}
		else
		{
			// Any OS name that starts with neither "Mac" nor "Windows" is rejected before any path
			// is checked.
			W.setLabel("Can not sync with palm on this Operating System!");
			W.setVisible(true);
			return;
		}
		// The label shows the chosen user directory, not the derived Palm home.
		JLabel2.setText(palmUserDir);//display it
		// The sync button is enabled only after the directory passes the Add-on check.
		JButton1.setEnabled(true);
		isPalmConfigured = true;
	}











	/**
	 * Dispatches by object identity of the event source, so each button reaches exactly one
	 * handler.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			// The JButton1 test stands apart from this if/else chain, but the buttons are distinct
			// objects, so at most one branch runs per event.
			if (object == JButton5)
				JButton5_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
		}
	}
}

/*
 * Swing panel that lets the user pick desktop directories for Palm and PocketPC data and
 * synchronise them through PDBControl.SyncAll. The constructor builds a fixed-position layout with
 * both sync buttons disabled, and init(wince, palm) then enables buttons from the AppInfoControl
 * PDA flag and restores directories remembered in text files on C:. The Back and Proceed callbacks
 * take a directory from a DirChooseFrame, enable the matching sync button and save the path to the
 * same file, so init can restore it next time. SymAction routes every button click to its handler.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DirChooseFrame;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

import waba.applet.JavaBridge;

public class InfoHelpPDA02 extends JPanel implements PanelEvent {

	private static Logger logger = Logger.getLogger(InfoHelpPDA02.class);
	/**
	 * Parent that is told when Back is clicked; only the one-argument constructor sets it.
	 */
	private PanelEvent pe;
	/**
	 * The User Directory that contains PDB files
	 */
	private String PalmUserDir = "";
	/**
	 * An empty string means no PocketPC directory is known; init enables PocketPC sync only when
	 * this is non-empty.
	 */
	private String PocketPCUserDir = "";
	/**
	 * Replaced by a new frame each time a choose-directory button is clicked.
	 */
	DirChooseFrame dcf; 
	JFrame jf = new JFrame();
	FileDialog openFileDialog = new FileDialog(jf);
	/**
	 * Set by init(wince, palm) and not read anywhere else in this class.
	 */
	InfoHelpWinCE infohelpWinCE;
	InfoHelpPalm infohelpPalm;

	/**
	 * Only logs, so the buttons keep the states the constructor gave them, with both sync buttons
	 * disabled.
	 */
	public void init() {
		logger.debug("InfoHelpPDA02.init().........");
	}
	
	/**
	 * The switch sets the two choose-directory buttons from the PDA flag and always disables both
	 * sync buttons. The code below re-enables a sync button only when its saved directory is
	 * non-empty and the flag allows that device. Example: flag 3, with C:/PalmDir.txt holding a
	 * path and no PocketPC file, enables JButton5, while JButton2 stays disabled because
	 * PocketPCUserDir remains "".
	 */
	public void init(final InfoHelpWinCE wince, final InfoHelpPalm palm) {
		logger.debug("InfoHelpPDA02.init().........");
		infohelpWinCE = wince;
		infohelpPalm = palm;
		
		// A flag outside 0–3 matches no case, so the buttons keep their constructor states: choose
		// buttons enabled, sync buttons disabled.
		switch (AppInfoControl.CurrentAppInfo.getIsPDAEnabled()) {
		case 0: // no WinCE or Palm
			JButton2.setEnabled(false);// WinCE
			JButton5.setEnabled(false);// Palm
			JButton1.setEnabled(false);// Palm desktop
			JButton4.setEnabled(false); // WinCE desktop
			break;
		case 1: // Palm only
			JButton2.setEnabled(false);// WinCE
			JButton5.setEnabled(false);// Palm
			JButton1.setEnabled(true);// Palm desktop
			JButton4.setEnabled(false); // WinCE desktop
			break;
		case 2: // WinCE only
			JButton2.setEnabled(false);// WinCE
			JButton5.setEnabled(false);// Palm
			JButton1.setEnabled(false);// Palm desktop
			JButton4.setEnabled(true); // WinCE desktop
			break;
		case 3: // WinCE & Palm
			JButton2.setEnabled(false);// WinCE
			JButton5.setEnabled(false);// Palm
			JButton1.setEnabled(true);// Palm desktop
			JButton4.setEnabled(true); // WinCE desktop
			break;
		}
		
		// Get Palm directory from temporary file
		String filename = "C:/PalmDir.txt";
		File file = new File(filename);   
		// Any exception here is swallowed, leaving JButton5 in whatever state the switch gave it.
		try{
			if (file.exists()){    			    					
				BufferedReader br = new BufferedReader(new FileReader(filename));
				// Only the first line is taken as the directory. On an empty file readLine returns
				// null, the equals call below then throws, and the catch leaves the button
				// disabled.
				PalmUserDir = br.readLine();			    
				br.close();
			}
			// ensure desktop dir is provided and a palm is possible
			if (!PalmUserDir.equals("") && (AppInfoControl.CurrentAppInfo.getIsPDAEnabled()==1 || 
					AppInfoControl.CurrentAppInfo.getIsPDAEnabled()==3))
				JButton5.setEnabled(true);
		}catch(Exception e){}   
		
	    // Get WinCE directory from temporary file
		filename = "C:/PocketPCDir.txt";
		file = new File(filename);
		// Same pattern as the Palm block, using the PocketPC file and flag values 2 or 3.
		try{
			if (file.exists()){    			    					
				BufferedReader br = new BufferedReader(new FileReader(filename));
				PocketPCUserDir = br.readLine();			    
				br.close();
			}
			// ensure desktop dir is provided and a pocketpc is possible
			logger.debug("PocketPC dir = " + PocketPCUserDir);
			logger.debug("isPDAEnabled = " + AppInfoControl.CurrentAppInfo.getIsPDAEnabled());
			if (!PocketPCUserDir.equals("") && (AppInfoControl.CurrentAppInfo.getIsPDAEnabled()==2 || 
					AppInfoControl.CurrentAppInfo.getIsPDAEnabled()==3))
				JButton2.setEnabled(true);
		}catch(Exception e){}   
	}

	public InfoHelpPDA02() {

		// With a null layout nothing is positioned automatically, so every component needs the
		// setBounds call that follows it.
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setSize(700, 370);

		JTextArea1.setText("On Desktop: Choose your Palm user directory by clicking on the button to the left. Click \"Sync with Palm\" to synchronize your data betwen your Palm and desktop applicaitons. When you are finished, Hotsync your Palm again to get the latest data onto your Palm.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JTextArea1.setDisabledTextColor(new java.awt.Color(153, 153, 153));
		JTextArea1.setEditable(false);
		add(JTextArea1);
		JTextArea1.setBackground(new java.awt.Color(224, 234, 244));
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea1.setBounds(220, 81, 465, 57);

		// These one-pixel-high gray labels serve as horizontal divider lines; the text colour
		// matches the background, so the placeholder text never shows.
		JLabel3.setText("jlabel");
		JLabel3.setOpaque(true);
		add(JLabel3);
		JLabel3.setBackground(java.awt.Color.gray);
		JLabel3.setForeground(java.awt.Color.gray);
		JLabel3.setBounds(15, 326, 670, 1);

		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(java.awt.Color.gray);
		JLabel14.setForeground(java.awt.Color.gray);
		JLabel14.setBounds(15, 140, 670, 1);

		JLabel1.setText("jlabel");
		JLabel1.setOpaque(true);
		add(JLabel1);
		JLabel1.setBackground(java.awt.Color.gray);
		JLabel1.setForeground(java.awt.Color.gray);
		JLabel1.setBounds(15, 287, 670, 1);

		// Starts disabled; init enables it only once a PocketPC directory is known.
		JButton2.setText("Sync with PocketPC");
		JButton2.setActionCommand("Configure PocketPC");
		JButton2.setEnabled(false);
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(15, 216, 200, 20);

		// Starts disabled and gets no listener, so it never reacts to clicks.
		JButton3.setText("Configure Blackberry");
		JButton3.setActionCommand("Configure Blackberry");
		JButton3.setEnabled(false);
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(15, 296, 200, 20);

		JButton5.setText("Sync with Palm");
		JButton5.setActionCommand("Configure Palm");
		JButton5.setEnabled(false);
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(15, 92, 200, 20);

		JButton7.setText("Back");
		JButton7.setActionCommand("Back");
		add(JButton7);
		JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton7.setBounds(18, 338, 60, 20);

		JTextArea3.setText("Use this button to configure and synchronize with your Blackberry device.");
		JTextArea3.setLineWrap(true);
		JTextArea3.setWrapStyleWord(true);
		JTextArea3.setDisabledTextColor(new java.awt.Color(153, 153, 153));
		JTextArea3.setEditable(false);
		add(JTextArea3);
		JTextArea3.setBackground(new java.awt.Color(224, 234, 244));
		JTextArea3.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea3.setBounds(220, 292, 465, 29);

		JButton1.setText("Choose Palm Directory");
		JButton1.setActionCommand("Palm Dir");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(15, 58, 200, 20);

		JButton4.setText("Choose PocketPC Directory");
		// Shares its action command with JButton1; SymAction dispatches on the event source, not
		// the command, so both still reach their own handlers.
		JButton4.setActionCommand("Palm Dir");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(15, 182, 200, 20);

		JLabel4.setText("Configure and synchronize data from your PDA:");
		add(JLabel4);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(15, 10, 400, 18);

		JLabel5.setText("jlabel");
		JLabel5.setOpaque(true);
		add(JLabel5);
		JLabel5.setBackground(java.awt.Color.gray);
		JLabel5.setForeground(java.awt.Color.gray);
		JLabel5.setBounds(15, 30, 670, 1);

		JTextArea4.setText("On Palm: Load HealthEngage Palm application files onto your Palm. Launch the HealthEnagge application on Palm. Register. Collect data and Exit. Hotsync your Palm.");
		JTextArea4.setLineWrap(true);
		JTextArea4.setWrapStyleWord(true);
		JTextArea4.setDisabledTextColor(new java.awt.Color(153, 153, 153));
		JTextArea4.setEditable(false);
		add(JTextArea4);
		JTextArea4.setBackground(new java.awt.Color(224, 234, 244));
		JTextArea4.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea4.setBounds(220, 35, 465, 45);

		JTextArea5.setText("On PocketPC: Load HealthEngage PocketPCapplication files onto your PDA. Launch the HealthEnagge application on Palm. Register. Collect data and Exit. ");
		JTextArea5.setLineWrap(true);
		JTextArea5.setWrapStyleWord(true);
		JTextArea5.setDisabledTextColor(new java.awt.Color(153, 153, 153));
		JTextArea5.setEditable(false);
		add(JTextArea5);
		JTextArea5.setBackground(new java.awt.Color(224, 234, 244));
		JTextArea5.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea5.setBounds(220, 144, 465, 39);

		JTextArea6.setText("On Desktop: Choose your PocketPC desktop directory to which you copied the files by clicking on the button to the left. Click \"Sync with PocketPC\" to synchronize your data. When you are finished, copy your data files onto your PDA to get the latest data onto your PocketPC.");
		JTextArea6.setLineWrap(true);
		JTextArea6.setWrapStyleWord(true);
		JTextArea6.setDisabledTextColor(new java.awt.Color(153, 153, 153));
		JTextArea6.setEditable(false);
		add(JTextArea6);
		JTextArea6.setBackground(new java.awt.Color(224, 234, 244));
		JTextArea6.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea6.setBounds(220, 216, 465, 68);

		JTextArea7.setText("Connect your PDA to your desktop. Copy your HealthEngage data files to your PocketPC desktop folder. ");
		JTextArea7.setLineWrap(true);
		JTextArea7.setWrapStyleWord(true);
		JTextArea7.setDisabledTextColor(new java.awt.Color(153, 153, 153));
		JTextArea7.setEditable(false);
		add(JTextArea7);
		JTextArea7.setBackground(new java.awt.Color(224, 234, 244));
		JTextArea7.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea7.setBounds(220, 183, 465, 29);

		// {{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		JButton7.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton1.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		// }}

		setBounds(0, 80, 700, 370);
		
		// On Mac OS the listed buttons get the panel's background colour; the two choose-directory
		// buttons are left untinted.
		String osName = System.getProperty("os.name");		    
		Color FLColor = new Color(224, 234, 244);
		if (osName.startsWith("Mac")) {		    	
			JButton2.setBackground(FLColor);
			JButton3.setBackground(FLColor);
			JButton5.setBackground(FLColor);
			JButton7.setBackground(FLColor);			
		}

	}

	/**
	 * Builds the full layout first, then records the parent to notify on Back.
	 */
	public InfoHelpPDA02(PanelEvent evt) {
		this();
		pe = evt;
	}

	/**
	 * Hands control back to the parent, passing no message.
	 */
	void JButton7_actionPerformed(ActionEvent event) {
		pe.Back(this, null);
	}

	JTextArea JTextArea1 = new JTextArea();

	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();

	javax.swing.JLabel JLabel14 = new javax.swing.JLabel();

	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();

	javax.swing.JButton JButton2 = new javax.swing.JButton();

	javax.swing.JButton JButton3 = new javax.swing.JButton();

	javax.swing.JButton JButton5 = new javax.swing.JButton();

	javax.swing.JButton JButton7 = new javax.swing.JButton();

	JTextArea JTextArea3 = new JTextArea();

	javax.swing.JButton JButton1 = new javax.swing.JButton();

	javax.swing.JButton JButton4 = new javax.swing.JButton();

	javax.swing.JLabel JLabel4 = new javax.swing.JLabel();

	javax.swing.JLabel JLabel5 = new javax.swing.JLabel();

	JTextArea JTextArea4 = new JTextArea();

	JTextArea JTextArea5 = new JTextArea();

	JTextArea JTextArea6 = new JTextArea();

	JTextArea JTextArea7 = new JTextArea();

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// This test stands apart from the else-if chain below, so a JButton7 click also runs
			// through that chain, where it matches nothing.
			if (object == JButton7)
				JButton7_actionPerformed(event);
			if (object == JButton5)
				JButton5_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton4)
				JButton4_actionPerformed(event);
		}
	}

	/**
	 * Runs PDBControl.SyncAll on the remembered Palm directory. Success shows an informational
	 * Warning. Any Throwable, including Errors, is caught and shows a failure Warning that asks
	 * the user to reselect the directory.
	 */
	void JButton5_actionPerformed(ActionEvent event) {
		logger.debug("\nSync with Palm,  >>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");
		System.out.println("\nSync with Palm!!!,  >>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");

		//Sync with the files in the Palm directory
		PDBControl tp;
		try {
			tp = new PDBControl();
			tp.SyncAll(PalmUserDir);
			
			//Warning
			Warning w = new Warning();
			w.setLabel_info("Synch with Palm finished!");
		}catch (Throwable e) {
			//Warning
			Warning w = new Warning();
			w.setLabel("Synch failed,Please reselect your directory");

			e.printStackTrace();
		}
		
		logger.debug("\n \t----------------- END Sync -----------------");
		
	}

	void JButton2_actionPerformed(ActionEvent event) {
		
		
		// Called before the PocketPC sync only; the Palm sync handler does not make this call.
		JavaBridge.setNonGUIApp();
		try {
			//Sync with the files in the PocketPC directory
			PDBControl tp = new PDBControl();
			tp.SyncAll(PocketPCUserDir);
			
			//Warning
			Warning w = new Warning();
			w.setLabel_info("Synch with PocketPC finished!");
		}catch (Throwable e) {
			//Warning
			Warning w = new Warning();
			w.setLabel("Synch failed,Please reselect your directory");

			e.printStackTrace();
		}
	}

	void JButton1_actionPerformed(ActionEvent event) {

		// The second argument is 0 here and 1 for PocketPC, and the current directory is passed as
		// the starting point. Back treats a message from a DirChooseFrame as the Palm directory,
		// and Proceed treats one as the PocketPC directory.
		dcf = new DirChooseFrame(this, 0, PalmUserDir);
		dcf.setVisible(true);
		
	}
	
	void JButton4_actionPerformed(ActionEvent event) {
		dcf = new DirChooseFrame(this, 1, PocketPCUserDir);
		dcf.setVisible(true);
	}
	
	/**
	 * PanelEvent callback. Messages from any source other than a DirChooseFrame are ignored.
	 * JButton5 is enabled whatever the PDA flag says, unlike in init.
	 */
	public void Back(Object obj, Object message) {
		if (obj instanceof DirChooseFrame){	    
			logger.debug("InfoHelp001: received: " + message);
			// The message must be a String; this cast sits outside the try, so any other type
			// throws to the caller.
			PalmUserDir = (String)message;
			
			JButton5.setEnabled(true);
			logger.debug("PalmUserDir= "+PalmUserDir);
			
			String filename = "C:/PalmDir.txt";
			File file = new File(filename);
			// File errors are swallowed. The path then stays in memory for this session only, and
			// init will not restore it next time.
			try{
			    if (!file.exists())
			        file.createNewFile();
			    else{
			        // The old file is removed before writing, so it ends up holding just the new
			        // path, which init reads back as its first line.
			        file.delete();
			        file.createNewFile();
			    }

			    BufferedWriter bw = new BufferedWriter(new FileWriter(filename));    		
			    bw.write(PalmUserDir);
			    bw.flush();
			    bw.close(); 
			}catch(Exception e){}    	   

		}
	}
	
	/**
	 * Mirrors Back for the PocketPC directory: it stores the path, enables JButton2 regardless of
	 * the PDA flag, and saves the path to C:/PocketPCDir.txt.
	 */
	public void Proceed(Object obj, Object message) {
		if (obj instanceof DirChooseFrame){	    
			logger.debug("InfoHelp001: received: " + message);
			// A message that is not a String throws here, before the try block.
			PocketPCUserDir= (String)message;
			
			JButton2.setEnabled(true);
			
			logger.debug("PocketPCUserDir= "+PocketPCUserDir);
			
			String filename = "C:/PocketPCDir.txt";
			File file = new File(filename);
			// As in Back, write failures are swallowed, so the path is not restored on the next
			// init.
			try{
			    if (!file.exists())
			        file.createNewFile();
			    else{
			        file.delete();
			        file.createNewFile();
			    }

			    BufferedWriter bw = new BufferedWriter(new FileWriter(filename));    		
			    bw.write(PocketPCUserDir);
			    bw.flush();
			    bw.close(); 
			}catch(Exception e){}    	   

		}
	}
	
}

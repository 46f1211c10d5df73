/*
 * Lays out a four-step Palm setup page and handles its buttons. The "Configure Palm" button hands
 * control onward through `pe`. "Choose Directory" asks for the Palm user directory and accepts it
 * only if an "Add-on" folder exists one level up on Windows or two levels up on Mac. On acceptance
 * the path is shown, "Sync with Palm" is enabled and the configured flag is set;
 * `getIsPalmConfigured` reports that flag to callers.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EmptyBorder;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class InfoHelpPalm extends JPanel
{
    /**
     * Set only by the PanelEvent constructor; the "Configure Palm" handler calls it.
     */
    private PanelEvent pe;

    /**
     * Does nothing; all setup happens in the constructor.
     */
    public void init()
    {
    }

    /**
     * Each step is a sub-panel with its own null layout, so bounds of the step's children are
     * relative to that sub-panel, not to this panel.
     */
    public InfoHelpPalm()
    {
	//{{INIT_CONTROLS
	setLayout(null);
	setBackground(new Color(224, 234, 244));
	setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
	setSize(600, 300);
	// `JPanel1` sits at y 3 and carries the "Step 1" border set up below.
	JPanel1.setBorder(titledBorder1);
	JPanel1.setLayout(null);
	add(JPanel1);
	JPanel1.setBackground(new Color(222, 233, 244));
	JPanel1.setBounds(12, 3, 576, 91);
	JPanel1.add(JTextArea1);
	JTextArea1.setBounds(276, 25, 0, 15);
	JTextArea2.setText("Configure HealthEngage HealthRecord for your Palm device:");
	JTextArea2.setLineWrap(true);
	JTextArea2.setWrapStyleWord(true);
	JTextArea2.setBorder(emptyBorder1);
	JTextArea2.setEditable(false);
	JPanel1.add(JTextArea2);
	JTextArea2.setBackground(new Color(222, 233, 244));
	JTextArea2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 10));
	JTextArea2.setBounds(10, 19, 302, 15);
	JButton5.setText("Configure Palm");
	JButton5.setActionCommand("Configure Palm");
	JPanel1.add(JButton5);
	JButton5.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
	JButton5.setBounds(13, 48, 145, 25);
	JTextArea5.setText("Your Palm Info shows here");
	JTextArea5.setLineWrap(true);
	JTextArea5.setWrapStyleWord(true);
	JTextArea5.setBorder(emptyBorder2);
	JTextArea5.setEditable(false);
	JPanel1.add(JTextArea5);
	JTextArea5.setBackground(new Color(224, 234, 244));
	JTextArea5.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
	JTextArea5.setBounds(195, 42, 300, 35);
	titledBorder1.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
	titledBorder1.setTitle("  Step 1  ");
	titledBorder1.setTitleColor(new Color(0, 53, 89));
	titledBorder2.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
	titledBorder2.setTitle("  Step 2  ");
	titledBorder2.setTitleColor(new Color(0, 53, 89));
	// `JPanel3` is the lowest sub-panel (y 238) and gets `titledBorder3`, titled "Step 4", so
	// titles follow screen order rather than field numbering.
	JPanel3.setBorder(titledBorder3);
	JPanel3.setLayout(null);
	add(JPanel3);
	JPanel3.setBackground(new Color(222, 233, 244));
	JPanel3.setBounds(12, 238, 576, 56);
	JButton1.setText("Sync with Palm");
	JButton1.setActionCommand("Sync with Palm");
	JPanel3.add(JButton1);
	JButton1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
	JButton1.setBounds(13, 19, 145, 25);
	titledBorder3.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
	titledBorder3.setTitle("  Step 4  ");
	titledBorder3.setTitleColor(new Color(0, 53, 89));
	// `JPanel4` at y 148 carries `titledBorder4` ("Step 3"), and `JPanel2` at y 93 carries
	// `titledBorder2` ("Step 2"), giving Steps 1 to 4 from top to bottom.
	JPanel4.setBorder(titledBorder4);
	JPanel4.setLayout(null);
	add(JPanel4);
	JPanel4.setBackground(new Color(223, 234, 244));
	JPanel4.setBounds(12, 148, 576, 91);
	JButton2.setText("Choose Directory");
	JButton2.setActionCommand("Choose");
	JPanel4.add(JButton2);
	JButton2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
	JButton2.setBounds(13, 54, 145, 25);
	JLabel2.setText("Palm Home Path");
	JPanel4.add(JLabel2);
	JLabel2.setForeground(Color.black);
	JLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
	JLabel2.setBounds(195, 51, 330, 25);
	JTextArea6.setText("Please select your Palm user directory. The application will look in this directory for your HealthEngage files. \nExample: C:\\Palm\\John on Windows or MacHD:Palm:Users:John on a Mac");
	JTextArea6.setLineWrap(true);
	JTextArea6.setWrapStyleWord(true);
	JTextArea6.setBorder(emptyBorder4);
	JTextArea6.setEditable(false);
	JPanel4.add(JTextArea6);
	JTextArea6.setBackground(new Color(223, 234, 244));
	JTextArea6.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 10));
	JTextArea6.setBounds(10, 19, 554, 30);
	titledBorder4.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
	titledBorder4.setTitle("  Step 3  ");
	titledBorder4.setTitleColor(new Color(0, 53, 89));
	JPanel2.setBorder(titledBorder2);
	JPanel2.setLayout(null);
	add(JPanel2);
	JPanel2.setBackground(new Color(222, 233, 244));
	JPanel2.setBounds(12, 93, 576, 56);
	JTextArea3.setText("Connect your Palm device to your computer. Push the \"Sync\" button on the Palm device or its cradle. Your HealthEngage information will now be downloaded to your computer.");
	JTextArea3.setLineWrap(true);
	JTextArea3.setWrapStyleWord(true);
	JTextArea3.setBorder(emptyBorder3);
	JTextArea3.setEditable(false);
	JPanel2.add(JTextArea3);
	JTextArea3.setBackground(new Color(222, 233, 244));
	// Text areas are set non-editable with empty borders so they read as wrapped labels.
	JTextArea3.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 10));
	JTextArea3.setBounds(10, 19, 555, 26);
	//}}

        isPalmConfigured = false;

	//{{REGISTER_LISTENERS
	SymAction lSymAction = new SymAction();
	// One listener serves all three buttons and dispatches by event source.
	JButton1.addActionListener(lSymAction);
	JButton5.addActionListener(lSymAction);
	JButton2.addActionListener(lSymAction);

		// Replaces the earlier 600x300 size with bounds of 700x370 placed at (0, 80).
		setBounds(0,80,700,370);
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224,234,244);
		// On Mac only, the three buttons are given the same color as `FLColor`.
		if(osName.startsWith("Mac"))
		{
			JButton1.setBackground(FLColor);
			JButton2.setBackground(FLColor);
			JButton5.setBackground(FLColor);
		}

	//}}
     }

    /**
     * The constructor callers use when the panel must navigate; `pe` stays null with the plain
     * constructor.
     */
    public InfoHelpPalm(PanelEvent evt)
    {
	this();
	pe = evt;
    }

    JPanel JPanel1 = new JPanel();
    JTextArea JTextArea1 = new JTextArea();
    JTextArea JTextArea2 = new JTextArea();
    JButton JButton5 = new JButton();
    JTextArea JTextArea5 = new JTextArea();
    TitledBorder titledBorder1 = new TitledBorder();
    TitledBorder titledBorder2 = new TitledBorder();
    JPanel JPanel3 = new JPanel();
    JButton JButton1 = new JButton();
    TitledBorder titledBorder3 = new TitledBorder();
    JPanel JPanel4 = new JPanel();
    JButton JButton2 = new JButton();
    JLabel JLabel2 = new JLabel();
    JTextArea JTextArea6 = new JTextArea();
    TitledBorder titledBorder4 = new TitledBorder();
    JPanel JPanel2 = new JPanel();
    JTextArea JTextArea3 = new JTextArea();

    EmptyBorder  emptyBorder1 = new EmptyBorder();
    EmptyBorder  emptyBorder2 = new EmptyBorder();
    EmptyBorder  emptyBorder3 = new EmptyBorder();
    EmptyBorder  emptyBorder4 = new EmptyBorder();

    /**
     * False from construction until a chosen directory passes the Add-on check; nothing shown
     * resets it to false.
     */
    private boolean isPalmConfigured;
    class SymAction implements java.awt.event.ActionListener
    {
	/**
	 * Routes each click by comparing the source with the three button fields.
	 */
	public void actionPerformed(java.awt.event.ActionEvent event)
	{
	    Object object = event.getSource();
	    if (object == JButton1)
		JButton1_actionPerformed(event);
	    if (object == JButton5)
		JButton5_actionPerformed(event);
	    else if (object == JButton2)
		JButton2_actionPerformed(event);
	}
    }

    void JButton1_actionPerformed(java.awt.event.ActionEvent event)
    {
    }

    void JButton111_actionPerformed(java.awt.event.ActionEvent event)
    {
	Warning W= new Warning();
	System.out.println("\n\n\nStep 4 start...............................");
	System.out.println(UserInfoControl.CurrentUser.toString());
	try{   UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
	}
	catch(java.lang.Exception e)
	{
	}
	System.out.println("\n\n\n========Start Palm Sync Test ========");

	String palmUserDir = null;
	String palmHomeDir = null;
	File   userDir   = new File(palmUserDir);
	File   AddonDir  = null;
	File   homeDir   = null;

	{ // Start Getting Right Addon directory
	    String osName = System.getProperty("os.name");
	    if (osName.startsWith("Mac") )
	    {
		homeDir = new File(userDir.getParent());
		homeDir = new File(homeDir.getParent());
		AddonDir  = new File(homeDir, "Add-on");		  //Add-on
	    }
	    else
		if (osName.startsWith("Windows") )
		{
		    homeDir = new File(userDir.getParent());
		    AddonDir  = new File(homeDir, "Add-on");          //Add-on
		}
		else
		{
		    W.setLabel("Can't sync with Palm on this Operating System!");
		    W.setVisible(true);
		    return;
		}
	} // will have addon directory by now.


	{ //Synch with Palm, and inform the user about what will happen next
	    palmHomeDir = homeDir.toString();

	    String osName = System.getProperty("os.name");

	if (osName.startsWith("Mac") )
	    {
	W.setLabel("synchronization finished!\nPlease use your PalmDesktop Application to install\nAsthmaData and AsthamProfile files to your Palm.\nFiles can be found in your PalmDesktop 'Add-on' folder");

		try{
		    Runtime.getRuntime().exec(palmHomeDir+"/Palm\u2122Desktop");
		}catch(java.lang.Exception e)  { System.out.println("Runtime Call Mac: 'PalmHome'/Palm\u2122Desktop Error\n"+e);}
	    }else if (osName.startsWith("Windows") )
	    {
	W.setLabel("synchronization finished!\nPlease use your PalmDesktop Application to install\nAsthmaData and AsthamProfile files to your Palm.\nFiles can be found in your PalmDesktop 'Add-on' folder");

		  try{
		    Runtime.getRuntime().exec(palmHomeDir+"/Instapp");
		}catch(java.lang.Exception e)  { System.out.println("Runtime Call Windows: 'PalmHome'/PalmDeskTop Error\n"+e);}
	    }
	}
    }

    /**
     * Proceeds to the next panel with a null argument; it does not consult `isPalmConfigured`.
     */
    void JButton5_actionPerformed(java.awt.event.ActionEvent event)
    {
	pe.Proceed(this, null);
    }


    void JButton2_actionPerformed(java.awt.event.ActionEvent event)
    {
	// A new chooser each click, so no previous choice or directory is remembered.
	JFileChooser chooser=new JFileChooser();

	// Starts browsing in the process's working directory.
	chooser.setCurrentDirectory(new File("."));

		 // Only directories can be chosen, matching the Palm user directory the help text asks
		 // for.
		 chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

	// A cancelled or closed dialog returns here, before any field or flag changes.
	if( chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)   return; // to ask user to choose Palmdirectory

	chooser.setVisible(true);
	File     fChoosen = chooser.getSelectedFile();
	// The chosen path as a string; it is what the label shows on success.
	String   palmUserDir =fChoosen.toString();        //Get PalmDirectory from user through JChooser

	Warning W= new Warning();
	File   userDir   = new File(palmUserDir);
	File   homeDir   = null;
	File   AddonDir  = null;

	{
	    // Starting Getting Right Addon directory
	    String osName = System.getProperty("os.name");
	    // Mac layout: Add-on is looked for two levels above the user directory, e.g. choosing
	    // /Palm/Users/John gives parent /Palm/Users, grandparent /Palm, and checks /Palm/Add-on.
	    if (osName.startsWith("Mac") )
	    {
		homeDir = new File(userDir.getParent());
		homeDir = new File(homeDir.getParent());

		AddonDir  = new File(homeDir, "Add-on");

		if(!AddonDir.exists()) // ADD On directory should already exist
		{
		    W.setLabel("This is not a Palm Directory!");
		    W.setVisible(true);
		    return;
		}
	    }
	    else
		if (osName.startsWith("Windows") )
		{
		    // Windows layout: one level up, e.g. C:\Palm\John gives C:\Palm and checks
		    // C:\Palm\Add-on.
		    homeDir = new File(userDir.getParent());
		    AddonDir  = new File(homeDir, "Add-on");

		    if(!AddonDir.exists()) // ADD On directory should already exist
		    {
			W.setLabel("This is not a Palm Directory!");
			W.setVisible(true);
			return;
		    }
		}
		else
		{
		    // Any other operating system is refused with a warning and no state change.
		    W.setLabel("Can not sync with palm on this Operating System!");
		    W.setVisible(true);
		    return;
		}
	} // will have addon directory by now.

	// Reached only after the Add-on check passed; a later failed or cancelled choice returns early
	// and keeps this path and flag.
	JLabel2.setText(palmUserDir);
	JButton1.setEnabled(true);  // Now Palm is configured, you can Sync with it
	isPalmConfigured = true;
    }

    /**
     * Lets the caller check whether a directory was accepted on this panel instance.
     */
    public boolean getIsPalmConfigured()
    {
        return isPalmConfigured;
    }
}

/*
 * Top-level window of the health application: a fixed header bar of six image buttons above a
 * stack of full-window screens, of which normally one is shown at a time. The constructor builds
 * the header and its icons, and init() must run next to create every screen, add it to the content
 * pane and show the welcome screen. Each screen is built with this frame as its PanelEvent and
 * reports Proceed or Back with itself and an optional message. The frame then hides all screens
 * and picks the next one from the reporter's type, SessionStore flags and the message. Some
 * screens switch the frame between a standard size and a wider 1024x680 resizable layout.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.Welcome;
import com.pelnotec.healthengage.depression.Logout01;
import com.pelnotec.healthengage.depression.InfoHelp08B;
import com.pelnotec.healthengage.depression.InfoHelp01;
import com.pelnotec.healthengage.backup.BackupPanel;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.gui.AdditionalInformationPanel;
import com.pelnotec.healthengage.healthrecord.gui.AllergiesDrugSensetivities;
import com.pelnotec.healthengage.healthrecord.gui.ContactInformationPanel;
import com.pelnotec.healthengage.healthrecord.gui.EmergencyContactsPanel;
import com.pelnotec.healthengage.healthrecord.gui.FamilyHistoryPanel;
import com.pelnotec.healthengage.healthrecord.gui.HealthcareProvidersPanel;
import com.pelnotec.healthengage.healthrecord.gui.HospitalizationsPanel;
import com.pelnotec.healthengage.healthrecord.gui.IllnessesPanel;
import com.pelnotec.healthengage.healthrecord.gui.ImmunizationPanel;
import com.pelnotec.healthengage.healthrecord.gui.InsuranceCoveragePanel;
import com.pelnotec.healthengage.healthrecord.gui.SurgeriesAndProceduresPanel;
import com.pelnotec.healthengage.depression.ipod.IPodExportPanel;
import com.pelnotec.healthengage.util.HelpTool;
import com.lanretro.itools.javax.swing.icons.ImageIcon;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import symantec.itools.net.RelativeURL;

/**
 * Serves as both the frame and the PanelEvent handed to every screen, so each screen's forward and
 * back requests arrive at Proceed and Back here.
 */
public class mainWindow extends JFrame implements PanelEvent {
	
	/**
	 * Standard frame size that changeSize restores; any other current size, such as the 1024x680
	 * wide layout, triggers a resize and recenter.
	 */
	int width = 706;
	int height = 482;
    
	/**
	 * Screen references stay null until init() runs; Proceed, Back and the header handlers call
	 * into them directly, so init() must be called before the frame is used.
	 */
	Welcome WelcomePanel;
	Logout01 LOPanel01;
	CollectData00 CDPanel00;
	CollectData02 CDPanel02;
	CollectData02B CDPanel02B;
	MealPanel01 CurrentMealPanel01;
	MealPanel02 CurrentMealPanel02;
	MealPanel03 CurrentMealPanel03;
	CollectData04 CDPanel04;
	CollectData05 CDPanel05;
	CollectData06 CDPanel06;
	CollectData07 CDPanel07;
	CollectData08 CDPanel08;
	CollectData09 CDPanel09;
	CollectData10 CDPanel10;
	CollectData11 CDPanel11;
	CollectData11_1 CDPanel11_1;
	CollectDataFood CDPanelFood;
	
	/**
	 * Record menu that leads to the eleven detail screens below; Proceed opens one by message key,
	 * and Back from any of them returns here.
	 */
	HealthRecordPanel CurrentHealthRecordPanel;
	AdditionalInformationPanel additionalInformationPanel;
	ContactInformationPanel contactInformationPanel;
	EmergencyContactsPanel emergencyContactsPanel;
	HealthcareProvidersPanel healthcareProvidersPanel;
	HospitalizationsPanel hospitalizationsPanel;
	IllnessesPanel illnessesPanel;
	SurgeriesAndProceduresPanel surgeriesAndProceduresPanel;
	InsuranceCoveragePanel insuranceCoveragePanel;
	AllergiesDrugSensetivities alergiesDrugSensetivitiesPanel;
	FamilyHistoryPanel familyHistoryPanel;
	ImmunizationPanel immunizationPanel;

	
	GraphData01 GDPanel01;
	GraphData02 GDPanel02;
	
	NotesData01 NTPanel01;
	NotesData02 NTPanel02;
	
	IPodExportPanel ipodPanel;
	BackupPanel backupPanel;

	InfoHelp00 IHPanel00;
	InfoHelp00A IHPanel00A;
	InfoHelp01 IHPanel01;
	InfoHelp01A IHPanel01A;
	InfoHelp02 IHPanel02;
	InfoHelp03 IHPanel03;
	InfoHelp04 IHPanel04;
	InfoHelp04A IHPanel04A;
	InfoHelp05 IHPanel05;
	InfoHelp06 IHPanel06;
	InfoHelp07 IHPanel07;
	InfoHelp08 IHPanel08;
	InfoHelp08A IHPanel08A;
	InfoHelp08B IHPanel08B;
	InfoHelp09 IHPanel09;
	InfoHelp10 IHPanel10;
	InfoHelp11 IHPanel11;
	InfoHelp12 IHPanel12;
	InfoHelp20 IHPanel20;
	
	MyFoodPanel myfoodPanel;
	MedicationPanel medPanel;
	
	InsulinPanel_A insulinPanel_A;
	InsulinPanel_B insulinPanel_B;
	
	EventSettingPanel_A eventSettingPanel_A;
	EventSettingPanel_B eventSettingPanel_B;

	EventRecordingPanel_A eventRecordingPanel_A;
	EventRecordingPanel_B eventRecordingPanel_B;

	InfoHelpPDA IHPanelPDA;
	InfoHelpPDA02 IHPanelPDA02;
	InfoHelpPalm IHPanelPalm;
	InfoHelpWinCE IHPanelWinCE;
	
	Chat01 chatPanel01;
	
	/**
	 * Holds the most recently constructed frame; changeSize and the wide-layout branches of Back
	 * resize through this reference rather than through this, so they act on that last frame.
	 */
	public static mainWindow mainFrame;
	
    /**
     * Creates every screen with this frame as its callback and adds it to the null-layout content
     * pane, so a screen appears only where its own bounds place it. In Swing, components added
     * later sit beneath earlier ones, so the header bar added by the constructor stays on top.
     * Calling this again would create and add a second set of screens.
     */
    public void init() {
    	
    	WelcomePanel = new Welcome(this) ;
    	 getContentPane().add(WelcomePanel);
    	 
    	 // create all panels of the application
    	 chatPanel01 = new Chat01(this) ;
    	 // Some screens are hidden here as they are created and others are not; the
    	 // setAllPanelsInvisible call at the end covers the rest either way.
    	 chatPanel01.setVisible(false);
    	
    	 getContentPane().add(chatPanel01);
    	 
    	 myfoodPanel = new MyFoodPanel(this) ;
    	 myfoodPanel.setVisible(false);
    	 getContentPane().add(myfoodPanel);
    	 
         medPanel = new MedicationPanel(this) ;
    	 medPanel.setVisible(false);
    	 getContentPane().add(medPanel);
    	 
    	 insulinPanel_A = new InsulinPanel_A(this) ;
    	 insulinPanel_A.setVisible(false);
    	 getContentPane().add(insulinPanel_A);
    	 
    	 insulinPanel_B = new InsulinPanel_B(this) ;
    	 insulinPanel_B.setVisible(false);
    	 getContentPane().add(insulinPanel_B);
    	 
    	 eventSettingPanel_A = new EventSettingPanel_A(this) ;
    	 eventSettingPanel_A.setVisible(false);
    	 getContentPane().add(eventSettingPanel_A);
    	 
    	 eventSettingPanel_B = new EventSettingPanel_B(this) ;
    	 eventSettingPanel_B.setVisible(false);
    	 getContentPane().add(eventSettingPanel_B);
    	
    	 eventRecordingPanel_A = new EventRecordingPanel_A(this) ;
    	 eventRecordingPanel_A.setVisible(false);
    	 getContentPane().add(eventRecordingPanel_A);
    	 
    	 eventRecordingPanel_B = new EventRecordingPanel_B(this) ;
    	 eventRecordingPanel_B.setVisible(false);
    	 getContentPane().add(eventRecordingPanel_B);
    	
    	 
    	 // Every help screen is constructed before any of them is added, and each receives this
    	 // frame so its buttons call back into Proceed and Back.
    	 IHPanel00 = new InfoHelp00(this) ;
    	 IHPanel00A = new InfoHelp00A(this);
    	 IHPanel01 = new InfoHelp01(this);
    	 IHPanel01A = new InfoHelp01A(this);
    	 IHPanel02= new InfoHelp02(this);
    	 IHPanel03 = new InfoHelp03(this);
    	 IHPanel04 = new InfoHelp04(this);
    	 IHPanel04A = new InfoHelp04A(this);
    	 IHPanel05 = new InfoHelp05(this);
    	 IHPanel06 = new InfoHelp06(this);
    	 IHPanel07 = new InfoHelp07(this);
    	 IHPanel08 = new InfoHelp08(this);
    	 IHPanel08A = new InfoHelp08A(this);
    	 IHPanel08B = new InfoHelp08B(this);
    	 IHPanel09 = new InfoHelp09(this);
    	 IHPanel10 = new InfoHelp10(this);
    	 IHPanel11 = new InfoHelp11(this);
    	 IHPanel12 = new InfoHelp12(this) ;
    	 IHPanel20 = new InfoHelp20(this);
    	 IHPanelPDA = new InfoHelpPDA(this) ;
    	 IHPanelPDA02 = new InfoHelpPDA02(this);
    	 IHPanelPalm = new InfoHelpPalm(this);
    	 IHPanelWinCE = new InfoHelpWinCE(this);
    	 ipodPanel = new IPodExportPanel(this);
    	 backupPanel = new BackupPanel(this);
    	 
      	getContentPane().add(IHPanel00);
      	getContentPane().add(IHPanel00A);
    	getContentPane().add(IHPanel01);
    	getContentPane().add(IHPanel01A);
    	getContentPane().add(IHPanel02);
    	getContentPane().add(IHPanel03);
    	getContentPane().add(IHPanel04);
    	getContentPane().add(IHPanel04A);
    	getContentPane().add(IHPanel05);
    	getContentPane().add(IHPanel06);
    	getContentPane().add(IHPanel07);    	
    	getContentPane().add(IHPanel08);
    	getContentPane().add(IHPanel08A);
    	getContentPane().add(IHPanel08B);
    	getContentPane().add(IHPanel09);
    	getContentPane().add(IHPanel10);
    	getContentPane().add(IHPanel11);
    	getContentPane().add(IHPanel12);
    	getContentPane().add(IHPanel20);
    	getContentPane().add(IHPanelPDA);
    	getContentPane().add(IHPanelPDA02);
    	getContentPane().add(IHPanelPalm);
     	getContentPane().add(IHPanelWinCE);
     	getContentPane().add(ipodPanel);
     	getContentPane().add(backupPanel);
    	 
    	 // Proceed walks the collection screens in the order 00, 02, Food, 04, 05, 06, 08, 09,
    	 // health record, 07, 11, 11_1, 10. That order differs from the creation order here, and
    	 // the add order below has no effect on it.
    	 CDPanel00 = new CollectData00(this) ;
    	 CDPanel02 = new CollectData02(this) ;
    	 CDPanel02B = new CollectData02B(this) ;
    	 CurrentMealPanel01 = new MealPanel01(this);
    	 CurrentMealPanel02 = new MealPanel02(this);
    	 CurrentMealPanel03 = new MealPanel03(this);
    	 CDPanel04 = new CollectData04(this) ;
    	 CDPanel05 = new CollectData05(this) ;
    	 CDPanel06 = new CollectData06(this) ;
    	 CDPanel07 = new CollectData07(this) ;
    	 CDPanel08 = new CollectData08(this) ;
    	 CDPanel09 = new CollectData09(this) ;
    	 CDPanel10 = new CollectData10(this) ;
    	 CDPanel11 = new CollectData11(this) ;
    	 CDPanel11_1 = new CollectData11_1(this);
    	 CDPanelFood = new CollectDataFood(this) ;
    	 CurrentHealthRecordPanel = new HealthRecordPanel(this);
    	 
    	
    	 // Health record detail screens; each is reached from HealthRecordPanel through a message
    	 // key in Proceed.
    	 additionalInformationPanel = new AdditionalInformationPanel(this);
    	 contactInformationPanel =  new ContactInformationPanel(this);
    	 emergencyContactsPanel =  new EmergencyContactsPanel(this);
    	 healthcareProvidersPanel =  new HealthcareProvidersPanel(this);
    	 hospitalizationsPanel =     new HospitalizationsPanel(this);
    	 illnessesPanel =            new  IllnessesPanel(this);
    	 surgeriesAndProceduresPanel= new SurgeriesAndProceduresPanel (this);
    	 insuranceCoveragePanel =     new InsuranceCoveragePanel(this);
    	 alergiesDrugSensetivitiesPanel = new AllergiesDrugSensetivities(this);
    	 familyHistoryPanel  =        new FamilyHistoryPanel(this);
    	 immunizationPanel =        new  ImmunizationPanel(this);
    	     	    	 
    	getContentPane().add(CDPanel00);
    	getContentPane().add(CDPanel02);
    	getContentPane().add(CDPanel02B);
    	getContentPane().add(CurrentMealPanel01);
    	getContentPane().add(CurrentMealPanel02);
    	getContentPane().add(CurrentMealPanel03);
    	getContentPane().add(CDPanel04);
    	getContentPane().add(CDPanel05);
    	getContentPane().add(CDPanel06);
    	getContentPane().add(CDPanel07);
    	getContentPane().add(CDPanel08);
    	getContentPane().add(CDPanel09);
    	getContentPane().add(CDPanel10);
    	getContentPane().add(CDPanel11);
    	getContentPane().add(CDPanel11_1);
    	getContentPane().add(CDPanelFood);
    	getContentPane().add(CurrentHealthRecordPanel);
    	getContentPane().add(contactInformationPanel);
    	getContentPane().add(additionalInformationPanel);
    	getContentPane().add(emergencyContactsPanel);
    	getContentPane().add(healthcareProvidersPanel);
    	getContentPane().add(hospitalizationsPanel);
    	getContentPane().add(illnessesPanel);
    	getContentPane().add(surgeriesAndProceduresPanel);
    	getContentPane().add(insuranceCoveragePanel);
    	getContentPane().add(alergiesDrugSensetivitiesPanel);
    	getContentPane().add(familyHistoryPanel);
    	getContentPane().add(immunizationPanel);
    	
    	// The two graph screens form a pair: GraphData01 proceeds to GraphData02, and Back from
    	// GraphData02 refreshes GraphData01 before showing it.
    	GDPanel01 = new GraphData01(this) ;
    	 getContentPane().add(GDPanel01);
    	 GDPanel02 = new GraphData02(this) ;
    	 getContentPane().add(GDPanel02);
    	 
    	 // The notes screens form a similar pair: NotesData01 proceeds to NotesData02, and Back
    	 // from NotesData02 calls update on NotesData01.
    	 NTPanel01 = new NotesData01(this) ;
    	 NTPanel01.setVisible(false);
    	 getContentPane().add(NTPanel01);
    	 NTPanel02 = new NotesData02(this) ;
    	 NTPanel02.setVisible(false);
    	 getContentPane().add(NTPanel02);
    	 
    	 // Proceed from this screen hands control to the outer PanelEvent through pe.Back.
    	 LOPanel01 = new Logout01(this) ;
    	 LOPanel01.setVisible(false);
    	 getContentPane().add(LOPanel01);
    	 
    	 // Hides everything created above, so the welcome screen is the only one visible after
    	 // init.
    	 setAllPanelsInvisible();
    	 
    	 // init runs before setVisible, the same order every forward move in Proceed uses.
    	 WelcomePanel.init();
         WelcomePanel.setVisible(true);
    }
    /**
     * Builds only the header bar and its icons, not the screens, so init() must follow. mainFrame
     * is assigned first so that changeSize and Back can reach this frame through it later.
     */
    public mainWindow() {
    	
    	mainFrame = this;
    	
        // With a null layout, every child, header and screens alike, keeps exactly the bounds it
        // was given; nothing is positioned automatically.
        getContentPane().setLayout(null);
        getContentPane().setBackground(new Color(224, 233, 244));
        // This size is set before addNotify, which enlarges the frame by the window insets; it is
        // also the size used for centering below.
        setSize(700,450);
        setVisible(false);
        
        
    	// The header strip spans the full 700-pixel width and the top 80 pixels of the content
    	// pane.
    	JPanel1.setLayout(null);
        getContentPane().add(JPanel1);
        JPanel1.setBackground(new Color(51,130,128));
        JPanel1.setBounds(0, 0, 700, 80);
       
               
        // Each header button paints only its icons, because fill, border and opacity are all
        // switched off. All of them share the action command "jbutton", so SymAction tells them
        // apart by source, not by command.
        JButton1.setActionCommand("jbutton");
      
        JButton1.setContentAreaFilled(false);
        JButton1.setBorderPainted(false);
        JButton1.setOpaque(false);
        JPanel1.add(JButton1);
        // The logo button sits at the left edge and is 200 pixels wide; the other five are 75x70
        // at x = 204, 305, 406, 507 and 608, 101 pixels apart.
        JButton1.setBounds(0, 5, 200, 70);
        
        JButton3.setActionCommand("jbutton");
        JButton3.setContentAreaFilled(false);
        JButton3.setRolloverEnabled(true);
        JButton3.setBorderPainted(false);
        JButton3.setOpaque(false);
        JPanel1.add(JButton3);
        JButton3.setBackground(new Color(0,141,207));
        JButton3.setBounds(305, 5, 75, 70);
        
        JButton4.setActionCommand("jbutton");
        JButton4.setContentAreaFilled(false);
        JButton4.setRolloverEnabled(true);
        JButton4.setBorderPainted(false);
        JButton4.setOpaque(false);
        JPanel1.add(JButton4);
        JButton4.setBackground(new Color(0,141,207));
        JButton4.setBounds(406, 5, 75, 70);
        
        JButton5.setActionCommand("jbutton");
        JButton5.setContentAreaFilled(false);
        JButton5.setRolloverEnabled(true);
        JButton5.setBorderPainted(false);
        JButton5.setOpaque(false);
        JPanel1.add(JButton5);
        JButton5.setBackground(new Color(0,141,207));
        JButton5.setBounds(507, 5, 75, 70);
        
        JButton6.setActionCommand("jbutton");
        JButton6.setContentAreaFilled(false);
        JButton6.setRolloverEnabled(true);
        JButton6.setBorderPainted(false);
        JButton6.setOpaque(false);
        JPanel1.add(JButton6);
        JButton6.setBackground(new Color(0,141,207));
        JButton6.setBounds(608, 5, 75, 70);
        
        JButton2.setActionCommand("jbutton");
        JButton2.setContentAreaFilled(false);
        JButton2.setRolloverEnabled(true);
        JButton2.setBorderPainted(false);
        JButton2.setOpaque(false);
        JPanel1.add(JButton2);
        JButton2.setBounds(204, 5, 75, 70);
      
        // Each icon image comes from a relative path resolved by RelativeURL. A
        // MalformedURLException is swallowed so that one bad path does not stop construction.
        try {
			imageIcon1.setImageLocation(RelativeURL.getURL("Images/HealthEngageLogo.gif"));
		} catch (MalformedURLException error) {
		}
        
        try {
			imageIcon2.setImageLocation(RelativeURL.getURL("Images/CollectOff.gif"));
		} catch (MalformedURLException error) {
		}
        try {
			imageIcon3.setImageLocation(RelativeURL.getURL("Images/CollectOn.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon4.setImageLocation(RelativeURL.getURL("Images/CollectOver.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon5.setImageLocation(RelativeURL.getURL("Images/GraphOff.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon6.setImageLocation(RelativeURL.getURL("Images/GraphOn.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon7.setImageLocation(RelativeURL.getURL("Images/GraphOver.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon8.setImageLocation(RelativeURL.getURL("Images/NotesOff.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon9.setImageLocation(RelativeURL.getURL("Images/NotesOn.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon10.setImageLocation(RelativeURL.getURL("Images/NotesOver.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon11.setImageLocation(RelativeURL.getURL("Images/LogoutOff.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon12.setImageLocation(RelativeURL.getURL("Images/LogoutOn.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon13.setImageLocation(RelativeURL.getURL("Images/LogoutOver.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon14.setImageLocation(RelativeURL.getURL("Images/InfoOff.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon15.setImageLocation(RelativeURL.getURL("Images/InfoOn.gif"));
		} catch (MalformedURLException error) {
		}
      try {
			imageIcon16.setImageLocation(RelativeURL.getURL("Images/InfoOver.gif"));
		} catch (MalformedURLException error) {
		}
      
      // Each button gets a normal, rollover and pressed icon, and resetAllButton later reapplies
      // the same mapping. JButton2 gets no pressed icon here; resetAllButton gives it imageIcon3.
      JButton6.setRolloverIcon(imageIcon16);
      JButton6.setIcon(imageIcon14);
      JButton6.setPressedIcon(imageIcon15);
      
      JButton3.setRolloverIcon(imageIcon7);
      JButton3.setIcon(imageIcon5);
      JButton3.setPressedIcon(imageIcon6);
      
      JButton4.setRolloverIcon(imageIcon10);
      JButton4.setIcon(imageIcon8);
      JButton4.setPressedIcon(imageIcon9);
      
      JButton2.setRolloverIcon(imageIcon4);
      JButton2.setIcon(imageIcon2);
      
      JButton5.setRolloverIcon(imageIcon13);
      JButton5.setIcon(imageIcon11);
      JButton5.setPressedIcon(imageIcon12);
      
      JButton1.setIcon(imageIcon1);
      
        // add action listeners
        SymAction lSymAction = new SymAction();
        // A single SymAction instance serves all six header buttons and dispatches by the event's
        // source.
        JButton2.addActionListener(lSymAction);
        JButton3.addActionListener(lSymAction);
        JButton4.addActionListener(lSymAction);
        JButton5.addActionListener(lSymAction);
        JButton6.addActionListener(lSymAction);
        
        // add WindowListener implementing the windowClosing() -method:
        SymWindow aSymWindow = new SymWindow();
        // Closing the window goes through SymWindow to mainWindow_windowClosing, which treats it
        // like logging out.
        this.addWindowListener(aSymWindow);

        // The logo button uses the same listener; clicking it returns to the welcome screen.
        JButton1.addActionListener(lSymAction);
        
        //added to center the application on the page
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
        // The position is (screen − frame) / 2 on each axis. For a 1280x800 screen and the 700x450
        // size above, the frame lands at (290, 175). The size is still the pre-inset one because
        // addNotify has not run yet.
        setLocation((screenDim.width -this.getSize().width)/2, (screenDim.height - this.getSize().height)/2);
        
        // HelpTool.loadImage supplies the window icon. The frame starts non-resizable, and only
        // the wide-layout branches of Back make it resizable.
        setIconImage(HelpTool.loadImage("Images/HE-APP.gif", this, true));
        setResizable(false);
    }

    /**
     * Stores the PanelEvent that gets Back(this, null) on logout, window close or the end of the
     * logout screen; the no-argument constructor leaves it unset.
     */
    public mainWindow(PanelEvent evt) {
    	this();
    	pe = evt;
    
    }

    /**
     * Guards addNotify so the inset adjustment happens only the first time a native peer is
     * created; a later addNotify would otherwise grow the frame again.
     */
    boolean frameSizeAdjusted = false;
    /**
     * Turns the 700x450 set in the constructor into the content area size. After super.addNotify
     * creates the native window, the insets become known, and the frame is enlarged by them plus
     * any menu bar height. For example, insets totalling 8 across and 30 down with no menu bar
     * turn 700x450 into 708x480.
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        Dimension size = getSize();

        super.addNotify();

        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;

        // Adjust size of frame according to the insets and menu bar
        Insets insets = getInsets();
        JMenuBar menuBar = getRootPane().getJMenuBar();
        int menuBarHeight = 0;
        if (menuBar != null)
            menuBarHeight = menuBar.getPreferredSize().height;
        setSize(insets.left + insets.right + size.width, insets.top
                + insets.bottom + size.height + menuBarHeight);
    }

    
   /**
    * Hides every screen created in init. It is the first step of Proceed, Back and every header
    * handler, which then show the chosen screen. A screen added to init must also be hidden here,
    * or it stays visible alongside whatever is shown next.
    */
   public void setAllPanelsInvisible()
    {
    	
    	if(WelcomePanel != null)
    		WelcomePanel.setVisible(false);
    	
    	if(chatPanel01 != null)
    	chatPanel01.setVisible(false);
    	
    	if(myfoodPanel != null)
    		myfoodPanel.setVisible(false);
    	
    	if(medPanel != null)
        medPanel.setVisible(false);
    	
    	if(insulinPanel_A != null)
        insulinPanel_A.setVisible(false);
    	
    	if(insulinPanel_B != null)
        insulinPanel_B.setVisible(false);
    	
    	if(eventSettingPanel_A != null)
        eventSettingPanel_A.setVisible(false);
    	
    	if(eventSettingPanel_B != null)
       eventSettingPanel_B.setVisible(false);
    	
    	if(eventRecordingPanel_A != null)
        eventRecordingPanel_A.setVisible(false);
    	
    	if(eventRecordingPanel_B != null)
        eventRecordingPanel_B.setVisible(false);
    	
    	if(IHPanelPDA != null)
        IHPanelPDA.setVisible(false);
    	
    	if(IHPanelPDA02 != null)
        IHPanelPDA02.setVisible(false);
    	
    	if(IHPanelPalm != null)
    	IHPanelPalm.setVisible(false);
    	
    	if(IHPanelWinCE != null)
    	IHPanelWinCE.setVisible(false);
    	
    	if(CDPanel00 != null)
    	       CDPanel00.setVisible(false);
    	if(CDPanel02 != null)
            CDPanel02.setVisible(false);
    	if(CDPanel02B != null)
            CDPanel02B.setVisible(false);
    	if(CurrentMealPanel01 != null)
        	   CurrentMealPanel01.setVisible(false);
    	if(CurrentMealPanel02 != null)
        	   CurrentMealPanel02.setVisible(false);
    	if(CurrentMealPanel03 != null)
    		CurrentMealPanel03.setVisible(false);  
    	if(CDPanel04 != null)
    		CDPanel04.setVisible(false);
    	if(CDPanel05 != null)
    		CDPanel05.setVisible(false);
    	if(CDPanel06 != null)
    		CDPanel06.setVisible(false);
    	if(CDPanel07 != null)
    		CDPanel07.setVisible(false);
    	if(CDPanel08 != null)
    		CDPanel08.setVisible(false);
    	if(CDPanel09 != null)
    		CDPanel09.setVisible(false);
    	if(CDPanel10 != null)
    		CDPanel10.setVisible(false);
    	if(CDPanel11 != null)
    		CDPanel11.setVisible(false);
    	if(CDPanel11_1 != null)
    	CDPanel11_1.setVisible(false);
    	if(CDPanelFood!= null)
    	    CDPanelFood.setVisible(false);
    	if(CurrentHealthRecordPanel!= null)
    		CurrentHealthRecordPanel.setVisible(false);
    	
    	if(additionalInformationPanel!= null)
    		additionalInformationPanel.setVisible(false);
    	if(contactInformationPanel!= null)
    		contactInformationPanel.setVisible(false);
    	if(emergencyContactsPanel!= null)
    		emergencyContactsPanel.setVisible(false);
    	if(healthcareProvidersPanel!= null)
    		healthcareProvidersPanel.setVisible(false);
    	if(hospitalizationsPanel!= null)
    		hospitalizationsPanel.setVisible(false);
    	if(illnessesPanel!= null)
    		illnessesPanel.setVisible(false);
    	if(surgeriesAndProceduresPanel!= null)
    		surgeriesAndProceduresPanel.setVisible(false);
    	insuranceCoveragePanel.setVisible(false);
    	alergiesDrugSensetivitiesPanel.setVisible(false);
    	familyHistoryPanel.setVisible(false);
    	immunizationPanel.setVisible(false);
    	
    	if(GDPanel01 != null)
    		GDPanel01.setVisible(false);
    	if(GDPanel02 != null)
    		GDPanel02.setVisible(false);
    	
    	if(NTPanel01 != null)
    		NTPanel01.setVisible(false);
    	if(NTPanel02 != null)
    		NTPanel02.setVisible(false);
    	
    	if(IHPanel00 != null)
    		IHPanel00.setVisible(false);
    	if(IHPanel00A != null)
    	    IHPanel00A.setVisible(false);
    	if(IHPanel01 != null)
    		IHPanel01.setVisible(false);
    	if(IHPanel01A != null)
    		IHPanel01A.setVisible(false);
    	if(IHPanel02 != null)
    	    IHPanel02.setVisible(false);
    	if(IHPanel03 != null)
    		IHPanel03.setVisible(false);
    	if(IHPanel04 != null)
    		IHPanel04.setVisible(false);
    	if(IHPanel04A != null)
    		IHPanel04A.setVisible(false);
    	if(IHPanel05 != null)
    		IHPanel05.setVisible(false);
    	if(IHPanel06 != null)
    		IHPanel06.setVisible(false);
    	if(IHPanel07 != null)
    		IHPanel07.setVisible(false);
    	if(IHPanel08 != null)
    		IHPanel08.setVisible(false);
    	if(IHPanel08A != null)
    		IHPanel08A.setVisible(false);
    	if(IHPanel08B != null)
    		IHPanel08B.setVisible(false);
    	if(IHPanel09 != null)
    		IHPanel09.setVisible(false);
    	if(IHPanel10 != null)
    		IHPanel10.setVisible(false);
    	if(IHPanel11 != null)
    		IHPanel11.setVisible(false);
    	if(IHPanel12 != null)
    		IHPanel12.setVisible(false);
    	if(IHPanel20 != null)
    		IHPanel20.setVisible(false);
    	if(ipodPanel != null)
    		ipodPanel.setVisible(false);
    	if(backupPanel != null)
    		backupPanel.setVisible(false);
    	
    	if(LOPanel01 != null)
    		LOPanel01.setVisible(false);
    	
    }
   
    
    /**
     * Outer callback that receives Back(this, null) on logout and on window close; only the
     * one-argument constructor sets it.
     */
    private PanelEvent pe;

    /**
     * Header bar and its buttons. Judging by the images set on them, JButton1 is the logo/home
     * button and JButton2 to JButton6 are Collect, Graph, Notes, Logout and Info.
     */
    JPanel JPanel1 = new JPanel();
    JButton JButton1 = new JButton();
    JButton JButton3 = new JButton();
    JButton JButton4 = new JButton();
    JButton JButton5 = new JButton();
    JButton JButton6 = new JButton();
    JButton JButton2 = new JButton();
    /**
     * Sixteen icons: the logo, then Off/On/Over triples for Collect, Graph, Notes, Logout and
     * Info, in that order.
     */
    ImageIcon imageIcon1 = new ImageIcon();
    ImageIcon imageIcon2 = new ImageIcon();
    ImageIcon imageIcon3 = new ImageIcon();
    ImageIcon imageIcon4 = new ImageIcon();
    ImageIcon imageIcon5 = new ImageIcon();
    ImageIcon imageIcon6 = new ImageIcon();
    ImageIcon imageIcon7 = new ImageIcon();
    ImageIcon imageIcon8 = new ImageIcon();
    ImageIcon imageIcon9 = new ImageIcon();
    ImageIcon imageIcon10 = new ImageIcon();
    ImageIcon imageIcon11 = new ImageIcon();
    ImageIcon imageIcon12 = new ImageIcon();
    ImageIcon imageIcon13 = new ImageIcon();
    ImageIcon imageIcon14 = new ImageIcon();
    ImageIcon imageIcon15 = new ImageIcon();
    ImageIcon imageIcon16 = new ImageIcon();
   
   

    /**
     * Routes each click by comparing its source with each header button in turn; a source that
     * matches none is ignored.
     */
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == JButton2)
                JButton2_actionPerformed(event);
            else if (object == JButton3)
            	JButton3_actionPerformed(event);
            else if (object == JButton4)
            	JButton4_actionPerformed(event);
            else if (object == JButton5)
            	JButton5_actionPerformed(event);
            else if (object == JButton6)
            	JButton6_actionPerformed(event);
            else if (object == JButton1)
            	JButton1_actionPerformed(event);
        }
    }
    
    /**
     * Home: restores the standard size and the normal icons, then reinitialises and shows the
     * welcome screen.
     */
    void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
    	changeSize();
    	resetAllButton();
    	
    	setAllPanelsInvisible();
    	WelcomePanel.init();
    	WelcomePanel.setVisible(true);
    }
    
       /**
        * Collect section. changeSize leaves the wide layout if it is active, and resetAllButton
        * clears the previous section's highlight. Setting both the icon and the rollover icon to
        * the On image keeps this button highlighted even under the pointer. The collection chain
        * always restarts at CollectData00.
        */
       void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
    	changeSize();
    	resetAllButton();
    	
    	JButton2.setIcon(imageIcon3);
    	JButton2.setRolloverIcon(imageIcon3);
    	setAllPanelsInvisible();
    	
    	CDPanel00.init();
    	CDPanel00.setVisible(true);
    	}
    
    /**
     * Graph section: same highlight pattern, then opens the first graph screen.
     */
    void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
    	changeSize();
    	resetAllButton();
    	JButton3.setIcon(imageIcon6);
    	JButton3.setRolloverIcon(imageIcon6);
    	setAllPanelsInvisible();
    	
    	GDPanel01.init();
    	GDPanel01.setVisible(true);
    	}
    
    /**
     * Notes section: same highlight pattern. It sets both SessionStore dates to the current moment
     * before NotesData01.init runs.
     */
    void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
    	changeSize();
    	resetAllButton();
    	JButton4.setIcon(imageIcon9);
    	JButton4.setRolloverIcon(imageIcon9);
    	setAllPanelsInvisible();
    	SessionStore.StartDate = new GregorianCalendar();
    	SessionStore.EndDate = new GregorianCalendar();
    	
    	NTPanel01.init();
    	NTPanel01.setVisible(true);
    	}
    
    /**
     * Logout: no highlight is set, because control passes straight to the outer PanelEvent with no
     * message and every screen is left hidden.
     */
    void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
    	changeSize();
    	resetAllButton();
    	
    	setAllPanelsInvisible();
    	pe.Back(this, null );
    	}
    /**
     * Info section: same highlight pattern, then opens the first help screen, which acts as the
     * hub for the info pages.
     */
    void JButton6_actionPerformed(java.awt.event.ActionEvent event) {
    	changeSize();
    	resetAllButton();
    	JButton6.setIcon(imageIcon15);
    	JButton6.setRolloverIcon(imageIcon15);
    	setAllPanelsInvisible();
    	
    	IHPanel01.init();
    	IHPanel01.setVisible(true);
    	}
       
    /**
     * Restores every header button to its normal Off/Over/On icons, undoing the permanent On image
     * a section handler sets.
     */
    void resetAllButton() {
    	 JButton1.setIcon(imageIcon1);
         
         JButton2.setRolloverIcon(imageIcon4);
         JButton2.setIcon(imageIcon2);
         JButton2.setPressedIcon(imageIcon3);
         
         JButton3.setRolloverIcon(imageIcon7);
         JButton3.setIcon(imageIcon5);
         JButton3.setPressedIcon(imageIcon6);
         
         JButton4.setRolloverIcon(imageIcon10);
         JButton4.setIcon(imageIcon8);
         JButton4.setPressedIcon(imageIcon9);
         
         JButton5.setRolloverIcon(imageIcon13);
         JButton5.setIcon(imageIcon11);
         JButton5.setPressedIcon(imageIcon12);
         
         JButton6.setRolloverIcon(imageIcon16);
         JButton6.setIcon(imageIcon14);
         JButton6.setPressedIcon(imageIcon15);
         }


    /**
     * Window listener that reacts only when the closing window is this frame.
     */
    class SymWindow extends java.awt.event.WindowAdapter {
        public void windowClosing(java.awt.event.WindowEvent event) {
            Object object = event.getSource();
            if (object == mainWindow.this)
                mainWindow_windowClosing(event);
        }
    }

    /**
     * Closing the window hands control to the outer PanelEvent with no message, the same as the
     * logout button; the frame itself is not disposed here.
     */
    void mainWindow_windowClosing(java.awt.event.WindowEvent event) {
    	pe.Back(this, null);
    }

    /**
     * Forward navigation: hides every screen, then picks the next one by the caller's type.
     * Optional steps are skipped by recursing with the next screen as the caller, so one call can
     * walk several steps. Example: with recordBPW false and recordMeal true,
     * Proceed(CollectData00) recurses as Proceed(CDPanel02) and shows CDPanelFood. A caller that
     * no branch matches leaves every screen hidden. Several branches cast message to String and
     * need it non-null.
     */
    public void Proceed(Object obj, Object message) {
    	setAllPanelsInvisible();
    	// The welcome branch is a separate if, not part of the chain below. After the chat screen
    	// is shown, control still runs through the chain without matching and reaches the final
    	// return.
    	if (obj instanceof Welcome) {
    		chatPanel01.init();
      	chatPanel01.setVisible(true);
    	}
    	
    	// Shows CollectData02 when SessionStore.recordBPW is set; otherwise recurses as if
    	// CollectData02 had already finished.
    	if (obj instanceof CollectData00) {
    		if (SessionStore.recordBPW) {
    			CDPanel02.init();
    			CDPanel02.setVisible(true);
    		} else {
    			this.Proceed(CDPanel02, message);
    		}
    		return;
    	}
    	
    	else if (obj instanceof CollectData02) {
    		if (SessionStore.recordMeal) {
    			CDPanelFood.init();
    			CDPanelFood.setVisible(true); 
    		} else {
    			this.Proceed(CDPanelFood, message);
    		}
    		return;
    	}
    	
    	    else if (obj instanceof CollectDataFood)  {
    		// The food screen can be showing in the wide layout, so leaving it restores the
    		// standard size first. Unlike its neighbours, this branch has no return and ends at
    		// the method's final return.
    		changeSize();
    		resetAllButton();
    		if (SessionStore.recordActivity) {
    			CDPanel04.init();
    			CDPanel04.setVisible(true);
    		} else {
    			this.Proceed(CDPanel04, message);
    		}
    	    }
    	
    	    else if (obj instanceof MealPanel01)  {
    		// With meals recorded, the message picks the path: "Next" goes on to activity (or past
    		// it), "Meal" opens the second meal screen, and any other string shows nothing. With
    		// meals off, it recurses through the MealPanel03 branch, which makes the same activity
    		// check.
    		if (SessionStore.recordMeal) {
    			String S = (String) message;
    			if (S.equalsIgnoreCase("Next")) {
    				if (SessionStore.recordActivity) {
    	    			CDPanel04.init();
    	    			CDPanel04.setVisible(true);
    	    		} else {
    	    			this.Proceed(CDPanel04, message);
    	    		}
    			}
    			if (S.equalsIgnoreCase("Meal")) {
      				CurrentMealPanel02.init();
      				CurrentMealPanel02.setVisible(true);
      			}
    		} else {
    			this.Proceed(CurrentMealPanel03, message);
    		}
    		return;
    	} else if (obj instanceof MealPanel02) {
    		// Only "MyFood" leads anywhere; any other message from MealPanel02 leaves all screens
    		// hidden.
    		String S = (String) message;
    		if (S.equalsIgnoreCase("MyFood")) {
    			myfoodPanel.init();
    		 	myfoodPanel.setVisible(true);
    		}
    		return;
    	} else if (obj instanceof MealPanel03) {
    		if (SessionStore.recordActivity) {
    			CDPanel04.init();
    			CDPanel04.setVisible(true);
    		} else {
    			this.Proceed(CDPanel04, message);
    		}
    		return;
    	}	
    	else if (obj instanceof CollectData04) {
    		// Activity leads to insulin, insulin to medication and medication to events. Each step
    		// is shown when its SessionStore flag is set and otherwise skipped by recursion.
    		if (SessionStore.recordInsulin) {
    			CDPanel05.init();
    			CDPanel05.setVisible(true);
    		} else {
    			this.Proceed(CDPanel05, message);
    		}
    		return;
    	} else if (obj instanceof CollectData05) {
    		if (SessionStore.recordMedication) {
    			CDPanel06.init();
    			CDPanel06.setVisible(true);
    		} else {
    			this.Proceed(CDPanel06, message);
    		}
    		return;
    	} else if (obj instanceof CollectData06) {
    		// The events step leads to CollectData08; notes (CollectData07) come only later, after
    		// the health record.
    		if (SessionStore.recordEvents) {
    				CDPanel08.init();
    				CDPanel08.setVisible(true);
    		} else {
    			this.Proceed(CDPanel08, message);
    		}
    		return;
    	} else if (obj instanceof CollectData08)	{		
    		// With events on, a non-null message selects a sub-screen: "Record" opens event
    		// recording, "Edit" opens event settings, and any other string shows nothing. A null
    		// message continues to CollectData09.
    		if (SessionStore.recordEvents) {
    			if (message != null ) {
    				String S = (String) message;
    				if (S.equalsIgnoreCase("Record")) {
    					eventRecordingPanel_A.init();
    					eventRecordingPanel_A.setVisible(true);
    				}
    				if (S.equalsIgnoreCase("Edit")) {
    					eventSettingPanel_A.init();
    					eventSettingPanel_A.setVisible(true);
    				}
    			} else {
    				CDPanel09.init();
    				CDPanel09.setVisible(true);
    			}
    		} else {
    			this.Proceed(CDPanel09, message);
    		}
    		
    		return;
    	}  else if (obj instanceof CollectData09)	{		
    		// A non-null message with events on opens event settings instead of moving on.
    		// Otherwise the health record menu is next, or it is skipped when recordHealthRecord
    		// is off.
    		if (SessionStore.recordEvents && message != null && SessionStore.recordEvents){
    			eventSettingPanel_A.init();
    			eventSettingPanel_A.setVisible(true);
    			return;
    		}
    		else if (SessionStore.recordHealthRecord) {
    			CurrentHealthRecordPanel.init();
    			CurrentHealthRecordPanel.setVisible(true);
    		} else {
    			this.Proceed(CurrentHealthRecordPanel, message);
    		}
    		return;
    	} else if (obj instanceof HealthRecordPanel) {
    			// Echoes the message to standard output, then maps each known key to its detail
    			// screen; for example, "contactinfo" opens ContactInformationPanel. A null message
    			// means the record step is finished and moves on to notes. An unknown non-null key
    			// shows nothing.
    			System.out.println("\n\n\n message = |" +message +"|");
    			
    			if ("contactinfo".equals(message)) {
        			contactInformationPanel.init();
        			contactInformationPanel.setVisible(true);
        		}
        		else if ("additionalinfo".equals(message)) {
        			additionalInformationPanel.init();
        			additionalInformationPanel.setVisible(true);
        		}
        		else if ("emergencycontacts".equals(message)) {
        			emergencyContactsPanel.init();
        			emergencyContactsPanel.setVisible(true);
        		}
        		else if ("healthcareprovider".equals(message)) {
        			healthcareProvidersPanel.init();
        			healthcareProvidersPanel.setVisible(true);
        		}
        		else if ("hospitalizations".equals(message)) {
        			hospitalizationsPanel.init();
        			hospitalizationsPanel.setVisible(true);
        		}
        		else if ("illnesses".equals(message)) {
        			illnessesPanel.init();
        			illnessesPanel.setVisible(true);
        		}
        		
        		else if ("surgeriesandprocedures".equals(message)) {
        			surgeriesAndProceduresPanel.init();
        			surgeriesAndProceduresPanel.setVisible(true);
        		}
        		else if ("insurancecoverage".equals(message)) {
        			insuranceCoveragePanel.init();
        			insuranceCoveragePanel.setVisible(true);
        		}
        		else if ("allergieanddrugsensitivities".equals(message)) {
        			alergiesDrugSensetivitiesPanel.init();
        			alergiesDrugSensetivitiesPanel.setVisible(true);
        		}
        		else if ("familyhistory".equals(message)) {
        			familyHistoryPanel.init();
        			familyHistoryPanel.setVisible(true);
        		}
        		else if ("immunization".equals(message)) {
        			immunizationPanel.init();
        			immunizationPanel.setVisible(true);
        		}
        		else if (message == null){
        			if (SessionStore.recordNotes) {
        				CDPanel07.init();
        				CDPanel07.setVisible(true);
        			} else {
        				this.Proceed(CDPanel07, message);
        			}
        		}
    		
    		return;
    	} 
    	
    	else if (obj instanceof CollectData07) {
    		// Prints the calculate flag to standard output before choosing between the calculation
    		// screen and skipping it.
    		System.out.println("\n\n\n calc = "+SessionStore.recordCalculate);
    		if (SessionStore.recordCalculate) {
    			CDPanel11.init();
    			CDPanel11.setVisible(true);   
    		} else {
    			this.Proceed(CDPanel11, message);
    		}
    		return;
    	} 
    	
    	else if (obj instanceof CollectData11) {
    		// A non-null message must be a double[], which is passed to CollectData11_1's init. A
    		// null message skips that screen and lands on CollectData10. Example:
    		// Proceed(CDPanel07, null) with recordCalculate false recurses to Proceed(CDPanel11,
    		// null), then Proceed(CDPanel11_1, null), and shows CDPanel10.
    		if(message != null ) {
	    		CDPanel11_1.init((double[]) message);
	    		CDPanel11_1.setVisible(true); 
    		} else {
    			this.Proceed(CDPanel11_1, message);
    		}
    		return;
    	}
    	else if(obj instanceof CollectData11_1) {
    		CDPanel10.init();
			CDPanel10.setVisible(true);
    	}
    	
    	else if (obj instanceof GraphData01) {
    		// The first graph screen proceeds to the second. Proceed from the second has no
    		// destination and leaves every screen hidden.
    		GDPanel02.init();
 			GDPanel02.setVisible(true);
   	    
 			return;
 		} else if (obj instanceof GraphData02) {
 			return;
 		} else if (obj instanceof NotesData01) {
 		
 			NTPanel02.init();
 			NTPanel02.setVisible(true);
   	    
 			return;
 		} else if (obj instanceof Logout01) {
 			// Finishing the logout screen returns control to the outer PanelEvent, as the logout
 			// button does.
 			pe.Back(this, null);
 			return;
 		}
    	else if (obj instanceof InfoHelpPDA){  
    		// The PDA chooser is initialised with the WinCE and Palm screens. The user's choice
    		// comes back through the InfoHelpPDA02 branch below.
    		IHPanelPDA02.init(IHPanelWinCE, IHPanelPalm);
    		IHPanelPDA02.setVisible(true);
    	} 
    	    else if (obj instanceof InfoHelpPDA02){ 
        		// The message names the handheld type, compared case-insensitively. Each match
        		// hides everything again before showing its screen; an unmatched string leaves all
        		// hidden.
        		if (((String) message).equalsIgnoreCase("Palm")) {
        			this.setAllPanelsInvisible();
        			IHPanelPalm.init();
        			IHPanelPalm.setVisible(true);
        		} else
        			if (((String) message).equalsIgnoreCase("WinCE")) {
            			this.setAllPanelsInvisible();
            			IHPanelWinCE.init();
            			IHPanelWinCE.setVisible(true);
            		}      		
    	    }
          else if (obj instanceof InfoHelp00){// whether a new user was added or not
        		// A "New" message moves on to InfoHelp02. Any other message is a result shown on
        		// InfoHelp00A: "OK" sets a success text and a Start button, and anything else is
        		// shown verbatim in the text area with a Back button.
        		if (((String) message).equalsIgnoreCase("New")) {
        			IHPanel02.init();
        			IHPanel02.setVisible(true);
        		} 
        		else {
            		// Recreates InfoHelp00A if its reference is null. It gets the same background
            		// colour as the content pane, a 600x300 area starting 100 pixels down, and a
            		// null layout.
            		if (this.IHPanel00A == null) {
            		this.IHPanel00A = new InfoHelp00A(this);
        		    	getContentPane().add(IHPanel00A);
            	   
        		    	IHPanel00A.setBackground(new Color(224, 233, 244));
        		    	IHPanel00A.setBounds(0, 100, 600, 300);
        		    	
        		    	 IHPanel00A.setLayout(null);
            		}
            		
        			this.setAllPanelsInvisible();
        			IHPanel00A.init();
        			IHPanel00A.setVisible(true);
        			
        			if (((String) message).equalsIgnoreCase("OK")) {
        				IHPanel00A.JButton1.setText("Start !");
        				IHPanel00A.JTextArea1.setText("Your Profile and Data have been downloaded successfully !");
        			} else {
        				IHPanel00A.JButton1.setText("Back");
        				IHPanel00A.JTextArea1.setText((String) message);
        			}
        		}
        	}
          else if (obj instanceof InfoHelp00A) {
        		// Reaching the welcome screen this way re-enables all six header buttons; any
        		// other message sends the user back to InfoHelp00.
        		if (((String) message).equalsIgnoreCase("Welcome")) {
        			
        			WelcomePanel.init();
            		WelcomePanel.setVisible(true);
            		JButton1.setEnabled(true);
            		JButton2.setEnabled(true);
            		JButton3.setEnabled(true);
            		JButton4.setEnabled(true);
            		JButton5.setEnabled(true);
            		JButton6.setEnabled(true);
        			
        		} else {
         		      IHPanel00.init();
     			IHPanel00.setVisible(true);
          		}
        	} else if (obj instanceof InfoHelp01){             
        		// InfoHelp01 is the hub of the info section, and its message names the
        		// destination; unknown names show nothing. The message "InfoHelp02" opens
        		// InfoHelp01A, which in turn proceeds to InfoHelp02.
        		if (((String) message).equalsIgnoreCase("InfoHelpPDA")) {
        			IHPanelPDA02.init(IHPanelWinCE, IHPanelPalm); 
        			IHPanelPDA02.setVisible(true); 
        		} else
        		if (((String) message).equalsIgnoreCase("InfoHelp02")) {
        			IHPanel01A.init(); 
        			IHPanel01A.setVisible(true); 
        		} else
        			 if (((String) message).equalsIgnoreCase("InfoHelpPalm")) {
        				IHPanelPalm.init(); 
        				IHPanelPalm.setVisible(true); 
        			} 
        		     else
        		    	 if (((String) message).equalsIgnoreCase("IPodExportPanel")) {
        				 	ipodPanel.init(); 
        				 	ipodPanel.setVisible(true); 
        			     } 
        		     else
        		    	 if (((String) message).equalsIgnoreCase("BackupPanel")) {
        				 	backupPanel.init(); 
        				 	backupPanel.setVisible(true); 
        			     } 
        	} else if (obj instanceof InfoHelpPalm){             
        		} else
        	
        	if (obj instanceof InfoHelp01A){             
        		// The setup walk-through runs InfoHelp01A, then InfoHelp02, then InfoHelp20, then
        		// InfoHelp07.
        		IHPanel02.init(); 
        		IHPanel02.setVisible(true); 
        	} else  if (obj instanceof InfoHelp02){             
        		IHPanel20.init(); 
        		IHPanel20.setVisible(true); 
        	} 
        	  else  if (obj instanceof InfoHelp20){
        		  // InfoHelp20 can be showing in the wide layout, because Back from InfoHelp07
        		  // enlarges the frame before showing it, so moving on restores the standard size.
        		  changeSize();
        		  resetAllButton();
        		  
        		  IHPanel07.init();	
        		  IHPanel07.setVisible(true);
        	  }
        	

        	else if (obj instanceof InfoHelp04A){             
        		        	} else if (obj instanceof InsulinPanel_A){ 
        		// The two insulin screens chain A to B. Proceed from B has no destination.
        		insulinPanel_B.init();
        		insulinPanel_B.setVisible(true);
        	}
        	
        	else if (obj instanceof InsulinPanel_B){
        	}
        			
        	
        	else if (obj instanceof InfoHelp07) {
        		// Both "Edit" and "Add" open the medication screen. "Next" moves on to
        		// InfoHelp08B; InfoHelp08 and InfoHelp08A are reached only on their own path,
        		// whose Next also leads to 08B.
        		if (((String) message).equalsIgnoreCase("Edit")) {
        			medPanel.init();   
    	    		medPanel.setVisible(true);
        		} 
        		if (((String) message).equalsIgnoreCase("Add")) {
        			medPanel.init();   
    	    		medPanel.setVisible(true);
        		} 
        			if (((String) message).equalsIgnoreCase("Next")) {
    	    		IHPanel08B.init();
    	    		IHPanel08B.setVisible(true);
    	    		}
        } else if (obj instanceof InfoHelp08){             
        	
        		// Same pattern for food items: "Edit" and "Add" open the food screen, and "Next"
        		// goes to InfoHelp08A.
        		if (((String) message).equalsIgnoreCase("Edit")) {
        			myfoodPanel.init();   
    	    		myfoodPanel.setVisible(true);
        		}
        		
        		if (((String) message).equalsIgnoreCase("Add")) {
        			myfoodPanel.init();   
    	    		myfoodPanel.setVisible(true);
        		}
        		
				if (((String) message).equalsIgnoreCase("Next")) {
	        		IHPanel08A.init();
	        		IHPanel08A.setVisible(true);
	        		}
        	
        	} else if (obj instanceof InfoHelp08A){             
        		IHPanel08B.init();
        		IHPanel08B.setVisible(true);
            	} else if (obj instanceof InfoHelp08B){             
        		IHPanel09.init();  
        		IHPanel09.setVisible(true);
            	} 
            	
            		else if (obj instanceof InfoHelp09) {
            			// "Edit" opens event settings; any other string continues to InfoHelp10.
            			if (((String) message).equalsIgnoreCase("Edit")) {
            				eventSettingPanel_A.init();   
    	    				eventSettingPanel_A.setVisible(true);
            			} else {
            				IHPanel10.init();
            				IHPanel10.setVisible(true);
            			}
    	    		 
        } else if (obj instanceof EventSettingPanel_A){
        	
        	// Event settings step A always proceeds to step B.
        	eventSettingPanel_B.init();
        	eventSettingPanel_B.setVisible(true);
        }
            	else if (obj instanceof EventRecordingPanel_A){
                	// A non-null message from event recording opens event settings; a null message
                	// continues to the second recording step.
                	if (message != null ) {
                	eventSettingPanel_A.init();
            		eventSettingPanel_A.setVisible(true);
            		} else {
            		eventRecordingPanel_B.init();
                	eventRecordingPanel_B.setVisible(true);
            		}
                	}
        
        	else if (obj instanceof InfoHelp10) {
        		// Both "Edit" and "Another" reopen event settings; anything else moves on to
        		// InfoHelp11.
        		if (((String) message).equalsIgnoreCase("Edit")) {
        			eventSettingPanel_A.init();
    	    		eventSettingPanel_A.setVisible(true);
        		} else 
        			if (((String) message).equalsIgnoreCase("Another")) {
        			eventSettingPanel_A.init();
        			eventSettingPanel_A.setVisible(true);
        		} else 
    	    	{
    	    		IHPanel11.init();
    	    		IHPanel11.setVisible(true);
    	    	}
        	}
        			else if (obj instanceof InfoHelp11) {
           	                        // Finishing InfoHelp11 re-enables the header buttons before
           	                        // the last help screen is shown.
           	                        JButton1.setEnabled(true);
           	                        JButton2.setEnabled(true);
           	                        JButton3.setEnabled(true);
           	                        JButton4.setEnabled(true);
           	                        JButton5.setEnabled(true);
           	                        JButton6.setEnabled(true);
        	    	    		IHPanel12.init();
        	    	    		IHPanel12.setVisible(true);
        				}
        	
        			else if (obj instanceof InfoHelp12) {
        	    	    		 // End of the info walk-through: the header icons are reset and
        	    	    		 // the welcome screen is shown.
        	    	    		 resetAllButton();
        	    	    		  WelcomePanel.init();
        	    	    		  WelcomePanel.setVisible(true);
        				}
        			else if (obj instanceof BackupPanel) {
    	    	    		 // Proceed from the backup screen returns to the info hub,
    	    	    		 // reinitialised.
    	    	    		 IHPanel01.init();
    	    	    		  IHPanel01.setVisible(true);
        	}
        	
        return;
    } 
 
    
    /**
     * Backward navigation: hides every screen, then shows the previous one for the caller's type,
     * skipping disabled steps by recursing with the skipped screen as the caller. Most branches
     * only call setVisible(true), so the earlier screen reappears without being reinitialised; a
     * few call init, update or refresh first. Example: Back(CollectData11) with recordNotes false
     * and recordHealthRecord true recurses as Back(CDPanel07) and shows the health record menu.
     */
    public void Back(Object obj, Object message) {
    	setAllPanelsInvisible();
    	// Nothing precedes the welcome screen, so Back from it leaves every screen hidden.
    	if (obj instanceof Welcome) {
    		
    	}
    	
    	else if (obj instanceof CollectData02) {
    		CDPanel00.setVisible(true);
    		return;
    	} else if (obj instanceof CollectDataFood) {
    		// The food screen can be showing in the wide layout, so leaving it restores the
    		// standard size first. With recordBPW false, this recurses to Back(CDPanel02) and
    		// shows CollectData00.
    		changeSize();
    		resetAllButton();
    		if (SessionStore.recordBPW) {
    			CDPanel02.setVisible(true);
    		} else {
    			this.Back(CDPanel02, message);
    		}
    		return;
    	} else if (obj instanceof MealPanel01) {
    		// Back from the first meal screen shows CollectData02, or CollectData00 through
    		// recursion when recordBPW is off.
    		if (SessionStore.recordBPW) {
    			CDPanel02.setVisible(true);
    		} else {
    			this.Back(CDPanel02, message);
    		}
    		
    		return;
    	} else if (obj instanceof MealPanel02) {
    		// Returning from the second meal screen calls update on the first one, not init,
    		// before showing it.
    		CurrentMealPanel01.update();
    		CurrentMealPanel01.setVisible(true);
    		return;
    	} else if (obj instanceof MealPanel03) {
    		// Chooses the detailed or the simple glucose reading screen by its flag. With neither
    		// flag set, it recurses as if leaving CollectData02 and lands on CollectData00.
    		if (SessionStore.recordGlucoseReadingDetailed) {
    			CDPanel02B.setVisible(true);
    		} else if (SessionStore.recordGlucoseReadingSimple) {
    			CDPanel02.setVisible(true);
    		} else {
    			this.Back(CDPanel02, message);
    		}
    		return;
    	} 
    	else if (obj instanceof CollectData04){
    		
    		// When meals are recorded, the food screen precedes activity, and going back to it
    		// switches to the wide resizable layout. With meals off, the recursion passes through
    		// the food branch, whose changeSize keeps the standard size.
    		if (SessionStore.recordMeal) {
				// the food panel needs a larger, resizable frame
				mainFrame.JPanel1.setSize(1024, mainFrame.JPanel1.getHeight());
				mainFrame.setSize(1024,680);
				// Fixing the minimum size at 1024x680 stops the user shrinking the frame below the
				// food panel's layout; changeSize() drops this minimum before it shrinks the frame.
				mainFrame.setMinimumSize(new Dimension(mainFrame.getWidth(),mainFrame.getHeight()));
		    	mainFrame.repaint();
		    	mainFrame.setResizable(true);
				
    			CDPanelFood.setVisible(true);
    			
    		} else {
    			this.Back( CDPanelFood, message);
    		}
    		return;
    		
    	}
    	
    	else if (obj instanceof CollectData05){
    		
    		// Each collection screen goes back to its predecessor when that step's flag is set,
    		// and otherwise recurses one step further; activity, insulin, medication and events
    		// follow this rule in turn.
    		if (SessionStore.recordActivity) {
    			CDPanel04.setVisible(true);
    		} else {
    			this.Back(CDPanel04, message);
    		}
    		return;
    		
    	}
    	
    	else if (obj instanceof CollectData06){
    		
    		if (SessionStore.recordInsulin) {
    			CDPanel05.setVisible(true);
    		} else {
    			this.Back(CDPanel05, message);
    		}
    		return;
    		
    	}
    	else if (obj instanceof CollectData08){
    		
    		if (SessionStore.recordMedication) {
    			CDPanel06.setVisible(true);
    		} else {
    			this.Back(CDPanel06, message);
    		}
    		return;
    		
    	}
    	else if (obj instanceof CollectData09){
    		
    		if (SessionStore.recordEvents) {
    			CDPanel08.setVisible(true);
    		} else {
    			this.Back(CDPanel08, message);
    		}
    		return;
    		
    	}
    	
    	
    	else if (obj instanceof CollectData11){
    		
    		// Back from the calculation screen goes to notes, the screen Proceed came from.
    		if (SessionStore.recordNotes) {
    			CDPanel07.setVisible(true);
    		} else {
    			this.Back(CDPanel07, message);
    		}
    		return;
    		
    	}
    		
    		else if (obj instanceof CollectData11_1){
    			// CollectData11_1 returns to CollectData11 without reinitialising it.
    			CDPanel11.setVisible(true);
    		}
    		else if (obj instanceof HealthRecordPanel){
    		// Back from the health record menu goes to CollectData09 when events are on; with
    		// events off, the recursion walks further back toward medication and earlier steps.
    		if(SessionStore.recordEvents) {
    			CDPanel09.setVisible(true);
    		} else {
    			this.Back(CDPanel09, message);
    		}
    			return;
    		
    		}
    	 	else if (obj instanceof ContactInformationPanel ||
    				obj instanceof AdditionalInformationPanel || obj instanceof EmergencyContactsPanel || obj instanceof HealthcareProvidersPanel 
    				|| obj instanceof HospitalizationsPanel  || obj instanceof IllnessesPanel || obj instanceof SurgeriesAndProceduresPanel 
    				|| obj instanceof InsuranceCoveragePanel || obj instanceof AllergiesDrugSensetivities || obj instanceof FamilyHistoryPanel || obj instanceof ImmunizationPanel ){
    			
    		// Every health record detail screen returns to the record menu, which is reinitialised
    		// first.
    		CurrentHealthRecordPanel.init();
    		CurrentHealthRecordPanel.setVisible(true);
    	}
      	
    	
    	else if (obj instanceof CollectData07){
    		
    		// Notes follow the health record in the forward chain, so Back goes to the record
    		// menu, or further back when recordHealthRecord is off.
    		if (SessionStore.recordHealthRecord) {
    			CurrentHealthRecordPanel.setVisible(true);
    		} else {
    			this.Back(CurrentHealthRecordPanel, message);
    		}
    		return;
    		
    	}
    	
    else if (obj instanceof CollectData10){
    		
    		// CollectData10 is reached forward through CollectData11 and 11_1, but Back from it
    		// goes straight to notes, passing over the calculation screens.
    		if (SessionStore.recordNotes) {
    			CDPanel07.setVisible(true);
    		} else {
    			this.Back(CDPanel07, message);
    		}
    		return;
    		
    	}
    	
    else if (obj instanceof GraphData02){
		
		// The first graph screen is refreshed before it is shown again.
		GDPanel01.refresh();
		GDPanel01.setVisible(true);
		return;
		
	}
    else if (obj instanceof InfoHelpPDA){
		
		// The PDA screens and InfoHelp01A all return to the info hub without reinitialising it.
		IHPanel01.setVisible(true);
		 
		return;
		
	} 
    else if (obj instanceof InfoHelpPDA02){
		
		IHPanel01.setVisible(true);
	
		return;
		
	}
            else if (obj instanceof InfoHelp01A){
		
		IHPanel01.setVisible(true);
	
		return;
		
	} else if (obj instanceof InfoHelp02){

		// New users go back to InfoHelp00, reinitialised; other users go to InfoHelp01A as it was
		// left.
		if (SessionStore.IsNewUser) {
			IHPanel00.init();
			IHPanel00.setVisible(true);
		} else {
			IHPanel01A.setVisible(true);
		}
	
		return;
		
	} 
	                  else if ((obj instanceof BackupPanel) ||
	                		  (obj instanceof IPodExportPanel))
	                	  
	                  {
	                	  // The backup and iPod export screens both return to the info hub,
	                	  // reinitialised.
	                	  IHPanel01.init();
	                	  IHPanel01.setVisible(true);
	                	  
	                  }
    else if (obj instanceof InfoHelp20) {
    	
    	// InfoHelp20 can be showing in the wide layout, so the standard size is restored before
    	// InfoHelp02 is shown.
    	changeSize();
    	resetAllButton();
    	IHPanel02.setVisible(true);
    }
            else if (obj instanceof InfoHelp05){
		
	
		// InfoHelp05 and InfoHelp06 each step back one screen, without reinitialising it.
		IHPanel02.setVisible(true);
		return;
		
	} 
    else if (obj instanceof InfoHelp06){
		
	IHPanel05.setVisible(true);
		return;
		
	} else if (obj instanceof InfoHelp07){

		// Going back from InfoHelp07 to InfoHelp20 uses the same 1024x680 resizable layout as the
		// food screen. Both Proceed and Back from InfoHelp20 call changeSize to leave it.
		mainFrame.JPanel1.setSize(1024, mainFrame.JPanel1.getHeight());
		mainFrame.setSize(1024,680);
		mainFrame.setMinimumSize(new Dimension(mainFrame.getWidth(),mainFrame.getHeight()));
    	mainFrame.repaint();
    	mainFrame.setResizable(true);
    	
		IHPanel20.setVisible(true);
		return;
		
	} else if (obj instanceof InfoHelp08){
		
		
			// Among the help screens, Back takes 08 and 08B to 07, 08A to 08, 09 to 08B, 10 to 09
			// and 11 to 10.
			IHPanel07.setVisible(true);
		

		return;
		
	} else if (obj instanceof InfoHelp08A){

		IHPanel08.setVisible(true);
		return;
		
	} else if (obj instanceof InfoHelp08B){

		IHPanel07.setVisible(true);
		return;
		
	} 
	else if (obj instanceof InfoHelp09){

		IHPanel08B.setVisible(true);
		return;
		
	} 
    else if (obj instanceof InfoHelp10){

		IHPanel09.setVisible(true);
		return;
		
	} 
	else if (obj instanceof InfoHelp11){

		IHPanel10.setVisible(true);
		return;
		
	} 
    else if (obj instanceof MyFoodPanel) {
    	// FoodPanelCallerIndex selects the return screen: 0 shows the first meal screen, 1 shows
    	// InfoHelp08 reinitialised, and any other value leaves all screens hidden.
    	if (SessionStore.FoodPanelCallerIndex == 0) {
    		CurrentMealPanel01.setVisible(true);
    	}
    	if (SessionStore.FoodPanelCallerIndex == 1) {
    		IHPanel08.init();
    		IHPanel08.setVisible(true);
    	}
		return;
		
	}else if (obj instanceof InsulinPanel_A) {
		// Both insulin screens return to InfoHelp06, reinitialised.
		IHPanel06.init();
   	    IHPanel06.setVisible(true);
	}
	else if (obj instanceof InsulinPanel_B) {
	IHPanel06.init();
    IHPanel06.setVisible(true);
	}
	else if (obj instanceof EventSettingPanel_A) {
   		// PageID_A holds a screen name, compared case-insensitively. Only one name can match, so
   		// the mix of if and else-if below still shows at most one screen, and an unknown name
   		// shows none.
   		if (SessionStore.PageID_A.equalsIgnoreCase("CollectData08")) {
   			CDPanel08.init();
   			CDPanel08.setVisible(true);
			}
			if (SessionStore.PageID_A.equalsIgnoreCase("CollectData09")) {
	    		 CDPanel09.init();
	    		 CDPanel09.setVisible(true);
				}
			if (SessionStore.PageID_A.equalsIgnoreCase("InfoHelp09")) {
		    		 IHPanel09.init();
		    		 IHPanel09.setVisible(true);
		    	 } else 
			if (SessionStore.PageID_A.equalsIgnoreCase("InfoHelp10")) {
	    		 IHPanel10.init();
	    		 IHPanel10.setVisible(true);
	    	 } else  
	    	 if (SessionStore.PageID_A.equalsIgnoreCase("EventRecordingPanel_A")) {
		    		 eventRecordingPanel_A.init();
		    		 eventRecordingPanel_A.setVisible(true);
		    	}
	}         
	else if (obj instanceof EventSettingPanel_B){
		
		// Back from step B rebuilds step A's list with setUpJList1 instead of a full init, then
		// shows it.
		eventSettingPanel_A.setUpJList1();
		eventSettingPanel_A.setVisible(true);
	}
	else if (obj instanceof EventRecordingPanel_A) {
    	 // PageID_B selects which collection screen event recording returns to; only CollectData08
    	 // and CollectData09 are recognised, and any other value shows nothing.
    	 if (SessionStore.PageID_B.equalsIgnoreCase("CollectData08")) {
  			CDPanel08.init();
  			CDPanel08.setVisible(true);
			} else if (SessionStore.PageID_B.equalsIgnoreCase("CollectData09")) {
	    		 CDPanel09.init();
	    		 CDPanel09.setVisible(true);
				} 
	}
    else if (obj instanceof EventRecordingPanel_B) {
		// Returning from the second recording step reloads the first step's table model before
		// showing it.
		eventRecordingPanel_A.initDataTableModel();
		eventRecordingPanel_A.setVisible(true);
	
	}
    else if (obj instanceof MedicationPanel){             
   		        		// The medication screen returns to InfoHelp07, reinitialised.
   		        		IHPanel07.init();
   		        		IHPanel07.setVisible(true);
   		}
     else if (obj instanceof NotesData02){
		 // The first notes screen is made visible before update runs on it.
		 NTPanel01.setVisible(true);
		 NTPanel01.update();
		 return;
		 
	 }
        
     else
        	
        	return;
        	   	
    }
    
    /**
     * Acts only when the frame differs from width x height, so calling it on every navigation step
     * does nothing when the size is already standard. Example: after the 1024x680 wide layout, it
     * clears the minimum size, shrinks the frame to 706x482, turns resizing off and recenters. It
     * works through mainFrame, not this.
     */
    private void changeSize() {
    	
    	if( mainFrame.getSize().width != width ||  mainFrame.getSize().height != height)
    	{
    	// Returns from the 1024x680 resizable layout used by the food and help screens to the
    	// fixed standard size. The wide screens' minimum size would keep the frame wide.
    	mainFrame.setMinimumSize(null);
    	mainFrame.setSize(width, height);
    	
    	mainFrame.setResizable(false);
    	
    	//added to center the application on the page
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
        // On a 1280x800 screen, a 706x482 frame is centred at (287, 159).
        mainFrame.setLocation((screenDim.width -mainFrame.getSize().width)/2, (screenDim.height - mainFrame.getSize().height)/2);
        
    	}
    	
    }
    
}

/*
 * Hosts every screen of the application as a panel stacked in one frame with a null layout, and
 * switches screens by hiding all panels and then showing one. A header strip holds a logo-image
 * button and five icon buttons. Their click handlers restore the frame size and button images,
 * then open the welcome, collect, graph, notes or info screen, or hand control to the PanelEvent
 * kept in pe. Panels report that a step has ended through Proceed and Back. These choose the next
 * or previous panel from the class of the reporting panel, SessionStore flags and page
 * identifiers, and an optional message. A step whose flag is off is skipped by a recursive call
 * that treats it as finished. init must run after construction and before any button, Proceed or
 * Back call, because those handlers use the panel fields that init assigns without null checks.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.backup.BackupPanel;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.ipod.IPodExportPanel;
import com.pelnotec.healthengage.util.HelpTool;
import com.lanretro.itools.javax.swing.icons.ImageIcon;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.net.MalformedURLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import symantec.itools.net.RelativeURL;

/**
 * Every panel built in init receives this frame in its constructor. The frame implements
 * PanelEvent through Proceed and Back, whose branches are keyed by the class of the object passed
 * as obj. Three exits leave the frame itself: the fifth header button, the window close box and
 * the Logout01 step. Each of them calls pe.Back.
 */
public class mainWindow extends JFrame implements PanelEvent{

    /**
     * Target size that changeSize restores, compared with the current size. The constructor's
     * 700x450 grows by the frame insets in addNotify, for example to 708x484 with 4-pixel sides
     * and a 30-pixel top. The first header click therefore resizes the frame to exactly 706x482.
     */
    int width = 706;
    int height = 482;

    Welcome WelcomePanel;
    Logout01 LOPanel01;

    /**
     * Assigned at the start of the constructor, so it refers to the most recently constructed
     * window. changeSize and the wide-screen branches of Back resize through it rather than
     * through this.
     */
    public static mainWindow mainFrame;

    CollectData00 CDPanel00;
    CollectData01 CDPanel01;
    CollectData02 CDPanel02;
    CollectData02B CDPanel02B;
    CollectData_Symptom CDPanel_Symptom;
    CollectData_ToDo CDPanel_ToDo;
    CollectData_Sleep CDPanel_Sleep;
    CollectData03 CDPanel03; // my food
    CollectData03A CDPanel03A;
    CollectData03B CDPanel03B;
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

    GraphData01 GDPanel01;
    GraphData02 GDPanel02;
    NotesData01 NTPanel01;
    NotesData02 NTPanel02;

    InfoHelp00 IHPanel00; // setup welcome, start button
    InfoHelp00A IHPanel00A;  // result of the data download
    InfoHelp01 IHPanel01;
    InfoHelp01A IHPanel01A;
    InfoHelp02 IHPanel02;
    InfoHelp03 IHPanel03;
    InfoHelp_Symptom IH_Symptom;
    InfoHelp_ToDo IH_ToDo;
    InfoHelp04 IHPanel04;
    InfoHelp04A IHPanel04A;
    InfoHelp05 IHPanel05;
    InfoHelp06 IHPanel06;
    InfoHelp07 IHPanel07; // medication
    InfoHelp08 IHPanel08; // my food
    InfoHelp08A IHPanel08A;
    InfoHelp08B IHPanel08B;
    InfoHelp09 IHPanel09; // my events
    InfoHelp10 IHPanel10;
    InfoHelp11 IHPanel11;
    InfoHelp12 IHPanel12;
    InfoHelp20 IHPanel20;

    IPodExportPanel ipodPanel;
    BackupPanel backupPanel;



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
     * Builds each panel with this frame as its argument and adds it to the content pane. Must be
     * called once after the constructor and before any header button, Proceed or Back call, since
     * those dereference these fields.
     */
    public void init()
    {
        WelcomePanel=new Welcome(this);
        getContentPane().add(WelcomePanel);
        chatPanel01=new Chat01(this);
        // The chat, food, medication, insulin and event panels are hidden as soon as they are
        // added. The info, collect and graph panels below stay visible until the final
        // setAllPanelsInvisible call.
        chatPanel01.setVisible(false);
        getContentPane().add(chatPanel01);



        myfoodPanel=new MyFoodPanel(this);
        myfoodPanel.setVisible(false);
        getContentPane().add(myfoodPanel);
        medPanel=new MedicationPanel(this);
        medPanel.setVisible(false);
        getContentPane().add(medPanel);
        insulinPanel_A=new InsulinPanel_A(this);
        insulinPanel_A.setVisible(false);
        getContentPane().add(insulinPanel_A);
        insulinPanel_B=new InsulinPanel_B(this);
        insulinPanel_B.setVisible(false);
        getContentPane().add(insulinPanel_B);
        eventSettingPanel_A=new EventSettingPanel_A(this);
        eventSettingPanel_A.setVisible(false);
        getContentPane().add(eventSettingPanel_A);
        eventSettingPanel_B=new EventSettingPanel_B(this);
        eventSettingPanel_B.setVisible(false);
        getContentPane().add(eventSettingPanel_B);
        eventRecordingPanel_A=new EventRecordingPanel_A(this);
        eventRecordingPanel_A.setVisible(false);
        getContentPane().add(eventRecordingPanel_A);
        eventRecordingPanel_B=new EventRecordingPanel_B(this);
        eventRecordingPanel_B.setVisible(false);
        getContentPane().add(eventRecordingPanel_B);


        // add swing components to main frame;
        IHPanel00=new InfoHelp00(this);
        IHPanel00A=new InfoHelp00A(this);
        IHPanel01=new InfoHelp01(this);
        IHPanel01A=new InfoHelp01A(this);
        IHPanel02=new InfoHelp02(this);
        IHPanel03=new InfoHelp03(this);
        IH_Symptom=new InfoHelp_Symptom(this);
        IH_ToDo=new InfoHelp_ToDo(this);


        IHPanel04=new InfoHelp04(this);
        IHPanel04A=new InfoHelp04A(this);
        IHPanel05=new InfoHelp05(this);
        IHPanel06=new InfoHelp06(this);
        IHPanel07=new InfoHelp07(this);
        IHPanel08=new InfoHelp08(this);
        IHPanel08A=new InfoHelp08A(this);
        IHPanel08B=new InfoHelp08B(this);
        IHPanel09=new InfoHelp09(this);
        IHPanel10=new InfoHelp10(this);
        IHPanel11=new InfoHelp11(this);
        IHPanel12=new InfoHelp12(this);
        IHPanel20=new InfoHelp20(this);

        IHPanelPDA=new InfoHelpPDA(this);
        IHPanelPDA02=new InfoHelpPDA02(this);
        IHPanelPalm=new InfoHelpPalm(this);
        IHPanelWinCE=new InfoHelpWinCE(this);

        // Both panels come from other packages. Back returns from either of them to IHPanel01, and
        // Proceed does the same for BackupPanel.
        ipodPanel=new IPodExportPanel(this);
        backupPanel=new BackupPanel(this);


        // Every screen switch relies on setAllPanelsInvisible to clear the frame. A panel added
        // here without being listed in that method would stay showing alongside whatever screen
        // opens next.
        getContentPane().add(IHPanel00);
        getContentPane().add(IHPanel00A);
        getContentPane().add(IHPanel01);
        getContentPane().add(IHPanel01A);
        getContentPane().add(IHPanel02);
        getContentPane().add(IHPanel03);
        getContentPane().add(IH_Symptom); // info symptom.
        getContentPane().add(IH_ToDo); // info todo.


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


        CDPanel00=new CollectData00(this);
        CDPanel01=new CollectData01(this);
        CDPanel02=new CollectData02(this);
        CDPanel02B=new CollectData02B(this);
        CDPanel_Symptom=new CollectData_Symptom(this);
        CDPanel_ToDo=new CollectData_ToDo(this);
        CDPanel_Sleep=new CollectData_Sleep(this);

        CDPanel03=new CollectData03(this); // my food;
        CDPanel03A=new CollectData03A(this);
        CDPanel03B=new CollectData03B(this);

        CDPanel04=new CollectData04(this);
        CDPanel05=new CollectData05(this);
        CDPanel06=new CollectData06(this);
        CDPanel07=new CollectData07(this);
        CDPanel08=new CollectData08(this);
        CDPanel09=new CollectData09(this);
        CDPanel10=new CollectData10(this);
        CDPanel11=new CollectData11(this);
        CDPanel11_1=new CollectData11_1(this);
        CDPanelFood=new CollectDataFood(this);


        getContentPane().add(CDPanel00);
        getContentPane().add(CDPanel01);
        getContentPane().add(CDPanel02);
        getContentPane().add(CDPanel02B);
        getContentPane().add(CDPanel_Symptom);
        getContentPane().add(CDPanel_ToDo);
        getContentPane().add(CDPanel_Sleep);

        getContentPane().add(CDPanel03); // my food
        getContentPane().add(CDPanel03A);
        getContentPane().add(CDPanel03B);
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

        GDPanel01=new GraphData01(this);
        getContentPane().add(GDPanel01);
        GDPanel02=new GraphData02(this);
        getContentPane().add(GDPanel02);
        // The notes and logout panels are hidden at once; the two graph panels just above stay
        // visible until setAllPanelsInvisible runs.
        NTPanel01=new NotesData01(this);
        NTPanel01.setVisible(false);
        getContentPane().add(NTPanel01);
        NTPanel02=new NotesData02(this);
        NTPanel02.setVisible(false);
        getContentPane().add(NTPanel02);

        LOPanel01=new Logout01(this);
        LOPanel01.setVisible(false);
        getContentPane().add(LOPanel01);
        // Clears every panel built above, including those added while still visible. The welcome
        // panel, initialised next, is then the only screen shown when init returns.
        setAllPanelsInvisible();
        WelcomePanel.init();
        WelcomePanel.setVisible(true);
    }


    /**
     * Lays out the header strip and its six buttons, loads the sixteen button images, wires the
     * listeners and centres the frame, leaving it hidden. It publishes itself in mainFrame first.
     * No panels are built here, so init must follow.
     */
    public mainWindow()
    {
        mainFrame=this;
        // With a null layout nothing is sized automatically. The header strip gets explicit bounds
        // here, and each panel needs its own bounds, as the lazy IHPanel00A creation in Proceed
        // sets with 0,100,600,300.
        getContentPane().setLayout(null);
        getContentPane().setBackground(new Color(224,233,244));
        // 700x450 is the size before addNotify adds the frame insets and any menu bar height.
        setSize(700,450);
        setVisible(false);
        JPanel1.setLayout(null);
        getContentPane().add(JPanel1);
        JPanel1.setBackground(new Color(50,67,199));
        // The header spans the full 700-pixel width at 80 pixels tall. Back widens it to 1024 for
        // the wide screens.
        JPanel1.setBounds(0,0,700,80);
        JButton1.setActionCommand("jbutton");
        JButton1.setContentAreaFilled(false);
        JButton1.setBorderPainted(false);
        JButton1.setOpaque(false);
        JPanel1.add(JButton1);
        // The first button is 200 pixels wide. The other five are 75 wide on a 97-pixel pitch:
        // JButton2 at x 214, then 311, 408, 505 and 602. The last ends at 677, inside the
        // 700-pixel strip.
        JButton1.setBounds(0,5,200,70);
        JButton3.setActionCommand("jbutton");
        JButton3.setContentAreaFilled(false);
        JButton3.setRolloverEnabled(true);
        JButton3.setBorderPainted(false);
        JButton3.setOpaque(false);
        JPanel1.add(JButton3);
        JButton3.setBackground(new Color(0,141,207));
        JButton3.setBounds(311,5,75,70);
        JButton4.setActionCommand("jbutton");
        JButton4.setContentAreaFilled(false);
        JButton4.setRolloverEnabled(true);
        JButton4.setBorderPainted(false);
        JButton4.setOpaque(false);
        JPanel1.add(JButton4);
        JButton4.setBackground(new Color(0,141,207));
        JButton4.setBounds(408,5,75,70);
        JButton5.setActionCommand("jbutton");
        JButton5.setContentAreaFilled(false);
        JButton5.setRolloverEnabled(true);
        JButton5.setBorderPainted(false);
        JButton5.setOpaque(false);
        JPanel1.add(JButton5);
        JButton5.setBackground(new Color(0,141,207));
        JButton5.setBounds(505,5,75,70);
        JButton6.setActionCommand("jbutton");
        JButton6.setContentAreaFilled(false);
        JButton6.setRolloverEnabled(true);
        JButton6.setBorderPainted(false);
        JButton6.setOpaque(false);
        JPanel1.add(JButton6);
        JButton6.setBackground(new Color(0,141,207));
        JButton6.setBounds(602,5,75,70);
        JButton2.setActionCommand("jbutton");
        JButton2.setContentAreaFilled(false);
        JButton2.setRolloverEnabled(true);
        JButton2.setBorderPainted(false);
        JButton2.setOpaque(false);
        JPanel1.add(JButton2);
        JButton2.setBounds(214,5,75,70);
        // Images come in triples per navigation button, loaded as off, on and over: 2-4, 5-7,
        // 8-10, 11-13 and 14-16. imageIcon1 alone belongs to JButton1.
        try{imageIcon1.setImageLocation(RelativeURL.getURL("Images/HealthEngageLogo.gif"));}catch(MalformedURLException error){}
        try{imageIcon2.setImageLocation(RelativeURL.getURL("Images/CollectOff.gif"));}catch(MalformedURLException error){}
        try{imageIcon3.setImageLocation(RelativeURL.getURL("Images/CollectOn.gif"));}catch(MalformedURLException error){}
        try{imageIcon4.setImageLocation(RelativeURL.getURL("Images/CollectOver.gif"));}catch(MalformedURLException error){}
        try{imageIcon5.setImageLocation(RelativeURL.getURL("Images/GraphOff.gif"));}catch(MalformedURLException error){}
        try{imageIcon6.setImageLocation(RelativeURL.getURL("Images/GraphOn.gif"));}catch(MalformedURLException error){}
        try{imageIcon7.setImageLocation(RelativeURL.getURL("Images/GraphOver.gif"));}catch(MalformedURLException error){}
        try{imageIcon8.setImageLocation(RelativeURL.getURL("Images/NotesOff.gif"));}catch(MalformedURLException error){}
        try{imageIcon9.setImageLocation(RelativeURL.getURL("Images/NotesOn.gif"));}catch(MalformedURLException error){}
        try{imageIcon10.setImageLocation(RelativeURL.getURL("Images/NotesOver.gif"));}catch(MalformedURLException error){}
        try{imageIcon11.setImageLocation(RelativeURL.getURL("Images/LogoutOff.gif"));}catch(MalformedURLException error){}
        try{imageIcon12.setImageLocation(RelativeURL.getURL("Images/LogoutOn.gif"));}catch(MalformedURLException error){}
        try{imageIcon13.setImageLocation(RelativeURL.getURL("Images/LogoutOver.gif"));}catch(MalformedURLException error){}
        try{imageIcon14.setImageLocation(RelativeURL.getURL("Images/InfoOff.gif"));}catch(MalformedURLException error){}
        try{imageIcon15.setImageLocation(RelativeURL.getURL("Images/InfoOn.gif"));}catch(MalformedURLException error){}
        try{imageIcon16.setImageLocation(RelativeURL.getURL("Images/InfoOver.gif"));}catch(MalformedURLException error){}
        // Each button shows its off image as the icon, its on image when pressed and its over
        // image on rollover. resetAllButton applies the same mapping. JButton2 gets its pressed
        // image only once resetAllButton has run.
        JButton5.setRolloverIcon(imageIcon13);
        JButton5.setIcon(imageIcon11);
        JButton5.setPressedIcon(imageIcon12);
        JButton4.setRolloverIcon(imageIcon10);
        JButton4.setIcon(imageIcon8);
        JButton4.setPressedIcon(imageIcon9);
        JButton3.setRolloverIcon(imageIcon7);
        JButton3.setIcon(imageIcon5);
        JButton3.setPressedIcon(imageIcon6);
        JButton1.setIcon(imageIcon1);
        JButton2.setRolloverIcon(imageIcon4);
        JButton2.setIcon(imageIcon2);
        JButton6.setRolloverIcon(imageIcon16);
        JButton6.setIcon(imageIcon14);
        JButton6.setPressedIcon(imageIcon15);

        // One listener serves all six buttons; SymAction dispatches by the identity of the event
        // source.
        SymAction lSymAction = new SymAction();
        JButton2.addActionListener(lSymAction);
        JButton3.addActionListener(lSymAction);
        JButton4.addActionListener(lSymAction);
        JButton5.addActionListener(lSymAction);
        JButton6.addActionListener(lSymAction);
        // A close request on the window goes through SymWindow to mainWindow_windowClosing, which
        // hands control to pe.
        SymWindow aSymWindow = new SymWindow();
        this.addWindowListener(aSymWindow);
        JButton1.addActionListener(lSymAction);
        // Replaces the blue set earlier, so the header's final colour comes from
        // SessionStore.Color_App_Default.
        JPanel1.setBackground(SessionStore.Color_App_Default);

        java.awt.Dimension screenDim=java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres using the size before addNotify: on a 1280x800 screen a 700x450 frame lands at
        // (290,175).
        setLocation(  (screenDim.width-this.getSize().width)/2,  (screenDim.height-this.getSize().height)/2 );
        setIconImage(HelpTool.loadImage("Images/HE-APP.gif", this, true));
        setResizable(false);

    }
    /**
     * pe is assigned only here. This constructor is therefore required whenever the fifth header
     * button, window closing or the Logout01 step may be used, as each calls pe.Back without a
     * null check.
     */
    public mainWindow(PanelEvent evt)
    {
        this();
        pe=evt;
    }
    /**
     * Used by addNotify
     */
    boolean frameSizeAdjusted = false;

    /**
     * Runs when the native peer is created. On its first call it makes the 700x450 from the
     * constructor the inner area, adding the window insets and any menu bar height to the frame
     * size.
     */
    public void addNotify()
    {
        // Record the size of the window prior to calling parents addNotify.
        Dimension size = getSize();
        // The size is read before super.addNotify, because getInsets reports the real decoration
        // sizes only once the peer exists.
        super.addNotify();
        // The flag limits the adjustment to one time. Without it, each recreation of the peer
        // would grow the frame by the insets again.
        if(frameSizeAdjusted)
        {
            return;
        }
        frameSizeAdjusted=true;

        // Adjust size of frame according to the insets and menu bar
        Insets insets = getInsets();
        javax.swing.JMenuBar menuBar = getRootPane().getJMenuBar();
        int menuBarHeight = 0;
        if (menuBar != null)
            menuBarHeight=menuBar.getPreferredSize().height;
        // Example: insets of 30 at the top and 4 on the other sides, with no menu bar, give
        // 4+4+700 by 30+4+450, a 708x484 frame.
        setSize(insets.left+insets.right+size.width,insets.top+insets.bottom+size.height+menuBarHeight);
    }

    /**
     * Hides every panel field. Each is null-checked, so the method can run before init has built
     * them. Every header handler, and Proceed and Back, call it before showing a screen, so a
     * panel field missing here would stay visible across switches.
     */
    public void setAllPanelsInvisible()
    {


        if(WelcomePanel!=null)          WelcomePanel.setVisible(false);
        if(chatPanel01!=null)                 chatPanel01.setVisible(false);

        if(myfoodPanel!=null)           myfoodPanel.setVisible(false);
        if(medPanel!=null)              medPanel.setVisible(false);
        if(insulinPanel_A!=null)        insulinPanel_A.setVisible(false);
        if(insulinPanel_B!=null)        insulinPanel_B.setVisible(false);
        if(eventSettingPanel_A!=null)   eventSettingPanel_A.setVisible(false);
        if(eventSettingPanel_B!=null)   eventSettingPanel_B.setVisible(false);
        if(eventRecordingPanel_A!=null) eventRecordingPanel_A.setVisible(false);
        if(eventRecordingPanel_B!=null) eventRecordingPanel_B.setVisible(false);
        if(IHPanelPDA!=null)                    IHPanelPDA.setVisible(false);
        if(IHPanelPDA02!=null)                  IHPanelPDA02.setVisible(false);
        if(IHPanelPalm!=null)                   IHPanelPalm.setVisible(false);
        if(IHPanelWinCE!=null)                  IHPanelWinCE.setVisible(false);

        if(CDPanel00!=null)             CDPanel00.setVisible(false);
        if(CDPanel01!=null)             CDPanel01.setVisible(false);
        if(CDPanel02!=null)             CDPanel02.setVisible(false);
        if(CDPanel02B!=null)            CDPanel02B.setVisible(false);
        if(CDPanel_Symptom!=null)         CDPanel_Symptom.setVisible(false);
        if(CDPanel_ToDo!=null)         CDPanel_ToDo.setVisible(false);
        if(CDPanel_Sleep!=null)         CDPanel_Sleep.setVisible(false);

        if(CDPanel03!=null)             CDPanel03.setVisible(false);
        if(CDPanel03A!=null)            CDPanel03A.setVisible(false);
        if(CDPanel03B!=null)            CDPanel03B.setVisible(false);
        if(CDPanel04!=null)             CDPanel04.setVisible(false);
        if(CDPanel05!=null)             CDPanel05.setVisible(false);
        if(CDPanel06!=null)             CDPanel06.setVisible(false);
        if(CDPanel07!=null)             CDPanel07.setVisible(false);
        if(CDPanel08!=null)             CDPanel08.setVisible(false);
        if(CDPanel09!=null)             CDPanel09.setVisible(false);
        if(CDPanel10!=null)             CDPanel10.setVisible(false);
        if(CDPanel11!=null)             CDPanel11.setVisible(false);
        if(CDPanel11_1!=null)           CDPanel11_1.setVisible(false);
        if(CDPanelFood!=null)           CDPanelFood.setVisible(false);

        if(GDPanel01!=null)             GDPanel01.setVisible(false);
        if(GDPanel02!=null)             GDPanel02.setVisible(false);

        if(NTPanel01!=null)             NTPanel01.setVisible(false);
        if(NTPanel02!=null)             NTPanel02.setVisible(false);

        if(IHPanel00!=null)             IHPanel00.setVisible(false);
        if(IHPanel00A!=null)            IHPanel00A.setVisible(false);
        if(IHPanel01!=null)             IHPanel01.setVisible(false);
        if(IHPanel01A!=null)            IHPanel01A.setVisible(false);
        if(IHPanel02!=null)             IHPanel02.setVisible(false);
        if(IHPanel03!=null)             IHPanel03.setVisible(false);
        if(IH_Symptom!=null)          IH_Symptom.setVisible(false);
        if(IH_ToDo!=null)          IH_ToDo.setVisible(false);
        if(IHPanel04!=null)             IHPanel04.setVisible(false);
        if(IHPanel04A!=null)            IHPanel04A.setVisible(false);
        if(IHPanel05!=null)             IHPanel05.setVisible(false);
        if(IHPanel06!=null)             IHPanel06.setVisible(false);
        if(IHPanel07!=null)             IHPanel07.setVisible(false);
        if(IHPanel08!=null)             IHPanel08.setVisible(false);
        if(IHPanel08A!=null)            IHPanel08A.setVisible(false);
        if(IHPanel08B!=null)            IHPanel08B.setVisible(false);
        if(IHPanel09!=null)             IHPanel09.setVisible(false);
        if(IHPanel10!=null)             IHPanel10.setVisible(false);
        if(IHPanel11!=null)             IHPanel11.setVisible(false);
        if(IHPanel12!=null)             IHPanel12.setVisible(false);
        if(IHPanel20!=null)             IHPanel20.setVisible(false);

        if(ipodPanel!=null)             ipodPanel.setVisible(false);
        if(backupPanel!=null)             backupPanel.setVisible(false);

        if(LOPanel01!=null)             LOPanel01.setVisible(false);

    }
    /**
     * Field initialisers run before the constructor body. The header panel, buttons and images
     * therefore already exist when the constructor configures them, even though they are declared
     * further down.
     */
    JPanel JPanel1 = new JPanel();
    JButton JButton1 = new JButton();
    JButton JButton3 = new JButton();
    JButton JButton4 = new JButton();
    JButton JButton5 = new JButton();
    JButton JButton6 = new JButton();
    JButton JButton2 = new JButton();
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
     * Passes an action event to the handler of whichever header button fired it, compared by
     * identity. Events from any other source do nothing.
     */
    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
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
     * The first header button returns to the welcome screen after restoring the frame size and the
     * resting images.
     */
    void JButton1_actionPerformed(java.awt.event.ActionEvent event)
    {
        // Every header handler follows the same order. It restores the standard frame size, resets
        // all button images and hides every panel. Then it marks the chosen button and initialises
        // the target panel before showing it.
        changeSize();
        resetAllButton();
        setAllPanelsInvisible();
        WelcomePanel.init();
        WelcomePanel.setVisible(true);

    }

    void JButton2_actionPerformed(java.awt.event.ActionEvent event)
    {
        changeSize();
        resetAllButton();
        setAllPanelsInvisible();
        // Using the on image as both icon and rollover keeps this button highlighted while its
        // screen is open, whether or not the pointer is over it. resetAllButton undoes this on the
        // next switch.
        JButton2.setIcon(imageIcon3);
        JButton2.setRolloverIcon(imageIcon3);
        CDPanel00.init();
        CDPanel00.setVisible(true);

    }

    void JButton3_actionPerformed(java.awt.event.ActionEvent event)
    {
        changeSize();
        resetAllButton();
        setAllPanelsInvisible();
        JButton3.setIcon(imageIcon6);
        JButton3.setRolloverIcon(imageIcon6);
        GDPanel01.init();
        GDPanel01.setVisible(true);

    }

    void JButton4_actionPerformed(java.awt.event.ActionEvent event)
    {
        changeSize();
        resetAllButton();
        setAllPanelsInvisible();
        JButton4.setIcon(imageIcon9);
        JButton4.setRolloverIcon(imageIcon9);
        // Both dates are set to the current moment before NTPanel01.init is called, replacing
        // whatever dates SessionStore held from earlier use.
        SessionStore.StartDate=new java.util.GregorianCalendar();
        SessionStore.EndDate=new java.util.GregorianCalendar();

        NTPanel01.init();
        NTPanel01.setVisible(true);

    }

    void JButton5_actionPerformed(java.awt.event.ActionEvent event)
    {
        changeSize();
        resetAllButton();
        setAllPanelsInvisible();


        // No panel is shown afterwards. The frame is left empty and control passes to the
        // PanelEvent given to the constructor.
        pe.Back(this,null);



    }

    /**
     * The sixth button opens IHPanel01. Back also returns to that page from the PDA choosers, the
     * iPod export panel and the backup panel.
     */
    void JButton6_actionPerformed(java.awt.event.ActionEvent event)
    {
        changeSize();
        resetAllButton();
        setAllPanelsInvisible();

        JButton6.setIcon(imageIcon15);
        JButton6.setRolloverIcon(imageIcon15);
        IHPanel01.init();
        IHPanel01.setVisible(true);
    }

    /**
     * Restores the resting image set on all buttons. This undoes the on image that a handler sets
     * as both icon and rollover to mark the open screen.
     */
    void resetAllButton()
    {
        JButton1.setIcon(imageIcon1);
        JButton2.setRolloverIcon(imageIcon4);
        JButton2.setIcon(imageIcon2);
        // Sets the pressed image of JButton2, which the constructor leaves unset. From the first
        // reset on, all five navigation buttons behave alike.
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
     * Reacts only to close requests from this frame. No close operation is set here, so JFrame's
     * default of hiding the window still applies after this listener has run.
     */
    class SymWindow extends java.awt.event.WindowAdapter
    {
        public void windowClosing(java.awt.event.WindowEvent event)
        {
            Object object = event.getSource();
            if (object == mainWindow.this)
                mainWindow_windowClosing(event);
        }
    }

    /**
     * Hands control to pe without hiding any panels, unlike the fifth button's handler.
     */
    void mainWindow_windowClosing(java.awt.event.WindowEvent event)
    {
        pe.Back(this,null);
    }



    /**
     * Owner notified when the user leaves the frame. Only the PanelEvent constructor sets it.
     */
    private PanelEvent pe;
    /**
     * Hides all panels, then shows the panel that follows the one passed as obj. Forward targets
     * get init before setVisible. The message is a String naming a button choice in most branches,
     * a double[] for CollectData11, or null. Branches that compare it as a String need it
     * non-null.
     */
    public void Proceed(Object obj, Object message)
    {

        setAllPanelsInvisible();
        // This test stands apart from the else-if chain that starts with CollectData00. That chain
        // is still evaluated afterwards for the same obj.
        if(obj instanceof Welcome )
        {
            chatPanel01.init();
            chatPanel01.setVisible(true);
        }


        if(obj instanceof CollectData00)
        {
            CDPanel02.init();
            CDPanel02.setVisible(true);
        }


        else if(obj instanceof CollectData02)
        {
            // Skipping works by recursion: when a step's flag is off, Proceed is called as if that
            // panel had just finished. Example: recordSymptom false and recordToDo true.
            // CollectData02 leads to Proceed(CDPanel_Symptom), which shows CDPanel_ToDo. Each hop
            // moves to a later step, and the chain ends at CollectData07, whose branch shows
            // CDPanel10 with no flag test.
            if(SessionStore.recordSymptom){
                CDPanel_Symptom.init();
                CDPanel_Symptom.setVisible(true);
            }else{
                Proceed(CDPanel_Symptom,message);
            }
        }
        else if(obj instanceof CollectData_Symptom)
        {
            if(SessionStore.recordToDo){
                CDPanel_ToDo.init();
                CDPanel_ToDo.setVisible(true);
            }else{
                Proceed(CDPanel_ToDo,message);
            }
        }
        else if(obj instanceof CollectData_ToDo)
        {

            if(SessionStore.recordSleep){
                CDPanel_Sleep.init();
                CDPanel_Sleep.setVisible(true);
            }else{
                Proceed(CDPanel_Sleep,message);
            }

        }
        else if(obj instanceof CollectData_Sleep)
        {

            if(SessionStore.recordMeal){
                // the meal section is part of the food journal tab
                CDPanelFood.init();
                CDPanelFood.setVisible(true);


            }else {

                Proceed(CDPanelFood,message);
            }
        }
        else if(obj instanceof CollectDataFood)
        {

            // Leaving the food step restores the 706x482 frame and resting images before the next
            // step, even when that step is skipped through recursion. Back widens the frame to
            // 1024x680 when it returns to the food panel.
            this.changeSize();
            resetAllButton();

            if(SessionStore.recordCalculate){
                CDPanel11.init();
                CDPanel11.setVisible(true);
            }
            else{
                Proceed(CDPanel11,message);
            }

        }
        else if(obj instanceof CollectData11)
        {
            // A non-null message is cast to double[] and handed to CDPanel11_1.init. With a null
            // message the result step is skipped, and the flow continues as though CDPanel11_1 had
            // finished.
            if(message!=null){

                CDPanel11_1.init((double[]) message);
                CDPanel11_1.setVisible(true);
            }else{
                Proceed(CDPanel11_1,message);
            }

        }else if(obj instanceof CollectData11_1)
        {
            if(SessionStore.recordActivity)
            {
                CDPanel04.init();
                CDPanel04.setVisible(true);
            }
            else
                Proceed(CDPanel04,message);
        }


        else if(obj instanceof CollectData03A)
        {
            // With meals on, the String message picks the route. Next shows the activity step, or
            // moves past it when activity is off. Meal opens CDPanel03. With meals off the panel
            // is treated as finished through CDPanel03B.
            if(SessionStore.recordMeal)
            {
                String S=(String) message;
                if(S.equalsIgnoreCase("Next"))
                {
                    if(SessionStore.recordActivity)
                    {
                        CDPanel04.init();
                        CDPanel04.setVisible(true);
                    }
                    else
                        Proceed(CDPanel04,message);
                }
                if(S.equalsIgnoreCase("Meal"))
                {
                    CDPanel03.init();
                    CDPanel03.setVisible(true);
                }
            }
            else
                Proceed(CDPanel03B,message);
        }
        else if(obj instanceof CollectData03B)
        {
            if(SessionStore.recordActivity)
            {
                CDPanel04.init();
                CDPanel04.setVisible(true);
            }
            else
                Proceed(CDPanel04,message);
        }
        else if (obj instanceof CollectData03)
        {
            // MyFood opens the food panel. Back from MyFoodPanel returns here when
            // SessionStore.FoodPanelCallerIndex is 0.
            String S=(String) message;
            if(S.equalsIgnoreCase("MyFood")){

                myfoodPanel.init();
                myfoodPanel.setVisible(true);
            }

        }

        else if(obj instanceof CollectData04)
        {
            // Activity, insulin, medication and events follow one pattern: show the next step if
            // its SessionStore flag is set, otherwise recurse with that panel as obj.
            if(SessionStore.recordInsulin)
            {
                CDPanel05.init();
                CDPanel05.setVisible(true);
            }
            else
                Proceed(CDPanel05,message);
        }
        else if(obj instanceof CollectData05)
        {
            if(SessionStore.recordMedication)
            {
                CDPanel06.init();
                CDPanel06.setVisible(true);
            }
            else
                Proceed(CDPanel06,message);
        }
        else if(obj instanceof CollectData06)
        {
            if(SessionStore.recordEvents)
            {
                CDPanel08.init();
                CDPanel08.setVisible(true);
            }
            else
                Proceed(CDPanel08,message);
        }
        else if(obj instanceof CollectData08)
        {

            // With events on, the String message selects an event screen. Record opens
            // eventRecordingPanel_A and Edit opens eventSettingPanel_A. A null message continues
            // to CDPanel09. Back from those event panels picks its return page from
            // SessionStore.PageID_A or PageID_B.
            if(SessionStore.recordEvents)
            {
                if(message!=null)
                {
                    String S=(String) message;
                    if(S.equalsIgnoreCase("Record"))
                    {
                        eventRecordingPanel_A.init();
                        eventRecordingPanel_A.setVisible(true);
                    }
                    if(S.equalsIgnoreCase("Edit"))
                    {
                        eventSettingPanel_A.init();
                        eventSettingPanel_A.setVisible(true);

                    }
                }
                else
                {
                    CDPanel09.init();
                    CDPanel09.setVisible(true);
                }
            }
            else
                Proceed(CDPanel09,message);
        }
        else if(obj instanceof CollectData09)
        {
            if(SessionStore.recordEvents)
            {

                // Any non-null message opens the event settings. Null moves on to the notes step,
                // or past it to CDPanel10.
                if(message!=null)
                {
                    if(SessionStore.recordEvents)
                    {
                        eventSettingPanel_A.init();
                        eventSettingPanel_A.setVisible(true);
                    }
                }

                else{
                    if(SessionStore.recordNotes)
                    {
                        CDPanel07.init();
                        CDPanel07.setVisible(true);
                    }
                    else
                        Proceed(CDPanel07,message);
                }
            }
            // without events the notes step follows directly
            else if(SessionStore.recordNotes)
            {
                CDPanel07.init();
                CDPanel07.setVisible(true);
            }
            else
                Proceed(CDPanel07,message);
        }
        else if(obj instanceof CollectData07)
        {
            // The last collect step has no flag test, so the skip chain started by the collect
            // steps stops here at the latest.
            CDPanel10.init();
            CDPanel10.setVisible(true);
        }
        else if(obj instanceof GraphData01)
        {
            // Both graph panels are initialised, but only GDPanel02 is shown. Back from GDPanel02
            // refreshes and re-shows GDPanel01.
            GDPanel01.init();
            GDPanel02.init();
            GDPanel02.setVisible(true);
        }

        else if(obj instanceof GraphData02)
        {
        }
        else if(obj instanceof NotesData01)
        {
            NTPanel02.init();
            NTPanel02.setVisible(true);
        }
        else if(obj instanceof Logout01)
        {
            // Logging out hides everything and hands control to pe, the same exit as the fifth
            // header button.
            pe.Back(this,null);

        }
        else if(obj instanceof InfoHelpPDA)
        {
            // The chooser receives both device panels as arguments. The Palm or WinCE message it
            // sends back decides which of them Proceed shows.
            IHPanelPDA02.init(IHPanelWinCE, IHPanelPalm);
            IHPanelPDA02.setVisible(true);
        }
        else if(obj instanceof InfoHelpPDA02)    // pad selected
        {
            // The message must be a non-null String here, since it is cast and compared without a
            // null check.
            if(((String)message).equalsIgnoreCase("Palm")){
                setAllPanelsInvisible();
                IHPanelPalm.init();
                IHPanelPalm.setVisible(true);


            }else if( ((String)message).equalsIgnoreCase("WinCE")){
                setAllPanelsInvisible();
                IHPanelWinCE.init();
                IHPanelWinCE.setVisible(true);


            }




        }
        else if(obj instanceof InfoHelp00)    // setup wizard
        {
            // New goes straight to IHPanel01A. Any other String is taken as the result of the data
            // download and shown on IHPanel00A.
            if(((String)message).equalsIgnoreCase("New"))
            {
                IHPanel01A.init();
                IHPanel01A.setVisible(true);



            } else   // result page of the download
            {
                // init normally assigns IHPanel00A. If the field is still null, it is built here
                // and given the frame's background and explicit bounds, which the null layout
                // needs in order to display it.
                if(IHPanel00A==null)
                {
                    IHPanel00A=new InfoHelp00A(this);
                    this.getContentPane().add(IHPanel00A);
                    IHPanel00A.setBackground(new Color(224,233,244));
                    IHPanel00A.setBounds(0,100,600,300);
                    IHPanel00A.setLayout(null);
                }
                setAllPanelsInvisible();
                IHPanel00A.init();
                IHPanel00A.setVisible(true);
                // OK makes this a success page whose button reads Start !. Otherwise the message
                // itself becomes the text and the button reads Back. On Welcome, InfoHelp00A's
                // branch then opens the welcome screen; on anything else it returns to IHPanel00.
                if(((String)message).equalsIgnoreCase("OK"))
                {
                    IHPanel00A.JButton1.setText("Start !");
                    IHPanel00A.JTextArea1.setText("Your Profile and Data have been downloaded successfully !");

                }else{
                    IHPanel00A.JButton1.setText("Back");
                    IHPanel00A.JTextArea1.setText((String)message);
                }

            }


        }
        else if(obj instanceof InfoHelp00A)
        {
            if(((String)message).equalsIgnoreCase("Welcome"))     // set to the Main Welcome application
            {
                WelcomePanel.init();
                WelcomePanel.setVisible(true);
                // All six header buttons are enabled again when the download result leads to the
                // welcome screen. InfoHelp11 enables them the same way near the end of the setup
                // path.
                JButton1.setEnabled(true);
                JButton2.setEnabled(true);
                JButton3.setEnabled(true);
                JButton4.setEnabled(true);
                JButton5.setEnabled(true);
                JButton6.setEnabled(true);


            }
            else // download failed, back to the start of the setup
            {
                IHPanel00.init();
                IHPanel00.setVisible(true);
            }
        }

        else if(obj instanceof InfoHelp01)
        {

            // The String message names the next page, compared without regard to case. The options
            // are the PDA chooser, the setup start at IHPanel01A, the Palm page, the iPod export
            // panel and the backup panel.
            if(((String)message).equalsIgnoreCase("InfoHelpPDA"))    // PDA screen option select

            {
                IHPanelPDA02.init(IHPanelWinCE, IHPanelPalm);
                IHPanelPDA02.setVisible(true);
            }

            else if(((String)message).equalsIgnoreCase("InfoHelp02"))    // start the setup

            {
                IHPanel01A.init();
                IHPanel01A.setVisible(true);
            }
            else if(((String)message).equalsIgnoreCase("InfoHelpPalm"))
            {
                IHPanelPalm.init();
                IHPanelPalm.setVisible(true);
            }

            else if(((String)message).equalsIgnoreCase("IPodExportPanel"))
            {
                ipodPanel.init();
                ipodPanel.setVisible(true);

            }
            else if(((String)message).equalsIgnoreCase("BackupPanel"))
            {
                backupPanel.init();
                backupPanel.setVisible(true);

            }

        }

        else if(obj instanceof InfoHelpPalm  )

        {
        }

        else if(obj instanceof InfoHelp01A)
        {

            // From here the setup order is IHPanel01A, IHPanel02, IHPanel03, IH_Symptom, IH_ToDo,
            // IHPanel20 and then IHPanel07. Back walks the same panels in reverse.
            IHPanel02.init();
            IHPanel02.setVisible(true);


        }else if(obj instanceof InfoHelp02)
        {
            IHPanel03.init();
            IHPanel03.setVisible(true);

        }else if(obj instanceof InfoHelp03)
        {
            IH_Symptom.init(); //symptom selection
            IH_Symptom.setVisible(true);

        }else if(obj instanceof InfoHelp_Symptom)
        {
            IH_ToDo.init();
            IH_ToDo.setVisible(true);

        }else if(obj instanceof InfoHelp_ToDo)
        {
            IHPanel20.init();
            IHPanel20.setVisible(true);

        }
        else if(obj instanceof InfoHelp04A)
        {
        }
        else if(obj instanceof InfoHelp20)
        {
            // Leaving IHPanel20 restores the standard frame size. Back from IHPanel07 had enlarged
            // the frame to 1024x680 on returning to IHPanel20.
            changeSize();
            resetAllButton();
            IHPanel07.init();
            IHPanel07.setVisible(true);

        }
        else if(obj instanceof InsulinPanel_A)
        {
            // InsulinPanel_A continues to InsulinPanel_B. Back from either of them returns to a
            // re-initialised IHPanel06.
            insulinPanel_B.init();
            insulinPanel_B.setVisible(true);
        }
        else if(obj instanceof InsulinPanel_B)
        {
        }
        else if(obj instanceof InfoHelp07)    // medication
        {
            String S=(String)message;

            // Edit and Add both open the medication panel, whose Back re-initialises IHPanel07.
            // Next goes to IHPanel08B. The message must be a non-null String.
            if(S.equalsIgnoreCase("Edit")){

                medPanel.init();
                medPanel.setVisible(true);
            }

            if(S.equalsIgnoreCase("Add")){

                medPanel.init();
                medPanel.setVisible(true);
            }
            if(S.equalsIgnoreCase("Next")){

                IHPanel08B.init();
                IHPanel08B.setVisible(true);

            }

        }
        else if(obj instanceof InfoHelp08   )    // food journal, may go to the food panel

        {
            // As with medication, Edit and Add open the food panel. Next continues through
            // IHPanel08A to IHPanel08B. Back from the food panel returns here when
            // SessionStore.FoodPanelCallerIndex is 1.
            String S=(String)message;
            if(S.equalsIgnoreCase("Edit")){

                myfoodPanel.init();
                myfoodPanel.setVisible(true);

            }
            if(S.equalsIgnoreCase("Add")){


                myfoodPanel.init();
                myfoodPanel.setVisible(true);
            }

            if(S.equalsIgnoreCase("Next")){


                IHPanel08A.init();
                IHPanel08A.setVisible(true);

            }

        }
        else if(obj instanceof InfoHelp08A)
        {
            IHPanel08B.init();
            IHPanel08B.setVisible(true);
        }
        else if(obj instanceof InfoHelp08B)

        {
            IHPanel09.init();
            IHPanel09.setVisible(true);

        }
        else if(obj instanceof InfoHelp09)

        {
            // Edit opens the event settings; any other String moves on to IHPanel10.
            String S=(String)message;
            if(S.equalsIgnoreCase("Edit")){

                eventSettingPanel_A.init();
                eventSettingPanel_A.setVisible(true);
            }else{
                IHPanel10.init();
                IHPanel10.setVisible(true);
            }
        }

        else if(obj instanceof EventSettingPanel_A)
        {
            // EventSettingPanel_A continues to EventSettingPanel_B. Back from B reloads only A's
            // list through setUpJList1 rather than calling init.
            eventSettingPanel_B.init();
            eventSettingPanel_B.setVisible(true);

        }
        else if(obj instanceof EventRecordingPanel_A)
        {
            // A non-null message switches from recording to the event settings; null continues to
            // eventRecordingPanel_B.
            if(message!=null)

            {

                eventSettingPanel_A.init();
                eventSettingPanel_A.setVisible(true);

            }else{

                eventRecordingPanel_B.init();
                eventRecordingPanel_B.setVisible(true);
            }
        }

        else if(obj instanceof InfoHelp10)    //the Event panel of setting
        {
            String S=(String)message;
            // Edit and Another both reopen the event settings; any other String continues to
            // IHPanel11.
            if(S.equalsIgnoreCase("Edit")){

                eventSettingPanel_A.init();
                eventSettingPanel_A.setVisible(true);

            }else{
                if(S.equalsIgnoreCase("Another"))
                {
                    eventSettingPanel_A.init();
                    eventSettingPanel_A.setVisible(true);
                }else{

                    IHPanel11.init();
                    IHPanel11.setVisible(true);
                }
            }

        }
        else if(obj instanceof InfoHelp11)
        {

            // Every header button is enabled before the last setup page, matching the
            // download-success path.
            JButton1.setEnabled(true);
            JButton2.setEnabled(true);
            JButton3.setEnabled(true);
            JButton4.setEnabled(true);
            JButton5.setEnabled(true);
            JButton6.setEnabled(true);


            IHPanel12.init();
            IHPanel12.setVisible(true);

        }else if(obj instanceof InfoHelp12)    // the last panel of setup.
        {
            // Closing the setup resets the button images and returns to a freshly initialised
            // welcome panel.
            resetAllButton();
            // back to the main page
            WelcomePanel.init();
            WelcomePanel.setVisible(true);
        }
        else if(obj instanceof BackupPanel)
        {
            // Proceed from the backup panel lands on the same IHPanel01 page as Back does.
            IHPanel01.init();
            IHPanel01.setVisible(true);

        }



    }
    /**
     * Hides all panels, then shows the panel before the one passed as obj. Unlike Proceed, it
     * mostly re-shows the earlier panel without calling init. A few targets are re-initialised, or
     * partly refreshed through update, refresh, setUpJList1 or initDataTableModel. Skipped steps
     * are walked backwards by recursion, using the same SessionStore flags as Proceed.
     */
    public void Back(Object obj, Object message)
    {

        setAllPanelsInvisible();
        // This test is an independent if, as are those for Welcome, CollectData01, CollectData02,
        // CollectData_Symptom and CollectData_ToDo. The else-if chain begins at CollectData_Sleep.
        if(obj instanceof IPodExportPanel ||  obj instanceof BackupPanel)
        {
            IHPanel01.init();
            IHPanel01.setVisible(true);
        }

        if(obj instanceof Welcome )
        {
        }
        // Both early collect steps return to CDPanel00, shown without init.
        if(obj instanceof CollectData01    )
        {
            CDPanel00.setVisible(true);
        }
        if(obj instanceof CollectData02    )
        {
            CDPanel00.setVisible(true);
        }
        if(obj instanceof CollectData_Symptom)
        {
            CDPanel02.setVisible(true);
        }

        if(obj instanceof CollectData_ToDo  )
        {
            // Example: with recordSymptom false the call is Back(CDPanel_Symptom), which shows
            // CDPanel02. The user lands on the step before the switched-off one.
            if(SessionStore.recordSymptom){
                CDPanel_Symptom.setVisible(true);
            }else{
                Back(CDPanel_Symptom,message);
            }
        }
        if(obj instanceof CollectData_Sleep  )
        {
            if(SessionStore.recordToDo){
                CDPanel_ToDo.setVisible(true);
            }else{
                Back(CDPanel_ToDo,message);
            }
        }else if(obj instanceof CollectData03A   )
        {
            // Back from CollectData03A returns to the sleep step, or recurses past it when sleep
            // is off.
            if(SessionStore.recordSleep){
                CDPanel_Sleep.setVisible(true);
            }else{
                Back(CDPanel_Sleep,message);
            }
        }else if(obj instanceof CollectData03   )
        {

            // CDPanel03A is refreshed through update rather than init before it is shown again.
            CDPanel03A.update();
            CDPanel03A.setVisible(true);

        }else if(obj instanceof CollectData03B   )
        {
            // When SessionStore.recordGlucoseReadingDetailed is set, the sleep step is shown.
            // Otherwise Back(CDPanel01) ends on CDPanel00.
            if(SessionStore.recordGlucoseReadingDetailed)
                CDPanel_Sleep.setVisible(true);
            else Back(CDPanel01,message);
        }else if(obj instanceof CollectData04   )
        {
            if(SessionStore.recordCalculate)
            {
                CDPanel11.setVisible(true);
            }else {
                Back(CDPanel11,message);
            }

        }else if(obj instanceof CollectData11_1)
        {
            CDPanel11.setVisible(true);
        }
        else if(obj instanceof CollectData11)
        {
            // Going back into the food step enlarges the frame to 1024x680 and widens the header
            // strip to match. It also pins that size as the minimum and allows resizing.
            // changeSize clears the minimum and shrinks the frame again when the user leaves.
            if(SessionStore.recordMeal)
            {

                mainFrame.JPanel1.setSize(1024,mainFrame.JPanel1.getHeight());
                mainFrame.setSize(1024,680);
                mainFrame.setMinimumSize(new Dimension(mainFrame.getWidth(),mainFrame.getHeight()));
                mainFrame.repaint();
                mainFrame.setResizable(true);

                CDPanelFood.setVisible(true);


            }else {

                Back(CDPanelFood,message);
            }

        }else if(obj instanceof CollectDataFood   )
        {
            // Leaving the food panel backwards restores the 706x482 frame and resting images
            // before the sleep step, or an earlier one, is shown.
            this.changeSize();
            resetAllButton();
            if(SessionStore.recordSleep){
                CDPanel_Sleep.setVisible(true);
            }else{
                Back(CDPanel_Sleep,message);
            }
        }
        else if(obj instanceof CollectData05   )
        {
            if(SessionStore.recordActivity)
            {
                CDPanel04.setVisible(true);
            }else {
                Back(CDPanel04,message);
            }
        }
        else if(obj instanceof CollectData06    )
        {
            if(SessionStore.recordInsulin)
                CDPanel05.setVisible(true);
            else Back(CDPanel05,message);
        }
        else if(obj instanceof CollectData08    )
        {

            if(SessionStore.recordMedication)
                CDPanel06.setVisible(true);
            else Back(CDPanel06,message);
        }
        else if(obj instanceof CollectData09    )
        {
            if(SessionStore.recordEvents)
                CDPanel08.setVisible(true);
            else Back(CDPanel08,message);
        }else if(obj instanceof CollectData07    )
        {


            if(SessionStore.recordEvents)
                CDPanel09.setVisible(true);
            else Back(CDPanel09,message);
        }
        else if(obj instanceof CollectData10   )
        {
            // Example: only recordSymptom set. Back(CDPanel10) recurses through CollectData07, 09,
            // 08, 06, 05, 04 and 11, then the food and sleep panels, down to CollectData_ToDo.
            // That branch finally shows CDPanel_Symptom. On the way, the food branch calls
            // changeSize and resetAllButton.
            if(SessionStore.recordNotes)
                CDPanel07.setVisible(true);
            else Back(CDPanel07,message);
        }
        else if(obj instanceof GraphData02   )
        {

            // GDPanel01 is refreshed rather than re-initialised before it is shown again.
            GDPanel01.refresh();
            GDPanel01.setVisible(true);


        }
        else if(obj instanceof InfoHelpPDA   )    // selection of screen size
        {
            IHPanel01.setVisible(true);


        }
        else if(obj instanceof InfoHelpPDA02   )    // selection of screen size
        {
            IHPanel01.setVisible(true);


        }
        else if(obj instanceof InfoHelp01A   )
        {
            // New users go back to the setup start at IHPanel00, existing users to IHPanel01,
            // according to SessionStore.IsNewUser.
            if(SessionStore.IsNewUser){
                IHPanel00.setVisible(true);
            }else{
                IHPanel01.setVisible(true);
            }

        }
        else if(obj instanceof InfoHelp02   )
        {
            IHPanel01A.setVisible(true);


        }
        else if(obj instanceof InfoHelp03   )
        {
            IHPanel02.setVisible(true);

        }
        else if(obj instanceof InfoHelp04  )
        {
            IHPanel03.setVisible(true);

        }else if(obj instanceof InfoHelp04A   )
        {
            IHPanel04.setVisible(true);

        }
        else if(obj instanceof InfoHelp_Symptom)
        {

            IHPanel03.setVisible(true);
        }
        else if(obj instanceof InfoHelp_ToDo )
        {

            IH_Symptom.setVisible(true);
        }
        else if(obj instanceof InfoHelp20 )
        {

            IH_ToDo.setVisible(true);
        }
        else if(obj instanceof InfoHelp06   )
        {
            IHPanel05.setVisible(true);

        }

        else if(obj instanceof InfoHelp07   )
        {
            // Returning to IHPanel20 uses the same resizable 1024x680 frame as the food step.
            // Leaving IHPanel20 forward shrinks it again through changeSize.
            mainFrame.JPanel1.setSize(1024,mainFrame.JPanel1.getHeight());
            mainFrame.setSize(1024,680);
            mainFrame.setMinimumSize(new Dimension(mainFrame.getWidth(),mainFrame.getHeight()));
            mainFrame.repaint();
            mainFrame.setResizable(true);

            IHPanel20.setVisible(true);
        }
        else if(obj instanceof InfoHelp08   )
        {

            IHPanel07.setVisible(true);

        }
        else if(obj instanceof InfoHelp08A   )
        {
            IHPanel08.setVisible(true);

        }
        else if(obj instanceof InfoHelp08B   )
        {
            // IHPanel08B goes back to IHPanel07, mirroring the Next step that leads from IHPanel07
            // straight to IHPanel08B.
            IHPanel07.setVisible(true);

        }
        else if(obj instanceof InfoHelp09)
        {
            IHPanel08B.setVisible(true);
        }
        else if(obj instanceof InfoHelp10)
        {
            IHPanel09.setVisible(true);
        }
        else if(obj instanceof InfoHelp11)
        {
            IHPanel10.setVisible(true);
        }
        else if(obj instanceof MyFoodPanel)
        {
            // SessionStore.FoodPanelCallerIndex selects the return page. A value of 0 re-shows
            // CDPanel03 without init; 1 shows a re-initialised IHPanel08.
            if(SessionStore.FoodPanelCallerIndex==0)
            {
                CDPanel03.setVisible(true);// case for CollectData03, go back to CollectData03.
            }
            if(SessionStore.FoodPanelCallerIndex==1)
            {
                IHPanel08.init();
                IHPanel08.setVisible(true);

                //go back to InfoHelp08 Panel.
            }
        }

        else if(obj instanceof InsulinPanel_A)
        {
            IHPanel06.init();
            IHPanel06.setVisible(true);
        }
        else if(obj instanceof InsulinPanel_B)
        {
            IHPanel06.init();
            IHPanel06.setVisible(true);
        }

        else if(obj instanceof EventSettingPanel_A)
        {
            // SessionStore.PageID_A names the page to return to and must be non-null. The five
            // names are distinct, so at most one branch matches, and its panel is re-initialised.
            if((SessionStore.PageID_A).equalsIgnoreCase("CollectData08"))
            {
                CDPanel08.init();
                CDPanel08.setVisible(true);
            }
            if((SessionStore.PageID_A).equalsIgnoreCase("CollectData09"))
            {
                CDPanel09.init();
                CDPanel09.setVisible(true);
            }
            if((SessionStore.PageID_A).equalsIgnoreCase("InfoHelp09"))
            {
                IHPanel09.init();
                IHPanel09.setVisible(true);
            }
            else if((SessionStore.PageID_A).equalsIgnoreCase("InfoHelp10"))
            {
                IHPanel10.init();
                IHPanel10.setVisible(true);
            }
            else if((SessionStore.PageID_A).equalsIgnoreCase("EventRecordingPanel_A"))
            {
                eventRecordingPanel_A.init();
                eventRecordingPanel_A.setVisible(true);
            }

        }
        else if(obj instanceof EventSettingPanel_B)
        {

            // Only A's list is rebuilt, through setUpJList1, before A is shown again without init.
            eventSettingPanel_A.setUpJList1();
            eventSettingPanel_A.setVisible(true);

        }
        else if(obj instanceof EventRecordingPanel_A)
        {

            // Event recording returns to CDPanel08 or CDPanel09 according to
            // SessionStore.PageID_B, which must be non-null.
            if((SessionStore.PageID_B).equalsIgnoreCase("CollectData08"))
            {
                CDPanel08.init();
                CDPanel08.setVisible(true);
            }
            else if(SessionStore.PageID_B.equalsIgnoreCase("CollectData09"))
            {
                CDPanel09.init();
                CDPanel09.setVisible(true);
            }

        }

        else if(obj instanceof EventRecordingPanel_B)
        {

            // A's table model is rebuilt with initDataTableModel instead of a full init.
            eventRecordingPanel_A.initDataTableModel();
            eventRecordingPanel_A.setVisible(true);
        }
        else if(obj instanceof MedicationPanel)
        {


            IHPanel07.init();
            IHPanel07.setVisible(true);
        }else if(obj instanceof NotesData02   )
        {


            // NTPanel01 is made visible first and updated afterwards.
            NTPanel01.setVisible(true);

            NTPanel01.update();

        }

    }


    /**
     * Puts the frame back to the fixed 706x482 size, centred on the screen, after any screen has
     * changed it. It acts on the static mainFrame, the most recently constructed window.
     */
    private void changeSize()
    {
        // Only a size that differs triggers the reset. Repeated calls on a frame already at the
        // standard size neither move nor resize it.
        if(mainFrame.getSize().width!=width || mainFrame.getSize().height!=height)
        {
            // drop the wide screens' minimum size, which would otherwise keep the frame wide
            mainFrame.setMinimumSize(null);
            mainFrame.setSize(width,height);
            mainFrame.setResizable(false);
            java.awt.Dimension screenDim=java.awt.Toolkit.getDefaultToolkit().getScreenSize();
            // Example: coming back from the 1024x680 screens on a 1280x800 display, the frame
            // becomes 706x482 at (287,159).
            mainFrame.setLocation(  (screenDim.width-mainFrame.getSize().width)/2,  (screenDim.height-mainFrame.getSize().height)/2 );
        }
    }


}

/*
 * Runs the diet edition's window: a header bar with six icon buttons above a null-layout content
 * pane in which every screen panel sits, with only one left visible at a time. The constructor
 * builds the header and loads its icons, and init must run next to create the panels. After that,
 * control moves between panels through Proceed and Back, which pick the next panel from the
 * calling panel's type plus a message string or a SessionStore field (PageID_A, PageID_B,
 * FoodPanelCallerIndex, IsNewUser). The frame switches between the standard 706x482 size and the
 * wide, resizable 1024x680 food journal through changeSize and showFoodJournal.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.backup.BackupPanel;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.depression.LoginProgressDialog;
import com.pelnotec.healthengage.depression.Welcome;
import com.pelnotec.healthengage.depression.food.engage.DietControl;
import com.pelnotec.healthengage.depression.ipod.IPodExportPanel;
import com.pelnotec.healthengage.util.HelpTool;
import com.lanretro.itools.javax.swing.icons.ImageIcon;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.net.MalformedURLException;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import symantec.itools.net.RelativeURL;

/**
 * Top-level frame of the diet edition. It keeps one panel per screen and makes the panels act as
 * a wizard: each panel reports through Proceed or Back, and this class hides every panel and shows
 * the next one. The diet edition records every collect step, so no step is skipped.
 */
public class mainWindow extends JFrame implements PanelEvent
{
    /**
     * Standard size restored by changeSize; the food journal widens the frame to 1024x680.
     */
    int width = 706;
    int height = 482;

    /**
     * Set by the constructor; CollectDataFood and the wide-screen branches of Back resize this
     * frame.
     */
    public static mainWindow mainFrame;

    /**
     * Every screen panel is created in init with this frame as its PanelEvent and added to the
     * null-layout content pane. Only visibility decides which panel shows.
     */
    Welcome WelcomePanel;
    Chat01 chatPanel01;

    CollectData01 CDPanel01;
    CollectData02 CDPanel02;
    CollectData02B CDPanel02B;
    CollectDataFood CDPanelFood;
    MealPanel01 CurrentMealPanel01;
    MealPanel02 CurrentMealPanel02;
    MyFoodPanel myfoodPanel;
    CollectData04 CDPanel04;
    CollectData05 CDPanel05;
    CollectData08 CDPanel08;
    CollectData09 CDPanel09;
    CollectData07 CDPanel07;
    CollectData10 CDPanel10;

    EventSettingPanel_A eventSettingPanel_A;
    EventSettingPanel_B eventSettingPanel_B;
    EventRecordingPanel_A eventRecordingPanel_A;
    EventRecordingPanel_B eventRecordingPanel_B;

    GraphData01 GDPanel01;
    GraphData02 GDPanel02;
    NotesData01 NTPanel01;
    NotesData02 NTPanel02;

    InfoHelp00 IHPanel00;   // setup welcome: new account or restore
    InfoHelp00A IHPanel00A; // result of the restore
    InfoHelp01 IHPanel01;   // info menu
    InfoHelp01A IHPanel01A; // units
    InfoHelp03 IHPanel03;
    InfoHelp08 IHPanel08;   // my foods
    InfoHelp08A IHPanel08A; // frequent foods
    InfoHelp08B IHPanel08B; // frequent activities
    InfoHelp09 IHPanel09;   // tests
    InfoHelp10 IHPanel10;   // alerts
    InfoHelp11 IHPanel11;   // account
    InfoHelp12 IHPanel12;   // done

    InfoHelpPDA02 IHPanelPDA02;
    InfoHelpPalm IHPanelPalm;
    InfoHelpWinCE IHPanelWinCE;
    IPodExportPanel ipodPanel;
    BackupPanel backupPanel;

    /**
     * Set only by the one-argument constructor; the logout button and window closing both call its
     * Back.
     */
    private PanelEvent pe;

    /**
     * Builds every screen panel, hides them all, and leaves only the welcome panel visible. Call it
     * before any navigation, which dereferences these fields.
     */
    public void init()
    {
        WelcomePanel = new Welcome(this);
        getContentPane().add(WelcomePanel);
        chatPanel01 = new Chat01(this);
        getContentPane().add(chatPanel01);

        myfoodPanel = new MyFoodPanel(this);
        getContentPane().add(myfoodPanel);
        eventSettingPanel_A = new EventSettingPanel_A(this);
        getContentPane().add(eventSettingPanel_A);
        eventSettingPanel_B = new EventSettingPanel_B(this);
        getContentPane().add(eventSettingPanel_B);
        eventRecordingPanel_A = new EventRecordingPanel_A(this);
        getContentPane().add(eventRecordingPanel_A);
        eventRecordingPanel_B = new EventRecordingPanel_B(this);
        getContentPane().add(eventRecordingPanel_B);

        // The info panels are all constructed before any is added. Proceed later passes
        // IHPanelWinCE and IHPanelPalm to IHPanelPDA02.init, so those instances must exist by
        // then.
        IHPanel00 = new InfoHelp00(this);
        IHPanel00A = new InfoHelp00A(this);
        IHPanel01 = new InfoHelp01(this);
        IHPanel01A = new InfoHelp01A(this);
        IHPanel03 = new InfoHelp03(this);
        IHPanel08 = new InfoHelp08(this);
        IHPanel08A = new InfoHelp08A(this);
        IHPanel08B = new InfoHelp08B(this);
        IHPanel09 = new InfoHelp09(this);
        IHPanel10 = new InfoHelp10(this);
        IHPanel11 = new InfoHelp11(this);
        IHPanel12 = new InfoHelp12(this);
        IHPanelPDA02 = new InfoHelpPDA02(this);
        IHPanelPalm = new InfoHelpPalm(this);
        IHPanelWinCE = new InfoHelpWinCE(this);
        ipodPanel = new IPodExportPanel(this);
        backupPanel = new BackupPanel(this);
        getContentPane().add(IHPanel00);
        getContentPane().add(IHPanel00A);
        getContentPane().add(IHPanel01);
        getContentPane().add(IHPanel01A);
        getContentPane().add(IHPanel03);
        getContentPane().add(IHPanel08);
        getContentPane().add(IHPanel08A);
        getContentPane().add(IHPanel08B);
        getContentPane().add(IHPanel09);
        getContentPane().add(IHPanel10);
        getContentPane().add(IHPanel11);
        getContentPane().add(IHPanel12);
        getContentPane().add(IHPanelPDA02);
        getContentPane().add(IHPanelPalm);
        getContentPane().add(IHPanelWinCE);
        getContentPane().add(ipodPanel);
        getContentPane().add(backupPanel);

        CDPanel01 = new CollectData01(this);
        CDPanel02 = new CollectData02(this);
        CDPanel02B = new CollectData02B(this);
        CDPanelFood = new CollectDataFood(this);
        CurrentMealPanel01 = new MealPanel01(this);
        CurrentMealPanel02 = new MealPanel02(this);
        CDPanel04 = new CollectData04(this);
        CDPanel05 = new CollectData05(this);
        CDPanel08 = new CollectData08(this);
        CDPanel09 = new CollectData09(this);
        CDPanel07 = new CollectData07(this);
        CDPanel10 = new CollectData10(this);
        getContentPane().add(CDPanel01);
        getContentPane().add(CDPanel02);
        getContentPane().add(CDPanel02B);
        getContentPane().add(CDPanelFood);
        getContentPane().add(CurrentMealPanel01);
        getContentPane().add(CurrentMealPanel02);
        getContentPane().add(CDPanel04);
        getContentPane().add(CDPanel05);
        getContentPane().add(CDPanel08);
        getContentPane().add(CDPanel09);
        getContentPane().add(CDPanel07);
        getContentPane().add(CDPanel10);

        GDPanel01 = new GraphData01(this);
        getContentPane().add(GDPanel01);
        GDPanel02 = new GraphData02(this);
        getContentPane().add(GDPanel02);
        NTPanel01 = new NotesData01(this);
        getContentPane().add(NTPanel01);
        NTPanel02 = new NotesData02(this);
        getContentPane().add(NTPanel02);

        // Hides every panel just added so that the welcome panel is the only one showing; as in
        // all navigation, a panel's init runs before it is made visible.
        setAllPanelsInvisible();
        WelcomePanel.init();
        WelcomePanel.setVisible(true);
    }

    /**
     * Sets up the header bar and its navigation buttons; init builds the screen panels.
     */
    public mainWindow()
    {
        // The static reference is assigned first so that anything reaching mainFrame during the
        // rest of construction finds this instance; a later construction replaces it.
        mainFrame = this;
        // With no layout manager every child is placed only by its own bounds, so the header at
        // 0,0 and the screen panels overlap wherever their bounds meet.
        getContentPane().setLayout(null);
        getContentPane().setBackground(new Color(224, 233, 244));
        // 700x450 is meant as the content size; addNotify later adds the window insets and any
        // menu bar height to it.
        setSize(700, 450);
        setVisible(false);

        // The header bar spans the full 700 width and is 80 high; the buttons are placed inside it
        // by explicit bounds.
        JPanel1.setLayout(null);
        getContentPane().add(JPanel1);
        JPanel1.setBackground(SessionStore.Color_App_Default);
        JPanel1.setBounds(0, 0, 700, 80);

        // Fill, border and opacity are turned off so only each button's icon paints on the header
        // colour.
        JButton1.setActionCommand("jbutton");
        JButton1.setContentAreaFilled(false);
        JButton1.setBorderPainted(false);
        JButton1.setOpaque(false);
        JPanel1.add(JButton1);
        JButton1.setBounds(0, 5, 200, 70);
        // The five section buttons are 75 wide and start 97 apart, e.g. the second at 214 + 97 =
        // 311 and the last at 602, ending at 677; the logo button covers 0 to 200.
        JButton[] sections = { JButton2, JButton3, JButton4, JButton5, JButton6 };
        int[] x = { 214, 311, 408, 505, 602 };
        for (int i = 0; i < sections.length; i++)
        {
            sections[i].setActionCommand("jbutton");
            sections[i].setContentAreaFilled(false);
            sections[i].setRolloverEnabled(true);
            sections[i].setBorderPainted(false);
            sections[i].setOpaque(false);
            JPanel1.add(sections[i]);
            sections[i].setBounds(x[i], 5, 75, 70);
        }

        // The names and icons are paired by index: entry i loads Images/<name>.gif into icons[i],
        // so both arrays must keep the same length and order. Example: index 2, "CollectOn", goes
        // to imageIcon3, the icon that marks Collect as the active section.
        String[] images = { "HealthEngageLogo", "CollectOff", "CollectOn", "CollectOver", "GraphOff", "GraphOn",
            "GraphOver", "NotesOff", "NotesOn", "NotesOver", "LogoutOff", "LogoutOn", "LogoutOver", "InfoOff",
            "InfoOn", "InfoOver" };
        ImageIcon[] icons = { imageIcon1, imageIcon2, imageIcon3, imageIcon4, imageIcon5, imageIcon6, imageIcon7,
            imageIcon8, imageIcon9, imageIcon10, imageIcon11, imageIcon12, imageIcon13, imageIcon14, imageIcon15,
            imageIcon16 };
        for (int i = 0; i < images.length; i++)
        {
            // A malformed URL is ignored, leaving that icon without an image location.
            try { icons[i].setImageLocation(RelativeURL.getURL("Images/" + images[i] + ".gif")); }
            catch (MalformedURLException error) {}
        }
        // Applies the icons only after the loop has given them their locations.
        resetAllButton();

        // One listener serves all six buttons and dispatches on the event source.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        JButton3.addActionListener(lSymAction);
        JButton4.addActionListener(lSymAction);
        JButton5.addActionListener(lSymAction);
        JButton6.addActionListener(lSymAction);
        this.addWindowListener(new SymWindow());

        // Centres on the screen using the 700x450 size set above, e.g. on a 1280x1024 screen the
        // frame goes to (290, 287).
        java.awt.Dimension screenDim = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screenDim.width - this.getSize().width) / 2, (screenDim.height - this.getSize().height) / 2);
        setIconImage(HelpTool.loadImage("Images/HE-APP.gif", this, true));
        setResizable(false);
    }

    /**
     * pe (the login window) receives Back when the user logs out or closes the window.
     */
    public mainWindow(PanelEvent evt)
    {
        // Runs the full header setup of the no-argument constructor before storing the callback.
        this();
        pe = evt;
    }

    /**
     * Makes the inset correction in addNotify run only once, even if the peer is created again.
     */
    boolean frameSizeAdjusted = false;

    /**
     * Enlarges the frame once so that the requested size applies to the content area.
     */
    public void addNotify()
    {
        // The size is read before super.addNotify because the insets are known only once the peer
        // exists. Example: with insets of 30 on top and 3 on the other sides and no menu bar,
        // 700x450 becomes 706x483.
        Dimension size = getSize();
        super.addNotify();
        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;
        Insets insets = getInsets();
        javax.swing.JMenuBar menuBar = getRootPane().getJMenuBar();
        int menuBarHeight = 0;
        if (menuBar != null)
            menuBarHeight = menuBar.getPreferredSize().height;
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height + menuBarHeight);
    }

    /**
     * Hides every screen panel; null-checked because it runs before init has built them.
     */
    public void setAllPanelsInvisible()
    {
        // The array is rebuilt on each call so it picks up the fields init assigns. A new panel
        // field must be listed here, or it stays visible under the next screen.
        JPanel[] panels = { WelcomePanel, chatPanel01, myfoodPanel, eventSettingPanel_A, eventSettingPanel_B,
            eventRecordingPanel_A, eventRecordingPanel_B, IHPanel00, IHPanel00A, IHPanel01, IHPanel01A, IHPanel03,
            IHPanel08, IHPanel08A, IHPanel08B, IHPanel09, IHPanel10, IHPanel11, IHPanel12, IHPanelPDA02,
            IHPanelPalm, IHPanelWinCE, ipodPanel, backupPanel, CDPanel01, CDPanel02, CDPanel02B, CDPanelFood,
            CurrentMealPanel01, CurrentMealPanel02, CDPanel04, CDPanel05, CDPanel08, CDPanel09, CDPanel07,
            CDPanel10, GDPanel01, GDPanel02, NTPanel01, NTPanel02 };
        for (int i = 0; i < panels.length; i++)
        {
            if (panels[i] != null)
                panels[i].setVisible(false);
        }
    }

    JPanel JPanel1 = new JPanel();
    JButton JButton1 = new JButton();
    JButton JButton2 = new JButton();
    JButton JButton3 = new JButton();
    JButton JButton4 = new JButton();
    JButton JButton5 = new JButton();
    JButton JButton6 = new JButton();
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

    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();
            // Unknown sources fall through every branch and do nothing.
            if (object == JButton1)
                JButton1_actionPerformed(event);
            else if (object == JButton2)
                JButton2_actionPerformed(event);
            else if (object == JButton3)
                JButton3_actionPerformed(event);
            else if (object == JButton4)
                JButton4_actionPerformed(event);
            else if (object == JButton5)
                JButton5_actionPerformed(event);
            else if (object == JButton6)
                JButton6_actionPerformed(event);
        }
    }

    /** welcome */
    void JButton1_actionPerformed(java.awt.event.ActionEvent event)
    {
        // All six handlers follow the same order: restore the standard frame size, clear every
        // highlight, hide all panels, then init and show the target.
        changeSize();
        resetAllButton();
        setAllPanelsInvisible();
        WelcomePanel.init();
        WelcomePanel.setVisible(true);
    }

    /** collect: starts at the glucose reading, which picks the date and time */
    void JButton2_actionPerformed(java.awt.event.ActionEvent event)
    {
        changeSize();
        resetAllButton();
        // Both the normal and the rollover icon are set to the "on" image, so hovering does not
        // drop the highlight; resetAllButton puts them back.
        JButton2.setIcon(imageIcon3);
        JButton2.setRolloverIcon(imageIcon3);
        setAllPanelsInvisible();
        // Only the Collect button clears the current master record before its run starts at
        // CDPanel01.
        SessionStore.CurrentMRecord = null;
        CDPanel01.init();
        CDPanel01.setVisible(true);
    }

    /** graph */
    void JButton3_actionPerformed(java.awt.event.ActionEvent event)
    {
        changeSize();
        resetAllButton();
        JButton3.setIcon(imageIcon6);
        JButton3.setRolloverIcon(imageIcon6);
        setAllPanelsInvisible();
        GDPanel01.init();
        GDPanel01.setVisible(true);
    }

    /** notes and reports, for today */
    void JButton4_actionPerformed(java.awt.event.ActionEvent event)
    {
        changeSize();
        resetAllButton();
        JButton4.setIcon(imageIcon9);
        JButton4.setRolloverIcon(imageIcon9);
        setAllPanelsInvisible();
        // Start and end are two separate GregorianCalendar objects, both taken at the current
        // moment, so changing one leaves the other as it is.
        SessionStore.StartDate = new GregorianCalendar();
        SessionStore.EndDate = new GregorianCalendar();
        NTPanel01.init();
        NTPanel01.setVisible(true);
    }

    /** logout: the login window saves the session */
    void JButton5_actionPerformed(java.awt.event.ActionEvent event)
    {
        changeSize();
        resetAllButton();
        setAllPanelsInvisible();
        // No panel is shown here; what appears next is up to pe, which receives this frame and a
        // null message.
        pe.Back(this, null);
    }

    /** info */
    void JButton6_actionPerformed(java.awt.event.ActionEvent event)
    {
        changeSize();
        resetAllButton();
        JButton6.setIcon(imageIcon15);
        JButton6.setRolloverIcon(imageIcon15);
        setAllPanelsInvisible();
        IHPanel01.init();
        IHPanel01.setVisible(true);
    }

    /**
     * Restores each button's normal, rollover and pressed icons, clearing the section highlight.
     */
    void resetAllButton()
    {
        // Each section button gets three states from consecutive icons: off as normal, over as
        // rollover, on as pressed. The logo button only gets its normal icon.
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

    class SymWindow extends java.awt.event.WindowAdapter
    {
        public void windowClosing(java.awt.event.WindowEvent event)
        {
            // Closing the window calls pe.Back as logout does, but without hiding panels or
            // restoring the size first.
            if (event.getSource() == mainWindow.this)
                pe.Back(mainWindow.this, null);
        }
    }

    /**
     * Called by a panel when it finishes; message carries its choice. Hides every panel and shows
     * the next one.
     */
    public void Proceed(Object obj, Object message)
    {
        // Panels are hidden before the branches run. A caller type that has no branch, such as
        // InfoHelpWinCE, or a message that no branch matches, such as MealPanel02 with anything
        // but "MyFood", leaves every panel hidden.
        setAllPanelsInvisible();
        if (obj instanceof Welcome)
        {
            chatPanel01.init();
            chatPanel01.setVisible(true);
        }
        // collect
        else if (obj instanceof CollectData01)
        {
            CDPanel02.init();
            CDPanel02.setVisible(true);
        }
        else if (obj instanceof CollectData02)
        {
            CDPanel02B.init();
            CDPanel02B.setVisible(true);
        }
        else if (obj instanceof CollectData02B)
        {
            CDPanelFood.init();
            CDPanelFood.setVisible(true);
        }
        else if (obj instanceof CollectDataFood)
        {
            // Leaving the food journal: changeSize shrinks the frame from 1024x680 back to
            // 706x482, and because resetAllButton clears every highlight, Collect is then
            // highlighted again (normal icon only).
            changeSize();
            resetAllButton();
            JButton2.setIcon(imageIcon3);
            CurrentMealPanel01.init();
            CurrentMealPanel01.setVisible(true);
        }
        else if (obj instanceof MealPanel01)
        {
            // "Meal" opens the second meal panel; any other message, null included, moves on to
            // CDPanel04.
            if ("Meal".equals(message))
            {
                CurrentMealPanel02.init();
                CurrentMealPanel02.setVisible(true);
            }
            else
            {
                CDPanel04.init();
                CDPanel04.setVisible(true);
            }
        }
        else if (obj instanceof MealPanel02)
        {
            if ("MyFood".equals(message))
            {
                myfoodPanel.init();
                myfoodPanel.setVisible(true);
            }
        }
        else if (obj instanceof CollectData04)
        {
            CDPanel05.init();
            CDPanel05.setVisible(true);
        }
        else if (obj instanceof CollectData05)
        {
            CDPanel08.init();
            CDPanel08.setVisible(true);
        }
        else if (obj instanceof CollectData08)
        {
            // "Record" and "Edit" branch off to the event panels; any other message, null
            // included, continues the collect run at CDPanel09.
            if ("Record".equals(message))
            {
                eventRecordingPanel_A.init();
                eventRecordingPanel_A.setVisible(true);
            }
            else if ("Edit".equals(message))
            {
                eventSettingPanel_A.init();
                eventSettingPanel_A.setVisible(true);
            }
            else
            {
                CDPanel09.init();
                CDPanel09.setVisible(true);
            }
        }
        else if (obj instanceof CollectData09)
        {
            // "Add New" and "Edit" open the alert in the event settings editor
            if (message != null)
            {
                eventSettingPanel_A.init();
                eventSettingPanel_A.setVisible(true);
            }
            else
            {
                CDPanel07.init();
                CDPanel07.setVisible(true);
            }
        }
        else if (obj instanceof CollectData07)
        {
            CDPanel10.init();
            CDPanel10.setVisible(true);
        }
        else if (obj instanceof EventRecordingPanel_A)
        {
            if ("Setting".equals(message))
            {
                eventSettingPanel_A.init();
                eventSettingPanel_A.setVisible(true);
            }
            else
            {
                eventRecordingPanel_B.init();
                eventRecordingPanel_B.setVisible(true);
            }
        }
        else if (obj instanceof EventSettingPanel_A)
        {
            // Settings page A always leads to page B, whatever the message.
            eventSettingPanel_B.init();
            eventSettingPanel_B.setVisible(true);
        }
        // graph and notes
        else if (obj instanceof GraphData01)
        {
            GDPanel02.init();
            GDPanel02.setVisible(true);
        }
        else if (obj instanceof NotesData01)
        {
            NTPanel02.init();
            NTPanel02.setVisible(true);
        }
        // info
        else if (obj instanceof InfoHelp01)
        {
            if ("InfoHelp02".equals(message))
            {
                IHPanel01A.init();
                IHPanel01A.setVisible(true);
            }
            else if ("InfoHelpPDA".equals(message))
            {
                // The PDA page receives the Windows CE and Palm panels it can hand control to.
                IHPanelPDA02.init(IHPanelWinCE, IHPanelPalm);
                IHPanelPDA02.setVisible(true);
            }
            else if ("IPodExportPanel".equals(message))
            {
                ipodPanel.init();
                ipodPanel.setVisible(true);
            }
            else if ("BackupPanel".equals(message))
            {
                backupPanel.init();
                backupPanel.setVisible(true);
            }
        }
        else if (obj instanceof InfoHelpPDA02)
        {
            if ("Palm".equals(message))
            {
                IHPanelPalm.init();
                IHPanelPalm.setVisible(true);
            }
            else if ("WinCE".equals(message))
            {
                IHPanelWinCE.init();
                IHPanelWinCE.setVisible(true);
            }
        }
        else if (obj instanceof InfoHelpPalm || obj instanceof BackupPanel)
        {
            IHPanel01.init();
            IHPanel01.setVisible(true);
        }
        // setup wizard
        else if (obj instanceof InfoHelp00)
        {
            // "New" starts the setup questions; any other message is the outcome of the restore
            if ("New".equalsIgnoreCase((String) message))
            {
                // the frequent foods step lists the food database: load it while the questions run
                LoadFoodThread foodTh = LoadFoodThread.getInstance();
                // The load starts only when it is neither finished nor already running, so
                // entering the setup again does not start a second load.
                if (!foodTh.isLoaded() && !foodTh.isLoading())
                    foodTh.loadData();
                IHPanel01A.init();
                IHPanel01A.setVisible(true);
            }
            else
            {
                IHPanel00A.init();
                IHPanel00A.setVisible(true);
                // The comparison ignores case. On "OK" the result page offers "Start !"; any other
                // message, null included since equalsIgnoreCase(null) is false, is shown as the
                // result text with a "Back" button.
                if ("OK".equalsIgnoreCase((String) message))
                {
                    IHPanel00A.JButton1.setText("Start !");
                    IHPanel00A.JTextArea1.setText("Your Profile and Data have been downloaded successfully !");
                }
                else
                {
                    IHPanel00A.JButton1.setText("Back");
                    IHPanel00A.JTextArea1.setText((String) message);
                }
            }
        }
        else if (obj instanceof InfoHelp00A)
        {
            if ("Welcome".equalsIgnoreCase((String) message))
            {
                // A "Welcome" answer in any case enables the header and shows the welcome panel;
                // anything else returns to the first setup page.
                enableAllButton();
                WelcomePanel.init();
                WelcomePanel.setVisible(true);
            }
            else
            {
                IHPanel00.init();
                IHPanel00.setVisible(true);
            }
        }
        else if (obj instanceof InfoHelp01A)
        {
            IHPanel03.init();
            IHPanel03.setVisible(true);
        }
        else if (obj instanceof InfoHelp03)
        {
            IHPanel08.init();
            IHPanel08.setVisible(true);
        }
        else if (obj instanceof InfoHelp08)
        {
            if ("Next".equals(message))
            {
                // When the food data load begun on "New" has not finished, a LoginProgressDialog
                // is constructed before the frequent foods page is shown.
                if (!LoadFoodThread.getInstance().isLoaded())
                    new LoginProgressDialog();
                IHPanel08A.init();
                IHPanel08A.setVisible(true);
            }
            else
            {
                // "Add" and "Edit": the food panel returns here (FoodPanelCallerIndex 1)
                myfoodPanel.init();
                myfoodPanel.setVisible(true);
            }
        }
        else if (obj instanceof InfoHelp08A)
        {
            IHPanel08B.init();
            IHPanel08B.setVisible(true);
        }
        else if (obj instanceof InfoHelp08B)
        {
            IHPanel09.init();
            IHPanel09.setVisible(true);
        }
        else if (obj instanceof InfoHelp09)
        {
            if ("Edit".equals(message))
            {
                eventSettingPanel_A.init();
                eventSettingPanel_A.setVisible(true);
            }
            else
            {
                IHPanel10.init();
                IHPanel10.setVisible(true);
            }
        }
        else if (obj instanceof InfoHelp10)
        {
            if ("Edit".equals(message))
            {
                eventSettingPanel_A.init();
                eventSettingPanel_A.setVisible(true);
            }
            else
            {
                IHPanel11.init();
                IHPanel11.setVisible(true);
            }
        }
        else if (obj instanceof InfoHelp11)
        {
            // the food journal's diets, which only loginWindow.loadSessionData loads otherwise
            try { DietControl.loadDietVector(SessionStore.CurrentUserHomeDir); }
            catch (Exception ex) {}
            // A failed diet load is ignored, so the setup still finishes, enables the header and
            // reaches its last page.
            enableAllButton();
            IHPanel12.init();
            IHPanel12.setVisible(true);
        }
        else if (obj instanceof InfoHelp12)
        {
            // Finishing the setup clears the header highlights and shows the welcome panel without
            // resizing the frame.
            resetAllButton();
            WelcomePanel.init();
            WelcomePanel.setVisible(true);
        }
    }

    /**
     * Called by a panel when the user goes back; shows the earlier panel again, mostly without
     * init, so the input already entered is kept.
     */
    public void Back(Object obj, Object message)
    {
        // Panels shown without init keep what the user typed; branches that call init, update,
        // refresh or similar reload their panel first. A caller with no branch, such as
        // InfoHelpPalm, InfoHelp00 or Chat01, leaves every panel hidden.
        setAllPanelsInvisible();
        if (obj instanceof CollectData01)
        {
            WelcomePanel.init();
            WelcomePanel.setVisible(true);
        }
        else if (obj instanceof CollectData02)
        {
            CDPanel01.setVisible(true);
        }
        else if (obj instanceof CollectData02B)
        {
            CDPanel02.setVisible(true);
        }
        else if (obj instanceof CollectDataFood)
        {
            // Going back out of the food journal restores the standard size and highlights Collect
            // again before showing CDPanel02B.
            changeSize();
            resetAllButton();
            JButton2.setIcon(imageIcon3);
            CDPanel02B.setVisible(true);
        }
        else if (obj instanceof MealPanel01)
        {
            // Returning to the journal widens the frame again, because the Proceed out of
            // CollectDataFood shrank it. The journal is shown without init, so its entries stay.
            showFoodJournal();
            CDPanelFood.setVisible(true);
        }
        else if (obj instanceof MealPanel02)
        {
            // The first meal panel is refreshed with update rather than rebuilt with init; the
            // CollectData04 branch does the same.
            CurrentMealPanel01.update();
            CurrentMealPanel01.setVisible(true);
        }
        else if (obj instanceof MyFoodPanel)
        {
            // FoodPanelCallerIndex: 0 from the meal panel, 1 from the setup's food list
            if (SessionStore.FoodPanelCallerIndex == 1)
            {
                // Index 1 rebuilds the setup's food list with init; any other value returns to the
                // second meal panel without init.
                IHPanel08.init();
                IHPanel08.setVisible(true);
            }
            else
            {
                CurrentMealPanel02.setVisible(true);
            }
        }
        else if (obj instanceof CollectData04)
        {
            CurrentMealPanel01.update();
            CurrentMealPanel01.setVisible(true);
        }
        else if (obj instanceof CollectData05)
        {
            CDPanel04.setVisible(true);
        }
        else if (obj instanceof CollectData08)
        {
            CDPanel05.setVisible(true);
        }
        else if (obj instanceof CollectData09)
        {
            CDPanel08.init();
            CDPanel08.setVisible(true);
        }
        else if (obj instanceof CollectData07)
        {
            CDPanel09.init();
            CDPanel09.setVisible(true);
        }
        else if (obj instanceof EventSettingPanel_A)
        {
            // PageID_A names the page that opened the settings editor
            if ("CollectData08".equals(SessionStore.PageID_A))
            {
                CDPanel08.init();
                CDPanel08.setVisible(true);
            }
            else if ("CollectData09".equals(SessionStore.PageID_A))
            {
                CDPanel09.init();
                CDPanel09.setVisible(true);
            }
            else if ("InfoHelp09".equals(SessionStore.PageID_A))
            {
                IHPanel09.init();
                IHPanel09.setVisible(true);
            }
            else if ("InfoHelp10".equals(SessionStore.PageID_A))
            {
                IHPanel10.init();
                IHPanel10.setVisible(true);
            }
            else if ("EventRecordingPanel_A".equals(SessionStore.PageID_A))
            {
                // Any other PageID_A value, null included, matches no branch and leaves every
                // panel hidden.
                eventRecordingPanel_A.init();
                eventRecordingPanel_A.setVisible(true);
            }
        }
        else if (obj instanceof EventSettingPanel_B)
        {
            // Only the list on settings page A is rebuilt, so the rest of that page keeps its
            // state.
            eventSettingPanel_A.setUpJList1();
            eventSettingPanel_A.setVisible(true);
        }
        else if (obj instanceof EventRecordingPanel_A)
        {
            // PageID_B names the collect page that opened the recording panel
            if ("CollectData09".equals(SessionStore.PageID_B))
            {
                // Any other PageID_B value, null included, returns to CDPanel08.
                CDPanel09.init();
                CDPanel09.setVisible(true);
            }
            else
            {
                CDPanel08.init();
                CDPanel08.setVisible(true);
            }
        }
        else if (obj instanceof EventRecordingPanel_B)
        {
            // Only the table model is rebuilt, so changes made on recording page B show up on page
            // A.
            eventRecordingPanel_A.initDataTableModel();
            eventRecordingPanel_A.setVisible(true);
        }
        else if (obj instanceof GraphData02)
        {
            GDPanel01.refresh();
            GDPanel01.setVisible(true);
        }
        else if (obj instanceof NotesData02)
        {
            // Unlike the other branches, the panel is made visible before it is updated.
            NTPanel01.setVisible(true);
            NTPanel01.update();
        }
        // info
        else if (obj instanceof InfoHelpPDA02 || obj instanceof IPodExportPanel || obj instanceof BackupPanel)
        {
            IHPanel01.init();
            IHPanel01.setVisible(true);
        }
        else if (obj instanceof InfoHelp01A)
        {
            // A new user goes back to the setup's first page; others go back to the info menu.
            // Neither is rebuilt.
            if (SessionStore.IsNewUser)
                IHPanel00.setVisible(true);
            else
                IHPanel01.setVisible(true);
        }
        else if (obj instanceof InfoHelp03)
        {
            // The setup pages step back one page at a time without init: 03 to 01A, 08 to 03, 08A
            // to 08, 08B to 08A, 09 to 08B, 10 to 09 and 11 to 10.
            IHPanel01A.setVisible(true);
        }
        else if (obj instanceof InfoHelp08)
        {
            IHPanel03.setVisible(true);
        }
        else if (obj instanceof InfoHelp08A)
        {
            IHPanel08.setVisible(true);
        }
        else if (obj instanceof InfoHelp08B)
        {
            IHPanel08A.setVisible(true);
        }
        else if (obj instanceof InfoHelp09)
        {
            IHPanel08B.setVisible(true);
        }
        else if (obj instanceof InfoHelp10)
        {
            IHPanel09.setVisible(true);
        }
        else if (obj instanceof InfoHelp11)
        {
            IHPanel10.setVisible(true);
        }
    }

    /**
     * Turns on all six header buttons; called after a restore that reaches "Welcome" and when the
     * setup's account page is done.
     */
    private void enableAllButton()
    {
        JButton1.setEnabled(true);
        JButton2.setEnabled(true);
        JButton3.setEnabled(true);
        JButton4.setEnabled(true);
        JButton5.setEnabled(true);
        JButton6.setEnabled(true);
    }

    /**
     * The food journal needs the wide, resizable 1024x680 frame; CollectDataFood.init sets it up,
     * this restores it when the user comes back to the journal.
     */
    private void showFoodJournal()
    {
        // The header is widened to span the 1024 frame. The minimum size is then pinned to the
        // size just set, e.g. 1024x680, so the user can enlarge the journal but not shrink it.
        mainFrame.JPanel1.setSize(1024, mainFrame.JPanel1.getHeight());
        mainFrame.setSize(1024, 680);
        mainFrame.setMinimumSize(new Dimension(mainFrame.getWidth(), mainFrame.getHeight()));
        mainFrame.repaint();
        mainFrame.setResizable(true);
    }

    /**
     * Restores the standard size, turns resizing off and re-centres the frame; nothing happens if
     * the frame already has that size.
     */
    private void changeSize()
    {
        // Compares against 706x482, the whole frame size, not the 700x450 content size. Example:
        // coming from the 1024x680 journal, both sides differ, so the frame is reset and centred
        // again.
        if (mainFrame.getSize().width != width || mainFrame.getSize().height != height)
        {
            // The minimum size set for the journal is cleared first; otherwise it would hold the
            // frame at 1024x680 and setSize could not shrink it.
            mainFrame.setMinimumSize(null);
            // The header bar goes back to 700 wide, its width in the standard layout.
            mainFrame.JPanel1.setSize(700, mainFrame.JPanel1.getHeight());
            mainFrame.setSize(width, height);
            mainFrame.setResizable(false);
            java.awt.Dimension screenDim = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
            mainFrame.setLocation((screenDim.width - mainFrame.getSize().width) / 2,
                (screenDim.height - mainFrame.getSize().height) / 2);
        }
    }
}

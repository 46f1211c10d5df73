/*
 * Builds a fixed-position Swing panel that guides the user through moving HealthEngage data
 * between the desktop and a Palm or PocketPC device, and runs that sync. The two-argument init
 * uses the app's PDA mode to decide which buttons work. It also restores each device directory
 * from a one-line text file at the root of C:. The choose-directory buttons open a DirChooseFrame,
 * which hands the picked path to this panel's Back or Proceed; these store it in a field, enable
 * the matching sync button and rewrite the text file. The sync buttons pass the stored directory
 * to PalmDBControl.SyncAll and report the outcome in a Warning.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DirChooseFrame;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import waba.applet.JavaBridge;

/**
 * Implements PanelEvent so a DirChooseFrame given this panel can deliver its chosen directory
 * through Back and Proceed, which act only when the caller is a DirChooseFrame.
 */
public class InfoHelpPDA02 extends javax.swing.JPanel implements
        PanelEvent {
    /**
     * Palm directory: "" until init reads C:/PalmDir.txt or Back stores a chosen path; the Sync
     * with Palm handler passes it to SyncAll.
     */
    private String PalmUserDir = "";
    /**
     * PocketPC directory: "" until init reads C:/PocketPCDir.txt or Proceed stores a chosen path;
     * the Sync with PocketPC handler passes it to SyncAll.
     */
    private String PocketPCUserDir = "";
    /**
     * Holds the most recent directory chooser; each choose-button press replaces it with a new
     * frame.
     */
    DirChooseFrame dcf;
    JFrame jf = new JFrame();
    FileDialog openFileDialog = new java.awt.FileDialog(jf);
    InfoHelpWinCE infohelpWinCE;
    InfoHelpPalm infohelpPalm;
    JButton JButton2 = new JButton();
    JButton JButton3 = new JButton();
    JButton JButton5 = new JButton();
    JButton JButton7 = new JButton();
    JButton JButton1 = new JButton();
    JButton JButton4 = new JButton();
    JLabel JLabel4 = new JLabel();
    JLabel JLabel5 = new JLabel();
    JTextArea JTextArea4 = new JTextArea();
    JTextArea JTextArea1 = new JTextArea();
    JLabel JLabel14 = new JLabel();
    JTextArea JTextArea5 = new JTextArea();
    JTextArea JTextArea7 = new JTextArea();
    JTextArea JTextArea6 = new JTextArea();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JTextArea JTextArea3 = new JTextArea();
    /**
     * Parent callback notified by the Back button; only the PanelEvent constructor sets it, so
     * after the no-argument constructor it is null.
     */
    private PanelEvent pe;

    /**
     * Places every control at absolute pixel positions under a null layout. The sync and
     * Blackberry buttons start disabled so that nothing can sync before init has checked the mode
     * and the saved directories.
     */
    public InfoHelpPDA02() {
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setSize(700, 370);
        JButton2.setText("Sync with PocketPC");
        JButton2.setActionCommand("Configure PocketPC");
        JButton2.setEnabled(false);
        add(JButton2);
        JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton2.setBounds(15, 182, 195, 20);
        JButton3.setText("Configure Blackberry");
        JButton3.setActionCommand("Configure Blackberry");
        JButton3.setEnabled(false);
        add(JButton3);
        JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton3.setBounds(15, 296, 195, 20);
        JButton5.setText("Sync with Palm");
        JButton5.setActionCommand("Configure Palm");
        JButton5.setEnabled(false);
        add(JButton5);
        JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton5.setBounds(15, 72, 195, 20);
        JButton7.setText("Back");
        JButton7.setActionCommand("Back");
        add(JButton7);
        JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton7.setBounds(18, 338, 60, 20);
        JButton1.setText("Choose Palm Directory");
        JButton1
                .setActionCommand("Palm Dir");
        add(JButton1);
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(15, 42, 195, 20);
        JButton4.setText("Choose PocketPC Directory");
        JButton4.setActionCommand("Palm Dir");
        add(JButton4);
        JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton4.setBounds(15, 152, 195, 20);
        JLabel4.setText("Configure and synchronize data from your PDA:");
        add(JLabel4);
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds(15, 10, 400, 18);
        // A 1-pixel-high, 670-pixel-wide opaque gray label serves as a horizontal rule between
        // sections; its text cannot be seen because foreground and background are both gray.
        JLabel5.setText("jlabel");
        JLabel5.setOpaque(true);
        add(JLabel5);
        JLabel5.setBackground(Color.gray);
        JLabel5.setForeground(Color.gray);
        JLabel5.setBounds(15, 30, 670, 1);
        JTextArea4
                .setText("On Palm: Load HealthEngage Palm application files onto your Palm. Launch the HealthEnagge application on Palm. Register. Collect data and Exit. Hotsync your Palm.");
        JTextArea4.setLineWrap(true);
        JTextArea4.setWrapStyleWord(true);
        JTextArea4.setDisabledTextColor(new Color(153, 153, 153));
        JTextArea4.setEditable(false);
        add(JTextArea4);
        JTextArea4.setBackground(new Color(224, 234, 244));
        JTextArea4.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextArea4.setBounds(220, 35, 465, 45);
        JTextArea1
                .setText("On Desktop: Choose your Palm user directory by clicking on the button to the left. Click \"Sync with Palm\" to synchronize your data betwen your Palm and desktop applicaitons. When you are finished, Hotsync your Palm again to get the latest data onto your Palm.");
        JTextArea1.setLineWrap(true);
        JTextArea1.setWrapStyleWord(true);
        JTextArea1.setDisabledTextColor(new Color(153, 153, 153));
        JTextArea1.setEditable(false);
        add(JTextArea1);
        JTextArea1.setBackground(new Color(224, 234, 244));
        JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextArea1.setBounds(220, 81, 465, 57);
        JLabel14.setText("jlabel");
        JLabel14.setOpaque(true);
        add(JLabel14);
        JLabel14.setBackground(Color.gray);
        JLabel14.setForeground(Color.gray);
        JLabel14.setBounds(15, 140, 670, 1);
        JTextArea5
                .setText("On PocketPC: Load HealthEngage PocketPCapplication files onto your PDA. Launch the HealthEnagge application on Palm. Register. Collect data and Exit. ");
        JTextArea5.setLineWrap(true);
        JTextArea5.setWrapStyleWord(true);
        JTextArea5.setDisabledTextColor(new Color(153, 153, 153));
        JTextArea5.setEditable(false);
        add(JTextArea5);
        JTextArea5.setBackground(new Color(224, 234, 244));
        JTextArea5.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextArea5.setBounds(220, 144, 465, 39);
        JTextArea7
                .setText("Connect your PDA to your desktop. Copy your HealthEngage data files to your PocketPC desktop folder. ");
        JTextArea7.setLineWrap(true);
        JTextArea7.setWrapStyleWord(true);
        JTextArea7.setDisabledTextColor(new Color(153, 153, 153));
        JTextArea7.setEditable(false);
        add(JTextArea7);
        JTextArea7.setBackground(new Color(224, 234, 244));
        JTextArea7.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextArea7.setBounds(220, 183, 465, 29);
        JTextArea6
                .setText("On Desktop: Choose your PocketPC desktop directory to which you copied the files by clicking on the button to the left. Click \"Sync with PocketPC\" to synchronize your data. When you are finished, copy your data files onto your PDA to get the latest data onto your PocketPC.");
        JTextArea6.setLineWrap(true);
        JTextArea6.setWrapStyleWord(true);
        JTextArea6.setDisabledTextColor(new Color(153, 153, 153));
        JTextArea6.setEditable(false);
        add(JTextArea6);
        JTextArea6.setBackground(new Color(224, 234, 244));
        JTextArea6.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextArea6.setBounds(220, 216, 465, 68);
        JLabel1.setText("jlabel");
        JLabel1.setOpaque(true);
        add(JLabel1);
        JLabel1.setBackground(Color.gray);
        JLabel1.setForeground(Color.gray);
        JLabel1.setBounds(15, 287, 670, 1);
        JLabel3.setText("jlabel");
        JLabel3.setOpaque(true);
        add(JLabel3);
        JLabel3.setBackground(Color.gray);
        JLabel3.setForeground(Color.gray);
        JLabel3.setBounds(15, 326, 670, 1);
        JTextArea3
                .setText("Use this button to configure and synchronize with your Blackberry device.");
        JTextArea3.setLineWrap(true);
        JTextArea3.setWrapStyleWord(true);
        JTextArea3.setDisabledTextColor(new Color(153, 153, 153));
        JTextArea3.setEditable(false);
        add(JTextArea3);
        JTextArea3.setBackground(new Color(224, 234, 244));
        JTextArea3.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextArea3.setBounds(220, 292, 465, 29);
        // One listener serves the Back, both sync and both choose buttons, and SymAction
        // dispatches on the event source.
        SymAction lSymAction = new SymAction();
        JButton7.addActionListener(lSymAction);
        JButton5.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        JButton1.addActionListener(lSymAction);
        JButton4.addActionListener(lSymAction);
        // Places the panel 80 pixels down inside its parent, keeping the 700x370 size set earlier.
        setBounds(0, 80, 700, 370);
        String osName = System.getProperty("os.name");
        Color FLColor = new Color(224, 234, 244);
        // On Mac the Back, sync and Blackberry buttons take the panel's light blue instead of the
        // look-and-feel default.
        if (osName.startsWith("Mac")) {
            JButton2.setBackground(FLColor);
            JButton3.setBackground(FLColor);
            JButton5.setBackground(FLColor);
            JButton7.setBackground(FLColor);
        }
    }

    /**
     * Prints a trace only; it applies none of the button states or saved directories that the
     * two-argument init sets up.
     */
    public void init() {
        System.out.println("InfoHelpPDA02.init().........");
    }

    /**
     * Expected to run after construction and before use: it stores the two help panels, applies
     * the PDA mode, then restores the saved directories. The switch disables both sync buttons in
     * every mode. A sync button comes back on only when its file yields a non-empty path and the
     * mode includes that device. Example: mode 3, with C:/PalmDir.txt holding a path and no
     * C:/PocketPCDir.txt, enables both choose buttons and Sync with Palm, and leaves Sync with
     * PocketPC disabled.
     */
    public void init(InfoHelpWinCE wince, InfoHelpPalm palm) {
        System.out.println("InfoHelpPDA02.init().........");
        infohelpWinCE = wince;
        infohelpPalm = palm;
        // A mode outside 0 to 3 matches no case, so the constructor's states remain, in which both
        // choose buttons are enabled and both sync buttons disabled.
        switch(AppInfoControl.CurrentAppInfo.getIsPDAEnabled())
        {
        case 0:
            JButton2.setEnabled(false);
            JButton5.setEnabled(false);
            JButton1.setEnabled(false);
            JButton4.setEnabled(false);
        	break;
        case 1: //Palm Only 
            JButton2.setEnabled(false);
            JButton5.setEnabled(false);
            JButton1.setEnabled(true);
            JButton4.setEnabled(false);
        	break;
        case 2: //WinCE Only
            JButton2.setEnabled(false);
            JButton5.setEnabled(false);
            JButton1.setEnabled(false);
            JButton4.setEnabled(true);
        	break;
        case 3: //Palm and WinCE
            JButton2.setEnabled(false);
            JButton5.setEnabled(false);
            JButton1.setEnabled(true);
            JButton4.setEnabled(true);
        	break;
        }
        
        // Only the first line is read, since Back writes just the path with no line break. For an
        // empty file readLine returns null, so the equals test throws, the catch absorbs it and
        // Sync with Palm stays disabled.
        String filename = "C:/PalmDir.txt";
        File file = new File(filename);
        try {
            if ((file.exists())) {
                BufferedReader br = new BufferedReader(new FileReader(filename));
                PalmUserDir = br.readLine();
                br.close();
            }
            // A saved path alone is not enough; the mode must also include Palm (1 or 3), matching
            // the choose-button rules in the switch.
            if (!PalmUserDir.equals("")) {
                if(AppInfoControl.CurrentAppInfo.getIsPDAEnabled() == 1
                		|| AppInfoControl.CurrentAppInfo.getIsPDAEnabled() == 3)
                JButton5.setEnabled(true);
            }
        } catch (Exception e) {

        }

        // The same restore for the PocketPC path, which enables Sync with PocketPC only in mode 2
        // or 3.
        filename = "C:/PocketPCDir.txt";

        file = new File(filename);
        try {
            if ((file.exists())) {
                BufferedReader br = new BufferedReader(new FileReader(filename));
                PocketPCUserDir = br.readLine();
                br.close();
            }
            System.out.println("PocketPC dir = " + PocketPCUserDir);
            System.out.println("isPDAEnabled = " + AppInfoControl.CurrentAppInfo.getIsPDAEnabled());
            if (!PocketPCUserDir.equals("")) {
            	if(AppInfoControl.CurrentAppInfo.getIsPDAEnabled() == 2
                		|| AppInfoControl.CurrentAppInfo.getIsPDAEnabled() == 3)
                JButton2.setEnabled(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The only constructor that sets pe, which the Back button needs; chooser results still arrive
     * through this panel's own Back and Proceed.
     */
    public InfoHelpPDA02(PanelEvent evt) {
        this();
        pe = evt;
    }

    /**
     * A click has a single source, so although the Back test is a separate if, at most one handler
     * runs per event.
     */
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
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
     * Hands control to the parent PanelEvent, naming this panel as the source and sending no
     * message.
     */
    void JButton7_actionPerformed(java.awt.event.ActionEvent event) {
        pe.Back(this, null);
    }

    /**
     * Calls JavaBridge.setNonGUIApp before syncing. Any Throwable from building PalmDBControl or
     * from SyncAll, errors included, is caught, and the user is asked to choose the directory
     * again. The success message appears only when SyncAll returns normally.
     */
    void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
        JavaBridge.setNonGUIApp();
        try {

            PalmDBControl tp = new PalmDBControl();
            tp.SyncAll(PalmUserDir);

            Warning w = new Warning();
            w.setLabel_info("Synch with Palm finished!");
        } catch (Throwable e) {
            Warning w = new Warning();
            w.setLabel("Synch failed,Please reselect your directory");
            e.printStackTrace();
        }

    }


    /**
     * Uses the same PalmDBControl.SyncAll path as the Palm button, differing only in the directory
     * passed and the message text.
     */
    void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
        JavaBridge.setNonGUIApp();
        try {

            PalmDBControl tp = new PalmDBControl();
            tp.SyncAll(PocketPCUserDir);

            Warning w = new Warning();
            w.setLabel_info("Synch with PocketPC finished!");

        } catch (Throwable e) {
            Warning w = new Warning();
            w.setLabel("Synch failed,Please reselect your directory");
            e.printStackTrace();
        }
    }


    /**
     * Builds a new chooser on every press, passing this panel, 0 and the current Palm path, which
     * may still be "".
     */
    void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
        // the chooser reports the Palm directory back through Back()
        dcf = new DirChooseFrame(this, 0, PalmUserDir);
        dcf.setVisible(true);
    }

    /**
     * Same as the Palm chooser, but passes 1 and the current PocketPC path.
     */
    void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
        // the chooser reports the PocketPC directory back through Proceed()
        dcf = new DirChooseFrame(this, 1, PocketPCUserDir);
        dcf.setVisible(true);
    }

    /**
     * The message is cast to String, so the chooser must send a String or null; the cast sits
     * outside the try, so any other type throws ClassCastException to the caller.
     */
    public void Back(Object obj, Object message) {
        if (obj instanceof DirChooseFrame) {
            System.out.println("InfoHelp001: received: " + message);

            PalmUserDir = (String) message;

            // Enables Sync with Palm whatever PDA mode init applied, unlike the restore in init,
            // which also checks the mode.
            JButton5.setEnabled(true);

            System.out.println("PalmUserDir= " + PalmUserDir);
            String filename = "C:/PalmDir.txt";

            File file = new File(filename);

            try {
                // Deleting and recreating the file leaves only the new path, which init's readLine
                // later reads back whole. If the write fails the catch absorbs it, the field still
                // holds the path, and the next init finds the old file or none.
                if (!(file.exists())) {
                    file.createNewFile();
                } else {
                    file.delete();
                    file.createNewFile();
                }
                BufferedWriter bw = new BufferedWriter(new FileWriter(filename));
                bw.write(PalmUserDir);
                bw.flush();
                bw.close();

            } catch (Exception e) {

            }

        }
    }

    /**
     * Mirror of Back for the PocketPC path: it stores the path, enables Sync with PocketPC and
     * rewrites C:/PocketPCDir.txt.
     */
    public void Proceed(Object obj, Object message) {
        if (obj instanceof DirChooseFrame) {
            System.out.println("InfoHelp001: received: " + message);

            PocketPCUserDir = (String) message;

            JButton2.setEnabled(true);

            System.out.println("PocketPCUserDir= " + PocketPCUserDir);
            String filename = "C:/PocketPCDir.txt";

            File file = new File(filename);

            try {
                if (!(file.exists())) {
                    file.createNewFile();
                } else {
                    file.delete();
                    file.createNewFile();
                }
                BufferedWriter bw = new BufferedWriter(new FileWriter(filename));
                bw.write(PocketPCUserDir);
                bw.flush();
                bw.close();

            } catch (Exception e) {

            }

        }
    }

}

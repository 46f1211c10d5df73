/*
 * Swing panel for one step of a multi-panel flow, where the user picks a weight unit (lb or kg), a
 * height unit (inches or meters) and an hour format (12 or 24 hours). init() chooses the user
 * record in SessionStore.CurrentUser and sets the radio buttons from its stored preferences. Next
 * writes the choices back as 0/1 codes and hands control on through PanelEvent.Proceed, while Back
 * calls PanelEvent.Back. The radio buttons are not in a ButtonGroup, so each pair is kept
 * exclusive by its own click handlers. init() must run before Next, because Next writes to
 * SessionStore.CurrentUser.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.apache.log4j.Logger;

public class InfoHelp01A extends JPanel {
    private static Logger logger = Logger.getLogger(InfoHelp01A.class);
    /**
     * Navigation callback used by Back and Next. Only the PanelEvent constructor sets it; with the
     * no-argument constructor it stays null.
     */
    private PanelEvent pe;
    /**
     * Buttons come in pairs: 1 and 2 for weight, 5 and 6 for height, 7 and 8 for hour format. The
     * first button of each pair stands for code 0 and the second for code 1.
     */
    JRadioButton JRadioButton6 = new JRadioButton();
    JButton JButton1 = new JButton();
    JButton JButton2 = new JButton();
    JRadioButton JRadioButton5 = new JRadioButton();
    JRadioButton JRadioButton2 = new JRadioButton();
    JRadioButton JRadioButton1 = new JRadioButton();
    JLabel JLabel14 = new JLabel();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JLabel JLabel4 = new JLabel();
    private JRadioButton JRadioButton7 = new JRadioButton();
    private JRadioButton JRadioButton8 = new JRadioButton();

    /**
     * Runs each time the panel is prepared. It must come before Next, which reads and writes
     * SessionStore.CurrentUser.
     */
    public void init() {
        // A new user gets a fresh UserInfo. Otherwise SessionStore shares the object held in
        // UserInfoControl, so the setters called by Next also change that object.
        if (SessionStore.IsNewUser)
            SessionStore.CurrentUser = new UserInfo();
        else
            SessionStore.CurrentUser = UserInfoControl.CurrentUser;

        // Code 0 selects lb, and any other value selects kg. For example, a stored 1 leaves kg
        // selected and lb cleared.
        int unit = SessionStore.CurrentUser.getPref_WeightUnit();
        if (unit == 0)  {
            JRadioButton1.setSelected(true);
            JRadioButton2.setSelected(false);
        } else {
            JRadioButton1.setSelected(false);
            JRadioButton2.setSelected(true);
        }
        // Same rule for height: 0 selects inches, and anything else selects meters.
        unit =  SessionStore.CurrentUser.getPref_HeightUnit();
        if (unit == 0)  {
            JRadioButton5.setSelected(true);
            JRadioButton6.setSelected(false);
        } else {

            JRadioButton5.setSelected(false);
            JRadioButton6.setSelected(true);
        }
        // Only 0 and 1 are handled here. Any other value leaves both hour buttons as they were,
        // which on first display is the 12-hour default set in the constructor.
        if(SessionStore.CurrentUser.getHourFormat() == 0){
        	JRadioButton7.setSelected(true);
        	JRadioButton8.setSelected(false);
        }else if(SessionStore.CurrentUser.getHourFormat() == 1){
        	JRadioButton7.setSelected(false);
        	JRadioButton8.setSelected(true);
        
        }

    }

    /**
     * Builds the whole panel. It starts hidden, and the click handlers ignore events until it is
     * shown.
     */
    public InfoHelp01A() {
        // With no layout manager, every child is placed by the setBounds calls further down.
        setLayout(null);
        setBackground(new java.awt.Color(224, 233, 244));
        setForeground(Color.black);
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setSize(700, 370);
        setVisible(false);
        add(JButton1);
        add(JButton2);
        add(JLabel2);
        add(JLabel14);
        add(JLabel1);
        add(JLabel3);
        add(JLabel4);
        add(JRadioButton1);
        add(JRadioButton2);
        add(JRadioButton5);
        add(JRadioButton6);
        add(JRadioButton7);
        add(JRadioButton8);
        
        // The Next button carries the action command "Done". Dispatch goes by event source, not by
        // command, so the text does not affect which handler runs.
        JButton1.setText("Back");
        JButton1.setActionCommand("Back");
        JButton1.setBackground(new java.awt.Color(204, 204, 204));
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton2.setText("Next");
        JButton2.setActionCommand("Done");
        JButton2.setBackground(new java.awt.Color(204, 204, 204));
        JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setText("Please define your measurement unit preferences:");
        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel14.setText("jlabel");
        JLabel14.setOpaque(true);
        JLabel14.setBackground(Color.gray);
        JLabel14.setForeground(Color.gray);
        JLabel1.setText("You measure weight in:");
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel3.setText("You measure height in:");
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel4.setText("Your hour format is:");
        JLabel4.setForeground(Color.black);
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JRadioButton1.setText("lb");
        JRadioButton1.setActionCommand("Male");
        // Defaults of lb, inches and 12 hours hold until init() overrides them from the user
        // record.
        JRadioButton1.setSelected(true);
        JRadioButton1.setBackground(new java.awt.Color(224, 233, 244));
        JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JRadioButton2.setText("kg");
        JRadioButton2.setActionCommand("Female");
        JRadioButton2.setBackground(new java.awt.Color(224, 233, 244));
        JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JRadioButton5.setText("inches");
        JRadioButton5.setActionCommand("inches");
        JRadioButton5.setOpaque(false);
        JRadioButton5.setSelected(true);
        JRadioButton5.setBackground(new java.awt.Color(224, 233, 244));
        JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JRadioButton6.setText("meters");
        JRadioButton6.setActionCommand("meter");
        JRadioButton6.setOpaque(false);
        JRadioButton6.setBackground(new java.awt.Color(224, 233, 244));
        JRadioButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
        
        JRadioButton7.setText("12 hours");
        JRadioButton7.setActionCommand("jradioButton");
        JRadioButton7.setOpaque(false);
        JRadioButton7.setSelected(true);
        JRadioButton7.setBackground(new java.awt.Color(224, 233, 244));
        JRadioButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
        
        JRadioButton8.setText("24 hours");
        JRadioButton8.setActionCommand("jradioButton");
        JRadioButton8.setOpaque(false);
        JRadioButton8.setBackground(new java.awt.Color(224, 233, 244));
        JRadioButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
        
        // One listener serves all eight controls and routes each event by its source.
        SymAction symAction = new SymAction();
        JButton1.addActionListener(symAction);
        JButton2.addActionListener(symAction);
        JRadioButton1.addActionListener(symAction);
        JRadioButton2.addActionListener(symAction);
        JRadioButton5.addActionListener(symAction);
        JRadioButton6.addActionListener(symAction);
        JRadioButton7.addActionListener(symAction);
        JRadioButton8.addActionListener(symAction);

        // Rows are spaced 40 pixels apart, at y = 116, 156 and 196. The left button of each pair
        // sits at x = 338 and the right one at 416 or 426.
        setBounds(0, 80, 700, 370);
        JButton1.setBounds(18, 338, 60, 20);
        JButton2.setBounds(622, 338, 60, 20);
        JLabel2.setBounds(25, 20, 400, 20);
        // One pixel high with text and background both gray, this label draws a horizontal rule
        // under the heading.
        JLabel14.setBounds(25, 48, 650, 1);
        JLabel1.setBounds(140, 116, 150, 20);
        JLabel3.setBounds(140, 156, 150, 20);
        JLabel4.setBounds(140, 196, 150, 20);
        JRadioButton1.setBounds(338, 116, 75, 20);
        JRadioButton2.setBounds(416, 116, 75, 20);
        JRadioButton5.setBounds(338, 156, 75, 20);
        JRadioButton6.setBounds(416, 156, 75, 20);
        JRadioButton7.setBounds(338, 196, 85, 20);
        JRadioButton8.setBounds(426, 196, 85, 20);
        String os_name = System.getProperty("os.name");
        Color compc = new Color(224, 234, 244);
        if (os_name.startsWith("Mac")) {
        }
    }

    public InfoHelp01A(PanelEvent pev) {
        this();
        pe = pev;
    }

    /**
     * Goes back without saving, so choices made on this panel are not written to the user record.
     */
    void JButton1_actionPerformed(ActionEvent event) {
        pe.Back(this, null);
    }

    /**
     * Saves all three preferences as codes before proceeding, so the next panel already sees the
     * updated record.
     */
    void JButton2_actionPerformed(ActionEvent event) {
        {
            Warning warning = new Warning();
        }

        // Weight code: 0 when lb is selected, otherwise 1. Picking kg therefore stores 1.
        if (JRadioButton1.isSelected())
            SessionStore.CurrentUser.setPref_WeightUnit(0);
        else
            SessionStore.CurrentUser.setPref_WeightUnit(1);
        
        // Height code: 0 for inches and 1 for meters.
        if (JRadioButton5.isSelected()) {
            SessionStore.CurrentUser.setPref_HeightUnit(0);
        }
        else {
            SessionStore.CurrentUser.setPref_HeightUnit(1);
        }
        // Hour format code: 0 for 12 hours and 1 for 24 hours, matching the values init() reads.
        if(JRadioButton7.isSelected()){
        	SessionStore.CurrentUser.setHourFormat(0);
        }else{
        	SessionStore.CurrentUser.setHourFormat(1);
        }
        // Logs the user record after the update, so the saved codes show in debug output.
        logger.debug(SessionStore.CurrentUser.toString());
        pe.Proceed(this, null);
    }

    /**
     * Each click selects its own button and clears its partner, which gives the pair its
     * exclusivity. Events that arrive while the panel is hidden are ignored.
     */
    void JRadioButton1_actionPerformed(ActionEvent event) {
        if(!this.isVisible())
            return;
        JRadioButton1.setSelected(true);
        JRadioButton2.setSelected(false);
    }

    void JRadioButton2_actionPerformed(ActionEvent event) {
        if(!this.isVisible())
            return;
        JRadioButton1.setSelected(false);
        JRadioButton2.setSelected(true);
    }

    /**
     * Height pair: inches selected and meters cleared.
     */
    void JRadioButton5_actionPerformed(ActionEvent event) {
        if(!this.isVisible())
            return;
        JRadioButton5.setSelected(true);
        JRadioButton6.setSelected(false);
    }

    void JRadioButton6_actionPerformed(ActionEvent event) {
        if(!this.isVisible())
            return;
        JRadioButton6.setSelected(true);
        JRadioButton5.setSelected(false);
    }
    
    /**
     * Besides switching to 12 hours, writes a debug marker to the log.
     */
    void JRadioButton7_actionPerformed(ActionEvent event) {
        if(!this.isVisible())
            return;
        logger.debug("\nMMMM1");
        JRadioButton7.setSelected(true);
        JRadioButton8.setSelected(false);
    }

    /**
     * Switches to 24 hours and logs its own marker.
     */
    void JRadioButton8_actionPerformed(ActionEvent event) {
        if(!this.isVisible())
            return;
        logger.debug("\nMMMM2");
        JRadioButton7.setSelected(false);
        JRadioButton8.setSelected(true);
    }

    /**
     * Inner class, so it can reach the panel's components and handler methods directly.
     */
    class SymAction implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            Object object = e.getSource();
            if (object == JButton1)
                JButton1_actionPerformed(e);
            else if (object == JButton2)
                JButton2_actionPerformed(e);
            // A separate if-chain from the button chain above. A source matches at most one
            // control, so at most one handler runs for each event.
            if (object == JRadioButton1)
                JRadioButton1_actionPerformed(e);
            else if (object == JRadioButton2)
                JRadioButton2_actionPerformed(e);
            else if (object == JRadioButton5)
                JRadioButton5_actionPerformed(e);
            else if (object == JRadioButton6)
                JRadioButton6_actionPerformed(e);
            else if (object == JRadioButton7)
                JRadioButton7_actionPerformed(e);
            else if (object == JRadioButton8)
                JRadioButton8_actionPerformed(e);
        }
    }
}

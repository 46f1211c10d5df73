/*
 * Unit-preferences step: the user chooses lb or kg for weight and inches or meters for height.
 * init picks the profile to edit and shows its stored units. Next writes the choice back to that
 * profile as 0 or 1 and hands on through the PanelEvent, while Back returns without writing
 * anything. The profile is SessionStore.CurrentUser, which init sets to a new UserInfo for a new
 * user or to UserInfoControl.CurrentUser, which InfoHelp00 loads after a restore.
 */
package com.pelnotec.healthengage.healthrecord;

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

public class InfoHelp01A extends JPanel {
	/**
	 * Must run before Next, because JButton2 writes to SessionStore.CurrentUser. For a new user it
	 * replaces the UserInfo that InfoHelp00 stored with another fresh one.
	 */
	public void init() {
	    if(SessionStore.IsNewUser)
                    SessionStore.CurrentUser = new UserInfo();
            else
                    SessionStore.CurrentUser = UserInfoControl.CurrentUser;
			
	    //defined which unit is the default for weight 0-lb 1-kg
	    int t = SessionStore.CurrentUser.getPref_WeightUnit();
	    // Only 0 selects lb. Any other value shows kg; for example, a stored 2 shows kg, and Next
	    // then saves 1.
	    if(t==0){
	    	JRadioButton1.setSelected(true);
	    	JRadioButton2.setSelected(false);
	    }else{
	    	JRadioButton1.setSelected(false);
	    	JRadioButton2.setSelected(true);
	    }
	    //defined which unit is the default for height 0-inches 1-meters
	    t = SessionStore.CurrentUser.getPref_HeightUnit();
	    // Same rule for height: 0 selects inches, and every other value selects meters.
	    if(t==0){
	    	JRadioButton5.setSelected(true);
	    	JRadioButton6.setSelected(false);
	    }else{
	    	JRadioButton5.setSelected(false);
	    	JRadioButton6.setSelected(true);
	    }
	}
	/**
	 * Builds the hidden panel with lb and inches preselected; init overrides both from the
	 * profile.
	 */
	public InfoHelp01A() {		
		setLayout(null);
		setBackground(new Color(224,233,244));
		setForeground(Color.black);
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		setSize(700,370);
		setVisible(false);
		JRadioButton6.setText("meters");
		JRadioButton6.setActionCommand("meter");
		add(JRadioButton6);
		JRadioButton6.setBackground(new Color(224,233,244));
		JRadioButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton6.setBounds(416,156,100,20);
		JButton1.setText("Back");
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setBackground(new Color(204,204,204));
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(18,338,60,20);
		JButton2.setText("Next");
		JButton2.setActionCommand("Done");
		add(JButton2);
		JButton2.setBackground(new Color(204,204,204));
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(622,338,60,20);
		JRadioButton5.setText("inches");
		JRadioButton5.setActionCommand("inches");
		JRadioButton5.setOpaque(false);
		JRadioButton5.setSelected(true);
		add(JRadioButton5);
		JRadioButton5.setBackground(new Color(224,233,244));
		JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton5.setBounds(338,156,100,20);
		JRadioButton2.setText("kg");
		JRadioButton2.setActionCommand("Female");
		add(JRadioButton2);
		JRadioButton2.setBackground(new Color(224,233,244));
		JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton2.setBounds(390,120,50,20);
		JRadioButton1.setText("lb");
		JRadioButton1.setActionCommand("Male");
		JRadioButton1.setSelected(true);
		add(JRadioButton1);
		JRadioButton1.setBackground(new Color(224,233,244));
		JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton1.setBounds(338,120,50,20);
		JLabel2.setText("Please define your measurement unit preferences:");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(25,20,400,20);
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		JLabel14.setBounds(25,48,650,1);
		JLabel8.setText("You measure weight in:");
		add(JLabel8);
		JLabel8.setForeground(Color.black);
		JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel8.setBounds(140,120,150,20);
		JLabel1.setText("You measure height in:");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(140,156,150,20);
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JRadioButton1.addActionListener(lSymAction);
		JRadioButton2.addActionListener(lSymAction);
		JRadioButton5.addActionListener(lSymAction);
		JRadioButton6.addActionListener(lSymAction);
	
		setBounds(0,80,700,370);
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224,234,244);
		if(osName.startsWith("Mac")){
		}   
	}
	/**
	 * Needed before Back or Next is pressed, because both handlers call pe.
	 */
	public InfoHelp01A(PanelEvent evt) {
		this();
		pe = evt;
	}
	private PanelEvent pe;
	JRadioButton JRadioButton6 = new JRadioButton();
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	JRadioButton JRadioButton5 = new JRadioButton();
	JRadioButton JRadioButton2 = new JRadioButton();
	JRadioButton JRadioButton1 = new JRadioButton();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel14 = new JLabel();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel1 = new JLabel();

	/**
	 * Buttons and radio buttons are tested in two separate chains. Each event has one source, so
	 * at most one handler runs.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			if (object == JRadioButton1)
				JRadioButton1_actionPerformed(event);
			else if (object == JRadioButton2)
				JRadioButton2_actionPerformed(event);
			else if (object == JRadioButton5)
				JRadioButton5_actionPerformed(event);
			else if (object == JRadioButton6)
				JRadioButton6_actionPerformed(event);
		}
	}
	/**
	 * Returns to the previous step without storing the current selections.
	 */
	void JButton1_actionPerformed(ActionEvent event) {
		pe.Back(this,null);
	}
	/**
	 * Maps the selections to stored codes: lb gives weight 0 and kg gives 1, inches gives height 0
	 * and meters gives 1.
	 */
	void JButton2_actionPerformed(ActionEvent event) {
		Warning w=new Warning();
		if(JRadioButton1.isSelected())
			SessionStore.CurrentUser.setPref_WeightUnit(0);
		else
			SessionStore.CurrentUser.setPref_WeightUnit(1);
		if(JRadioButton5.isSelected())
			SessionStore.CurrentUser.setPref_HeightUnit(0);
		else
			SessionStore.CurrentUser.setPref_HeightUnit(1);
		// Prints the updated profile's toString() to standard output.
		System.out.println(SessionStore.CurrentUser.toString());
		pe.Proceed(this,null);
	}
	/**
	 * Ignores action events while the panel is hidden. Otherwise it forces this button on and its
	 * partner off, so a second click on the selected button does not leave both off.
	 */
	void JRadioButton1_actionPerformed(ActionEvent event) {
		if(!isVisible()) return;
		JRadioButton1.setSelected(true);
		JRadioButton2.setSelected(false);
	}
	void JRadioButton2_actionPerformed(ActionEvent event) {
		if(!isVisible()) return;
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(true);
	}
	/**
	 * Same pattern for the height pair, with inches as this button and meters as its partner.
	 */
	void JRadioButton5_actionPerformed(ActionEvent event) {
		if(!isVisible()) return;
		JRadioButton5.setSelected(true);
		JRadioButton6.setSelected(false);
	}
	void JRadioButton6_actionPerformed(ActionEvent event) {
		if(!isVisible()) return;
		JRadioButton6.setSelected(true);
		JRadioButton5.setSelected(false);
	}
}

/*
 * Builds a fixed-layout wizard panel that asks for a diagnosis date, as month, day and year combo
 * boxes, and for two admission counts, and copies these to and from the session's current user.
 * The constructor places every component at absolute coordinates, fills the combo models, selects
 * index 0 everywhere and registers one SymAction listener on the Back and Next buttons. init()
 * then loads the stored date and the two stored indices from SessionStore.CurrentUser, so it needs
 * the combo models that the constructor has filled. Next turns the selections back into a
 * GregorianCalendar and two indices, stores them, logs the user and calls pe.Proceed, while Back
 * calls pe.Back and stores nothing.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**	This class provides a Wizard panel that asks for the HIV/AIDS diagnosis date and
*	the hospital and emergency room admissions of the past 12 months.
*/

public class InfoHelp03 extends JPanel {

	/**
	 * Only the Next handler uses this logger, to dump the user object at debug level.
	 */
	private static Logger logger = Logger.getLogger(InfoHelp03.class);	

	private PanelEvent pe;	// PanelEvent used to communicate with the other panels

	/**
	 * JButton1 is Back and JButton2 is Next; SymAction routes on the event source, so the "Done"
	 * action command set on JButton2 plays no part in routing.
	 */
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	TitledBorder titledBorder1 = new TitledBorder();
	TitledBorder titledBorder2 = new TitledBorder();
	TitledBorder titledBorder3 = new TitledBorder();
	/**
	 * Models 1, 2 and 3 back the month, year and day combos, and models 7 and 8 back the hospital
	 * and emergency combos.
	 */
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel3 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel4 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel5 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel6 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel7 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel8 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel9 = new StringComboBoxModel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel4 = new JLabel();
	/**
	 * JComboBox1 holds months by 0-based index, JComboBox3 holds days as index = day - 1, and
	 * JComboBox2 holds year strings in descending order.
	 */
	JComboBox JComboBox1 = new JComboBox();
	JLabel JLabel5 = new JLabel();
	JComboBox JComboBox2 = new JComboBox();
	JLabel JLabel7 = new JLabel();
	JComboBox JComboBox3 = new JComboBox();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel8 = new JLabel();
	JTextArea JTextArea2 = new JTextArea();
	JComboBox JComboBox7 = new JComboBox();
	JTextArea JTextArea3 = new JTextArea();
	JComboBox JComboBox8 = new JComboBox();
	JLabel JLabel14 = new JLabel();
	JLabel JLabel2 = new JLabel();

//------------------------------------------------------------------------------

	/** Handles initializing the Date Started combobox with whatever is in the current user
		object; if nothing, then just set them to index 0. The admission boxes show the stored
		counts. */
						
	public void init() {

		// When no date is stored, every date combo is reset to index 0 rather than left at
		// whatever a previous visit selected.
		GregorianCalendar G = SessionStore.CurrentUser.getDiabeteStartDate();
		
		if (G != null) {		 		
		 	int Year=G.get(Calendar.YEAR);
		 	int Month=G.get(Calendar.MONTH);
		 	int Day=G.get(Calendar.DAY_OF_MONTH);

			// The year is matched by its text because the year list is descending, so the index is
			// not the year; a year outside the listed range matches no item, and JComboBox then
			// leaves the current selection unchanged.
			JComboBox2.setSelectedItem(String.valueOf(Year));
			// Calendar.MONTH is 0-based, as is the month list, so March gives 2 and selects
			// "March".
			JComboBox1.setSelectedIndex(Month);
			// Days 1 to 31 map to indices 0 to 30, so day 15 selects index 14.
			JComboBox3.setSelectedIndex(Day-1);										
	    } else {							// If there's no date, then initialize to defaults
			JComboBox3.setSelectedIndex(0);
			JComboBox1.setSelectedIndex(0);
			JComboBox2.setSelectedIndex(0);
		}
		// the stored hospital and emergency admission counts, by index as JButton2 saves them
		JComboBox7.setSelectedIndex(SessionStore.CurrentUser.getDiabeteHospitalIndex());
		// Stored indices must lie in 0..5, or be -1 for no selection, because
		// JComboBox.setSelectedIndex rejects anything outside the six entries.
		JComboBox8.setSelectedIndex(SessionStore.CurrentUser.getDiabeteEmergencyIndex());
	}
	

	public InfoHelp03() {
		
		// With a null layout each component appears only where its setBounds call puts it.
		setLayout(null);
		setBackground(new java.awt.Color(224,233,244));
		setForeground(java.awt.Color.black);
		setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		// This size is overridden by the setBounds call at the end of the constructor, which also
		// moves the panel 80 pixels down in its parent.
		setSize(700, 370);
		
		JButton1.setText("Back");
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setBackground(new java.awt.Color(204,204,204));
		JButton1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		// Back sits at the bottom left; Next mirrors it at the bottom right, at x = 622.
		JButton1.setBounds(10, 338, 60, 20); 
		
		JButton2.setText("Next");
		JButton2.setActionCommand("Done");
		add(JButton2);
		JButton2.setBackground(new java.awt.Color(204,204,204));
		JButton2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(622, 338, 60, 20);
		
		titledBorder1.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" HIV/AIDS Infomation ");
		titledBorder1.setTitleColor(java.awt.Color.black);
		
		titledBorder2.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		titledBorder2.setTitle("   When did you get your spirometer and/or peak flow meter?  ");
		titledBorder2.setTitleColor(new java.awt.Color(0,53,89));
		
		titledBorder3.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		titledBorder3.setTitle("  How often do you use your peak flow meter and/or spirometer ?  ");
		titledBorder3.setTitleColor(new java.awt.Color(0,53,89));
		
		JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel1.setText("When were you diagnosed with HIV/AIDS?");
		add(JLabel1);
		JLabel1.setBackground(new java.awt.Color(204,204,204));
		JLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(90, 80, 248, 19);
		
		JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel4.setText("Month");
		add(JLabel4);
		JLabel4.setBackground(new java.awt.Color(204,204,204));
		JLabel4.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 10));
		JLabel4.setBounds(114, 106, 50, 20);
		
		JComboBox1.setModel(stringComboBoxModel1);
		add(JComboBox1);
		JComboBox1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(90, 126, 100, 23);
		
		JLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel5.setText("Year");
		add(JLabel5);
		JLabel5.setBackground(new java.awt.Color(204,204,204));
		JLabel5.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 10));
		JLabel5.setBounds(264, 106, 60, 16);
		
		JComboBox2.setModel(stringComboBoxModel2);
		add(JComboBox2);
		JComboBox2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JComboBox2.setBounds(262, 126, 70, 23);
		
		JLabel7.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel7.setText("Day");
		add(JLabel7);
		JLabel7.setBackground(new java.awt.Color(204,204,204));
		JLabel7.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 10));
		JLabel7.setBounds(200, 106, 50, 18);
		
		JComboBox3.setModel(stringComboBoxModel3);
		add(JComboBox3);
		JComboBox3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JComboBox3.setBounds(196, 126, 60, 23);

		// JLabel3, JLabel8 and JLabel14 are one-pixel-high opaque gray strips that act as
		// horizontal rules; their "jlabel" text cannot be seen because the foreground matches the
		// background.
		JLabel3.setText("jlabel");
		JLabel3.setOpaque(true);
		add(JLabel3);
		JLabel3.setBackground(java.awt.Color.gray);
		JLabel3.setForeground(java.awt.Color.gray);
		JLabel3.setBounds(44, 160, 500, 1);
		
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(java.awt.Color.gray);
		JLabel8.setForeground(java.awt.Color.gray);
		JLabel8.setBounds(44, 240, 500, 1);
		
		// A word-wrapping JTextArea serves as a multi-line question label, with its background
		// matched to the panel.
		JTextArea2.setText("Have you had any hospital admissions in the past 12 months?");
		JTextArea2.setLineWrap(true);
		JTextArea2.setWrapStyleWord(true);
		add(JTextArea2);
		JTextArea2.setBackground(new java.awt.Color(224,233,244));
		JTextArea2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JTextArea2.setBounds(90, 172, 252, 35);
		
		JComboBox7.setModel(stringComboBoxModel7);
		add(JComboBox7);
		JComboBox7.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JComboBox7.setBounds(90, 212, 175, 23);
		
		JTextArea3.setText("Have you had any emergency room admissions in the past 12 months?");
		JTextArea3.setLineWrap(true);
		JTextArea3.setWrapStyleWord(true);
		add(JTextArea3);
		JTextArea3.setBackground(new java.awt.Color(224,233,244));
		JTextArea3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JTextArea3.setBounds(90, 252, 248, 30);
		
		JComboBox8.setModel(stringComboBoxModel8);
		add(JComboBox8);
		JComboBox8.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JComboBox8.setBounds(90, 288, 175, 23);
		
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(java.awt.Color.gray);
		JLabel14.setForeground(java.awt.Color.gray);
		JLabel14.setBounds(25, 48, 650, 1);
		
		JLabel2.setText("HIV/AIDS Information:");
		add(JLabel2);
		JLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(25, 20, 216, 20);

		// Month names follow Calendar order, so the selected index can be passed straight to
		// GregorianCalendar.
		String[] tempString = new String[12];
		tempString[0]="January";
		tempString[1]="February";
		tempString[2]="March";
		tempString[3]="April";
		tempString[4]="May";
		tempString[5]="June";
		tempString[6]="July";
		tempString[7]="August";
		tempString[8]="September";
		tempString[9]="October";
		tempString[10]="November";
		tempString[11]="December";
		stringComboBoxModel1.setItems(tempString);

		// Years run downward from this year to 1980, so index 0 is this year and the last is
		// "1980"; the default selection is therefore the newest year.
		String[] tempString1 = new String[new GregorianCalendar().get(Calendar.YEAR) - 1980 + 1];
		// For a current year Y the array holds Y - 1980 + 1 entries, and entry i is Y - i; a year
		// 45 after 1980 gives 46 entries, ending with "1980".
		for (int i=0;i<tempString1.length;i++) tempString1[i]=""+(new GregorianCalendar().get(Calendar.YEAR)-i);
		stringComboBoxModel2.setItems(tempString1);

		// Every month offers 31 days, whatever the selected month.
		String[] tempString2 = new String[31];
		for (int i=0;i<31;i++) tempString2[i]=""+(i+1);
		stringComboBoxModel3.setItems(tempString2);

		String[] tempString3 = new String[3];
		tempString3[0]="None";
		tempString3[1]="Type I";
		tempString3[2]="Type II";
		stringComboBoxModel4.setItems(tempString3);

		String[] tempString4 = new String[2];
		tempString4[0]="No";
		tempString4[1]="Yes";
		stringComboBoxModel6.setItems(tempString4);

		// The selected index is stored, not the text, so the order of these six entries must stay
		// aligned with the indices already saved on the user.
		String[] tempString5 = new String[6];
		tempString5[0]="None";
		tempString5[1]="1 Time";
		tempString5[2]="2 Times";
		tempString5[3]="3 Times";
		tempString5[4]="4 Times";
		tempString5[5]=">4 Times";
		stringComboBoxModel7.setItems(tempString5);

		String[] tempString6 = new String[6];
		tempString6[0]="None";
		tempString6[1]="1 Time";
		tempString6[2]="2 Time";
		tempString6[3]="3 Times";
		tempString6[4]="4 imes";
		tempString6[5]=">4 Times";
		stringComboBoxModel8.setItems(tempString6);

		// These defaults show January, the newest year, day 1 and "None" until init() loads stored
		// values.
		JComboBox1.setSelectedIndex(0);
		JComboBox2.setSelectedIndex(0);
		JComboBox3.setSelectedIndex(0);
		JComboBox7.setSelectedIndex(0);
		JComboBox8.setSelectedIndex(0);

		// One listener instance serves both buttons and tells them apart by source.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);

		setBounds(0,80,700,370);

		String osName = System.getProperty("os.name");		// These next lines pick up some differentiation in color handling for MAC's
		java.awt.Color FLColor = new java.awt.Color(224,234,244);				

		if (osName.startsWith("Mac")) {			// Apparently there's something different about how they handle the colors
			JButton1.setBackground(FLColor);	// so I set these at this level to prevent graying out of my colors.
			JButton2.setBackground(FLColor);
			JComboBox1.setBackground(FLColor);
			JComboBox2.setBackground(FLColor);
			JComboBox3.setBackground(FLColor);
			}

	}
	
	
	/**
	 * Navigation needs this constructor, since both button handlers call pe, and this is the only
	 * place it is assigned.
	 */
	public InfoHelp03(PanelEvent evt) {
	
		this();		//Builds the panel with the no-argument constructor
		pe = evt;
	}
	
//------------------------------------------------------------------------------
	
	void JButton1_actionPerformed(ActionEvent event) {
		// Control returns through the PanelEvent without copying any selection to the user.
		pe.Back(this, null);
	}
	
//------------------------------------------------------------------------------
	
	void JButton2_actionPerformed(ActionEvent event) {

		// The year is parsed from the item text, while month and day come from indices; March with
		// day 15 gives Month = 2 and Day = 15.
		int Year = Integer.parseInt((String)JComboBox2.getSelectedItem());	//Combine the year & month
		int Month = JComboBox1.getSelectedIndex();
		int Day = JComboBox3.getSelectedIndex()+1;		

		// GregorianCalendar is lenient by default, so a day beyond the month's length rolls
		// forward; April with day 31 becomes May 1.
		GregorianCalendar G = new GregorianCalendar(Year,Month,Day);

		SessionStore.CurrentUser.setDiabeteStartDate(G);
	
		// These indices use the same scale that init() passes back to setSelectedIndex.
		int t = JComboBox7.getSelectedIndex();
		SessionStore.CurrentUser.setDiabeteHospitalIndex(t);
		t = JComboBox8.getSelectedIndex();
		SessionStore.CurrentUser.setDiabeteEmergencyIndex(t);

		logger.debug(SessionStore.CurrentUser.toString());
		
		// Proceed runs only after all values are stored, so the next panel sees the updated user.
		pe.Proceed(this, null);
	}
	
//------------------------------------------------------------------------------
	
	class SymAction implements java.awt.event.ActionListener {
	
		public void actionPerformed(java.awt.event.ActionEvent event) {
		
			Object object = event.getSource();
			// Sources are compared by identity against the two button fields.
			if (object == JButton1) JButton1_actionPerformed(event);	
			else if (object == JButton2) JButton2_actionPerformed(event);	
		}
	}
}

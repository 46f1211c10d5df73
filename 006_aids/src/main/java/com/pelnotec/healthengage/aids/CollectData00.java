/*
 * Swing form on which the user sets the date and time of a recording and uses paired Yes/No radio
 * buttons to choose which kinds of data to record. The constructor builds a fixed-position layout
 * and fills the hour (1–12), minute (00–59) and AM/PM combo boxes. init() then resets the shared
 * SessionStore.CurrentDate to now and shows it in the date button and combos. The date button lets
 * the user move CurrentDate to another day but not into the future. Next writes the chosen time
 * and the Yes flags into SessionStore, appends a new MRecord to
 * MRecordControl.CurrentUserMRecordVector and passes control on through the PanelEvent, so init
 * must run before either button is used.
 */
package com.pelnotec.healthengage.aids;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class CollectData00 extends JPanel
{
	/**
	 * Receiver of Proceed when Next is clicked; only the PanelEvent constructor sets it, and the
	 * no-argument constructor leaves it null.
	 */
	private PanelEvent pe;
	
	/**
	 * Replaces SessionStore.CurrentDate with a new calendar at the current instant, dropping any
	 * date chosen on an earlier pass, then copies that instant into the widgets. For example, 3:07
	 * PM gives HOUR 3 → hour index 2, MINUTE 7 → minute index 7, and AM_PM 1 → index 1. The combo
	 * models must already be filled by the constructor, or the setSelectedIndex calls have no
	 * matching entries.
	 */
	public void init ()
	{
		SessionStore.CurrentDate = new GregorianCalendar ();
		Date D = SessionStore.CurrentDate.getTime();
		// The same "MMM dd, yyyy" pattern is used by the date button handler, so the label looks
		// the same whether it was set here or after picking a date.
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String TodayString = formatter.format(D);
		
		JButton2.setText (TodayString);
		
		// AM_PM is 0 for AM and 1 for PM, which matches the order of the AM/PM combo entries.
		int amPm = SessionStore.CurrentDate.get(Calendar.AM_PM);
		int hour = SessionStore.CurrentDate.get(Calendar.HOUR);
				
		// Calendar.HOUR runs 0-11, the hour combo box shows 1-12
		if (hour == 0)
			hour = 12;			
		int minute = SessionStore.CurrentDate.get(Calendar.MINUTE);
		
		// The hour list holds "1" at index 0, so hour h sits at index h-1 (12 → 11). The minute
		// list holds "00" at index 0, so a minute's value is its own index.
		JComboBox1.setSelectedIndex(hour-1);
		JComboBox2.setSelectedIndex(minute);
		if (amPm == 0)
			JComboBox3.setSelectedIndex(0);
		else
			JComboBox3.setSelectedIndex(1);
		
		// Hides the carbohydrate-choice row again on every pass; it shares y 295 with the
		// weight-goal row, so only one of the two rows can be shown.
		JLabel11.setVisible(false);
		JRadioButton7.setVisible(false);
		JRadioButton8.setVisible(false);
	}
	
	/**
	 * Uses a null layout, so every component is placed with setBounds. The Yes/No rows stack by y:
	 * medication 190, exercises 211, tests/events 232, notes 253, meals 274 and weight goals 295,
	 * with each Yes at x 334 and each No at x 410.
	 */
	public CollectData00 ()
	{
		/*
		 * Setup the GUI components
		 */
		
		setLayout(null);
		// The radio buttons get the same background color, so they blend into the panel.
		setBackground(new Color(224, 233, 244));
		setSize(700,370);
			
		titledBorder1.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Please enter the time of your recording  ");
		titledBorder1.setTitleColor(Color.black);
			
		titledBorder3.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		titledBorder3.setTitle(" What would you like to record?");
		titledBorder3.setTitleColor(Color.black);

		JButton1.setText("Next");
		JButton1.setActionCommand("Morning");
		add(JButton1);
		JButton1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(622,338,60,20);
		
		JRadioButton3.setText("Yes");
		JRadioButton3.setActionCommand("Yes");
		add(JRadioButton3);
		JRadioButton3.setBackground(new Color(224, 233, 244));
		JRadioButton3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton3.setBounds(334,190,50,18);

		JRadioButton4.setText("No");
		JRadioButton4.setActionCommand("No");
		// Each pair starts with "No" selected, so every category is off until the user picks Yes;
		// Next reads only the Yes buttons.
		JRadioButton4.setSelected(true);
		add(JRadioButton4);
		JRadioButton4.setBackground(new Color(224, 233, 244));
		JRadioButton4.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton4.setBounds(410,190,50,18);

		JLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel10.setText("I have taken medication(s):");
		add(JLabel10);
		JLabel10.setForeground(Color.black);
		JLabel10.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel10.setBounds(102,190,215,18);
		
		// jlabel11
		JLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel11.setText("For carbohydrate intake, I want to record:");
		add(JLabel11);
		JLabel11.setForeground(Color.black);
		JLabel11.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel11.setBounds(78,295,240,18);
		// Starts hidden together with JRadioButton7 and JRadioButton8.
		JLabel11.setVisible(false);
		
		JRadioButton7.setText("My Meal");
		JRadioButton7.setActionCommand("My Meal");
		JRadioButton7.setSelected(true);
		add(JRadioButton7);
		JRadioButton7.setBackground(new Color(224, 233, 244));
		JRadioButton7.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton7.setBounds(334,295,73,18);
		JRadioButton7.setVisible(false);

		// radioButton8
		JRadioButton8.setText("I will enter carbs and sugar directlly");
		JRadioButton8.setActionCommand("I will enter carbs and sugar directlly");
		add(JRadioButton8);
		JRadioButton8.setBackground(new Color(224, 233, 244));
		JRadioButton8.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton8.setBounds(410,295,240,18);
		JRadioButton8.setVisible(false);
		
		JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel6.setText("I have exercises to record:");
		add(JLabel6);
		JLabel6.setForeground(Color.black);
		JLabel6.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel6.setBounds(116,211,201,18);		

		JRadioButton11.setText("Yes");
		JRadioButton11.setActionCommand("Yes");
		add(JRadioButton11);
		JRadioButton11.setBackground(new Color(224, 233, 244));
		JRadioButton11.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton11.setBounds(334,211,50,18);

		JRadioButton12.setText("No");
		JRadioButton12.setActionCommand("No");
		JRadioButton12.setSelected(true);
		add(JRadioButton12);
		JRadioButton12.setBackground(new Color(224, 233, 244));
		JRadioButton12.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton12.setBounds(410,211,50,18);

		JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel7.setText("I have tests/events to record:");
		add(JLabel7);
		JLabel7.setForeground(Color.black);
		JLabel7.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel7.setBounds(122,232,194,18);

		JRadioButton13.setText("Yes");
		JRadioButton13.setActionCommand("Yes");
		add(JRadioButton13);
		JRadioButton13.setBackground(new Color(224, 233, 244));
		JRadioButton13.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton13.setBounds(334,232,50,18);

		JRadioButton14.setText("No");
		JRadioButton14.setActionCommand("No");
		JRadioButton14.setSelected(true);
		add(JRadioButton14);
		JRadioButton14.setBackground(new Color(224, 233, 244));
		JRadioButton14.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton14.setBounds(410,232,50,18);

		JLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel8.setText("I have meals to record:");
		add(JLabel8);
		JLabel8.setForeground(Color.black);
		JLabel8.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel8.setBounds(102,274,215,18);

		JRadioButton5.setText("Yes");
		JRadioButton5.setActionCommand("Yes");
		add(JRadioButton5);
		JRadioButton5.setBackground(new Color(224, 233, 244));
		JRadioButton5.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton5.setBounds(334,274,50,18);

		JRadioButton6.setText("No");
		JRadioButton6.setActionCommand("No");
		JRadioButton6.setSelected(true);
		add(JRadioButton6);
		JRadioButton6.setBackground(new Color(224, 233, 244));
		JRadioButton6.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton6.setBounds(410,274,50,18);
		
		JLabel20.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel20.setText("I would like to set weight goals:");
		add(JLabel20);
		JLabel20.setForeground(Color.black);
		JLabel20.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel20.setBounds(50,295,267,20);

		// RadioButton20
		JRadioButton20.setText("Yes");
		JRadioButton20.setActionCommand("Yes");
		add(JRadioButton20);
		JRadioButton20.setBackground(new Color(224, 233, 244));
		JRadioButton20.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton20.setBounds(334,295,50,20);

		// RadioButton21
		JRadioButton21.setText("No");
		JRadioButton21.setActionCommand("No");
		JRadioButton21.setSelected(true);
		add(JRadioButton21);
		JRadioButton21.setBackground(new Color(224, 233, 244));
		JRadioButton21.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton21.setBounds(410,295,50,20);
		
		JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel5.setText("I have notes to record:");
		add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(126,253,191,18);

		JRadioButton1.setText("Yes");
		JRadioButton1.setActionCommand("Yes");
		add(JRadioButton1);
		JRadioButton1.setBackground(new Color(224, 233, 244));
		JRadioButton1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton1.setBounds(334,253,50,18);
		
		JRadioButton2.setText("No");
		JRadioButton2.setActionCommand("No");
		JRadioButton2.setSelected(true);
		add(JRadioButton2);
		JRadioButton2.setBackground(new Color(224, 233, 244));
		JRadioButton2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JRadioButton2.setBounds(410,253,50,18);

		JLabel1.setText("Date:");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(216,52,40,20);

		// This placeholder text is replaced with the formatted date as soon as init runs.
		JButton2.setText("Current Time");
		JButton2.setActionCommand("Current Time");
		add(JButton2);
		JButton2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(258,52,163,20);
		
		JLabel2.setText("Time:");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(212,102,40,20);

		// hourComboBox
		JComboBox1.setModel(stringComboBoxModel1);
		add(JComboBox1);
		JComboBox1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(258,102,65,23);

		// minuteComboBox
		JComboBox2.setModel(stringComboBoxModel2);
		add(JComboBox2);
		JComboBox2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JComboBox2.setBounds(332,102,65,23);
		
		// amPmComboBox
		JComboBox3.setModel(stringComboBoxModel3);
		add(JComboBox3);
		JComboBox3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JComboBox3.setBounds(408,102,60,23);
		
		JLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel3.setText("Hour");
		add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		// The +6 offset centres the 53-pixel caption over the 65-pixel hour combo at x 258; the
		// minute caption uses the same offset from x 334.
		JLabel3.setBounds(258+6,84,53,17);

		JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel4.setText("Minute");
		add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		JLabel4.setBounds(334+6,84,49,18);

		// separator line
		JLabel9.setText("jlabel");
		JLabel9.setOpaque(true);
		add(JLabel9);
		JLabel9.setBackground(Color.gray);
		JLabel9.setForeground(Color.gray);
		JLabel9.setBounds(25,160,650,1);

		// jlabel14
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		JLabel14.setBounds(25,26,650,1);

		// jlabel12
		JLabel12.setText("What would you like to record?");
		add(JLabel12);
		JLabel12.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel12.setBounds(26,138,300,20);
		
		// jlabel13
		JLabel13.setText("Please enter the time of your recording:");
		add(JLabel13);
		JLabel13.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel13.setBounds(26,4,300,20);


		// One listener serves the two buttons and all fourteen radio buttons; SymAction sends each
		// event to a handler by comparing its source.
		SymAction lSymAction = new SymAction();
		
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		
		// The radio buttons are not placed in a ButtonGroup, so the pair handlers below are what
		// keep Yes and No mutually exclusive.
		JRadioButton3.addActionListener (lSymAction);
		JRadioButton4.addActionListener (lSymAction);
		JRadioButton5.addActionListener (lSymAction);
		JRadioButton6.addActionListener (lSymAction);
		JRadioButton7.addActionListener (lSymAction);
		JRadioButton8.addActionListener (lSymAction);
		JRadioButton11.addActionListener (lSymAction);
		JRadioButton12.addActionListener (lSymAction);
		JRadioButton13.addActionListener (lSymAction);
		JRadioButton14.addActionListener (lSymAction);
		JRadioButton20.addActionListener (lSymAction);
		JRadioButton21.addActionListener (lSymAction);
		JRadioButton2.addActionListener (lSymAction);
		JRadioButton1.addActionListener (lSymAction);
		
		// Index i holds the text of hour i+1; init and the Next handler both depend on this
		// offset.
		String[] tempString = new String [12];
		
		tempString[0] = "1";
		tempString[1] = "2";
		tempString[2] = "3";
		tempString[3] = "4";
		tempString[4] = "5";
		tempString[5] = "6";
		tempString[6] = "7";
		tempString[7] = "8";
		tempString[8] = "9";
		tempString[9] = "10";
		tempString[10] = "11";
		tempString[11] = "12";
		
		stringComboBoxModel1.setItems(tempString);
		// Only a starting selection; init overwrites it with the current hour.
		JComboBox1.setSelectedIndex(0);
		
		// Two-digit minute labels, where index i is minute i; the Next handler uses the index
		// directly as Calendar.MINUTE.
		tempString = new String [60];
		
		tempString[0] = "00";
		tempString[1] = "01";
		tempString[2] = "02";
		tempString[3] = "03";
		tempString[4] = "04";
		tempString[5] = "05";
		tempString[6] = "06";
		tempString[7] = "07";
		tempString[8] = "08";
		tempString[9] = "09";

		tempString[10] = "10";
		tempString[11] = "11";
		tempString[12] = "12";
		tempString[13] = "13";
		tempString[14] = "14";
		tempString[15] = "15";
		tempString[16] = "16";
		tempString[17] = "17";
		tempString[18] = "18";
		tempString[19] = "19";
		
		tempString[20] = "20";
		tempString[21] = "21";
		tempString[22] = "22";
		tempString[23] = "23";
		tempString[24] = "24";
		tempString[25] = "25";
		tempString[26] = "26";
		tempString[27] = "27";
		tempString[28] = "28";
		tempString[29] = "29";

		tempString[30] = "30";
		tempString[31] = "31";
		tempString[32] = "32";
		tempString[33] = "33";
		tempString[34] = "34";
		tempString[35] = "35";
		tempString[36] = "36";
		tempString[37] = "37";
		tempString[38] = "38";
		tempString[39] = "39";

		tempString[40] = "40";
		tempString[41] = "41";
		tempString[42] = "42";
		tempString[43] = "43";
		tempString[44] = "44";
		tempString[45] = "45";
		tempString[46] = "46";
		tempString[47] = "47";
		tempString[48] = "48";
		tempString[49] = "49";

		tempString[50] = "50";
		tempString[51] = "51";
		tempString[52] = "52";
		tempString[53] = "53";
		tempString[54] = "54";
		tempString[55] = "55";
		tempString[56] = "56";
		tempString[57] = "57";
		tempString[58] = "58";
		tempString[59] = "59";

		stringComboBoxModel2.setItems(tempString);
		JComboBox2.setSelectedIndex(0);

		tempString = new String [2];
		
		tempString[0] = "AM";
		tempString[1] = "PM";
		
		// Index 0 is AM and 1 is PM, matching Calendar.AM_PM values, so indices pass straight
		// through in both directions.
		stringComboBoxModel3.setItems(tempString);
		JComboBox3.setSelectedIndex(0);
		
		// Places the panel at y 80 inside its parent; the width and height are the same 700×370
		// set earlier by setSize.
		setBounds (0, 80, 700, 370);
		
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224, 234, 244);
		
		// The Next button background is set only when os.name starts with "Mac"; on other systems
		// it keeps its default.
		if(osName.startsWith("Mac"))
		{
			JButton1.setBackground (FLColor);
		}
	}
	
	/**
	 * Runs the full GUI setup first, then stores the receiver that the Next handler calls.
	 */
	public CollectData00 (PanelEvent evt)
	{
		this ();
		pe = evt;
	}
	
	/**
	 * The three string models are filled in the constructor and feed the hour, minute and AM/PM
	 * combos in that order.
	 */
	TitledBorder titledBorder1 = new TitledBorder();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel	stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel2 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel3 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	TitledBorder titledBorder3 = new TitledBorder();

	/**
	 * Yes/No pairs: 3/4 medication, 11/12 exercises, 13/14 tests/events, 1/2 notes, 5/6 meals,
	 * 20/21 weight goals, and 7/8 carbohydrate mode (hidden).
	 */
	JButton JButton1  = new JButton();
	JRadioButton JRadioButton3 = new JRadioButton();
	JRadioButton JRadioButton4 = new JRadioButton();
	JLabel JLabel10 = new JLabel();
	JLabel JLabel11 = new JLabel();
	JRadioButton JRadioButton7 = new JRadioButton();
	JRadioButton JRadioButton8 = new JRadioButton();
	JLabel JLabel6 = new JLabel();
	JRadioButton JRadioButton11 = new JRadioButton();
	JRadioButton JRadioButton12 = new JRadioButton();
	JLabel JLabel7 = new JLabel();
	JRadioButton JRadioButton13 = new JRadioButton();
	JRadioButton JRadioButton14 = new JRadioButton();
	JLabel JLabel8 = new JLabel();
	JRadioButton JRadioButton5 = new JRadioButton();
	JRadioButton JRadioButton6 = new JRadioButton();
	JLabel JLabel5 = new JLabel();
	JRadioButton JRadioButton1 = new JRadioButton();
	JRadioButton JRadioButton2 = new JRadioButton();
	JLabel JLabel1 = new JLabel();
	JButton JButton2 = new JButton();
	JLabel JLabel2 = new JLabel();
	JComboBox JComboBox1 = new JComboBox();		
	JComboBox JComboBox2 = new JComboBox();
	JComboBox JComboBox3 = new JComboBox();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel4 = new JLabel();	
	JLabel JLabel9 = new JLabel();
	JLabel JLabel14 = new JLabel();
	JLabel JLabel12 = new JLabel();
	JLabel JLabel13 = new JLabel();
	JLabel JLabel20 = new JLabel();
	JRadioButton JRadioButton20 = new JRadioButton();
	JRadioButton JRadioButton21 = new JRadioButton();
	

	/**
	 * Each component is compared by identity, so a source matches at most one branch; splitting
	 * the checks into three if-chains doesn't change which handler runs.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
		
			if (object == JRadioButton3)
				JRadioButton3_actionPerformed(event);
			else if(object == JRadioButton4)
				JRadioButton4_actionPerformed(event);
			else if(object == JRadioButton5)
				JRadioButton5_actionPerformed(event);
			else if(object == JRadioButton6)
				JRadioButton6_actionPerformed(event);
			else if(object == JRadioButton7)
				JRadioButton7_actionPerformed(event);
			else if(object == JRadioButton8)
				JRadioButton8_actionPerformed(event);

			if (object == JRadioButton11)
				JRadioButton11_actionPerformed(event);
			else if(object == JRadioButton12)
				JRadioButton12_actionPerformed(event);
			else if(object == JRadioButton13)
				JRadioButton13_actionPerformed(event);
			else if(object == JRadioButton14)
				JRadioButton14_actionPerformed(event);
			else if(object == JRadioButton2)
				JRadioButton2_actionPerformed(event);
			else if(object == JRadioButton1)
				JRadioButton1_actionPerformed(event);
			else if (object == JRadioButton20)
				JRadioButton20_actionPerformed(event);
			else if (object == JRadioButton21)
				JRadioButton21_actionPerformed(event);
		}
	}

	/**
	 * Converts the combo choices back into the shared calendar. The hour index +1 gives 1–12, and
	 * 12 becomes 0 because Calendar.HOUR runs 0–11 while AM_PM carries the half-day. For example,
	 * "12" with "PM" sets HOUR 0, AM_PM 1, which is noon; "12" with "AM" gives midnight. The date
	 * part and the seconds stay as they were in CurrentDate.
	 */
	void JButton1_actionPerformed(ActionEvent event)
	{
		Warning W = new Warning ();
		String S = null;
		
		int hour = JComboBox1.getSelectedIndex()+1;
		int minute = JComboBox2.getSelectedIndex();
		int ampm = JComboBox3.getSelectedIndex();
		
		if (ampm==0)
		{
			if (hour == 12)
				hour = 0;
			SessionStore.CurrentDate.set(Calendar.AM_PM, 0);
		}
		if (ampm==1)
		{
			if (hour == 12)
				hour = 0;
			SessionStore.CurrentDate.set(Calendar.AM_PM, 1);
		}
		
		SessionStore.CurrentDate.set(Calendar.HOUR, hour);
		SessionStore.CurrentDate.set(Calendar.MINUTE, minute);
		
		// Logs the resulting date and time to standard output.
		System.out.println("CurrentTime = "+SessionStore.CurrentDate.getTime().toLocaleString());
		
		// Only the Yes buttons are read; the pair handlers keep each pair exclusive, so an
		// unselected Yes means No.
		SessionStore.recordMedication = JRadioButton3.isSelected ();
		SessionStore.recordActivity   = JRadioButton11.isSelected ();
	    SessionStore.recordEvents     = JRadioButton13.isSelected ();
	   	SessionStore.recordMeal       = JRadioButton5.isSelected ();
	    SessionStore.recordNotes      = JRadioButton1.isSelected ();
	    SessionStore.recordCalculate  = JRadioButton20.isSelected ();

	    // Always reset to false here; the hidden My Meal / direct-entry buttons are not consulted.
	    SessionStore.isDirectMealEntry = false;
	    
	    // Each click creates and appends another MRecord, so clicking Next twice appends two
	    // records; CurrentMRecord always refers to the last one created.
	    SessionStore.CurrentMRecord = new MRecord ();
	    MRecordControl.CurrentUserMRecordVector.addElement(SessionStore.CurrentMRecord);
	    
		// Hands this panel to the PanelEvent with a null second argument; the session flags and
		// the new record must already be set, since the next step reads them from SessionStore.
		pe.Proceed (this, null);
	}

	/**
	 * Lets the user change the day of CurrentDate through DatePickDialog, which gets the shared
	 * calendar itself. The calendar is read again right after setVisible returns, so the dialog
	 * must have written the picked date by then. The instant held before the dialog is saved so it
	 * can be restored.
	 */
	void JButton2_actionPerformed(ActionEvent event)
	{
		Date previousDate = SessionStore.CurrentDate.getTime();
		DatePickDialog DatePicker = new DatePickDialog (SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);
		
		// Compares full millisecond timestamps, time of day included, against the current instant;
		// an equal value is accepted. Today's date passes as long as the calendar's time of day is
		// not later than now.
		GregorianCalendar G = new GregorianCalendar ();
		long L01 = G.getTime().getTime();
		long L02 = SessionStore.CurrentDate.getTime().getTime();
		
		// On a future date the warning is shown, CurrentDate is put back to the date held before the
		// dialog and the method returns before the button label is updated.
		if (L02> L01)
		{
			Warning W = new Warning ();
			W.setLabel ("Event Date can't be after today !" );
			W.setVisible (true);
			SessionStore.CurrentDate.setTime (previousDate);
		return;
		}
		
		Date D = SessionStore.CurrentDate.getTime();

		// Rebuilds CurrentDate as a new calendar at the same instant, so SessionStore now holds a
		// different object from the one the dialog edited.
		SessionStore.CurrentDate = new GregorianCalendar ();
		SessionStore.CurrentDate.setTime (D);
		
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String TodayString = formatter.format(D);
		
		// Shows the accepted date in the same pattern init uses; the time combos are left as they
		// were.
		JButton2.setLabel (TodayString);

	}

	/**
	 * Each pair handler selects its own button and clears its partner. Clicking an already
	 * selected button leaves it selected, so a pair always ends with exactly one button on.
	 */
	void JRadioButton3_actionPerformed (ActionEvent event)
	{
		JRadioButton3.setSelected(true);
		JRadioButton4.setSelected(false);
	}

	void JRadioButton4_actionPerformed (ActionEvent event)
	{
		JRadioButton3.setSelected(false);
		JRadioButton4.setSelected(true);
	}

	void JRadioButton5_actionPerformed (ActionEvent event)
	{
		JRadioButton5.setSelected(true);
		JRadioButton6.setSelected(false);
	}

	void JRadioButton6_actionPerformed (ActionEvent event)
	{
		JRadioButton6.setSelected(true);
		JRadioButton5.setSelected(false);
	}

	/**
	 * This pair belongs to the carbohydrate row that init hides, and the Next handler does not
	 * read it.
	 */
	void JRadioButton7_actionPerformed (ActionEvent event)
	{
		JRadioButton7.setSelected(true);
		JRadioButton8.setSelected(false);
	}

	void JRadioButton8_actionPerformed (ActionEvent event)
	{
		JRadioButton7.setSelected(false);
		JRadioButton8.setSelected(true);
	}


	void JRadioButton11_actionPerformed (ActionEvent event)
	{
		JRadioButton11.setSelected(true);
		JRadioButton12.setSelected(false);
	}

	void JRadioButton12_actionPerformed (ActionEvent event)
	{
		JRadioButton11.setSelected(false);
		JRadioButton12.setSelected(true);
	}

	void JRadioButton13_actionPerformed (ActionEvent event)
	{
		JRadioButton13.setSelected(true);
		JRadioButton14.setSelected(false);
	}

	void JRadioButton14_actionPerformed (ActionEvent event)
	{
		JRadioButton13.setSelected(false);
		JRadioButton14.setSelected(true);
	}

	/**
	 * Clearing the partner before or after selecting makes no difference here, since nothing
	 * listens in between.
	 */
	void JRadioButton2_actionPerformed (ActionEvent event)
	{
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(true);
	}
	
	void JRadioButton1_actionPerformed (ActionEvent event)
	{
		JRadioButton2.setSelected(false);
		JRadioButton1.setSelected(true);
	}

	/**
	 * The weight-goal pair; its Yes state becomes SessionStore.recordCalculate when Next is
	 * clicked.
	 */
	void JRadioButton20_actionPerformed (ActionEvent event)
	{
		JRadioButton20.setSelected(true);
		JRadioButton21.setSelected(false);
	}

	void JRadioButton21_actionPerformed (ActionEvent event)
	{
		JRadioButton20.setSelected(false);
		JRadioButton21.setSelected(true);
	}
}

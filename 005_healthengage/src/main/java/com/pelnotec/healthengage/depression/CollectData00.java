/*
 * A Swing panel that starts a new recording: it picks the date and time of the entry and which
 * categories the user wants to record. `init()` resets the shared `SessionStore` state for a fresh
 * entry and fills the date button and the three time combo boxes from the present moment. The date
 * button opens a `DatePickDialog` on `SessionStore.CurrentDate` and refuses dates after now. Each
 * category is a hand-managed Yes/No radio pair. Next writes the chosen time back into
 * `SessionStore.CurrentDate`, copies every Yes choice into a `SessionStore` flag, and hands
 * control on through the `PanelEvent` callback.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CollectData00 extends javax.swing.JPanel {

	/**
	 * Callback that Next uses to move on. Only the `PanelEvent` constructor assigns it, so Next
	 * needs the panel to have been built through that constructor.
	 */
	private PanelEvent pe;

	/**
	 * Prepares the panel for a new entry: it clears the previous record and answer lists in shared
	 * static state and shows the current date and time in the controls. The date and time shown
	 * here are what Next later adjusts, because both button handlers work on the
	 * `SessionStore.CurrentDate` object set here.
	 */
	public void init() {
		// a new entry starts without a record; CollectData02 makes one and adds it once
		SessionStore.CurrentMRecord = null;
		// A new `GregorianCalendar` holds the present instant in the default time zone. Its
		// seconds and milliseconds stay in the entry, because Next only overwrites the hour,
		// minute and AM/PM.
		SessionStore.CurrentDate = new GregorianCalendar();
		Date date = SessionStore.CurrentDate.getTime();
		// The pattern gives an abbreviated month name, a two-digit day and a four-digit year in
		// the default locale. The date button uses the same pattern after a date is picked.
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String TodayString = formatter.format(date);
		JButton2.setText(TodayString);
		
		// `Calendar.HOUR` is the 12-hour field, 0 to 11, and `AM_PM` says which half of the day it
		// is. For 13:45, `HOUR` is 1 and `AM_PM` is PM, so the boxes get index 0 ("1"), index 45
		// ("45") and index 1 ("PM").
		int amPm = SessionStore.CurrentDate.get(Calendar.AM_PM);
		int hour = SessionStore.CurrentDate.get(Calendar.HOUR);		
		// Calendar.HOUR is 0 for both midnight and noon; the combo box shows it as 12
		if (hour == 0) hour = 12;
		int minute = SessionStore.CurrentDate.get(Calendar.MINUTE);
		
		// The hour model holds "1" to "12" at indexes 0 to 11, so the index is hour minus one. At
		// midnight the adjusted hour is 12, which gives index 11 ("12") with AM. The minute model
		// holds "00" to "59", so the minute value is its own index.
		JComboBox1.setSelectedIndex(hour-1);
		JComboBox2.setSelectedIndex(minute);
		if (amPm==Calendar.AM) JComboBox3.setSelectedIndex(0);
		else JComboBox3.setSelectedIndex(1);		
		
		// The carbohydrate label and its two radio buttons are hidden again on every new entry.
		// They sit on the same row (y = 312) as the weight-goal question, so showing them would
		// overlap it.
		JLabel11.setVisible(false);
		JRadioButton7.setVisible(false);
		JRadioButton8.setVisible(false);
		// a new entry has no symptom answers added yet
		CollectData_Symptom.addedQuestions.removeAllElements();
		CollectData_ToDo.addedQuestions.removeAllElements();
	}

	/**
	 * Builds the whole form with absolute positions and registers a single listener for every
	 * button. It also loads the three time models. Every No radio button starts selected, so a
	 * form left untouched records no category. The radio buttons are not in a `ButtonGroup`; the
	 * `_actionPerformed` handlers below keep each pair exclusive.
	 */
	public CollectData00() {
		// With a null layout, each component appears only where its `setBounds` call puts it.
		// Moving a question means changing the y value of its label and of both of its radio
		// buttons.
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setSize(700, 370);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Please enter the time of your recording  ");
		titledBorder1.setTitleColor(java.awt.Color.black);
		titledBorder3.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder3.setTitle(" What would you like to record?");
		titledBorder3.setTitleColor(java.awt.Color.black);
		JButton1.setText("Next");
		JButton1.setActionCommand("Morning");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(622, 338, 60, 20);
		JRadioButton3.setText("Yes");
		JRadioButton3.setActionCommand("Yes");
		add(JRadioButton3);
		JRadioButton3.setBackground(new Color(224, 233, 244));
		JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton3.setBounds(334, 207, 50, 18);
		JRadioButton4.setText("No");
		JRadioButton4.setActionCommand("No");
		JRadioButton4.setSelected(true);
		add(JRadioButton4);
		JRadioButton4.setBackground(new Color(224, 233, 244));
		JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton4.setBounds(410, 207, 50, 18);
		JLabel10.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		JLabel10.setText("I have taken medication(s):");
		add(JLabel10);
		JLabel10.setForeground(java.awt.Color.black);
		JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel10.setBounds(103, 207, 215, 18);
		JLabel11.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		JLabel11.setText("For carbohydrate intake, I want to record:");
		add(JLabel11);
		JLabel11.setForeground(java.awt.Color.black);
		JLabel11.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel11.setBounds(78, 312, 240, 18);
		// Hidden from construction onward, together with `JRadioButton7` and `JRadioButton8`.
		// Nothing in this class shows them again.
		JLabel11.setVisible(false);
		JRadioButton7.setText("My Meal");
		JRadioButton7.setActionCommand("My Meal");
		// "My Meal" starts selected, so `JRadioButton8` starts unselected. That selection is what
		// Next copies into `SessionStore.isDirectMealEntry` when meals are to be recorded.
		JRadioButton7.setSelected(true);
		add(JRadioButton7);
		JRadioButton7.setBackground(new Color(224, 233, 244));
		JRadioButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton7.setBounds(334, 312, 75, 18);
		JRadioButton7.setVisible(false);
		JRadioButton8.setText("I will enter carbs and sugar directlly");
		JRadioButton8.setActionCommand("I will enter carbs and sugar directlly");
		add(JRadioButton8);
		JRadioButton8.setBackground(new Color(224, 233, 244));
		JRadioButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton8.setBounds(410, 312, 240, 18);
		JRadioButton8.setVisible(false);
		JLabel6.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		JLabel6.setText("I have exercises to record:");
		add(JLabel6);
		JLabel6.setForeground(java.awt.Color.black);
		JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel6.setBounds(117, 228, 201, 18);
		JRadioButton11.setText("Yes");
		JRadioButton11.setActionCommand("Yes");
		add(JRadioButton11);
		JRadioButton11.setBackground(new Color(224, 233, 244));
		JRadioButton11.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton11.setBounds(334, 228, 50, 18);
		JRadioButton12.setText("No");
		JRadioButton12.setActionCommand("No");
		JRadioButton12.setSelected(true);
		add(JRadioButton12);
		JRadioButton12.setBackground(new Color(224, 233, 244));
		JRadioButton12.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton12.setBounds(410, 228, 50, 18);
		JLabel7.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		JLabel7.setText("I have tests/events to record:");
		add(JLabel7);
		JLabel7.setForeground(java.awt.Color.black);
		JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel7.setBounds(124, 249, 194, 18);
		JRadioButton13.setText("Yes");
		JRadioButton13.setActionCommand("Yes");
		add(JRadioButton13);
		JRadioButton13.setBackground(new Color(224, 233, 244));
		JRadioButton13.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton13.setBounds(334, 249, 50, 18);
		JRadioButton14.setText("No");
		JRadioButton14.setActionCommand("No");
		JRadioButton14.setSelected(true);
		add(JRadioButton14);
		JRadioButton14.setBackground(new Color(224, 233, 244));
		JRadioButton14.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton14.setBounds(410, 249, 50, 18);
		JLabel8.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		JLabel8.setText("I have meals to record:");
		add(JLabel8);
		JLabel8.setForeground(java.awt.Color.black);
		JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel8.setBounds(103, 291, 215, 18);
		JRadioButton5.setText("Yes");
		JRadioButton5.setActionCommand("Yes");
		add(JRadioButton5);
		JRadioButton5.setBackground(new Color(224, 233, 244));
		JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton5.setBounds(334, 291, 50, 18);
		JRadioButton6.setText("No");
		JRadioButton6.setActionCommand("No");
		JRadioButton6.setSelected(true);
		add(JRadioButton6);
		JRadioButton6.setBackground(new Color(224, 233, 244));
		JRadioButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton6.setBounds(410, 291, 50, 18);
		
		// The weight-goal question is the row whose Yes button feeds
		// `SessionStore.recordCalculate` on Next. It shares y = 312 with the hidden carbohydrate
		// row.
		JLabel20.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		JLabel20.setText("I would like to set weight goals:");
		add(JLabel20);
		JLabel20.setForeground(java.awt.Color.black);
		JLabel20.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel20.setBounds(27, 312, 291, 20);
		JRadioButton20.setText("Yes");
		JRadioButton20.setActionCommand("Yes");
		add(JRadioButton20);
		JRadioButton20.setBackground(new Color(224, 233, 244));
		JRadioButton20.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton20.setBounds(334, 312, 50, 20);
		JRadioButton21.setText("No");
		JRadioButton21.setActionCommand("No");
		JRadioButton21.setSelected(true);
		add(JRadioButton21);
		JRadioButton21.setBackground(new Color(224, 233, 244));
		JRadioButton21.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton21.setBounds(410, 312, 50, 20);

		JLabel5.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		JLabel5.setText("I have notes to record:");
		add(JLabel5);
		JLabel5.setForeground(java.awt.Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(127, 270, 191, 18);
		JRadioButton1.setText("Yes");
		JRadioButton1.setActionCommand("Yes");
		add(JRadioButton1);
		JRadioButton1.setBackground(new Color(224, 233, 244));
		JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton1.setBounds(334, 270, 50, 18);
		JRadioButton2.setText("No");
		JRadioButton2.setActionCommand("No");
		JRadioButton2.setSelected(true);
		add(JRadioButton2);
		JRadioButton2.setBackground(new Color(224, 233, 244));
		JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton2.setBounds(410, 270, 50, 18);
		JLabel1.setText("Date:");
		add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(216, 36, 40, 20);
		// The text "Current Time" is replaced by the formatted date as soon as `init()` runs.
		// After that the button both shows the entry's date and opens the date picker.
		JButton2.setText("Current Time");
		JButton2.setActionCommand("Current Time");
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(258, 36, 163, 20);
		JLabel2.setText("Time:");
		add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(212, 79, 40, 20);
		JComboBox1.setModel(stringComboBoxModel1);
		add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(258, 79, 65, 23);
		JComboBox2.setModel(stringComboBoxModel2);
		add(JComboBox2);
		JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox2.setBounds(332, 79, 65, 23);
		JComboBox3.setModel(stringComboBoxModel3);
		add(JComboBox3);
		JComboBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox3.setBounds(408, 79, 60, 23);
		JLabel3.setHorizontalAlignment(javax.swing.JLabel.CENTER);
		JLabel3.setText("Hour");
		add(JLabel3);
		JLabel3.setForeground(java.awt.Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel3.setBounds(264, 61, 53, 17);
		JLabel4.setHorizontalAlignment(javax.swing.JLabel.CENTER);
		JLabel4.setText("Minute");
		add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel4.setBounds(340, 61, 49, 18);
		// `JLabel9` and `JLabel14` are opaque gray labels one pixel high. They draw the horizontal
		// rules under the two section headings, at y = 135 and y = 26.
		JLabel9.setText("jlabel");
		JLabel9.setOpaque(true);
		add(JLabel9);
		JLabel9.setBackground(java.awt.Color.gray);
		JLabel9.setForeground(java.awt.Color.gray);
		JLabel9.setBounds(25, 135, 650, 1);
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(java.awt.Color.gray);
		JLabel14.setForeground(java.awt.Color.gray);
		JLabel14.setBounds(25, 26, 650, 1);
		JLabel12.setText("What would you like to record?");
		add(JLabel12);
		JLabel12.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel12.setBounds(26, 113, 300, 20);
		JLabel13.setText("Please enter the time of your recording:");
		add(JLabel13);
		JLabel13.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel13.setBounds(26, 4, 300, 20);
		
		JLabel15.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		JLabel15.setText("I have symptoms to record:");
		add(JLabel15);
		JLabel15.setForeground(java.awt.Color.black);
		JLabel15.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel15.setBounds(61, 144, 257, 18);		
		
		JLabel16.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		JLabel16.setText("I have \"to do\" tasks to record:");
		add(JLabel16);
		JLabel16.setForeground(java.awt.Color.black);
		JLabel16.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel16.setBounds(57, 165, 261, 18);
		
		JRadioButton9.setText("Yes");
		JRadioButton9.setActionCommand("Yes");
		add(JRadioButton9);
		JRadioButton9.setBackground(new Color(224, 233, 244));
		JRadioButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton9.setBounds(334, 144, 50, 18);
		JRadioButton10.setText("No");
		JRadioButton10.setActionCommand("No");
		JRadioButton10.setSelected(true);
		add(JRadioButton10);
		JRadioButton10.setBackground(new Color(224, 233, 244));
		JRadioButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton10.setBounds(410, 144, 50, 18);
		
		JRadioButton15.setText("Yes");
		JRadioButton15.setActionCommand("Yes");
		add(JRadioButton15);
		JRadioButton15.setBackground(new Color(224, 233, 244));
		JRadioButton15.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton15.setBounds(334, 165, 50, 18);
		JRadioButton16.setText("No");
		JRadioButton16.setActionCommand("No");
		JRadioButton16.setSelected(true);
		add(JRadioButton16);
		JRadioButton16.setBackground(new Color(224, 233, 244));
		JRadioButton16.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton16.setBounds(410, 165, 50, 18);

		JLabel17.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		JLabel17.setText("I have sleep to record:");
		add(JLabel17);
		JLabel17.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel17.setBounds(98, 186, 220, 18);
		
		JRadioButton17.setText("Yes");
		JRadioButton17.setActionCommand("Yes");
		add(JRadioButton17);
		JRadioButton17.setBackground(new Color(224, 233, 244));
		JRadioButton17.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton17.setBounds(334, 186, 50, 18);
		JRadioButton18.setText("No");
		JRadioButton18.setActionCommand("No");
		JRadioButton18.setSelected(true);
		add(JRadioButton18);
		JRadioButton18.setBackground(new Color(224, 233, 244));
		JRadioButton18.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton18.setBounds(410, 186, 50, 18);

		// One `SymAction` instance serves every button and radio button. It tells them apart by
		// the event source, so any new control needs both a registration here and a branch in
		// `SymAction`.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JRadioButton3.addActionListener(lSymAction);
		JRadioButton4.addActionListener(lSymAction);
		JRadioButton5.addActionListener(lSymAction);
		JRadioButton6.addActionListener(lSymAction);
		JRadioButton7.addActionListener(lSymAction);
		JRadioButton8.addActionListener(lSymAction);
		JRadioButton11.addActionListener(lSymAction);
		JRadioButton12.addActionListener(lSymAction);
		JRadioButton13.addActionListener(lSymAction);
		JRadioButton14.addActionListener(lSymAction);
		JRadioButton2.addActionListener(lSymAction);
		JRadioButton1.addActionListener(lSymAction);
		JRadioButton9.addActionListener(lSymAction);
		JRadioButton10.addActionListener(lSymAction);
		JRadioButton15.addActionListener(lSymAction);
		JRadioButton16.addActionListener(lSymAction);
		JRadioButton17.addActionListener(lSymAction);
		JRadioButton18.addActionListener(lSymAction);
		JRadioButton20.addActionListener(lSymAction);
		JRadioButton21.addActionListener(lSymAction);

		// Hour choices are the strings "1" to "12". `init()` and Next both rely on index = hour −
		// 1.
		String[] tempString = new String[12];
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
		JComboBox1.setSelectedIndex(0);

		// Minute choices "00" to "59" put each minute at the index equal to its value. Next reads
		// the index directly as the minute.
		String[] tempString1 = new String[60];
		tempString1[0] = "00";
		tempString1[1] = "01";
		tempString1[2] = "02";
		tempString1[3] = "03";
		tempString1[4] = "04";
		tempString1[5] = "05";
		tempString1[6] = "06";
		tempString1[7] = "07";
		tempString1[8] = "08";
		tempString1[9] = "09";
		tempString1[10] = "10";
		tempString1[11] = "11";
		tempString1[12] = "12";
		tempString1[13] = "13";
		tempString1[14] = "14";
		tempString1[15] = "15";
		tempString1[16] = "16";
		tempString1[17] = "17";
		tempString1[18] = "18";
		tempString1[19] = "19";
		tempString1[20] = "20";
		tempString1[21] = "21";
		tempString1[22] = "22";
		tempString1[23] = "23";
		tempString1[24] = "24";
		tempString1[25] = "25";
		tempString1[26] = "26";
		tempString1[27] = "27";
		tempString1[28] = "28";
		tempString1[29] = "29";
		tempString1[30] = "30";
		tempString1[31] = "31";
		tempString1[32] = "32";
		tempString1[33] = "33";
		tempString1[34] = "34";
		tempString1[35] = "35";
		tempString1[36] = "36";
		tempString1[37] = "37";
		tempString1[38] = "38";
		tempString1[39] = "39";
		tempString1[40] = "40";
		tempString1[41] = "41";
		tempString1[42] = "42";
		tempString1[43] = "43";
		tempString1[44] = "44";
		tempString1[45] = "45";
		tempString1[46] = "46";
		tempString1[47] = "47";
		tempString1[48] = "48";
		tempString1[49] = "49";
		tempString1[50] = "50";
		tempString1[51] = "51";
		tempString1[52] = "52";
		tempString1[53] = "53";
		tempString1[54] = "54";
		tempString1[55] = "55";
		tempString1[56] = "56";
		tempString1[57] = "57";
		tempString1[58] = "58";
		tempString1[59] = "59";
		stringComboBoxModel2.setItems(tempString1);
		JComboBox2.setSelectedIndex(0);

		// AM at index 0 and PM at index 1 match the tests in `init()` and in Next.
		String[] tempString2 = new String[2];
		tempString2[0] = "AM";
		tempString2[1] = "PM";
		stringComboBoxModel3.setItems(tempString2);
		JComboBox3.setSelectedIndex(0);

		// Repeats the 700 x 370 size set earlier and also places the panel at (0, 80) within its
		// parent container.
		setBounds(0, 80, 700, 370);
		
		// Only when the `os.name` system property starts with "Mac" does the Next button get a
		// background colour close to the panel's own.
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224, 234, 244);
		if (osName.startsWith("Mac")) { // For MAC OS only
			JButton1.setBackground(FLColor);
		}

	}

	/**
	 * Runs the no-argument constructor first, so every control is built before the callback is
	 * stored.
	 */
	public CollectData00(PanelEvent evt) {
		this();
		this.pe = evt;
	}

	/**
	 * Field initializers run before any constructor body, so all of these components and models
	 * exist by the time the constructor configures them.
	 */
	com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder1 =
		new com.lanretro.itools.javax.swing.borders.TitledBorder();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1 =
		new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel2 =
		new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel3 =
		new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder3 =
		new com.lanretro.itools.javax.swing.borders.TitledBorder();
	javax.swing.JButton JButton1 = new javax.swing.JButton();
	javax.swing.JRadioButton JRadioButton3 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton4 = new javax.swing.JRadioButton();
	javax.swing.JLabel JLabel10 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel11 = new javax.swing.JLabel();
	javax.swing.JRadioButton JRadioButton7 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton8 = new javax.swing.JRadioButton();
	javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
	javax.swing.JRadioButton JRadioButton11 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton12 = new javax.swing.JRadioButton();
	javax.swing.JLabel JLabel7 = new javax.swing.JLabel();
	javax.swing.JRadioButton JRadioButton13 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton14 = new javax.swing.JRadioButton();
	javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
	javax.swing.JRadioButton JRadioButton5 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton6 = new javax.swing.JRadioButton();
	javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
	javax.swing.JRadioButton JRadioButton1 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton2 = new javax.swing.JRadioButton();
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JButton JButton2 = new javax.swing.JButton();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JComboBox JComboBox1 = new javax.swing.JComboBox();
	javax.swing.JComboBox JComboBox2 = new javax.swing.JComboBox();
	javax.swing.JComboBox JComboBox3 = new javax.swing.JComboBox();
	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel9 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel12 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel13 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel15 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel16 = new javax.swing.JLabel();
	javax.swing.JRadioButton JRadioButton9 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton10 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton15 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton16 = new javax.swing.JRadioButton();
	javax.swing.JLabel JLabel17 = new javax.swing.JLabel();
	javax.swing.JRadioButton JRadioButton17 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton18 = new javax.swing.JRadioButton();
	javax.swing.JLabel JLabel20 = new javax.swing.JLabel();
	javax.swing.JRadioButton JRadioButton20 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton21 = new javax.swing.JRadioButton();

	/**
	 * Routes each action event to the handler of the component that fired it by comparing object
	 * identity. The three separate `if` chains never run more than one handler per event, because
	 * each source is a single distinct component.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				CollectData00.this.JButton1_actionPerformed(event);
			else if (object == JButton2)
				CollectData00.this.JButton2_actionPerformed(event);
			if (object == JRadioButton3)
				CollectData00.this.JRadioButton3_actionPerformed(event);
			else if (object == JRadioButton4)
				CollectData00.this.JRadioButton4_actionPerformed(event);
			else if (object == JRadioButton5)
				CollectData00.this.JRadioButton5_actionPerformed(event);
			else if (object == JRadioButton6)
				CollectData00.this.JRadioButton6_actionPerformed(event);
			else if (object == JRadioButton7)
				CollectData00.this.JRadioButton7_actionPerformed(event);
			else if (object == JRadioButton8)
				CollectData00.this.JRadioButton8_actionPerformed(event);
			if (object == JRadioButton11)
				CollectData00.this.JRadioButton11_actionPerformed(event);
			else if (object == JRadioButton12)
				CollectData00.this.JRadioButton12_actionPerformed(event);
			else if (object == JRadioButton13)
				CollectData00.this.JRadioButton13_actionPerformed(event);
			else if (object == JRadioButton14)
				CollectData00.this.JRadioButton14_actionPerformed(event);
			else if (object == JRadioButton2)
				CollectData00.this.JRadioButton2_actionPerformed(event);
			else if (object == JRadioButton1)
				CollectData00.this.JRadioButton1_actionPerformed(event);
			else if (object == JRadioButton9)
				CollectData00.this.JRadioButton9_actionPerformed(event);
			else if (object == JRadioButton10)
				CollectData00.this.JRadioButton10_actionPerformed(event);
			else if (object == JRadioButton15)
				CollectData00.this.JRadioButton15_actionPerformed(event);
			else if (object == JRadioButton16)
				CollectData00.this.JRadioButton16_actionPerformed(event);
			else if (object == JRadioButton17)
				CollectData00.this.JRadioButton17_actionPerformed(event);
			else if (object == JRadioButton18)
				CollectData00.this.JRadioButton18_actionPerformed(event);
			else if (object == JRadioButton20)
				CollectData00.this.JRadioButton20_actionPerformed(event);
			else if (object == JRadioButton21)
				CollectData00.this.JRadioButton21_actionPerformed(event);
			
		}
	}

	/**
	 * Next: it merges the chosen time into `SessionStore.CurrentDate`, records which categories
	 * were answered Yes, and then calls the `PanelEvent`. The date part stays as set by `init()`
	 * or the date picker; only the hour, minute and AM/PM change here.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		Warning w = new Warning();
		String S = null;

		int hour = JComboBox1.getSelectedIndex() + 1;
		int minute = JComboBox2.getSelectedIndex();
		int ampm = JComboBox3.getSelectedIndex();

		// "12" becomes `HOUR` 0 in both halves of the day, because `Calendar.HOUR` runs from 0 to
		// 11. For example, "12", "05", "PM" gives `HOUR` 0 with PM, which is 12:05 noon; "12",
		// "05", "AM" gives 00:05.
		if (ampm == 0) {
			if (hour == 12) hour = 0;
			SessionStore.CurrentDate.set(Calendar.AM_PM, Calendar.AM);
		}
		if (ampm == 1) {
			if (hour == 12) hour = 0;
			SessionStore.CurrentDate.set(Calendar.AM_PM, Calendar.PM);
		}		
		SessionStore.CurrentDate.set(Calendar.HOUR, hour);
		SessionStore.CurrentDate.set(Calendar.MINUTE, minute);
		
		System.out.println("CurrentTime = " + SessionStore.CurrentDate.getTime().toLocaleString());

		// Each flag copies the selection of its pair's Yes button. The handlers keep exactly one
		// button of a pair selected, so an unselected Yes means No.
		SessionStore.recordSymptom = JRadioButton9.isSelected();
		SessionStore.recordToDo = JRadioButton15.isSelected();
		SessionStore.recordSleep = JRadioButton17.isSelected();
		SessionStore.recordMedication = JRadioButton3.isSelected();
		SessionStore.recordActivity = JRadioButton11.isSelected();
		SessionStore.recordEvents = JRadioButton13.isSelected();
		SessionStore.recordMeal = JRadioButton5.isSelected();
		SessionStore.recordNotes = JRadioButton1.isSelected();
		SessionStore.recordCalculate = JRadioButton20.isSelected();
		
		// `isDirectMealEntry` is updated only when meals are to be recorded. Otherwise the static
		// field keeps whatever value an earlier entry left in it.
		if (SessionStore.recordMeal) {
			SessionStore.isDirectMealEntry = JRadioButton8.isSelected();
		}
		
		// Hands this panel to the callback with a null second argument. The callback decides which
		// panel comes next.
		pe.Proceed(this, null);
	}

	/**
	 * A `JRadioButton` outside a `ButtonGroup` toggles off when it is clicked while already
	 * selected. Each handler sets the clicked button back on and its partner off, so a pair always
	 * ends with exactly the clicked button selected.
	 */
	void JRadioButton3_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton3.setSelected(true);
		JRadioButton4.setSelected(false);
	}

	void JRadioButton4_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton3.setSelected(false);
		JRadioButton4.setSelected(true);
	}

	void JRadioButton5_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton5.setSelected(true);
		JRadioButton6.setSelected(false);
	}

	void JRadioButton6_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton6.setSelected(true);
		JRadioButton5.setSelected(false);
	}

	/**
	 * This pair is the hidden carbohydrate choice. Its handlers fire only if the buttons are
	 * clicked while visible.
	 */
	void JRadioButton7_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton7.setSelected(true);
		JRadioButton8.setSelected(false);
	}

	void JRadioButton8_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton7.setSelected(false);
		JRadioButton8.setSelected(true);
	}	

	void JRadioButton11_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton11.setSelected(true);
		JRadioButton12.setSelected(false);
	}

	void JRadioButton12_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton11.setSelected(false);
		JRadioButton12.setSelected(true);
	}

	void JRadioButton13_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton13.setSelected(true);
		JRadioButton14.setSelected(false);
	}

	void JRadioButton14_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton13.setSelected(false);
		JRadioButton14.setSelected(true);
	}

	void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(true);
	}

	void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton2.setSelected(false);
		JRadioButton1.setSelected(true);
	}

	void JRadioButton9_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton9.setSelected(true);
		JRadioButton10.setSelected(false);
	}

	void JRadioButton10_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton10.setSelected(true);
		JRadioButton9.setSelected(false);
	}

	void JRadioButton15_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton15.setSelected(true);
		JRadioButton16.setSelected(false);
	}

	void JRadioButton16_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton16.setSelected(true);
		JRadioButton15.setSelected(false);
	}
	
	void JRadioButton17_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton17.setSelected(true);
		JRadioButton18.setSelected(false);
	}

	void JRadioButton18_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton18.setSelected(true);
		JRadioButton17.setSelected(false);
	}	
	
	/**
	 * The weight-goal pair follows the same rule: the clicked button ends selected and its partner
	 * unselected.
	 */
	void JRadioButton20_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton20.setSelected(true);
		JRadioButton21.setSelected(false);
	}

	void JRadioButton21_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton20.setSelected(false);
		JRadioButton21.setSelected(true);
	}		




	/**
	 * Date button: it lets the user pick the entry's date and rejects any result later than the
	 * present instant. The dialog is handed the shared calendar itself. The code after
	 * `setVisible` treats `SessionStore.CurrentDate` as holding the picked date, which is why the
	 * previous value is saved first.
	 */
	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
		Date previousDate = SessionStore.CurrentDate.getTime();
		DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);
		
		// The comparison uses full milliseconds, including the time of day left from earlier. If
		// `init()` ran at 09:00 and the user picks tomorrow, the value is past now: the warning
		// shows, the old date is restored and the button text is unchanged. Picking today stays at
		// or before now and is accepted.
		GregorianCalendar now = new GregorianCalendar();
		long nowMillis = now.getTime().getTime();		
		long currentMillis = SessionStore.CurrentDate.getTime().getTime();	
		if (currentMillis > nowMillis) {
			Warning W = new Warning();
			W.setLabel("Event Date can't be after today !");
			W.setVisible(true);
			// Restores the saved value into the same calendar object the dialog worked on, so
			// `SessionStore.CurrentDate` again holds the date shown on the button.
			SessionStore.CurrentDate.setTime(previousDate);
			return;
		}

		// Copies the accepted instant into a fresh `GregorianCalendar`. From here on,
		// `SessionStore.CurrentDate` no longer refers to the object that was passed to the dialog.
		Date date = SessionStore.CurrentDate.getTime();
		SessionStore.CurrentDate = new GregorianCalendar();
		SessionStore.CurrentDate.setTime(date);
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String TodayString = formatter.format(date);
		// `setLabel` sets the same button text as `setText` in `init()`, using the same date
		// pattern.
		JButton2.setLabel(TodayString);
	}
	


}

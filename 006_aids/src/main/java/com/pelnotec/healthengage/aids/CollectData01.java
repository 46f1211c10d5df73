/*
 * Records a blood glucose reading into the session's current record and lists the current user's
 * stored readings in a table. init() resets the inputs from SessionStore.CurrentDate and rebuilds
 * the table from MRecordControl.CurrentUserMRecordVector each time it is called. Widget events go
 * through SymAction to one handler per widget. The date and time controls all change the shared
 * GlucoseRecordDate calendar. Save checks the input, converts it to mg/dl and writes it into
 * SessionStore.CurrentMRecord, while Next and Back hand control to the PanelEvent callback, and
 * Next only does so once a current record exists.
 */
package com.pelnotec.healthengage.aids;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.TimeConfirmDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import symantec.itools.net.RelativeURL;

/**
 * Panel with a null layout and fixed bounds: the date and time row sits in JPanel1, the reading
 * inputs sit in JPanel3, and both sit inside the titled JPanel2.
 */
public class CollectData01 extends JPanel {

	/**
	 * Holds a reference, not a separate list: initDataTableModel points it at
	 * MRecordControl.CurrentUserMRecordVector itself.
	 */
	private Vector V; // Temprory Vector

	/**
	 * Tracks the unit that the text in JTextField1 is currently written in, so the unit combo
	 * converts only when the unit really changes; Save reads the combo index, not this flag.
	 */
	private boolean isMmol; // If the input data originally in mmol/l, then true

	/**
	 * The timestamp given to the reading. The day-step buttons, the date picker, the time dialog
	 * and the typed time all change this one calendar, and Save copies it into the record.
	 */
	private GregorianCalendar GlucoseRecordDate; // Glucose record date

	/**
	 * Only the PanelEvent constructor assigns this, so the Next and Back handlers need a panel
	 * built that way.
	 */
	private PanelEvent pe;

	// Initialize
	public void init() {
		System.out.println("\n\n\nCollectData01.int()........");

		// In detailed mode the date and time row is hidden and the reading inputs move up from
		// y=77 to y=35 to close the gap; the time then comes from the confirm dialog at save time.
		if (SessionStore.recordGlucoseReadingDetailed) {
			JPanel1.setVisible(false);
			JPanel3.setLocation(5, 35);
		} else {
			JPanel1.setVisible(true);
			JPanel3.setLocation(5, 77);
		}
		Date D = SessionStore.CurrentDate.getTime();
		// A new calendar is made so that stepping days on this panel never changes
		// SessionStore.CurrentDate itself.
		GlucoseRecordDate = new GregorianCalendar();
		GlucoseRecordDate.setTime(D);

		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		JButton10.setText(DateString);

		formatter = new SimpleDateFormat("HH:mm");
		String TimeString = formatter.format(D);
		JTextField3.setText(TimeString);

		isMmol = false;

		JTextField1.setText("");
		// Selecting index 0 fires the unit handler, but with isMmol already false and the field
		// already empty it converts nothing.
		JComboBox4.setSelectedIndex(0);
		JComboBox5.setSelectedIndex(0);
		JComboBox6.setSelectedIndex(0);
		JComboBox1.setVisible(false);
		JLabel1.setVisible(false);
		JButton3.setEnabled(true); // Re-enable the save button, saving disables it
		// in the detailed mode.

		// Init the data table model
		initDataTableModel();

	}

	public CollectData01() {

		setRequestFocusEnabled(true); // JFC
		setAlignmentY(0.5f); // JFC
		setAlignmentX(0.5f); // JFC
		setOpaque(true); // JFC
		setDoubleBuffered(true); // JFC
		// With a null layout every child below is placed by setBounds, so moving a widget means
		// editing its numbers; init also moves JPanel3 by coordinates.
		setLayout(null);
		setBackground(new java.awt.Color(224, 233, 244));
		setSize(700, 370);
		titledBorder2.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder2.setTitle(" Please enter your glucose reading ");
		titledBorder2.setTitleColor(java.awt.Color.black);
		JLabel2.setText("Glucose redings recorded :");
		add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel2.setBounds(10, 178, 254, 18);
		JButton2.setText("Delete Selected Record");
		JButton2.setActionCommand("Delete Selected Record");
		add(JButton2);
		JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton2.setBounds(212, 290, 176, 20);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		add(JScrollPane1);
		JScrollPane1.setBounds(10, 198, 580, 84);
		JTable1.setModel(stringTableModel1);
		JScrollPane1.getViewport().add(JTable1);
		JTable1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		JTable1.setBounds(0, 0, 562, 0);
		JPanel2.setBorder(titledBorder2);
		JPanel2.setLayout(null);
		add(JPanel2);
		JPanel2.setBackground(new java.awt.Color(224, 233, 244));
		JPanel2.setBounds(10, 5, 580, 173);
		JPanel1.setLayout(null);
		JPanel2.add(JPanel1);
		JPanel1.setBackground(new java.awt.Color(224, 233, 244));
		JPanel1.setBounds(5, 23, 550, 48);
		// The icon buttons hide their text, border and fill so that only the image set later
		// shows; JButton8 gets the minus image and steps back a day, and JButton9 gets the plus
		// image and steps forward.
		JButton8.setRequestFocusEnabled(false);
		JButton8.setText("jbutton");
		JButton8.setActionCommand("+");
		JButton8.setContentAreaFilled(false);
		JButton8.setBorderPainted(false);
		JButton8.setOpaque(false);
		JButton8.setFocusPainted(false);
		JPanel1.add(JButton8);
		JButton8.setBackground(new java.awt.Color(224, 233, 244));
		JButton8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton8.setBounds(323, 0, 25, 23);
		JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel3.setText("Date:");
		JPanel1.add(JLabel3);
		JLabel3.setForeground(java.awt.Color.black);
		JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel3.setBounds(141, 0, 40, 19);
		JButton10.setText("Date String");
		JButton10.setActionCommand("Date String");
		JPanel1.add(JButton10);
		JButton10.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton10.setBounds(192, 0, 125, 20);
		JButton9.setRequestFocusEnabled(false);
		JButton9.setText("jbutton");
		JButton9.setContentAreaFilled(false);
		JButton9.setBorderPainted(false);
		JButton9.setOpaque(false);
		JButton9.setFocusPainted(false);
		JPanel1.add(JButton9);
		JButton9.setBackground(new java.awt.Color(224, 233, 244));
		JButton9.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton9.setBounds(351, 0, 25, 23);
		JButton7.setRequestFocusEnabled(false);
		JButton7.setText("jbutton");
		JButton7.setContentAreaFilled(false);
		JButton7.setBorderPainted(false);
		JButton7.setOpaque(false);
		JButton7.setFocusPainted(false);
		JPanel1.add(JButton7);
		JButton7.setBackground(new java.awt.Color(224, 233, 244));
		JButton7.setBounds(379, 0, 25, 23);
		JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel4.setText("Time:");
		JPanel1.add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);
		JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel4.setBounds(141, 28, 40, 18);
		// This placeholder is replaced by the current time in init; Save in simple mode splits the
		// text at the colon into hours and minutes.
		JTextField3.setText("08:45");
		JTextField3.setHorizontalAlignment(SwingConstants.CENTER);
		JPanel1.add(JTextField3);
		JTextField3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField3.setBounds(192, 28, 45, 19);
		JButton6.setRequestFocusEnabled(false);
		JButton6.setText("jbutton");
		JButton6.setContentAreaFilled(false);
		JButton6.setBorderPainted(false);
		JButton6.setOpaque(false);
		JButton6.setFocusPainted(false);
		JPanel1.add(JButton6);
		JButton6.setBackground(new java.awt.Color(224, 233, 244));
		JButton6.setBounds(240, 25, 25, 23);
		JLabel9.setText("Enter hours in 24 hour format");
		JPanel1.add(JLabel9);
		JLabel9.setForeground(java.awt.Color.black);
		JLabel9.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		JLabel9.setBounds(273, 27, 183, 21);
		JPanel3.setLayout(null);
		JPanel2.add(JPanel3);
		JPanel3.setBackground(new java.awt.Color(224, 233, 244));
		JPanel3.setBounds(5, 77, 560, 90);
		JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel5.setText("Glucose:");
		JPanel3.add(JLabel5);
		JLabel5.setForeground(java.awt.Color.black);
		JLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel5.setBounds(105, 1, 75, 20);
		JPanel3.add(JTextField1);
		JTextField1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField1.setBounds(192, 1, 45, 20);
		JComboBox4.setModel(stringComboBoxModel4);
		JPanel3.add(JComboBox4);
		JComboBox4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JComboBox4.setBounds(261, 1, 80, 23);
		JButton3.setText("Save");
		JButton3.setActionCommand("Save");
		JPanel3.add(JButton3);
		JButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton3.setBounds(367, 45, 75, 20);
		JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel7.setText("Event:");
		JPanel3.add(JLabel7);
		JLabel7.setForeground(java.awt.Color.black);
		JLabel7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel7.setBounds(105, 23, 75, 20);
		JComboBox6.setModel(stringComboBoxModel6);
		JPanel3.add(JComboBox6);
		JComboBox6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JComboBox6.setBounds(192, 23, 149, 23);
		JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel6.setText("Day Period:");
		JPanel3.add(JLabel6);
		JLabel6.setForeground(java.awt.Color.black);
		JLabel6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel6.setBounds(105, 45, 75, 20);
		JComboBox5.setModel(stringComboBoxModel5);
		JPanel3.add(JComboBox5);
		JComboBox5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JComboBox5.setBounds(192, 45, 149, 23);
		JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel1.setText("Time Period:");
		JPanel3.add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel1.setBounds(105, 67, 75, 20);
		JComboBox1.setModel(stringComboBoxModel1);
		JPanel3.add(JComboBox1);
		JComboBox1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JComboBox1.setBounds(192, 67, 149, 23);
		JButton1.setText("Next");
		JButton1.setActionCommand("Morning");
		add(JButton1);
		JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton1.setBounds(530, 290, 60, 20);
		JButton5.setText("Back");
		JButton5.setActionCommand("Back");
		add(JButton5);
		JButton5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton5.setBounds(10, 290, 60, 20);
		// Each icon load has its own try block, so a malformed location for one image does not
		// stop the others or the constructor; the exception is dropped.
		try {
			imageIcon1.setImageLocation(RelativeURL.getURL("Images/calendar.gif"));
		} catch (java.net.MalformedURLException error) {
		}
		try {
			imageIcon2.setImageLocation(RelativeURL.getURL("Images/clock.gif"));
		} catch (java.net.MalformedURLException error) {
		}
		try {
			imageIcon3.setImageLocation(RelativeURL.getURL("Images/minus.gif"));
		} catch (java.net.MalformedURLException error) {
		}
		try {
			imageIcon4.setImageLocation(RelativeURL.getURL("Images/plus.gif"));
		} catch (java.net.MalformedURLException error) {
		}

		JButton8.setIcon(imageIcon3);
		JButton6.setIcon(imageIcon2);
		JButton7.setIcon(imageIcon1);
		JButton9.setIcon(imageIcon4);

		// One listener instance serves every wired widget and dispatches on the event source.
		// JComboBox6 and JComboBox1 get no listener; Save only reads their selection.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JComboBox4.addActionListener(lSymAction);
		JComboBox5.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton7.addActionListener(lSymAction);
		JButton6.addActionListener(lSymAction);
		JButton10.addActionListener(lSymAction);
		JButton8.addActionListener(lSymAction);
		JButton9.addActionListener(lSymAction);

		// Index 0 is mg/dl and index 1 is mmol/L; the conversion handler and Save both test these
		// indices directly.
		String[] tempString = new String[2];
		tempString[0] = "mg/dl";
		tempString[1] = "mmol/L";
		stringComboBoxModel4.setItems(tempString);
		JComboBox4.setSelectedIndex(0);

		// Positions matter here: Save rejects 0 and 1 as placeholders, 3, 5 and 7 are the
		// after-meal entries that show the time period row, and Save stores the index minus one.
		String[] tempString1 = new String[10];
		tempString1[0] = " Select from Below";
		tempString1[1] = "------------------------";
		tempString1[2] = "Before Breakfast";
		tempString1[3] = "After Breakfast";
		tempString1[4] = "Before Lunch";
		tempString1[5] = "After Lunch";
		tempString1[6] = "Before Dinner";
		tempString1[7] = "After Dinner";
		tempString1[8] = "Bedtime";
		tempString1[9] = "Overnight";
		stringComboBoxModel5.setItems(tempString1);
		JComboBox5.setSelectedIndex(0);

		// Positions 0 and 1 are placeholders; 2 to 4 are stored as they are for after-meal
		// readings, and Save supplies 1 or 5 for every other day period.
		String[] tempString2 = new String[5];
		tempString2[0] = " Select from Below";
		tempString2[1] = "------------------------";
		tempString2[2] = "1 hr after meal";
		tempString2[3] = "2 hrs after meal";
		tempString2[4] = "3 hrs after meal";
		stringComboBoxModel1.setItems(tempString2);
		JComboBox1.setSelectedIndex(0);

		// The event index is stored unchanged, so reordering this list changes which index a given
		// label saves as.
		String[] tempString3 = new String[13];
		tempString3[0] = "None";
		tempString3[1] = "Fasting";
		tempString3[2] = "Before Exercise";
		tempString3[3] = "After Exercise";
		tempString3[4] = "Illness";
		tempString3[5] = "Hypoglycemic";
		tempString3[6] = "Hyperglycemic";
		tempString3[7] = "Carb Intake";
		tempString3[8] = "Insulin Dose";
		tempString3[9] = "Invalid Test";
		tempString3[10] = "Stress";
		tempString3[11] = "Oral Medication";
		tempString3[12] = "See Notes";
		stringComboBoxModel6.setItems(tempString3);
		JComboBox6.setSelectedIndex(0);

		setBounds(0, 80, 700, 370);

		// Mac OS: set the background of the Next button
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224, 234, 244);
		if (osName.startsWith("Mac")) {
			JButton1.setBackground(FLColor);
		}

		// Init the JTable1
		String TableHeader = "Glucose Value, Day Period, Time Period, Event, Record Time";
		// The five comma-separated header names match the five delimited fields that
		// initDataTableModel builds for each row.
		stringTableModel1.setColumnHeaders(TableHeader);

		// With automatic creation off, JTable never replaces the five columns added below with
		// default ones when the model's structure changes.
		JTable1.setAutoCreateColumnsFromModel(false);
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.LEFT); // Align
		TableColumn Column = null;

		// Model indices 0 to 4 map in order to glucose, day period, time period, event and record
		// time; the shared renderer left-aligns every cell, and the widths add up to 600.
		Column = new TableColumn(0, 100, renderer, null);
		JTable1.addColumn(Column);
		Column = new TableColumn(1, 100, renderer, null);
		JTable1.addColumn(Column);
		Column = new TableColumn(2, 100, renderer, null);
		JTable1.addColumn(Column);
		Column = new TableColumn(3, 150, renderer, null);
		JTable1.addColumn(Column);
		Column = new TableColumn(4, 150, renderer, null);
		JTable1.addColumn(Column);

	}

	// Keep the panel event handler for Next and Back
	public CollectData01(PanelEvent evt) {
		// this() runs first, so every widget and listener exists before the callback is stored.
		this();
		pe = evt;
	}

	TitledBorder titledBorder2 = new TitledBorder();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel4 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel5 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel6 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JButton JButton2 = new javax.swing.JButton();
	javax.swing.JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
	javax.swing.JTable JTable1 = new javax.swing.JTable();
	javax.swing.JPanel JPanel2 = new javax.swing.JPanel();
	javax.swing.JPanel JPanel1 = new javax.swing.JPanel();
	javax.swing.JButton JButton8 = new javax.swing.JButton();
	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
	javax.swing.JButton JButton10 = new javax.swing.JButton();
	javax.swing.JButton JButton9 = new javax.swing.JButton();
	javax.swing.JButton JButton7 = new javax.swing.JButton();
	javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
	javax.swing.JTextField JTextField3 = new javax.swing.JTextField();
	javax.swing.JButton JButton6 = new javax.swing.JButton();
	javax.swing.JLabel JLabel9 = new javax.swing.JLabel();
	javax.swing.JPanel JPanel3 = new javax.swing.JPanel();
	javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
	javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
	javax.swing.JComboBox JComboBox4 = new javax.swing.JComboBox();
	javax.swing.JButton JButton3 = new javax.swing.JButton();
	javax.swing.JLabel JLabel7 = new javax.swing.JLabel();
	javax.swing.JComboBox JComboBox6 = new javax.swing.JComboBox();
	javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
	javax.swing.JComboBox JComboBox5 = new javax.swing.JComboBox();
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JComboBox JComboBox1 = new javax.swing.JComboBox();
	javax.swing.JButton JButton1 = new javax.swing.JButton();
	javax.swing.JButton JButton5 = new javax.swing.JButton();
	com.lanretro.itools.javax.swing.models.StringTableModel stringTableModel1 = new com.lanretro.itools.javax.swing.models.StringTableModel();
	com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon1 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
	com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon2 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
	com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon3 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
	com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon4 = new com.lanretro.itools.javax.swing.icons.ImageIcon();

	/**
	 * Matches the event source by identity against each wired widget; a source not listed here is
	 * ignored.
	 */
	class SymAction implements java.awt.event.ActionListener {

		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton5)
				JButton5_actionPerformed(event);
			else if (object == JComboBox4)
				JComboBox4_actionPerformed(event);
			else if (object == JComboBox5)
				JComboBox5_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton7)
				JButton7_actionPerformed(event);
			else if (object == JButton6)
				JButton6_actionPerformed(event);
			else if (object == JButton10)
				JButton10_actionPerformed(event);
			else if (object == JButton8)
				JButton8_actionPerformed(event);
			else if (object == JButton9)
				JButton9_actionPerformed(event);
		}
	}

	/**
	 * Next is blocked while SessionStore.CurrentMRecord is null; otherwise the PanelEvent handler
	 * receives this panel as the source.
	 */
	void JButton1_actionPerformed(ActionEvent event) {
		if (SessionStore.CurrentMRecord == null) {
			Warning W = new Warning();
			W.setLabel("Please save your record \nby clicking the 'Save' button!");
			W.setVisible(true);
			return;
		}
		pe.Proceed(this, null);
	}

	/**
	 * Back delegates every time, without checking whether a reading was saved.
	 */
	void JButton5_actionPerformed(ActionEvent event) {
		pe.Back(this, null);
	}

	/**
	 * Converts the text in the glucose field when the unit changes, at 18 mg/dl per mmol/L,
	 * rounded to one decimal. For example, 5.5 mmol/L gives 5.5*18 = 99, and round(990)/10 gives
	 * 99.0; 100 mg/dl gives 5.555..., round(55.56) = 56, shown as 5.6.
	 */
	void JComboBox4_actionPerformed(ActionEvent event) {
		if (!this.isVisible()) // Ignore changes while the panel is hidden, e.g. from init().
			return;

		String S = JTextField1.getText();
		float f = 0;
		// An empty field leaves f at 0, so switching to mmol/L still flips isMmol and writes "0.0"
		// into the field.
		if (S != null && !(S.trim()).equals("")) {
			try {
				f = Float.parseFloat(S);
			} catch (Exception e) {
				Warning W = new Warning();
				W.setLabel("Invalid Glocose number !");
				W.setVisible(true);
				return;
			}
		}

		int t = JComboBox4.getSelectedIndex();

		// The isMmol check stops a repeat selection of the same unit from converting the value
		// twice.
		if (t == 0 && isMmol) // Transfer to mg/dl
		{
			f *= 18;
			JTextField1.setText("" + Math.round(f * 10) / 10f);
			isMmol = false;
		}

		if (t == 1 && !isMmol) // Transfer to mmol/l
		{
			f /= 18;
			JTextField1.setText("" + Math.round(f * 10) / 10f);
			isMmol = true;
		}
	}

	/**
	 * The condition is true only for indices 3, 5 and 7, the after-meal entries, which show the
	 * time period row; every other index, the placeholders included, hides it. For example, index
	 * 5 shows the row and index 4 hides it.
	 */
	void JComboBox5_actionPerformed(ActionEvent event) {
		int t = JComboBox5.getSelectedIndex();
		if (!(t <= 2 || t == 4 || t == 6 || t >= 8)) // After A Meal
		{
			JLabel1.setVisible(true);
			JComboBox1.setVisible(true);
		} else // Lable1 and ComboBox1 are only visible if "after a meal" is chosen
		{
			JLabel1.setVisible(false);
			JComboBox1.setVisible(false);
		}
	}

	/**
	 * refresh the glucose data table (JTable1 in this Class)
	 *
	 */

	private void initDataTableModel() {
		// The table is built from the shared vector object itself, and deleteMRecordFromTable
		// relies on table row i having come from element i of this same vector.
		V = MRecordControl.CurrentUserMRecordVector;

		HelpTool.sortVector(V, new MRecord(), 1); // Sort the records (final
		// parm=1).

		int t = V.size(); // Get the size of the V
		MRecord CurrentMRecord = null;
		GregorianCalendar G = null;
		Date D = null;
		String DateString = "";

		String[] tempString = new String[t];
		String S = null;

		// Each row becomes one string of five fields, each followed by "<&$&>", which setItems
		// uses as the delimiter to split the string back into columns; the leading space pads the
		// glucose cell.
		for (int i = 0; i < t; i++) {
			CurrentMRecord = (MRecord) V.elementAt(i);
			S = " " + CurrentMRecord.getGlucoseValue() + "<&$&>";
			S = S + CurrentMRecord.getDayPeroidIndexInString() + "<&$&>";
			S = S + CurrentMRecord.getTimePeroidIndexInString() + "<&$&>";
			S = S + CurrentMRecord.getEventIndexInString() + "<&$&>";
			G = CurrentMRecord.getCreateDate();
			D = G.getTime();

			// The record time is shown on a 12-hour clock with AM/PM, unlike the 24-hour entry
			// field.
			SimpleDateFormat formatter = new SimpleDateFormat("MMM dd hh:mm a, yyyy");
			DateString = formatter.format(D);

			S = S + DateString + "<&$&>";

			tempString[i] = S;
		}

		stringTableModel1.setItems(tempString, "<&$&>");
		JTable1.repaint(); // Update the Table to show new information
	}

	// Delete the selected glucose record
	void JButton2_actionPerformed(ActionEvent event) {

		// Several rows may be selected at once; with no selection a warning is shown and nothing
		// is deleted.
		int RowList[] = JTable1.getSelectedRows();

		// If nothing get selected
		if (RowList.length <= 0) {
			Warning W = new Warning();
			W.setLabel("No row selected for deleting !");
			W.setVisible(true);
			return;
		}

		this.deleteMRecordFromTable(RowList); // Delete the selected rows from the table
		// and the vector

		initDataTableModel(); // Just update the Table
	}

	// Delete the row in the table and the element in the vector too.
	private void deleteMRecordFromTable(int RowList[]) {

		System.out
				.println("Total size=" + MRecordControl.CurrentUserMRecordVector.size());

		// Get the date for now
		Date D = SessionStore.CurrentDate.getTime(); // Get the date obj
		GregorianCalendar StartDate = new GregorianCalendar();
		GregorianCalendar EndDate = new GregorianCalendar();

		StartDate.setTime(D);
		EndDate.setTime(D);

		// Get the data for today
		V = MRecordControl.getCurrentUserSelectedMRecordVector(StartDate, EndDate);

		MRecord tempRecord = null;
		Vector tempV = new Vector();

		// The selected rows are first turned into record objects and only then removed. Removing
		// by index in this loop would shift later positions: deleting rows 1 and 3 by position
		// would remove the original rows 1 and 4.
		int k = 0;
		for (int i = 0; i < RowList.length; i++) {
			k = RowList[i];
			tempRecord = (MRecord) MRecordControl.CurrentUserMRecordVector
					.elementAt(k);
			tempV.addElement(tempRecord);
		}

		for (int i = 0; i < tempV.size(); i++) {
			tempRecord = (MRecord) tempV.elementAt(i);
			// removeElement drops the first element equal to the record, so each selected record
			// goes once even though positions shift as the loop runs.
			MRecordControl.CurrentUserMRecordVector.removeElement(tempRecord); // Delete
			// this
			// element
		}

		// Need to update the table
		initDataTableModel();
	}

	// Save glucose data to the current record
	void JButton3_actionPerformed(ActionEvent event) {

		// One Warning is prepared up front and reused by every check below; each failed check
		// shows it and returns before the record is touched.
		Warning W = new Warning();

		// Get glucose value
		String S = JTextField1.getText();
		// Only a truly empty field is caught here; whitespace-only text passes on to parseFloat,
		// which rejects it in the catch below.
		if (S == null || S.equalsIgnoreCase("")) {
			W.setLabel("Please enter your Glucose reading !");
			W.setVisible(true);
			return;
		}
		float f = 0;
		try {
			f = Float.parseFloat(S);
		} catch (Exception e) {
			W.setLabel("Invalid Glucose reading value!");
			W.setVisible(true);
			return;
		}

		// Zero is excluded in both units: mmol/L must lie strictly between 0 and 16.67, and mg/dl
		// must be above 0 and at most 600. The value is always stored in mg/dl, so 5.5 mmol/L is
		// saved as 99.0.
		if (JComboBox4.getSelectedIndex() == 1) // If units in mmol/l
		{
			if (f <= 0 || f >= 16.67) {
				W.setLabel("Glucose Value out of range (0, 16.67)mmol/L");
				W.setVisible(true);
				return;
			}
			f *= 18; // Transfer mmol/l to mg/dl
		} else // If units in mg/dl
		{
			if (f <= 0 || f > 600) {
				W.setLabel("Glucose Value out of range (0, 600)mg/dl");
				W.setVisible(true);
				return;
			}
		}

		// Get day period
		int t01 = JComboBox5.getSelectedIndex(); // get selection of combobox
		// which is of type int

		// Get time period
		int t02 = JComboBox1.getSelectedIndex(); // get selection of combobox
		// which is of type int

		// Check time and time peroid
		if (t01 <= 1) {
			W.setLabel("Please select the day peroid !");
			W.setVisible(true);
			return;
		}

		// Day period indices 0 and 1 were rejected above; the after-meal entries 3, 5 and 7 also
		// need a real time period, index 2 or higher.
		if ((t01 == 3 || t01 == 5 || t01 == 7) && t02 <= 1) {
			W.setLabel("Please select the time peroid !");
			W.setVisible(true);
			return;
		}

		// The time period is then forced for the other day periods, so the stored time index is 1
		// before a meal and overnight, 2 to 4 after a meal (1, 2 or 3 hours) and 5 at bedtime.
		// This also overwrites a stale after-meal choice left in the hidden combo.
		if (t01 == 8)
			t02 = 5; // "Bedtime" gets time period 5

		if (t01 == 2 || t01 == 4 || t01 == 6
				|| t01 == 9)
			t02 = 1; // "Before Breakfast", "Before Lunch", "Before Dinner"
		// and "Overnight" get time period 1

		// Get the event period index
		int t03 = JComboBox6.getSelectedIndex();

		// This branch tests the simple flag, while init and the button state test the detailed
		// one. Here the typed text is parsed into the shared calendar: "8:05" gives hour 8 and
		// minute 5. Text without a colon makes indexOf return -1, substring throws, and the catch
		// reports an invalid time.
		if (SessionStore.recordGlucoseReadingSimple) { // Get glucose reading time for simple UI
			String TimeString = JTextField3.getText();

			try {
				int k = TimeString.indexOf(":");
				int hour_of_day = Integer.parseInt(TimeString.substring(0, k).trim());
				int minute = Integer.parseInt(TimeString.substring(k + 1).trim());

				// Only hours 0 to 23 and minutes 0 to 59 pass, so "24:00" is rejected and not
				// rolled over to the next day.
				if (hour_of_day < 0 || hour_of_day >= 24 || minute < 0
						|| minute >= 60) {
					W.setLabel("Invalid Time !");
					W.setVisible(true);
					return;
				}

				// Set GlucoseRecordDate
				GlucoseRecordDate.set(GregorianCalendar.HOUR_OF_DAY, hour_of_day);
				GlucoseRecordDate.set(GregorianCalendar.MINUTE, minute);
				System.out.println("GlucoseRecordDate = "
						+ GlucoseRecordDate.getTime().toLocaleString());
			} catch (Exception e) {
				System.out.println("Error:\n" + e);
				W.setLabel("Invalid Time !");
				W.setVisible(true);
				return;
			}

		} else { // Get glucose reading time for detailed UI, using TimeConfirmDialog
			// After setVisible returns, the code reads GlucoseRecordDate directly, so the record
			// gets whatever time the dialog left in that calendar.
			TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(GlucoseRecordDate,
					true, 1);
			TimeConfirmer.setMsg("Please confirm the time for your glucose reading.");
			TimeConfirmer.init();
			TimeConfirmer.setVisible(true);
		}
		System.out.println("GlucoseRecordDate="
				+ GlucoseRecordDate.getTime().toLocaleString());

		// Now fill in the current record
		SessionStore.CurrentMRecord.setOwnerObjID(UserInfoControl.CurrentUser.getObjID()); // Set
		// owner
		// ID
		// of
		// record

		GregorianCalendar G = new GregorianCalendar();
		// A copy is stored so that later day steps or time edits on GlucoseRecordDate cannot
		// change the saved record; the create date and the last-update date share this one copy.
		G.setTime(GlucoseRecordDate.getTime());

		SessionStore.CurrentMRecord.setCreateDate(G);
		SessionStore.CurrentMRecord.setLastUpdateDate(G);

		SessionStore.CurrentMRecord.setGlucoseValue(f);
		// The day period is stored one lower than its list position: Before Breakfast (2) becomes
		// 1, and Overnight (9) becomes 8.
		SessionStore.CurrentMRecord.setDayPeriodIndex(t01 - 1); // Set Day period
		SessionStore.CurrentMRecord.setTimePeriodIndex(t02); // Set Time period
		SessionStore.CurrentMRecord.setEventIndex(t03); // Set user's event when
		// taking glucose test

		System.out.println(SessionStore.CurrentMRecord.toString());

		// Refresh the table
		initDataTableModel();

		// Detailed mode allows one save per showing, because the button stays disabled until init
		// runs again; simple mode keeps it enabled for further readings.
		if (SessionStore.recordGlucoseReadingDetailed) {
			JButton3.setEnabled(false);
		} else {
			JButton3.setEnabled(true);
		}

		// Clear the input data;
		JTextField1.setText("");
		JComboBox4.setSelectedIndex(0);
		JComboBox6.setSelectedIndex(0);
		JComboBox5.setSelectedIndex(0);
		JComboBox1.setSelectedIndex(0);
		// The time period row is hidden because JComboBox5, now back at index 0, is not an
		// after-meal entry.
		JComboBox1.setVisible(false);
		JLabel1.setVisible(false);
	}

	// Pick up a calendar pannel to set the Glucose reading date
	void JButton7_actionPerformed(ActionEvent event) {
		// The picker edits the shared calendar; the label is refreshed from that calendar
		// afterwards whether or not a date was chosen.
		DatePickDialog DatePicker = new DatePickDialog(GlucoseRecordDate, true);
		DatePicker.setVisible(true);
		Date D = GlucoseRecordDate.getTime();
		System.out.println("GlucoseRecordDate=" + D.toLocaleString());

		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		JButton10.setText(DateString);
	}

	// Set glucose reading time
	void JButton6_actionPerformed(ActionEvent event) {

		// Pick the time piker
		TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(GlucoseRecordDate, true,
				1);
		// The dialog works on the same calendar, so a time set here is also the time Save stamps
		// in detailed mode.
		TimeConfirmer.setMsg("Please set the time for your glucose reading.");
		TimeConfirmer.init();
		TimeConfirmer.setVisible(true);

		System.out.println("GlucoseRecordDate="
				+ GlucoseRecordDate.getTime().toLocaleString());

		// The dialog's time is written back into the text field as HH:mm, so that the typed field
		// and the calendar agree again for simple-mode saves.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		Date D = GlucoseRecordDate.getTime();
		String TimeString = formatter.format(D);
		JTextField3.setText(TimeString);
	}

	void JButton10_actionPerformed(ActionEvent event) {
		// Pick up the calendar pannel
		DatePickDialog DatePicker = new DatePickDialog(GlucoseRecordDate, true);
		// Same flow as the calendar icon button: the picker changes GlucoseRecordDate and the
		// button label is rebuilt from it.
		DatePicker.setVisible(true);
		Date D = GlucoseRecordDate.getTime();
		System.out.println("GlucoseRecordDate=" + D.toLocaleString());

		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		JButton10.setText(DateString);
	}

	// Move back one day
	void JButton8_actionPerformed(ActionEvent event) {
		// Only the date part changes; hour and minute are kept. The default lenient calendar turns
		// day 0 into the last day of the previous month, so no separate month or year handling is
		// needed.
		int day = GlucoseRecordDate.get(GregorianCalendar.DAY_OF_MONTH); // Get
		// the
		// day of month
		day--; // Move back one day
		GlucoseRecordDate.set(GregorianCalendar.DAY_OF_MONTH, day); // Set the day
		// again

		Date D = GlucoseRecordDate.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		JButton10.setText(DateString);
	}

	// Forward one day
	void JButton9_actionPerformed(ActionEvent event) {
		int day = GlucoseRecordDate.get(GregorianCalendar.DAY_OF_MONTH); // Get
		// the
		// day of month
		day++; // Move forward one day
		// In the same way, day 32 of a 31-day month becomes the 1st of the next month, and the
		// last day of a year moves into the next year.
		GlucoseRecordDate.set(GregorianCalendar.DAY_OF_MONTH, day); // Set the day
		// again

		Date D = GlucoseRecordDate.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		JButton10.setText(DateString);
	}
}

/*
 * Presents a Swing panel where the current user enters a blood glucose reading with its date,
 * time, day period, optional time-after-meal period and event, and lists the user's stored
 * readings in a table. The constructor only builds the layout. init() resets the inputs from
 * SessionStore.CurrentDate and the user's unit preference, and it rebuilds the table from
 * MRecordControl.CurrentUserMRecordVector. GlucoseRecordDate is created only in init(), so init()
 * must run before any date, time or Save handler. One SymAction listener routes every button and
 * the day-period combo to its handler. Save validates the reading and converts it to mg/dL,
 * appends a new MRecord to the shared vector, sets SessionStore.CurrentMRecord and writes the
 * vector out; Next will not proceed until that record exists.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.TimeConfirmDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.icons.ImageIcon;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;
import com.lanretro.itools.javax.swing.models.StringTableModel;

import java.awt.Color;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

public class CollectData01 extends JPanel {

	private static Logger logger = Logger.getLogger(CollectData01.class);
	
	private Vector vector;
	private boolean isMmol;
	/**
	 * Date and time that the next saved reading gets. The day buttons, the date picker and the
	 * time dialog all modify it in place, and Save copies it into each new record.
	 */
	private GregorianCalendar GlucoseRecordDate;

	JLabel JLabel14 = new JLabel();
	TitledBorder titledBorder2 = new TitledBorder();
	StringComboBoxModel stringComboBoxModel4 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel5 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel6 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	JLabel JLabel2 = new JLabel();
	JButton JButton2 = new JButton();
	JScrollPane JScrollPane1 = new JScrollPane();
	JTable JTable1 = new JTable();
	JButton JButton1 = new JButton();
	JButton JButton5 = new JButton();
	StringTableModel stringTableModel1 = new StringTableModel();
	ImageIcon imageIcon1 = new ImageIcon();
	ImageIcon imageIcon2 = new ImageIcon();
	ImageIcon imageIcon3 = new ImageIcon();
	ImageIcon imageIcon4 = new ImageIcon();
	JPanel JPanel1 = new JPanel();
	JButton JButton8 = new JButton();
	JLabel JLabel3 = new JLabel();
	JButton JButton10 = new JButton();
	JButton JButton9 = new JButton();
	JButton JButton7 = new JButton();
	JLabel JLabel4 = new JLabel();
	JTextField JTextField3 = new JTextField();
	JButton JButton6 = new JButton();
	JLabel JLabel9 = new JLabel();
	JPanel JPanel3 = new JPanel();
	JLabel JLabel5 = new JLabel();
	JTextField JTextField1 = new JTextField();
	JButton JButton3 = new JButton();
	JLabel JLabel7 = new JLabel();
	JComboBox JComboBox6 = new JComboBox();
	JLabel JLabel6 = new JLabel();
	JComboBox JComboBox5 = new JComboBox();
	JLabel JLabel1 = new JLabel();
	JComboBox JComboBox1 = new JComboBox();
	JLabel JLabel11 = new JLabel();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel10 = new JLabel();

	public void init () {
		logger.debug("init() :: start");
		// Detailed mode hides the date/time row and moves the reading panel up from y=90 to y=55
		// to fill the gap. The other branch restores y=90, because init() can run again on a panel
		// that was left in the other mode.
		if (SessionStore.recordGlucoseReadingDetailed) {
			this.JPanel1.setVisible (false);
			this.JPanel3.setLocation (52, 55);
		} else {
			this.JPanel1.setVisible (true);
			this.JPanel3.setLocation (52, 90);
		}
		
		// A separate calendar is built from the session date, so the day and time buttons change
		// only this panel's copy and never SessionStore.CurrentDate.
		Date currentDate = SessionStore.CurrentDate.getTime();
		GlucoseRecordDate = new GregorianCalendar ();
		GlucoseRecordDate.setTime (currentDate);
		
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String DateString = formatter.format(currentDate); 
		this.JButton10.setText(DateString);

		// The time field is filled with the same UserInfo.hourFormatPattern that the clock-button
		// handler uses when it redisplays the time.
		formatter = new SimpleDateFormat (UserInfo.hourFormatPattern);
		String TimeString = formatter.format(currentDate);
		this.JTextField3.setText(TimeString);
		
		isMmol = false;
		this.JTextField1.setText("");
		this.JComboBox5.setSelectedIndex (0);
		this.JComboBox6.setSelectedIndex (0);
		
		// The time-period row stays hidden until an "After ..." day period is chosen, as handled
		// in JComboBox5_actionPerformed.
		this.JComboBox1.setVisible (false);
		this.JLabel1.setVisible(false);
		
		// A previous Save in detailed mode disables this button, so it is re-enabled on every
		// init().
		this.JButton3.setEnabled(true);
		
		this.initDataTableModel();
		
		// The preference only picks the unit label here: 0 shows mg/dL and 1 shows mmol/L. Any
		// other value leaves the label as it was.
		int weightUnitIndex = UserInfoControl.CurrentUser.getPref_GlucoseUnit();
		//判断单位。
		if (weightUnitIndex == 0 ) { // 0 is mg/dl.
			this.JLabel11.setText ("mg/dL");
		} else if (weightUnitIndex == 1) { // 1 is mmol/L.
			this.JLabel11.setText ("mmol/L");
		}
	}

	/**
	 * Builds the fixed layout. With a null layout manager every component is placed by absolute
	 * setBounds, so moving one means editing its coordinates by hand. The constructor also fills
	 * the three combo models, registers one listener and defines five table columns; dates and
	 * data are loaded by init().
	 */
	public CollectData01() {
		setLayout(null);
		setBackground(new Color(224,233,244));
		setSize(700,370);
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(java.awt.Color.gray);
		JLabel14.setForeground(java.awt.Color.gray);
		JLabel14.setBounds(25,26,650,1);
		titledBorder2.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder2.setTitle(" Please enter your glucose reading: ");
		titledBorder2.setTitleColor(Color.black);
		JLabel2.setText("Glucose readings recorded :");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(25,195,254,18);
		JButton2.setText("Delete Selected Record");
		JButton2.setActionCommand("Delete Selected Record");
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(262,338,176,20);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		add(JScrollPane1);
		JScrollPane1.setBounds(22,218,656,110);
		JTable1.setModel(stringTableModel1);
		JScrollPane1.getViewport().add(JTable1);
		JTable1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTable1.setBounds(0,0,638,0);
		JButton1.setText("Next");
		JButton1.setActionCommand("Morning");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(622,338,60,20);
		JButton5.setText("Back");
		JButton5.setActionCommand("Back");
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(18,338,60,20);
		
		// Each icon is resolved relative to the application. A MalformedURLException is swallowed,
		// so the panel still builds and only that button's image is lost.
		try {
			imageIcon1.setImageLocation(symantec.itools.net.RelativeURL.getURL("Images/calendar.gif"));
		} catch (java.net.MalformedURLException error){};
		try {
			imageIcon2.setImageLocation(symantec.itools.net.RelativeURL.getURL("Images/clock.gif"));
		} catch (java.net.MalformedURLException error){};
		try {
			imageIcon3.setImageLocation(symantec.itools.net.RelativeURL.getURL("Images/minus.gif"));
		} catch (java.net.MalformedURLException error){};
		try {
			imageIcon4.setImageLocation(symantec.itools.net.RelativeURL.getURL("Images/plus.gif"));
		} catch (java.net.MalformedURLException error){};
		
		// JPanel1 holds the date row (previous-day, date text, next-day and calendar buttons) and
		// the time row (time text field and clock button).
		JPanel1.setLayout(null);
		add(JPanel1);
		JPanel1.setBackground(new Color(224,233,244));
		JPanel1.setBounds(10,36,550,48);
		// JButton8 gets the minus icon and steps back a day, JButton9 gets the plus icon and steps
		// forward, JButton7 is the calendar and JButton6 is the clock. The icons are attached at
		// the end of the constructor.
		JButton8.setRequestFocusEnabled(false);
		JButton8.setActionCommand("+");
		JButton8.setContentAreaFilled(false);
		JButton8.setBorderPainted(false);
		JButton8.setOpaque(false);
		JButton8.setFocusPainted(false);
		JPanel1.add(JButton8);
		JButton8.setBackground(new Color(224,233,244));
		JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton8.setBounds(393,0,25,23);
		JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel3.setText("Date:");
		JPanel1.add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(147,0,75,20);
		JButton10.setText("Date String");
		JButton10.setActionCommand("Date String");
		JPanel1.add(JButton10);
		JButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton10.setBounds(234,0,149,20);
		JButton9.setRequestFocusEnabled(false);
		JButton9.setContentAreaFilled(false);
		JButton9.setBorderPainted(false);
		JButton9.setOpaque(false);
		JButton9.setFocusPainted(false);
		JPanel1.add(JButton9);
		JButton9.setBackground(new Color(224,233,244));
		JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton9.setBounds(421,0,25,23);
		JButton7.setRequestFocusEnabled(false);
		JButton7.setContentAreaFilled(false);
		JButton7.setBorderPainted(false);
		JButton7.setOpaque(false);
		JButton7.setFocusPainted(false);
		JPanel1.add(JButton7);
		JButton7.setBackground(new Color(224,233,244));
		JButton7.setBounds(449,0,25,23);
		JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel4.setText("Time:");
		JPanel1.add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(147,28,75,20);
		JTextField3.setText("08:45");
		JTextField3.setHorizontalAlignment(SwingConstants.CENTER);
		JPanel1.add(JTextField3);
		JTextField3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField3.setBounds(234,28,45,20);
		JButton6.setRequestFocusEnabled(false);
		JButton6.setContentAreaFilled(false);
		JButton6.setBorderPainted(false);
		JButton6.setOpaque(false);
		JButton6.setFocusPainted(false);
		JPanel1.add(JButton6);
		JButton6.setBackground(new Color(224,233,244));
		JButton6.setBounds(282,26,25,23);
		JLabel9.setText("Enter hours in 24 hour format");
		JPanel1.add(JLabel9);
		JLabel9.setForeground(Color.black);
		JLabel9.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel9.setBounds(315,27,183,21);
		// JPanel3 holds the reading field, the unit label, the event, day-period and time-period
		// combos, and Save. init() moves it depending on the mode.
		JPanel3.setLayout(null);
		add(JPanel3);
		JPanel3.setBackground(new Color(224,233,244));
		JPanel3.setBounds(52,90,560,96);
		JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel5.setText("Glucose:");
		JPanel3.add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(105,1,75,20);
		JPanel3.add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField1.setBounds(192,1,45,20);
		JButton3.setText("Save");
		JButton3.setActionCommand("Save");
		JPanel3.add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(367,47,75,20);
		JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel7.setText("Event:");
		JPanel3.add(JLabel7);
		JLabel7.setForeground(Color.black);
		JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel7.setBounds(105,24,75,20);
		JComboBox6.setModel(stringComboBoxModel6);
		JPanel3.add(JComboBox6);
		JComboBox6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox6.setBounds(192,24,149,23);
		JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel6.setText("Day Period:");
		JPanel3.add(JLabel6);
		JLabel6.setForeground(Color.black);
		JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel6.setBounds(105,47,75,20);
		JComboBox5.setModel(stringComboBoxModel5);
		JPanel3.add(JComboBox5);
		JComboBox5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox5.setBounds(192,47,149,23);
		JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel1.setText("Time Period:");
		JPanel3.add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(105,70,75,20);
		JComboBox1.setModel(stringComboBoxModel1);
		JPanel3.add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(192,70,149,23);
		JLabel11.setText("Glucose Unit");
		JPanel3.add(JLabel11);
		JLabel11.setForeground(Color.black);
		JLabel11.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel11.setBounds(239,1,127,20);
		JLabel8.setText("Enter your glucose reading:");
		add(JLabel8);
		JLabel8.setForeground(Color.black);
		JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel8.setBounds(25,4,216,20);
		JLabel10.setText("jlabel");
		JLabel10.setOpaque(true);
		add(JLabel10);
		JLabel10.setBackground(java.awt.Color.gray);
		JLabel10.setForeground(java.awt.Color.gray);
		JLabel10.setBounds(25,190,650,1);
		JButton7.setIcon(imageIcon1);
		JButton9.setIcon(imageIcon4);
		JButton8.setIcon(imageIcon3);
		JButton6.setIcon(imageIcon2);

		// One listener serves all sources and dispatches by object identity. JComboBox1,
		// JComboBox6 and the text fields have no listener, so they are read only when Save runs.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JComboBox5.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton7.addActionListener(lSymAction);
		JButton6.addActionListener(lSymAction);
		JButton10.addActionListener(lSymAction);
		JButton8.addActionListener(lSymAction);
		JButton9.addActionListener(lSymAction);
		
		// Positions in this list are compared as raw indices elsewhere. 0 and 1 are placeholders,
		// 2, 4 and 6 are the "Before" periods, 3, 5 and 7 are the "After" periods, 8 is Bedtime
		// and 9 is Overnight. Reordering the entries breaks the checks in Save and in
		// JComboBox5_actionPerformed.
		String [] tempString = new String [10];
		tempString [ 0] = " Select from Below";
		tempString [ 1] = "------------------------";
		tempString [ 2] = "Before Breakfast";
		tempString [ 3] = "After Breakfast";
		tempString [ 4] = "Before Lunch";
		tempString [ 5] = "After Lunch";
		tempString [ 6] = "Before Dinner";
		tempString [ 7] = "After Dinner";
		tempString [ 8] = "Bedtime";
		tempString [ 9] = "Overnight";
		stringComboBoxModel5.setItems (tempString);
		JComboBox5.setSelectedIndex(0);
		
		// Save stores the selected index of this list directly as the time period. Indices 2 to 4
		// are the meal offsets; day periods that hide this combo get fixed values instead.
		String [] tempString1 = new String [5];
		tempString1 [ 0] = " Select from Below";
		tempString1 [ 1] = "------------------------";
		tempString1 [ 2] = "1 hr after meal";
		tempString1 [ 3] = "2 hrs after meal";
		tempString1 [ 4] = "3 hrs after meal";
		stringComboBoxModel1.setItems (tempString1);
		JComboBox1.setSelectedIndex(0);
		
		// The event index is saved as-is. Index 0 "None" is a valid choice, so Save does not check
		// for a placeholder here.
		String [] tempString2 = new String [13];
		tempString2 [  0] = "None";
		tempString2 [  1] = "Fasting";
		tempString2 [  2] = "Before Exercise";
		tempString2 [  3] = "After Exercise";
		tempString2 [  4] = "Illness";
		tempString2 [  5] = "Hypoglycemic";
		tempString2 [  6] = "Hyperglycemic";
		tempString2 [  7] = "Carb Intake";
		tempString2 [  8] = "Insulin Dose";
		tempString2 [  9] = "Invalid Test";
		tempString2 [ 10] = "Stress";
		tempString2 [ 11] = "Oral Medication";
		tempString2 [ 12] = "See Notes";
		stringComboBoxModel6.setItems(tempString2);
		JComboBox6.setSelectedIndex(0);
		
		// Places the panel 80 pixels down inside its parent with the same 700x370 size set
		// earlier.
		setBounds(0,80,700,370);
		// Only the Next button's background is tinted, and only when os.name starts with "Mac".
		String osName = System.getProperty("os.name");
		java.awt.Color FLColor = new java.awt.Color (224, 234, 244);
		//如果是Mac就要改改按钮的底色。
		if (osName.startsWith("Mac")) { //adjust the color if the platform is Mac.
			JButton1.setBackground(FLColor);
		}
		
		// The five comma-separated headers line up with the five columns added below and with the
		// five fields in each row string built by initDataTableModel.
		String TableHeader = "Glucose Value, Day Period, Time Period, Event, Record Time";
		//每个column的名字都列在上面了。
		stringTableModel1.setColumnHeaders(TableHeader); //set the table headers.
		//这个属性是启用tableheaders的初始化属性
		JTable1.setAutoCreateColumnsFromModel(false); //set the attribute to true will auto initializing the table headers.
		
		// With auto-creation off, columns exist only if added here. Each TableColumn maps its view
		// column to the model field with the same index and shares one left-aligned renderer;
		// widths are 100, 100, 100, 150 and 150.
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		TableColumn column = null;
		//column1 
		column = new TableColumn(0, 100, renderer, null);
		JTable1.addColumn(column);
		
		//column2 
		column = new TableColumn(1, 100, renderer, null);
		JTable1.addColumn(column);
		
		//column3 
		column = new TableColumn(2, 100, renderer, null);
		JTable1.addColumn(column);
		
		//column4 
		column = new TableColumn(3, 150, renderer, null);
		JTable1.addColumn(column);
		
	    //column5 
		column = new TableColumn(4, 150, renderer, null);
		JTable1.addColumn(column);
	}
	
	/**
	 * pe is assigned only by this constructor, and the Next and Back handlers call through it.
	 */
	public CollectData01(PanelEvent evt) {
		this();
		pe = evt;
	}

	private PanelEvent pe;

	/**
	 * Save sets SessionStore.CurrentMRecord. While it is null, a warning is shown and navigation
	 * stops; otherwise control passes to pe.Proceed with this panel.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		if (SessionStore.CurrentMRecord == null) {
			Warning warning = new Warning ();
			warning.setLabel("Please save your record \nby clicking the 'Save' button!");
			warning.setVisible(true);
			return;
		}
		pe.Proceed(this, null);
	}

	/**
	 * Back navigates at once, whatever is typed in the unsaved fields.
	 */
	void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
		pe.Back(this, null);
	}

	/**
	 * Compares the event source by reference against each registered component in turn; a source
	 * that matches none is ignored.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton5)
				JButton5_actionPerformed(event);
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
	 * Shows the time-period row only for indices 3, 5 and 7, the "After" periods. For example, 5
	 * ("After Lunch") is above 2, is neither 4 nor 6, and is below 8, so the row is shown; 8
	 * ("Bedtime") fails the "< 8" test, so the row is hidden.
	 */
	void JComboBox5_actionPerformed(java.awt.event.ActionEvent event) {
		int t01 = this.JComboBox5.getSelectedIndex();
		if (t01 > 2 && t01 != 4 && t01 != 6 && t01 < 8) {
			JLabel1.setVisible (true);
			JComboBox1.setVisible (true);
		} else {
			JLabel1.setVisible (false);
			JComboBox1.setVisible (false);
		}
	}
	
	private void initDataTableModel () {
		// this.vector becomes the same Vector object that MRecordControl holds, and it is sorted
		// before rows are built. Table row i therefore matches element i of
		// CurrentUserMRecordVector, which deleteMRecordFromTable relies on when it maps selected
		// rows to records.
		this.vector = MRecordControl.CurrentUserMRecordVector;
		HelpTool.sortVector (vector, new MRecord(), 1);
		int t = vector.size();
		MRecord CurrentMRecord = null;
		GregorianCalendar gregorianCalendar = null;
		Date date = null;
		String dateString = "";
		// One string per record. An empty vector gives a zero-length array, which empties the
		// table.
		String [] tempString = new String [t];
		String workString = null;
		for (int i = 0; i < t; ++i) {
			CurrentMRecord = (MRecord)vector.elementAt (i);
			// Stored values are in mg/dL because Save multiplies mmol/L input by 18, so with
			// preference 0 the raw value is shown.
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				workString = " " + CurrentMRecord.getGlucoseValue() + "<&$&>";
			} else {
				// Any other preference shows mmol/L rounded to one decimal. For example, 100 mg/dL
				// gives 1000/18 = 55.56, which rounds to 56 and then divides to 5.6.
				workString = " " + (Math.round((CurrentMRecord.getGlucoseValue() * 10) / 18f) / 10f) +"<&$&>";
			}
			// Every field, including the last, is followed by "<&$&>", and the same marker is
			// passed to setItems as the separator.
			workString += CurrentMRecord.getDayPeroidIndexInString() + "<&$&>";
			workString += CurrentMRecord.getTimePeroidIndexInString() + "<&$&>";
			workString += CurrentMRecord.getEventIndexInString() + "<&$&>";
			gregorianCalendar = CurrentMRecord.getCreateDate();
			date = gregorianCalendar.getTime();
			// The record-time column uses the date followed by the user's hour pattern; a
			// formatter is built for each row.
			SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy " + UserInfo.hourFormatPattern);
			dateString = formatter.format (date);
			workString += dateString + "<&$&>";
			tempString [i] = workString;
		}
		this.stringTableModel1.setItems (tempString, "<&$&>");
		this.JTable1.repaint();
	}

	/**
	 * An empty selection raises a warning and changes nothing; otherwise the selected records are
	 * removed and the table is rebuilt.
	 */
	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
		int[] RowList = JTable1.getSelectedRows();
		if (RowList.length <= 0 ) {
			Warning warning = new Warning ();
			warning.setLabel ("No row selected for deleting!");
			warning.setVisible (true);
			return;
		}
		deleteMRecordFromTable(RowList);
		this.initDataTableModel ();
	}
	
	/**
	 * Translates selected row numbers into positions in MRecordControl.CurrentUserMRecordVector,
	 * which only lines up because initDataTableModel builds the rows in that vector's order. Only
	 * the in-memory vector is changed here; the file is written by Save.
	 */
	private void deleteMRecordFromTable (int[] RowList) {
		logger.debug("Total size=" + MRecordControl.CurrentUserMRecordVector.size());
		Date currentDate = SessionStore.CurrentDate.getTime();
		GregorianCalendar StartDate = new GregorianCalendar ();
		GregorianCalendar EndDate = new GregorianCalendar ();
		StartDate.setTime (currentDate);
		EndDate.setTime (currentDate);
		this.vector = MRecordControl.getCurrentUserSelectedMRecordVector (StartDate, EndDate);
		MRecord tempRecord = null;
		Vector tempVector = new Vector ();
		// Records are collected first and removed afterwards, so removals cannot shift the indices
		// still to be read. For example, with rows 1 and 3 selected, removing index 1 first would
		// move the old index 3 to index 2.
		for (int i=0; i<RowList.length; ++i) {
			int k = RowList[i];
			tempRecord = (MRecord)MRecordControl.CurrentUserMRecordVector.elementAt (k);
			//把选中的元素放到另外一个临时的vector里面
			tempVector.addElement (tempRecord);
		}
		//移除中间的临时的vector里的元素。
		for (int i=0; i<tempVector.size();++i){
			// removeElement drops the first element equal to the collected record.
			tempRecord = (MRecord)tempVector.elementAt(i);
			MRecordControl.CurrentUserMRecordVector.removeElement (tempRecord);
		}
		
		this.initDataTableModel();
	}

	/**
	 * Validates in a fixed order: reading text, number format, unit range, day period, then time
	 * period. Each failure shows a warning and returns before any record is created, so a rejected
	 * Save leaves the vector and SessionStore.CurrentMRecord untouched.
	 */
	void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
		Warning warning = new Warning ();
		String workString = this.JTextField1.getText();
		if (workString == null || workString.equalsIgnoreCase("")) {
			warning.setLabel("Please enter your Glucose reading!");
			warning.setVisible(true);
			return;
		}
		float f;
		//检查一下输入的是不是一个 float 的值
		try {
			// parseFloat also accepts forms such as "1e2". Any parse failure is caught and
			// reported as an invalid value.
			f = Float.parseFloat(workString); //converting the inut to coorect format.
		} catch (Exception e) {
			warning.setLabel ("Invalid Glucose reading value!");
			warning.setVisible(true);
			return;
		} 
		//判断单位。
		int glucoseUnitIndex = UserInfoControl.CurrentUser.getPref_GlucoseUnit();
		//检查一下数字是否在合理的范围之内。
		if (glucoseUnitIndex == 0) { // 0 is mg/dl.
			// The mg/dL range excludes 0 and includes 630. With a preference other than 0 or 1,
			// neither a range check nor a conversion is applied.
			if ( f <= 0 || f > 630) {
				warning.setLabel ("Glucose value out of range (0 to 630 mg/dL)!");
				warning.setVisible (true);
				return;
			}
		} else if (glucoseUnitIndex == 1) { // 1 is mmol/L. convert mmol/L to mg/dl.
			if ( f <= 0 || f > 35 ) {
				warning.setLabel ("Glucose value out of range (0 to 35 mmol/L)!");
				warning.setVisible (true);
				return;
			}
			// The value becomes mg/dL, the unit every stored record uses. For example, 7 mmol/L
			// gives 126, and the 35 mmol/L maximum gives 630, the same ceiling as the mg/dL
			// branch.
			f = f * 18;
		}
		// t02 is read even when its combo is hidden, and is overwritten below for the day periods
		// that hide it.
		int t01 = this.JComboBox5.getSelectedIndex();
		int t02 = this.JComboBox1.getSelectedIndex();
		if (t01 <= 1) { //the parameter is startWith 'Select from Below', which means illegal.
			warning.setLabel("Please select the day period!");
			warning.setVisible(true);
			return;
		}
		// Only the "After" periods (3, 5, 7) require a real time period, meaning an index above
		// the two placeholders.
		if ( (t01 == 3 || t01 == 5 || t01 == 7) && t02 <= 1 ) { //the parameter is startWith 'Select from Below', which means illegal.
			warning.setLabel("Please select the time period!");
			warning.setVisible(true);
			return;
		}
		
		// Day periods with no time-period choice get fixed values: Bedtime stores 5, and the
		// "Before" periods and Overnight store 1. For example, "After Lunch" with "2 hrs after
		// meal" keeps t01=5 and t02=3.
		if (t01 == 8) { //the parameter is 'Bedtime'
			t02 = 5;
		}
		if (t01 == 2 || t01 == 4 || t01 == 6 || t01 == 9) { //the parameter is a 'Before ...' period or 'Overnight'.
			t02 = 1;
		}
		int t03 = this.JComboBox6.getSelectedIndex();

		// Simple mode parses the typed time into GlucoseRecordDate; otherwise the time dialog is
		// given GlucoseRecordDate itself to confirm.
		if (SessionStore.recordGlucoseReadingSimple) {
			String TimeString = JTextField3.getText();
			try {
				// "08:45" gives k=2, hour 8 and minute 45. Text without a colon gives k=-1, so
				// substring throws and the catch reports "Invalid Time!". Only the hour and minute
				// are set; the seconds keep their earlier value.
				int k = TimeString.indexOf(":");
				int hour_of_day = Integer.parseInt (TimeString.substring (0,k).trim());
				int minute = Integer.parseInt (TimeString.substring(k+1).trim());
				// The explicit bounds are needed because a lenient Calendar would accept 25:00 and
				// roll it into the next day instead of failing.
				if (hour_of_day < 0 || hour_of_day >= 24 || minute < 0 || minute >= 60) {
					warning.setLabel ("Invalid Time !");
					warning.setVisible (true);
					return;
				}
				GlucoseRecordDate.set (Calendar.HOUR_OF_DAY, hour_of_day);
				GlucoseRecordDate.set (Calendar.MINUTE, minute);
			} catch (Exception error) {
				logger.error ("Error:\n" + error);
				warning.setLabel("Invalid Time!");
				warning.setVisible(true);
				return;
			}
		} else {
			TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog 
				(GlucoseRecordDate, true, UserInfoControl.CurrentUser.getHourFormat());
			// The record below is built from GlucoseRecordDate as it stands after this dialog
			// call.
			TimeConfirmer.setMsg("Please confirm the time for your glucose reading.");
			TimeConfirmer.init();
			TimeConfirmer.setVisible(true);
		}
		
		// Setting CurrentMRecord is what lets the Next button proceed.
		SessionStore.CurrentMRecord = new MRecord ();
		SessionStore.CurrentMRecord.setOwnerObjID (UserInfoControl.CurrentUser.getObjID());
		// A copy of GlucoseRecordDate is stored, so later day or time button changes do not alter
		// the saved record. The create date and the last-update date share this one calendar
		// object.
		GregorianCalendar G = new GregorianCalendar();
		Date currentDate = this.GlucoseRecordDate.getTime();
		G.setTime(currentDate);
		SessionStore.CurrentMRecord.setCreateDate (G);
		SessionStore.CurrentMRecord.setLastUpdateDate (G);
		SessionStore.CurrentMRecord.setGlucoseValue (f);
		// For example, "Before Breakfast" at combo index 2 is stored as 1, and "Overnight" at
		// index 9 is stored as 8.
		SessionStore.CurrentMRecord.setDayPeriodIndex (t01-1); // the combo list starts with placeholder entries.
		SessionStore.CurrentMRecord.setTimePeriodIndex (t02);
		SessionStore.CurrentMRecord.setEventIndex (t03);
		// The record is appended in memory first and then the whole vector is written under the
		// user's home directory. A write failure is only printed, so the record stays in memory
		// and CurrentMRecord stays set.
		MRecordControl.CurrentUserMRecordVector.addElement(SessionStore.CurrentMRecord); //save 
		try {
			MRecordControl.saveCurrentUserMRecordVector (SessionStore.CurrentUserHomeDir); //save
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.initDataTableModel();
		// In detailed mode one Save is allowed per init(); simple mode keeps Save available for
		// further readings.
		if (SessionStore.recordGlucoseReadingDetailed) {
			this.JButton3.setEnabled (false);
		} else {
			this.JButton3.setEnabled (true);
		}
		// Inputs are cleared, but GlucoseRecordDate and the shown date and time are kept, so the
		// next reading reuses them unless they are changed.
		this.JTextField1.setText("");
		this.JComboBox6.setSelectedIndex (0);
		this.JComboBox5.setSelectedIndex (0);
		this.JComboBox1.setSelectedIndex (0);
		this.JComboBox1.setVisible (false);
		this.JLabel1.setVisible(false);
	}

	/**
	 * The calendar button and the date-text button do the same thing: the picker edits
	 * GlucoseRecordDate, and the date label is then redrawn from that calendar.
	 */
	void JButton7_actionPerformed(java.awt.event.ActionEvent event) {
		DatePickDialog DatePicker = new DatePickDialog(this.GlucoseRecordDate, true);
		DatePicker.setVisible(true);
		
		Date currentDate = GlucoseRecordDate.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String DateString = formatter.format(currentDate); 
		this.JButton10.setText(DateString);
	}

	/**
	 * The dialog edits GlucoseRecordDate, and the time field is then refreshed, so a simple-mode
	 * Save parses the time chosen here.
	 */
	void JButton6_actionPerformed(java.awt.event.ActionEvent event) {
		TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog 
			(GlucoseRecordDate, true, UserInfoControl.CurrentUser.getHourFormat());
		TimeConfirmer.setMsg("Please set the time for your glucose reading.");
		TimeConfirmer.init();
		TimeConfirmer.setVisible(true);

		SimpleDateFormat formatter = new SimpleDateFormat (UserInfo.hourFormatPattern);
		Date currentTime = GlucoseRecordDate.getTime();
		String timeString = formatter.format(currentTime);
		this.JTextField3.setText(timeString);
	}

	void JButton10_actionPerformed(java.awt.event.ActionEvent event) {
		DatePickDialog DatePicker = new DatePickDialog(GlucoseRecordDate, true);
		DatePicker.setVisible(true);
		
		Date currentDate = GlucoseRecordDate.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String dateString = formatter.format(currentDate); 
		this.JButton10.setText(dateString);
	}

	/**
	 * The calendar is lenient, so an out-of-range day rolls over and the time of day is kept. For
	 * example, March 1 minus one sets DATE to 0, which becomes the last day of February.
	 */
	void JButton8_actionPerformed(java.awt.event.ActionEvent event) {
		int day = GlucoseRecordDate.get (Calendar.DATE);
		day -= 1;
		this.GlucoseRecordDate.set (Calendar.DATE, day);
		Date currentDate = GlucoseRecordDate.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String dateString = formatter.format(currentDate); 
		this.JButton10.setText(dateString);
	}

	/**
	 * For example, January 31 plus one sets DATE to 32, which normalizes to February 1.
	 */
	void JButton9_actionPerformed(java.awt.event.ActionEvent event) {
		int day = GlucoseRecordDate.get (Calendar.DATE);
		day += 1;
		this.GlucoseRecordDate.set (Calendar.DATE, day);
		Date currentDate = GlucoseRecordDate.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String dateString = formatter.format(currentDate); 
		this.JButton10.setText(dateString);
	}

}

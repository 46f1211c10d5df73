/*
 * Swing panel where the user records sleep periods: a type and a quality chosen from combo boxes,
 * start and end dates set with date buttons and one-day steps, and HH:mm times typed or picked.
 * Save checks the choices and the time text, writes the hours and minutes into the StartDate and
 * EndDate calendars, builds a Sleep and appends it to the shared
 * SleepControl.CurrentUserSleepVector. After each save or delete the table is rebuilt from that
 * shared vector, which is sorted first so that table row indices match vector positions. The two
 * calendars are created only in init, so init must run before any date, time or Save handler. Next
 * and Back hand control to the PanelEvent given at construction.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.Sleep;
import com.pelnotec.healthengage.comm.SleepControl;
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
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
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

import symantec.itools.net.RelativeURL;

public class CollectData_Sleep extends JPanel {
	/**
	 * Calendar for the sleep start; day buttons, date and time dialogs and Save all change it in
	 * place, so each edit carries over to the next record.
	 */
	private GregorianCalendar StartDate;
	/**
	 * Calendar for the sleep end, changed in place the same way as StartDate by its own buttons
	 * and dialogs.
	 */
	private GregorianCalendar EndDate;
	private Vector V;
	/**
	 * Receives Next and Back. Only the PanelEvent constructor sets it, so a panel built with the
	 * no-arg constructor must not reach those two handlers.
	 */
	private PanelEvent pe;
//*********************************************
//constructor
//*********************************************	
  public CollectData_Sleep(PanelEvent evt) {
  	// The no-arg constructor builds the whole UI first, so every component exists before the
  	// callback is stored.
  	this();
  	pe = evt;
  }
//*********************************************
//init
//*********************************************	
  public void init() {
  	System.out.println("\n\n\nCollectData_Sleep.int()........");
    // Both calendars start from the session's current date and time, so start and end begin equal;
    // Save rejects that until one of them moves.
    Date D = SessionStore.CurrentDate.getTime();
    StartDate = new GregorianCalendar();
    StartDate.setTime(D);
    
    EndDate = new GregorianCalendar();
    EndDate.setTime(D);
    
    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
    String DateString = formatter.format(D);
    // The two date buttons show the date of their calendar as their text; every date handler
    // rewrites this text after changing its calendar.
    JButton10.setText(DateString);
    JButton4.setText(DateString);
    
    // HH:mm is 24-hour, the same shape Save splits on the colon, so the prefilled text parses back
    // without change, for example 22:05 gives hour 22 and minute 5.
    formatter = new SimpleDateFormat("HH:mm");
     String TimeString =formatter.format(D);
     JTextField3.setText(TimeString);
     JTextField2.setText(TimeString);
    
    // Loads the table from the shared vector, so records saved earlier in the session show up as
    // soon as the panel is initialised.
    initDataTableModel();
    
  }

public CollectData_Sleep() {
	// With a null layout every component is placed by the setBounds calls below, in pixels inside
	// the 700 by 370 panel.
	setLayout(null);
	setBackground(new Color(224, 233, 244));
	setSize(700, 370);
	titledBorder2.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
	titledBorder2.setTitle(" Please record your sleep ");
	titledBorder2.setTitleColor(Color.black);
	
	JLabel2.setText("Sleep recorded :");
	add(JLabel2);
	JLabel2.setForeground(Color.black);
	JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel2.setBounds(18, 191, 254, 18);
	JButton2.setText("Delete Selected Record");
	JButton2.setActionCommand("Delete Selected Record");
	add(JButton2);
	JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton2.setBounds(262, 338, 176, 20);
	JScrollPane1.setAutoscrolls(true);
	JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	JScrollPane1.setOpaque(true);
	add(JScrollPane1);
	JScrollPane1.setBounds(16, 212, 665, 115);
	// The string table model backs the table; initDataTableModel replaces its rows after every
	// change.
	JTable1.setModel(stringTableModel1);
	JScrollPane1.getViewport().add(JTable1);
	JTable1.setFont(new Font("SansSerif", Font.PLAIN, 11));
	JTable1.setBounds(0, 0, 645, 0);
	
	
	
	
	JButton1.setText("Next");
	JButton1.setActionCommand("Morning");
	add(JButton1);
	JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton1.setBounds(622, 338, 60, 20);
	JButton5.setText("Back");
	JButton5.setActionCommand("Back");
	add(JButton5);
	JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton5.setBounds(18, 338, 60, 20);
	
	// Each icon loads from a path relative to the program; a malformed URL is caught and ignored,
	// so the panel still builds and that icon is left without an image location.
	try {
		imageIcon1.setImageLocation(RelativeURL.getURL("Images/calendar.gif"));
	} catch (java.net.MalformedURLException error) {
	};
	
	try {
		imageIcon2.setImageLocation(RelativeURL.getURL("Images/clock.gif"));
	} catch (java.net.MalformedURLException error) {
	};
	
	try {
		imageIcon3.setImageLocation(RelativeURL.getURL("Images/minus.gif"));
	} catch (java.net.MalformedURLException error) {
	};
	
	
	try {
		imageIcon4.setImageLocation(RelativeURL.getURL("Images/plus.gif"));
	} catch (java.net.MalformedURLException error) {
	};
	
	JButton10.setText("Date String");
	JButton10.setActionCommand("Date String");
	add(JButton10);
	JButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton10.setBounds(99, 92, 125, 20);
	
	
	
	// The small icon buttons are drawn flat with no fill, border or focus mark, so only their icon
	// shows against the panel background.
	JButton8.setRequestFocusEnabled(false);
	JButton8.setContentAreaFilled(false);
	JButton8.setBorderPainted(false);
	JButton8.setOpaque(false);
	JButton8.setFocusPainted(false);
	add(JButton8);
	JButton8.setBackground(new Color(224, 233, 244));
	JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton8.setBounds(227, 91, 25, 23);
	
	
	JButton9.setRequestFocusEnabled(false);
	JButton9.setContentAreaFilled(false);
	JButton9.setBorderPainted(false);
	JButton9.setOpaque(false);
	JButton9.setFocusPainted(false);
	add(JButton9);
	JButton9.setBackground(new Color(224, 233, 244));
	JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton9.setBounds(255, 91, 25, 23);
	
	
	JButton7.setRequestFocusEnabled(false);
	JButton7.setContentAreaFilled(false);
	JButton7.setBorderPainted(false);
	JButton7.setOpaque(false);
	JButton7.setFocusPainted(false);
	add(JButton7);
	JButton7.setBackground(new Color(224, 233, 244));
	;
	JButton7.setBounds(283, 91, 25, 23);
	JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel4.setText("Start Time:");
	add(JLabel4);
	JLabel4.setForeground(Color.black);
	JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel4.setBounds(-10, 125, 100, 20);
	// This placeholder time is overwritten by init from the session date.
	JTextField3.setText("08:45");
	JTextField3.setHorizontalAlignment(SwingConstants.CENTER);
	add(JTextField3);
	JTextField3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField3.setBounds(99, 125, 45, 20);
	
	JButton6.setRequestFocusEnabled(false);
	JButton6.setContentAreaFilled(false);
	JButton6.setBorderPainted(false);
	JButton6.setOpaque(false);
	JButton6.setFocusPainted(false);
	add(JButton6);
	JButton6.setBackground(new Color(224, 233, 244));
	;
	JButton6.setBounds(148, 122, 25, 23);
	
	JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel5.setText("End Date:");
	add(JLabel5);
	JLabel5.setForeground(Color.black);
	JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel5.setBounds(342, 92, 75, 20);
	JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel6.setText("Sleep Quality:");
	add(JLabel6);
	JLabel6.setForeground(Color.black);
	JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel6.setBounds(342, 44, 100, 20);
	JButton3.setText("Save");
	JButton3.setActionCommand("Save");
	add(JButton3);
	JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton3.setBounds(601, 167, 75, 20);
	
	JButton4.setText("Date String");
	JButton4.setActionCommand("Date String");
	add(JButton4);
	JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton4.setBounds(431, 92, 125, 20);
	
	
	JButton11.setContentAreaFilled(false);
	JButton11.setBorderPainted(false);
	JButton11.setOpaque(false);
	JButton11.setFocusPainted(false);
	add(JButton11);
	JButton11.setBackground(new Color(224, 233, 244));
	;
	JButton11.setBounds(559, 91, 25, 23);
	JButton12.setContentAreaFilled(false);
	JButton12.setBorderPainted(false);
	JButton12.setOpaque(false);
	JButton12.setFocusPainted(false);
	add(JButton12);
	JButton12.setBackground(new Color(224, 233, 244));
	;
	JButton12.setBounds(587, 91, 25, 23);
	JButton13.setContentAreaFilled(false);
	JButton13.setBorderPainted(false);
	JButton13.setOpaque(false);
	JButton13.setFocusPainted(false);
	add(JButton13);
	JButton13.setBackground(new Color(224, 233, 244));
	;
	JButton13.setBounds(615, 91, 25, 23);
	JLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel8.setText("End Time:");
	add(JLabel8);
	JLabel8.setForeground(Color.black);
	JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel8.setBounds(322, 122, 100, 20);
	JTextField2.setText("09:30");
	JTextField2.setHorizontalAlignment(SwingConstants.CENTER);
	add(JTextField2);
	JTextField2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField2.setBounds(431, 122, 46, 20);
	
	
	JButton14.setContentAreaFilled(false);
	JButton14.setBorderPainted(false);
	JButton14.setOpaque(false);
	JButton14.setFocusPainted(false);
	add(JButton14);
	JButton14.setBackground(new Color(224, 233, 244));
	;
	JButton14.setBounds(478, 120, 25, 23);
	
	
	JComboBox1.setModel(stringComboBoxModel1);
	add(JComboBox1);
	JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JComboBox1.setBounds(121, 44, 180, 23);
	
	JComboBox2.setModel(stringComboBoxModel2);
	add(JComboBox2);
	JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JComboBox2.setBounds(459, 44, 180, 23);
	JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel7.setText("Type of Sleep:");
	add(JLabel7);
	JLabel7.setForeground(Color.black);
	JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel7.setBounds(7, 44, 97, 20);
	JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel3.setText("Start Date: ");
	add(JLabel3);
	JLabel3.setForeground(Color.black);
	JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel3.setBounds(1, 92, 89, 20);
	JLabel1.setText("Please record your sleep:");
	add(JLabel1);
	JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel1.setBounds(18, 5, 216, 20);
	// This and the next two labels are one pixel high and opaque gray, so they draw as horizontal
	// rules between the form sections; their text never shows.
	JLabel14.setText("jlabel");
	JLabel14.setOpaque(true);
	add(JLabel14);
	JLabel14.setBackground(Color.gray);
	JLabel14.setForeground(Color.gray);
	JLabel14.setBounds(18, 27, 650, 1);
	JLabel11.setText("jlabel");
	JLabel11.setOpaque(true);
	add(JLabel11);
	JLabel11.setBackground(Color.gray);
	JLabel11.setForeground(Color.gray);
	JLabel11.setBounds(18, 78, 650, 1);
	JLabel12.setText("jlabel");
	JLabel12.setOpaque(true);
	add(JLabel12);
	JLabel12.setBackground(Color.gray);
	JLabel12.setForeground(Color.gray);
	JLabel12.setBounds(18, 158, 650, 1);
	
	
	// Icon roles: clock buttons open the time dialogs, minus and plus step the date by one day,
	// and calendar buttons open the date dialogs, one set for start and one for end.
	JButton14.setIcon(imageIcon2);

	JButton9.setIcon(imageIcon4);
	JButton12.setIcon(imageIcon4);
	JButton13.setIcon(imageIcon1);
	JButton6.setIcon(imageIcon2);
	JButton8.setIcon(imageIcon3);
	JButton7.setIcon(imageIcon1);
	JButton11.setIcon(imageIcon3);

	
	
	// One listener serves all fourteen buttons and dispatches on which button is the event source.
	SymAction lSymAction = new SymAction();
	JButton1.addActionListener(lSymAction);
	JButton5.addActionListener(lSymAction);
	JButton2.addActionListener(lSymAction);
	JButton3.addActionListener(lSymAction);
	JButton7.addActionListener(lSymAction);
	JButton6.addActionListener(lSymAction);
	JButton10.addActionListener(lSymAction);
	JButton8.addActionListener(lSymAction);
	JButton9.addActionListener(lSymAction);
	JButton4.addActionListener(lSymAction);
	JButton11.addActionListener(lSymAction);
	JButton12.addActionListener(lSymAction);
	JButton13.addActionListener(lSymAction);
	JButton14.addActionListener(lSymAction);


	// Index 0 and 1 of this list are the sleep type Save stores as is.
	String[] tempString = new String[2];
	tempString[0] = "Nightly Sleep";
	tempString[1] = "Nap";
	stringComboBoxModel1.setItems(tempString);
	JComboBox1.setSelectedIndex(0);
	
	// The first two entries are a prompt and a divider, not results; Save refuses indices below 2
	// and subtracts 2 from the rest.
	String[] tempString1 = new String[12];
	tempString1[0] = " Select from Below";
	tempString1[1] = "------------------------";
	tempString1[2] = "Fine/Restful";
	tempString1[3] = "Restless";
	tempString1[4] = "Interupted";
	tempString1[5] = "Heavy";
	tempString1[6] = "Good";
	tempString1[7] = "Lousy";
	tempString1[8] = "Nightmares";
	tempString1[9] = "Disturbed";
	tempString1[10] = "Intense Dreaming";
	tempString1[11] = "No dreams";
	stringComboBoxModel2.setItems(tempString1);
	JComboBox2.setSelectedIndex(0);
	
	
	
	// Replaces the earlier size with a position 80 pixels down in the parent while keeping the
	// same 700 by 370 size.
	setBounds(0, 80, 700, 370);
	
	String osName = System.getProperty("os.name");
	
	Color FLColor = new Color(224, 234, 244);		      
	// On Mac systems only the Next button gets a background colour set.
	if (osName.startsWith("Mac")) {
		JButton1.setBackground(FLColor);
	}
	
	
	// Five headers, matching the five fields initDataTableModel writes for each row.
	String TableHeader = "Start Time, End Time, Duration, Sleep Type, Sleep Result";
	stringTableModel1.setColumnHeaders(TableHeader);
	
	// With auto-creation off, the five columns added by hand below set the widths (125, 125, 75,
	// 75, 125, 525 in all) and the left alignment, instead of columns built from the model.
	JTable1.setAutoCreateColumnsFromModel(false);
	
	// Table columns with left-aligned cells.
	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	renderer.setHorizontalAlignment(JLabel.LEFT);
	   TableColumn Column = null;  
	   // Each TableColumn is bound to a model index from 0 to 4 and shares one left-aligned
	   // renderer.
	   Column = new TableColumn (0, 125, renderer, null);
	   JTable1.addColumn(Column);
	
	   Column = new TableColumn (1, 125, renderer, null);
	   JTable1.addColumn(Column);
	   Column = new TableColumn (2, 75, renderer, null);
	   JTable1.addColumn(Column);
	Column = new TableColumn (3, 75, renderer, null);
	   JTable1.addColumn(Column);
	Column = new TableColumn (4, 125, renderer, null);
	   JTable1.addColumn(Column);

}

	TitledBorder titledBorder2 = new TitledBorder();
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
	StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
	JButton JButton10 = new JButton();
	JButton JButton8 = new JButton();
	JButton JButton9 = new JButton();
	JButton JButton7 = new JButton();
	JLabel JLabel4 = new JLabel();
	JTextField JTextField3 = new JTextField();
	JButton JButton6 = new JButton();
	JLabel JLabel5 = new JLabel();
	JLabel JLabel6 = new JLabel();
	JButton JButton3 = new JButton();
	JButton JButton4 = new JButton();
	JButton JButton11 = new JButton();
	JButton JButton12 = new JButton();
	JButton JButton13 = new JButton();
	JLabel JLabel8 = new JLabel();
	JTextField JTextField2 = new JTextField();
	JButton JButton14 = new JButton();
	JComboBox JComboBox1 = new JComboBox();
	JComboBox JComboBox2 = new JComboBox();
	JLabel JLabel7 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel14 = new JLabel();
	JLabel JLabel11 = new JLabel();
	JLabel JLabel12 = new JLabel();
	
	
	/**
	 * Dispatches by identity of the event source. The chain checks Next and Back first, then a
	 * second chain for the other twelve buttons; each button matches only one branch.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton5)
				JButton5_actionPerformed(event);
			if (object == JButton2)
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
			else if (object == JButton4)
				JButton4_actionPerformed(event);		
			else if (object == JButton11)
				JButton11_actionPerformed(event);
			else if (object == JButton12)
				JButton12_actionPerformed(event);
			else if (object == JButton13)
				JButton13_actionPerformed(event);
			else if (object == JButton14)
				JButton14_actionPerformed(event);				

		}
	}

	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		// Hands this panel to the callback to move forward; no record is saved here, only the Save
		// button adds one.
		pe.Proceed(this, null);
	}

	void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
		pe.Back(this, null);
	}
//***************************************************
//initDataTableModel()
//***************************************************
 private void initDataTableModel () {

   // Sorts the shared vector itself, not a copy, so its order after this call is the order that
   // deleteSleepFromTable later indexes by row.
   Vector V = SleepControl.CurrentUserSleepVector;
    HelpTool.sortVector(V, new Sleep(), 1);
   
   int t = V.size();
   Sleep CurrentSleep = null;
   GregorianCalendar G = null;
   Date D = null;
   String DateString = "";
   // One delimited string per record, so the table gets exactly as many rows as the vector has
   // elements; an empty vector gives an empty table.
   String[] tempString = new String[t];
   String S = null;
   for (int i=0; i< t; i++){     
   	 CurrentSleep = (Sleep)V.elementAt(i);
   	 S = " ";
   	 G = CurrentSleep.getCreateDate();
   	 D = G.getTime();
   	 // 12-hour clock with AM/PM marker and year, so a start of 22:30 shows as 10:30 PM; the start
   	 // column takes its value from the record's create date.
   	 SimpleDateFormat formatter = new SimpleDateFormat("MMM dd hh:mm a, yyyy");
   	 DateString = formatter.format(D);
   	 // Fields are joined with the delimiter that setItems below splits on; each row also ends with
   	 // it after the fifth field.
   	 S = S + DateString+"<&$&>";
   	 
   	 G = CurrentSleep.getEndDate();
   	 D = G.getTime();
   	 formatter = new SimpleDateFormat("MMM dd hh:mm a, yyyy");
   	 DateString = formatter.format(D);
   	 S = S + DateString+"<&$&>";
   	 
   	 // Duration, type and score text come from the Sleep record's own string methods, so this
   	 // panel does not compute them.
   	 S = S + CurrentSleep.getDurationString()+"<&$&>";
   	 S = S + CurrentSleep.getSleepTypeInString()+"<&$&>";
   	 
   	 S = S + CurrentSleep.getSleepScoreInString()+"<&$&>";
   	 
   	 tempString[i] =S;
   }
   
    
   // The same delimiter string must be used here as in the row building above, or rows would not
   // split into the five columns.
   stringTableModel1.setItems(tempString, "<&$&>");
   
   JTable1.repaint();
 }
	
//***********************************************************
	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
		
		// Indices are table view rows; they match vector positions because the table is rebuilt
		// from the sorted vector after every change and its columns are fixed.
		int[] RowList = JTable1.getSelectedRows();
		if (RowList.length <= 0){
			Warning W = new Warning();
			W.setLabel("No row selected for deleting !");
			W.setVisible(true);
			return;
		}
		// After the delete the table is rebuilt so the remaining rows again line up with vector
		// positions.
		deleteSleepFromTable(RowList);
		initDataTableModel();
  }
  
//*************************************************************
  private void deleteSleepFromTable(int[] RowList){
  	System.out.println("Total size="+SleepControl.CurrentUserSleepVector.size());
  	Vector V = SleepControl.CurrentUserSleepVector; //Sort outside, so don't need to sort here
  	int k;
  	Sleep tempSleep= null;
  	// Records are collected first and removed by object afterwards, because removing by index
  	// would shift later indices: with rows 1 and 2 selected, deleting index 1 first would move the
  	// old row 2 to index 1.
  	Vector tempV = new Vector();
  	for (int i=0; i<RowList.length; i++){
  		k = RowList[i];
  		tempSleep = (Sleep)V.elementAt(k);
  		tempV.addElement(tempSleep);
  	}
  	
  	for (int i=0; i<tempV.size(); i++){
  		tempSleep = (Sleep)tempV.elementAt(i);
  		// removeElement drops the first element equal to the given record.
  		SleepControl.CurrentUserSleepVector.removeElement(tempSleep);
  		V.removeElement(tempSleep);
  	}
   initDataTableModel();
  }
//**************************************************************
	void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
		
		Warning W = new Warning();
		
  // Sleep type is the raw combo index, 0 for nightly sleep and 1 for a nap; a negative index means
  // nothing is selected.
  int sleepType= JComboBox1.getSelectedIndex();
  if (sleepType <0)
  {
  W.setLabel("Please choose your sleep type !");
   W.setVisible(true);
   return;
} 
  
 


  int sleepScore= JComboBox2.getSelectedIndex();
  // Indices 0 and 1 are the prompt and divider, so a real result must be 2 or more; for example
  // "Restless" at index 3 is stored as score 1.
  if (sleepScore < 2)
   {
   W.setLabel("Please choose your sleep result !");
   W.setVisible(true);
   return;
  } 
   sleepScore = sleepScore - 2;



//********************************************
  // Get start and end time
  StringTokenizer st;
  String startHour = "";
  String endHour = "";
  String startMinute = "";
  String endMinute = "";
    
  String endTime = JTextField2.getText();
  String startTime = JTextField3.getText();
  
    // The start text is split on colons and needs at least two parts; "08:45" gives hour 08 and
    // minute 45, "0845" gives one part and is rejected, and parts after the second are ignored.
    st = new StringTokenizer(startTime,":");
  
  if (st.countTokens() > 1) {
    startHour = st.nextToken();
    startMinute = st.nextToken();
    try {
     // The hour is written into StartDate before the minute is parsed, so a bad minute leaves the
     // new hour already applied. A GregorianCalendar is lenient unless set otherwise, so an hour
     // such as 25 rolls into the next day instead of failing.
     StartDate.set(StartDate.HOUR_OF_DAY, Integer.parseInt(startHour));
     StartDate.set(StartDate.MINUTE, Integer.parseInt(startMinute));
      
    
    }
    catch (NumberFormatException e) {
   
      W.setLabel("Invalid sleep start time format !");
      W.setVisible(true);
      return;
    }
  } else {

   
    W.setLabel("Invalid sleep start time format !");
    W.setVisible(true);
    return;
  }
  
  
  
     // End time follows the same split-and-parse rules as the start time and writes into EndDate.
     st = new StringTokenizer(endTime,":");
  
  if (st.countTokens() > 1) {
    endHour = st.nextToken();
    endMinute = st.nextToken();
    try {
     EndDate.set(EndDate.HOUR_OF_DAY, Integer.parseInt(endHour));
     EndDate.set(EndDate.MINUTE, Integer.parseInt(endMinute));
      
    
    }
    catch (NumberFormatException e) {
   
      W.setLabel("Invalid sleep end time format !");
      W.setVisible(true);
      return;
    }
  } else {

   
    W.setLabel("Invalid sleep end time format !");
    W.setVisible(true);
    return;
  }
    
  // Both calendars are compared as epoch milliseconds and the end must be strictly later; a night
  // from 22:30 to 06:00 passes only once the end date has been moved to the next day, and equal
  // times are rejected.
  long L01 = StartDate.getTime().getTime();
  long L02 = EndDate.getTime().getTime();
  if (L01 >= L02 ) {
    W.setLabel("Invalid sleep time range !");
    W.setVisible(true);
    return;
  }	
  
 	//Data Collecting
  Sleep CurrentSleep = new Sleep();
   
  
  // The owner ID comes from the shared current user, which must already be set when Save runs.
  CurrentSleep.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
  
      
  // The record's setters keep copies of StartDate and EndDate, so a later entry leaves it as saved.
  CurrentSleep.setCreateDate(StartDate);

  
  CurrentSleep.setEndDate(EndDate);

  
  CurrentSleep.setSleepType(sleepType);

  CurrentSleep.setSleepScore(sleepScore);
  // The new record goes into the shared vector; the refresh below sorts it into place, so it may
  // not appear as the last row.
  SleepControl.CurrentUserSleepVector.addElement(CurrentSleep);
 
  
  initDataTableModel();
	  	
	}
	//*************************************************************************	
	 void JButton7_actionPerformed(java.awt.event.ActionEvent event) {
    //Create a DatePick Dialog object and display it
    DatePickDialog DatePicker = new DatePickDialog(StartDate, true);
   
    // Once setVisible returns, the button text is rebuilt from StartDate, so any change the dialog
    // made to that calendar shows up here; this handler and the date button's own handler do the
    // same thing.
    DatePicker.setVisible(true);
  	Date D = StartDate.getTime();  
  	System.out.println("StartDate="+D.toLocaleString());
  	SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
  	String DateString =formatter.format(D);
  	JButton10.setText(DateString);
  }
   
  
  void JButton6_actionPerformed(java.awt.event.ActionEvent event) {
   
  
    // The dialog is given the StartDate calendar itself, and the text field is refreshed from it
    // afterwards.
    TimeConfirmDialog TimeConfirmer= new TimeConfirmDialog(StartDate, true, 1);
    TimeConfirmer.setMsg("Please set the start time for your sleep.");
  
    TimeConfirmer.init();
    TimeConfirmer.setVisible(true);
  
    System.out.println("StartDate="+StartDate.getTime().toLocaleString());
  
  
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
   
    Date D = StartDate.getTime();

  
    String TimeString =formatter.format(D);
    // Save takes hour and minute from this text field, not from the calendar, so a time typed
    // after using the dialog is the one that counts.
    JTextField3.setText(TimeString);
  }

  
  void JButton10_actionPerformed(java.awt.event.ActionEvent event) {
    //Create a DatePick Dialog object and display it
    DatePickDialog DatePicker = new DatePickDialog(StartDate,true);
    // Same steps as the calendar icon handler: show the date dialog on StartDate, then refresh
    // this button's text from the calendar.
    DatePicker.setVisible(true);
    
 
 
  	Date D = StartDate.getTime();
  	System.out.println("StartDate="+D.toLocaleString());
  	SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
  	String DateString =formatter.format(D);
  	JButton10.setText(DateString);
  	  
  }

  void JButton8_actionPerformed(java.awt.event.ActionEvent event) {
 
  // Steps back one day by setting the day of month to one less; with a lenient calendar, day 0 on
  // the 1st becomes the last day of the previous month when getTime recomputes the fields.
  int day = StartDate.get(StartDate.DATE);
  day -= 1;
  StartDate.set(StartDate.DATE, day);
  
  Date D = StartDate.getTime(); 
  
  SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
  String DateString =formatter.format(D);  
  // Only the date text is refreshed; the hour and minute of StartDate are kept, and Save resets
  // them from the time field anyway.
  JButton10.setText(DateString);
    
  }

  
  void JButton9_actionPerformed(java.awt.event.ActionEvent event) {
   
 
   // Steps forward one day; on the last day of a month the day becomes one past the end and the
   // lenient calendar rolls it to the 1st of the next month.
   int day = StartDate.get(StartDate.DATE);
   day += 1;
   StartDate.set(StartDate.DATE, day);
   
   Date D = StartDate.getTime();   
   SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
   String DateString =formatter.format(D);  
   JButton10.setText(DateString);
  }

//**************************************
//End Date adjust
//**************************************
  void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
   //Create a DatePick Dialog object and display it
   DatePickDialog DatePicker = new DatePickDialog(EndDate,true);
 
   // End-date counterpart of the start date dialog: EndDate is shown in the dialog and the end
   // date button text is rebuilt from it afterwards.
   DatePicker.setVisible(true);
  
  	Date D = EndDate.getTime();
  	System.out.println("EndDate="+D.toLocaleString());
  	SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
  	String DateString =formatter.format(D);
  	JButton4.setText(DateString);
    
  }

  void JButton11_actionPerformed(java.awt.event.ActionEvent event) {
   
    
    // Moves EndDate back one day with the same rollover across month starts as the start date
    // minus button.
    int day = EndDate.get(EndDate.DATE);
    day -= 1;
    EndDate.set(EndDate.DATE, day);
  
   Date D = EndDate.getTime();
  
   
  SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
  String DateString =formatter.format(D);
  JButton4.setText(DateString);
    
  }

  
  void JButton12_actionPerformed(java.awt.event.ActionEvent event) {
    
   
   // Moves EndDate forward one day; a day past the month end rolls over to the next month.
   int day = EndDate.get(EndDate.DATE);
   day += 1;
   EndDate.set(EndDate.DATE, day);
  
   
   Date D = EndDate.getTime();
   
 
   SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
   String DateString =formatter.format(D);
   JButton4.setText(DateString);
    
  }

  void JButton13_actionPerformed(java.awt.event.ActionEvent event) {
   //Create a DatePick Dialog object and display it
   DatePickDialog DatePicker = new DatePickDialog(EndDate, true);
  
   // Same steps as the end date button handler, reached from the calendar icon beside it.
   DatePicker.setVisible(true);
  
  	Date D = EndDate.getTime();
  	System.out.println("EndDate="+D.toLocaleString());
  	SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
  	String DateString =formatter.format(D);
  	JButton4.setText(DateString);
  }
   void JButton14_actionPerformed(java.awt.event.ActionEvent event) {
  
    
    // The end time dialog works on EndDate in place; the end time text field is then rewritten as
    // HH:mm so Save parses the value picked here.
    TimeConfirmDialog TimeConfirmer= new TimeConfirmDialog(EndDate, true, 1);
    TimeConfirmer.setMsg("Please set the end time for your sleep.");
    TimeConfirmer.init();
    TimeConfirmer.setVisible(true);
  
    System.out.println("EndDate="+EndDate.getTime().toLocaleString());
  
  
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
    Date D = EndDate.getTime();

    String TimeString =formatter.format(D);
    JTextField2.setText(TimeString);
  }
  
}

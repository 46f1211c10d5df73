/*
 * Swing panel where the current user records insulin doses for the session date and sees that
 * day's records grouped by time of day. A mouse click on a definition in JList1 stores it in
 * currentInsulinDef and fills the units field with that definition's default dose for the period
 * chosen in JComboBox1. Pressing ">>" then builds an Insulin record, appends it to both
 * InsulinControl.CurrentUserInsulinVector and the per-session vector, and saves the whole list.
 * refresh() rebuilds all seven list models from those vectors and splits the day's records into
 * five period buckets whose order matches the five column lists, so each Delete handler maps a
 * selected row straight back to its record. init() must run before refresh or ">>" because it
 * creates the session vector, and Back and Next hand control to the PanelEvent given to the
 * constructor.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.InsulinControl;
import com.pelnotec.healthengage.comm.InsulinDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.TimeConfirmDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;
import com.lanretro.itools.javax.swing.models.StringListModel;
import com.lanretro.itools.javax.swing.models.StringTableModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

public class CollectData05 extends JPanel {
  private static final Logger logger = Logger.getLogger(CollectData05.class);
	/**
	 * Set only by the PanelEvent constructor; the Back and Next handlers call methods on it, so a
	 * panel built with the no-arg constructor needs this set before those buttons are used.
	 */
	private PanelEvent pe = null;
	/**
	 * The definition last clicked in JList1. It stays null until the first click, and ">>" refuses
	 * to record while it is null; init() does not clear it, so a definition picked before a
	 * re-init is still in effect.
	 */
	private Insulin currentInsulinDef = null;
	/**
	 * Records added with ">>" since the last init(), in insertion order; JList2 row i shows
	 * element i, which the "<<" handler relies on. It is null until init() runs, and refresh()
	 * reads its size.
	 */
	private Vector sessioinInsulinVector = null;
	//for saving Category data
	private Vector vector01 = null; //Pre-Breakfast
	/**
	 * vector01 to vector05 are replaced on every refresh() with the session day's records for time
	 * periods 1 to 5. Their element order is the row order of JList3 to JList7, so a selected row
	 * index in a column picks the matching record.
	 */
	private Vector vector02 = null; //Pre-Lunch
	private Vector vector03 = null; //Pre-Dinner
	private Vector vector04 = null; //Bedtime
	private Vector vector05 = null; //Other
	/** The codes of the injection sites in JComboBox2's order: site index k reads siteCodes[k - 1]. */
	private static final String[] siteCodes = {"abl", "abr", "abm", "arl", "arr", "tl", "tr", "bul", "bur", "bal", "bar", "hl", "hr", "o"};
	
/**
 * Must be called before the panel is used for entry, since it creates the session vector that
 * refresh() and ">>" depend on. Each call starts an empty session list, while records already in
 * InsulinControl stay and still show in the period columns.
 */
public void init()
{	
  logger.debug("init() :: start");
	sessioinInsulinVector = new Vector();
	// Resetting the combo comes before clearing the text field, so the form starts with an empty
	// units field after the period has been put back to Pre-Breakfast.
	JComboBox1.setSelectedIndex(0);
	JLabel1.setText("");
	JTextField1.setText("");
	// Runs last so the lists are rebuilt from the freshly emptied session vector.
	refresh();
}
	
	public CollectData05()
	{
		//{{INIT_CONTROLS
		setLayout(null);
		// The panel uses absolute positioning, so every child gets explicit bounds below; moving a
		// control means changing its setBounds numbers.
		setBackground(new Color(224, 233, 244));
		setForeground(new Color(0, 53, 89));
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setSize(700,370);
		// JPanel2 holds the entry form: period combo and definition list on the left, name, units
		// and site in JPanel1, the ">>" and "<<" buttons, and the session list on the right.
		JPanel2.setBorder(titledBorder1);
		JPanel2.setLayout(null);
		add(JPanel2);
		JPanel2.setBackground(new Color(224, 233, 244));
		JPanel2.setFont(new Font("Dialog", Font.PLAIN, 12));
		JPanel2.setBounds(10,5,580,130);
		JLabel4.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel4.setText("Recorded Insulin");
		JPanel2.add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(418,20,125,20);
		JComboBox1.setModel(stringComboBoxModel1);
		JPanel2.add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(15,20,150,23);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		JPanel2.add(JScrollPane1);
		JScrollPane1.setBounds(15,45,150,75);
		// JList1 shows definition names; row i is element i of
		// InsulinDefControl.CurrentUserInsulinDefVector, as built in refresh().
		JList1.setModel(stringListModel1);
		JScrollPane1.getViewport().add(JList1);
		JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList1.setBounds(0,0,130,71);
		JPanel1.setBorder(etchedBorder1);
		JPanel1.setLayout(null);
		JPanel2.add(JPanel1);
		JPanel1.setBackground(new Color(224, 233, 244));
		JPanel1.setBounds(170,20,170,100);
		JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel1.setText("Insulin Name");
		JPanel1.add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10,5,110,18);
		JPanel1.add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField1.setBounds(10,32,45,20);
		JLabel2.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel2.setText("units");
		JPanel1.add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(62,32,60,18);
		JLabel3.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel3.setText("Injection site:");
		JPanel1.add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(12,57,100,15);
		JComboBox2.setModel(stringComboBoxModel2);
		JPanel1.add(JComboBox2);
		JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox2.setBounds(10,72,155,23);
		JButton1.setText(">>");
		JButton1.setActionCommand(">>");
		JPanel2.add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(345,60,65,18);
		JButton2.setText("<<");
		JButton2.setActionCommand("<<");
		JPanel2.add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(345,85,65,18);
		JScrollPane2.setAutoscrolls(true);
		JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2.setOpaque(true);
		JPanel2.add(JScrollPane2);
		JScrollPane2.setBounds(418,45,150,75);
		// JList2 shows only the records added in this session, not everything recorded for the
		// day.
		JList2.setModel(stringListModel2);
		JScrollPane2.getViewport().add(JList2);
		JList2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList2.setBounds(0,0,130,71);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Your Insulin:  ");
		titledBorder1.setTitleColor(Color.black);
		titledBorder2.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder2.setTitle(" Today ");
		titledBorder2.setTitleColor(Color.black);
		JButton3.setText("Back");
		JButton3.setActionCommand("Back");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(18,338,60,20);
		JButton4.setText("Next");
		JButton4.setActionCommand("Next");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(622,338,60,20);
		// JPanel3 holds the five period columns, left to right in the same order as the JComboBox1
		// positions 0 to 4.
		JPanel3.setBorder(titledBorder3);
		JPanel3.setLayout(null);
		add(JPanel3);
		JPanel3.setBackground(new Color(224, 233, 244));
		JPanel3.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JPanel3.setBounds(10,135,580,150);
		JLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel5.setText("Pre-Breakfast");
		JPanel3.add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(20,14,100,18);
		JLabel6.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel6.setText("Pre-Lunch");
		JPanel3.add(JLabel6);
		JLabel6.setForeground(Color.black);
		JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel6.setBounds(130,14,100,18);
		JLabel7.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel7.setText("Pre-Dinner");
		JPanel3.add(JLabel7);
		JLabel7.setForeground(Color.black);
		JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel7.setBounds(240,14,100,18);
		JLabel8.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel8.setText("Bedtime");
		JPanel3.add(JLabel8);
		JLabel8.setForeground(Color.black);
		JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel8.setBounds(350,14,100,18);
		JLabel9.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel9.setText("Other");
		JPanel3.add(JLabel9);
		JLabel9.setForeground(Color.black);
		JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel9.setBounds(460,14,100,18);
		JScrollPane3.setAutoscrolls(true);
		JScrollPane3.setOpaque(true);
		JPanel3.add(JScrollPane3);
		JScrollPane3.setBounds(14,32,110,85);
		// JList3 to JList7 are backed by stringListModel3 to stringListModel7, which refresh()
		// fills from vector01 to vector05 respectively.
		JList3.setModel(stringListModel3);
		JScrollPane3.getViewport().add(JList3);
		JList3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList3.setBounds(0,0,106,81);
		JScrollPane4.setAutoscrolls(true);
		JScrollPane4.setOpaque(true);
		JPanel3.add(JScrollPane4);
		JScrollPane4.setBounds(124,32,110,85);
		JList4.setModel(stringListModel4);
		JScrollPane4.getViewport().add(JList4);
		JList4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList4.setBounds(0,0,106,81);
		JScrollPane5.setAutoscrolls(true);
		JScrollPane5.setOpaque(true);
		JPanel3.add(JScrollPane5);
		JScrollPane5.setBounds(234,32,110,85);
		JList5.setModel(stringListModel5);
		JScrollPane5.getViewport().add(JList5);
		JList5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList5.setBounds(0,0,106,81);
		JScrollPane6.setAutoscrolls(true);
		JScrollPane6.setOpaque(true);
		JPanel3.add(JScrollPane6);
		JScrollPane6.setBounds(344,32,110,85);
		JList6.setModel(stringListModel6);
		JScrollPane6.getViewport().add(JList6);
		JList6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList6.setBounds(0,0,106,81);
		JScrollPane7.setAutoscrolls(true);
		JScrollPane7.setOpaque(true);
		JPanel3.add(JScrollPane7);
		JScrollPane7.setBounds(454,32,110,85);
		JList7.setModel(stringListModel7);
		JScrollPane7.getViewport().add(JList7);
		JList7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList7.setBounds(0,0,106,81);
		// All five Delete buttons share the action command "Delete", so SymAction tells them apart
		// by source object and not by command.
		JButton5.setText("Delete");
		JButton5.setActionCommand("Delete");
		JPanel3.add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(28,123,77,17);
		JButton6.setText("Delete");
		JButton6.setActionCommand("Delete");
		JPanel3.add(JButton6);
		JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton6.setBounds(138,122,77,18);
		JButton7.setText("Delete");
		JButton7.setActionCommand("Delete");
		JPanel3.add(JButton7);
		JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton7.setBounds(250,122,77,18);
		JButton8.setText("Delete");
		JButton8.setActionCommand("Delete");
		JPanel3.add(JButton8);
		JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton8.setBounds(360,122,77,18);
		JButton9.setText("Delete");
		JButton9.setActionCommand("Delete");
		JPanel3.add(JButton9);
		JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton9.setBounds(470,122,77,18);
		titledBorder3.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder3.setTitle(" Insulin recorded today: ");
		titledBorder3.setTitleColor(Color.black);
		//}}


		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		// One SymAction instance serves every button and the period combo; it dispatches on the
		// event source.
		JButton3.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		SymListSelection lSymListSelection = new SymListSelection();
		JList1.addListSelectionListener(lSymListSelection);
		JComboBox1.addActionListener(lSymAction);
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton6.addActionListener(lSymAction);
		JButton7.addActionListener(lSymAction);
		JButton8.addActionListener(lSymAction);
		JButton9.addActionListener(lSymAction);
		SymMouse aSymMouse = new SymMouse();
		// currentInsulinDef is set only from this mouse listener, so moving the JList1 selection
		// with the keyboard leaves it at the last clicked definition.
		JList1.addMouseListener(aSymMouse);
		//}}
		
		String tempString [] = new String[5];
		// Combo position p is saved as time period index p + 1 and picks DosageQty0(p + 1) as the
		// default dose, so Pre-Dinner at position 2 becomes period 3 and uses getDosageQty03().
		tempString[0]="Pre-Breakfast";
		tempString[1]="Pre-Lunch";
		tempString[2]="Pre-Dinner";
		tempString[3]="Bedtime";
		tempString[4]="Other";
		stringComboBoxModel1.setItems(tempString);
		// The JComboBox1 listener is already registered here; if this fires the action handler, it
		// returns early because JList1 has no selected row yet.
		JComboBox1.setSelectedIndex(0);
		
		// Row order must stay aligned with siteCodes: row r is saved as site index r + 1 and shown
		// with siteCodes[r], so row 4, "Upper Arm - Right (arr)", is saved as 5 and listed as
		// "arr".
		String tempString1 [] = new String[14];
		tempString1[0]="Abdomen - Left (abl)";
		tempString1[1]="Abdomen - Right (abr)";
		tempString1[2]="Abdomen - Middle (abm)";
		tempString1[3]="Upper Arm - Left (arl)";
		tempString1[4]="Upper Arm - Right (arr)";
		tempString1[5]="Thigh - Left (tl)";
		tempString1[6]="Thigh - Right (tr)";
		tempString1[7]="Buttock - Left (bul)";
		tempString1[8]="Buttock - Right (bur)";
		tempString1[9]="Lower Back - Left (bal)";
		tempString1[10]="Lower Back - Right (bar)";
		tempString1[11]="Upper Hip - Left (hl)";
		tempString1[12]="Upper Hip - Right (hr)";
		tempString1[13]="Other (o)";
		stringComboBoxModel2.setItems(tempString1);
		JComboBox2.setSelectedIndex(0);
		
		// Places the panel 80 pixels down in its parent at the same 700 by 370 size set earlier.
		setBounds(0,80,700,370);
		String OS = System.getProperty("os.name"); 
		Color c = new Color(224, 234, 244);
	}

	/**
	 * The only way to set pe; this() builds and wires all components first.
	 */
	public CollectData05(PanelEvent evt)
	{
		this();
		pe = evt; //Add event listener
	}

	/**
	 * These field initializers run before the body of the no-arg constructor, so every component
	 * and model exists when the constructor lays them out.
	 */
	JPanel JPanel2 = new JPanel();
	JLabel JLabel4 = new JLabel();
	JComboBox JComboBox1 = new JComboBox() ;
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList() ;
	JPanel JPanel1 = new JPanel();
	JLabel JLabel1 = new JLabel();
	JTextField JTextField1 = new JTextField();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JComboBox JComboBox2 = new JComboBox() ;
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	JScrollPane JScrollPane2 = new JScrollPane();
	JList JList2 = new JList() ;
	TitledBorder titledBorder1 = new TitledBorder();
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	EtchedBorder etchedBorder1 = new EtchedBorder();
	StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
	TitledBorder titledBorder2 = new TitledBorder();
	JButton JButton3 = new JButton();
	JButton JButton4 = new JButton();
	StringTableModel stringTableModel1 = new StringTableModel();
	JPanel JPanel3 = new JPanel();
	JLabel JLabel5 = new JLabel();
	JLabel JLabel6 = new JLabel();
	JLabel JLabel7 = new JLabel();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel9 = new JLabel();
	JScrollPane JScrollPane3 = new JScrollPane();
	JList JList3 = new JList() ;
	JScrollPane JScrollPane4 = new JScrollPane();
	JList JList4 = new JList() ;
	JScrollPane JScrollPane5 = new JScrollPane();
	JList JList5 = new JList() ;
	JScrollPane JScrollPane6 = new JScrollPane();
	JList JList6 = new JList() ;
	JScrollPane JScrollPane7 = new JScrollPane();
	JList JList7 = new JList() ;
	JButton JButton5 = new JButton();
	JButton JButton6 = new JButton();
	JButton JButton7 = new JButton();
	JButton JButton8 = new JButton();
	JButton JButton9 = new JButton();
	TitledBorder titledBorder3 = new TitledBorder();
	/**
	 * stringListModel1 to stringListModel7 back JList1 to JList7, and refresh() replaces their
	 * items wholesale.
	 */
	StringListModel stringListModel1 = new StringListModel();
	StringListModel stringListModel2 = new StringListModel();
	StringListModel stringListModel3 = new StringListModel();
	StringListModel stringListModel4 = new StringListModel();
	StringListModel stringListModel5 = new StringListModel();
	StringListModel stringListModel6 = new StringListModel();
	StringListModel stringListModel7 = new StringListModel();

	/**
	 * Back: hands this panel and no data to the PanelEvent.
	 */
	void JButton3_actionPerformed(ActionEvent event)
	{
		pe.Back(this, null);
	
	}

	/**
	 * Next: hands this panel and no data to the PanelEvent; the records were already stored by
	 * ">>".
	 */
	void JButton4_actionPerformed(ActionEvent event)
	{	
		pe.Proceed(this, null);	
	}

	void JList1_valueChanged(ListSelectionEvent event)
	{

	}

	/**
	 * Fills the units field with the default dosage for the chosen period: positions 0 to 4 map to
	 * DosageQty01 to DosageQty05. It needs a selected row in JList1 and a definition set by a
	 * mouse click. The value is shown as is, so 7.6 shows as "7.6".
	 */
	void JComboBox1_actionPerformed(ActionEvent event)
	{
		int z = JComboBox1.getSelectedIndex();
		if (z < 0 )
		{
			return;
		}
		int t = JList1.getSelectedIndex();
		if (t < 0 || currentInsulinDef == null)
		{
			return;
		}
		float f = 0;
		switch (z)
		{	
			case 0: f = currentInsulinDef.getDosageQty01();break;
			case 1: f = currentInsulinDef.getDosageQty02();break;
			case 2: f = currentInsulinDef.getDosageQty03();break;
			case 3: f = currentInsulinDef.getDosageQty04();break;
			case 4: f = currentInsulinDef.getDosageQty05();break;
			default :  f = 0;break;		
		}
		JTextField1.setText(""+f);
	}

	/**
	 * ">>" handler: validates the definition and units, asks the user to confirm the time, then
	 * stores the record in memory and on disk and redraws the lists.
	 */
	void JButton1_actionPerformed(ActionEvent event)
	{
		// One Warning serves both validation failures below, and each failure returns before
		// anything is recorded.
		Warning warning = new Warning();
		if (currentInsulinDef == null)
		{
			warning.setLabel("Please select an insulin first !");
			warning.setVisible(true);
			return;
		}
		float f = 0;
		try {
			// Float.parseFloat trims surrounding whitespace, so " 4 " gives 4.0; an empty or
			// non-numeric field throws and shows the units warning. Zero and negative numbers
			// parse and pass.
			f = Float.parseFloat(JTextField1.getText());
		}
		catch (Exception e) {
			warning.setLabel("Please enter a number for 'units' !");
			warning.setVisible(true);
			return;	  
		}
		
		//let the user confirm the time of this entry
  	TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.CurrentDate, true, UserInfoControl.CurrentUser.getHourFormat());
  	// The record built below takes its create date from SessionStore.CurrentDate, read after this
  	// dialog has been shown.
  	TimeConfirmer.setMsg("Please make sure this is the correct time for insulin.");
  	TimeConfirmer.init();
  	TimeConfirmer.setVisible(true);
		
		Insulin tempInsulin = new Insulin();		
		
		tempInsulin.setCreateDate(SessionStore.CurrentDate);
		tempInsulin.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
		tempInsulin.setInsulinName(currentInsulinDef.getInsulinName());
		tempInsulin.setActualDosageQty(f);
		// The unit index is always 1 here; the lists print it through
		// getActualDosageUnitIndexInString().
		tempInsulin.setActualDosageUnitIndex(1);
		// Stored as position plus one, which the switch in refresh() reads back: Bedtime at
		// position 3 becomes 4 and lands in vector04.
		tempInsulin.setTimePeriodIndex(JComboBox1.getSelectedIndex() + 1);
		// Site combo position 0 to 13 is stored as 1 to 14, the range refresh() turns into a site
		// code.
		tempInsulin.setInjectionSiteIndex(JComboBox2.getSelectedIndex() + 1);
		// The same object goes into both vectors, so the delete handlers can remove it from each
		// with Vector.remove(Object), which matches by equals.
		InsulinControl.CurrentUserInsulinVector.addElement(tempInsulin);
		sessioinInsulinVector.addElement(tempInsulin);
		// Writes the whole in-memory list to the user's home directory. A failure is only printed;
		// the record stays in memory and still shows after refresh().
		try {
			InsulinControl.saveCurrentUserInsulinVector(SessionStore.CurrentUserHomeDir);	
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Redraws so the new record shows in the session list and in its period column.
		refresh();
	}
	
	/**
	 * Rebuilds every list from current state: definitions into JList1, session records into
	 * JList2, and the day's records into the five period columns. All indexing in the handlers
	 * assumes the row orders set here.
	 */
	private void refresh()
	{
		//1. get today's insulin data
		Date currendDate = SessionStore.CurrentDate.getTime();
		// Start and end are both set to the session date, asking InsulinControl for that single
		// day.
		GregorianCalendar StartDate = new GregorianCalendar(); 
		GregorianCalendar EndDate = new GregorianCalendar(); 
		StartDate.setTime(currendDate);
		EndDate.setTime(currendDate);
		Vector V = InsulinControl.getCurrentUserSelectedInsulinVector(StartDate, EndDate);
		String tempString = "";
		Insulin tempInsulin = null; 
		// Fresh buckets on every call keep column rows and bucket positions in step. A record
		// whose period index is outside 1 to 5 goes into no bucket and so shows in no column.
		vector01 = new Vector(); //Pre-Breakfast 
		vector02 = new Vector(); //Pre-Lunch 
		vector03 = new Vector(); //Pre-Dinner
		vector04 = new Vector(); //Bedtime 
		vector05 = new Vector(); //Other
		// A record with period index 2 goes to vector02 and appears in the Pre-Lunch column,
		// JList4.
		for (int i = 0; i < V.size(); i++ ){
			tempInsulin = (Insulin)V.elementAt(i);
			int j = tempInsulin.getTimePeriodIndex();
			switch (j)
			{
				case 1: vector01.addElement(tempInsulin);break;
				case 2: vector02.addElement(tempInsulin);break;
				case 3: vector03.addElement(tempInsulin);break;
				case 4: vector04.addElement(tempInsulin);break;
				case 5: vector05.addElement(tempInsulin);break;
				default: break;
			}
		}
		//2. display the lists
		//2.1 display the user's insulin types
		String tempString01[] = new String[InsulinDefControl.CurrentUserInsulinDefVector.size()];
		// Names are copied in vector order, so JList1 row i is definition i, which
		// JList1_mouseClicked uses to look the definition up.
		for (int i = 0; i < InsulinDefControl.CurrentUserInsulinDefVector.size(); i++ )
		{
			tempString01[i]=((Insulin)InsulinDefControl.CurrentUserInsulinDefVector.elementAt(i)).getInsulinName();
		}
		stringListModel1.setItems(tempString01);
		
		//2.2 display insulin recorded in this session
		String tempString02[] = new String[sessioinInsulinVector.size()];
		// The session list is not filtered by date; it shows every record added since the last
		// init().
		for (int i = 0; i < sessioinInsulinVector.size(); i++ )
		{
			tempInsulin = (Insulin)sessioinInsulinVector.elementAt(i);
			tempString = tempInsulin.getInsulinName();
			tempString = tempString + ", " + tempInsulin.getActualDosageQty() + " " +
			tempInsulin.getActualDosageUnitIndexInString() + ", ";	
			// The site index is the site combo position plus one. Indexes 1 to 14 get the code the
			// site combo shows in brackets, for example "Name, 5.0 unit, arr" for index 5. Any other
			// site leaves the text ending in ", ".
			int k = tempInsulin.getInjectionSiteIndex();
			if (k >= 1 && k <= siteCodes.length)
			{
				tempString += siteCodes[k - 1];
			}
			tempString02[i] = tempString; 									
		}
		stringListModel2.setItems(tempString02);
		
		//2.3 display categorized data
		String tempString03[] = new String[vector01.size()];
		// Pre-Breakfast column, JList3, from vector01, using the same "name, qty unit, site" text
		// as the session list.
		for (int i = 0; i < vector01.size(); i++ )
		{
			tempInsulin = (Insulin)vector01.elementAt(i);
			tempString = tempInsulin.getInsulinName();
			tempString = tempString + ", " + tempInsulin.getActualDosageQty() + " " +
			tempInsulin.getActualDosageUnitIndexInString() + ", ";	
			int k = tempInsulin.getInjectionSiteIndex();
			if (k >= 1 && k <= siteCodes.length)
			{
				tempString += siteCodes[k - 1];
			}
			tempString03[i] = tempString; 									
		}
		stringListModel3.setItems(tempString03);
		
		// Pre-Lunch column, JList4, from vector02.
		String tempString04[] = new String[vector02.size()];
		for (int i = 0; i < vector02.size(); i++ )
		{
			tempInsulin = (Insulin)vector02.elementAt(i);
			tempString = tempInsulin.getInsulinName();
			tempString = tempString + ", " + tempInsulin.getActualDosageQty() + " " +
			tempInsulin.getActualDosageUnitIndexInString() + ", ";	
			int k = tempInsulin.getInjectionSiteIndex();
			if (k >= 1 && k <= siteCodes.length)
			{
				tempString += siteCodes[k - 1];
			}
			tempString04[i] = tempString; 									
		}
		stringListModel4.setItems(tempString04);
		
		// Pre-Dinner column, JList5, from vector03.
		String tempString05[] = new String[vector03.size()];
		for (int i = 0; i < vector03.size(); i++ )
		{
			tempInsulin = (Insulin)vector03.elementAt(i);
			tempString = tempInsulin.getInsulinName();
			tempString = tempString + ", " + tempInsulin.getActualDosageQty() + " " +
			tempInsulin.getActualDosageUnitIndexInString() + ", ";	
			int k = tempInsulin.getInjectionSiteIndex();
			if (k >= 1 && k <= siteCodes.length)
			{
				tempString += siteCodes[k - 1];
			}
			tempString05[i] = tempString; 									
		}
		stringListModel5.setItems(tempString05);
		
		// Bedtime column, JList6, from vector04.
		String tempString06[] = new String[vector04.size()];
		for (int i = 0; i < vector04.size(); i++ )
		{
			tempInsulin = (Insulin)vector04.elementAt(i);
			tempString = tempInsulin.getInsulinName();
			tempString = tempString + ", " + tempInsulin.getActualDosageQty() + " " +
			tempInsulin.getActualDosageUnitIndexInString() + ", ";	
			int k = tempInsulin.getInjectionSiteIndex();
			if (k >= 1 && k <= siteCodes.length)
			{
				tempString += siteCodes[k - 1];
			}
			tempString06[i] = tempString; 									
		}
		stringListModel6.setItems(tempString06);
		
		// Other column, JList7, from vector05.
		String tempString07[] = new String[vector05.size()];
		for (int i = 0; i < vector05.size(); i++ )
		{
			tempInsulin = (Insulin)vector05.elementAt(i);
			tempString = tempInsulin.getInsulinName();
			tempString = tempString + ", " + tempInsulin.getActualDosageQty() + " " +
			tempInsulin.getActualDosageUnitIndexInString() + ", ";	
			int k = tempInsulin.getInjectionSiteIndex();
			if (k >= 1 && k <= siteCodes.length)
			{
				tempString += siteCodes[k - 1];
			}
			tempString07[i] = tempString; 									
		}
		stringListModel7.setItems(tempString07);
	}
	/**
	 * "<<" handler: JList2 row t is element t of the session vector, so that record is removed
	 * from the session and from the user's full list, then the lists are redrawn. Unlike ">>", no
	 * save follows here, so the stored file changes only when a later save writes the whole list.
	 */
	void JButton2_actionPerformed(ActionEvent event)
	{
		int t = JList2.getSelectedIndex();
		if (t < 0)
		{
			Warning warning = new Warning();
			warning.setLabel("No insulin selected for deleting !");
			warning.setVisible(true);
			return;
		}
		Insulin tempInsulin = (Insulin)sessioinInsulinVector.elementAt(t);
		sessioinInsulinVector.remove(tempInsulin);
		InsulinControl.CurrentUserInsulinVector.remove(tempInsulin);
		refresh();
	}

	void JButton5_actionPerformed(ActionEvent event)
	{
		// A row of -1 means nothing is selected in the Pre-Breakfast column.
		int t = JList3.getSelectedIndex();
		if (t < 0)
		{
			Warning warning = new Warning();
			warning.setLabel("No insulin selected from Pre-Breakfast category !");
			warning.setVisible(true);
			return;
		}
		// Row t is element t of vector01, as refresh() built it. The record may come from an
		// earlier session; then Vector.remove(Object) finds nothing in the session vector and
		// returns false, and only the full list loses it.
		Insulin tempInsulin = (Insulin)vector01.elementAt(t);
		sessioinInsulinVector.remove(tempInsulin);
		InsulinControl.CurrentUserInsulinVector.remove(tempInsulin);
		refresh();
	}

	void JButton6_actionPerformed(ActionEvent event)
	{
		// Same pattern for the Pre-Lunch column, JList4 over vector02.
		int t = JList4.getSelectedIndex();
		if (t < 0)
		{
			Warning warning = new Warning();
			warning.setLabel("No insulin selected from Pre-Lunch category !");
			warning.setVisible(true);
			return;
		}
		Insulin tempInsulin = (Insulin)vector02.elementAt(t);
		sessioinInsulinVector.remove(tempInsulin);
		InsulinControl.CurrentUserInsulinVector.remove(tempInsulin);
		refresh();
	}

	void JButton7_actionPerformed(ActionEvent event)
	{
		// Same pattern for the Pre-Dinner column, JList5 over vector03.
		int t = JList5.getSelectedIndex();
		if (t < 0)
		{
			Warning W = new Warning();
			W.setLabel("No insulin selected from Pre-Dinner category !");
			W.setVisible(true);
			return;
		}
		Insulin tempInsulin = (Insulin)vector03.elementAt(t);
		sessioinInsulinVector.remove(tempInsulin);
		InsulinControl.CurrentUserInsulinVector.remove(tempInsulin);
		refresh();
	}

	void JButton8_actionPerformed(ActionEvent event)
	{
		// Same pattern for the Bedtime column, JList6 over vector04; the variable holds a row
		// index, not an ID.
		int selectedId = JList6.getSelectedIndex();
		if (selectedId < 0)
		{
			Warning W = new Warning();
			W.setLabel("No insulin selected from Bedtime category !");
			W.setVisible(true);
			return;
		}
		Insulin tempInsulin = (Insulin)vector04.elementAt(selectedId);
		sessioinInsulinVector.remove(tempInsulin);
		InsulinControl.CurrentUserInsulinVector.remove(tempInsulin);
		refresh();		
	}

	void JButton9_actionPerformed(ActionEvent event)
	{
		// Same pattern for the Other column, JList7 over vector05.
		int selectedId = JList7.getSelectedIndex();
		if (selectedId < 0)
		{
			Warning warning = new Warning();
			warning.setLabel("No insulin selected from Other category !");
			warning.setVisible(true);
			return;
		}
		Insulin tempInsulin = (Insulin)vector05.elementAt(selectedId);
		sessioinInsulinVector.remove(tempInsulin);
		InsulinControl.CurrentUserInsulinVector.remove(tempInsulin);
		refresh();	
	}

	/**
	 * Picks the clicked definition by its JList1 row, shows its name in JLabel1 and fills the
	 * units field with its default dose for the chosen period. A click that leaves no row selected
	 * changes nothing.
	 */
	void JList1_mouseClicked(MouseEvent event)
	{
		int t = JList1.getSelectedIndex();
		if (t < 0)
			return;
		currentInsulinDef = (Insulin)InsulinDefControl.CurrentUserInsulinDefVector.elementAt(t);
		//display insulin name
		JLabel1.setText(currentInsulinDef.getInsulinName());
		//display default dosages
		int z = JComboBox1.getSelectedIndex();
		// With no period selected, the definition is still stored and its name shown, but the
		// units field keeps its old text.
		if (z < 0 )
		{
			return;
		}
		float f = 0;
		switch (z)
		{	
			case 0: f = currentInsulinDef.getDosageQty01();break;
			case 1: f = currentInsulinDef.getDosageQty02();break;
			case 2: f = currentInsulinDef.getDosageQty03();break;
			case 3: f = currentInsulinDef.getDosageQty04();break;
			case 4: f = currentInsulinDef.getDosageQty05();break;
			default :  f = 0;break;		
		}
		// Like the combo handler, the dosage here is shown unrounded.
		JTextField1.setText(""+f);
	}

	/**
	 * JComboBox1 also sends action events, so choosing another period refreshes the default dose
	 * through JComboBox1_actionPerformed.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton4)
				JButton4_actionPerformed(event);
			else if (object == JComboBox1)
				JComboBox1_actionPerformed(event);
			else if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton5)
				JButton5_actionPerformed(event);
			else if (object == JButton6)
				JButton6_actionPerformed(event);	
			else if (object == JButton7)
				JButton7_actionPerformed(event);
			else if (object == JButton8)
				JButton8_actionPerformed(event);
			else if (object == JButton9)
				JButton9_actionPerformed(event);
		}
	}

	/**
	 * Routes only JList1 selection changes; no other list has this listener.
	 */
	class SymListSelection implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent event)
		{
			Object object = event.getSource();
			if (object == JList1)
				JList1_valueChanged(event);
		}
	}

	/**
	 * JList updates its selection on mouse press, so by the time the click arrives the clicked row
	 * is the selected index that JList1_mouseClicked reads.
	 */
	class SymMouse extends MouseAdapter
	{
		public void mouseClicked(MouseEvent event)
		{
			Object object = event.getSource();
			if (object == JList1)
				JList1_mouseClicked(event);
		}
	}
}

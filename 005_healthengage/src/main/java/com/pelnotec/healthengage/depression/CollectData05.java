/*
 * Lets the user record the insulin doses taken on the session date and shows them grouped by time
 * of day. The user picks a time period in the first combo box and clicks a defined insulin, which
 * fills the units field with that insulin's planned dosage for the period. The ">>" button builds
 * a new Insulin record and appends it both to InsulinControl.CurrentUserInsulinVector and to this
 * panel's session vector. refresh() then rebuilds the defined-insulin list, the session list and
 * five per-period columns, and the "<<" and Delete buttons remove the chosen record from both
 * vectors before refreshing again. init() must run before any add, delete or refresh, because only
 * it creates the session vector.
 */
package com.pelnotec.healthengage.depression;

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

/**
 * Swing panel laid out with a null layout and absolute bounds, so every child needs explicit
 * setBounds and moving one control means editing its coordinates by hand.
 */
public class CollectData05 extends JPanel {

	/**
	 * Insulin definition last clicked in JList1. It is null until the first click, and the ">>"
	 * handler and the combo handler both return early while it is null. Its five per-period
	 * dosages feed the units field.
	 */
	private Insulin   CurrentInsulinDef; 
	
	/** The codes of the injection sites in JComboBox2's order: site index k reads SiteCodes[k-1]. */
	private static final String[] SiteCodes = {"abl", "abr", "abm", "arl", "arr", "tl", "tr", "bul", "bur", "bal", "bar", "hl", "hr", "o"};
	
	/**
	 * Created only in init(), so init() must run before refresh() or any button handler reads it.
	 * Its order is the row order of JList2, which lets "<<" use JList2's selected index as an
	 * index into this vector.
	 */
	private Vector    SessioinInsulinVector;//holder for today's insulin (in add session)	
    /**
     * Vector01 to Vector05 hold the records from the date query, bucketed by time period index 1
     * to 5. refresh() rebuilds them on every call, and each keeps the row order of the column it
     * feeds (JList3 to JList7). A Delete handler can therefore use its column's selected index as
     * an index into the matching vector.
     */
    private Vector    Vector01;
    private Vector    Vector02;
    private Vector    Vector03;
    private Vector    Vector04;
    private Vector    Vector05;
    
    /**
     * Receiver for the Back and Next buttons. Only the PanelEvent constructor sets it, so a panel
     * that shows those buttons must be built through that constructor.
     */
    private PanelEvent pe;
    
    /**
     * Resets the panel for a new session: a fresh empty session vector, the first time period
     * selected, the name label and the units field cleared, then a full refresh. Selecting index 0
     * may fire the combo handler, which only changes the units field when an insulin row is
     * selected and a definition has been clicked; the blank text set next clears it either way.
     */
    public void init()
	{
        System.out.println("CollectData05 init() called !");
        
        // Replacing the vector only empties JList2. Records added earlier stay in
        // InsulinControl.CurrentUserInsulinVector, because nothing here removes them from it.
        SessioinInsulinVector = new Vector();
        
    	JComboBox1.setSelectedIndex(0);
    	JLabel1.setText("");
    	JTextField1.setText("");
    	refresh();
	}
	
	
	 
	/**
	 * Builds the fixed layout. The upper panel holds the period combo, the defined-insulin list,
	 * the units and site entry, the ">>" and "<<" buttons and the session list. The lower panel
	 * holds five period columns, each with its own Delete button. Listeners are registered before
	 * the combo models are filled, so any action fired by the setSelectedIndex calls below reaches
	 * the combo handler. That handler returns at once because JList1 has no selection yet.
	 */
	public CollectData05()
	{
		//{{INIT_CONTROLS
		setLayout(null);
		setBackground(new Color(224,233,244));
		setForeground(new Color(0,53,89));
		setFont(new Font("Dialog", Font.PLAIN, 12));
		// This size does not last: the setBounds call at the end of the constructor replaces it,
		// placing the panel at x 0, y 80 with a size of 700 by 370.
		setSize(600,320);
		JPanel2.setBorder(titledBorder1);
		JPanel2.setLayout(null);
		add(JPanel2);
		JPanel2.setBackground(new Color(224,233,244));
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
    	// Row i of JList1 shows element i of InsulinDefControl.CurrentUserInsulinDefVector. The
    	// click handler relies on that alignment to pick the definition.
    	JList1.setModel(stringListModel1);
    	JScrollPane1.getViewport().add(JList1);
    	JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
    	JList1.setBounds(0,0,130,71);
		JPanel1.setBorder(etchedBorder1);
		JPanel1.setLayout(null);
		JPanel2.add(JPanel1);
		JPanel1.setBackground(new Color(224,233,244));
		JPanel1.setBounds(170,20,170,100);
		JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel1.setText("Insulin Name");
		JPanel1.add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10,5,110,18);
		// Units field. It is prefilled with the planned dosage and can be edited, and ">>" parses
		// whatever text it holds when pressed.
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
    	// Session list. It shows only the records added through this panel since the last init(),
    	// in insertion order.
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
		JButton3.setBounds(10,290,60,20);
		JButton4.setText("Next");
		JButton4.setActionCommand("Next");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(530,290,60,20);
		JPanel3.setBorder(titledBorder3);
		JPanel3.setLayout(null);
		add(JPanel3);
		JPanel3.setBackground(new Color(224,233,244));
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
    	// JList3 to JList7 are the Pre-Breakfast, Pre-Lunch, Pre-Dinner, Bedtime and Other
    	// columns, filled from Vector01 to Vector05.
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
		// All five Delete buttons share the action command "Delete". SymAction therefore tells
		// them apart by event source, not by command.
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
		// One SymAction instance serves the two navigation buttons, the period combo and all seven
		// list-editing buttons. Its source comparison picks the handler for each.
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
		JList1.addMouseListener(aSymMouse);
		//}}
		
		//init data model for ComboBoxes
		String tempString[] = new String[5];
		// The combo index plus one is the time period index stored on a record. For example,
		// Pre-Breakfast at index 0 is stored as 1, and refresh() sorts it into Vector01.
		tempString[0] = "Pre-Breakfast";
		tempString[1] = "Pre-Lunch";
		tempString[2] = "Pre-Dinner";
		tempString[3] = "Bedtime";
		tempString[4] = "Other";
		stringComboBoxModel1.setItems(  tempString );
		JComboBox1.setSelectedIndex( 0 );
		
		String tempString1[] = new String[14];
		// This order must match SiteCodes. The combo index plus one is the stored site index, and
		// refresh() reads SiteCodes at that index minus one, so inserting or reordering a name
		// here shifts every site code shown.
		tempString1[0] = "Abdomen - Left (abl)";
		tempString1[1] = "Abdomen - Right (abr)";
		tempString1[2] = "Abdomen - Middle (abm)";
		tempString1[3] = "Upper Arm - Left (arl)";
		tempString1[4] = "Upper Arm - Right (arr)";
		tempString1[5] = "Thigh - Left (tl)";
		
		tempString1[6] = "Thigh - Right (tr)";
		tempString1[7] = "Buttock - Left (bul)";
		tempString1[8] = "Buttock - Right (bur)";
		tempString1[9] = "Lower Back - Left (bal)";
		tempString1[10] = "Lower Back - Right (bar)";
		tempString1[11] = "Upper Hip - Left (hl)";
		
		tempString1[12] = "Upper Hip - Right (hr)";
		tempString1[13] = "Other (o)";
		
		
		stringComboBoxModel2.setItems(  tempString1 );
		JComboBox2.setSelectedIndex( 0 );
		
		////////////panel position//////////////
		setBounds(0,80,700,370);

		//MAC, Windows
		String osName = System.getProperty( "os.name" );
		new Color(224,234,244);
		if (osName.startsWith( "Mac" ))
		{
		}
		
	}
	
	/**
	 * Builds the full layout through this(), then keeps the PanelEvent that receives Back and
	 * Next.
	 */
	public CollectData05(PanelEvent evt)
	{
		this();
		pe = evt;
	}
	
	

	//{{DECLARE_CONTROLS
	JPanel JPanel2 = new JPanel();
	JLabel JLabel4 = new JLabel();
	JComboBox JComboBox1 = new JComboBox();
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList();
	JPanel JPanel1 = new JPanel();
	JLabel JLabel1 = new JLabel();
	JTextField JTextField1 = new JTextField();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JComboBox JComboBox2 = new JComboBox();
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	JScrollPane JScrollPane2 = new JScrollPane();
	JList JList2 = new JList();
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
	JList JList3 = new JList();
	JScrollPane JScrollPane4 = new JScrollPane();
	JList JList4 = new JList();
	JScrollPane JScrollPane5 = new JScrollPane();
	JList JList5 = new JList();
	JScrollPane JScrollPane6 = new JScrollPane();
	JList JList6 = new JList();
	JScrollPane JScrollPane7 = new JScrollPane();
	JList JList7 = new JList();
	JButton JButton5 = new JButton();
	JButton JButton6 = new JButton();
	JButton JButton7 = new JButton();
	JButton JButton8 = new JButton();
	JButton JButton9 = new JButton();
	TitledBorder titledBorder3 = new TitledBorder();
	StringListModel stringListModel1 = new StringListModel();
	StringListModel stringListModel2 = new StringListModel();
	StringListModel stringListModel3 = new StringListModel();
	StringListModel stringListModel4 = new StringListModel();
	StringListModel stringListModel5 = new StringListModel();
	StringListModel stringListModel6 = new StringListModel();
	StringListModel stringListModel7 = new StringListModel();
	//}}

	class SymAction implements java.awt.event.ActionListener
	{
		/**
		 * Identity comparison against each control routes the event. A source not listed here,
		 * such as JComboBox2, does nothing.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event)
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

	void JButton3_actionPerformed(java.awt.event.ActionEvent event)
	{
		// Passes this panel and a null argument to the PanelEvent. Any navigation happens there.
		this.pe.Back(this,null);
	}

	void JButton4_actionPerformed(java.awt.event.ActionEvent event)
	{
		this.pe.Proceed(this,null);
	}

	class SymListSelection implements javax.swing.event.ListSelectionListener
	{
		public void valueChanged(javax.swing.event.ListSelectionEvent event)
		{
			Object object = event.getSource();
			if (object == JList1)
				JList1_valueChanged(event);
		}
	}

	void JList1_valueChanged(javax.swing.event.ListSelectionEvent event)
	{
		//note: the text field is updated in JList1_mouseClicked()
	}
	

	/**
	 * Refills the units field with the clicked definition's planned dosage for the newly chosen
	 * period, so changing the period after picking an insulin updates the suggestion. It leaves
	 * the field alone when no period or no JList1 row is selected, or when no definition has been
	 * clicked yet.
	 */
	void JComboBox1_actionPerformed(java.awt.event.ActionEvent event)
	{
	   //get the dosage for the selected time period from the CurrentInsulinDef
	   
	   int z = JComboBox1.getSelectedIndex();
	   if( z  < 0 ) return;
	   
	   int t = JList1.getSelectedIndex();
	   if( t  < 0 ) return;
	   
	   if( CurrentInsulinDef == null ) return;
	   
	   float f = 0;
	   // The combo index picks the dosage getter. For example, Bedtime at index 3 reads
	   // getDosageQty04(). An index outside 0..4 would give 0.
	   switch( z )
	   {
	   	case 0:	f = CurrentInsulinDef.getDosageQty01(); break;
	    case 1:	f = CurrentInsulinDef.getDosageQty02(); break;
	    case 2:	f = CurrentInsulinDef.getDosageQty03(); break;
	    case 3:	f = CurrentInsulinDef.getDosageQty04(); break;
	    case 4:	f = CurrentInsulinDef.getDosageQty05(); break;
	    default: f = 0;
	   }
	   
	   // The dosage is shown as is. For example, 2.6 appears as "2.6".
	   this.JTextField1.setText(""+ f);
	}

	/**
	 * Records one dose. It needs a clicked definition and parseable units, shows the time
	 * confirmation dialog, builds the record from the current selections, appends it to both
	 * vectors and refreshes so that the session list and the matching period column show it.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		Warning W = new Warning();
		if(  CurrentInsulinDef == null )
		{
			W.setLabel("Please select an insulin first !");
			W.setVisible(true);
			return;
		}
		
		float f = 0;
		
		// Any text Float.parseFloat accepts passes, including surrounding spaces such as " 3 ".
		// Empty or non-numeric text throws, and the catch shows a warning without recording
		// anything.
		try{
	       f = Float.parseFloat( JTextField1.getText() );
	    }
	    catch(Exception e){
		   W.setLabel("Please enter a number for 'units' !");
		   W.setVisible(true);
		   return;
	    }
	    
	    //get Time
		TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog( SessionStore.CurrentDate, true, 1);
		TimeConfirmer.setMsg("Please make sure this is the correct time for insulin.");
		TimeConfirmer.init();
		TimeConfirmer.setVisible(true);
		 
		
		Insulin tempInsulin = new Insulin();
		tempInsulin.setCreateDate( SessionStore.CurrentDate );
		// The owner ID comes from the user held in UserInfoControl.CurrentUser.
		tempInsulin.setOwnerObjID(UserInfoControl.CurrentUser.getObjID() );
		tempInsulin.setInsulinName( CurrentInsulinDef.getInsulinName()  );
		
		tempInsulin.setActualDosageQty(f);
		// Every record made here gets unit index 1. The rows show that unit through
		// getActualDosageUnitIndexInString().
		tempInsulin.setActualDosageUnitIndex(1);
				
		// Both combos are stored one-based. For example, Pre-Dinner (index 2) with "Abdomen -
		// Right (abr)" (index 1) gives period 3 and site 2, which refresh() shows in the
		// Pre-Dinner column ending in "abr".
		tempInsulin.setTimePeriodIndex( JComboBox1.getSelectedIndex()+1 ); 
		tempInsulin.setInjectionSiteIndex( JComboBox2.getSelectedIndex()+1 );
		System.out.println(tempInsulin.toString());
		
		// The same object goes into both vectors. The delete handlers depend on this, because they
		// remove the record from each vector by object.
		InsulinControl.CurrentUserInsulinVector.addElement( tempInsulin );
	    
	    SessioinInsulinVector.addElement( tempInsulin );
	    
	    refresh();
	}

     // refresh all data
      private void refresh()
	  {
	  		   // Rebuilds every list from scratch: the five period buckets from the date query,
	  		   // JList1 from the definition vector, JList2 from the session vector, and the five
	  		   // columns from the buckets. Each model gets a new array, so a list's selection
	  		   // should not be relied on after a refresh.
	  		   Date D  = SessionStore.CurrentDate.getTime();
	  		   
	   
               GregorianCalendar StartDate = new GregorianCalendar();
			   GregorianCalendar EndDate   = new GregorianCalendar();
			
			   // Start and end are separate calendar objects set to the same instant taken from
			   // SessionStore.CurrentDate. The range passed to the query is therefore the session
			   // date itself.
			   StartDate.setTime( D );
			   EndDate.setTime(D);
			   
			   Vector V = InsulinControl.getCurrentUserSelectedInsulinVector(StartDate, EndDate);
	  
	  		 	String tempString = "";
	  		 	Insulin tempInsulin = null;
	  		 	
	  		 	Vector01 = new Vector();
	  			Vector02 = new Vector();
	  			Vector03 = new Vector();
	  			Vector04 = new Vector();
	  			Vector05 = new Vector();
	  			
	  			for( int i=0; i<V.size(); i++)
	  			{
	  				tempInsulin = (Insulin)V.elementAt(i);
	  				
	  				int j = tempInsulin.getTimePeriodIndex();
	  				
	  				// The switch has no default, so a record whose period index is outside 1 to 5
	  				// lands in no column. It still appears in JList2 if it was added this session.
	  				switch( j )
	  				{
	  					case 1: Vector01.addElement( tempInsulin ); break;
	  					case 2: Vector02.addElement( tempInsulin ); break;
	  					case 3: Vector03.addElement( tempInsulin ); break;
	  					case 4: Vector04.addElement( tempInsulin ); break;
	  					case 5: Vector05.addElement( tempInsulin ); break;
	  				}
	  				
	  			}
      		 
      		  // JList1 is rebuilt in the definition vector's own order. This keeps JList1's
      		  // selected index valid as an index into
      		  // InsulinDefControl.CurrentUserInsulinDefVector.
      		  String tempString01[] = new String[InsulinDefControl.CurrentUserInsulinDefVector.size()];
			  for( int i=0; i< InsulinDefControl.CurrentUserInsulinDefVector.size(); i++)
			  {
			  	tempString01[i] = ((Insulin)InsulinDefControl.CurrentUserInsulinDefVector.elementAt(i)).getInsulinName(); 
			  }
			  stringListModel1.setItems(  tempString01 );

			  
			  
			  // JList2 rows follow SessioinInsulinVector's order, which is the order of the ">>"
			  // presses since init().
			  String tempString02[] = new String[this.SessioinInsulinVector.size()];
			  for( int i=0; i< this.SessioinInsulinVector.size(); i++)
			  {
			  	tempInsulin = (Insulin)this.SessioinInsulinVector.elementAt(i);
	  					
 	  			// Row text is "name, qty unit, site". For example, a 4.0-unit dose at site 2 reads
 	  			// "name, 4.0 <unit>, abr".
 	  			tempString = tempInsulin.getInsulinName() ;
      			tempString += ", " ; 
      			tempString += tempInsulin.getActualDosageQty();
      			tempString += " ";
      			tempString += tempInsulin.getActualDosageUnitIndexInString();
      			tempString += ", " ;
      			
      			// Site indices 1..14 get the code the site combo shows in brackets. Any other index
      			// leaves the row ending in ", ".
      			int k = tempInsulin.getInjectionSiteIndex();
      			if( k >= 1 && k <= SiteCodes.length ) tempString += SiteCodes[k-1];
      			
			  	tempString02[i] = tempString;
			  }
			  stringListModel2.setItems(  tempString02 );
			  
			  ////
			  String tempString03[] = new String[this.Vector01.size()];
    		  // Pre-Breakfast column, built from Vector01 with the same row text as the session
    		  // list. The four loops below repeat this for Vector02 to Vector05, so a format
    		  // change must be made in all six loops.
    		  for( int i=0; i< this.Vector01.size(); i++)
			  {
			  	tempInsulin = (Insulin)this.Vector01.elementAt(i);
	  					
 	  			tempString = tempInsulin.getInsulinName() ;
      			tempString += ", " ; 
      			tempString += tempInsulin.getActualDosageQty();
      			tempString += " ";
      			tempString += tempInsulin.getActualDosageUnitIndexInString();
      			tempString += ", " ;
      			
      			int k = tempInsulin.getInjectionSiteIndex();
      			if( k >= 1 && k <= SiteCodes.length ) tempString += SiteCodes[k-1];
      			
			  	tempString03[i] = tempString;
			  }
			  stringListModel3.setItems(  tempString03 );
			  
			  ////
			  String tempString04[] = new String[this.Vector02.size()];
    		  // Pre-Lunch column, built from Vector02 into stringListModel4.
    		  for( int i=0; i< this.Vector02.size(); i++)
			  {
			  	tempInsulin = (Insulin)this.Vector02.elementAt(i);
	  					
 	  			tempString = tempInsulin.getInsulinName() ;
      			tempString += ", " ; 
      			tempString += tempInsulin.getActualDosageQty();
      			tempString += " ";
      			tempString += tempInsulin.getActualDosageUnitIndexInString();
      			tempString += ", " ;
      			
      			int k = tempInsulin.getInjectionSiteIndex();
      			if( k >= 1 && k <= SiteCodes.length ) tempString += SiteCodes[k-1];
      			
			  	tempString04[i] = tempString;
			  }
			  stringListModel4.setItems(  tempString04 );
			  
			  ////
			  String tempString05[] = new String[this.Vector03.size()];
    		  // Pre-Dinner column, built from Vector03 into stringListModel5.
    		  for( int i=0; i< this.Vector03.size(); i++)
			  {
			  	tempInsulin = (Insulin)this.Vector03.elementAt(i);
	  					
 	  			tempString = tempInsulin.getInsulinName() ;
      			tempString += ", " ; 
      			tempString += tempInsulin.getActualDosageQty();
      			tempString += " ";
      			tempString += tempInsulin.getActualDosageUnitIndexInString();
      			tempString += ", " ;
      			
      			int k = tempInsulin.getInjectionSiteIndex();
      			if( k >= 1 && k <= SiteCodes.length ) tempString += SiteCodes[k-1];
      			
			  	tempString05[i] = tempString;
			  }
			  stringListModel5.setItems(  tempString05 );
			  
			  ////
			  String tempString06[] = new String[this.Vector04.size()];
    		  // Bedtime column, built from Vector04 into stringListModel6.
    		  for( int i=0; i< this.Vector04.size(); i++)
			  {
			  	tempInsulin = (Insulin)this.Vector04.elementAt(i);
	  					
 	  			tempString = tempInsulin.getInsulinName() ;
      			tempString += ", " ; 
      			tempString += tempInsulin.getActualDosageQty();
      			tempString += " ";
      			tempString += tempInsulin.getActualDosageUnitIndexInString();
      			tempString += ", " ;
      			
      			int k = tempInsulin.getInjectionSiteIndex();
      			if( k >= 1 && k <= SiteCodes.length ) tempString += SiteCodes[k-1];
      			
			  	tempString06[i] = tempString;
			  }
			  stringListModel6.setItems(  tempString06 );
			  
			  ////
			  String tempString07[] = new String[this.Vector05.size()];
    		  // Other column, built from Vector05 into stringListModel7.
    		  for( int i=0; i< this.Vector05.size(); i++)
			  {
			  	tempInsulin = (Insulin)this.Vector05.elementAt(i);
	  					
 	  			tempString = tempInsulin.getInsulinName() ;
      			tempString += ", " ; 
      			tempString += tempInsulin.getActualDosageQty();
      			tempString += " ";
      			tempString += tempInsulin.getActualDosageUnitIndexInString();
      			tempString += ", " ;
      			
      			int k = tempInsulin.getInjectionSiteIndex();
      			if( k >= 1 && k <= SiteCodes.length ) tempString += SiteCodes[k-1];
      			
			  	tempString07[i] = tempString;
			  }
			  stringListModel7.setItems(  tempString07 );
			  
	  }

	/**
	 * Deletes the record selected in the session list, or shows a warning when no row is selected.
	 * JList2's row index addresses SessioinInsulinVector directly because refresh() built the rows
	 * in that vector's order.
	 */
	void JButton2_actionPerformed(java.awt.event.ActionEvent event)
	{
		//1. get the selected index
		int t = JList2.getSelectedIndex();
	    if( t  < 0 ) { 
	    	Warning W = new Warning();
	    	W.setLabel("No insulin selected for deleting !");
	    	W.setVisible(true);
	    	return;
		}
		
		//2. remove 
		Insulin tempInsulin = (Insulin)SessioinInsulinVector.elementAt(t);
		SessioinInsulinVector.remove( tempInsulin );
		// Vector.remove(Object) drops the first element equal to the record and returns false
		// without change when there is none.
		InsulinControl.CurrentUserInsulinVector.remove( tempInsulin );
		
		//3. refresh
		refresh();
	}

	/**
	 * Deletes the record selected in the Pre-Breakfast column. The selected index addresses
	 * Vector01, and the record is then removed by object from both the session vector and the
	 * shared vector. A record that was not added this session is absent from the session vector,
	 * so only the shared vector changes.
	 */
	void JButton5_actionPerformed(java.awt.event.ActionEvent event)
	{
		//1. get the selected index
		int t = JList3.getSelectedIndex();
	    if( t  < 0 ) { 
	    	Warning W = new Warning();
	    	W.setLabel("No insulin selected from Pre-Breakfast category !");
	    	W.setVisible(true);
	    	return;
		}
		
		//2. remove 
		Insulin tempInsulin = (Insulin)Vector01.elementAt(t);
		SessioinInsulinVector.remove( tempInsulin );
		InsulinControl.CurrentUserInsulinVector.remove( tempInsulin );
		
		//3. refresh
		refresh();
	}

	/**
	 * Same steps for the Pre-Lunch column, using JList4's selected index into Vector02.
	 */
	void JButton6_actionPerformed(java.awt.event.ActionEvent event)
	{
		//1. get the selected index
		int t = JList4.getSelectedIndex();
	    if( t  < 0 ) { 
	    	Warning W = new Warning();
	    	W.setLabel("No insulin selected from Pre-Lunch category !");
	    	W.setVisible(true);
	    	return;
		}
		
		//2. remove 
		Insulin tempInsulin = (Insulin)Vector02.elementAt(t);
		SessioinInsulinVector.remove( tempInsulin );
		InsulinControl.CurrentUserInsulinVector.remove( tempInsulin );
		
		//3. refresh
		refresh();
	}

	/**
	 * Same steps for the Pre-Dinner column, using JList5's selected index into Vector03.
	 */
	void JButton7_actionPerformed(java.awt.event.ActionEvent event)
	{
		//1. get the selected index
		int t = JList5.getSelectedIndex();
	    if( t  < 0 ) { 
	    	Warning W = new Warning();
	    	W.setLabel("No insulin selected from Pre-Dinner category !");
	    	W.setVisible(true);
	    	return;
		}
		
		//2. remove 
		Insulin tempInsulin = (Insulin)Vector03.elementAt(t);
		SessioinInsulinVector.remove( tempInsulin );
		InsulinControl.CurrentUserInsulinVector.remove( tempInsulin );
		
		//3. refresh
		refresh();
	}

	/**
	 * Same steps for the Bedtime column, using JList6's selected index into Vector04.
	 */
	void JButton8_actionPerformed(java.awt.event.ActionEvent event)
	{
		//1. get the selected index
		int t = JList6.getSelectedIndex();
	    if( t  < 0 ) { 
	    	Warning W = new Warning();
	    	W.setLabel("No insulin selected from Bedtime category !");
	    	W.setVisible(true);
	    	return;
		}
		
		//2. remove 
		Insulin tempInsulin = (Insulin)Vector04.elementAt(t);
		SessioinInsulinVector.remove( tempInsulin );
		InsulinControl.CurrentUserInsulinVector.remove( tempInsulin );
		
		//3. refresh
		refresh();
	}

	/**
	 * Same steps for the Other column, using JList7's selected index into Vector05.
	 */
	void JButton9_actionPerformed(java.awt.event.ActionEvent event)
	{
		//1. get the selected index
		int t = JList7.getSelectedIndex();
	    if( t  < 0 ) { 
	    	Warning W = new Warning();
	    	W.setLabel("No insulin selected from Other category !");
	    	W.setVisible(true);
	    	return;
		}
		
		//2. remove 
		Insulin tempInsulin = (Insulin)Vector05.elementAt(t);
		SessioinInsulinVector.remove( tempInsulin );
		InsulinControl.CurrentUserInsulinVector.remove( tempInsulin );
		
		//3. refresh
		refresh();
	}

	
	class SymMouse extends java.awt.event.MouseAdapter
	{
		/**
		 * Only clicks on JList1 are handled. The mouse listener is registered on that list alone.
		 */
		public void mouseClicked(java.awt.event.MouseEvent event)
		{
			Object object = event.getSource();
			if (object == JList1)
				JList1_mouseClicked(event);
		}
	}

	/**
	 * Makes the clicked row the current definition, shows its name in the label and prefills the
	 * units field with its dosage for the selected period. A click that leaves no row selected
	 * changes nothing.
	 */
	void JList1_mouseClicked(java.awt.event.MouseEvent event)
	{
		int t = JList1.getSelectedIndex();
	    if( t  < 0 ) { 
	    	return;
		}
		
		// The list index addresses the definition vector directly. This holds only while JList1
		// still reflects that vector's order from the last refresh.
		CurrentInsulinDef = (Insulin)InsulinDefControl.CurrentUserInsulinDefVector.elementAt(t);
		
		JLabel1.setText(CurrentInsulinDef.getInsulinName());
		
		//get currentDosage
	     int z = JComboBox1.getSelectedIndex();
	     if( z  < 0 ) return;

		 float f = 0;
	     // Same mapping as the combo handler. For example, Pre-Lunch at index 1 reads
	     // getDosageQty02().
	     switch( z )
	     {
	      	case 0:	f = CurrentInsulinDef.getDosageQty01(); break;
	        case 1:	f = CurrentInsulinDef.getDosageQty02(); break;
	        case 2:	f = CurrentInsulinDef.getDosageQty03(); break;
	        case 3:	f = CurrentInsulinDef.getDosageQty04(); break;
	        case 4:	f = CurrentInsulinDef.getDosageQty05(); break;
	        default: f = 0;
	     }
	   
	   // Like the combo handler, this shows the float as is. For example, 4.0 appears as "4.0".
	   this.JTextField1.setText(""+ f);
	   
	}

}

/*
 * Swing panel that records which medications the current user took on the session date and edits a
 * medication definition's dosage and frequency. init fills the pick list and the edit combo box
 * from MedicationDefControl.CurrentUserMedicationDefVector; the ">>", "<<" and Delete Medication
 * buttons each then call refresh, which queries MedicationControl for the session date and
 * rebuilds the day table and the session list. Added records go into both
 * MedicationControl.CurrentUserMedicationVector and a panel-local session vector, and removals
 * take them out of both. Row indexes in the lists and the table are mapped back to vector
 * positions, so each view must keep the order of the vector it was built from. init must run
 * before the add, remove or delete buttons are used, since it allocates the session vector.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.TimeConfirmDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class CollectData06 extends JPanel {
	/**
	 * Records added through ">>" since the last init, in the order added; row i of JList2 shows
	 * element i, which "<<" depends on. Null until init runs.
	 */
	private Vector SessionMedicationVector;
	/**
	 * Definition chosen in JComboBox1, the same object held in
	 * MedicationDefControl.CurrentUserMedicationDefVector, so Save Changes edits that shared
	 * object in place. Null until the combo box first fires with a valid selection.
	 */
	private Medication CurrentMedicationDef;
	/**
	 * Navigation callback, set only by the one-argument constructor and used by Back and Next.
	 */
	private PanelEvent pe;
    /**
     * Resets the panel for a new visit: it drops the session records, clears the edit fields and
     * reloads both pickers from the current user's definitions. The list and the combo box are
     * filled in the vector's order, so a selected index in either one is also a position in that
     * vector, which ">>" and the combo listener rely on.
     */
    public void init()
    {
        SessionMedicationVector = new Vector();

        // Fields are cleared first so that, with no definitions, no values from an earlier visit
        // remain; with definitions, the combo selection below refills them.
        JTextField1.setText("");
        JTextField2.setText("");


        // populate med list

        Vector VisibleMedList = MedicationDefControl.CurrentUserMedicationDefVector;

        String[] tempString = new String[VisibleMedList.size()];
        Medication tempMedDef = null;
        for (int i = 0; i < VisibleMedList.size(); i++) {
            tempMedDef = (Medication) VisibleMedList.elementAt(i);
            tempString[i] = tempMedDef.getMedicationName();
        }
        stringListModel1.setItems(tempString);
        // -1 clears any selection left from an earlier visit, so ">>" warns until the user picks
        // again.
        JList1.setSelectedIndex(-1);

        // populate med combo box

        JComboBox1.removeAllItems();
        for (int i = 0; i < VisibleMedList.size(); i++) {
            tempMedDef = (Medication) VisibleMedList.elementAt(i);
            JComboBox1.addItem(tempMedDef.getMedicationName());
        }
        // Selecting index 0 fires JComboBox1's action listener, which loads the first definition
        // into CurrentMedicationDef and the edit fields. With an empty vector nothing is selected
        // and CurrentMedicationDef keeps its earlier value.
        if (VisibleMedList.size() > 0) {
            JComboBox1.setSelectedIndex(0);
        }

        // Fills the table and the session list; the session list is empty here because its vector
        // was just reset.
        refresh();

    }
	/**
	 * Builds the fixed layout with absolute bounds and wires every button and JComboBox1 to one
	 * listener; no data is loaded until init.
	 */
	public CollectData06() {
		super();
		setLayout(null);
		setBackground(new Color(224,233,244));
		setSize(700,370);
		titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder1.setTitle(" Please select the medications you took ");
		titledBorder1.setTitleColor(java.awt.Color.black);
		titledBorder2.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder2.setTitle(" Any dosage changes? ");
		titledBorder2.setTitleColor(java.awt.Color.black);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		add(JScrollPane1);
		JScrollPane1.setBounds(16,192,668,138);
		JTable1.setModel(stringTableModel1);
		JScrollPane1.getViewport().add(JTable1);
		JTable1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		JTable1.setBounds(0,0,648,0);
		JButton1.setText("Back");
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton1.setBounds(18,338,60,20);
		JButton2.setText("Next");
		JButton2.setActionCommand("Next");
		add(JButton2);
		JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton2.setBounds(622,338,60,20);
		add(JComboBox1);
		JComboBox1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JComboBox1.setBounds(478,44,188,23);
		add(JTextField1);
		JTextField1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField1.setBounds(478,74,45,20);
		JComboBox2.setModel(stringComboBoxModel1);
		add(JComboBox2);
		JComboBox2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JComboBox2.setBounds(528,74,138,23);
		add(JTextField2);
		JTextField2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField2.setBounds(478,104,45,20);
		JLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		JLabel2.setText("times");
		add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel2.setBounds(526,104,40,20);
		JComboBox3.setModel(stringComboBoxModel2);
		add(JComboBox3);
		JComboBox3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JComboBox3.setBounds(566,104,100,23);
		JButton5.setText("Save Changes");
		JButton5.setActionCommand("Save Changes");
		add(JButton5);
		JButton5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton5.setBounds(478,140,188,20);
		JScrollPane2.setAutoscrolls(true);
		JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2.setOpaque(true);
		add(JScrollPane2);
		JScrollPane2.setBounds(18,46,170,115);
		JList1.setModel(stringListModel1);
		JList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane2.getViewport().add(JList1);
		JList1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JList1.setBounds(0,0,150,111);
		JButton3.setText(">>");
		JButton3.setActionCommand(">>");
		add(JButton3);
		JButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton3.setBounds(197,80,60,18);
		JButton4.setText("<<");
		JButton4.setActionCommand("<<");
		add(JButton4);
		JButton4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton4.setBounds(197,106,60,18);
		JScrollPane3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane3.setOpaque(true);
		add(JScrollPane3);
		JScrollPane3.setBounds(266,46,170,115);
		JList2.setModel(stringListModel2);
		JScrollPane3.getViewport().add(JList2);
		JList2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JList2.setBounds(0,0,150,111);
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(java.awt.Color.gray);
		JLabel14.setForeground(java.awt.Color.gray);
		JLabel14.setBounds(19,34,417,1);
		JLabel5.setText("jlabel");
		JLabel5.setOpaque(true);
		add(JLabel5);
		JLabel5.setBackground(java.awt.Color.gray);
		JLabel5.setForeground(java.awt.Color.gray);
		JLabel5.setBounds(470,34,205,1);
		JLabel6.setText("jlabel");
		JLabel6.setOpaque(true);
		add(JLabel6);
		JLabel6.setBackground(java.awt.Color.gray);
		JLabel6.setForeground(java.awt.Color.gray);
		JLabel6.setBounds(453,14,1,145);
		JLabel4.setText("Any dosage changes?");
		add(JLabel4);
		JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel4.setBounds(470,10,400,20);
		JLabel3.setText("Please select the medications you took:");
		add(JLabel3);
		JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel3.setBounds(19,10,400,20);
		JLabel7.setText("Medications recorded so far today:");
		add(JLabel7);
		JLabel7.setForeground(java.awt.Color.black);
		JLabel7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel7.setBounds(16,168,250,20);
		JButton6.setText("Delete Medication");
		add(JButton6);
		JButton6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton6.setBounds(247,338,205,20);
		// One listener instance serves all seven sources and tells them apart by identity in
		// actionPerformed.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		JComboBox1.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton6.addActionListener(lSymAction);

            // The order of these entries defines the stored frequency codes: Save Changes stores
            // index plus one, so "per hour" is 1 and "as needed" is 4, and the combo listener
            // subtracts one to go back. Reordering them changes what existing codes mean.
            String[] tempString = new String[4];
            tempString[0] = "per hour";
            tempString[1] = "per day";
            tempString[2] = "per week";
            tempString[3] = "as needed";
            stringComboBoxModel2.setItems(tempString);

            // Dosage unit codes follow the same index-plus-one rule: "tablet(s)" is 1,
            // "milligram(s)" is 3, "other" is 7.
            String[] tempString1 = new String[7];
            tempString1[0] = "tablet(s)";
            tempString1[1] = "puff(s) (inhalers)";
            tempString1[2] = "milligram(s)";
            tempString1[3] = "shot(s)";
            tempString1[4] = "teaspoon(s)";
            tempString1[5] = "tablespoon(s)";
            tempString1[6] = "other";
            stringComboBoxModel1.setItems(tempString1);

		// Replaces the size set above and places the panel 80 pixels down in its parent.
		setBounds(0,80,700,370);

// Four headings, in the same order as the fields in each row string built by initDataTableModel
// and as the four columns added below.
String TableHeader = "Medication Name, Dosage, Unit, Record Time";

stringTableModel1.setColumnHeaders(TableHeader);


		// With auto-creation off, the table keeps the hand-built columns and their widths when the
		// model later reports new headers or rows, instead of regenerating columns from the model.
		JTable1.setAutoCreateColumnsFromModel(false);
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);


		TableColumn Column = null;

		// Each TableColumn maps model columns 0 to 3 with preferred widths of 100, 50, 50 and 120
		// pixels and shares the centering renderer; the null editor leaves editing to the table's
		// defaults.
		Column = new TableColumn(0, 100, renderer, null);
		JTable1.addColumn(Column);
		Column = new TableColumn(1, 50, renderer, null);
		JTable1.addColumn(Column);
		Column = new TableColumn(2, 50, renderer, null);
		JTable1.addColumn(Column);
		Column = new TableColumn(3, 120, renderer, null);
		JTable1.addColumn(Column);
		




	}
	/**
	 * The constructor to use when Back and Next must work, since only it sets pe.
	 */
	public CollectData06(PanelEvent evt) {
		this();
		this.pe=evt;
	}
	TitledBorder titledBorder1 = new TitledBorder();
	TitledBorder titledBorder2 = new TitledBorder();
	javax.swing.JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
	javax.swing.JTable JTable1 = new javax.swing.JTable();
	javax.swing.JButton JButton1 = new javax.swing.JButton();
	javax.swing.JButton JButton2 = new javax.swing.JButton();
	com.lanretro.itools.javax.swing.models.StringListModel stringListModel1 = new com.lanretro.itools.javax.swing.models.StringListModel();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel2 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	com.lanretro.itools.javax.swing.models.StringListModel stringListModel2 = new com.lanretro.itools.javax.swing.models.StringListModel();
	com.lanretro.itools.javax.swing.models.StringTableModel stringTableModel1 = new com.lanretro.itools.javax.swing.models.StringTableModel();
	javax.swing.JComboBox JComboBox1 = new javax.swing.JComboBox();
	javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
	javax.swing.JComboBox JComboBox2 = new javax.swing.JComboBox();
	javax.swing.JTextField JTextField2 = new javax.swing.JTextField();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JComboBox JComboBox3 = new javax.swing.JComboBox();
	javax.swing.JButton JButton5 = new javax.swing.JButton();
	javax.swing.JScrollPane JScrollPane2 = new javax.swing.JScrollPane();
	javax.swing.JList JList1 = new javax.swing.JList();
	javax.swing.JButton JButton3 = new javax.swing.JButton();
	javax.swing.JButton JButton4 = new javax.swing.JButton();
	javax.swing.JScrollPane JScrollPane3 = new javax.swing.JScrollPane();
	javax.swing.JList JList2 = new javax.swing.JList();
	javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel7 = new javax.swing.JLabel();
	javax.swing.JButton JButton6 = new javax.swing.JButton();

	/**
	 * Dispatches by comparing the event source with each component reference; sources not listed
	 * are ignored.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton4)
				JButton4_actionPerformed(event);
			else if (object == JButton5)
				JButton5_actionPerformed(event);
			else if (object == JComboBox1)
				JComboBox1_actionPerformed(event);
			else if (object == JButton6)
				JButton6_actionPerformed(event);
		}
	}

	/**
	 * Hands navigation to the PanelEvent callback with no extra data.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		pe.Back(this,null);
			 
	}

	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
		pe.Proceed(this,null);
			 	 
	}

	/**
	 * ">>": records a taking of the definition selected in JList1. The selected index is used
	 * directly as a position in MedicationDefControl.CurrentUserMedicationDefVector, which holds
	 * while that vector keeps the order it had when init filled the list.
	 */
	void JButton3_actionPerformed(java.awt.event.ActionEvent event) {

		int t = JList1.getSelectedIndex();
		if(t < 0)
		{
			Warning W = new Warning();
			W.setLabel("Please select a medication first !");
			W.setVisible(true);
			return;
		}

		
            // The confirmation dialog is shown before the record is built, and
            // SessionStore.CurrentDate is read only afterwards for the create date.
            TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.CurrentDate,true,1);
			TimeConfirmer.setMsg("Please make sure this is the correct time for medication.");
			TimeConfirmer.init();
			TimeConfirmer.setVisible(true);
		
		Medication tempMedDef = (Medication) MedicationDefControl.
			CurrentUserMedicationDefVector.elementAt(t);
		
		// The new record copies name, dosage, frequency, dispense and stop dates from the
		// definition, so a later Save Changes on the definition does not alter records already
		// made.
		Medication newMed = new Medication();

		newMed.setOwnerObjID(tempMedDef.getOwnerObjID());

		// The session date is copied into a fresh calendar, so later changes to
		// SessionStore.CurrentDate do not move this record; the last-update stamp is instead the
		// current clock time.
		Date D = SessionStore.CurrentDate.getTime();
		
		GregorianCalendar G = new GregorianCalendar();
		G.setTime(D);
		
		newMed.setCreateDate(G);
		newMed.setLastUpdateDate(new GregorianCalendar());

		newMed.setMedicationName(tempMedDef.getMedicationName());
		newMed.setDosageQty(tempMedDef.getDosageQty());
		newMed.setDosageUnit(tempMedDef.getDosageUnit());
		newMed.setFqQty(tempMedDef.getFqQty());
		newMed.setFqUnit(tempMedDef.getFqUnit());
		newMed.setDispenseDate(tempMedDef.getDispenseDate());
		newMed.setStopDate(tempMedDef.getStopDate());

		// Adding to both vectors makes the record appear in the day table, which is read through
		// MedicationControl, and in the session list, which "<<" and Delete Medication use.
		MedicationControl.CurrentUserMedicationVector.addElement(newMed);
		SessionMedicationVector.addElement(newMed);
		
		refresh();
	            
	     	 
	}

	/**
	 * "<<": undoes a record added in this session. Row t of JList2 is element t of
	 * SessionMedicationVector because refresh builds the list in that order; removing by object
	 * takes the same record out of the shared vector as well.
	 */
	void JButton4_actionPerformed(java.awt.event.ActionEvent event) {

		int t = JList2.getSelectedIndex();
		if(t < 0)
		{
			Warning W = new Warning();
			W.setLabel("Please select a medication first !");
			W.setVisible(true);
			return;
		}

		Medication tempMed = (Medication) SessionMedicationVector.elementAt(t);
		
		MedicationControl.CurrentUserMedicationVector.remove(tempMed);
		SessionMedicationVector.remove(tempMed);
		
		refresh();	
	}

	/**
	 * Save Changes: validates the two text fields and writes dosage, frequency and both unit codes
	 * into the selected definition. With no definition selected it returns without a message.
	 */
	void JButton5_actionPerformed(java.awt.event.ActionEvent event) {

		Warning W = new Warning();

		if(CurrentMedicationDef == null)
		{
			return;
		}

		
		String Dosage = this.JTextField1.getText();
		String FQ = this.JTextField2.getText();
		
		if(Dosage == null || Dosage.equals("") || FQ == null || FQ.equals("") )
		{
			W.setLabel("Dosage and Frequency are required fields!");
			W.setVisible(true);
			return;

		}

		// Dosage accepts decimals, e.g. "2.5" gives 2.5f, while frequency must be a whole number:
		// "2.5" fails Integer.parseInt and shows the frequency warning. Any parse failure returns
		// before the definition is touched, so it is never half updated.
		float dosage;
		int fq;

		try 
		{
			dosage=Float.parseFloat(Dosage);
		} catch (Exception e)
		{
			W.setLabel("Please enter an integer number for Dosage!");
			W.setVisible(true);
			return;

		}

		try 
		{
			fq=Integer.parseInt(FQ);
		} catch (Exception e)
		{
			W.setLabel("Please enter an integer number for Frequency!");
			W.setVisible(true);
			return;

		}				

		CurrentMedicationDef.setDosageQty(dosage);
		CurrentMedicationDef.setFqQty(fq);
		// Combo indexes are stored plus one: "milligram(s)" at index 2 becomes dosage unit 3, "per
		// week" at index 2 becomes frequency unit 3.
		CurrentMedicationDef.setDosageUnit(JComboBox2.getSelectedIndex() + 1);
		CurrentMedicationDef.setFqUnit(JComboBox3.getSelectedIndex() + 1);
		
		// Within this method the change reaches only the in-memory definition and standard output.
		CurrentMedicationDef.setLastUpdateDate(new GregorianCalendar());
		System.out.println(CurrentMedicationDef.toString());
		W.setLabel("Medication change saved!");
		W.setVisible(true);

	}

	/**
	 * Rebuilds the day table from the records MedicationControl returns for the session date,
	 * passing the same instant as both range bounds. Table row i is element i of that returned
	 * vector, which Delete Medication relies on.
	 */
	private void initDataTableModel()
	{
		
		Date D = SessionStore.CurrentDate.getTime();
		GregorianCalendar StartDate = new GregorianCalendar();
		GregorianCalendar EndDate = new GregorianCalendar();
		StartDate.setTime(D);
		EndDate.setTime(D);
		
		
		Vector V = MedicationControl.getCurrentUserSelectedMedicationVector(StartDate,EndDate);
		int t = V.size();

		Medication CurrentMedication = null;
		GregorianCalendar G = null;
		String[] tempString = new String[t];
        String S = null;
		// each row is one string with the columns separated by "<&$&>"
		for (int i = 0; i < t; i++) {
			CurrentMedication = (Medication) V.elementAt(i);
			
			// Each row starts with a space, then joins name, dosage (a float, so 2 shows as
			// "2.0"), unit text and the locale-formatted create time; the delimiter handed to
			// setItems below must match the one appended here.
			S = " ";
			S = S + CurrentMedication.getMedicationName() + "<&$&>";
			S = S + CurrentMedication.getDosageQty() + "<&$&>";
			S = S + CurrentMedication.getDosageUnitInString() + "<&$&>";
			S = S + CurrentMedication.getCreateDate().getTime().toLocaleString() + "<&$&>";
			
			tempString[i] = S;
		}
		stringTableModel1.setItems(tempString,"<&$&>");
			
	}

	/**
	 * Removes the records at the given table rows from the current user's vector and rebuilds the
	 * table. Rows index the vector fetched here for the session date, which must match the one the
	 * table was built from.
	 */
	private void deleteMedication(int[] RowList)
	{
		
		Date D = SessionStore.CurrentDate.getTime();
		GregorianCalendar StartDate = new GregorianCalendar();
		GregorianCalendar EndDate = new GregorianCalendar();
		StartDate.setTime(D);
		EndDate.setTime(D);
		
		
		
		Vector V = MedicationControl.getCurrentUserSelectedMedicationVector(StartDate,EndDate);

		Medication tempMed = null;
		for(int i=0; i<RowList.length; i++)
		{
			int k = RowList[i];
			tempMed = (Medication) V.elementAt(k);
			MedicationControl.CurrentUserMedicationVector.removeElement(tempMed);
		}
		
		initDataTableModel();
			
	}

	/**
	 * Redraws both views: the day table via initDataTableModel, and JList2 from
	 * SessionMedicationVector in vector order, so list row i is session element i.
	 */
	private void refresh()
	{
		
		Date D = SessionStore.CurrentDate.getTime();
		GregorianCalendar StartDate = new GregorianCalendar();
		GregorianCalendar EndDate = new GregorianCalendar();
		StartDate.setTime(D);
		EndDate.setTime(D);
		
		
		
		MedicationControl.getCurrentUserSelectedMedicationVector(StartDate,EndDate);

		initDataTableModel();

		String[] tempString = new String[SessionMedicationVector.size()];
		Medication tempMed = null;
		for (int i = 0; i < SessionMedicationVector.size(); i++) {
			tempMed = (Medication) SessionMedicationVector.elementAt(i);
			// A session row reads name, dosage and unit text separated by spaces; a dosage of 2
			// shows as "2.0" because the float is appended directly.
			String S ="";
			S = S + tempMed.getMedicationName();
			S = S + " ";
			S = S + tempMed.getDosageQty() + " ";
			S = S + tempMed.getDosageUnitInString();
			tempString[i] = S;
		}
		stringListModel2.setItems(tempString);
			
	}
	/**
	 * Loads the chosen definition into the edit fields. The index is a position in
	 * MedicationDefControl.CurrentUserMedicationDefVector, matching the order in which init added
	 * the names. A negative index, as when the box is emptied, leaves the current definition
	 * unchanged.
	 */
	void JComboBox1_actionPerformed(java.awt.event.ActionEvent event) {

		int t=JComboBox1.getSelectedIndex();
		if(t<0)
		{
			return;	
		}

		CurrentMedicationDef =  (Medication)  MedicationDefControl.
			CurrentUserMedicationDefVector.elementAt(t);
		
		JTextField1.setText(""+CurrentMedicationDef.getDosageQty());
		// Stored unit codes are one-based and combo indexes zero-based: dosage unit 3 selects
		// "milligram(s)" at index 2, frequency unit 2 selects "per day" at index 1.
		JComboBox2.setSelectedIndex(CurrentMedicationDef.getDosageUnit() - 1) ;

		JTextField2.setText(""+CurrentMedicationDef.getFqQty());
		JComboBox3.setSelectedIndex(CurrentMedicationDef.getFqUnit() - 1);
		 	 
	}
	/**
	 * Delete Medication: removes the selected table rows, which may be several, from the current
	 * user's records and from the session list.
	 */
	void JButton6_actionPerformed(java.awt.event.ActionEvent event) {

		int[] RowList=JTable1.getSelectedRows();
		if(RowList.length <= 0)
		{
			Warning W = new Warning();
			W.setLabel("No medication selected !");
			W.setVisible(true);
			return;
		}
		
			
		Date D = SessionStore.CurrentDate.getTime();
		GregorianCalendar StartDate = new GregorianCalendar();
		GregorianCalendar EndDate = new GregorianCalendar();
		StartDate.setTime(D);
		EndDate.setTime(D);
		
		
		
		// The vector is fetched again with the same date bounds so that table row k maps to
		// element k; this holds while the records behind the table have not changed since it was
		// last built.
		Vector V = MedicationControl.getCurrentUserSelectedMedicationVector(StartDate,EndDate);

		// All selected records are collected before any removal, so the row-to-record mapping is
		// settled before either vector changes. Records not added in this session are absent from
		// SessionMedicationVector, and its remove call leaves it unchanged.
		Medication tempMed = null;
		Vector tempV = new Vector();
		for(int i=0; i<RowList.length; i++)
		{
			int k = RowList[i];
			
			tempMed = (Medication) V.elementAt(k);
			tempV.addElement(tempMed);
		}

		for(int i=0; i<tempV.size(); i++)
		{
			tempMed= (Medication) tempV.elementAt(i);
			MedicationControl.CurrentUserMedicationVector.removeElement(tempMed);
			SessionMedicationVector.remove(tempMed);
		}
		
		refresh();	

	}
}

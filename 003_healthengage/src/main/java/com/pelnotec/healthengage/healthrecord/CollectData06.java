/*
 * A Swing panel for recording which of the current user's defined medications were taken on the
 * session date, and for editing a definition's dosage and frequency. init() loads the definitions
 * from MedicationDefControl into a pick list and a combo box. ">>" copies the picked definition
 * into a new Medication dated from SessionStore.CurrentDate, and "<<" removes an entry picked from
 * this visit's list. Both change MedicationControl.CurrentUserMedicationVector and then rebuild
 * the day's table and the visit list through refresh(). Back and Next hand control to the
 * PanelEvent. Construct the panel, then call init() before any button is used.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.TimeConfirmDialog;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class CollectData06 extends javax.swing.JPanel {
  /**
   * Entries added with ">>" since the last init(), in the same order as the rows of JList2; "<<"
   * looks up its entry by that row index.
   */
  private Vector SessionMedicationVector;
  /**
   * The definition last picked in JComboBox1, or null if none has been picked. Save Changes edits
   * this object in place.
   */
  private Medication CurrentMedicationDef;
  /**
   * Set only by the one-argument constructor; Back and Next call through it.
   */
  private PanelEvent pe;

/**
 * Resets the visit state and rebuilds both definition pickers from the current definition vector.
 * It must run before ">>" or "<<", because it creates SessionMedicationVector.
 */
public void init (){
  SessionMedicationVector = new Vector();
  JTextField1.setText("");
  JTextField2.setText("");
        // JList1 and JComboBox1 are both filled from this vector in its own order. The ">>" and
        // combo handlers read an element with elementAt(selected index), so row i of either picker
        // must stay definition i.
        Vector VisibleMedList = MedicationDefControl.CurrentUserMedicationDefVector;
        String [] tempString = new String [ VisibleMedList.size() ];
        Medication tempMedDef = null;
        for ( int i=0; i<VisibleMedList.size() ; i++ ){
            tempMedDef = (Medication) VisibleMedList.elementAt(i);
            tempString[i] = tempMedDef.getMedicationName();
        }
        stringListModel1.setItems ( tempString );
        // Clearing the selection means ">>" warns until the user picks a definition again.
        JList1.setSelectedIndex(-1);
        // Emptying the combo can fire its action listener while nothing is selected; the handler
        // returns early on index -1.
        JComboBox1.removeAllItems();
        for ( int i=0; i<VisibleMedList.size() ; i++ ){
            tempMedDef = (Medication) VisibleMedList.elementAt(i);
            JComboBox1.addItem(tempMedDef.getMedicationName());
        }
        // setSelectedIndex(0) throws on an empty combo, so it is skipped when the user has no
        // definitions. When it runs, it fires JComboBox1's listener, which loads the first
        // definition into the edit fields.
        if ( VisibleMedList.size() > 0 ){
            JComboBox1.setSelectedIndex(0);
        }
  // Fills the day's table and shows JList2 empty, since the visit vector was just recreated.
  refresh ();
}
  public CollectData06() {
    //{{INIT_CONTROLS
    setLayout(null);
    setBackground(new java.awt.Color(224,233,244));
    setSize(700,370);
    titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    titledBorder1.setTitle(" Please select medications or supplements you took: ");
    titledBorder1.setTitleColor(java.awt.Color.black);
    titledBorder2.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    titledBorder2.setTitle(" Any dosage changes? ");
    titledBorder2.setTitleColor(java.awt.Color.black);
    JLabel1.setText("Medications and supplements recorded so far today:");
    add(JLabel1);
    JLabel1.setForeground(java.awt.Color.black);
    JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel1.setBounds(16,168,350,20);
    JScrollPane1.setAutoscrolls(true);
    JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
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
    JComboBox1.setBounds(482,46,188,23);
    add(JTextField1);
    JTextField1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JTextField1.setBounds(482,76,45,20);
    JComboBox2.setModel(stringComboBoxModel1);
    add(JComboBox2);
    JComboBox2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JComboBox2.setBounds(532,76,138,23);
    add(JTextField2);
    JTextField2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JTextField2.setBounds(482,106,45,20);
    JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel2.setText("times");
    add(JLabel2);
    JLabel2.setForeground(java.awt.Color.black);
    JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel2.setBounds(530,106,40,20);
    JComboBox3.setModel(stringComboBoxModel2);
    add(JComboBox3);
    JComboBox3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JComboBox3.setBounds(570,106,100,23);
    JButton5.setText("Save Changes");
    JButton5.setActionCommand("Save Changes");
    add(JButton5);
    JButton5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton5.setBounds(482,140,188,20);
    JScrollPane2.setAutoscrolls(true);
    JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane2.setOpaque(true);
    add(JScrollPane2);
    JScrollPane2.setBounds(18,46,170,115);
    JList1.setModel(stringListModel1);
    JList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    JScrollPane2.getViewport().add(JList1);
    JList1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JList1.setBounds(0,0,150,111);
    JButton3.setText(">>");
    JButton3.setActionCommand(">>");
    add(JButton3);
    JButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton3.setBounds(196,80,60,18);
    JButton4.setText("<<");
    JButton4.setActionCommand("<<");
    add(JButton4);
    JButton4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton4.setBounds(196,106,60,18);
    JScrollPane3.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane3.setOpaque(true);
    add(JScrollPane3);
    JScrollPane3.setBounds(266,46,170,115);
    JList2.setModel(stringListModel2);
    JScrollPane3.getViewport().add(JList2);
    JList2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JList2.setBounds(0,0,150,111);
    JLabel6.setText("jlabel");
    JLabel6.setOpaque(true);
    add(JLabel6);
    JLabel6.setBackground(Color.gray);
    JLabel6.setForeground(Color.gray);
    JLabel6.setBounds(453,14,1,145);
    JLabel5.setText("jlabel");
    JLabel5.setOpaque(true);
    add(JLabel5);
    JLabel5.setBackground(Color.gray);
    JLabel5.setForeground(Color.gray);
    JLabel5.setBounds(470,34,205,1);
    JLabel14.setText("jlabel");
    JLabel14.setOpaque(true);
    add(JLabel14);
    JLabel14.setBackground(Color.gray);
    JLabel14.setForeground(Color.gray);
    JLabel14.setBounds(19,34,417,1);
    JLabel3.setText("Please select the medications you took:");
    add(JLabel3);
    JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel3.setBounds(19,10,400,20);
    JLabel4.setText("Any dosage changes?");
    add(JLabel4);
    JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel4.setBounds(470,10,400,20);
    //}}

		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		// Each control shares one SymAction, which picks the handler by comparing the event
		// source.
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		JComboBox1.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		//}}

        String [] tempString = new String [ 4 ];
        // The order matters: Save Changes stores the frequency unit as index + 1, so "per hour" is
        // 1 and "as needed" is 4.
        tempString[0] = "per hour";
        tempString[1] = "per day";
        tempString[2] = "per week";
        tempString[3] = "as needed";
        stringComboBoxModel2.setItems ( tempString );

        String [] tempString1 = new String [ 7 ];
        // Dosage units are stored the same way: "tablet(s)" is 1, "milligram(s)" is 3 and "other"
        // is 7.
        tempString1[0] = "tablet(s)";
        tempString1[1] = "puff(s) (inhalers)";
        tempString1[2] = "milligram(s)";
        tempString1[3] = "shot(s)";
        tempString1[4] = "teaspoon(s)";
        tempString1[5] = "tablespoon(s)";
        tempString1[6] = "other";
        stringComboBoxModel1.setItems ( tempString1 );
        // Replaces the earlier setSize with a position and the same size.
        setBounds( 0, 80, 700, 370 );

        String TableHeader
            = "Name, Dosage, Unit, Record Time";
            // The four headers match the four fields that initDataTableModel writes for each row.
            stringTableModel1.setColumnHeaders (TableHeader);
        // Columns are not created from the model, so the four columns added below are the only
        // ones shown.
        JTable1.setAutoCreateColumnsFromModel( false );

        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment (SwingConstants.CENTER);

        TableColumn Column = null;
        // Each TableColumn pairs a model index (0 to 3) with a preferred width, and all four share
        // the centering renderer.
        Column = new TableColumn( 0, 100, renderer, null );
        JTable1.addColumn( Column );
        Column = new TableColumn( 1, 50, renderer, null );
        JTable1.addColumn( Column );
        Column = new TableColumn( 2, 50, renderer, null );
        JTable1.addColumn( Column );
        Column = new TableColumn( 3, 120, renderer, null );
        JTable1.addColumn( Column );
    }

    /**
     * The no-argument constructor does the layout. This one adds the PanelEvent that Back and Next
     * need.
     */
    public CollectData06(PanelEvent evt) {
    	this();
    	pe = evt;
    }
    //{{DECLARE_CONTROLS
    com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder1 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
    com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder2 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
    JLabel JLabel1 = new JLabel();
    JScrollPane JScrollPane1 = new JScrollPane();
    JTable JTable1 = new JTable();
    JButton JButton1 = new JButton();
    JButton JButton2 = new JButton();
    com.lanretro.itools.javax.swing.models.StringListModel stringListModel1 = new com.lanretro.itools.javax.swing.models.StringListModel();
    com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
    com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel2 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
    com.lanretro.itools.javax.swing.models.StringListModel stringListModel2 = new com.lanretro.itools.javax.swing.models.StringListModel();
    com.lanretro.itools.javax.swing.models.StringTableModel stringTableModel1 = new com.lanretro.itools.javax.swing.models.StringTableModel();
    JComboBox JComboBox1 = new JComboBox();
    JTextField JTextField1 = new JTextField();
    JComboBox JComboBox2 = new JComboBox();
    JTextField JTextField2 = new JTextField();
    JLabel JLabel2 = new JLabel();
    JComboBox JComboBox3 = new JComboBox();
    JButton JButton5 = new JButton();
    JScrollPane JScrollPane2 = new JScrollPane();
    JList JList1 = new JList();
    JButton JButton3 = new JButton();
    JButton JButton4 = new JButton();
    JScrollPane JScrollPane3 = new JScrollPane();
    JList JList2 = new JList();
    JLabel JLabel6 = new JLabel();
    JLabel JLabel5 = new JLabel();
    JLabel JLabel14 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JLabel JLabel4 = new JLabel();
    //}}

	class SymAction implements java.awt.event.ActionListener {
		/**
		 * Compares by reference with each control that has a listener. A source that matches none
		 * of them is ignored.
		 */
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
		}
	}

	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		// Passes null as the second argument, as Next does.
		pe.Back ( this, null );
	}

	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
                pe.Proceed ( this, null );
	}

	void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
            // The index points into MedicationDefControl.CurrentUserMedicationDefVector, because
            // init() filled JList1 from that vector in order.
            int t = JList1.getSelectedIndex();
            if ( t<0 ){
                Warning W = new Warning ();
			    W.setLabel( "Please select a medication first !" );
		        W.setVisible( true );
                return;
            }
            // The dialog gets the session calendar and the user's hour format. The record's time
            // is read from SessionStore.CurrentDate only after the dialog has been shown.
            TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.CurrentDate, true, UserInfoControl.CurrentUser.getHourFormat() );
            TimeConfirmer.setMsg ("Please make sure this is the correct time for medication.");
            TimeConfirmer.init();
            TimeConfirmer.setVisible( true );

            // Copies the definition field by field, so the new record keeps these dosage and
            // frequency values even if Save Changes edits the definition later.
            Medication tempMedDef = (Medication) MedicationDefControl.CurrentUserMedicationDefVector.elementAt( t );
            Medication newMed = new Medication ();
            newMed.setOwnerObjID ( tempMedDef.getOwnerObjID() );
            // A fresh GregorianCalendar holds the session time, so the record does not share the
            // SessionStore.CurrentDate object.
            Date D = SessionStore.CurrentDate.getTime();
            GregorianCalendar G = new GregorianCalendar ();
            G.setTime(D);
            newMed.setCreateDate(G);
            // The create date is the session time. The last-update date is the current clock time.
            newMed.setLastUpdateDate (new GregorianCalendar() );
        	newMed.setMedicationName ( tempMedDef.getMedicationName() );
        	newMed.setDosageQty ( tempMedDef.getDosageQty() );
        	newMed.setDosageUnit ( tempMedDef.getDosageUnit() );
        	newMed.setFqQty ( tempMedDef.getFqQty() );
        	newMed.setFqUnit ( tempMedDef.getFqUnit() );
        	newMed.setDispenseDate ( tempMedDef.getDispenseDate() );
        	newMed.setStopDate ( tempMedDef.getStopDate() );
            // The same object goes into the user's full medication vector and the visit vector.
            // That lets "<<" find it in both by reference.
            MedicationControl.CurrentUserMedicationVector.addElement ( newMed );
            SessionMedicationVector.addElement ( newMed );
            refresh();
	}

	void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
            // Row t of JList2 is element t of SessionMedicationVector, because refresh() builds
            // that list from the vector in order.
            int t = JList2.getSelectedIndex();
            if ( t<0 ){
                Warning W = new Warning ();
			    W.setLabel( "Please select a medication first !" );
		        W.setVisible( true );
                return;
            }
            Medication tempMed = (Medication) SessionMedicationVector.elementAt( t );
            // The record is removed from the full vector first and then from the visit vector.
            // refresh() then rebuilds both the table and JList2 from the changed vectors.
            MedicationControl.CurrentUserMedicationVector.remove( tempMed );
            SessionMedicationVector.remove ( tempMed );
            refresh();
	}

	void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
            // Applies the edit fields to the definition picked in JComboBox1. It does nothing if
            // no definition has been picked.
            Warning W = new Warning ();
            if ( CurrentMedicationDef == null ) return;
            String Dosage = JTextField1.getText ();
            String FQ = JTextField2.getText();
            if ( Dosage==null || Dosage.equals("") ||
                 FQ==null || FQ.equals("") ){
			    W.setLabel( "Dosage and Frequency are required fields!" );
		        W.setVisible( true );
		        return;
            }

            float dosage = 0;
            int fq = 0;
            try{
                // The dosage accepts decimals, for example "2.5", but the frequency must parse as
                // an int, so "2.5" there shows the frequency warning and nothing is saved.
                dosage = Float.parseFloat ( Dosage );
            }catch ( Exception e){
			    W.setLabel( "Please enter an integer number for Dosage!" );
		        W.setVisible( true );
		        return;
            }
            try{
                fq = Integer.parseInt ( FQ );
            }catch ( Exception e){
			    W.setLabel( "Please enter an integer number for Frequency!" );
		        W.setVisible( true );
		        return;
            }

            CurrentMedicationDef.setDosageQty ( dosage );
            CurrentMedicationDef.setFqQty ( fq );
            // Converts the 0-based combo positions to the stored 1-based codes; for example,
            // "milligram(s)" at index 2 is stored as 3. The combo handler subtracts 1 to reverse
            // this.
            CurrentMedicationDef.setDosageUnit ( JComboBox2.getSelectedIndex()+1 );
            CurrentMedicationDef.setFqUnit ( JComboBox3.getSelectedIndex()+1 );
            CurrentMedicationDef.setLastUpdateDate ( new GregorianCalendar () );
            // Writes the edited definition to standard output.
            System.out.println ( CurrentMedicationDef.toString() );
			    W.setLabel( "Medication change saved!" );
		        W.setVisible( true );
	}

    /**
     * Builds the table rows from MedicationControl's selection for the session date, with the
     * start and end calendars set to the same instant. Each row is one string that the table model
     * splits back into four fields.
     */
    private void initDataTableModel (){
        Date D = SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate = new GregorianCalendar();
        GregorianCalendar EndDate = new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);
        Vector V = MedicationControl.getCurrentUserSelectedMedicationVector ( StartDate, EndDate );
        int t = V.size();
        Medication CurrentMedication = null;
        GregorianCalendar G = null;
        String [] tempString = new String [ t ];
        String S = null;
        for ( int i=0; i<t ; i++ ){
            CurrentMedication = (Medication) V.elementAt(i);
            // Fields are joined by the "<&$&>" marker, which also ends the row. The name gets a
            // leading space, and the fields go in the order of the column headers.
            S = " " + CurrentMedication.getMedicationName() + "<&$&>";
            S = S + CurrentMedication.getDosageQty() + "<&$&>";
            S = S + CurrentMedication.getDosageUnitInString() + "<&$&>";
            S = S + CurrentMedication.getCreateDate().getTime().toLocaleString() + "<&$&>";
            tempString[i] = S;
        }
        // The marker passed here must match the one used to join the fields above.
        stringTableModel1.setItems ( tempString, "<&$&>" );
    }

    /**
     * RowList holds indices into the same selection that initDataTableModel shows, so they match
     * table rows only while that selection keeps its order. Only the table is rebuilt afterwards;
     * JList2 and the visit vector are left as they are.
     */
    private void deleteMedication (int [] RowList) {
        Date D = SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate = new GregorianCalendar();
        GregorianCalendar EndDate = new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);
        Vector V = MedicationControl.getCurrentUserSelectedMedicationVector ( StartDate, EndDate );
        Medication tempMed = null;
        for ( int i=0 ; i < RowList.length ; i++ ){
            int k = RowList[i];
            // Each index is resolved against V, which was built before any removal, so removing
            // one record does not move the rows still to be read.
            tempMed = (Medication) V.elementAt(k);
            MedicationControl.CurrentUserMedicationVector.removeElement ( tempMed );
        }
        initDataTableModel();
    }

    /**
     * Rebuilds both views from the current vectors. The table shows everything in the day's
     * selection, while JList2 shows only this visit's entries.
     */
    private void refresh () {
        Date D = SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate = new GregorianCalendar();
        GregorianCalendar EndDate = new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);
        Vector V = MedicationControl.getCurrentUserSelectedMedicationVector ( StartDate, EndDate );

        initDataTableModel ();
        // Each list line is the name, dosage and unit string separated by spaces, and its position
        // matches the record's index in SessionMedicationVector.
        String [] tempString = new String [ SessionMedicationVector.size() ];
        Medication tempMed = null;
        for( int i=0; i<SessionMedicationVector.size(); i++ ){
            tempMed = (Medication) SessionMedicationVector.elementAt (i);
            String S = "";
            S = S + tempMed.getMedicationName();
            S = S + " ";
            S = S + tempMed.getDosageQty() + " ";
            S = S + tempMed.getDosageUnitInString();
            tempString [i] = S;
        }
        stringListModel2.setItems ( tempString );
    }
	/**
	 * Loads the picked definition into the edit fields and makes it the target of Save Changes.
	 */
	void JComboBox1_actionPerformed(java.awt.event.ActionEvent event) {
            int t = JComboBox1.getSelectedIndex();
            // Index -1 is reached when the combo has been emptied or has nothing selected.
            if ( t<0 ) return;
            CurrentMedicationDef = (Medication) MedicationDefControl.CurrentUserMedicationDefVector.elementAt (t);
            JTextField1.setText ( "" + CurrentMedicationDef.getDosageQty() );
            // Stored unit codes are 1-based, so subtracting 1 gives the combo position; a stored
            // code of 2 selects "puff(s) (inhalers)".
            JComboBox2.setSelectedIndex( CurrentMedicationDef.getDosageUnit()-1 );
            JTextField2.setText ( "" + CurrentMedicationDef.getFqQty() );
            JComboBox3.setSelectedIndex ( CurrentMedicationDef.getFqUnit()-1 );
	}
}

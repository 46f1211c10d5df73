/*
 * Shows the stored results of one test-type event and lets the user pick a test date, delete
 * results or move to other panels. The constructor lays out fixed-position Swing controls and
 * wires the buttons; init() must then be called once SessionStore.CurrentUserEventDef is set.
 * init() fills the labels, copies the session date into SessionStore.CurrentUserEventDate, builds
 * the table columns from the definition's value names, then fills rows from
 * TestEventControl.CurrentUserTestEventVector. The subV field holds the events behind the
 * displayed rows in the same order, which row deletion relies on. Navigation goes through the
 * PanelEvent passed to the second constructor.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringListModel;
import com.lanretro.itools.javax.swing.models.StringTableModel;

import java.awt.Color;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class EventRecordingPanel_A extends JPanel {


	/**
	 * Reads its data from SessionStore.CurrentUserEventDef, so that must be set before this is
	 * called.
	 */
	public void init() {

		System.out.println("\nEventRecordingPanel_A.init() start ==============================");

		JLabel1.setText(SessionStore.CurrentUserEventDef.getEventName() );

		String OccurString = SessionStore.CurrentUserEventDef.getOccurenceString();
		JLabel9.setText(OccurString);

		// default to the session's current date
		GregorianCalendar G = new GregorianCalendar();
		// A new calendar is set from the session date rather than sharing
		// SessionStore.CurrentDate, so the date picker can change the event date without moving
		// the session date.
		Date D = SessionStore.CurrentDate.getTime();
		G.setTime(D);
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		JButton5.setLabel(DateString);
		SessionStore.CurrentUserEventDate = G;

		// reminder
		boolean b = SessionStore.CurrentUserEventDef.getRemindMe();
		// The checkbox set here is hidden and disabled by the constructor, so this state is not
		// visible to the user.
		if (b == true) {
			JCheckBox1.setSelected(true);
		} else {
			JCheckBox1.setSelected(false);
		}

		// initTable must run first because it swaps in a fresh table model and columns that
		// initDataTableModel then fills.
		initTable();
		initDataTableModel();

		System.out.println("EventRecordingPanel_A.init() end ==============================\n");
	}
		
	/**
	 * Uses absolute positioning (null layout), so every control needs explicit bounds. Buttons
	 * that call pe fail on a panel built with this constructor alone, because pe stays null.
	 */
	public EventRecordingPanel_A() {

		//{{INIT_CONTROLS
		setLayout(null);
		setBackground(new Color(224,233,244));
		setSize(700,370);
		JButton1.setText("Done");
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(312,338,75,20);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Review and Record Test Results: ");
		titledBorder1.setTitleColor(java.awt.Color.black);
		JButton5.setText("Date String");
		JButton5.setActionCommand("Date String");
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(88,84,160,20);
		JLabel5.setHorizontalTextPosition(SwingConstants.LEFT);
		JLabel5.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel5.setText("Recommended:");
		add(JLabel5);
		JLabel5.setForeground(java.awt.Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(440,84,100,20);
		JLabel9.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel9.setText("Every 12 months");
		add(JLabel9);
		JLabel9.setForeground(new Color(0,128,64));
		JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel9.setBounds(540,84,130,20);
		JLabel10.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel10.setText("Test Date:");
		add(JLabel10);
		JLabel10.setForeground(java.awt.Color.black);
		JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel10.setBounds(24,84,100,20);
		JLabel7.setText("Past Results:");
		add(JLabel7);
		JLabel7.setForeground(java.awt.Color.black);
		JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel7.setBounds(24,118,150,18);
		JCheckBox1.setActionCommand("Email remind me");
		JCheckBox1.setEnabled(false);
		add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224,233,244));
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(478,50,20,20);
		JCheckBox1.setVisible(false);
		JButton4.setText("Add New Test Results");
		JButton4.setActionCommand("Edit");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(464,302,180,20);
		JLabel1.setText("Event Name");
		add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(24,50,400,20);
		JButton2.setText("Change Test Settings");
		JButton2.setActionCommand("Change setting");
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(44,302,180,20);
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(java.awt.Color.gray);
		// JLabel8, JLabel11 and JLabel14 are one-pixel-high opaque gray labels that act as
		// horizontal divider lines.
		JLabel8.setBounds(25,76,650,1);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		add(JScrollPane1);
		JScrollPane1.setBounds(24,142,648,150);
		// This model is replaced by initTable when init() runs.
		JTable1.setModel(stringTableModel1);
		JTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JScrollPane1.getViewport().add(JTable1);
		JTable1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTable1.setBounds(0,0,0,0);
		JLabel2.setText("Email a reminder");
		add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(504,50,155,20);
		JLabel2.setVisible(false);
		JButton3.setText("Delete Seleted Test Result");
		JButton3.setActionCommand("Delete Seleted Test Result");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(249,302,190,20);
		JLabel11.setText("jlabel");
		JLabel11.setOpaque(true);
		add(JLabel11);
		JLabel11.setBackground(Color.gray);
		JLabel11.setForeground(java.awt.Color.gray);
		JLabel11.setBounds(25,112,650,1);
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(java.awt.Color.gray);
		JLabel14.setBounds(25,42,650,1);
		JLabel3.setText("Review and Record Test Results:");
		add(JLabel3);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(25,16,216,20);
		//}}

		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		// One shared listener serves all five buttons and tells them apart by comparing the event
		// source.
		JButton1.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		//}}

		String osName = System.getProperty("os.name");
		Color c = new Color(224,234,244);

		// MAC
		if (osName.startsWith("Mac")) {
		}

		JScrollPane1.setBackground(new Color(224,233,244));
		JTable1.setBackground(Color.white);

		setBounds(0,80,700,370);

		}
	
		//{{DECLARE_CONTROLS
		JButton JButton1 = new JButton();
		TitledBorder titledBorder1 = new TitledBorder();
		StringListModel stringListModel1 = new StringListModel();
		StringTableModel stringTableModel1 = new StringTableModel();
		JButton JButton5 = new JButton();
		JLabel JLabel5 = new JLabel();
		JLabel JLabel9 = new JLabel();
		JLabel JLabel10 = new JLabel();
		JLabel JLabel7 = new JLabel();
		JCheckBox JCheckBox1 = new JCheckBox();
		JButton JButton4 = new JButton();
		JLabel JLabel1 = new JLabel();
		JButton JButton2 = new JButton();
		JLabel JLabel8 = new JLabel();
		JScrollPane JScrollPane1 = new JScrollPane();
		JTable JTable1 = new JTable();
		JLabel JLabel2 = new JLabel();
		JButton JButton3 = new JButton();
		JLabel JLabel11 = new JLabel();
		JLabel JLabel14 = new JLabel();
		JLabel JLabel3 = new JLabel();
		//}}
		private Vector subV;
		private PanelEvent pe;

		/**
		 * Use this constructor for working navigation, since the Done, Add and Change Settings
		 * buttons all call pe.
		 */
		public EventRecordingPanel_A(PanelEvent evt) {
			this();
			pe = evt;
		}
		class SymAction implements java.awt.event.ActionListener
		{
			public void actionPerformed(java.awt.event.ActionEvent event)
			{
				Object object = event.getSource();
				if (object == JButton1)
					JButton1_actionPerformed(event);
				if (object == JButton5)
					JButton5_actionPerformed(event);
				if (object == JButton4)
					JButton4_actionPerformed(event);
				else if (object == JButton2)
					JButton2_actionPerformed(event);
				else if (object == JButton3)
					JButton3_actionPerformed(event);
			}
		}		
		
		
		//       Date Select button
		void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
			
			// Saved before the dialog opens so a rejected date can be undone.
			Date PreviousDate = SessionStore.CurrentUserEventDate.getTime();
			DatePickDialog DatePicker = new DatePickDialog( SessionStore.CurrentUserEventDate,true);
			DatePicker.setVisible(true);


			// Test Date can't be past TODAY !	
			GregorianCalendar G = new GregorianCalendar();
			// Both values are milliseconds since the epoch, so any chosen moment later than now is
			// rejected, such as a date one day ahead.
			long L01 = G.getTime().getTime();
			// The value is read right after setVisible returns, so the check depends on the dialog
			// having finished by then.
			long L02 = SessionStore.CurrentUserEventDate.getTime().getTime();
			// The picker writes the chosen date straight into SessionStore.CurrentUserEventDate,
			// so on rejection the previous date is put back to match the button label.
			if (L02>L01) {
				SessionStore.CurrentUserEventDate.setTime(PreviousDate);
				Warning W = new Warning();
				W.setLabel("Event Date can't be after today !");
				W.setVisible(true);
				return;
			}

			Date D = SessionStore.CurrentUserEventDate.getTime();
			SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
			String TodayString = formatter.format(D);

			JButton5.setLabel(TodayString);

		} // end JButton5_actionPerformed(event)
		
		/**
		 * Done goes back through the PanelEvent, passing no extra data.
		 */
		void JButton1_actionPerformed(java.awt.event.ActionEvent event)  { 
			pe.Back(this,null); 
		}
		/**
		 * Add New Test Results moves forward with no extra data.
		 */
		void JButton4_actionPerformed(java.awt.event.ActionEvent event)  { 
		    	pe.Proceed(this,null); 
		}
		void JButton7_actionPerformed(java.awt.event.ActionEvent event)  { 
		    	pe.Back(this,null); 
		}
		void JButton2_actionPerformed(java.awt.event.ActionEvent event)  { 
			// Stores this panel's name and marks the definition as existing before moving on with
			// the "Setting" target.
			SessionStore.PageID_A = "EventRecordingPanel_A";
			SessionStore.IsNewEventDef = false;
		    	pe.Proceed(this,"Setting"); 
		}

		/**
		 * Builds one delimited string per matching event and hands the array to the table model,
		 * which splits on "<&$&>". Each row's cells are date, one cell per stored value, then Yes
		 * or No for remarks.
		 */
		public void initDataTableModel() {

			System.out.println("\ninitDataTableModel() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			Vector V=null;

			// Types 0 and 1 read the test-event vector. Type 2 logs and returns. Any other type
			// leaves V null and returns below.
			if ( SessionStore.CurrentUserEventDef.getEventType() == 0 || SessionStore.CurrentUserEventDef.getEventType() == 1) {
				V = TestEventControl.CurrentUserTestEventVector;
			} 
			if ( SessionStore.CurrentUserEventDef.getEventType() == 2 ) {
				System.out.println("\n Error : You are not supposed to have Notification Event Objects ! ");
				return;
			} 

			if ( V==null) return;
			
			// Rebuilt on every call, so row indexes always refer to the latest display.
			subV = new Vector();
			String CurrentEventName = SessionStore.CurrentUserEventDef.getEventName();
			System.out.println("CurrentEventName = " + CurrentEventName);

			for (int i=0; i<V.size(); i++) {
				UserEvent tempEvent = (UserEvent) V.elementAt(i);
				// Only the stored event name is trimmed, and case is ignored: a stored "
				// Depression Screen" matches a definition named "depression screen".
				if (tempEvent.getEventName().trim().equalsIgnoreCase(CurrentEventName)) {
					subV.addElement(tempEvent);
				}
			}

			System.out.println("subV size="+subV.size() );


			Vector StringVector = new Vector();
			UserEvent CurrentUserEvent = null;
			GregorianCalendar G = null;
			String S = null;

			for (int i=0; i<subV.size(); i++) {

				CurrentUserEvent = (UserEvent) subV.elementAt(i);
				// Each cell starts with a space. A row for one numeric value with remarks looks
				// like " <date><&$&> <value> <unit><&$&>Yes<&$&>".
				S = " " + CurrentUserEvent.getEventDate().getTime().toLocaleString() +"<&$&>";

				Vector EventValueVector= CurrentUserEvent.getEventValueVector();
				if (EventValueVector!=null) {

					UserEventValue CurrentEventValue = null;
					for (int j=0; j< EventValueVector.size(); j++) {
						CurrentEventValue = (UserEventValue) EventValueVector.elementAt(j);
						int k = CurrentEventValue.getValueType();
						// Value type 0 adds number and unit, 1 adds the index text, 2 adds free
						// text, and any other type adds an empty cell so later columns stay
						// aligned.
						if (k==0) {
							S+= " " + CurrentEventValue.getNumericValue() + " " + CurrentEventValue.getNumericValueUnit() +"<&$&>";
						} else if (k==1) {

							S+=  " " + CurrentEventValue.getIndexValueString()  +"<&$&>"; 
						} else if ( k==2) {
							S+=  " " + CurrentEventValue.getTextValue()  + "<&$&>";
						} else {
							S+=  " " + "<&$&>";
						}
					}
				}
				String temp = CurrentUserEvent.getRemarks();
				// Blank or whitespace-only remarks count as No.
				if ( temp !=null && !temp.trim().equals("") ) S +=  "Yes"+"<&$&>";
				else S +=  "No"+"<&$&>";

				StringVector.addElement(S);
				System.out.println(S);
			}

			String[] tempString= new String[StringVector.size()];
				for (int k=0; k<StringVector.size(); k++) {

				tempString[k] = (String) StringVector.elementAt(k);
			}
		
			// The rows keep subV's order, so table row i stands for subV element i.
			stringTableModel1.setItems(tempString, "<&$&>");
			JTable1.repaint();
			System.out.println("initDataTableModel() <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n");


		}

		void JButton3_actionPerformed(java.awt.event.ActionEvent event) 
		{
			// Get Selected Row !
			int[] RowList = JTable1.getSelectedRows();
			// Nothing is deleted when no row is selected, and the user is warned.
			if (RowList.length <=0 ) {
				Warning W = new Warning();
				W.setLabel("No row selected for deleting !");	
				W.setVisible(true);
				return;
			}

			// Removes the chosen events from the shared vector, then the table is rebuilt from
			// what remains.
			deleteUserEventFromTable(RowList);
			initDataTableModel();
		} // end JButton3_actionPerformed(event)

		/**
		 * Maps each selected row index to the event at the same index in subV and removes that
		 * event object from the shared test-event vector.
		 */
		private void deleteUserEventFromTable( int[] RowList) {


			Vector V=null;
			// decide which vector to delete from depending on TYPE
			if ( SessionStore.CurrentUserEventDef.getEventType() == 0 || SessionStore.CurrentUserEventDef.getEventType() == 1) {
				V = TestEventControl.CurrentUserTestEventVector;
			} 
			if ( SessionStore.CurrentUserEventDef.getEventType() == 2 ) {
				System.out.println("\n Error : You are not supposed to record a Notification Event Object ! ");
				return;
			} 
			// Any type other than 0 or 1 stops here, which also keeps V from being null below.
			if ( SessionStore.CurrentUserEventDef.getEventType() != 0 && SessionStore.CurrentUserEventDef.getEventType() != 1) {
				return;
			}

			System.out.println("Total EventVector size="+V.size());

			UserEvent tempEvent = null;

			for (int i=0; i<RowList.length; i++ ) {
				// subV is not changed inside this loop, so every selected index still points at
				// the right event after earlier removals.
				int k = RowList[i];
				tempEvent = (UserEvent) subV.elementAt(k);
				// Removes by object identity/equality rather than by index, because positions in V
				// differ from positions in subV.
				V.removeElement( tempEvent );

			}

			initDataTableModel();

		}
		

       		/**
       		 * Clears the table's columns, installs a fresh model, and builds one column per
       		 * definition value between a Date column and a Remarks column.
       		 */
       		private void initTable() {

			int columnCount = JTable1.getColumnModel().getColumnCount();
			TableColumn column= null;
			Vector V = new Vector();

			// Columns are first collected into a separate vector, because removing them while
			// walking the column model would shift the indexes.
			for (int i=0; i<columnCount; i++) {
				column = JTable1.getColumnModel().getColumn(i) ;
				V.addElement(column);
			}
			for (int i=0; i<V.size(); i++) {
				column = (TableColumn) V.elementAt(i);
				JTable1.removeColumn(column);
			}
			stringTableModel1 = new StringTableModel();
			JTable1.setModel(stringTableModel1);


			Vector VariableNameVector= new Vector();

			Vector EventValueVector = SessionStore.CurrentUserEventDef.getEventValueVector();
			if (EventValueVector!=null) {
				UserEventValue CurrentEventValue = null;
				for (int j=0; j< EventValueVector.size(); j++) {

					CurrentEventValue = (UserEventValue) EventValueVector.elementAt(j);
					VariableNameVector.addElement(CurrentEventValue.getValueName() );
				}
			}


			// For values named "Score" and "Severity" the header becomes "Date, Score, Severity,
			// Remarks".
			String TableHeader = "Date, ";
			for (int i=0; i<VariableNameVector.size(); i++) { 
				String temp = (String)VariableNameVector.elementAt(i);
				TableHeader += temp +", ";
			}
			TableHeader +="Remarks";
			stringTableModel1.setColumnHeaders(TableHeader);
			System.out.println("Table Header = " + TableHeader);

			// Turned off so the hand-built columns below are not replaced by columns generated
			// from the model.
			JTable1.setAutoCreateColumnsFromModel(false);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.CENTER);
			int columnID=0;
			TableColumn Column = null;
      
       			// Column IDs count up from 0 as model indexes: Date is 0, values are 1 to n,
       			// Remarks is n+1. Date and value columns are 150 pixels wide and Remarks is 75,
       			// all centered.
       			Column = new TableColumn(columnID, 150, renderer, null);
			JTable1.addColumn(Column);

			for (int i=0; i<VariableNameVector.size(); i++) {
				columnID++;
				Column = new TableColumn(columnID, 150, renderer, null);
				JTable1.addColumn(Column);

			}

			columnID++;
    			Column = new TableColumn(columnID, 75, renderer, null);
			JTable1.addColumn(Column);
			JTable1.repaint();

		}
}

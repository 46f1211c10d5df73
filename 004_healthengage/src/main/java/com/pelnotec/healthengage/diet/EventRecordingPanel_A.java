/*
 * Shows the past recorded results of the session's current event definition in a table, and lets
 * the user set a test date, delete selected results or move to other pages. The constructor lays
 * out the widgets at fixed positions and sends every button click through one SymAction listener.
 * init() must be called afterwards: it fills the labels from SessionStore.CurrentUserEventDef,
 * sets SessionStore.CurrentUserEventDate to the session's current date, and builds the table.
 * initTable makes the columns from the definition's value names; initDataTableModel copies the
 * matching events from TestEventControl.CurrentUserTestEventVector into subV and turns each one
 * into a delimited row string. Deleting maps selected row indexes back through subV, so subV and
 * the displayed rows must stay in step.
 */
package com.pelnotec.healthengage.diet;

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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

import org.apache.log4j.Logger;

/** 
 * Panel to review past results of the current event and to record new ones.
 */
public class EventRecordingPanel_A extends JPanel {
	private static Logger		logger	= Logger
		.getLogger(EventRecordingPanel_A.class);
	/**
	 * Events whose name matches the current definition, in table row order, so table row i is
	 * element i. It is rebuilt on each initDataTableModel call and stays null until the first one.
	 */
	private Vector				subV;

	JButton						JButton1		= new JButton();
	TitledBorder				titledBorder1	= new TitledBorder();
	StringListModel				stringListModel1	= new StringListModel();
	StringTableModel			stringTableModel1	= new StringTableModel();
	JButton						JButton5		= new JButton();
	JLabel						JLabel5			= new JLabel();
	JLabel						JLabel9			= new JLabel();
	JLabel						JLabel10		= new JLabel();
	JLabel						JLabel7			= new JLabel();
	JCheckBox					JCheckBox1		= new JCheckBox();
	JButton						JButton4		= new JButton();
	JLabel						JLabel1			= new JLabel();
	JButton						JButton2		= new JButton();
	JLabel						JLabel8			= new JLabel();
	JScrollPane					JScrollPane1	= new JScrollPane();
	JTable						JTable1			= new JTable();
	JLabel						JLabel2			= new JLabel();
	JButton						JButton3		= new JButton();
	JLabel						JLabel11		= new JLabel();
	JLabel						JLabel14		= new JLabel();
	JLabel						JLabel3			= new JLabel();
	/**
	 * Receives the Back and Proceed navigation calls; only the PanelEvent constructor sets it.
	 */
	private PanelEvent			pe;

	/**
	 * Every step reads SessionStore.CurrentUserEventDef, so it must be set before this runs.
	 */
	public void init() {
		logger.debug("\nEventRecordingPanel_A.init() start ==============================");

		JLabel1.setText(SessionStore.CurrentUserEventDef.getEventName());

		String OccurString = SessionStore.CurrentUserEventDef
			.getOccurenceString();
		JLabel9.setText(OccurString);

		// Set event date to the session's current date
		GregorianCalendar G = new GregorianCalendar();
		Date D = SessionStore.CurrentDate.getTime();
		G.setTime(D);
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		JButton5.setLabel(DateString);
		// Stores a separate calendar built from the session date rather than
		// SessionStore.CurrentDate itself, so later changes to the event date leave the session
		// date alone.
		SessionStore.CurrentUserEventDate = G;

		// The remind flag is mirrored into a checkbox that the constructor disables and hides.
		boolean b = SessionStore.CurrentUserEventDef.getRemindMe();

		if (b)
			JCheckBox1.setSelected(true);
		else
			JCheckBox1.setSelected(false);

		// Order matters: initTable replaces stringTableModel1 with a fresh model, so rows loaded
		// before it would go into the discarded model.
		initTable(); // Use this function to initialize the table and headers.
		initDataTableModel(); // This will fill each the data in each row.

		logger.debug("EventRecordingPanel_A.init() end ==============================\n");
	}

	/**
	 * With a null layout, each component's position and size come only from its setBounds call.
	 */
	public EventRecordingPanel_A() {
		// Set the contents of the panel.
		// {{INIT_CONTROLS
		setLayout(null);
		setBackground(new Color(224, 233, 244)); // 224#e9#f4
		setSize(700, 370);
		JButton1.setText("Done");
		// SymAction dispatches on the event source, so these action commands are not read in this
		// panel.
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(312, 338, 75, 20);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Review and Record Test Results: ");
		titledBorder1.setTitleColor(Color.black);
		JButton5.setText("Date String");
		JButton5.setActionCommand("Date String");
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(88, 84, 160, 20);
		JLabel5.setHorizontalTextPosition(SwingConstants.LEFT);
		JLabel5.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel5.setText("Recommended:");
		add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(440, 84, 100, 20);
		JLabel9.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel9.setText("Every 12 months");
		add(JLabel9);
		JLabel9.setForeground(new Color(0, 128, 64)); // 0#80#40
		JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel9.setBounds(540, 84, 130, 20);
		JLabel10.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel10.setText("Test Date:");
		add(JLabel10);
		JLabel10.setForeground(Color.black);
		JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel10.setBounds(24, 84, 100, 20);
		JLabel7.setText("Past Results:");
		add(JLabel7);
		JLabel7.setForeground(Color.black);
		JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel7.setBounds(24, 118, 150, 18);
		JCheckBox1.setActionCommand("Email remind me");
		// The checkbox and its label JLabel2 are both hidden, so the remind flag is display-only
		// state.
		JCheckBox1.setEnabled(false);
		add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224, 233, 244)); // 224#e9#f4
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(478, 50, 20, 20);
		JCheckBox1.setVisible(false);
		JButton4.setText("Add New Test Results");
		JButton4.setActionCommand("Edit");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(464, 302, 180, 20);
		JLabel1.setText("Event Name");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(24, 50, 400, 20);
		JButton2.setText("Change Test Settings");
		JButton2.setActionCommand("Change setting");
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(44, 302, 180, 20);
		// JLabel8, JLabel11 and JLabel14 are opaque gray labels one pixel tall, used as horizontal
		// divider lines.
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(25, 76, 650, 1);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		add(JScrollPane1);
		JScrollPane1.setBounds(24, 142, 648, 150);

		// Temporary model; initTable installs a new one with headers.
		JTable1.setModel(stringTableModel1);
		// Keeps the fixed widths set in initTable (150 per value column, 75 for remarks) instead
		// of squeezing them into the viewport.
		JTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JScrollPane1.getViewport().add(JTable1);
		JTable1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTable1.setBounds(0, 0, 0, 0);
		JLabel2.setText("Email a reminder");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(504, 50, 155, 20);
		JLabel2.setVisible(false);
		JButton3.setText("Delete Seleted Test Result");
		JButton3.setActionCommand("Delete Seleted Test Result");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(249, 302, 190, 20);
		JLabel11.setText("jlabel");
		JLabel11.setOpaque(true);
		add(JLabel11);
		JLabel11.setBackground(Color.gray);
		JLabel11.setForeground(Color.gray);
		JLabel11.setBounds(25, 112, 650, 1);
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		JLabel14.setBounds(25, 42, 650, 1);
		JLabel3.setText("Review and Record Test Results:");
		add(JLabel3);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(25, 16, 216, 20);
		// }}

		// {{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		// }}
		JScrollPane1.setBackground(new Color(224, 233, 244));

		JTable1.setBackground(Color.white);
		// Overrides the earlier setSize by also placing the panel 80 pixels down in its parent.
		setBounds(0, 80, 700, 370);

		String osName = System.getProperty("os.name");
		Color neededBackgroundColor = new Color(224, 234, 244);
		if (osName.startsWith("Mac"))
			;
	}

	public EventRecordingPanel_A(PanelEvent evt) {
		this();
		pe = evt;
	}

	void JButton1_actionPerformed(ActionEvent event) {
		pe.Back(this, null);
	}

	/**
	 * The session calendar is handed to the date dialog, and the chosen date is then read back
	 * from that same calendar.
	 */
	void JButton5_actionPerformed(ActionEvent event) {
		// Saved so that a rejected date can be put back.
		Date PreviousDate = SessionStore.CurrentUserEventDate.getTime();
		DatePickDialog DatePicker = new DatePickDialog(
			SessionStore.CurrentUserEventDate, true);
		DatePicker.setVisible(true);

		GregorianCalendar G = new GregorianCalendar();
		// Compared against the current instant, not midnight: a date one day ahead of now is
		// rejected, and the time of day of the picked value decides edge cases.
		long L01 = G.getTime().getTime();
		long L02 = SessionStore.CurrentUserEventDate.getTime().getTime();
		// A future date leaves the button showing the old date, and the session date is reset to
		// the value it had before the dialog opened.
		if (L02 > L01) {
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

	}

	/**
	 * Opens the next page with no extra argument.
	 */
	void JButton4_actionPerformed(ActionEvent event) {
		pe.Proceed(this, null);
	}

	void JButton7_actionPerformed(ActionEvent event) {
		pe.Back(this, null);
	}

	/**
	 * Records this page as the return point and marks the definition as existing before asking for
	 * the settings page.
	 */
	void JButton2_actionPerformed(ActionEvent event) {
		SessionStore.PageID_A = "EventRecordingPanel_A";
		SessionStore.IsNewEventDef = false;
		pe.Proceed(this, "Setting");
	}

	/**
	 * Event types 0 and 1 read the shared test vector. Type 2 and any other type return early
	 * without touching subV or the model, so the table keeps whatever it showed before.
	 */
	public void initDataTableModel() {
		logger.debug("\ninitDataTableModel() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

		Vector V = null;

		if (SessionStore.CurrentUserEventDef.getEventType() == 0
			|| SessionStore.CurrentUserEventDef.getEventType() == 1)
			V = TestEventControl.CurrentUserTestEventVector;

		// If this is a Notification Event object, something's wrong !
		if (SessionStore.CurrentUserEventDef.getEventType() == 2) {
			logger.debug("\n Error : You are not supposed to have Notification Event Objects ! ");
			return;
		}

		if (V == null) {
			return;
		}

		// Here filter out those belong to current Event Category from subV
		subV = new Vector();
		String CurrentEventName = SessionStore.CurrentUserEventDef
			.getEventName();
		logger.debug("CurrentEventName = " + CurrentEventName);

		for (int i = 0; i < V.size(); i++) {
			UserEvent tempEvent = (UserEvent) V.elementAt(i);
			// Only the stored name is trimmed; the comparison ignores case. For example, stored "
			// Cholesterol " matches "cholesterol", but a current name with a trailing space
			// matches nothing.
			if (tempEvent.getEventName().trim().equalsIgnoreCase(
				CurrentEventName)) {
				subV.addElement(tempEvent);
			}
		}

		logger.debug("subV size=" + subV.size());

		// Customize only the part after this point

		Vector StringVector = new Vector();
		UserEvent CurrentUserEvent = null;
		GregorianCalendar G = null;
		String S = null;
		for (int i = 0; i < subV.size(); i++) {
			CurrentUserEvent = (UserEvent) subV.elementAt(i);
			// Each row is the date, then one cell per value, then Yes or No, with every cell
			// ending in the "<&$&>" delimiter. For example, one numeric value 5.2 mmol/L with
			// remarks gives " <date><&$&> 5.2 mmol/L<&$&>Yes<&$&>". The date text depends on the
			// default locale.
			S = " "
				+ CurrentUserEvent.getEventDate().getTime().toLocaleString()
				+ "<&$&>"; // Reset the S, very important !

			// Then handle each EventValue, numeric, index and text values
			Vector EventValueVector = CurrentUserEvent.getEventValueVector();
			if (EventValueVector != null) {
				UserEventValue CurrentEventValue = null;
				for (int j = 0; j < EventValueVector.size(); j++) {
					CurrentEventValue = (UserEventValue) EventValueVector
						.elementAt(j);
					// Type 0 is numeric with unit, 1 an index string, 2 text. Any other type still
					// adds an empty cell so later cells stay under their headers.
					int k = CurrentEventValue.getValueType();
					if (k == 0) {
						S = S + " "
							+ CurrentEventValue.getNumericValue() + " "
							+ CurrentEventValue.getNumericValueUnit()+ "<&$&>";
					} else if (k == 1) {
						S = S + " "
							+ CurrentEventValue.getIndexValueString()+ "<&$&>";
					} else if (k == 2) {
						S = S + " "
							+ CurrentEventValue.getTextValue()+ "<&$&>";
					} else { // This not supposed to happen... but just in case...
					    S = S + " "+ "<&$&>";
					}
				}
			}
			
			// Then handle remarks to indicate whether this record has it or not
			String temp = CurrentUserEvent.getRemarks();
			// A remark counts only when it is non-null and non-blank after trimming.
			if (temp != null && !temp.trim().equals(""))
				S = S + "Yes"+ "<&$&>";
			else
				S = S + "No"+ "<&$&>";			

			StringVector.addElement(S);
			logger.debug(S);

		}

		String[] tempString = new String[StringVector.size()];
		for (int k = 0; k < StringVector.size(); k++)
			tempString[k] = (String) StringVector.elementAt(k);

		// Feed into StringTableModel1 and hope it will refresh the table ==

		stringTableModel1.setItems(tempString, "<&$&>");
		JTable1.repaint();
		logger.debug("initDataTableModel() <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n");
	}

	/**
	 * Needs at least one selected row; otherwise it shows a warning and changes nothing.
	 */
	void JButton3_actionPerformed(ActionEvent event) {
		int[] RowList = JTable1.getSelectedRows();
		if (RowList.length <= 0) {
			Warning W = new Warning();
			W.setLabel("No row selected for deleting !");
			W.setVisible(true);
			return;
		}

		deleteUserEventFromTable(RowList);
		initDataTableModel(); // Update tabe model
	}

	/**
	 * Row indexes are positions in subV, so they are valid only while subV matches the rows shown.
	 * Elements are removed from the shared vector, not from subV, so later indexes in the loop
	 * still point at the right events.
	 */
	private void deleteUserEventFromTable(int[] RowList) {
		Vector V = null;

		if (SessionStore.CurrentUserEventDef.getEventType() == 0
			|| SessionStore.CurrentUserEventDef.getEventType() == 1)
			V = TestEventControl.CurrentUserTestEventVector;

		if (SessionStore.CurrentUserEventDef.getEventType() == 2) {
			logger.debug("\n Error : You are not supposed to record a Notification Event Object ! ");
			return;
		}

		// Any other event type has nothing to delete from
		if (V == null) {
			return;
		}

		logger.debug("Total EventVector size=" + V.size());

		UserEvent tempEvent = null;

		for (int i = 0; i < RowList.length; i++) {
			int k = RowList[i];
			tempEvent = (UserEvent) subV.elementAt(k);
			// removeElement drops the first element equal to the event.
			V.removeElement(tempEvent);
		}

		// Rebuilds subV and the rows from the shortened shared vector.
		initDataTableModel();
	}

	/**
	 * Rebuilds the columns from the current definition, so it can run again when the definition
	 * changes.
	 */
	private void initTable() {
		// First cleanup all the columns, if there're already any
		int columnCount = JTable1.getColumnModel().getColumnCount();
		TableColumn column = null;
		Vector V = new Vector();
		for (int i = 0; i < columnCount; i++) {
			column = JTable1.getColumnModel().getColumn(i);
			V.addElement(column);
		}

		for (int i = 0; i < V.size(); i++) {
			column = (TableColumn) V.elementAt(i);
			JTable1.removeColumn(column); // Delete all the existing columns
		}

		stringTableModel1 = new StringTableModel();
		JTable1.setModel(stringTableModel1);

		// Then add the columns according to EventDef object in SessionStore

		// First construct the VariableNameVector
		Vector VariableNameVector = new Vector();
		Vector EventValueVector = SessionStore.CurrentUserEventDef
			.getEventValueVector();
		if (EventValueVector != null) {
			UserEventValue CurrentEventValue = null;
			for (int j = 0; j < EventValueVector.size(); j++) {
				CurrentEventValue = (UserEventValue) EventValueVector
					.elementAt(j);
				VariableNameVector.addElement(CurrentEventValue.getValueName());
			}
		}
		// Construct tableHeader string using ","
		String temp;
		// For values named HDL and LDL, this builds "Date, HDL, LDL, Remarks".
		String TableHeader = "Date, ";
		for (int i = 0; i < VariableNameVector.size(); i++) {
			temp = (String) VariableNameVector.elementAt(i);
			TableHeader = TableHeader + temp + ", ";
		}

		TableHeader = TableHeader + "Remarks"; // Add this last column also
		stringTableModel1.setColumnHeaders(TableHeader);

		logger.debug("Table Header = " + TableHeader);
		// With auto-creation off, the columns added below stay fixed and are not regenerated from
		// the model.
		JTable1.setAutoCreateColumnsFromModel(false);

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
		int columnID = 0;
		TableColumn Column = null;
		// Model column indexes run 0 for the date, 1 to n for the values, and n+1 for remarks.
		// With two values, remarks is column 3.
		Column = new TableColumn(columnID, 150, renderer, null);
		JTable1.addColumn(Column);

		for (int i = 0; i < VariableNameVector.size(); i++) {
			columnID++;
			Column = new TableColumn(columnID, 150, renderer, null);
			JTable1.addColumn(Column);
		}

		columnID++;
		Column = new TableColumn(columnID, 75, renderer, null);
		JTable1.addColumn(Column); // For remarks, always!

		JTable1.repaint();
	}

	/**
	 * The JButton5 test stands apart from the else-if chain, but a source equals at most one
	 * button, so exactly one handler runs for these five buttons.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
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
}

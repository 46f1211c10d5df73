/*
 * Builds a fixed-position Swing panel for requesting a notes report. It has a scrollable strip
 * (JPanel2) for choosing the notes type, a slot (JScrollPane2) that shows the options panel for
 * that type, and date controls made of two date buttons plus a combo of preset periods. Every
 * sub-panel is given this panel as its PanelEvent, and when the type strip calls Back, update()
 * swaps the options panel matching SessionStore.NotesType into the slot. The range, type and
 * counts live in static SessionStore fields shared with the rest of the program. The report button
 * checks them and hands control on through the PanelEvent given to the constructor.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class NotesData01 extends JPanel implements PanelEvent {
	/**
	 * Resets the panel for display. The date buttons show the stored range, or today when either
	 * end is missing. The combo goes back to its prompt at index 0, so a report uses the picked
	 * dates until a preset is chosen.
	 */
	public void init() {
		System.out.println("\nNotesData01.init() >>>>>>>>>>>>>>>>>>>>>>");
		GregorianCalendar G = new GregorianCalendar();
		Date D = G.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String TodayString = formatter.format(D);
		if (SessionStore.StartDate != null && SessionStore.EndDate != null) {
			String StartDateString = formatter.format(SessionStore.StartDate
					.getTime());
			String EndDateString = formatter.format(SessionStore.EndDate
					.getTime());
			JButton3.setLabel(StartDateString);
			JButton4.setLabel(EndDateString);
		} else {
			JButton3.setLabel(TodayString);
			JButton4.setLabel(TodayString);
			// Both fields get the same calendar object, so until one of them is reassigned, a
			// change made through either shows in both.
			SessionStore.StartDate = G;
			SessionStore.EndDate = G;
		}

		JComboBox1.setSelectedIndex(0);
		// The viewport sizes its view by preferred size. A 900-pixel preferred width inside the
		// 649-wide JScrollPane1 is what makes the strip scroll sideways.
		JPanel2.resize(new java.awt.Dimension(891 - 500, 68));
		JPanel2.setPreferredSize(new java.awt.Dimension(900, 68));
		JPanel2.setBackground(Color.white);

		JPanel2.JButton8_actionPerformed(null);
		System.out.println("NotesData01.init() <<<<<<<<<<<<<<<<<<<<<<<<<<\n");
	}

	public NotesData01() {
		// With a null layout nothing is laid out automatically, so every child below needs
		// setBounds in pixels. The setBounds at the end of the constructor later moves this panel
		// to y 80 at the same 700x370 size.
		setLayout(null);
		setBackground(new Color(224, 234, 244));
		setForeground(java.awt.Color.black);
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setSize(700, 370);

		JPanel4.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		// Panels 4 to 9 start as zero-sized children of this panel. update() later adds one of
		// them to the JScrollPane2 viewport, and adding a Swing component to a new parent detaches
		// it from the old one.
		add(JPanel4);
		JPanel4.setBounds(0, 0, 0, 0);

		JPanel5.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(JPanel5);
		JPanel5.setBounds(0, 0, 0, 0);

		JPanel6.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(JPanel6);
		JPanel6.setBounds(0, 0, 0, 0);

		JPanel7.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(JPanel7);
		JPanel7.setBounds(0, 0, 0, 0);

		JPanel8.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(JPanel8);
		JPanel8.setBounds(0, 0, 0, 0);

		JPanel9.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(JPanel9);
		JPanel9.setBounds(0, 0, 0, 0);

		JPanel1.setLayout(null);
		add(JPanel1);
		JPanel1.setBackground(new java.awt.Color(224, 234, 244));
		JPanel1.setBounds(11, 5, 677, 358);
		JLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel8.setText("From:");
		JPanel1.add(JLabel8);
		JLabel8.setBackground(new java.awt.Color(204, 204, 204));
		JLabel8.setForeground(new java.awt.Color(0, 53, 89));
		JLabel8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel8.setBounds(417, 217, 45, 18);
		JLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel9.setText("To:");
		JPanel1.add(JLabel9);
		JLabel9.setBackground(new java.awt.Color(204, 204, 204));
		JLabel9.setForeground(new java.awt.Color(0, 53, 89));
		JLabel9.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel9.setBounds(417, 242, 45, 18);
		// The "Current Date" text is only a placeholder, because init() replaces it with a
		// formatted date.
		JButton3.setText("Current Date");
		JButton3.setActionCommand("Current Date");
		JButton3.setToolTipText("Click to pick a date !");
		JPanel1.add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(492, 216, 150, 18);
		JButton4.setText("Current Date");
		JButton4.setActionCommand("Current Date");
		JButton4.setToolTipText("Click to pick a date !");
		JPanel1.add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(492, 242, 150, 18);
		JLabel2.setText("Select notes type by clicking on icon below:");
		JPanel1.add(JLabel2);
		JLabel2.setForeground(new java.awt.Color(0, 53, 89));
		JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel2.setBounds(15, 7, 266, 18);
		JButton1.setText("Generate Report");
		// The action command differs from the button text, but SymAction dispatches on the event
		// source, so the command string is never consulted here.
		JButton1.setActionCommand("View Notes");
		JPanel1.add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(492, 322, 150, 18);
		JTextArea1
				.setText("Description: This chart places readings in slices with the total chart being 100%");
		JTextArea1.setEditable(false);
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JPanel1.add(JTextArea1);
		JTextArea1.setBackground(new Color(224, 233, 244));
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea1.setBounds(15, 147, 642, 19);
		JScrollPane1.setAutoscrolls(true);
		// The horizontal bar is always shown and the vertical bar is never shown, so the
		// 68-pixel-high strip fits in the 90-pixel height with room for the horizontal bar.
		JScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		JScrollPane1.setOpaque(true);
		JPanel1.add(JScrollPane1);
		JScrollPane1.setBounds(15, 27, 649, 90);
		JPanel2.setAutoscrolls(true);
		JPanel2.setLayout(null);
		JScrollPane1.getViewport().add(JPanel2);
		JPanel2.setBackground(new java.awt.Color(224, 233, 244));
		JPanel2.setBounds(0, 0, 645, 70);
		JLabel1.setOpaque(true);
		JPanel1.add(JLabel1);
		JLabel1.setBackground(java.awt.Color.gray);
		JLabel1.setBounds(15, 125, 649, 1);
		JLabel4.setText("Select date range:");
		JPanel1.add(JLabel4);
		JLabel4.setForeground(new java.awt.Color(0, 53, 89));
		JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel4.setBounds(351, 193, 111, 18);
		JLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel5.setText("or");
		JPanel1.add(JLabel5);
		JLabel5.setForeground(new java.awt.Color(0, 53, 89));
		JLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel5.setBounds(551, 268, 40, 18);
		JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel6.setText("Set period:");
		JPanel1.add(JLabel6);
		JLabel6.setForeground(new java.awt.Color(0, 53, 89));
		JLabel6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel6.setBounds(389, 291, 73, 18);
		// The combo reads its entries from this model, which is only filled near the end of the
		// constructor.
		JComboBox1.setModel(stringComboBoxModel1);
		JPanel1.add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(492, 291, 150, 23);
		JLabel7.setOpaque(true);
		JPanel1.add(JLabel7);
		JLabel7.setBackground(java.awt.Color.darkGray);
		JLabel7.setBounds(345, 198, 1, 160);
		JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2.setOpaque(true);
		JPanel1.add(JScrollPane2);
		// This scroll pane is the slot whose viewport update() empties and refills with the
		// options panel for the current notes type.
		JScrollPane2.setBounds(15, 203, 313, 150);
		JPanel3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		JScrollPane2.getViewport().add(JPanel3);
		JPanel3.setBackground(new java.awt.Color(224, 233, 244));
		JPanel3.setBounds(0, 0, 293, 146);
		JTextArea2.setText("You selected a Pie Chart");
		JTextArea2.setEditable(false);
		JPanel1.add(JTextArea2);
		JTextArea2.setBackground(new java.awt.Color(224, 233, 244));
		JTextArea2.setForeground(new java.awt.Color(0, 53, 89));
		JTextArea2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextArea2.setBounds(15, 130, 306, 14);
		JLabel3.setOpaque(true);
		JPanel1.add(JLabel3);
		JLabel3.setBackground(java.awt.Color.gray);
		JLabel3.setBounds(15, 176, 649, 1);

		// These calls replace the FlowLayouts set earlier on the same panels, so those earlier
		// settings have no lasting effect and the panels' children need explicit bounds.
		JPanel2.setLayout(null);
		JPanel3.setLayout(null);
		JPanel4.setLayout(null);
		JPanel5.setLayout(null);
		JPanel6.setLayout(null);
		JPanel7.setLayout(null);
		JPanel8.setLayout(null);
		JPanel9.setLayout(null);

		// The array positions are the combo indices that JButton1_actionPerformed tests. Indices 0
		// and 1 fall through to the picked dates, and 2 to 13 each map to one preset offset.
		String tempString[] = new String[14];
		tempString[0] = "Select from below";
		tempString[1] = "--------------------------";
		tempString[2] = " Today";
		tempString[3] = " Past 2 Days";
		tempString[4] = " Past 5 Days";
		tempString[5] = " Past 10 Days";
		tempString[6] = " Past 2 Weeks";
		tempString[7] = " Past 1 Month";
		tempString[8] = " Past 3 Months";
		tempString[9] = " Past 6 Months";
		tempString[10] = " Past 1 Year";
		tempString[11] = " Past 2 Years";
		tempString[12] = " Past 3 Years";
		tempString[13] = " past 5 Years";

		stringComboBoxModel1.setItems(tempString);

		// One listener serves all three buttons and routes each event by comparing its source.
		NotesData01.SymAction lSymAction = new NotesData01.SymAction();
		JButton1.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		setBounds(0, 80, 700, 370);

		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224, 234, 244);

		if (osName.startsWith("Mac")) {
			JButton1.setBackground(FLColor);
		}
	}

	/**
	 * This is the only constructor that sets pe, and the report handler passes control on through
	 * pe.Proceed.
	 */
	public NotesData01(PanelEvent event) {
		this();
		pe = event;
	}

	private PanelEvent pe;

	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	JButton JButton3 = new JButton();
	JButton JButton4 = new JButton();
	JLabel JLabel2 = new JLabel();
	JButton JButton1 = new JButton();
	JTextArea JTextArea1 = new JTextArea();
	JScrollPane JScrollPane1 = new JScrollPane();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel5 = new JLabel();
	JLabel JLabel6 = new JLabel();
	JComboBox JComboBox1 = new JComboBox<Object>();
	JLabel JLabel7 = new JLabel();
	JScrollPane JScrollPane2 = new JScrollPane();
	JTextArea JTextArea2 = new JTextArea();
	JLabel JLabel3 = new JLabel();
	JPanel JPanel1 = new JPanel();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel9 = new JLabel();

	/**
	 * Each sub-panel receives this panel as its PanelEvent. Only a Back call whose source is a
	 * NotesSubPanel_A (this strip) triggers update(). Panels 10 to 15 are not added anywhere until
	 * update() places one of them in the slot.
	 */
	NotesSubPanel_A JPanel2 = new NotesSubPanel_A(this);
	NotesSubPanel_B JPanel3 = new NotesSubPanel_B(this);
	NotesSubPanel_C JPanel4 = new NotesSubPanel_C(this);
	NotesSubPanel_D JPanel5 = new NotesSubPanel_D(this);
	GraphSubPanel_E JPanel6 = new GraphSubPanel_E(this);
	NotesSubPanel_F JPanel7 = new NotesSubPanel_F(this);
	NotesSubPanel_G JPanel8 = new NotesSubPanel_G(this);
	NotesSubPanel_H JPanel9 = new NotesSubPanel_H(this);
	NotesSubPanel_J JPanel10 = new NotesSubPanel_J(this);
	NotesSubPanel_K JPanel11 = new NotesSubPanel_K(this);
	NotesSubPanel_L JPanel12 = new NotesSubPanel_L(this);
	NotesSubPanel_M JPanel13 = new NotesSubPanel_M(this);
	NotesSubPanel_N JPanel14 = new NotesSubPanel_N(this);
	NotesSubPanel_P JPanel15 = new NotesSubPanel_P(this);

	/**
	 * The JButton1 test is a separate if rather than part of the else-if chain. Since an event has
	 * one source, at most one handler still runs.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton4)
				JButton4_actionPerformed(event);
		}
	}

	/**
	 * Validates the request and fixes the final date range in SessionStore. It returns early after
	 * a Warning on the first failed check. If every check passes, it calls pe.Proceed.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		int t = this.JComboBox1.getSelectedIndex();

		SessionStore.selectedSection = JPanel3.getSelectedSection();
		System.out.println(">>>>>>>>>Token = >>>>>>>>" + SessionStore.selectedSection);
		// Type 1 needs a section from the options panel, and a selected section of 0 counts as
		// none chosen.
		if (SessionStore.NotesType == 1 && SessionStore.selectedSection == 0) {
			Warning w = new Warning();
			w.setLabel("Please select one section!");
			w.setVisible(true);
			return;
		}

		// Indices 0 and 1 are the prompt and separator: use the picked dates
		if (t < 2) {
			// The calendars are compared as epoch milliseconds. Equal start and end pass, so a
			// zero-length range is accepted.
			long L01 = SessionStore.StartDate.getTime().getTime();
			long L02 = SessionStore.EndDate.getTime().getTime();

			if (L01 > L02){
				Warning W = new Warning();
				W.setLabel("Invalid time range !");
				W.setVisible(true);
				return;
				}
		} else {
			GregorianCalendar Today = new GregorianCalendar();

			// EndDate is changed in place rather than replaced. If it still shares an object with
			// StartDate, the start moves too, but every index from 2 to 13 below assigns StartDate
			// a new calendar.
			SessionStore.EndDate.setTime(Today.getTime());

			// The preset start dates are rebuilt from year, month and day only, so they fall at
			// midnight while the end stays at the current time.
			int year = Today.get(Calendar.YEAR);
			int month = Today.get(Calendar.MONTH);
			int day = Today.get(Calendar.DAY_OF_MONTH);

			// Index 2 ("Today") starts the range at midnight of the current day, in a new calendar
			// object.
			if (t == 2)
				SessionStore.StartDate = new GregorianCalendar(year, month, day);
			// GregorianCalendar is lenient by default, so a day before 1 rolls back into the
			// previous month. For example, on March 1 of a non-leap year, day - 2 is -1, which
			// normalises to February 27.
			if (t == 3)
				SessionStore.StartDate = new GregorianCalendar(year, month,
						day - 2);
			if (t == 4)
				SessionStore.StartDate = new GregorianCalendar(year, month,
						day - 5);
			if (t == 5)
				SessionStore.StartDate = new GregorianCalendar(year, month,
						day - 10);
			if (t == 6)
				SessionStore.StartDate = new GregorianCalendar(year, month,
						day - 14);
			// Month underflow rolls the year back. In January, month 0 - 1 gives -1, which becomes
			// December of the previous year.
			if (t == 7)
				SessionStore.StartDate = new GregorianCalendar(year, month - 1,
						day);
			if (t == 8)
				SessionStore.StartDate = new GregorianCalendar(year, month - 3,
						day);
			if (t == 9)
				SessionStore.StartDate = new GregorianCalendar(year, month - 6,
						day);
			if (t == 10)
				SessionStore.StartDate = new GregorianCalendar(year - 1, month,
						day);
			if (t == 11)
				SessionStore.StartDate = new GregorianCalendar(year - 2, month,
						day);
			if (t == 12)
				SessionStore.StartDate = new GregorianCalendar(year - 3, month,
						day);
			if (t == 13)
				SessionStore.StartDate = new GregorianCalendar(year - 5, month,
						day);
		}

		// A count below 1 is rejected only when the type is 3. For other types the value from
		// JPanel5 is stored unchecked on the next line.
		if (SessionStore.NotesType == 3 && JPanel5.getTimes() < 1) {
			Warning W = new Warning();
			W.setLabel("Please type integer bigger than 1!");
			W.setVisible(true);
			return;
		}
		SessionStore.symtomTimes = JPanel5.getTimes();
		
		if (SessionStore.NotesType == 6 && JPanel8.getTimes() < 1) {
			Warning W = new Warning();
			W.setLabel("Please type integer bigger than 1!");
			W.setVisible(true);
			return;
		}
		SessionStore.todoTimes = JPanel8.getTimes();
		System.out.println("SessionStore.PreBreakfast="+SessionStore.PreBreakfast);
		System.out.println("SessionStore.PostBreakfast="+SessionStore.PostBreakfast);
		System.out.println("SessionStore.PreLunch="+SessionStore.PreLunch);
		System.out.println("SessionStore.PostLunch="+SessionStore.PostLunch);
		System.out.println("SessionStore.PreDinner="+SessionStore.PreDinner);
		System.out.println("SessionStore.PostDinner="+SessionStore.PostDinner);
		System.out.println("SessionStore.Bedtime="+SessionStore.Bedtime);
		System.out.println("SessionStore.EntireDay="+SessionStore.EntireDay);
		System.out.println("SessionStore.Overnight="+SessionStore.Overnight);
		System.out.println("SessionStore.drawColorZone="+SessionStore.drawColorZone);
		System.out.println("SessionStore.ScaleHigh="+SessionStore.ScaleHigh);
		System.out.println("SessionStore.ScaleLow="+SessionStore.ScaleLow);
		System.out.println("SessionStore.drawAverageLine="+SessionStore.drawAverageLine);
		System.out.println("StartDate="+SessionStore.StartDate.getTime().toLocaleString());
		System.out.println("EndDate="+SessionStore.EndDate.getTime().toLocaleString());
		
		// The null message and this panel as source are all that pass on; the receiver must read
		// the range and options from SessionStore.
		pe.Proceed(this, null);
	}

	/**
	 * Sets the range start from SessionStore.CurrentDate as it stands after the dialog's
	 * setVisible call returns.
	 */
	void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
		DatePickDialog DatePicker = new DatePickDialog(
				SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);

		// Only the hour is zeroed, so the minutes, seconds and milliseconds already in CurrentDate
		// stay in the start time.
		SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 0);

		Date D = SessionStore.CurrentDate.getTime();

		// Copying into a new calendar keeps StartDate separate from CurrentDate, so later edits to
		// CurrentDate by another picker do not shift it.
		GregorianCalendar StartDate = new GregorianCalendar();
		StartDate.setTime(D);
		SessionStore.StartDate = StartDate;

		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		this.JButton3.setLabel(DateString);

	}

	void JButton4_actionPerformed(java.awt.event.ActionEvent event) {

		DatePickDialog DatePicker = new DatePickDialog(
				SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);

		// The end gets hour 23 but keeps CurrentDate's minutes. For example, a CurrentDate at
		// 10:15 becomes 23:15 rather than the last minute of the day.
		SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 23);

		Date D = SessionStore.CurrentDate.getTime();

		GregorianCalendar EndDate = new GregorianCalendar();
		EndDate.setTime(D);
		SessionStore.EndDate = EndDate;

		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);

		System.out.println("Button Label = " + DateString);

		this.JButton4.setLabel(DateString);
	}

	/**
	 * Sub-panels that call Proceed on this panel cause no action.
	 */
	public void Proceed(Object obj, Object message) {
	}

	/**
	 * Only a Back call from the type strip triggers a rebuild of the options slot. Calls from
	 * other sources are ignored.
	 */
	public void Back(Object obj, Object message) {
		if (obj instanceof NotesSubPanel_A) {
			update();
		}
	}

	/**
	 * Rebuilds the options area for SessionStore.NotesType. It copies the two description messages
	 * into the text areas, hides panels 3 to 5, empties the slot, and adds at most one panel. A
	 * type with no branch, such as 4, leaves the slot empty, and GraphSubPanel_E (JPanel6) is
	 * never placed.
	 */
	public void update() {
		JTextArea1.setText(SessionStore.Message02);
		JTextArea2.setText(SessionStore.Message01);
		JPanel3.setVisible(false);
		JPanel4.setVisible(false);
		JPanel5.setVisible(false);
		// Clearing the viewport first means the branch that matches leaves exactly one view in the
		// slot.
		JScrollPane2.getViewport().removeAll();
		if (SessionStore.NotesType == 1) {
			JPanel3.resize(new Dimension(253, 179));
			JPanel3.setPreferredSize(new Dimension(253, 179));
			JPanel3.init();
			JPanel3.setVisible(true);
			JScrollPane2.getViewport().add(JPanel3);

		}
		// Type 2 is the one branch that shows its panel without calling init() on it.
		if (SessionStore.NotesType == 2) {
			JPanel4.resize(new Dimension(300, 250));
			// A preferred height of 330 in the 150-high slot, whose vertical bar is always shown,
			// gives the panel vertical scrolling. The resize height of 250 does not control the
			// scroll extent.
			JPanel4.setPreferredSize(new Dimension(300, 330));
			JPanel4.setVisible(true);
			JScrollPane2.getViewport().add(JPanel4);
		}

		if (SessionStore.NotesType == 3) {
			JPanel5.resize(new Dimension(300, 250));
			JPanel5.setPreferredSize(new Dimension(300, 330));
			JPanel5.init();
			JPanel5.setVisible(true);
			JScrollPane2.getViewport().add(JPanel5);

		}
		if (SessionStore.NotesType == 5) {
			JScrollPane2.getViewport().add(JPanel7);
			JPanel7.resize(new Dimension(300, 330));
			JPanel7.setPreferredSize(new Dimension(300, 250));

			JPanel7.init();
			JPanel7.setVisible(true);
			
			// For food notes types 3 and 4 the range may not start before today
			if(SessionStore.FoodNotesType == 3 || SessionStore.FoodNotesType==4){
				GregorianCalendar G = new GregorianCalendar();
				Date D = G.getTime();
				SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
				String TodayString = formatter.format(D);
				
				GregorianCalendar today = new GregorianCalendar();
				SimpleDateFormat formatter2 = new SimpleDateFormat("MMM dd, yyyy");
				String TodayStringTmp = formatter2.format(today.getTime());
				
				// "today" holds the current moment rather than midnight, so any start earlier than
				// now, including midnight of the same day, is moved up to the present time.
				if(SessionStore.StartDate.getTimeInMillis()<today.getTimeInMillis()){
					SessionStore.StartDate = today;
					this.JButton3.setLabel(TodayStringTmp);
					
				}
				if(SessionStore.EndDate.getTimeInMillis()<SessionStore.StartDate.getTimeInMillis()){
					// This makes EndDate the same object as StartDate. The end label shows today
					// because the start has just been moved to today or already lay later.
					SessionStore.EndDate = SessionStore.StartDate;
					this.JButton4.setLabel(TodayStringTmp);
				}
			}
		}

		if (SessionStore.NotesType == 6) {
			JPanel8.resize(new Dimension(300, 250));
			JPanel8.setPreferredSize(new Dimension(300, 330));

			JPanel8.init();
			JPanel8.setVisible(true);
			JScrollPane2.getViewport().add(JPanel8);

		}
		// Types 7 to 13 follow one pattern: resize, init, show, then add to the slot. Each uses
		// 300x250 for both sizes, so at 150 pixels high the slot still scrolls.
		if (SessionStore.NotesType == 7) {
			JPanel9.resize(new Dimension(300, 250));
			JPanel9.setPreferredSize(new Dimension(300, 250));

			JPanel9.init();
			JPanel9.setVisible(true);
			JScrollPane2.getViewport().add(JPanel9);

		}
		if (SessionStore.NotesType == 8) {
			JPanel10.resize(new Dimension(300, 250));
			JPanel10.setPreferredSize(new Dimension(300, 250));

			JPanel10.init();
			JPanel10.setVisible(true);
			JScrollPane2.getViewport().add(JPanel10);

		}
		if (SessionStore.NotesType == 9) {
			JPanel11.resize(new Dimension(300, 250));
			JPanel11.setPreferredSize(new Dimension(300, 250));

			JPanel11.init();
			JPanel11.setVisible(true);
			JScrollPane2.getViewport().add(JPanel11);

		}
		if (SessionStore.NotesType == 10) {
			JPanel12.resize(new Dimension(300, 250));
			JPanel12.setPreferredSize(new Dimension(300, 250));

			JPanel12.init();
			JPanel12.setVisible(true);
			JScrollPane2.getViewport().add(JPanel12);

		}

		if (SessionStore.NotesType == 11) {
			JPanel13.resize(new Dimension(300, 250));
			JPanel13.setPreferredSize(new Dimension(300, 250));

			JPanel13.init();
			JPanel13.setVisible(true);
			JScrollPane2.getViewport().add(JPanel13);

		}

		if (SessionStore.NotesType == 12) {
			JPanel14.resize(new Dimension(300, 250));
			JPanel14.setPreferredSize(new Dimension(300, 250));

			JPanel14.init();
			JPanel14.setVisible(true);
			JScrollPane2.getViewport().add(JPanel14);

		}

		if (SessionStore.NotesType == 13) {
			JPanel15.resize(new Dimension(300, 250));
			JPanel15.setPreferredSize(new Dimension(300, 250));

			JPanel15.init();
			JPanel15.setVisible(true);
			JScrollPane2.getViewport().add(JPanel15);
		}
	}
}

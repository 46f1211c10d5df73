package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * First panel of the diet graph tab: the chart picker (GraphSubPanel_A) sets SessionStore's chart type,
 * the options panel of that chart type writes its settings into SessionStore, and "Generate Chart"
 * hands on to mainWindow, which shows the chart in GraphData02 for the chosen date range.
 */
public class GraphData01 extends JPanel implements PanelEvent {

	/**
	 * Set only by the PanelEvent constructor. Generate Chart hands on through its Proceed.
	 */
	private PanelEvent pe;

	/** The chart picker has been used at least once in this panel. */
	private boolean chartSelected = false;
	/**
	 * The picker's texts are copied from SessionStore when it reports, so refresh can show them
	 * again without reading SessionStore.
	 */
	private String message01 = "";
	private String message02 = "";

	/**
	 * Shows the current date range and chart. It keeps the chart chosen earlier, since mainWindow
	 * calls it again just before GraphData02 draws that chart; on the first visit the weight chart
	 * is preselected.
	 */
	public void init() {
		// If either date is missing, both become now, because showDateRange formats both. The pair
		// then stays a valid range, with start equal to end.
		if (SessionStore.StartDate == null || SessionStore.EndDate == null) {
			SessionStore.StartDate = new GregorianCalendar();
			SessionStore.EndDate = new GregorianCalendar();
		}
		showDateRange();
		if (!chartSelected) {
			// This goes through the picker's weight handler, which calls Back here. Back sets
			// chartSelected and shows the options, so the flag turns true on this path as well.
			JPanel2.JButton8_actionPerformed(null);
		} else {
			refresh();
		}
	}

	/**
	 * Shows the panel again as it was left, for the chart type and date range in SessionStore. The
	 * options panel keeps its input, since the chart drawn from it may still read what its init
	 * would reset.
	 */
	public void refresh() {
		showOptions(false);
	}

	/**
	 * With init true the options panel is reset for a fresh pick. With false it keeps what the
	 * user entered.
	 */
	private void showOptions(boolean init) {
		JTextArea2.setText(message01);
		JTextArea1.setText(message02);
		// Emptied first so the viewport never holds two options panels. For a chart type with no
		// options panel it stays empty.
		JScrollPane2.getViewport().removeAll();
		JPanel options = getOptionsPanel(SessionStore.CurrentChartType, init);
		showDateRange();
		if (options != null) {
			options.setPreferredSize(options.getPreferredSize());
			JScrollPane2.getViewport().add(options);
			options.setVisible(true);
		}
		JScrollPane2.repaint();
	}

	private void showDateRange() {
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		JButton3.setText(formatter.format(SessionStore.StartDate.getTime()));
		JButton4.setText(formatter.format(SessionStore.EndDate.getTime()));
	}

	public GraphData01() {
		setLayout(null);
		setBackground(new Color(224, 234, 244));
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setSize(700, 370);

		JPanel1.setLayout(null);
		add(JPanel1);
		JPanel1.setBackground(new Color(224, 234, 244));
		JPanel1.setBounds(11, 5, 677, 358);
		JLabel2.setText("Select chart type by clicking on icon below:");
		JPanel1.add(JLabel2);
		JLabel2.setForeground(new Color(0, 53, 89));
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(15, 7, 400, 18);
		// The picker strip is one row far wider than the 649-pixel view, so it scrolls only
		// sideways. It reports its full width as its preferred size.
		JScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		JPanel1.add(JScrollPane1);
		JScrollPane1.setBounds(15, 27, 649, 90);
		JScrollPane1.getViewport().add(JPanel2);
		// JLabel1 and JLabel3 are one-pixel rules, and a JLabel paints its background only when it
		// is opaque.
		JLabel1.setOpaque(true);
		JPanel1.add(JLabel1);
		JLabel1.setBackground(Color.gray);
		JLabel1.setBounds(15, 125, 649, 1);
		JTextArea2.setEditable(false);
		JPanel1.add(JTextArea2);
		JTextArea2.setBackground(new Color(224, 233, 244));
		JTextArea2.setForeground(new Color(0, 53, 89));
		JTextArea2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextArea2.setBounds(15, 130, 642, 14);
		// JTextArea2 holds the one-line heading and JTextArea1 the wrapping description.
		JTextArea1.setEditable(false);
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JPanel1.add(JTextArea1);
		JTextArea1.setBackground(new Color(224, 233, 244));
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea1.setBounds(15, 147, 642, 19);
		JLabel3.setOpaque(true);
		JPanel1.add(JLabel3);
		JLabel3.setBackground(Color.gray);
		JLabel3.setBounds(15, 176, 649, 1);
		JScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JPanel1.add(JScrollPane2);
		JScrollPane2.setBounds(15, 183, 313, 170);
		JLabel7.setOpaque(true);
		JPanel1.add(JLabel7);
		JLabel7.setBackground(Color.darkGray);
		JLabel7.setBounds(345, 198, 1, 160);

		JLabel4.setText("Select date range:");
		JPanel1.add(JLabel4);
		JLabel4.setForeground(new Color(0, 53, 89));
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel4.setBounds(331, 193, 131, 18);
		JLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel8.setText("From:");
		JPanel1.add(JLabel8);
		JLabel8.setForeground(new Color(0, 53, 89));
		JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel8.setBounds(417, 217, 45, 18);
		JLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel9.setText("To:");
		JPanel1.add(JLabel9);
		JLabel9.setForeground(new Color(0, 53, 89));
		JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel9.setBounds(417, 242, 45, 18);
		JButton3.setToolTipText("Click to pick a date !");
		JPanel1.add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(492, 216, 150, 18);
		JButton4.setToolTipText("Click to pick a date !");
		JPanel1.add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(492, 242, 150, 18);
		JButton1.setText("Generate Chart");
		JPanel1.add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(492, 322, 150, 18);

		// One listener serves all three buttons and dispatches on the event source.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		setBounds(0, 80, 700, 370);
	}

	public GraphData01(PanelEvent event) {
		this();
		pe = event;
	}

	/**
	 * Field initialisers run before the constructor body even though they are written after it, so
	 * every control here exists when the constructor lays them out.
	 */
	JPanel JPanel1 = new JPanel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel7 = new JLabel();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel9 = new JLabel();
	JTextArea JTextArea1 = new JTextArea();
	JTextArea JTextArea2 = new JTextArea();
	JScrollPane JScrollPane1 = new JScrollPane();
	JScrollPane JScrollPane2 = new JScrollPane();
	JButton JButton1 = new JButton();
	JButton JButton3 = new JButton();
	JButton JButton4 = new JButton();

	/**
	 * The picker and the options panels get this panel as their PanelEvent. A picker click arrives
	 * in Back.
	 */
	GraphSubPanel_A JPanel2 = new GraphSubPanel_A(this);

	// options of each chart type, by SessionStore.CurrentChartType
	GraphSubPanel_H panelH = new GraphSubPanel_H(this);     // 6 medication
	GraphSubPanel_M panelM = new GraphSubPanel_M(this);     // 11 symptoms
	GraphSubPanel_V panelV = new GraphSubPanel_V(this);     // 14 total calories
	GraphSubPanel_W panelW = new GraphSubPanel_W(this);     // 15 calories by nutrient
	GraphSubPanel_X panelX = new GraphSubPanel_X(this);     // 16 sugar
	GraphSubPanel_Y panelY = new GraphSubPanel_Y(this);     // 17 carbohydrates
	GraphSubPanel_Z panelZ = new GraphSubPanel_Z(this);     // 18 fat
	GraphSubPanel_Z01 panelZ01 = new GraphSubPanel_Z01(this); // 19 protein
	GraphSubPanel_Z02 panelZ02 = new GraphSubPanel_Z02(this); // 20 calories spent
	GraphSubPanel_Z03 panelZ03 = new GraphSubPanel_Z03(this); // 21 calories consumed versus spent
	GraphSubPanel_Z04 panelZ04 = new GraphSubPanel_Z04(this); // 22 activity minutes
	GraphSubPanel_Z05 panelZ05 = new GraphSubPanel_Z05(this); // 23 activity bar
	GraphSubPanel_Z06 panelZ06 = new GraphSubPanel_Z06(this); // 24 test results

	// 12 test score: the options of each test, in the order of GraphSubPanel_A.TEST_NAMES
	GraphSubPanel_N panelN = new GraphSubPanel_N(this);
	GraphSubPanel_O panelO = new GraphSubPanel_O(this);
	GraphSubPanel_P panelP = new GraphSubPanel_P(this);
	GraphSubPanel_Q panelQ = new GraphSubPanel_Q(this);
	GraphSubPanel_R panelR = new GraphSubPanel_R(this);
	GraphSubPanel_S panelS = new GraphSubPanel_S(this);
	GraphSubPanel_T panelT = new GraphSubPanel_T(this);

	/**
	 * The options panel of a chart type, initialised when init is true; null for the types that
	 * have none (weight, blood pressure, physical and emotional score).
	 */
	private JPanel getOptionsPanel(int chartType, boolean init) {
		switch (chartType) {
		case 6: if (init) panelH.init(); return panelH;
		case 11: if (init) panelM.init(); return panelM;
		case 12:
			JPanel test = getTestPanel();
			if (init && test != null) {
				if (test == panelN) panelN.init();
				if (test == panelO) panelO.init();
				if (test == panelP) panelP.init();
				if (test == panelQ) panelQ.init();
				if (test == panelR) panelR.init();
				if (test == panelS) panelS.init();
				if (test == panelT) panelT.init();
			}
			return test;
		case 14: if (init) panelV.init(); return panelV;
		case 15: if (init) panelW.init(); return panelW;
		case 16: if (init) panelX.init(); return panelX;
		case 17: if (init) panelY.init(); return panelY;
		case 18: if (init) panelZ.init(); return panelZ;
		case 19: if (init) panelZ01.init(); return panelZ01;
		case 20: if (init) panelZ02.init(); return panelZ02;
		case 21: if (init) panelZ03.init(); return panelZ03;
		case 22: if (init) panelZ04.init(); return panelZ04;
		case 23: if (init) panelZ05.init(); return panelZ05;
		case 24: if (init) panelZ06.init(); return panelZ06;
		}
		return null;
	}

	/** The options panel of the test picked for the test score chart. */
	private JPanel getTestPanel() {
		// Positions must match GraphSubPanel_A.TEST_NAMES, since name i picks panels[i]. A name
		// list longer than this array would index past its end.
		JPanel[] panels = { panelN, panelO, panelP, panelQ, panelR, panelS, panelT };
		for (int i = 0; i < GraphSubPanel_A.TEST_NAMES.length; i++) {
			// A null or unknown CurrentTestName matches nothing and gives null, so the test score
			// chart then shows no options panel.
			if (GraphSubPanel_A.TEST_NAMES[i].equals(SessionStore.CurrentTestName))
				return panels[i];
		}
		return null;
	}

	/**
	 * Writes the options of the chart type into SessionStore; false when the options panel
	 * refused its input (it has told the user why).
	 */
	private boolean setSessionValue(int chartType) {
		switch (chartType) {
		case 6: return panelH.setSessionValue();
		case 11: return panelM.setSessionValue();
		case 12:
			JPanel test = getTestPanel();
			if (test == panelN) return panelN.setSessionValue();
			if (test == panelO) return panelO.setSessionValue();
			if (test == panelP) return panelP.setSessionValue();
			if (test == panelQ) return panelQ.setSessionValue();
			if (test == panelR) return panelR.setSessionValue();
			if (test == panelS) return panelS.setSessionValue();
			if (test == panelT) return panelT.setSessionValue();
			// When no test panel matches, Generate Chart stops here.
			return false;
		case 14: return panelV.setSessionValue();
		case 15: return panelW.setSessionValue();
		case 16: return panelX.setSessionValue();
		case 17: return panelY.setSessionValue();
		case 18: return panelZ.setSessionValue();
		case 19: return panelZ01.setSessionValue();
		case 20: return panelZ02.setSessionValue();
		case 21: return panelZ03.setSessionValue();
		case 22: return panelZ04.setSessionValue();
		case 23: return panelZ05.setSessionValue();
		case 24: return panelZ06.setSessionValue();
		// weight, blood pressure, physical and emotional score: the y scale fits the records
		case 7: case 8: case 9: case 10: fitScaleToRecords(chartType); return true;
		}
		// Any other code proceeds without writing settings.
		return true;
	}

	/**
	 * Sets the y scale from 0 to a little above the largest value charted in the date range, in
	 * steps of 10 (at least 10), with its eleven ticks, for the master-record charts that have no
	 * options panel.
	 */
	private void fitScaleToRecords(int chartType) {
		// Only records within the chosen range set the scale.
		Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate, SessionStore.EndDate);
		float max = 0;
		for (int i = 0; i < V.size(); i++) {
			MRecord record = (MRecord) V.elementAt(i);
			float value = 0;
			if (chartType == 7) value = record.getWeight();
			// For blood pressure only the high reading sets the maximum.
			if (chartType == 8) value = record.getBP_High();
			if (chartType == 9) value = record.getPhysicalFeelingIndex();
			if (chartType == 10) value = record.getEmotionFeelingIndex();
			// With no records, or none above 0, max stays 0 and the scale ends at the minimum of
			// 10.
			if (value > max) max = value;
		}
		SessionStore.ScaleLow = 0;
		// This adds 10 percent headroom and rounds up to the next ten. A maximum of 72 gives 79.2,
		// so 80. A maximum of 5 gives 5.5, so 10.
		SessionStore.ScaleHigh = Math.max(10, (float) Math.ceil(max * 1.1f / 10) * 10);
		float[] values = new float[11];
		String[] labels = new String[11];
		for (int i = 0; i <= 10; i++) {
			// Ticks are a tenth of the scale apart, so a scale of 80 gives 0, 8, 16 and so on up
			// to 80. Because ScaleHigh is a multiple of 10, every tick is a whole number.
			values[i] = SessionStore.ScaleHigh * i / 10;
			labels[i] = "" + Math.round(values[i]);
		}
		SessionStore.YScale_TickerValueList = values;
		SessionStore.YScale_TickerLabelList = labels;
	}

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton4)
				JButton4_actionPerformed(event);
		}
	}

	/** Generate Chart */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		// Equal times pass, so a one-day range from the start of that day to its end is accepted.
		if (SessionStore.StartDate.getTime().getTime() > SessionStore.EndDate.getTime().getTime()) {
			Warning W = new Warning();
			W.setLabel("Invalid time range !");
			W.setVisible(true);
			return;
		}
		// Settings are written only after the range check, so a refused range leaves
		// SessionStore's chart settings untouched.
		if (!setSessionValue(SessionStore.CurrentChartType))
			return;
		pe.Proceed(this, null);
	}

	/** start date: from the start of the picked day */
	void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
		// The picked date is read from SessionStore.CurrentDate once setVisible returns, so the
		// dialog must have stored it there by then.
		DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);
		GregorianCalendar StartDate = new GregorianCalendar();
		// A new calendar is used so StartDate does not share the CurrentDate object.
		StartDate.setTime(SessionStore.CurrentDate.getTime());
		StartDate.set(Calendar.HOUR_OF_DAY, 0);
		StartDate.set(Calendar.MINUTE, 0);
		StartDate.set(Calendar.SECOND, 0);
		SessionStore.StartDate = StartDate;
		showDateRange();
	}

	/** end date: to the end of the picked day */
	void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
		DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);
		GregorianCalendar EndDate = new GregorianCalendar();
		EndDate.setTime(SessionStore.CurrentDate.getTime());
		// The end is the last second of the picked day, so picking the same day for start and end
		// gives a valid one-day range.
		EndDate.set(Calendar.HOUR_OF_DAY, 23);
		EndDate.set(Calendar.MINUTE, 59);
		EndDate.set(Calendar.SECOND, 59);
		SessionStore.EndDate = EndDate;
		showDateRange();
	}

	/**
	 * Proceed calls into this panel have no effect.
	 */
	public void Proceed(Object obj, Object message) {
	}

	/** The chart picker reports a new chart type. */
	public void Back(Object obj, Object message) {
		// Back from any other source, such as an options panel, is ignored.
		if (obj instanceof GraphSubPanel_A) {
			chartSelected = true;
			// The picker writes its texts to SessionStore before it calls Back, so these belong to
			// the newly picked chart.
			message01 = SessionStore.Message01;
			message02 = SessionStore.Message02;
			showOptions(true);
		}
	}
}

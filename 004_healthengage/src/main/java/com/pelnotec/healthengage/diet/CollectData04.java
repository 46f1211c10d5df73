/*
 * A Swing panel with fixed pixel positions that records the user's activities for the session day
 * and shows calories spent against a daily goal. Choosing a category in activityTypeCombo filters
 * ActivityControl.ActivityDBVector into subActivityVector and fills activityCombo. Picking an
 * entry there builds a fresh currentActivity, and the slider or the minutes field then sets its
 * minutes and recomputes its calories from the user's weight. Add appends currentActivity to
 * ActivityControl.CurrentUserActivityVector and saves it, Remove deletes table rows from that
 * vector, and both then call init() to rebuild the table and totals. All data comes from static
 * state in UserInfoControl.CurrentUser, SessionStore and ActivityControl, which must be loaded
 * before the panel is built.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

public class CollectData04 extends JPanel {
	private static Logger logger = Logger.getLogger(CollectData04.class);

	JButton backButton = new JButton();
	JButton nextButton = new JButton();
	com.lanretro.itools.javax.swing.borders.TitledBorder activityBorder = new com.lanretro.itools.javax.swing.borders.TitledBorder();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel activityTypeModel = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	com.lanretro.itools.javax.swing.models.StringTableModel activityTableModel = new com.lanretro.itools.javax.swing.models.StringTableModel();
	com.lanretro.itools.javax.swing.borders.EtchedBorder sliderBorder = new com.lanretro.itools.javax.swing.borders.EtchedBorder();
	com.lanretro.itools.javax.swing.borders.TitledBorder recordedBorder = new com.lanretro.itools.javax.swing.borders.TitledBorder();
	com.lanretro.itools.javax.swing.borders.TitledBorder caloriesBorder = new com.lanretro.itools.javax.swing.borders.TitledBorder();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel activityModel = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	JLabel baseBmrLabel = new JLabel();
	JLabel activitiesTotalLabel = new JLabel();
	JLabel bmrValueLabel = new JLabel();
	JLabel dayTotalLabel = new JLabel();
	JLabel dayTotalValueLabel = new JLabel();
	JLabel dailyGoalLabel = new JLabel();
	JLabel dailyGoalValueLabel = new JLabel();
	JTextArea differenceArea = new JTextArea();
	JLabel differenceValueLabel = new JLabel();
	JLabel activitiesTotalValueLabel = new JLabel();
	JButton removeButton = new JButton();
	JScrollPane activitiesScrollPane = new JScrollPane();
	JTable activitiesTable = new JTable();
	JTextField minutesField = new JTextField();
	JComboBox activityTypeCombo = new JComboBox();
	JSlider minutesSlider = new JSlider();
	JTextField caloriesField = new JTextField();
	JButton addButton = new JButton();
	JComboBox activityCombo = new JComboBox();
	JLabel activityTypeLabel = new JLabel();
	JLabel activityLabel = new JLabel();
	JLabel minutesLabel = new JLabel();
	JLabel caloriesBurnedLabel = new JLabel();
	JLabel headerLabel = new JLabel();
	JLabel topRuleLabel = new JLabel();
	JPanel separatorPanel = new JPanel();
	JLabel verticalRuleLabel = new JLabel();
	JLabel caloriesHeaderLabel = new JLabel();
	JLabel lowerRuleLabel = new JLabel();
	JLabel middleRuleLabel = new JLabel();
	JLabel recordedLabel = new JLabel();

	/**
	 * The activity being prepared for Add. It is set only by activityCombo_actionPerformed and is
	 * null while no real activity is chosen, so the slider handler and Add check it first.
	 */
	private Activity currentActivity;
	/**
	 * Activities listed in activityCombo after its two header entries. Combo index k+2 holds the
	 * name of element k, and activityCombo_actionPerformed depends on that offset.
	 */
	private Vector subActivityVector;
	/**
	 * Navigation callback, set only by the one-argument constructor. The Back and Next handlers
	 * call it.
	 */
	private PanelEvent pe;

	/**
	 * Initialize all UI components, including layout and variables.
	 */
	public void init() {
		// Refreshes the whole panel for SessionStore.CurrentDate. addButton_actionPerformed and
		// removeButton_actionPerformed call this after they change the user's activity vector.
		logger.debug("init() :: start");

		// Resets the category to the first entry. An action event from the combo goes through
		// SymAction to activityTypeCombo_actionPerformed, which rebuilds the activity list.
		activityTypeCombo.setSelectedIndex(0);

		int goal = UserInfoControl.CurrentUser.getTargetActivityCalories(); // return
																			// current
																			// user's
																			// daily
																			// goal
		dailyGoalValueLabel.setText("" + goal + " calories");
		// Clears the inputs for the next entry. If an activity is still selected, the slider's
		// change handler writes 0 back into minutesField and sets that activity's minutes.
		minutesSlider.setValue(0);
		minutesField.setText("");
		caloriesField.setText("");

		Date currentDate = SessionStore.CurrentDate.getTime();
		GregorianCalendar cal1 = new GregorianCalendar();
		GregorianCalendar cal2 = new GregorianCalendar();
		cal1.setTime(currentDate);
		cal2.setTime(currentDate);
		ActivityControl.getCurrentUserSelectedActivityVector(cal1, cal2);

		initDataTableModel();

		// set activities total value
		float activityTotal = calToalCalories();
		activitiesTotalValueLabel.setText("" + Math.round(activityTotal)
				+ " calories");

		// add base BMR to activities total
		float dayTotal = activityTotal + UserInfoControl.CurrentUser.getBMR();
		// The day total is the activities total plus the user's BMR. For example, 380 from
		// activities plus a BMR of 1850 gives 2230.
		dayTotalValueLabel.setText("" + Math.round(dayTotal) + " calories");

		// The difference is the day total minus the target. With a day total of 2230 and a goal of
		// 2200, the label shows 30, and a shortfall shows as a negative number. The figure is
		// rounded only at display.
		float difference = dayTotal - UserInfoControl.CurrentUser
				.getTargetActivityCalories();
		differenceValueLabel.setText("" + Math.round(difference) + " calories");

		logger.debug("init() :: end");
	}

	public CollectData04() {
		// {{INIT_CONTROLS
		setLayout(null);
		// Uses a null layout, so every component below must get explicit bounds with setBounds or
		// it will not appear.
		setBackground(new java.awt.Color(224, 233, 244));
		setSize(700, 370);
		backButton.setText("Back");
		backButton.setActionCommand("Back");
		add(backButton);
		backButton.setBackground(new java.awt.Color(204, 204, 204));
		backButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		backButton.setBounds(18, 338, 60, 20);
		nextButton.setText("Next");
		nextButton.setActionCommand("Continue");
		add(nextButton);
		nextButton.setBackground(new java.awt.Color(204, 204, 204));
		nextButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		nextButton.setBounds(622, 338, 60, 20);
		activityBorder.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		activityBorder
				.setTitle(" How active are you so far today? Please choose an activity and time spent doing it: ");
		activityBorder.setTitleColor(java.awt.Color.black);
		sliderBorder.setShadowColor(new java.awt.Color(224, 233, 244));
		sliderBorder.setHighlightColor(new java.awt.Color(224, 233, 244));
		recordedBorder.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		recordedBorder.setTitle(" Activities recorded so far today: ");
		recordedBorder.setTitleColor(java.awt.Color.black);
		caloriesBorder.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		caloriesBorder.setTitle(" Approximate calories spent today: ");
		caloriesBorder.setTitleColor(java.awt.Color.black);
		baseBmrLabel.setHorizontalAlignment(SwingConstants.LEFT);
		baseBmrLabel.setText("Daily Base BMR:");
		add(baseBmrLabel);
		baseBmrLabel.setForeground(java.awt.Color.black);
		baseBmrLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		baseBmrLabel.setBounds(468, 198, 100, 18);
		activitiesTotalLabel.setHorizontalAlignment(SwingConstants.LEFT);
		activitiesTotalLabel.setText("Activities Total:");
		add(activitiesTotalLabel);
		activitiesTotalLabel.setForeground(java.awt.Color.black);
		activitiesTotalLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		activitiesTotalLabel.setBounds(468, 214, 97, 22);
		bmrValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		// Reads the BMR once, at construction, so UserInfoControl.CurrentUser must already be set.
		// init() does not refresh this label.
		bmrValueLabel.setText(""
				+ UserInfoControl.CurrentUser.getBMR() + " calories");
		add(bmrValueLabel);
		bmrValueLabel.setForeground(java.awt.Color.black);
		bmrValueLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		bmrValueLabel.setBounds(578, 198, 85, 18);
		dayTotalLabel.setHorizontalAlignment(SwingConstants.LEFT);
		dayTotalLabel.setText("Day Total:");
		add(dayTotalLabel);
		dayTotalLabel.setForeground(java.awt.Color.black);
		dayTotalLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		dayTotalLabel.setBounds(468, 244, 93, 18);
		dayTotalValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		// The figures set here and on the difference and activities-total labels are placeholder
		// text. init() replaces them with computed values.
		dayTotalValueLabel.setText("2200 calories");
		add(dayTotalValueLabel);
		dayTotalValueLabel.setForeground(java.awt.Color.black);
		dayTotalValueLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		dayTotalValueLabel.setBounds(578, 244, 85, 18);
		dailyGoalLabel.setText("Daily Goal:");
		add(dailyGoalLabel);
		dailyGoalLabel.setForeground(java.awt.Color.black);
		dailyGoalLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		dailyGoalLabel.setBounds(468, 270, 90, 16);
		dailyGoalValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		dailyGoalValueLabel.setText("2200 calories");
		add(dailyGoalValueLabel);
		dailyGoalValueLabel.setForeground(java.awt.Color.black);
		dailyGoalValueLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		dailyGoalValueLabel.setBounds(578, 270, 85, 18);
		differenceArea.setText("Difference in calories spent:");
		differenceArea.setLineWrap(true);
		differenceArea.setWrapStyleWord(true);
		differenceArea.setEditable(false);
		add(differenceArea);
		differenceArea.setBackground(new java.awt.Color(224, 233, 244));
		differenceArea.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		differenceArea.setBounds(468, 300, 95, 30);
		differenceValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		differenceValueLabel.setText("+30 calories");
		add(differenceValueLabel);
		differenceValueLabel.setForeground(java.awt.Color.black);
		differenceValueLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		differenceValueLabel.setBounds(578, 306, 85, 18);
		activitiesTotalValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		activitiesTotalValueLabel.setText("380 calories");
		add(activitiesTotalValueLabel);
		activitiesTotalValueLabel.setForeground(java.awt.Color.black);
		activitiesTotalValueLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		activitiesTotalValueLabel.setBounds(572, 214, 88, 18);
		removeButton.setText("Remove Activity");
		removeButton.setActionCommand("Delete");
		add(removeButton);
		removeButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		removeButton.setBounds(310, 176, 125, 20);
		activitiesScrollPane.setAutoscrolls(true);
		activitiesScrollPane
				.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		activitiesScrollPane.setOpaque(true);
		add(activitiesScrollPane);
		activitiesScrollPane.setBounds(25, 204, 410, 126);
		activitiesTable.setModel(activityTableModel);
		// The table's columns are added by hand at the end of the constructor. With auto-creation
		// off, changes to the model's headers do not rebuild or drop those columns.
		activitiesTable.setAutoCreateColumnsFromModel(false);
		activitiesScrollPane.getViewport().add(activitiesTable);
		activitiesTable.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		activitiesTable.setBounds(0, 0, 390, 0);
		minutesField.setDisabledTextColor(java.awt.Color.black);
		add(minutesField);
		minutesField.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		minutesField.setBounds(416, 110, 35, 20);
		activityTypeCombo.setModel(activityTypeModel);
		add(activityTypeCombo);
		activityTypeCombo.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		activityTypeCombo.setBounds(254, 48, 300, 23);
		minutesSlider.setValue(0);
		// Sets the minutes range to 0–400. Because the slider keeps its value in range, a larger
		// value typed into minutesField becomes 400 when minutesField_keyReleased passes it on.
		minutesSlider.setMaximum(400);
		minutesSlider.setOpaque(false);
		minutesSlider.setBorder(sliderBorder);
		minutesSlider.setValueIsAdjusting(true);
		minutesSlider.setMajorTickSpacing(20);
		add(minutesSlider);
		minutesSlider.setBackground(new java.awt.Color(224, 233, 244));
		minutesSlider.setForeground(new java.awt.Color(102, 102, 153));
		minutesSlider.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
		minutesSlider.setBounds(254, 106, 142, 30);
		caloriesField.setDisabledTextColor(java.awt.Color.black);
		// Calories are computed from the chosen activity and minutes, so this field is read-only.
		// The disabled text colour keeps the result readable.
		caloriesField.setEnabled(false);
		add(caloriesField);
		caloriesField.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		caloriesField.setBounds(254, 140, 35, 20);
		addButton.setText("Add Activity");
		addButton.setActionCommand("Add");
		add(addButton);
		addButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		addButton.setBounds(306, 140, 110, 20);
		activityCombo.setModel(activityModel);
		add(activityCombo);
		activityCombo.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		activityCombo.setBounds(254, 80, 300, 23);
		activityTypeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		activityTypeLabel.setText("Activity Type:");
		add(activityTypeLabel);
		activityTypeLabel.setForeground(java.awt.Color.black);
		activityTypeLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		activityTypeLabel.setBounds(78, 48, 160, 20);
		activityLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		activityLabel.setText("Activity:");
		add(activityLabel);
		activityLabel.setForeground(java.awt.Color.black);
		activityLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		activityLabel.setBounds(78, 80, 160, 20);
		minutesLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		minutesLabel.setText("Number of Minutes:");
		add(minutesLabel);
		minutesLabel.setForeground(java.awt.Color.black);
		minutesLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		minutesLabel.setBounds(78, 110, 160, 20);
		caloriesBurnedLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		caloriesBurnedLabel.setText("Approximate Calories Burned:");
		add(caloriesBurnedLabel);
		caloriesBurnedLabel.setForeground(java.awt.Color.black);
		caloriesBurnedLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		caloriesBurnedLabel.setBounds(50, 140, 187, 20);
		headerLabel
				.setText(" How active are you so far today? Please choose an activity and time spent doing it: ");
		add(headerLabel);
		headerLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		headerLabel.setBounds(25, 14, 600, 20);
		// This label and the other "jlabel" labels below are opaque and 1 pixel thick, so they
		// draw only as gray divider lines. Their text is never visible.
		topRuleLabel.setText("jlabel");
		topRuleLabel.setOpaque(true);
		add(topRuleLabel);
		topRuleLabel.setBackground(java.awt.Color.gray);
		topRuleLabel.setForeground(java.awt.Color.gray);
		topRuleLabel.setBounds(25, 36, 650, 1);
		separatorPanel.setLayout(new java.awt.FlowLayout(
				java.awt.FlowLayout.CENTER, 5, 5));
		add(separatorPanel);
		separatorPanel.setBackground(java.awt.Color.gray);
		separatorPanel.setBounds(25, 168, 640, 1);
		verticalRuleLabel.setText("jlabel");
		verticalRuleLabel.setOpaque(true);
		add(verticalRuleLabel);
		verticalRuleLabel.setBackground(java.awt.Color.gray);
		verticalRuleLabel.setBounds(448, 172, 1, 158);
		caloriesHeaderLabel.setHorizontalAlignment(SwingConstants.LEFT);
		caloriesHeaderLabel.setText("Calories spent/consumed:");
		add(caloriesHeaderLabel);
		caloriesHeaderLabel.setForeground(java.awt.Color.black);
		caloriesHeaderLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		caloriesHeaderLabel.setBounds(464, 172, 187, 20);
		lowerRuleLabel.setText("jlabel");
		lowerRuleLabel.setOpaque(true);
		add(lowerRuleLabel);
		lowerRuleLabel.setBackground(java.awt.Color.gray);
		lowerRuleLabel.setForeground(java.awt.Color.gray);
		lowerRuleLabel.setBounds(466, 266, 200, 1);
		middleRuleLabel.setText("jlabel");
		middleRuleLabel.setOpaque(true);
		add(middleRuleLabel);
		middleRuleLabel.setBackground(java.awt.Color.gray);
		middleRuleLabel.setForeground(java.awt.Color.gray);
		middleRuleLabel.setBounds(466, 240, 200, 1);
		recordedLabel.setHorizontalAlignment(SwingConstants.LEFT);
		recordedLabel.setText("Activities recorded today:");
		add(recordedLabel);
		recordedLabel.setForeground(java.awt.Color.black);
		recordedLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		recordedLabel.setBounds(25, 176, 187, 20);
		// }}
		activitiesScrollPane.setBackground(new java.awt.Color(224, 233, 244));

		// {{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		// A single SymAction instance handles every button and combo and dispatches on the event
		// source, so adding a new control also needs a branch in SymAction.
		backButton.addActionListener(lSymAction);
		nextButton.addActionListener(lSymAction);
		SymChange lSymChange = new SymChange();
		minutesSlider.addChangeListener(lSymChange);
		
		addButton.addActionListener(lSymAction);
		activityTypeCombo.addActionListener(lSymAction);
		removeButton.addActionListener(lSymAction);
		activityCombo.addActionListener(lSymAction);
		minutesField.addActionListener(lSymAction);
		
		// Key releases in minutesField keep the slider and the calories field in step while the
		// user types.
		SymKey aSymKey = new SymKey();
		minutesField.addKeyListener(aSymKey);
		
		// }}
		// {{INIT_ACTIVITY_MODEL
		String[] tempString = new String[10];
		// The order of these entries matters. activityTypeCombo_actionPerformed maps indices 0–8
		// to database category i+1 and treats index 9, the last entry, as the user's frequent
		// activities.
		tempString[0] = "Daily Activities";
		tempString[1] = "Education & Office";
		tempString[2] = "Fitness";
		tempString[3] = "Garden & Land";
		tempString[4] = "House & Building Tasks";
		tempString[5] = "Music & Arts";
		tempString[6] = "Occupations";
		tempString[7] = "Recreation";
		tempString[8] = "Sports";
		tempString[9] = "My Activities";

		activityTypeModel.setItems(tempString);

		activityTypeCombo.setMaximumRowCount(10);

		// }}
		setBounds(0, 80, 700, 370);
		// {{INIT_TABLE

		String tableHeader = "Activity Name, Minutes, Calories, Record Time";
		activityTableModel.setColumnHeaders(tableHeader);
		activitiesTable.setAutoCreateColumnsFromModel(false);
		
		  //center align table cell data
		 DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
		 dtcr.setHorizontalAlignment(SwingConstants.CENTER);

		TableColumn tempCol = null;
		// Each column is TableColumn(model index, preferred width, centering renderer, no editor).
		// Indices 0–3 map to name, minutes, calories and record time.
		tempCol = new TableColumn(0, 100, dtcr, null);
		activitiesTable.addColumn(tempCol);
		tempCol = new TableColumn(1, 50, dtcr, null);
		activitiesTable.addColumn(tempCol);
		tempCol = new TableColumn(2, 50, dtcr, null);
		activitiesTable.addColumn(tempCol);
		tempCol = new TableColumn(3, 120, dtcr, null);
		activitiesTable.addColumn(tempCol);

		// }}
	}

	/**
	 * Runs the full UI construction first, then stores the callback used by the Back and Next
	 * buttons.
	 */
	public CollectData04(com.pelnotec.healthengage.comm.PanelEvent evt) {
		this();
		pe = evt;
	}

	void backButton_actionPerformed(java.awt.event.ActionEvent event) {
		// Hands control back to the owner through pe, passing this panel and no data.
		pe.Back(this, null);
	}

	void nextButton_actionPerformed(java.awt.event.ActionEvent event) {
		// Asks the owner to move on to the next step through pe, with no data.
		pe.Proceed(this, null);
	}

	void minutesSlider_stateChanged(javax.swing.event.ChangeEvent event) {
		// Slider moves before an activity is chosen change nothing, so minutesField and
		// caloriesField stay as they are.
		if (currentActivity == null)
			return;
		// Copies the slider value into both minutesField and currentActivity. Then the activity's
		// calorie figure for the user's weight is rounded into caloriesField, so a moved slider
		// always leaves the three in agreement.
		int v = minutesSlider.getValue();
		minutesField.setText("" + v);
		currentActivity.setMinutes(v);
		// get current user weight
		float weight = UserInfoControl.CurrentUser.getWeight();
		float calories = currentActivity.getActivityCalories(weight);
		caloriesField.setText("" + Math.round(calories));
	}

	/**
	 * Initialize data table from CurrentUserActivtiyVector.
	 * 
	 */
	private void initDataTableModel() {
		// Two calendars holding the same session date serve as both ends of the lookup, so it
		// covers only that one day. The other helpers below use the same pattern.
		Date currentDate = SessionStore.CurrentDate.getTime();
		GregorianCalendar cal1 = new GregorianCalendar();
		GregorianCalendar cal2 = new GregorianCalendar();
		cal1.setTime(currentDate);
		cal2.setTime(currentDate);
		Vector v = ActivityControl
				.getCurrentUserSelectedActivityVector(cal1, cal2);
		// Row i of the table is built from element i of this vector, in order.
		// deleteActivityFromTable relies on that to map a selected row back to its activity, so
		// the rows must not be reordered here.
		int vSize = v.size();

		Activity tempAct = null;
		GregorianCalendar createCal = null;
		Date date = null;
		String createDateStr = "";
		String[] tempString = new String[vSize];
		String tempStr = null;

		// get current user weight
		float weight = UserInfoControl.CurrentUser.getWeight();

		for (int i = 0; i < vSize; i++) {
			tempAct = (Activity) v.elementAt(i);
			// Each row is one string whose fields end with the "<&$&>" delimiter: name (with a
			// leading space), minutes, rounded calories and creation time. For example, "
			// Walking<&$&>30<&$&>120<&$&>" is followed by the formatted time and a final
			// delimiter.
			tempStr = " " + tempAct.getName() + "<&$&>";
			tempStr = tempStr + tempAct.getMinutes() + "<&$&>";
			tempStr = tempStr
					+ Math.round((tempAct.getActivityCalories(weight))) + "<&$&>";
			createCal = tempAct.getCreateDate();
			date = createCal.getTime();
			// The time uses a month-day-year pattern followed by UserInfo.hourFormatPattern, so
			// the user's hour format applies in the "Record Time" column.
			SimpleDateFormat formatter = new SimpleDateFormat(
					"MMM dd, yyyy "
							+ UserInfo.hourFormatPattern);
			createDateStr = formatter.format(date);
			tempStr = tempStr + createDateStr + "<&$&>";
			tempString[i] = tempStr;
		}

		// Replaces every row at once, with the model splitting each string on the same delimiter
		// used to build it. An empty day gives an empty table.
		activityTableModel.setItems(tempString, "<&$&>");
		activitiesTable.repaint();
	}

	void addButton_actionPerformed(java.awt.event.ActionEvent event) {
		// The two checks below stop Add early with a warning dialog and leave the vector
		// untouched. Minutes stay 0 until the slider or minutesField sets them.
		Warning w = new Warning();
		if (currentActivity == null) {
			w.setLabel("Please select your activity first!");
			w.setVisible(true);
			return;
		}
		if (currentActivity.getMinutes() == 0) {
			w.setLabel("Please set minutes!");
			w.setVisible(true);
			return;
		}

		// add a new current activity to the CurrentUserActivityVector
		currentActivity.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());

		// set current activity create date to current date
		currentActivity.setCreateDate(SessionStore.CurrentDate);
		// Stamps creation and last update with the session date, not the clock. This is why the
		// activity appears in the one-day lookup that init() runs next.
		currentActivity.setLastUpdateDate(SessionStore.CurrentDate);

		// set duration minutes
		currentActivity.setMinutes(minutesSlider.getValue());

		// The activity is added in memory first. If saving to the user's home directory throws,
		// the error is only logged and the entry stays in the vector for this session.
		ActivityControl.CurrentUserActivityVector.addElement(currentActivity);
		try {
			ActivityControl
					.saveCurrentUserActivityVector(SessionStore.CurrentUserHomeDir);
		} catch (Exception ex) {
			logger.error(ex);
		}

		// init data table display
		init();
	}

	void activityTypeCombo_actionPerformed(java.awt.event.ActionEvent event) {
		logger.debug("activityTypeCombo_actionPerformed() :: start");
		// A negative index means no selection, which leaves subActivityVector and activityCombo
		// unchanged.
		int i = activityTypeCombo.getSelectedIndex();
		if (i < 0)
			return;
		subActivityVector = new Vector();
		logger.debug("selectedIndex = " + i);

		// For indices 0–8, keeps database entries whose category index is i+1. For example,
		// "Fitness" at index 2 selects category 3. A null database is treated as empty.
		if (i < 9) { // not 'my activities'
			Activity tempAct = null;

			Vector tempVector = ActivityControl.ActivityDBVector;
			if (tempVector == null) {
				tempVector = new Vector();
			}
			for (int j = 0; j < tempVector.size(); j++) {
				tempAct = (Activity) tempVector.elementAt(j);
				if (tempAct.getCategoryIndex() == (i + 1)) {
					subActivityVector.addElement(tempAct);
				}
			}
		}
		// For "My Activities", each frequent name is matched case-insensitively against every
		// database entry. The results follow the order of the frequent list, and a name matching
		// several entries adds each one.
		if (i == 9) { // 'my activity'
			// get the current user's frequent activity names
			Vector myNameV = FqActivityControl.CurrentUserFqActivityVector;
			if (myNameV == null) {
				myNameV = new Vector();
			}

			// get activity entries from the activity database
			Vector tempVector = ActivityControl.ActivityDBVector;
			if (tempVector == null) {
				tempVector = new Vector();
			}

			for (int k = 0; k < myNameV.size(); k++) {
				String myActivityName = (String) myNameV.elementAt(k);
				Activity tempAct = null;
				for (int j = 0; j < tempVector.size(); j++) {
					tempAct = (Activity) tempVector.elementAt(j);
					if (tempAct.getName().equalsIgnoreCase(myActivityName)) {
						subActivityVector.addElement(tempAct);
					}
				}
			}
		}

		// populate activity model
		int vSize = subActivityVector.size();
		// Two extra slots hold a prompt and a divider, so three matches give five combo items. The
		// name of subActivityVector element k lands at index k+2.
		String[] tempString = new String[vSize + 2];
		tempString[0] = " Select from below ";
		tempString[1] = "--------------------------------";
		for (int k = 0; k < vSize; k++) {
			tempString[k + 2] = ((Activity) subActivityVector.elementAt(k))
					.getName();
		}
		activityModel.setItems(tempString);
		// Moves the selection back to the prompt. activityCombo_actionPerformed then clears
		// currentActivity, so no activity from the previous category can be added.
		activityCombo.setSelectedIndex(0);

		logger.debug("activityTypeCombo_actionPerformed() :: end");
	}

	void removeButton_actionPerformed(java.awt.event.ActionEvent event) {
		// Several rows may be selected. With none selected, a warning is shown and nothing is
		// removed or refreshed.
		int[] selectedRows = activitiesTable.getSelectedRows();
		if (selectedRows.length <= 0) {
			Warning w = new Warning();
			w.setLabel("No row selected for deleting !");
			w.setVisible(true);
			return;
		}

		// delete selected rows' activity from CurrentUserActivityVector
		deleteActivityFromTable(selectedRows);

		init();
	}

	// delete selected rows' activity from CurrentUserActivityVector
	private void deleteActivityFromTable(int[] selectedRows) {
		// get current current selected activity vector
		Date currentDate = SessionStore.CurrentDate.getTime();
		GregorianCalendar cal1 = new GregorianCalendar();
		GregorianCalendar cal2 = new GregorianCalendar();
		cal1.setTime(currentDate);
		cal2.setTime(currentDate);
		// The day's list is fetched again the same way initDataTableModel fetched it, so a table
		// row index is also a position in this vector.
		Vector v = ActivityControl
				.getCurrentUserSelectedActivityVector(cal1, cal2);

		// iterate selected activity vector and delete activities
		Activity tempAct = null;
		for (int i = 0; i < selectedRows.length; i++) {
			tempAct = (Activity) v.elementAt(selectedRows[i]);
			// Vector.removeElement removes the first element equal to the one found, taking it out
			// of the user's full activity list and not just the day's list.
			ActivityControl.CurrentUserActivityVector.removeElement(tempAct);
		}
	}

	// calculate total calories for current selected activities
	private float calToalCalories() {
		// get current current selected activity vector from
		// CurrentUserActivityVector
		Date currentDate = SessionStore.CurrentDate.getTime();
		GregorianCalendar cal1 = new GregorianCalendar();
		GregorianCalendar cal2 = new GregorianCalendar();
		cal1.setTime(currentDate);
		cal2.setTime(currentDate);
		// Sums the calories for the user's current weight over every activity in the session day,
		// and returns 0 for an empty day.
		Vector v = ActivityControl
				.getCurrentUserSelectedActivityVector(cal1, cal2);

		float total = 0;
		Activity tempAct = null;
		float weight = UserInfoControl.CurrentUser.getWeight();
		for (int i = 0; i < v.size(); i++) {
			tempAct = (Activity) v.elementAt(i);
			total = total + tempAct.getActivityCalories(weight);
		}

		return total;
	}

	// calculate total calories for current activity type
	private float calCaloriesForSelectedActivity(String activityName) {
		// get current current selected activity vector from
		// CurrentUserActivityVector
		Date currentDate = SessionStore.CurrentDate.getTime();
		GregorianCalendar cal1 = new GregorianCalendar();
		GregorianCalendar cal2 = new GregorianCalendar();
		cal1.setTime(currentDate);
		cal2.setTime(currentDate);
		// Adds up the calories, for the user's weight, of the day's activities whose
		// getCategoryIndexInString matches activityName, ignoring case. When none match, the
		// result is 0.
		Vector v = ActivityControl
				.getCurrentUserSelectedActivityVector(cal1, cal2);

		float total = 0;
		Activity tempAct = null;
		float weight = UserInfoControl.CurrentUser.getWeight(); // get
																// current
																// user's
																// weight
		for (int i = 0; i < v.size(); i++) {
			tempAct = (Activity) v.elementAt(i);
			if (activityName.equalsIgnoreCase(tempAct
					.getCategoryIndexInString())) {
				total = total + tempAct.getActivityCalories(weight);
			}
		}

		return total;
	}

	void activityCombo_actionPerformed(java.awt.event.ActionEvent event) {
		// Clears the previous choice first, so selecting the prompt, the divider or nothing (index
		// -1) leaves no activity for Add or the slider.
		currentActivity = null;
		int selectedIndex = activityCombo.getSelectedIndex();
		if (selectedIndex < 2)
			return;// guard from selecting first two items

		// Copies only the name, category and MET factor into a new Activity. Minutes, owner and
		// dates set later then go on this copy and not on the shared entry in ActivityDBVector.
		currentActivity = new Activity();
		Activity tempAct = (Activity) subActivityVector
				.elementAt(selectedIndex - 2);
		currentActivity.setName(tempAct.getName());
		currentActivity.setCategoryIndex(tempAct.getCategoryIndex());
		currentActivity.setMetFactor(tempAct.getMetFactor());
	}

	void minutesField_keyReleased(java.awt.event.KeyEvent event) {
		logger.debug("minutesField.keyReleased() :: start");
		String tempValue = minutesField.getText();
		logger.debug("Text = " + tempValue);
		// Empty or non-numeric text is logged and treated as 0. For example, typing "45a" sets the
		// slider to 0, and if an activity is selected, minutesField is rewritten to "0".
		int minuteValue = 0;
		try {
			minuteValue = Integer.parseInt(tempValue);
		} catch (Exception ex) {
			logger.error(ex);
		}

		// The slider keeps the value within 0–400. The explicit call below refreshes the field and
		// calories even when the value did not change and the slider sends no change event. Its
		// null event is never read.
		minutesSlider.setValue(minuteValue);
		minutesSlider_stateChanged(null);
		minutesSlider.repaint();
	}

	/**
	 * Routes each action event by comparing its source with each control. A source with no
	 * matching branch is ignored.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == backButton)
				backButton_actionPerformed(event);
			else if (object == nextButton)
				nextButton_actionPerformed(event);
			else if (object == addButton)
				addButton_actionPerformed(event);
			else if (object == activityTypeCombo)
				activityTypeCombo_actionPerformed(event);
			else if (object == removeButton)
				removeButton_actionPerformed(event);
			else if (object == activityCombo)
				activityCombo_actionPerformed(event);
		}
	}

	/**
	 * Forwards slider change events to minutesSlider_stateChanged, which recomputes minutes and
	 * calories.
	 */
	class SymChange implements javax.swing.event.ChangeListener {
		public void stateChanged(javax.swing.event.ChangeEvent event) {
			Object object = event.getSource();
			if (object == minutesSlider)
				minutesSlider_stateChanged(event);
		}
	}

	/**
	 * Forwards key releases in minutesField to minutesField_keyReleased, so each keystroke updates
	 * the slider.
	 */
	class SymKey extends java.awt.event.KeyAdapter {
		public void keyReleased(java.awt.event.KeyEvent event) {
			Object object = event.getSource();
			if (object == minutesField)
				minutesField_keyReleased(event);
		}
	}

}

/*
 * Shows one of many health charts inside a scroll pane, with a date-range bar, Update, Print and
 * Back buttons below it. The constructor lays out every widget at fixed pixel positions and
 * records the base Y of the bottom controls. init() reads the chart type, date range and chart
 * options from SessionStore, fetches and sorts the matching records, configures the one chart
 * panel for that type and puts it in the scroll pane's viewport. The date buttons write new dates
 * into SessionStore, and Update checks the range before calling init() again. Print prints the
 * current chart and then runs Update, and Back hands control to the PanelEvent given at
 * construction.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.charts.ActivityChart01Panel;
import com.pelnotec.healthengage.charts.ActivityChart02Panel;
import com.pelnotec.healthengage.charts.ActivityChart03Panel;
import com.pelnotec.healthengage.charts.BloodPressureChartPanel;
import com.pelnotec.healthengage.charts.CaloriesChart01Panel;
import com.pelnotec.healthengage.charts.CaloriesChart02Panel;
import com.pelnotec.healthengage.charts.CaloriesChart03Panel;
import com.pelnotec.healthengage.charts.CarbsChartPanel;
import com.pelnotec.healthengage.charts.EmotionalScoreChartPanel;
import com.pelnotec.healthengage.charts.FatChartPanel;
import com.pelnotec.healthengage.charts.HistogramChartPanel;
import com.pelnotec.healthengage.charts.InsulinChartPanel;
import com.pelnotec.healthengage.charts.LineChartPanel;
import com.pelnotec.healthengage.charts.MedicationChartPanel;
import com.pelnotec.healthengage.charts.PhysicalScoreChartPanel;
import com.pelnotec.healthengage.charts.PieChartPanel;
import com.pelnotec.healthengage.charts.ProteinChartPanel;
import com.pelnotec.healthengage.charts.ScatterChartPanel;
import com.pelnotec.healthengage.charts.SugarChartPanel;
import com.pelnotec.healthengage.charts.SymptomChartPanel;
import com.pelnotec.healthengage.charts.TestResultChart01Panel;
import com.pelnotec.healthengage.charts.TestScoreChartPanel;
import com.pelnotec.healthengage.charts.WeightChartPanel;
import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.InsulinControl;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableMeals;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Instances are also PanelEvents, but their own Proceed and Back do nothing; navigation leaves
 * this panel only through pe.
 */
public class GraphData02 extends JPanel implements PanelEvent {

	/**
	 * Static, so all instances share them. They are filled from mainWindow.mainFrame on the first
	 * init() while the width is still 0. The stored width is reused when chart type 3 resizes the
	 * frame to a height of 550.
	 */
	public static int mainFrameWidth = 0;
	public static int mainFrameHeight = 0;

	/**
	 * Pixels that applyOffset adds to each bottom control's base Y and to the scroll pane's base
	 * height. init() sets it to 0, or to 60 for chart type 3. With 60, the controls at 318 move to
	 * 378 and the scroll pane grows from 312 to 372.
	 */
	public static int yOffset = 60;

	/**
	 * Base Y positions that applyOffset shifts from. Every constructor rewrites them with the same
	 * constants from its setBounds calls (318 or 342), so sharing them statically gives the same
	 * values for every instance.
	 */
	private static int fromLabelY;
	private static int toLabelY;
	private static int backButtonY;
	private static int updateButtonY;
	private static int startDateButtonY;
	private static int endDateButtonY;
	private static int printButtonY;
	/**
	 * Base height of the scroll pane, 312 as set in the constructor.
	 */
	private static int scrollPaneHeight;

	/**
	 * Receiver of the Back button. Only the one-argument constructor sets it; the no-argument
	 * constructor leaves it null, so Back needs an instance built with a listener.
	 */
	private PanelEvent pe;

	/**
	 * this() first builds and lays out the whole UI, then the listener is stored.
	 */
	public GraphData02(PanelEvent panelEvent) {
		this();
		pe = panelEvent;
	}

	/**
	 * Each control keeps its x, width and height and takes its recorded base Y plus yOffset; the
	 * scroll pane keeps its top and gets base height plus yOffset. Because the shift is from fixed
	 * bases and not from current bounds, repeated calls do not pile up: two calls with yOffset 60
	 * both put the Update button at 378. repaint and updateUI then refresh the panel.
	 */
	public void applyOffset() {
		Rectangle r;
		r = fromLabel.getBounds();
		fromLabel.setBounds((int) r.getX(), yOffset + fromLabelY, (int) r
				.getWidth(), (int) r.getHeight());
		r = toLabel.getBounds();
		toLabel.setBounds((int) r.getX(), yOffset + toLabelY, (int) r.getWidth(),
				(int) r.getHeight());
		r = backButton.getBounds();
		backButton.setBounds((int) r.getX(), yOffset + backButtonY,
				(int) r.getWidth(), (int) r.getHeight());
		r = updateButton.getBounds();
		updateButton.setBounds((int) r.getX(), yOffset + updateButtonY,
				(int) r.getWidth(), (int) r.getHeight());
		r = startDateButton.getBounds();
		startDateButton.setBounds((int) r.getX(), yOffset + startDateButtonY,
				(int) r.getWidth(), (int) r.getHeight());
		r = endDateButton.getBounds();
		endDateButton.setBounds((int) r.getX(), yOffset + endDateButtonY,
				(int) r.getWidth(), (int) r.getHeight());
		r = printButton.getBounds();
		printButton.setBounds((int) r.getX(), yOffset + printButtonY,
				(int) r.getWidth(), (int) r.getHeight());
		r = scrollPane1.getBounds();
		scrollPane1.setBounds((int) r.getX(), (int) r.getY(), (int) r.getWidth(),
				scrollPaneHeight + yOffset);
		repaint();
		updateUI();
	}

	/**
	 * Rebuilds the whole view from SessionStore and can be called again at any time, as Update and
	 * Print do. It first restores the default size, offset and visible date controls, because
	 * chart type 3 enlarges the layout and types 11, 26 and 27 hide the date controls. Each type
	 * is tested with its own if. A CurrentChartType outside 0 to 27 therefore leaves the viewport
	 * empty after removeAll.
	 */
	public void init() {
		System.out.println("\n\n\nCHART TYPE ========= "
				+ SessionStore.CurrentChartType);
		// The frame size is captured only once; later calls keep the first values even if the
		// frame has been resized since.
		if (mainFrameWidth == 0) {
			mainFrameWidth = mainWindow.mainFrame.getWidth();
			mainFrameHeight = mainWindow.mainFrame.getHeight();
		}
		// Reset to the default 700x370 layout with no shift before any chart-specific change is
		// applied.
		this.setSize(700, 370);
		yOffset = 0;
		applyOffset();
		fromLabel.setVisible(true);
		toLabel.setVisible(true);
		startDateButton.setVisible(true);
		endDateButton.setVisible(true);
		updateButton.setVisible(true);
		// Both date buttons show their SessionStore dates with the "MMM dd, yyyy" pattern, so they
		// match whatever the date dialogs last stored.
		Date D = SessionStore.StartDate.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		startDateButton.setLabel(DateString);
		D = SessionStore.EndDate.getTime();
		DateString = formatter.format(D);
		endDateButton.setLabel(DateString);
		// Clearing the viewport keeps exactly one chart visible. Adding a chart panel to the
		// viewport also takes it out of this panel, where the constructor first placed it with
		// zero bounds, since a Swing component has one parent.
		scrollPane1.getViewport().removeAll();
		// Pie chart from the unsorted records in the range. The nine meal-time flags choose which
		// readings are drawn; processDataSource then drawCharts turn the data into the chart.
		if (SessionStore.CurrentChartType == 0) {
			pieChartPanel.init();
			Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(
					SessionStore.StartDate, SessionStore.EndDate);
			pieChartPanel.setDataVector(V);
			pieChartPanel.setDrawPreBreakfast(SessionStore.PreBreakfast);
			pieChartPanel.setDrawPostBreakfast(SessionStore.PostBreakfast);
			pieChartPanel.setDrawPreLunch(SessionStore.PreLunch);
			pieChartPanel.setDrawPostLunch(SessionStore.PostLunch);
			pieChartPanel.setDrawPreDinner(SessionStore.PreDinner);
			pieChartPanel.setDrawPostDinner(SessionStore.PostDinner);
			pieChartPanel.setDrawBedtime(SessionStore.Bedtime);
			pieChartPanel.setDrawEntireDay(SessionStore.EntireDay);
			pieChartPanel.setDrawOvernight(SessionStore.Overnight);
			pieChartPanel.processDataSource();
			pieChartPanel.drawCharts();
			scrollPane1.getViewport().add(pieChartPanel);
		}
		// Line chart: the records are sorted with an MRecord prototype and index 0 before use, and
		// the scale bounds and the color-zone flag come from SessionStore.
		if (SessionStore.CurrentChartType == 1) {
			glucoseLineChartPanel.init();
			glucoseLineChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(
					SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new MRecord(), 0);
			glucoseLineChartPanel.setDataVector(V);
			glucoseLineChartPanel.setDrawPreBreakfast(SessionStore.PreBreakfast);
			glucoseLineChartPanel
					.setDrawPostBreakfast(SessionStore.PostBreakfast);
			glucoseLineChartPanel.setDrawPreLunch(SessionStore.PreLunch);
			glucoseLineChartPanel.setDrawPostLunch(SessionStore.PostLunch);
			glucoseLineChartPanel.setDrawPreDinner(SessionStore.PreDinner);
			glucoseLineChartPanel.setDrawPostDinner(SessionStore.PostDinner);
			glucoseLineChartPanel.setDrawBedtime(SessionStore.Bedtime);
			glucoseLineChartPanel.setDrawEntireDay(SessionStore.EntireDay);
			glucoseLineChartPanel.setDrawOvernight(SessionStore.Overnight);
			glucoseLineChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			glucoseLineChartPanel.setDrawColorZone(SessionStore.drawColorZone);
			glucoseLineChartPanel.processDataSource();
			glucoseLineChartPanel.drawCharts();
			scrollPane1.getViewport().add(glucoseLineChartPanel);
		}
		// Histogram: the X interval and Y maximum come from SessionStore, and user info is set
		// along with the meal-time flags. Only processDataSource is called here, with no
		// drawCharts step.
		if (SessionStore.CurrentChartType == 2) {
			histogramChartPanel.init();
			histogramChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(
					SessionStore.StartDate, SessionStore.EndDate);
			histogramChartPanel.setDataVector(V);
			histogramChartPanel.setUserInfo(UserInfoControl.CurrentUser);
			histogramChartPanel.setDrawPreBreakfast(SessionStore.PreBreakfast);
			histogramChartPanel
					.setDrawPostBreakfast(SessionStore.PostBreakfast);
			histogramChartPanel.setDrawPreLunch(SessionStore.PreLunch);
			histogramChartPanel.setDrawPostLunch(SessionStore.PostLunch);
			histogramChartPanel.setDrawPreDinner(SessionStore.PreDinner);
			histogramChartPanel.setDrawPostDinner(SessionStore.PostDinner);
			histogramChartPanel.setDrawBedtime(SessionStore.Bedtime);
			histogramChartPanel.setDrawEntireDay(SessionStore.EntireDay);
			histogramChartPanel.setDrawOvernight(SessionStore.Overnight);
			histogramChartPanel.setX_Interval(SessionStore.Histogram_X_Interval);
			histogramChartPanel.setY_Max(SessionStore.Histogram_Y_Max);
			histogramChartPanel.processDataSource();
			scrollPane1.getViewport().add(histogramChartPanel);
		}
		// Scatter chart needs more room: the panel becomes 700x430, the frame keeps its first
		// width but becomes 550 tall, and a yOffset of 60 moves the controls down 60 px. Unlike
		// the other types, the date range and data are set before init() is called.
		if (SessionStore.CurrentChartType == 3) {
			this.setSize(700, 430);
			mainWindow.mainFrame.setSize(mainFrameWidth, 550);
			yOffset = 60;
			applyOffset();
			scatterChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(
					SessionStore.StartDate, SessionStore.EndDate);
			scatterChartPanel.setDataVector(V);
			scatterChartPanel.init();
			scrollPane1.getViewport().add(scatterChartPanel);
		}
		// Bar chart A takes the scale bounds plus parallel tick label and tick value lists from
		// SessionStore, then processDataSource and configChart build it.
		if (SessionStore.CurrentChartType == 4) {
			barChartAPanel.init();
			barChartAPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(
					SessionStore.StartDate, SessionStore.EndDate);
			barChartAPanel.setDataVector(V);
			barChartAPanel.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
			barChartAPanel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
			barChartAPanel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
			barChartAPanel.processDataSource();
			barChartAPanel.configChart();
			scrollPane1.getViewport().add(barChartAPanel);
		}
		// Bar chart B is built the same way as A, and also takes the current user and the nine
		// meal-time flags.
		if (SessionStore.CurrentChartType == 5) {
			barChartBPanel.init();
			barChartBPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(
					SessionStore.StartDate, SessionStore.EndDate);
			barChartBPanel.setDataVector(V);
			barChartBPanel.setUserInfo(UserInfoControl.CurrentUser);
			barChartBPanel.setDrawPreBreakfast(SessionStore.PreBreakfast);
			barChartBPanel.setDrawPostBreakfast(SessionStore.PostBreakfast);
			barChartBPanel.setDrawPreLunch(SessionStore.PreLunch);
			barChartBPanel.setDrawPostLunch(SessionStore.PostLunch);
			barChartBPanel.setDrawPreDinner(SessionStore.PreDinner);
			barChartBPanel.setDrawPostDinner(SessionStore.PostDinner);
			barChartBPanel.setDrawBedtime(SessionStore.Bedtime);
			barChartBPanel.setDrawEntireDay(SessionStore.EntireDay);
			barChartBPanel.setDrawOvernight(SessionStore.Overnight);
			barChartBPanel.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
			barChartBPanel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
			barChartBPanel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
			barChartBPanel.processDataSource();
			barChartBPanel.configChart();
			scrollPane1.getViewport().add(barChartBPanel);
		}
		// Medication chart reads from MedicationControl rather than MRecordControl and sorts with
		// a Medication prototype.
		if (SessionStore.CurrentChartType == 6) {
			medicationChartPanel.init();
			medicationChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = MedicationControl
					.getCurrentUserSelectedMedicationVector(
							SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new Medication(), 0);
			medicationChartPanel.setDataVector(V);
			medicationChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			medicationChartPanel.configChart();
			scrollPane1.getViewport().add(medicationChartPanel);
		}
		// Weight chart: sorted records in the range with the SessionStore scale, built by
		// configChart.
		if (SessionStore.CurrentChartType == 7) {
			weightChartPanel.init();
			weightChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(
					SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new MRecord(), 0);
			weightChartPanel.setDataVector(V);
			weightChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			weightChartPanel.configChart();
			scrollPane1.getViewport().add(weightChartPanel);
		}
		// Blood pressure chart is set up exactly like the weight chart, with its own panel.
		if (SessionStore.CurrentChartType == 8) {
			bloodPressureChartPanel.init();
			bloodPressureChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(
					SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new MRecord(), 0);
			bloodPressureChartPanel.setDataVector(V);
			bloodPressureChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			bloodPressureChartPanel.configChart();
			scrollPane1.getViewport().add(bloodPressureChartPanel);
		}
		// Physical score chart sets no scale, unlike its neighbours.
		if (SessionStore.CurrentChartType == 9) {
			physicalScoreChartPanel.init();
			physicalScoreChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(
					SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new MRecord(), 0);
			physicalScoreChartPanel.setDataVector(V);
			physicalScoreChartPanel.configChart();
			scrollPane1.getViewport().add(physicalScoreChartPanel);
		}
		// Emotional score chart: sorted records plus the SessionStore scale.
		if (SessionStore.CurrentChartType == 10) {
			emotionalScoreChartPanel.init();
			emotionalScoreChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(
					SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new MRecord(), 0);
			emotionalScoreChartPanel.setDataVector(V);
			emotionalScoreChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			emotionalScoreChartPanel.configChart();
			scrollPane1.getViewport().add(emotionalScoreChartPanel);
		}
		// Symptom chart hides all date controls and the Update button. It is resized to its
		// preferred size so the scroll pane can scroll across the whole chart.
		if (SessionStore.CurrentChartType == 11) {
			fromLabel.setVisible(false);
			toLabel.setVisible(false);
			startDateButton.setVisible(false);
			endDateButton.setVisible(false);
			updateButton.setVisible(false);
			symptomChartPanel.init();
			symptomChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(
					SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new MRecord(), 0);
			symptomChartPanel.setDataVector(V);
			symptomChartPanel.setUserInfo(UserInfoControl.CurrentUser);
			symptomChartPanel.resize(symptomChartPanel.getPreferredSize());
			scrollPane1.getViewport().add(symptomChartPanel);
		}
		// Test score chart keeps only the test events whose trimmed name equals CurrentTestName,
		// ignoring case. An event named " mood test " matches a CurrentTestName of "Mood Test",
		// but CurrentTestName itself is not trimmed. The max, optimal and min lines and their
		// values come from SessionStore.
		if (SessionStore.CurrentChartType == 12) {
			testScoreChartPanel.init();
			testScoreChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V01 = TestEventControl
					.getCurrentUserSelectedTestEventVector(
							SessionStore.StartDate, SessionStore.EndDate);
			Vector V02 = new Vector();
			String TestName = SessionStore.CurrentTestName;
			UserEvent tempEvent = null;
			for (int i = 0; i < V01.size(); ++i) {
				tempEvent = (UserEvent) V01.elementAt(i);
				String temp = tempEvent.getEventName();
				if (temp.trim().equalsIgnoreCase(TestName))
					V02.addElement(tempEvent);
			}
			HelpTool.sortVector(V02, new UserEvent(), 0);
			testScoreChartPanel.setDataVector(V02);
			testScoreChartPanel.setTestName(SessionStore.CurrentTestName);
			testScoreChartPanel.setDrawMaxLine(SessionStore.drawMaxLine);
			testScoreChartPanel.setDrawOptimalLine(SessionStore.drawOptimalLine);
			testScoreChartPanel.setDrawMinLine(SessionStore.drawMinLine);
			testScoreChartPanel.setMaxValue(SessionStore.MaxValue);
			testScoreChartPanel.setOptimalValue(SessionStore.OptimalValue);
			testScoreChartPanel.setMinValue(SessionStore.MinValue);
			testScoreChartPanel.setUserInfo(UserInfoControl.CurrentUser);
			testScoreChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			testScoreChartPanel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
			testScoreChartPanel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);

			testScoreChartPanel.configChart();
			scrollPane1.getViewport().add(testScoreChartPanel);
		}
		// Insulin chart reads from InsulinControl and sorts with an Insulin prototype.
		if (SessionStore.CurrentChartType == 13) {
			insulinChartPanel.init();
			insulinChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = InsulinControl.getCurrentUserSelectedInsulinVector(
					SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new Insulin(), 0);
			insulinChartPanel.setDataVector(V);
			insulinChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			insulinChartPanel.configChart();
			scrollPane1.getViewport().add(insulinChartPanel);
		}
		// Calorie chart from meals. If the LoadFoodThread singleton reports its data not yet
		// loaded, a LoginProgressDialog is created first. A new FoodModule is then initialised on
		// every call before the meals in the range are read from the TableMeals table of the XMLDB
		// singleton. Types 15 to 19 and 21 repeat this loading sequence.
		if (SessionStore.CurrentChartType == 14) {
			caloriesChart01Panel.init();
			caloriesChart01Panel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			
			LoadFoodThread foodTh = LoadFoodThread.getInstance();
			if( !foodTh.isLoaded() ){
				new LoginProgressDialog();
			}
			FoodModule fm = new FoodModule();
			fm.init();
			
			Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);              
			HelpTool.sortVector(V, new Meal(), 0);
			caloriesChart01Panel.setDataVector(V);
			caloriesChart01Panel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			caloriesChart01Panel.configChart();
			scrollPane1.getViewport().add(caloriesChart01Panel);
		}
		// Second calorie chart: the same meal data and loading steps as type 14, on its own panel.
		if (SessionStore.CurrentChartType == 15) {
			caloriesChart02Panel.init();
			caloriesChart02Panel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			
			LoadFoodThread foodTh = LoadFoodThread.getInstance();
			if( !foodTh.isLoaded() ){
				new LoginProgressDialog();
			}
			FoodModule fm = new FoodModule();
			fm.init();

			Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);              
			HelpTool.sortVector(V, new Meal(), 0);
			caloriesChart02Panel.setDataVector(V);
			caloriesChart02Panel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			caloriesChart02Panel.configChart();
			scrollPane1.getViewport().add(caloriesChart02Panel);
		}
		// Sugar chart from meals, adding the current user and the tick label and value lists to
		// the scale.
		if (SessionStore.CurrentChartType == 16) {
			sugarChartPanel.init();
			sugarChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			
			LoadFoodThread foodTh = LoadFoodThread.getInstance();
			if( !foodTh.isLoaded() ){
				new LoginProgressDialog();
			}
			FoodModule fm = new FoodModule();
			fm.init();

			Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);              
			HelpTool.sortVector(V, new Meal(), 0);
			sugarChartPanel.setDataVector(V);
			sugarChartPanel.setUserInfo(UserInfoControl.CurrentUser);
			sugarChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			sugarChartPanel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
			sugarChartPanel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
			sugarChartPanel.configChart();
			scrollPane1.getViewport().add(sugarChartPanel);
		}
		// Carbohydrate chart, set up the same way as the sugar chart.
		if (SessionStore.CurrentChartType == 17) {
			carbsChartPanel.init();
			carbsChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			
			LoadFoodThread foodTh = LoadFoodThread.getInstance();
			if( !foodTh.isLoaded() ){
				new LoginProgressDialog();
			}
			FoodModule fm = new FoodModule();
			fm.init();

			Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);              
			HelpTool.sortVector(V, new Meal(), 0);
			carbsChartPanel.setDataVector(V);
			carbsChartPanel.setUserInfo(UserInfoControl.CurrentUser);
			carbsChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			carbsChartPanel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
			carbsChartPanel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
			carbsChartPanel.configChart();
			scrollPane1.getViewport().add(carbsChartPanel);
		}
		// Fat chart, set up the same way as the sugar chart.
		if (SessionStore.CurrentChartType == 18) {
			fatChartPanel.init();
			fatChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			
			LoadFoodThread foodTh = LoadFoodThread.getInstance();
			if( !foodTh.isLoaded() ){
				new LoginProgressDialog();
			}
			FoodModule fm = new FoodModule();
			fm.init();

			Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);              
			HelpTool.sortVector(V, new Meal(), 0);
			fatChartPanel.setDataVector(V);
			fatChartPanel.setUserInfo(UserInfoControl.CurrentUser);
			fatChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			fatChartPanel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
			fatChartPanel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
			fatChartPanel.configChart();
			scrollPane1.getViewport().add(fatChartPanel);
		}
		// Protein chart, set up the same way as the sugar chart.
		if (SessionStore.CurrentChartType == 19) {
			proteinChartPanel.init();
			proteinChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			
			LoadFoodThread foodTh = LoadFoodThread.getInstance();
			if( !foodTh.isLoaded() ){
				new LoginProgressDialog();
			}
			FoodModule fm = new FoodModule();
			fm.init();

			Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);              
			HelpTool.sortVector(V, new Meal(), 0);
			proteinChartPanel.setDataVector(V);
			proteinChartPanel.setUserInfo(UserInfoControl.CurrentUser);
			proteinChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			proteinChartPanel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
			proteinChartPanel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
			proteinChartPanel.configChart();
			scrollPane1.getViewport().add(proteinChartPanel);
		}
		// Activity chart from ActivityControl records, sorted with an Activity prototype, with
		// user, scale and tick lists.
		if (SessionStore.CurrentChartType == 20) {
			activityChart01Panel.init();
			activityChart01Panel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = ActivityControl.getCurrentUserSelectedActivityVector(
					SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new Activity(), 0);
			activityChart01Panel.setDataVector(V);
			activityChart01Panel.setUserInfo(UserInfoControl.CurrentUser);
			activityChart01Panel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			activityChart01Panel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
			activityChart01Panel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
			activityChart01Panel.configChart();
			scrollPane1.getViewport().add(activityChart01Panel);
		}
		
		// Combines two sources in one chart: the sorted meals go in as the data vector, then V is
		// reused for the sorted activities given through setActivityVector.
		if (SessionStore.CurrentChartType == 21) {
			caloriesChart03Panel.init();
			caloriesChart03Panel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			
			LoadFoodThread foodTh = LoadFoodThread.getInstance();
			if( !foodTh.isLoaded() ){
				new LoginProgressDialog();
			}
			FoodModule fm = new FoodModule();
			fm.init();
			
			Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);              
			HelpTool.sortVector(V, new Meal(), 0);
			caloriesChart03Panel.setDataVector(V);
			
			V = ActivityControl.getCurrentUserSelectedActivityVector(
					SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new Activity(), 0);
			caloriesChart03Panel.setActivityVector(V);
			
			caloriesChart03Panel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			caloriesChart03Panel.configChart();
			scrollPane1.getViewport().add(caloriesChart03Panel);
		}
		// Second activity chart, configured the same way as type 20.
		if (SessionStore.CurrentChartType == 22) {
			activityChart02Panel.init();
			activityChart02Panel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = ActivityControl.getCurrentUserSelectedActivityVector(
					SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new Activity(), 0);
			activityChart02Panel.setDataVector(V);
			activityChart02Panel.setUserInfo(UserInfoControl.CurrentUser);
			activityChart02Panel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			activityChart02Panel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
			activityChart02Panel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
			activityChart02Panel.configChart();
			scrollPane1.getViewport().add(activityChart02Panel);
		}
		// Third activity chart, configured the same way as type 20.
		if (SessionStore.CurrentChartType == 23) {
			activityChart03Panel.init();
			activityChart03Panel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			Vector V = ActivityControl.getCurrentUserSelectedActivityVector(
					SessionStore.StartDate, SessionStore.EndDate);
			HelpTool.sortVector(V, new Activity(), 0);
			activityChart03Panel.setDataVector(V);
			activityChart03Panel.setUserInfo(UserInfoControl.CurrentUser);
			activityChart03Panel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			activityChart03Panel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
			activityChart03Panel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
			activityChart03Panel.configChart();
			scrollPane1.getViewport().add(activityChart03Panel);
		}
		// Test result chart for a single measurement. Scale and ticks are set before any data.
		// Events are kept when their trimmed name equals CurrentUserEventDef's name, ignoring
		// case, and from them only the values named like CurrentUserEventValueDef. Those values
		// are sorted and charted. After configChart, SessionStore.drawAverageLine is set to -1, so
		// whatever was stored there before does not carry past this build.
		if (SessionStore.CurrentChartType == 24) {
			testResultChartPanel.init();
			testResultChartPanel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			testResultChartPanel.setScale(SessionStore.ScaleLow,
					SessionStore.ScaleHigh);
			testResultChartPanel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
			testResultChartPanel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
			String TestName = SessionStore.CurrentUserEventDef.getEventName();
			String MeasurementName = SessionStore.CurrentUserEventValueDef
					.getValueName().trim();
			UserEvent tempEvent = null;
			String temp = "";
			Vector V = TestEventControl
					.getCurrentUserSelectedTestEventVector(
							SessionStore.StartDate, SessionStore.EndDate);
			Vector DataVector = new Vector();
			for (int i = 0; i < V.size(); ++i) {
				tempEvent = (UserEvent) V.elementAt(i);
				temp = tempEvent.getEventName();
				if (temp.trim().equalsIgnoreCase(TestName)) {
					Vector tempV = tempEvent.getEventValueVector();
					for (int j = 0; j < tempV.size(); j++) {
						UserEventValue tempEventValue = (UserEventValue) tempV
								.elementAt(j);
						// A value whose trimmed name matches MeasurementName, ignoring case, is
						// given its parent event's date and charted.
						if (tempEventValue.getValueName().trim()
								.equalsIgnoreCase(MeasurementName)) {
							// This writes the date into the value object taken from the event, so
							// the event's own value also carries the date afterwards.
							tempEventValue.setEventDate(tempEvent.getEventDate());
							DataVector.addElement(tempEventValue);
						}
					}
				}
			}
			HelpTool.sortVector(DataVector, new UserEventValue(), 0);
			testResultChartPanel.setDataVector(DataVector);
			testResultChartPanel.configChart();
			SessionStore.drawAverageLine = -1;
			testResultChartPanel.resize(testResultChartPanel.getPreferredSize());
			scrollPane1.getViewport().add(testResultChartPanel);
		}
		// Sleep chart gets only the date range here; no data vector is passed to it in this
		// method.
		if (SessionStore.CurrentChartType == 25) {
			sleepChart01Panel.init();
			sleepChart01Panel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			scrollPane1.getViewport().add(sleepChart01Panel);
		}
		// Symptom list chart: date controls are hidden, and the data is the prepared
		// SessionStore.SymptomToChartVector rather than a query on the date range.
		if (SessionStore.CurrentChartType == 26) {
			fromLabel.setVisible(false);
			toLabel.setVisible(false);
			startDateButton.setVisible(false);
			endDateButton.setVisible(false);
			updateButton.setVisible(false);
			symptomChart01Panel.init();
			symptomChart01Panel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			symptomChart01Panel.setDataVector(SessionStore.SymptomToChartVector);
			scrollPane1.getViewport().add(symptomChart01Panel);
		}
		if (SessionStore.CurrentChartType == 27) {
			fromLabel.setVisible(false);
			toLabel.setVisible(false);
			startDateButton.setVisible(false);
			endDateButton.setVisible(false);
			updateButton.setVisible(false);
			toDoChart01Panel.init();
			toDoChart01Panel.setDateRange(SessionStore.StartDate,
					SessionStore.EndDate);
			toDoChart01Panel.setDataVector(SessionStore.ToDoChartVector);
			scrollPane1.getViewport().add(toDoChart01Panel);
		}
		System.out.println("GraphData02.init() <<<<<<<<<<<<<<<<<<<<<<<<\n");
	}

	/**
	 * With a null layout, every setBounds below is an absolute pixel position. The scroll pane
	 * fills the top 312 px. The From and Start Date row sits at y 318 and the To and End Date row
	 * at 342, beside the Back, Update and Print buttons at 318. The pie chart starts in the
	 * viewport, and every other chart panel is added to this panel with zero bounds, so it stays
	 * invisible until init() moves it into the viewport.
	 */
	public GraphData02() {
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setSize(700, 370);
		updateButton.setText("Update");
		// SymAction routes clicks by event source, not by action command, so this command string
		// does not affect what the button does.
		updateButton.setActionCommand("Show BP Zone");
		updateButton.setToolTipText("Click to update chart !");
		add(updateButton);
		updateButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		updateButton.setBounds(412, 318, 90, 20);
		printButton.setText("Print");
		printButton.setActionCommand("Print");
		add(printButton);
		printButton.setForeground(Color.black);
		printButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		printButton.setBounds(594, 318, 90, 20);
		fromLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		fromLabel.setText("From:");
		add(fromLabel);
		fromLabel.setForeground(new Color(0, 53, 89));
		fromLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		fromLabel.setBounds(198, 318, 40, 20);
		toLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		toLabel.setText("To:");
		add(toLabel);
		toLabel.setForeground(new Color(0, 53, 89));
		toLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		toLabel.setBounds(198, 342, 40, 20);
		startDateButton.setText("Start Date");
		startDateButton.setActionCommand("Start Date");
		startDateButton.setToolTipText("Click to pick a date !");
		add(startDateButton);
		startDateButton.setFont(new Font("Dialog", Font.BOLD, 11));
		startDateButton.setBounds(248, 318, 150, 20);
		endDateButton.setText("End Date");
		endDateButton.setActionCommand("End Date");
		endDateButton.setToolTipText("Click to pick a date !");
		add(endDateButton);
		endDateButton.setFont(new Font("Dialog", Font.BOLD, 11));
		endDateButton.setBounds(248, 342, 150, 20);
		scrollPane1.setAutoscrolls(true);
		// The vertical scrollbar is always shown, so the viewport width stays the same whichever
		// chart is loaded.
		scrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane1.setOpaque(true);
		add(scrollPane1);
		scrollPane1.setBounds(0, 0, 700, 312);
		pieChartPanel.setAutoscrolls(true);
		pieChartPanel.setLayout(null);
		scrollPane1.getViewport().add(pieChartPanel);
		pieChartPanel.setBackground(Color.white);
		pieChartPanel.setBounds(0, 0, 680, 308);
		glucoseLineChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(glucoseLineChartPanel);
		glucoseLineChartPanel.setBounds(0, 0, 0, 0);
		backButton.setText("Back");
		backButton.setActionCommand("Back");
		add(backButton);
		backButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		backButton.setBounds(16, 318, 90, 20);
		histogramChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(histogramChartPanel);
		histogramChartPanel.setBounds(0, 0, 0, 0);
		scatterChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(scatterChartPanel);
		scatterChartPanel.setBounds(0, 0, 0, 0);
		barChartAPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(barChartAPanel);
		barChartAPanel.setBounds(0, 0, 0, 0);
		barChartBPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(barChartBPanel);
		barChartBPanel.setBounds(0, 0, 0, 0);
		medicationChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(medicationChartPanel);
		medicationChartPanel.setBounds(0, 0, 0, 0);
		weightChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(weightChartPanel);
		weightChartPanel.setBounds(0, 0, 0, 0);
		bloodPressureChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(bloodPressureChartPanel);
		bloodPressureChartPanel.setBounds(0, 0, 0, 0);
		physicalScoreChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(physicalScoreChartPanel);
		physicalScoreChartPanel.setBounds(0, 0, 0, 0);
		emotionalScoreChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(emotionalScoreChartPanel);
		emotionalScoreChartPanel.setBounds(0, 0, 0, 0);
		symptomChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(symptomChartPanel);
		symptomChartPanel.setBounds(0, 0, 0, 0);
		testScoreChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(testScoreChartPanel);
		testScoreChartPanel.setBounds(0, 0, 0, 0);
		insulinChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(insulinChartPanel);
		insulinChartPanel.setBounds(0, 0, 0, 0);
		caloriesChart01Panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(caloriesChart01Panel);
		caloriesChart01Panel.setBounds(0, 0, 0, 0);
		caloriesChart02Panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(caloriesChart02Panel);
		caloriesChart02Panel.setBounds(0, 0, 0, 0);
		sugarChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(sugarChartPanel);
		sugarChartPanel.setBounds(0, 0, 0, 0);
		carbsChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(carbsChartPanel);
		carbsChartPanel.setBounds(0, 0, 0, 0);
		fatChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(fatChartPanel);
		fatChartPanel.setBounds(0, 0, 0, 0);
		proteinChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(proteinChartPanel);
		proteinChartPanel.setBounds(0, 0, 0, 0);
		activityChart01Panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(activityChart01Panel);
		activityChart01Panel.setBounds(0, 0, 0, 0);
		caloriesChart03Panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(caloriesChart03Panel);
		caloriesChart03Panel.setBounds(0, 0, 0, 0);
		activityChart02Panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(activityChart02Panel);
		activityChart02Panel.setBounds(0, 0, 0, 0);
		activityChart03Panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(activityChart03Panel);
		activityChart03Panel.setBounds(0, 0, 0, 0);
		testResultChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(testResultChartPanel);
		testResultChartPanel.setBounds(0, 0, 0, 0);
		add(sleepChart01Panel);
		sleepChart01Panel.setBounds(0, 0, 0, 0);
		add(symptomChart01Panel);
		symptomChart01Panel.setBounds(0, 0, 0, 0);
		add(toDoChart01Panel);
		toDoChart01Panel.setBounds(0, 0, 0, 0);
		// One listener serves all five buttons and tells them apart by source.
		SymAction lSymAction = new SymAction();
		startDateButton.addActionListener(lSymAction);
		endDateButton.addActionListener(lSymAction);
		printButton.addActionListener(lSymAction);
		updateButton.addActionListener(lSymAction);
		backButton.addActionListener(lSymAction);
		// After all the widgets are placed, the panel requests bounds 80 px down from its parent's
		// top, at the 700x370 size.
		setBounds(0, 80, 700, 370);
		String osName = System.getProperty("os.name");
		Color BgColor = new Color(224, 234, 244);
		if (osName.startsWith("Mac")) {
		}
		// remember the base Y positions that applyOffset() shifts from
		fromLabelY = (int) fromLabel.getBounds().getY();
		// These reads must follow the setBounds calls above. Read earlier, they would all be 0,
		// and applyOffset would place every control at yOffset alone.
		toLabelY = (int) toLabel.getBounds().getY();
		backButtonY = (int) backButton.getBounds().getY();
		updateButtonY = (int) updateButton.getBounds().getY();
		startDateButtonY = (int) startDateButton.getBounds().getY();
		endDateButtonY = (int) endDateButton.getBounds().getY();
		printButtonY = (int) printButton.getBounds().getY();
		scrollPaneHeight = (int) scrollPane1.getBounds().getHeight();
	}

	/**
	 * Field initializers run before the constructor body, so these widgets exist when the
	 * constructor configures them even though they are declared below it.
	 */
	JButton updateButton = new JButton();

	EtchedBorder etchedBorder1 = new EtchedBorder();
	JButton printButton = new JButton();
	JLabel fromLabel = new JLabel();
	JLabel toLabel = new JLabel();
	JButton startDateButton = new JButton();
	JButton endDateButton = new JButton();
	JScrollPane scrollPane1 = new JScrollPane();
	JButton backButton = new JButton();

	/**
	 * Empty: a Proceed call on this panel has no effect.
	 */
	public void Proceed(Object obj, Object Message) {

	}

	/**
	 * Empty: a Back call on this panel has no effect; the Back button calls pe instead.
	 */
	public void Back(Object obj, Object s) {

	}

	/**
	 * Each chart panel is created once per GraphData02 and reused. init() calls the panel's own
	 * init() and feeds it fresh data each time instead of creating a new panel.
	 */
	PieChartPanel pieChartPanel = new PieChartPanel();

	LineChartPanel glucoseLineChartPanel = new LineChartPanel();

	HistogramChartPanel histogramChartPanel = new HistogramChartPanel();

	ScatterChartPanel scatterChartPanel = new ScatterChartPanel();

	BarChart_APanel barChartAPanel = new BarChart_APanel();

	BarChart_BPanel barChartBPanel = new BarChart_BPanel();

	MedicationChartPanel medicationChartPanel = new MedicationChartPanel();

	WeightChartPanel weightChartPanel = new WeightChartPanel();

	BloodPressureChartPanel bloodPressureChartPanel = new BloodPressureChartPanel();

	PhysicalScoreChartPanel physicalScoreChartPanel = new PhysicalScoreChartPanel();

	EmotionalScoreChartPanel emotionalScoreChartPanel = new EmotionalScoreChartPanel();

	SymptomChartPanel symptomChartPanel = new SymptomChartPanel();

	TestScoreChartPanel testScoreChartPanel = new TestScoreChartPanel();

	InsulinChartPanel insulinChartPanel = new InsulinChartPanel();

	CaloriesChart01Panel caloriesChart01Panel = new CaloriesChart01Panel();

	CaloriesChart02Panel caloriesChart02Panel = new CaloriesChart02Panel();

	SugarChartPanel sugarChartPanel = new SugarChartPanel();

	CarbsChartPanel carbsChartPanel = new CarbsChartPanel();

	FatChartPanel fatChartPanel = new FatChartPanel();

	ProteinChartPanel proteinChartPanel = new ProteinChartPanel();

	ActivityChart01Panel activityChart01Panel = new ActivityChart01Panel();
	
	CaloriesChart03Panel caloriesChart03Panel = new CaloriesChart03Panel();

	ActivityChart02Panel activityChart02Panel = new ActivityChart02Panel();

	ActivityChart03Panel activityChart03Panel = new ActivityChart03Panel();

	TestResultChart01Panel testResultChartPanel = new TestResultChart01Panel();

	SleepChart01Panel sleepChart01Panel = new SleepChart01Panel();

	SymptomChart01Panel symptomChart01Panel = new SymptomChart01Panel();

	ToDoChart01Panel toDoChart01Panel = new ToDoChart01Panel();

	/**
	 * Dispatches by comparing the event source with each button: Start Date goes to JButton3, End
	 * Date to JButton4, Print to JButton2, Update to JButton6 and Back to JButton5. Any other
	 * source is ignored.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == startDateButton)
				JButton3_actionPerformed(event);
			else if (object == endDateButton)
				JButton4_actionPerformed(event);
			else if (object == printButton)
				JButton2_actionPerformed(event);
			else if (object == updateButton)
				JButton6_actionPerformed(event);
			else if (object == backButton)
				JButton5_actionPerformed(event);
		}
	}

	/**
	 * The picked date is read from SessionStore.CurrentDate after setVisible returns, so the
	 * dialog must have written it there by then. The time is cut back to 00:00:00 so the range
	 * starts at the beginning of the day. A new GregorianCalendar is stored, so later changes to
	 * CurrentDate, such as the end picker's 23:59:59, do not alter StartDate. The chart is not
	 * redrawn until Update.
	 */
	void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
		DatePickDialog DatePicker = new DatePickDialog(
				SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);
		SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 0);
		SessionStore.CurrentDate.set(Calendar.MINUTE, 0);
		SessionStore.CurrentDate.set(Calendar.SECOND, 0);
		Date D = SessionStore.CurrentDate.getTime();
		GregorianCalendar StartDate = new GregorianCalendar();
		StartDate.setTime(D);
		SessionStore.StartDate = StartDate;
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		startDateButton.setLabel(DateString);
	}

	/**
	 * Mirrors the start picker, but sets 23:59:59 so that the whole picked day falls inside the
	 * range. For a single day, start 00:00:00 and end 23:59:59 span nearly 24 hours. EndDate is
	 * likewise a separate calendar and not CurrentDate itself.
	 */
	void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
		DatePickDialog DatePicker = new DatePickDialog(
				SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);
		SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 23);
		SessionStore.CurrentDate.set(Calendar.MINUTE, 59);
		SessionStore.CurrentDate.set(Calendar.SECOND, 59);
		Date D = SessionStore.CurrentDate.getTime();
		GregorianCalendar EndDate = new GregorianCalendar();
		EndDate.setTime(D);
		SessionStore.EndDate = EndDate;
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		System.out.println("Button Label = " + DateString);
		endDateButton.setLabel(DateString);

	}

	/**
	 * Prints the panel for the current chart type, then runs the Update handler with a null event,
	 * which that handler never reads. The chart is therefore rebuilt after printing, and any dates
	 * picked but not yet applied take effect then. For types 11 and 12, setToPrinter is switched
	 * on only for the print call and switched off before the rebuild.
	 */
	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
		if (SessionStore.CurrentChartType == 0) {
			pieChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 1) {
			glucoseLineChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 2) {
			histogramChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 3) {
			scatterChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 4) {
			barChartAPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 5) {
			barChartBPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 6) {
			medicationChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 7) {
			weightChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 8) {
			bloodPressureChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 9) {
			physicalScoreChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 10) {
			emotionalScoreChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 11) {
			symptomChartPanel.setToPrinter(true);
			symptomChartPanel.printPanel();
			symptomChartPanel.setToPrinter(false);
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 12) {
			testScoreChartPanel.setToPrinter(true);
			testScoreChartPanel.printPanel();
			testScoreChartPanel.setToPrinter(false);
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 13) {
			insulinChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 14) {
			caloriesChart01Panel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 15) {
			caloriesChart02Panel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 16) {
			sugarChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 17) {
			carbsChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 18) {
			fatChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 19) {
			proteinChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 20) {
			activityChart01Panel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 21) {
			caloriesChart03Panel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 22) {
			activityChart02Panel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 23) {
			activityChart03Panel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 24) {
			testResultChartPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 25) {
			sleepChart01Panel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 26) {
			symptomChart01Panel.printPanel();
			JButton6_actionPerformed(null);
		}
		if (SessionStore.CurrentChartType == 27) {
			toDoChart01Panel.printPanel();
			JButton6_actionPerformed(null);
		}
	}

	/**
	 * Compares the two dates in epoch milliseconds; equal values pass. A start of 00:00:00 and an
	 * end of 23:59:59 on the same day gives L01 < L02, so init() runs. If the start is later than
	 * the end, a Warning is shown and the current chart is left unchanged.
	 */
	void JButton6_actionPerformed(java.awt.event.ActionEvent event) {
		long L01 = SessionStore.StartDate.getTime().getTime();
		long L02 = SessionStore.EndDate.getTime().getTime();
		if (L01 > L02) {
			Warning W = new Warning();
			W.setLabel("Invalid time range !");
			W.setVisible(true);
			return;
		}
		init();
	}

	/**
	 * Hands navigation back to the listener given to the constructor, passing this panel as the
	 * source and no message.
	 */
	void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
		pe.Back(this, null);
	}

}

/*
 * Shows one health chart at a time inside a scroll pane, with From/To date buttons and Update,
 * Print and Back buttons along the bottom. The constructor lays out every control at fixed pixel
 * positions and routes all five buttons to one listener. init() reads the static SessionStore
 * fields (chart type, date range, scale, ticker lists, draw flags), fetches a record vector for
 * that type, sorts it, configures the matching chart panel and puts it in the viewport. The date
 * buttons write SessionStore.StartDate and EndDate; Update checks the range and re-runs init(),
 * and Print prints the current chart and then triggers the same update. Back hands control to the
 * PanelEvent given to the one-argument constructor, so callers that need Back must use that
 * constructor and must call init() after filling SessionStore.
 */
package com.pelnotec.healthengage.diet;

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
import com.pelnotec.healthengage.charts.InsulinChartPanel;
import com.pelnotec.healthengage.charts.MedicationChartPanel;
import com.pelnotec.healthengage.charts.PhysicalScoreChartPanel;
import com.pelnotec.healthengage.charts.ProteinChartPanel;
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
import com.pelnotec.healthengage.diet.food.FoodModule;
import com.pelnotec.healthengage.diet.food.beans.Meal;
import com.pelnotec.healthengage.diet.food.data.XMLDB;
import com.pelnotec.healthengage.diet.food.data.tables.TableMeals;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Holds one instance of every chart panel for the life of the panel and reuses them. Whichever
 * panel matches SessionStore.CurrentChartType is re-initialised and moved into the scroll pane on
 * each init() call.
 */
public class GraphData02 extends JPanel implements PanelEvent {
    private static Logger logger = Logger.getLogger(GraphData02.class);
    /**
     * Receiver of the Back notification. Only the GraphData02(PanelEvent) constructor assigns it;
     * the no-argument constructor leaves it null.
     */
    private PanelEvent pe;
    /**
     * Update button: validates the SessionStore date range, then rebuilds the chart through
     * init(). init() hides it for chart type 11 and shows it again for every other type.
     */
    javax.swing.JButton JButton6 = new javax.swing.JButton();
    com.lanretro.itools.javax.swing.borders.EtchedBorder etchedBorder1 = new com.lanretro.itools.javax.swing.borders.EtchedBorder();
    javax.swing.JButton JButton2 = new javax.swing.JButton();
    /**
     * "From:" and "To:" labels beside the two date buttons; they are hidden and shown together
     * with those buttons.
     */
    javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
    /**
     * Start and end date buttons. Their text shows the dates in SessionStore, and clicking one
     * opens a date picker that updates the matching SessionStore field.
     */
    javax.swing.JButton JButton3 = new javax.swing.JButton();
    javax.swing.JButton JButton4 = new javax.swing.JButton();
    /**
     * Its viewport holds at most the one chart chosen by init(), which clears it on every call. It
     * is placed at 0,0 with size 700x312, above the row of controls.
     */
    javax.swing.JScrollPane JScrollPane1 = new javax.swing.JScrollPane();

    javax.swing.JButton JButton5 = new javax.swing.JButton();

    /**
     * One chart panel per chart type, each created once here. In init(), type 4 uses JPanel5, type
     * 5 uses JPanel6, and so on up to type 23, which uses JPanel24.
     */
    BarChart_APanel JPanel5 = new BarChart_APanel();
    BarChart_BPanel JPanel6 = new BarChart_BPanel();
    MedicationChartPanel JPanel7 = new MedicationChartPanel();
    WeightChartPanel JPanel8 = new WeightChartPanel();
    BloodPressureChartPanel JPanel9 = new BloodPressureChartPanel();
    PhysicalScoreChartPanel JPanel10 = new PhysicalScoreChartPanel();
    EmotionalScoreChartPanel JPanel11 = new EmotionalScoreChartPanel();
    SymptomChartPanel JPanel12 = new SymptomChartPanel();
    TestScoreChartPanel JPanel13 = new TestScoreChartPanel();
    InsulinChartPanel JPanel14 = new InsulinChartPanel();
    CaloriesChart01Panel JPanel15 = new CaloriesChart01Panel();
    CaloriesChart02Panel JPanel16 = new CaloriesChart02Panel();
    SugarChartPanel JPanel17 = new SugarChartPanel();
    CarbsChartPanel JPanel18 = new CarbsChartPanel();
    FatChartPanel JPanel19 = new FatChartPanel();
    ProteinChartPanel JPanel20 = new ProteinChartPanel();

    ActivityChart01Panel JPanel21 = new ActivityChart01Panel();
    CaloriesChart03Panel JPanel22 = new CaloriesChart03Panel();
    ActivityChart02Panel JPanel23 = new ActivityChart02Panel();
    ActivityChart03Panel JPanel24 = new ActivityChart03Panel();

    /**
     * Chart for type 24: one named measurement taken from the selected test events, plotted over
     * time.
     */
    TestResultChart01Panel testResultChartPanel = new TestResultChart01Panel();

    /**
     * Rebuilds the display from SessionStore. It refreshes the date button labels, clears the
     * viewport, then runs the block whose type equals SessionStore.CurrentChartType. Each block
     * calls init and setDateRange on its chart panel, fetches and usually sorts a data vector for
     * the stored start and end dates, sets scale and type-specific options, calls configChart
     * last, sizes the panel to its preferred size and adds it to the viewport. If no block matches
     * (for example a type of 3 or 25), the viewport stays empty.
     */
    public void init() {
        logger.debug("\nGraphData02.init() >>>>>>>>>>>>>>>>>>>>>>");
        System.out.println("\nGraphData02.init() >>>>>>>>>>>>>>>>>>>>>>");
        System.out.println(SessionStore.CurrentChartType);

        // Every call first makes the date controls and the Update button visible, because the type
        // 11 block hides them. Without this reset they would stay hidden after leaving that chart.
        JLabel1.setVisible(true);
        JLabel2.setVisible(true);
        JButton3.setVisible(true);
        JButton4.setVisible(true);
        JButton6.setVisible(true);

        // Dates are shown as a three-letter month, a two-digit day and a four-digit year. The same
        // pattern is used by both date pickers below.
        java.util.Date D = SessionStore.StartDate.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        String DateString = formatter.format(D);

        JButton3.setLabel(DateString);

        D = SessionStore.EndDate.getTime();
        DateString = formatter.format(D);
        JButton4.setLabel(DateString);

        // Removes the chart left by the previous call, so the viewport never holds more than one
        // chart.
        JScrollPane1.getViewport().removeAll();

        logger.debug("SessionStore.CurrentChartType=" + SessionStore.CurrentChartType);

        // Type 4 is the only block that calls processDataSource. It does so after the data vector,
        // scale and ticker lists are set and before configChart.
        if (SessionStore.CurrentChartType == 4) {
            JPanel5.init();
            JPanel5.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,
                    SessionStore.EndDate);
            JPanel5.setDataVector(V);
            JPanel5.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel5.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
            JPanel5.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
            JPanel5.processDataSource();

            JPanel5.configChart();
            // Resizing to the preferred size before adding the panel gives the viewport the
            // chart's full extent, so the scroll pane can scroll over any part that exceeds the
            // 700x312 area.
            Dimension Dim = JPanel5.getPreferredSize();
            JPanel5.resize(Dim);
            JScrollPane1.getViewport().add(JPanel5);
        }

        // Type 5 uses the same vector source as type 4 but adds the current user and nine
        // per-period draw flags from SessionStore. Each flag is passed straight to its setter, and
        // the flags are set before configChart.
        if (SessionStore.CurrentChartType == 5) {
            JPanel6.init();
            JPanel6.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,
                    SessionStore.EndDate);
            JPanel6.setDataVector(V);
            JPanel6.setUserInfo(UserInfoControl.CurrentUser);
            JPanel6.setDrawPreBreakfast(SessionStore.PreBreakfast);
            JPanel6.setDrawPostBreakfast(SessionStore.PostBreakfast);
            JPanel6.setDrawPreLunch(SessionStore.PreLunch);
            JPanel6.setDrawPostLunch(SessionStore.PostLunch);
            JPanel6.setDrawPreDinner(SessionStore.PreDinner);
            JPanel6.setDrawPostDinner(SessionStore.PostDinner);
            JPanel6.setDrawBedtime(SessionStore.Bedtime);
            JPanel6.setDrawEntireDay(SessionStore.EntireDay);
            JPanel6.setDrawOvernight(SessionStore.Overnight);

            JPanel6.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel6.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
            JPanel6.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
            JPanel6.processDataSource();
            JPanel6.configChart();
            Dimension Dim = JPanel6.getPreferredSize();
            JPanel6.resize(Dim);
            JScrollPane1.getViewport().add(JPanel6);
        }

        // Type 6 reads medication records. HelpTool.sortVector reorders the vector in place, using
        // a Medication instance and key 0, before the chart receives it.
        if (SessionStore.CurrentChartType == 6) {
            JPanel7.init();
            JPanel7.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = MedicationControl.getCurrentUserSelectedMedicationVector(SessionStore.StartDate,
                    SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Medication(), 0);

            JPanel7.setDataVector(V);
            JPanel7.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel7.configChart();
            Dimension Dim = JPanel7.getPreferredSize();
            JPanel7.resize(Dim);
            JScrollPane1.getViewport().add(JPanel7);
        }

        // Type 7 logs the size of the selected vector next to the size of MRecordControl's full
        // user vector, then sorts with an MRecord instance like types 8 to 11.
        if (SessionStore.CurrentChartType == 7) {
            JPanel8.init();
            JPanel8.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,
                    SessionStore.EndDate);
            logger.debug("\nCurrentUserSelectedMRecordVector size=" + V.size());
            logger.debug("MRecordControl.CurrentUserMRecordVector.size="
                    + MRecordControl.CurrentUserMRecordVector.size());
            // sort Vector
            HelpTool.sortVector(V, new MRecord(), 0);

            JPanel8.setDataVector(V);
            JPanel8.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel8.configChart();
            Dimension Dim = JPanel8.getPreferredSize();

            JPanel8.resize(Dim);
            JScrollPane1.getViewport().add(JPanel8);
        }

        // Types 8, 9 and 10 follow the same steps: fetch the selected records for the range, sort
        // them with an MRecord instance and key 0, set data and scale, then configure.
        if (SessionStore.CurrentChartType == 8) {
            JPanel9.init();
            JPanel9.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,
                    SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new MRecord(), 0);

            JPanel9.setDataVector(V);
            JPanel9.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);

            JPanel9.configChart();
            Dimension Dim = JPanel9.getPreferredSize();
            JPanel9.resize(Dim);
            JScrollPane1.getViewport().add(JPanel9);
        }

        if (SessionStore.CurrentChartType == 9) {
            JPanel10.init();
            JPanel10.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,
                    SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new MRecord(), 0);

            JPanel10.setDataVector(V);
            JPanel10.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);

            JPanel10.configChart();
            Dimension Dim = JPanel10.getPreferredSize();
            JPanel10.resize(Dim);
            JScrollPane1.getViewport().add(JPanel10);
        }

        if (SessionStore.CurrentChartType == 10) {
            JPanel11.init();
            JPanel11.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,
                    SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new MRecord(), 0);

            JPanel11.setDataVector(V);
            JPanel11.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);

            JPanel11.configChart();
            Dimension Dim = JPanel11.getPreferredSize();
            JPanel11.resize(Dim);
            JScrollPane1.getViewport().add(JPanel11);
        }

        // Type 11 hides the date labels, the date buttons and Update, so its date range cannot be
        // changed from this panel. Its block sets only data and user info and never calls setScale
        // or configChart.
        if (SessionStore.CurrentChartType == 11) {
            JLabel1.setVisible(false);
            JLabel2.setVisible(false);
            JButton3.setVisible(false);
            JButton4.setVisible(false);
            JButton6.setVisible(false);

            JPanel12.init();
            JPanel12.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = MRecordControl.getCurrentUserSelectedMRecordVector(SessionStore.StartDate,
                    SessionStore.EndDate);
            // sort Vector
            HelpTool.sortVector(V, new MRecord(), 0);

            JPanel12.setDataVector(V);
            JPanel12.setUserInfo(UserInfoControl.CurrentUser);

            Dimension Dim = JPanel12.getPreferredSize();
            JPanel12.resize(Dim);
            JScrollPane1.getViewport().add(JPanel12);
        }

        // Type 12 keeps only the test events whose name matches SessionStore.CurrentTestName. The
        // filtered vector V02 is sorted and charted, and the test name, the max/optimal/min values
        // and their draw flags come from SessionStore.
        if (SessionStore.CurrentChartType == 12) {
            JPanel13.init();
            JPanel13.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V01 = TestEventControl.getCurrentUserSelectedTestEventVector(SessionStore.StartDate,
                    SessionStore.EndDate);

            // retrieve user selected test data
            Vector V02 = new Vector();
            String TestName = SessionStore.CurrentTestName;
            UserEvent tempEvent = null;
            for (int i = 0; i < V01.size(); i++) {
                tempEvent = (UserEvent) V01.elementAt(i);
                String temp = tempEvent.getEventName();
                // The comparison ignores case and trims only the event name. For example, an event
                // named " Glucose " matches a stored TestName of "glucose". If TestName is null,
                // equalsIgnoreCase returns false for every event and the chart receives an empty
                // vector.
                if (temp.trim().equalsIgnoreCase(TestName)) {
                    V02.addElement(tempEvent);
                }
            }

            // sort Vector
            HelpTool.sortVector(V02, new UserEvent(), 0);

            JPanel13.setDataVector(V02);
            JPanel13.setTestName(SessionStore.CurrentTestName);
            JPanel13.setDrawMaxLine(SessionStore.drawMaxLine);
            JPanel13.setDrawOptimalLine(SessionStore.drawOptimalLine);
            JPanel13.setDrawMinLine(SessionStore.drawMinLine);
            JPanel13.setMaxValue(SessionStore.MaxValue);
            JPanel13.setOptimalValue(SessionStore.OptimalValue);
            JPanel13.setMinValue(SessionStore.MinValue);
            JPanel13.setUserInfo(UserInfoControl.CurrentUser);
            JPanel13.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel13.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
            JPanel13.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
            JPanel13.configChart();
            Dimension Dim = JPanel13.getPreferredSize();
            JPanel13.resize(Dim);
            JScrollPane1.getViewport().add(JPanel13);
        }

        if (SessionStore.CurrentChartType == 13) {
            JPanel14.init();
            JPanel14.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = InsulinControl.getCurrentUserSelectedInsulinVector(SessionStore.StartDate, SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Insulin(), 0);

            JPanel14.setDataVector(V);
            JPanel14.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);

            JPanel14.configChart();
            Dimension Dim = JPanel14.getPreferredSize();
            JPanel14.resize(Dim);
            JScrollPane1.getViewport().add(JPanel14);
        }

        // Types 14 to 19 and 21 share this food path. If the food loader singleton reports not
        // loaded, a LoginProgressDialog is created. A new FoodModule is then initialised on every
        // call before meals in the date range are read from the XMLDB meal table.
        if (SessionStore.CurrentChartType == 14) {
            JPanel15.init();
            JPanel15.setDateRange(SessionStore.StartDate, SessionStore.EndDate);

            LoadFoodThread foodTh = LoadFoodThread.getInstance();
            if (!foodTh.isLoaded()) {
                new LoginProgressDialog();
            }

            FoodModule fm = new FoodModule();
            fm.init();

            // The cast relies on getTable(TableMeals.NAME) returning a TableMeals; any other table
            // type would throw a ClassCastException here.
            Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME))
                    .getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Meal(), 0);

            JPanel15.setDataVector(V);
            JPanel15.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);

            JPanel15.configChart();
            Dimension Dim = JPanel15.getPreferredSize();
            JPanel15.resize(Dim);
            JScrollPane1.getViewport().add(JPanel15);
        }

        // Type 15 repeats the type 14 food steps with the second calories chart. Like type 14, it
        // sets only data and scale before configChart.
        if (SessionStore.CurrentChartType == 15) {
            JPanel16.init();
            JPanel16.setDateRange(SessionStore.StartDate, SessionStore.EndDate);

            LoadFoodThread foodTh = LoadFoodThread.getInstance();
            if (!foodTh.isLoaded()) {
                new LoginProgressDialog();
            }

            FoodModule fm = new FoodModule();
            fm.init();

            Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME))
                    .getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Meal(), 0);

            JPanel16.setDataVector(V);
            JPanel16.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);

            JPanel16.configChart();
            Dimension Dim = JPanel16.getPreferredSize();
            JPanel16.resize(Dim);
            JScrollPane1.getViewport().add(JPanel16);
        }

        // Types 16 to 19 add the current user and the Y-axis ticker label and value lists to the
        // meal data. Each uses its own panel.
        if (SessionStore.CurrentChartType == 16) {
            JPanel17.init();
            JPanel17.setDateRange(SessionStore.StartDate, SessionStore.EndDate);

            LoadFoodThread foodTh = LoadFoodThread.getInstance();
            if (!foodTh.isLoaded()) {
                new LoginProgressDialog();
            }

            FoodModule fm = new FoodModule();
            fm.init();

            Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME))
                    .getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Meal(), 0);

            JPanel17.setDataVector(V);
            JPanel17.setUserInfo(UserInfoControl.CurrentUser);
            JPanel17.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel17.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
            JPanel17.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
            JPanel17.configChart();
            Dimension Dim = JPanel17.getPreferredSize();
            JPanel17.resize(Dim);
            JScrollPane1.getViewport().add(JPanel17);
        }

        // Type 17: same meal vector and options as type 16, charted by the carbs panel.
        if (SessionStore.CurrentChartType == 17) {
            JPanel18.init();
            JPanel18.setDateRange(SessionStore.StartDate, SessionStore.EndDate);

            LoadFoodThread foodTh = LoadFoodThread.getInstance();
            if (!foodTh.isLoaded()) {
                new LoginProgressDialog();
            }

            FoodModule fm = new FoodModule();
            fm.init();

            Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME))
                    .getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Meal(), 0);

            JPanel18.setDataVector(V);
            JPanel18.setUserInfo(UserInfoControl.CurrentUser);
            JPanel18.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel18.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
            JPanel18.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
            JPanel18.configChart();
            Dimension Dim = JPanel18.getPreferredSize();
            JPanel18.resize(Dim);
            JScrollPane1.getViewport().add(JPanel18);
        }

        // Type 18: same meal vector and options as type 16, charted by the fat panel.
        if (SessionStore.CurrentChartType == 18) {
            JPanel19.init();
            JPanel19.setDateRange(SessionStore.StartDate, SessionStore.EndDate);

            LoadFoodThread foodTh = LoadFoodThread.getInstance();
            if (!foodTh.isLoaded()) {
                new LoginProgressDialog();
            }

            FoodModule fm = new FoodModule();
            fm.init();

            Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME))
                    .getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Meal(), 0);

            JPanel19.setDataVector(V);
            JPanel19.setUserInfo(UserInfoControl.CurrentUser);
            JPanel19.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel19.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
            JPanel19.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
            JPanel19.configChart();
            Dimension Dim = JPanel19.getPreferredSize();
            JPanel19.resize(Dim);
            JScrollPane1.getViewport().add(JPanel19);
        }

        // Type 19: same meal vector and options as type 16, charted by the protein panel.
        if (SessionStore.CurrentChartType == 19) {
            JPanel20.init();
            JPanel20.setDateRange(SessionStore.StartDate, SessionStore.EndDate);

            LoadFoodThread foodTh = LoadFoodThread.getInstance();
            if (!foodTh.isLoaded()) {
                new LoginProgressDialog();
            }

            FoodModule fm = new FoodModule();
            fm.init();

            Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME))
                    .getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Meal(), 0);

            JPanel20.setDataVector(V);
            JPanel20.setUserInfo(UserInfoControl.CurrentUser);
            JPanel20.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel20.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
            JPanel20.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
            JPanel20.configChart();
            Dimension Dim = JPanel20.getPreferredSize();
            JPanel20.resize(Dim);
            JScrollPane1.getViewport().add(JPanel20);
        }

        // Types 20, 22 and 23 chart activity records. Each sorts them with an Activity instance
        // and key 0 and passes user info and ticker lists like the food charts.
        if (SessionStore.CurrentChartType == 20) {
            JPanel21.init();
            JPanel21.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = ActivityControl.getCurrentUserSelectedActivityVector(SessionStore.StartDate,
                    SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Activity(), 0);

            JPanel21.setDataVector(V);
            JPanel21.setUserInfo(UserInfoControl.CurrentUser);
            JPanel21.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel21.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
            JPanel21.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
            JPanel21.configChart();
            Dimension Dim = JPanel21.getPreferredSize();
            JPanel21.resize(Dim);
            JScrollPane1.getViewport().add(JPanel21);
        }

        // Type 21 combines two sources: the sorted meals become the data vector, and a separately
        // fetched and sorted activity vector goes to setActivityVector. The local V is reused, and
        // the meals have already been handed to the chart before it is reassigned.
        if (SessionStore.CurrentChartType == 21) {
            JPanel22.init();
            JPanel22.setDateRange(SessionStore.StartDate, SessionStore.EndDate);

            LoadFoodThread foodTh = LoadFoodThread.getInstance();
            if (!foodTh.isLoaded()) {
                new LoginProgressDialog();
            }

            FoodModule fm = new FoodModule();
            fm.init();

            Vector V = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME))
                    .getSelectedMealVector(SessionStore.StartDate, SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Meal(), 0);

            JPanel22.setDataVector(V);

            V = ActivityControl.getCurrentUserSelectedActivityVector(SessionStore.StartDate, SessionStore.EndDate);
            // sort Vector
            HelpTool.sortVector(V, new Activity(), 0);

            JPanel22.setActivityVector(V);

            JPanel22.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel22.configChart();
            Dimension Dim = JPanel22.getPreferredSize();
            JPanel22.resize(Dim);
            JScrollPane1.getViewport().add(JPanel22);
        }

        // Type 22: sorted activity records with user info, scale and ticker lists, for the second
        // activity chart.
        if (SessionStore.CurrentChartType == 22) {
            JPanel23.init();
            JPanel23.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = ActivityControl.getCurrentUserSelectedActivityVector(SessionStore.StartDate,
                    SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Activity(), 0);

            JPanel23.setDataVector(V);
            JPanel23.setUserInfo(UserInfoControl.CurrentUser);
            JPanel23.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel23.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
            JPanel23.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
            JPanel23.configChart();
            Dimension Dim = JPanel23.getPreferredSize();
            JPanel23.resize(Dim);
            JScrollPane1.getViewport().add(JPanel23);
        }

        // Type 23: the same inputs as type 22, for the third activity chart.
        if (SessionStore.CurrentChartType == 23) {
            JPanel24.init();
            JPanel24.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            Vector V = ActivityControl.getCurrentUserSelectedActivityVector(SessionStore.StartDate,
                    SessionStore.EndDate);

            // sort Vector
            HelpTool.sortVector(V, new Activity(), 0);

            JPanel24.setDataVector(V);
            JPanel24.setUserInfo(UserInfoControl.CurrentUser);
            JPanel24.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            JPanel24.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
            JPanel24.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);
            JPanel24.configChart();
            Dimension Dim = JPanel24.getPreferredSize();
            JPanel24.resize(Dim);
            JScrollPane1.getViewport().add(JPanel24);
        }

        // Type 24 sets scale and ticker lists before building its data. It then flattens the
        // selected test events into the list of values for one test and one measurement.
        if (SessionStore.CurrentChartType == 24) {
            testResultChartPanel.init();
            testResultChartPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
            testResultChartPanel.setScale(SessionStore.ScaleLow, SessionStore.ScaleHigh);
            testResultChartPanel.setYScale_TickerLabelList(SessionStore.YScale_TickerLabelList);
            testResultChartPanel.setYScale_TickerValueList(SessionStore.YScale_TickerValueList);

            // Both CurrentUserEventDef and CurrentUserEventValueDef must be set in SessionStore
            // before this block runs. The measurement name is trimmed, but the test name is used
            // as stored.
            String TestName = SessionStore.CurrentUserEventDef.getEventName();
            String MeasurementName = SessionStore.CurrentUserEventValueDef.getValueName().trim();

            // construct Vector with selected measurements
            UserEvent tempEvent = null;
            String temp = "";
            Vector V = TestEventControl.getCurrentUserSelectedTestEventVector(SessionStore.StartDate,
                    SessionStore.EndDate);
            Vector DataVector = new Vector();
            for (int i = 0; i < V.size(); i++) {
                tempEvent = (UserEvent) V.elementAt(i);
                temp = tempEvent.getEventName();

                // Matching is done at two levels. Events must match the test name (event name
                // trimmed, case ignored), and within a matching event each value must match the
                // measurement name (both sides trimmed, case ignored). An event with several
                // matching values contributes all of them.
                if (temp.trim().equalsIgnoreCase(TestName)) {
                    Vector tempV = tempEvent.getEventValueVector();
                    for (int j = 0; j < tempV.size(); j++) {
                        UserEventValue tempEventValue = (UserEventValue) tempV.elementAt(j);

                        if (tempEventValue.getValueName().trim().equalsIgnoreCase(MeasurementName)) {
                            // Stamps the parent event's date onto each value object taken from the
                            // event's own vector, so every point in the flat DataVector carries
                            // its date.
                            tempEventValue.setEventDate(tempEvent.getEventDate());
                            DataVector.addElement(tempEventValue);
                        }
                    }
                }
            }

            // Sorts the collected values in place, using a UserEventValue instance and key 0,
            // before they reach the chart.
            HelpTool.sortVector(DataVector, new UserEventValue(), 0);
            testResultChartPanel.setDataVector(DataVector);
            testResultChartPanel.configChart();
            // The shared average-line setting is set to -1 only here and only after configChart
            // has run. This chart is therefore configured with whatever value SessionStore held
            // before.
            SessionStore.drawAverageLine = -1;
            Dimension Dim = testResultChartPanel.getPreferredSize();
            testResultChartPanel.resize(Dim);
            JScrollPane1.getViewport().add(testResultChartPanel);
        }

        logger.debug("GraphData02.init() <<<<<<<<<<<<<<<<<<<<<<<<\n");
    }

    /**
     * Builds a fixed-position layout (null layout manager) on a 700x370 light-blue panel. The
     * scroll pane fills the top 312 pixels, and the controls sit in two rows at y=318 and y=342.
     * No data is loaded here; init() must be called to show a chart.
     */
    public GraphData02() {
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setSize(700, 370);
        JButton6.setText("Update");
        // The action command text is not read anywhere in this panel; SymAction picks the handler
        // by comparing the event source, not the command.
        JButton6.setActionCommand("Show BP Zone");
        JButton6.setToolTipText("Click to update chart !");
        add(JButton6);
        JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton6.setBounds(412, 318, 90, 20);
        JButton2.setText("Print");
        JButton2.setActionCommand("Print");
        add(JButton2);
        JButton2.setForeground(Color.black);
        JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton2.setBounds(594, 318, 90, 20);
        JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel1.setText("From:");
        add(JLabel1);
        JLabel1.setForeground(new Color(0, 53, 89));
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(198, 318, 40, 20);
        JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel2.setText("To:");
        add(JLabel2);
        JLabel2.setForeground(new Color(0, 53, 89));
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(198, 342, 40, 20);
        JButton3.setText("Start Date");
        JButton3.setActionCommand("Start Date");
        JButton3.setToolTipText("Click to pick a date !");
        add(JButton3);
        JButton3.setFont(new Font("Dialog", Font.BOLD, 11));
        JButton3.setBounds(248, 318, 150, 20);
        JButton4.setText("End Date");
        JButton4.setActionCommand("End Date");
        JButton4.setToolTipText("Click to pick a date !");
        add(JButton4);
        JButton4.setFont(new Font("Dialog", Font.BOLD, 11));
        JButton4.setBounds(248, 342, 150, 20);
        JScrollPane1.setAutoscrolls(true);
        JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);
        add(JScrollPane1);
        JScrollPane1.setBounds(0, 0, 700, 312);

        JButton5.setText("Back");
        JButton5.setActionCommand("Back");
        add(JButton5);
        JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton5.setBounds(16, 318, 90, 20);

        // Each chart panel is added to this panel with zero bounds, so it takes no visible space
        // here. When init() later adds a panel to the scroll pane's viewport, Swing removes it
        // from its current parent first, so a chart is never shown in both places.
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

        JPanel10.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel10);
        JPanel10.setBounds(0, 0, 0, 0);

        JPanel11.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel11);
        JPanel11.setBounds(0, 0, 0, 0);

        JPanel12.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel12);
        JPanel12.setBounds(0, 0, 0, 0);

        JPanel13.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel13);
        JPanel13.setBounds(0, 0, 0, 0);

        JPanel14.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel14);
        JPanel14.setBounds(0, 0, 0, 0);

        JPanel15.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel15);
        JPanel15.setBounds(0, 0, 0, 0);

        JPanel16.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel16);
        JPanel16.setBounds(0, 0, 0, 0);

        JPanel17.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel17);
        JPanel17.setBounds(0, 0, 0, 0);

        JPanel18.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel18);
        JPanel18.setBounds(0, 0, 0, 0);

        JPanel19.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel19);
        JPanel19.setBounds(0, 0, 0, 0);

        JPanel20.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel20);
        JPanel20.setBounds(0, 0, 0, 0);

        JPanel21.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel21);
        JPanel21.setBounds(0, 0, 0, 0);

        JPanel22.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel22);
        JPanel22.setBounds(0, 0, 0, 0);

        JPanel23.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel23);
        JPanel23.setBounds(0, 0, 0, 0);

        JPanel24.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel24);
        JPanel24.setBounds(0, 0, 0, 0);

        testResultChartPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(testResultChartPanel);
        testResultChartPanel.setBounds(0, 0, 0, 0);

        // A single SymAction instance serves all five buttons and dispatches on the event source.
        SymAction lSymAction = new SymAction();
        JButton3.addActionListener(lSymAction);
        JButton4.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        JButton6.addActionListener(lSymAction);
        JButton5.addActionListener(lSymAction);

        // Overrides the earlier setSize, placing the panel 80 pixels down in its parent at the
        // same 700x370 size.
        setBounds(0, 80, 700, 370);

        String osName = System.getProperty("os.name");
        Color ChartColor = new Color(224, 234, 244);
        if (osName.startsWith("Mac")) {
        }
    }

    /**
     * GraphData02 Panel Constructor
     *
     * @param event
     */
    public GraphData02(PanelEvent event) {
        this();
        pe = event;
    }

    /**
     * This panel's PanelEvent callbacks do nothing, so events passed to it as a PanelEvent have no
     * effect here.
     */
    @Override
    public void Proceed(Object obj, Object Message) {

    }

    @Override
    public void Back(Object obj, Object message) {
    }

    /**
     * Routes each click to its handler by comparing the source with the button fields by identity.
     * A source that is not one of the five buttons is ignored.
     */
    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == JButton3)
                JButton3_actionPerformed(event);
            else if (object == JButton4)
                JButton4_actionPerformed(event);
            else if (object == JButton2)
                JButton2_actionPerformed(event);
            else if (object == JButton6)
                JButton6_actionPerformed(event);
            else if (object == JButton5)
                JButton5_actionPerformed(event);
        }
    }

    /*
     * Start Date Button
     */
    void JButton3_actionPerformed(ActionEvent event) {
        DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true);
        DatePicker.setVisible(true);

        // Moves the chosen day to 00:00:00 so the range starts at the beginning of that day.
        // Milliseconds are not cleared.
        SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 0);
        SessionStore.CurrentDate.set(Calendar.MINUTE, 0);
        SessionStore.CurrentDate.set(Calendar.SECOND, 0);

        java.util.Date D = SessionStore.CurrentDate.getTime();
        // Copies the time into a new calendar rather than storing CurrentDate itself. Later
        // changes to CurrentDate, such as the end picker setting 23:59:59, therefore do not move
        // StartDate.
        GregorianCalendar StartDate = new GregorianCalendar();
        StartDate.setTime(D);
        SessionStore.StartDate = StartDate;

        // convert date to readable format which is used in the button label
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        String DateString = formatter.format(D);

        JButton3.setLabel(DateString);
    }

    /*
     * End Date Button
     */
    void JButton4_actionPerformed(ActionEvent event) {
        DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true);
        DatePicker.setVisible(true);

        // Setting 23:59:59 makes the range include records from the whole chosen day rather than
        // stopping at its start.
        SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 23);
        SessionStore.CurrentDate.set(Calendar.MINUTE, 59);
        SessionStore.CurrentDate.set(Calendar.SECOND, 59);

        // update end date
        java.util.Date D = SessionStore.CurrentDate.getTime();
        // Copies the time into a new calendar so that EndDate does not share the CurrentDate
        // object with the start picker.
        GregorianCalendar EndDate = new GregorianCalendar();
        EndDate.setTime(D);
        SessionStore.EndDate = EndDate;

        // convert date to readable format which is used in the button label
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        String DateString = formatter.format(D);
        logger.debug("Button Label = " + DateString);
        JButton4.setLabel(DateString);
    }

    /*
     * Print Graph
     */
    void JButton2_actionPerformed(ActionEvent event) {
        if (SessionStore.CurrentChartType == 4) {
            JPanel5.setToPrinter(true);
            JPanel5.printPanel();
            JPanel5.setToPrinter(false);
            JButton6_actionPerformed(null);
        }
        if (SessionStore.CurrentChartType == 5) {
            JPanel6.setToPrinter(true);
            JPanel6.printPanel();
            JPanel6.setToPrinter(false);
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 6) {
            JPanel7.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 7) {
            JPanel8.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 8) {
            JPanel9.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 9) {
            JPanel10.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 10) {
            JPanel11.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 11) {
            JPanel12.setToPrinter(true);
            JPanel12.printPanel();
            JPanel12.setToPrinter(false);
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 12) {
            JPanel13.setToPrinter(true);
            JPanel13.printPanel();
            JPanel13.setToPrinter(false);
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 13) {
            JPanel14.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 14) {
            JPanel15.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 15) {
            JPanel16.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 16) {
            JPanel17.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 17) {
            JPanel18.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 18) {
            JPanel19.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 19) {
            JPanel20.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 20) {
            JPanel21.setToPrinter(true);
            JPanel21.printPanel();
            JPanel21.setToPrinter(false);
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 21) {
            JPanel22.printPanel();
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 22) {
            JPanel23.setToPrinter(true);
            JPanel23.printPanel();
            JPanel23.setToPrinter(false);
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 23) {
            JPanel24.setToPrinter(true);
            JPanel24.printPanel();
            JPanel24.setToPrinter(false);
            JButton6_actionPerformed(null);
        }

        if (SessionStore.CurrentChartType == 24) {
            testResultChartPanel.printPanel();
            JButton6_actionPerformed(null);
        }
    }

    /**
     * Rebuilds the chart only when the start time is not after the end time. Equal times are
     * accepted.
     */
    void JButton6_actionPerformed(ActionEvent event) {
        // Validate Time Range
        long L01 = SessionStore.StartDate.getTime().getTime();
        long L02 = SessionStore.EndDate.getTime().getTime();
        // If the start is after the end, the warning is shown and the method returns, leaving the
        // previously displayed chart in place.
        if (L01 > L02) {
            Warning W = new Warning();
            W.setLabel("Invalid time range !");
            W.setVisible(true);
            return;
        }

        // Update Graph
        init();
        return;
    }

    /*
     * Back Button
     */
    void JButton5_actionPerformed(ActionEvent event) {
        pe.Back(this, null);
    }
}

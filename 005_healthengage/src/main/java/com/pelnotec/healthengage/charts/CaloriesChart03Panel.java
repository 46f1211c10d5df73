/*
 * Builds an area chart of per-meal calories split into fat, protein and carbs, activity calories
 * and BMR as negative values, and an optional line of each day's net calories, then hosts it in
 * this panel. Callers supply meals and activities through the setters and then call configChart.
 * configChart calls createSeries to refill the shared TimeSeries fields before wiring them into a
 * plot, and printPanel relies on the chart that configChart creates. createSeries sums meals and
 * activities into one point per day with getAverageLinePoints. It then merges the two day lists by
 * time into the difference line, subtracting the current user's BMR once per day.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Display chart panel for calories eaten versus calories spent, with an optional daily difference line
 */

public class CaloriesChart03Panel extends JPanel
{

    /**
     * The Calendar objects passed in are kept by reference; in this class they are read only by
     * printPanel.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Holds Meal objects; createSeries casts every element to Meal, so any other element type
     * throws ClassCastException.
     */
    private Vector dataVector;
    /**
     * Holds Activity objects; init does not assign it, so setActivityVector must be called before
     * configChart or createSeries.
     */
    private Vector activityVector;

    /**
     * These five series are added to the area dataset in this order, so indices 0 to 4 are what
     * the renderer colours in configChart are keyed to.
     */
    private TimeSeries fatSeries = new TimeSeries("Calories from Fat",Minute.class);
    private TimeSeries proteinSeries = new TimeSeries("Calories from Protein",Minute.class);
    private TimeSeries carbsSeries = new TimeSeries("Calories from Carbs",Minute.class);
    private TimeSeries activitySeries = new TimeSeries("Calories Spent from Activities",Minute.class);
    private TimeSeries bmrSeries = new TimeSeries("BMR",Minute.class);
    
    /**
     * Filled by createSeries with one point per day; it is plotted only when
     * SessionStore.drawDifferenceLine is set.
     */
    private TimeSeries avgLineSeries = new TimeSeries("Average Line",Minute.class);


    private float scaleLow;
    private float scaleHigh;
    private ChartPanel chartPanel;


    /**
     * Stores the caller's Calendar instances themselves, so moving start to 00:00:00 and end to
     * 23:59:59 also changes the caller's objects; milliseconds are left as they were.
     */
    public void setDateRange(Calendar calendarStart, Calendar calendarEnd) {

        startDate = calendarStart;
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);

        endDate = calendarEnd;
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        
    }

    public void configChart() {

        // createSeries runs before the series are added, so each call clears and refills them; a
        // fresh collection is built each time.
        TimeSeriesCollection tsCollection = new TimeSeriesCollection();
        createSeries();

        tsCollection.addSeries(fatSeries);
        tsCollection.addSeries(proteinSeries);
        tsCollection.addSeries(carbsSeries);
        tsCollection.addSeries(activitySeries);
        tsCollection.addSeries(bmrSeries);
        

        // The trailing flags turn on the legend and tooltips and leave URLs off.
        JFreeChart chart =
                ChartFactory.createXYAreaChart("Total Calories Difference Stackable Area Chart",
                "Time",
                "Calories",
                tsCollection,
                PlotOrientation.VERTICAL,
                true, true, false);

        XYPlot xyPlot = chart.getXYPlot();
        xyPlot.setDomainCrosshairVisible(true);
        xyPlot.setRangeCrosshairVisible(true);
        xyPlot.setForegroundAlpha(0.9f);

        // Replaces the default axis with a DateAxis; zero margins make the axis start and end
        // exactly at the first and last data point.
        ValueAxis domainAxis = new DateAxis("Time");
        domainAxis.setLowerMargin(0.0);
        domainAxis.setUpperMargin(0.0);
        xyPlot.setDomainAxis(domainAxis);

        // Colours follow the order in which the series were added: fat red, protein orange, carbs
        // yellow, activity green, BMR gray.
        XYItemRenderer r = xyPlot.getRenderer();
        r.setSeriesPaint(0, SessionStore.Color_App_Red01);
        r.setSeriesPaint(1, SessionStore.Color_App_Orange01);
        r.setSeriesPaint(2, SessionStore.Color_App_Yellow01);
        r.setSeriesPaint(3, SessionStore.Color_App_Green01);
        r.setSeriesPaint(4, Color.gray);


        // {2} is the y value printed with up to two decimals, and {1} is the x value shown as a
        // date and time in the user's hour pattern.
        r.setToolTipGenerator(new StandardXYToolTipGenerator("(Calories: {2}, Time: {1})",
            new SimpleDateFormat("MMM dd, yyyy " + UserInfo.hourFormatPattern),
            new DecimalFormat("0.##")));



        // A second renderer and dataset at index 1 draw avgLineSeries as a black line with 4-pixel
        // dots over the areas; when the flag is off the series is still filled but not plotted.
        if (SessionStore.drawDifferenceLine) {
            XYLineAndShapeRenderer lineRenderer = new XYLineAndShapeRenderer();
            lineRenderer.setSeriesShape(0, new Ellipse2D.Double(-2.0, -2.0, 4.0, 4.0));
            lineRenderer.setSeriesPaint(0, Color.black);
            lineRenderer.setLinesVisible(true);
            lineRenderer.setShapesVisible(true);
            lineRenderer.setShapesFilled(true);
            lineRenderer.setToolTipGenerator(new StandardXYToolTipGenerator("(Calories: {2}, Time: {1})",
                new SimpleDateFormat("MMM dd, yyyy " + UserInfo.hourFormatPattern),
                new DecimalFormat("0.##")));
            xyPlot.setRenderer(1, lineRenderer);

            TimeSeriesCollection tsCollection2 = new TimeSeriesCollection();       
            tsCollection2.addSeries(avgLineSeries);
            xyPlot.setDataset(1, tsCollection2);
            
        }


        chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(500, 300));
        chart.setBackgroundPaint(Color.white);

        // Clearing the panel first makes a repeated call replace the previous chart instead of
        // adding a second one.
        this.removeAll();
        this.setLayout(new BorderLayout());
        this.add(chartPanel, BorderLayout.CENTER);

    }


    public void createSeries() {

        Vector<double[]> fatStack = new Vector<double[]>();
        Vector<double[]> proteinStack = new Vector<double[]>();
        Vector<double[]> carbsStack = new Vector<double[]>();
        Vector<double[]> activityStack = new Vector<double[]>();


        // Without clearing, repeated calls would keep points from earlier runs in the shared
        // series.
        fatSeries.clear();
        proteinSeries.clear();
        carbsSeries.clear();
        activitySeries.clear();
        bmrSeries.clear();
        avgLineSeries.clear();


        // get meal data series

        for (int i = 0; i < dataVector.size(); i++) {

            Meal tempMeal = (Meal)dataVector.get(i);

            // A zero-calorie meal is skipped entirely: it adds no point to any series or stack,
            // and no BMR point.
            if (tempMeal.getTotalCalories()==0) continue;

            long time = tempMeal.getTime();
            Date date = new Date();
            date.setTime(time);
            float calories;

            // Each macro gets the meal total minus the other two macros, e.g. a total of 600 with
            // fat 200 and protein 100 gives carbs 300. The stacks keep raw milliseconds for daily
            // summing. The series are keyed by Minute and addOrUpdate overwrites, so two meals in
            // one minute show only the later one in the series, while the stacks keep both.
            calories = (float)(tempMeal.getTotalCalories()-tempMeal.getTotalFatCal()-tempMeal.getTotalProteinCal());
            carbsSeries.addOrUpdate(new Minute(date), calories);
            carbsStack.add(new double[] {time, calories});

            calories = (float)(tempMeal.getTotalCalories()-tempMeal.getTotalFatCal()-tempMeal.getTotalCarbsCal());
            proteinSeries.addOrUpdate(new Minute(date), calories);
            proteinStack.add(new double[] {time, calories});

            calories = (float)(tempMeal.getTotalCalories()-tempMeal.getTotalCarbsCal()-tempMeal.getTotalProteinCal());
            fatSeries.addOrUpdate(new Minute(date), calories);
            fatStack.add(new double[] {time, calories});

            // BMR is drawn as a negative point at every meal time and every activity time.
            bmrSeries.addOrUpdate(new Minute(date), -UserInfoControl.CurrentUser.getBMR());

        }


        // get activity data series


        float weight = UserInfoControl.CurrentUser.getWeight();

        for (int j = 0; j < activityVector.size(); j++) {

            Activity tempActivity = (Activity)activityVector.get(j);
            // The plotted activity value includes BMR, but activityStack holds only the activity
            // calories, so BMR can be subtracted once per day after summing.
            float caloriesSpent = -tempActivity.getActivityCalories(weight)-UserInfoControl.CurrentUser.getBMR();
            activitySeries.addOrUpdate(new Minute(tempActivity.getCreateDate().getTime()), caloriesSpent);
            activityStack.add(new double[] {tempActivity.getCreateDate().getTime().getTime(), -tempActivity.getActivityCalories(weight)});
            
            bmrSeries.addOrUpdate(new Minute(tempActivity.getCreateDate().getTime()), -UserInfoControl.CurrentUser.getBMR());
        }


        // get total points stack
        // trick: get each meal points with bmr reduced

        Vector<double[]> fatPoints = getAverageLinePoints(fatStack,1,true);
        // The three stacks were filled in the same loop with the same times, so they group into
        // the same days and line up index by index; the next line sums them into the daily meal
        // total held in fatPoints.
        Vector<double[]> proteinPoints = getAverageLinePoints(proteinStack,1,true);
        Vector<double[]> carbsPoints = getAverageLinePoints(carbsStack,1,true);
        for (int i = 0; i < fatPoints.size(); i++) fatPoints.get(i)[1] += proteinPoints.get(i)[1] + carbsPoints.get(i)[1];

        Vector<double[]> activityPoints = getAverageLinePoints(activityStack,1,true);
        // Each daily activity point gets BMR subtracted exactly once, however many activities fell
        // on that day.
        for (double[] p : activityPoints) p[1] -= UserInfoControl.CurrentUser.getBMR();


        Vector<double[]> dailyStackPoints = new Vector<double[]>();
        double tempArray[] = null;
        int a=0;
        int b=0;

        // Two-pointer merge of the meal-day and activity-day lists, both in time order, giving one
        // point per calendar day. Meal-only days subtract BMR here, because activity days already
        // carry it. Example: BMR 1500 with meals summing to 1200 and activities to 300 on one day
        // gives 1200 + (-300 - 1500) = -600 at noon.
        while (true) {

            System.out.println("a="+a+" b="+b);
            // The loop ends only when both lists are used up; if both are empty no difference
            // point is produced.
            if (a==fatPoints.size() && b==activityPoints.size()) break;

            // Meals are exhausted, so the remaining activity days are copied as they are.
            if (a==fatPoints.size()) {

                tempArray = activityPoints.elementAt(b);

                double temp[] = new double[2];
                temp[0] = tempArray[0];
                temp[1] = tempArray[1];

                dailyStackPoints.addElement(temp);
                avgLineSeries.addOrUpdate(new Minute(new Date(Math.round(temp[0]))), temp[1]);
                System.out.println("(Activity Day) Difference Line Point :  Time=" + tempArray[0] + " Calories=" + tempArray[1]);

                b++;
                continue;
            }


            // Activities are exhausted, so each remaining meal day is copied with BMR subtracted.
            if (b==activityPoints.size()) {

                tempArray = fatPoints.elementAt(a);

                double temp[] = new double[2];
                temp[0] = tempArray[0];
                temp[1] = tempArray[1]-UserInfoControl.CurrentUser.getBMR();

                dailyStackPoints.addElement(temp);
                avgLineSeries.addOrUpdate(new Minute(new Date(Math.round(temp[0]))), temp[1]);
                System.out.println("(Meal Day) Difference Line Point :  Time=" + tempArray[0] + " Calories=" + tempArray[1]);

                a++;
                continue;

            }



            double[] tempArray01 = fatPoints.elementAt(a);
            double[] tempArray02 = activityPoints.elementAt(b);


            GregorianCalendar calendar01 = new GregorianCalendar();
            // Both times are noon points from getAverageLinePoints, turned into calendars for
            // HelpTool.isSameDay.
            Date date = new Date((long)tempArray01[0]);
            calendar01.setTime(date);

            GregorianCalendar calendar02 = new GregorianCalendar();
            date = new Date((long)tempArray02[0]);
            calendar02.setTime(date);



            if (HelpTool.isSameDay(calendar01, calendar02)) {
                tempArray = new double[2];
                tempArray[0]= tempArray01[0];
                // Summing the two values gives the day's net calories; the meal point's time is
                // used, and both points sit at noon of that day.
                tempArray[1] = tempArray01[1] + tempArray02[1];
                System.out.println("(Same Day) Difference Line Point :  Time=" + calendar01.getTime().toLocaleString() + " Calories=" + tempArray[1]);

                dailyStackPoints.addElement(tempArray);
                avgLineSeries.addOrUpdate(new Minute(new Date(Math.round(tempArray[0]))), tempArray[1]);
                a++;
                b++;

            } else {

                // The points fall on different days, so the earlier one is emitted and only its
                // index advances; the other point is compared again on the next pass.
                if (tempArray01[0]<tempArray02[0]) {

                    double temp[] = new double[2];
                    temp[0] = tempArray01[0];
                    temp[1] = tempArray01[1]-UserInfoControl.CurrentUser.getBMR();

                    dailyStackPoints.addElement(temp);
                    avgLineSeries.addOrUpdate(new Minute(new Date(Math.round(temp[0]))), temp[1]);
                    System.out.println("(Meal Day) Difference Line Point :  Time=" + tempArray01[0] + " Calories=" + tempArray01[1]);
                    a++;

                } else {

                    double temp[] = new double[2];
                    temp[0] = tempArray02[0];
                    temp[1] = tempArray02[1];
                    
                    dailyStackPoints.addElement(temp);
                    avgLineSeries.addOrUpdate(new Minute(new Date(Math.round(temp[0]))), temp[1]);
                    System.out.println("(Activity Day) Difference Line Point :  Time=" + tempArray02[0] + " Calories=" + tempArray02[1]);
                    b++;
                }
            }
        }

    }


    public void setScale(float low, float high) {
        scaleLow = low;
        scaleHigh = high;
    }


    /**
     * Resets both dates to the current time and the meals to an empty vector; activityVector is
     * left as it was.
     */
    public void init() {
        startDate = new GregorianCalendar();
        endDate = new GregorianCalendar();
        dataVector = new Vector<Meal>();
    }



    public void setDataVector(Vector dataVector) {
        this.dataVector = dataVector;
    }


    public void setActivityVector(Vector activityVector) {
        this.activityVector = activityVector;
    }


    /**
     * Needs configChart to have run first, because chartPanel is only created there; only the meal
     * vector is passed for printing.
     */
    public void printPanel() {
        
        ChartUtils.printSingleChart(startDate, endDate, dataVector,
                chartPanel.getChart(),
                "HealthEngage Depression: Total Calories Difference Stackable Area Chart");

    }


    /**
     * calculate average line points, one point per day, week or month
     * @param points time/value pairs, sorted by time
     * @param averageLineType 1 - daily, 2 - weekly, 3 - monthly
     * @return Vector
     */

    private Vector<double[]> getAverageLinePoints(Vector<double[]> points, int averageLineType,  boolean rollAverage) {

        System.out.println("\ngetAverageLinePoints()..... V.size = " + points.size());

        Vector<double[]> averagePoints = new Vector<double[]>();
        Vector<double[]> tempPointVector = new Vector<double[]>();
        GregorianCalendar preDate = null;
        GregorianCalendar currentDate = null;
        Date date;

        double[] tempArray01 = null;
        double[] tempArray02 = null;
        double temp = 0;
        long time = 0;

        for (int i=0; i<points.size(); i++) {

            tempArray01 = points.elementAt(i);
            time = (long)tempArray01[0];
            date = new Date(time);
            currentDate = new GregorianCalendar();
            currentDate.setTime(date);


            if (i>0) {
                boolean isDifferent = true;


                // For a type other than 1 to 3, isDifferent stays true, so every point becomes its
                // own group.
                if (averageLineType == 1 && HelpTool.isSameDay(currentDate, preDate)) { isDifferent = false;  }
                if (averageLineType == 2 && HelpTool.isSameWeek(currentDate, preDate)) { isDifferent = false;  }
                if (averageLineType == 3 && HelpTool.isSameMonth(currentDate, preDate)) { isDifferent = false;  }

                if (isDifferent) {
                    temp = 0;
                    for (int k=0, l=tempPointVector.size(); k<l; k++) {
                        double x = tempPointVector.elementAt(k)[1];
                        temp = temp + x;
                    }

                    if (averageLineType == 2) temp = temp/7.0f;
                    if (averageLineType == 3) temp = temp/30.5f;

                    // Uses preDate, the last point of the finished group, because currentDate
                    // already belongs to the next group.
                    int year = preDate.get(Calendar.YEAR);
                    int month = preDate.get(Calendar.MONTH);
                    int day = preDate.get(Calendar.DAY_OF_MONTH);
                    // This constructor gives midnight of that date in the default time zone; the
                    // set calls below move it to the chosen spot in the period.
                    GregorianCalendar calendar = new GregorianCalendar(year, month, day);

                    if (averageLineType == 1) calendar.set(Calendar.HOUR_OF_DAY, 12);
                    if (averageLineType == 2) calendar.set(Calendar.DAY_OF_WEEK, 4);
                    if (averageLineType == 3) calendar.set(Calendar.DATE, 15);

                    time = calendar.getTime().getTime();
                    tempArray02 = new double[2];
                    tempArray02[0] = time;
                    tempArray02[1]=temp;
                    averagePoints.addElement(tempArray02);

                    //clean vector
                    tempPointVector = new Vector<double[]>();
                }
            }

            // After a flush, the current point starts the new group.
            tempPointVector.addElement(tempArray01);
            preDate = currentDate;

            // The final point flushes its own group, e.g. meals of 500 at 08:00 and 700 at 18:00
            // on one day give a single point of 1200 at 12:00.
            if (i==points.size()-1)  {
                temp = 0;
                for (int k=0, l=tempPointVector.size(); k<l; k++) {
                    double x = tempPointVector.elementAt(k)[1];
                    temp = temp + x;
                }

                if (averageLineType == 2) temp = temp/7.0f;
                if (averageLineType == 3) temp = temp/30.5f;

                int year = preDate.get(Calendar.YEAR);
                int month = preDate.get(Calendar.MONTH);
                int day = preDate.get(Calendar.DAY_OF_MONTH);
                GregorianCalendar calendar = new GregorianCalendar(year, month, day);


                if (averageLineType == 1) calendar.set(Calendar.HOUR_OF_DAY, 12);
                if (averageLineType == 2) calendar.set(Calendar.DAY_OF_WEEK, 4);
                if (averageLineType == 3) calendar.set(Calendar.DATE, 15);

                time = calendar.getTime().getTime();
                tempArray02 = new double[2];
                tempArray02[0] = time;
                tempArray02[1]=temp;
                averagePoints.addElement(tempArray02);
            }
        }
        return averagePoints;
    }

}

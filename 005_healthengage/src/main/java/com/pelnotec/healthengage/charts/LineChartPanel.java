/*
 * Builds JFreeChart time-series charts of glucose readings, one for each selected period of the
 * day plus an entire-day chart, stacks them in this panel and sends them to print. The caller
 * passes MRecord objects through setDataVector, sets the date range and the draw flags, and then
 * calls processDataSource. That method splits the records by day-period index into {time, value}
 * point vectors and computes daily, weekly or monthly average points, which drawCharts then turns
 * into chart panels. Call order matters: the average vectors stay null until processDataSource
 * fills them, and getGlucoseLineChart reads them whenever SessionStore.drawAverageLine is zero or
 * more. printPanel feeds the built charts into a Jasper report, while print paints the panel
 * itself page by page.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.depression.IConstants;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.geom.Ellipse2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JRRenderable;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.renderers.JCommonDrawableRenderer;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.ui.Layer;

public class LineChartPanel extends JPanel implements Printable {

    /**
     * Start of the chart range, moved to 00:00:00 by setDateRange. getAverageLinePoints drops
     * average points earlier than this, and printPanel prints it as FromDate.
     */
    private GregorianCalendar startDate;

    /**
     * End of the chart range, moved to 23:59:59 by setDateRange, so average points placed at noon
     * on the last day still fall inside the range.
     */
    private GregorianCalendar endDate;

    /**
     * Raw MRecord objects for all periods. processDataSource filters them by day-period index,
     * while the entire-day chart uses every record.
     */
    private Vector dataVector;

    /**
     * Per-period switches read by processDataSource and drawCharts. The bedtime switch is read
     * only by processDataSource.
     */
    private boolean drawPreBreakfast;

    private boolean drawEntireDay;

    private boolean drawOvernight;

    private boolean drawPostBreakfast;

    private boolean drawPostDinner;

    private boolean drawPostLunch;

    private boolean drawPreDinner;

    private boolean drawPreLunch;

    private boolean drawBedtime;

    /**
     * When set, setZoneMarkers paints the user's zone bands behind every chart except the
     * entire-day one.
     */
    private boolean drawColorZone;

    /**
     * Plot points for each period. Each element is a double[2] of {creation time in epoch
     * milliseconds, reading clamped to SessionStore.ScaleLow..ScaleHigh}, rebuilt by
     * processDataSource for each enabled period.
     */
    private Vector dataPointPreBreakfastVector;

    private Vector dataPointPostBreakfastVector;

    private Vector dataPointPreLunchVector;

    private Vector dataPointPostLunchVector;

    private Vector dataPointPreDinnerVector;

    private Vector dataPointPostDinnerVector;

    private Vector dataPointBedtimeVector;

    private Vector dataPointOvernightVector;

    private Vector dataPointEntireDayVector;

    /**
     * Average points for each period, in the same double[2] form, built by getAverageLinePoints.
     * They stay null until processDataSource runs for that period, and init does not reset them.
     */
    private Vector averagePointPreBreakfastVector;

    private Vector averagePointPostBreakfastVector;

    private Vector averagePointPreLunchVector;

    private Vector averagePointPostLunchVector;

    private Vector averagePointPreDinnerVector;

    private Vector averagePointPostDinnerVector;

    private Vector averagePointBedtimeVector;

    private Vector averagePointOvernightVector;

    private Vector averagePointEntireDayVector;

    /**
     * Number of whole days spanned by the date range, worked out in setDateRange.
     */
    private int totalDays;

    /**
     * Period index of the chart being built. getGlucoseLineChart stores it so setZoneMarkers can
     * pick the matching zone definition; 0 means the entire-day chart.
     */
    private int timePeriodIndex;

    /**
     * Range-axis bounds shared by every chart, changed only through setScale. These are separate
     * from SessionStore.ScaleLow/ScaleHigh, which clamp the point values and filter the averages.
     */
    private float scaleLow = 0;

    private float scaleHigh = 630;

    /**
     * Chart panels kept after drawCharts so that printPanel can reuse their charts. Each stays
     * null until its period is drawn for the first time.
     */
    private ChartPanel chartEntireDayPanel;

    private ChartPanel chartPreBreakfastPanel;

    private ChartPanel chartPostBreakfastPanel;

    private ChartPanel chartPreLunchPanel;

    private ChartPanel chartPostLunchPanel;

    private ChartPanel chartPreDinnerPanel;

    private ChartPanel chartPostDinnerPanel;

    private ChartPanel chartOvernightPanel;

    /**
     * Puts the panel back to an empty state: both dates become the current time, the record vector
     * and every point vector are emptied, and the draw flags set here become false. drawBedtime is
     * not among those flags.
     */
    public void init() {
        startDate = new GregorianCalendar();
        endDate = new GregorianCalendar();
        dataVector = new Vector();
        drawPreBreakfast = false;
        drawEntireDay = false;
        drawOvernight = false;
        drawPostBreakfast = false;
        drawPostDinner = false;
        drawPostLunch = false;
        drawPreDinner = false;
        drawPreLunch = false;
        drawColorZone = false;
        dataPointPreBreakfastVector = new Vector();
        dataPointPostBreakfastVector = new Vector();
        dataPointPreLunchVector = new Vector();
        dataPointPostLunchVector = new Vector();
        dataPointPreDinnerVector = new Vector();
        dataPointPostDinnerVector = new Vector();
        dataPointBedtimeVector = new Vector();
        dataPointOvernightVector = new Vector();
        dataPointEntireDayVector = new Vector();
    }

    /**
     * Builds one chart for each enabled period from the vectors processDataSource filled. The
     * charts are stacked in an eight-row, one-column grid with 20-pixel gaps, in a fixed order:
     * entire day, the six meal periods, then overnight. With fewer than eight charts the grid
     * still reserves eight equal rows, so the charts keep the same height and the spare rows stay
     * empty. The last argument of each getGlucoseLineChart call is the period index used for the
     * zone lookup.
     */
    public void drawCharts() {
        //Build each day period chart if necessary
        //container panel holding all charts
        JPanel chartsContainerPanel = new JPanel(new GridLayout(8, 1, 20, 20));
        chartsContainerPanel.setBackground(Color.white);
        if (drawEntireDay) {
            // Index 0 makes setZoneMarkers skip the zone bands for the entire-day chart even when
            // drawColorZone is set.
            chartEntireDayPanel = getGlucoseLineChart("Entire Day", dataPointEntireDayVector, averagePointEntireDayVector, 0);
            chartsContainerPanel.add(chartEntireDayPanel);
        }
        if (drawPreBreakfast) {
            chartPreBreakfastPanel = getGlucoseLineChart("Before Breakfast", dataPointPreBreakfastVector, averagePointPreBreakfastVector, 1);
            chartsContainerPanel.add(chartPreBreakfastPanel);
        }
        if (drawPostBreakfast) {
            chartPostBreakfastPanel = getGlucoseLineChart("Post Breakfast", dataPointPostBreakfastVector, averagePointPostBreakfastVector, 2);
            chartsContainerPanel.add(chartPostBreakfastPanel);
        }
        if (drawPreLunch) {
            chartPreLunchPanel = getGlucoseLineChart("Before Lunch", dataPointPreLunchVector, averagePointPreLunchVector, 3);
            chartsContainerPanel.add(chartPreLunchPanel);
        }
        if (drawPostLunch) {
            chartPostLunchPanel = getGlucoseLineChart("Post Lunch", dataPointPostLunchVector, averagePointPostLunchVector, 4);
            chartsContainerPanel.add(chartPostLunchPanel);
        }
        if (drawPreDinner) {
            chartPreDinnerPanel = getGlucoseLineChart("Before Dinner", dataPointPreDinnerVector, averagePointPreDinnerVector, 5);
            chartsContainerPanel.add(chartPreDinnerPanel);
        }
        if (drawPostDinner) {
            chartPostDinnerPanel = getGlucoseLineChart("Post Dinner", dataPointPostDinnerVector, averagePointPostDinnerVector, 6);
            chartsContainerPanel.add(chartPostDinnerPanel);
        }
        if (drawOvernight) {
            // Overnight uses index 8, the same index processDataSource used to select these
            // records. Index 7 is bedtime, which gets no chart in this method.
            chartOvernightPanel = getGlucoseLineChart("Overnight", dataPointOvernightVector, averagePointOvernightVector, 8);
            chartsContainerPanel.add(chartOvernightPanel);
        }
        // Replaces whatever was shown before, so calling drawCharts again after new data swaps in
        // the fresh charts instead of adding more below the old ones.
        removeAll();
        setLayout(new BorderLayout());
        add(chartsContainerPanel, BorderLayout.CENTER);
    }

    /**
     * Turns one period's point vector and its average vector into a time-series chart panel.
     * Storing timePeriodIndex in the field is a side effect that setZoneMarkers relies on, so this
     * assignment must come before the setZoneMarkers call below. Both series skip points whose
     * value is exactly 0.0.
     */
    public ChartPanel getGlucoseLineChart(String title, Vector data, Vector dataAverage, int timePeriodIndex) {
        this.timePeriodIndex = timePeriodIndex;
        //this holds all series: glucose series and average series
        TimeSeriesCollection tsCollection = new TimeSeriesCollection();
        //building glucose TimeSeries
        TimeSeries glucoseSeries = new TimeSeries("Glucose data", Minute.class);
        for (int i = 0; i < data.size(); i++) {
            // Each element must be a double[2] of {time in milliseconds, value}, as built by
            // processDataSource or getAverageLinePoints; any other element type fails the cast.
            double[] item = (double[]) data.get(i);
            double time = item[0];
            double glucoseValue = item[1];
            if (glucoseValue != 0.0) {
                // Each point is bucketed to its minute, and addOrUpdate replaces an earlier value
                // in the same minute. Readings at 08:15:10 and 08:15:40 therefore show as one
                // point carrying the later value. The time is rounded because the vector stores it
                // as a double.
                glucoseSeries.addOrUpdate(new Minute(new Date(Math.round(time))), glucoseValue);
            }
        }
        tsCollection.addSeries(glucoseSeries);
        //building average TimeSeries
        if (SessionStore.drawAverageLine >= 0) {
            TimeSeries averageSeries = new TimeSeries("Average Line", Minute.class);
            for (int i = 0; i < dataAverage.size(); i++) {
                double[] item = (double[]) dataAverage.get(i);
                double time = item[0];
                double glucoseValue = item[1];
                if (glucoseValue != 0.0) {
                    averageSeries.addOrUpdate(new Minute(new Date(Math.round(time))), glucoseValue);
                }
            }
            tsCollection.addSeries(averageSeries);
        }
        //string title, string xaxisTitle, string yaxisTitle, XYDataset dataset, boolean legend, boolean tooltips, boolean urls
        JFreeChart chart = ChartFactory.createTimeSeriesChart(title, "Time", "Glucose value", tsCollection, true, true, false);
        chart.setBackgroundPaint(Color.white);
        XYPlot xyPlot = (XYPlot) chart.getPlot();
        xyPlot.setDomainCrosshairVisible(true);
        xyPlot.setRangeCrosshairVisible(true);
        // A new renderer replaces the factory default so both series draw 4-pixel filled circles
        // centred on each point, joined by lines. Series 0 holds the readings and is black; series
        // 1 holds the average and is blue.
        XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
        renderer.setSeriesShape(0, new Ellipse2D.Double(-2, -2, 4, 4));
        renderer.setSeriesShape(1, new Ellipse2D.Double(-2, -2, 4, 4));
        renderer.setSeriesPaint(0, Color.black);
        renderer.setSeriesPaint(1, Color.blue);
        renderer.setLinesVisible(true);
        renderer.setShapesVisible(true);
        //rendering solid circle
        renderer.setShapesFilled(true);
        // tooltip generator:
        // (org.jfree.chart.labels)
        renderer.setToolTipGenerator(new StandardXYToolTipGenerator("(Reading: {2}, Time: {1})",
                new SimpleDateFormat("MMM dd, yyyy " + UserInfo.hourFormatPattern), new DecimalFormat("0.##")));
        // The tooltip shows the y value ({2}) with at most two decimals and the x value ({1}) as
        // the date plus the hour pattern from UserInfo.hourFormatPattern.
        xyPlot.setRenderer(renderer);
        // set range of axis values
        NumberAxis axis = (NumberAxis) xyPlot.getRangeAxis();
        // Fixed range from setScale (0 to 630 by default) instead of auto-range, so charts of
        // different periods share one scale. This must be set before setZoneMarkers runs, because
        // that method reads the upper bound for the top band.
        axis.setRange(scaleLow, scaleHigh);
        setZoneMarkers(xyPlot);
        ChartPanel chartPanel = new ChartPanel(chart);
        // 500 by 300 is only the preferred size; the grid cell in drawCharts decides the final
        // size.
        chartPanel.setPreferredSize(new Dimension(500, 300));
        chart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));
        return chartPanel;
    }

    /**
     * Adds five coloured background bands from the user's zone definition for the current chart's
     * period. The four thresholds are read as descending values. With {250, 180, 70, 50}, for
     * example, the bands are 0-50 low red, 50-70 low yellow, 70-180 green, 180-250 high yellow,
     * and 250 up to the axis top high red.
     */
    private void setZoneMarkers(XYPlot xyPlot) {
        //add the color zone
        if (drawColorZone && timePeriodIndex != 0) {
            float[] ZoneValues = UserInfoControl.CurrentUser.getGlucoseReadingZoneDef(timePeriodIndex);
            float t01 = ZoneValues[0];
            float t02 = ZoneValues[1];
            float t03 = ZoneValues[2];
            float t04 = ZoneValues[3];
            // The lowest band is drawn with alpha 0.1 and the other four with 0.95. Each band gets
            // a thin gray outline.
            IntervalMarker lowRedZoneMarker = new IntervalMarker(0, t04,
                    SessionStore.Color_App_Red02, new BasicStroke(0.5f), Color.gray, new BasicStroke(0.5f), 0.1f);
            IntervalMarker lowYellowZoneMarker = new IntervalMarker(t04, t03,
                    SessionStore.Color_App_Orange02, new BasicStroke(0.5f), Color.gray, new BasicStroke(0.5f), 0.95f);
            IntervalMarker greenZoneMarker = new IntervalMarker(t03, t02,
                    SessionStore.Color_App_Green01, new BasicStroke(0.5f), Color.gray, new BasicStroke(0.5f), 0.95f);
            IntervalMarker highYellowZoneMarker = new IntervalMarker(t02, t01,
                    SessionStore.Color_App_Orange01, new BasicStroke(0.5f), Color.gray, new BasicStroke(0.5f), 0.95f);
            // The top band runs up to the axis upper bound set in getGlucoseLineChart, so it
            // follows setScale rather than a fixed value.
            IntervalMarker highRedZoneMarker = new IntervalMarker(t01, xyPlot.getRangeAxis().getUpperBound(),
                    SessionStore.Color_App_Red01, new BasicStroke(0.5f), Color.gray, new BasicStroke(0.5f), 0.95f);
            //draw the zones as background range markers
            xyPlot.addRangeMarker(highYellowZoneMarker, Layer.BACKGROUND);
            xyPlot.addRangeMarker(highRedZoneMarker, Layer.BACKGROUND);
            xyPlot.addRangeMarker(greenZoneMarker, Layer.BACKGROUND);
            xyPlot.addRangeMarker(lowYellowZoneMarker, Layer.BACKGROUND);
            xyPlot.addRangeMarker(lowRedZoneMarker, Layer.BACKGROUND);
        }
    }

    /**
     * Splits dataVector into the enabled periods by MRecord.getDayPeriodIndex (1 pre-breakfast
     * through 6 post-dinner, 7 bedtime, 8 overnight) and turns each record into {creation time in
     * milliseconds, reading}. The reading is taken in the user's unit: getPref_GlucoseUnit 0
     * selects getGlucoseValue, and anything else selects the mmol value. It is then clamped to
     * SessionStore.ScaleLow..ScaleHigh, so with 20..600 a reading of 650 plots at 600 and a
     * reading of 10 plots at 20. Disabled periods keep their previous vectors.
     */
    public void processDataSource() {
        //each data point vector element is of the type double[] with two values: the 1st is the reading time, the 2ed is the reading value.
        if (drawPreBreakfast) {
            //create a sub Vector only containing this day period data point vector
            Vector V = new Vector();
            for (int i = 0; i < dataVector.size(); i++) {
                MRecord tempRecord = (MRecord) dataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 1) {
                    V.addElement(tempRecord);
                }
            }
            dataPointPreBreakfastVector = new Vector();
            for (int i = 0; i < V.size(); i++) {
                MRecord tempRecord = (MRecord) V.elementAt(i);
                double[] tempArray = new double[2];
                // Using += on a fresh zero-filled array has the same effect as plain assignment.
                tempArray[0] += tempRecord.getCreateDate().getTime().getTime();
                if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                    tempArray[1] += tempRecord.getGlucoseValue();
                } else {
                    tempArray[1] += tempRecord.getGlucoseValueInMMol();
                }
                // The bounds are inclusive, so a reading equal to ScaleLow is reassigned the same
                // value. If ScaleLow is 0, every low reading becomes 0.0 and getGlucoseLineChart
                // leaves it off the chart.
                if (SessionStore.ScaleLow >= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleLow;
                }
                if (SessionStore.ScaleHigh <= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleHigh;
                }
                dataPointPreBreakfastVector.addElement(tempArray);
            }
            // The average is computed from the unclamped records in V, not from the clamped
            // points. getAverageLinePoints drops averages outside the scale instead of clamping
            // them.
            this.averagePointPreBreakfastVector = getAverageLinePoints(V, SessionStore.drawAverageLine);
        }
        if (drawPostBreakfast) {
            //create a sub Vector only containing this day period data point vector
            Vector V = new Vector();
            for (int i = 0; i < dataVector.size(); i++) {
                MRecord tempRecord = (MRecord) dataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 2) {
                    V.addElement(tempRecord);
                }
            }
            dataPointPostBreakfastVector = new Vector();
            for (int i = 0; i < V.size(); i++) {
                MRecord tempRecord = (MRecord) V.elementAt(i);
                double[] tempArray = new double[2];
                tempArray[0] += tempRecord.getCreateDate().getTime().getTime();
                if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                    tempArray[1] += tempRecord.getGlucoseValue();
                } else {
                    tempArray[1] += tempRecord.getGlucoseValueInMMol();
                }
                if (SessionStore.ScaleLow >= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleLow;
                }
                if (SessionStore.ScaleHigh <= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleHigh;
                }
                dataPointPostBreakfastVector.addElement(tempArray);
            }
            this.averagePointPostBreakfastVector = getAverageLinePoints(V, SessionStore.drawAverageLine);
        }
        if (drawPreLunch) {
            //create a sub Vector only containing this day period data point vector
            Vector V = new Vector();
            for (int i = 0; i < dataVector.size(); i++) {
                MRecord tempRecord = (MRecord) dataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 3) {
                    V.addElement(tempRecord);
                }
            }
            dataPointPreLunchVector = new Vector();
            for (int i = 0; i < V.size(); i++) {
                MRecord tempRecord = (MRecord) V.elementAt(i);
                double[] tempArray = new double[2];
                tempArray[0] += tempRecord.getCreateDate().getTime().getTime();
                if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                    tempArray[1] += tempRecord.getGlucoseValue();
                } else {
                    tempArray[1] += tempRecord.getGlucoseValueInMMol();
                }
                if (SessionStore.ScaleLow >= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleLow;
                }
                if (SessionStore.ScaleHigh <= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleHigh;
                }
                dataPointPreLunchVector.addElement(tempArray);
            }
            this.averagePointPreLunchVector = getAverageLinePoints(V, SessionStore.drawAverageLine);
        }
        if (drawPostLunch) {
            //create a sub Vector only containing this day period data point vector
            Vector V = new Vector();
            for (int i = 0; i < dataVector.size(); i++) {
                MRecord tempRecord = (MRecord) dataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 4) {
                    V.addElement(tempRecord);
                }
            }
            dataPointPostLunchVector = new Vector();
            for (int i = 0; i < V.size(); i++) {
                MRecord tempRecord = (MRecord) V.elementAt(i);
                double[] tempArray = new double[2];
                tempArray[0] += tempRecord.getCreateDate().getTime().getTime();
                if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                    tempArray[1] += tempRecord.getGlucoseValue();
                } else {
                    tempArray[1] += tempRecord.getGlucoseValueInMMol();
                }
                if (SessionStore.ScaleLow >= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleLow;
                }
                if (SessionStore.ScaleHigh <= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleHigh;
                }
                dataPointPostLunchVector.addElement(tempArray);
            }
            this.averagePointPostLunchVector = getAverageLinePoints(V, SessionStore.drawAverageLine);
        }
        if (drawPreDinner) {
            //create a sub Vector only containing this day period data point vector
            Vector V = new Vector();
            for (int i = 0; i < dataVector.size(); i++) {
                MRecord tempRecord = (MRecord) dataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 5) {
                    V.addElement(tempRecord);
                }
            }
            dataPointPreDinnerVector = new Vector();
            for (int i = 0; i < V.size(); i++) {
                MRecord tempRecord = (MRecord) V.elementAt(i);
                double[] tempArray = new double[2];
                tempArray[0] += tempRecord.getCreateDate().getTime().getTime();
                if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                    tempArray[1] += tempRecord.getGlucoseValue();
                } else {
                    tempArray[1] += tempRecord.getGlucoseValueInMMol();
                }
                if (SessionStore.ScaleLow >= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleLow;
                }
                if (SessionStore.ScaleHigh <= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleHigh;
                }
                dataPointPreDinnerVector.addElement(tempArray);
            }
            this.averagePointPreDinnerVector = getAverageLinePoints(V, SessionStore.drawAverageLine);
        }
        if (drawPostDinner) {
            //create a sub Vector only containing this day period data point vector
            Vector V = new Vector();
            for (int i = 0; i < dataVector.size(); i++) {
                MRecord tempRecord = (MRecord) dataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 6) {
                    V.addElement(tempRecord);
                }
            }
            dataPointPostDinnerVector = new Vector();
            for (int i = 0; i < V.size(); i++) {
                MRecord tempRecord = (MRecord) V.elementAt(i);
                double[] tempArray = new double[2];
                tempArray[0] += tempRecord.getCreateDate().getTime().getTime();
                if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                    tempArray[1] += tempRecord.getGlucoseValue();
                } else {
                    tempArray[1] += tempRecord.getGlucoseValueInMMol();
                }
                if (SessionStore.ScaleLow >= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleLow;
                }
                if (SessionStore.ScaleHigh <= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleHigh;
                }
                dataPointPostDinnerVector.addElement(tempArray);
            }
            this.averagePointPostDinnerVector = getAverageLinePoints(V, SessionStore.drawAverageLine);
        }
        // Bedtime records (index 7) are split out the same way. drawCharts builds no bedtime
        // chart, so these vectors are only kept in the fields.
        if (drawBedtime) {
            //create a sub Vector only containing this day period data point vector
            Vector V = new Vector();
            for (int i = 0; i < dataVector.size(); i++) {
                MRecord tempRecord = (MRecord) dataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 7) {
                    V.addElement(tempRecord);
                }
            }
            dataPointBedtimeVector = new Vector();
            for (int i = 0; i < V.size(); i++) {
                MRecord tempRecord = (MRecord) V.elementAt(i);
                double[] tempArray = new double[2];
                tempArray[0] += tempRecord.getCreateDate().getTime().getTime();
                if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                    tempArray[1] += tempRecord.getGlucoseValue();
                } else {
                    tempArray[1] += tempRecord.getGlucoseValueInMMol();
                }
                if (SessionStore.ScaleLow >= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleLow;
                }
                if (SessionStore.ScaleHigh <= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleHigh;
                }
                dataPointBedtimeVector.addElement(tempArray);
            }
            this.averagePointBedtimeVector = getAverageLinePoints(V, SessionStore.drawAverageLine);
        }
        if (drawOvernight) {
            //create a sub Vector only containing this day period data point vector
            Vector V = new Vector();
            for (int i = 0; i < dataVector.size(); i++) {
                MRecord tempRecord = (MRecord) dataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 8) {
                    V.addElement(tempRecord);
                }
            }
            dataPointOvernightVector = new Vector();
            for (int i = 0; i < V.size(); i++) {
                MRecord tempRecord = (MRecord) V.elementAt(i);
                double[] tempArray = new double[2];
                tempArray[0] += tempRecord.getCreateDate().getTime().getTime();
                if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                    tempArray[1] += tempRecord.getGlucoseValue();
                } else {
                    tempArray[1] += tempRecord.getGlucoseValueInMMol();
                }
                if (SessionStore.ScaleLow >= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleLow;
                }
                if (SessionStore.ScaleHigh <= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleHigh;
                }
                dataPointOvernightVector.addElement(tempArray);
            }
            this.averagePointOvernightVector = getAverageLinePoints(V, SessionStore.drawAverageLine);
        }
        if (drawEntireDay) {
            //use all records for the entire day
            Vector V = dataVector;
            dataPointEntireDayVector = new Vector();
            for (int i = 0; i < V.size(); i++) {
                MRecord tempRecord = (MRecord) V.elementAt(i);
                double[] tempArray = new double[2];
                tempArray[0] += tempRecord.getCreateDate().getTime().getTime();
                if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                    tempArray[1] += tempRecord.getGlucoseValue();
                } else {
                    tempArray[1] += tempRecord.getGlucoseValueInMMol();
                }
                if (SessionStore.ScaleLow >= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleLow;
                }
                if (SessionStore.ScaleHigh <= tempArray[1]) {
                    tempArray[1] = SessionStore.ScaleHigh;
                }
                dataPointEntireDayVector.addElement(tempArray);
            }
            this.averagePointEntireDayVector = getAverageLinePoints(V, SessionStore.drawAverageLine);
        }
    }

    /**
     * Groups the records in V into runs of the same day (type 1), week (type 2) or month (type 3)
     * and returns one {time, mean reading} per run; any other type gives an empty vector. A run is
     * a stretch of consecutive records that HelpTool's comparison places in the same period as the
     * run's first record, so V must be in time order or one day can split into several points.
     * Each float mean is kept only if it lies strictly between ScaleLow and ScaleHigh and its time
     * lies within startDate..endDate.
     */
    private Vector getAverageLinePoints(Vector V, int AverageLineTypeIndex) {
        double X_Left = startDate.getTime().getTime();
        double X_Right = endDate.getTime().getTime();
        double Y_Low = SessionStore.ScaleLow;
        double Y_High = SessionStore.ScaleHigh;
        Vector AverageLinePointVector = new Vector();
        //set the averageTime point
        GregorianCalendar pre_G = null;
        Vector DayPointVector = new Vector();
        float temp;
        // Example with readings of 100 and 140 on day A and 90 on day B. The first record opens a
        // run and the second joins it and continues. The third is on a new day, so the run closes
        // with mean 120 at noon on day A. As the last record, the third then closes its own run
        // with 90 at noon on day B.
        if (AverageLineTypeIndex == 1) {
            //Daily case
            for (int i = 0; i < V.size(); i++) {
                MRecord mrecord = (MRecord) V.elementAt(i);
                GregorianCalendar G = mrecord.getCreateDate();
                if (i == 0) {
                    DayPointVector.addElement(mrecord);
                    pre_G = G;
                } else if (HelpTool.isSameDay(G, pre_G)) {
                    DayPointVector.addElement(mrecord);
                    // Skips the final-record block while more records remain. On the last record,
                    // falling through lets that block close the run.
                    if (i < V.size() - 1) {
                        continue;
                    }
                } else {
                    //calculate the average value of this day readings
                    temp = 0;
                    // k is at least 1 here, because every run starts with one record, so the mean
                    // never divides by zero.
                    int k = DayPointVector.size();
                    float f = 0;
                    for (int j = 0; j < k; j++) {
                        if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValue();
                        } else {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValueInMMol();
                        }
                        temp += f;
                    }
                    temp = temp / k;
                    int year = pre_G.get(GregorianCalendar.YEAR);
                    int month = pre_G.get(GregorianCalendar.MONTH);
                    int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
                    // Built from year, month and day only, so the point sits at 12:00 on the run's
                    // first day whatever the readings' times were.
                    long averageTime = new GregorianCalendar(year, month, day, 12, 0).getTime().getTime();
                    double[] tempArray = new double[2];
                    tempArray[0] = averageTime;
                    tempArray[1] = temp;
                    // Strict comparison: with ScaleHigh 600, a day averaging exactly 600 is left
                    // out, not clamped.
                    if (Y_Low < tempArray[1] && tempArray[1] < Y_High && X_Left <= tempArray[0] && tempArray[0] <= X_Right) {
                        AverageLinePointVector.addElement(tempArray);
                    }
                    //re-initialize the DayPointVector
                    DayPointVector = new Vector();
                    // The record that broke the run becomes the first record of the next run.
                    DayPointVector.addElement(mrecord);
                    pre_G = G;
                    if (i < V.size() - 1) {
                        continue;
                    }
                }
                //for the last reading case: the last date
                if (i == V.size() - 1) {
                    // Closes the run still open after the last record, including the case where V
                    // holds a single record. An empty V never enters the loop and yields no
                    // points.
                    temp = 0;
                    int k = DayPointVector.size();
                    float f = 0;
                    for (int j = 0; j < k; j++) {
                        if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValue();
                        } else {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValueInMMol();
                        }
                        temp += f;
                    }
                    temp = temp / k;
                    int year = pre_G.get(GregorianCalendar.YEAR);
                    int month = pre_G.get(GregorianCalendar.MONTH);
                    int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
                    long averageTime = new GregorianCalendar(year, month, day, 12, 0).getTime().getTime();
                    double[] tempArray = new double[2];
                    tempArray[0] = averageTime;
                    tempArray[1] = temp;
                    if (Y_Low < tempArray[1] && tempArray[1] < Y_High && X_Left <= tempArray[0] && tempArray[0] <= X_Right) {
                        AverageLinePointVector.addElement(tempArray);
                    }
                }
            }
        }
        if (AverageLineTypeIndex == 2) {
            //Weekly case
            for (int i = 0; i < V.size(); i++) {
                MRecord mrecord = (MRecord) V.elementAt(i);
                GregorianCalendar G = mrecord.getCreateDate();
                if (i == 0) {
                    DayPointVector.addElement(mrecord);
                    pre_G = G;
                } else if (HelpTool.isSameWeek(G, pre_G)) {
                    DayPointVector.addElement(mrecord);
                    if (i < V.size() - 1) {
                        continue;
                    }
                } else {
                    //calculate the average value of this week readings
                    temp = 0;
                    int k = DayPointVector.size();
                    float f = 0;
                    for (int j = 0; j < k; j++) {
                        if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValue();
                        } else {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValueInMMol();
                        }
                        temp += f;
                    }
                    temp = temp / k;
                    int year = pre_G.get(GregorianCalendar.YEAR);
                    int month = pre_G.get(GregorianCalendar.MONTH);
                    int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
                    GregorianCalendar tempG = new GregorianCalendar(year, month, day, 12, 0);
                    // Moves the timestamp to the Thursday of the same calendar week, which depends
                    // on the first day of week of the default locale. Near the ends of the range,
                    // that Thursday can fall outside startDate..endDate, and the point is then
                    // dropped.
                    tempG.set(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.THURSDAY);
                    long averageTime = tempG.getTime().getTime();
                    double[] tempArray = new double[2];
                    tempArray[0] = averageTime;
                    tempArray[1] = temp;
                    if (Y_Low < tempArray[1] && tempArray[1] < Y_High && X_Left <= tempArray[0] && tempArray[0] <= X_Right) {
                        AverageLinePointVector.addElement(tempArray);
                    }
                    //re-initialize the DayPointVector
                    DayPointVector = new Vector();
                    DayPointVector.addElement(mrecord);
                    pre_G = G;
                    if (i < V.size() - 1) {
                        continue;
                    }
                }
                //for the last reading case: the last date
                if (i == V.size() - 1) {
                    temp = 0;
                    int k = DayPointVector.size();
                    float f = 0;
                    for (int j = 0; j < k; j++) {
                        if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValue();
                        } else {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValueInMMol();
                        }
                        temp += f;
                    }
                    temp = temp / k;
                    int year = pre_G.get(GregorianCalendar.YEAR);
                    int month = pre_G.get(GregorianCalendar.MONTH);
                    int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
                    GregorianCalendar tempG = new GregorianCalendar(year, month, day, 12, 0);
                    tempG.set(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.THURSDAY);
                    long averageTime = tempG.getTime().getTime();
                    double[] tempArray = new double[2];
                    tempArray[0] = averageTime;
                    tempArray[1] = temp;
                    if (Y_Low < tempArray[1] && tempArray[1] < Y_High && X_Left <= tempArray[0] && tempArray[0] <= X_Right) {
                        AverageLinePointVector.addElement(tempArray);
                    }
                }
            }
        }
        if (AverageLineTypeIndex == 3) {
            //Monthly case
            for (int i = 0; i < V.size(); i++) {
                MRecord mrecord = (MRecord) V.elementAt(i);
                GregorianCalendar G = mrecord.getCreateDate();
                if (i == 0) {
                    DayPointVector.addElement(mrecord);
                    pre_G = G;
                } else if (HelpTool.isSameMonth(G, pre_G)) {
                    // There is no continue in this branch, but the final block still runs only
                    // when i is the last index, so runs are closed the same way as in the other
                    // two loops.
                    DayPointVector.addElement(mrecord);
                } else {
                    //calculate the average value of this month readings
                    temp = 0;
                    int k = DayPointVector.size();
                    float f = 0;
                    for (int j = 0; j < k; j++) {
                        if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValue();
                        } else {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValueInMMol();
                        }
                        temp += f;
                    }
                    temp = temp / k;
                    int year = pre_G.get(GregorianCalendar.YEAR);
                    int month = pre_G.get(GregorianCalendar.MONTH);
                    int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
                    GregorianCalendar tempG = new GregorianCalendar(year, month, day, 12, 0);
                    // The monthly point always sits at noon on the 15th. A range that ends before
                    // the 15th, or starts after it, therefore drops that month's average.
                    tempG.set(GregorianCalendar.DAY_OF_MONTH, 15);
                    long averageTime = tempG.getTime().getTime();
                    double[] tempArray = new double[2];
                    tempArray[0] = averageTime;
                    tempArray[1] = temp;
                    if (Y_Low < tempArray[1] && tempArray[1] < Y_High && X_Left <= tempArray[0] && tempArray[0] <= X_Right) {
                        AverageLinePointVector.addElement(tempArray);
                    }
                    //re-initialize the DayPointVector
                    DayPointVector = new Vector();
                    DayPointVector.addElement(mrecord);
                    pre_G = G;
                }
                //for the last reading case: the last date
                if (i == V.size() - 1) {
                    temp = 0;
                    int k = DayPointVector.size();
                    float f = 0;
                    for (int j = 0; j < k; j++) {
                        if (UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValue();
                        } else {
                            f = ((MRecord) DayPointVector.elementAt(j)).getGlucoseValueInMMol();
                        }
                        temp += f;
                    }
                    temp = temp / k;
                    int year = pre_G.get(GregorianCalendar.YEAR);
                    int month = pre_G.get(GregorianCalendar.MONTH);
                    int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
                    GregorianCalendar tempG = new GregorianCalendar(year, month, day, 12, 0);
                    tempG.set(GregorianCalendar.DAY_OF_MONTH, 15);
                    long averageTime = tempG.getTime().getTime();
                    double[] tempArray = new double[2];
                    tempArray[0] = averageTime;
                    tempArray[1] = temp;
                    if (Y_Low < tempArray[1] && tempArray[1] < Y_High && X_Left <= tempArray[0] && tempArray[0] <= X_Right) {
                        AverageLinePointVector.addElement(tempArray);
                    }
                }
            }
        }
        return AverageLinePointVector;
    }

    /**
     * Keeps the two calendars themselves, not copies, so the caller's objects are also moved to
     * 00:00:00 and 23:59:59; milliseconds are left as they were. totalDays uses the difference
     * less one more second. For a one-week range with equal milliseconds, 604,798,000 ms goes
     * through integer divisions to 167 whole hours, and 167/24.0 is about 6.96, which rounds to 7.
     * A single day gives 23/24.0, which rounds to 1.
     */
    public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {
        //set the time to get right days count
        startDate = G01;
        startDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
        startDate.set(GregorianCalendar.MINUTE, 0);
        startDate.set(GregorianCalendar.SECOND, 0);
        endDate = G02;
        endDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
        endDate.set(GregorianCalendar.MINUTE, 59);
        endDate.set(GregorianCalendar.SECOND, 59);
        //set the total days
        totalDays = (int) (Math.round((endDate.getTime().getTime() - (startDate.getTime().getTime() + 1000)) / 1000 / 60 / 60 / 24.0));
    }

    public boolean isDrawPreBreakfast() {
        return drawPreBreakfast;
    }

    public void setDrawPreBreakfast(boolean drawPreBreakfast) {
        this.drawPreBreakfast = drawPreBreakfast;
    }

    public boolean isDrawEntireDay() {
        return drawEntireDay;
    }

    public void setDrawEntireDay(boolean drawEntireDay) {
        this.drawEntireDay = drawEntireDay;
    }

    public boolean isDrawOvernight() {
        return drawOvernight;
    }

    public void setDrawOvernight(boolean drawOvernight) {
        this.drawOvernight = drawOvernight;
    }

    public boolean isDrawPostBreakfast() {
        return drawPostBreakfast;
    }

    public void setDrawPostBreakfast(boolean drawPostBreakfast) {
        this.drawPostBreakfast = drawPostBreakfast;
    }

    public boolean isDrawPostDinner() {
        return drawPostDinner;
    }

    public void setDrawPostDinner(boolean drawPostDinner) {
        this.drawPostDinner = drawPostDinner;
    }

    public boolean isDrawPostLunch() {
        return drawPostLunch;
    }

    public void setDrawPostLunch(boolean drawPostLunch) {
        this.drawPostLunch = drawPostLunch;
    }

    public boolean isDrawPreDinner() {
        return drawPreDinner;
    }

    public void setDrawPreDinner(boolean drawPreDinner) {
        this.drawPreDinner = drawPreDinner;
    }

    public boolean isDrawPreLunch() {
        return drawPreLunch;
    }

    public void setDrawPreLunch(boolean drawPreLunch) {
        this.drawPreLunch = drawPreLunch;
    }

    public boolean isDrawBedtime() {
        return drawBedtime;
    }

    public void setDrawBedtime(boolean drawBedtime) {
        this.drawBedtime = drawBedtime;
    }

    public boolean isDrawColorZone() {
        return drawColorZone;
    }

    public void setDrawColorZone(boolean drawColorZone) {
        this.drawColorZone = drawColorZone;
    }

    public Vector getDataVector() {
        return dataVector;
    }

    /**
     * Keeps the caller's Vector itself. It must hold only MRecord objects, because
     * processDataSource casts every element.
     */
    public void setDataVector(Vector dataVector) {
        this.dataVector = dataVector;
    }

    /**
     * Only changes the axis range of charts built afterwards. Existing charts are not affected,
     * and neither is the clamping in processDataSource, which reads SessionStore instead.
     */
    public void setScale(float scaleLow, float scaleHigh) {
        this.scaleLow = scaleLow;
        this.scaleHigh = scaleHigh;
    }

    /**
     * Fills the glucose line chart Jasper report with the charts drawn, up to eight, and opens the
     * print dialog. Periods whose chart was never built are left out. Any failure, including a
     * missing report file, is only printed as a stack trace.
     */
    public void printPanel() {
        JasperReport report;
        try {
            // The report path is relative to the process working directory.
            report = (JasperReport) JRLoader.loadObject("./reports/glucoseLineChartReport.jasper");
            // Each chart is wrapped in a one-element JRRenderable array, added in the same order
            // drawCharts stacks them. This list becomes the data the report is filled from.
            List list = new ArrayList();
            if (chartEntireDayPanel != null)
            list.add(new JRRenderable[]{new JCommonDrawableRenderer(chartEntireDayPanel.getChart())});
            if (chartPreBreakfastPanel != null)
            list.add(new JRRenderable[]{new JCommonDrawableRenderer(chartPreBreakfastPanel.getChart())});
            if (chartPostBreakfastPanel != null)
            list.add(new JRRenderable[]{new JCommonDrawableRenderer(chartPostBreakfastPanel.getChart())});
            if (chartPreLunchPanel != null)
            list.add(new JRRenderable[]{new JCommonDrawableRenderer(chartPreLunchPanel.getChart())});
            if (chartPostLunchPanel != null)
            list.add(new JRRenderable[]{new JCommonDrawableRenderer(chartPostLunchPanel.getChart())});
            if (chartPreDinnerPanel != null)
            list.add(new JRRenderable[]{new JCommonDrawableRenderer(chartPreDinnerPanel.getChart())});
            if (chartPostDinnerPanel != null)
            list.add(new JRRenderable[]{new JCommonDrawableRenderer(chartPostDinnerPanel.getChart())});
            if (chartOvernightPanel != null)
            list.add(new JRRenderable[]{new JCommonDrawableRenderer(chartOvernightPanel.getChart())});
            // Report parameters. TotalRecords counts every record in dataVector, whatever periods
            // are drawn.
            HashMap map = new HashMap();
            map.put("UserID", UserInfoControl.CurrentUser.getUserID());
            map.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
            map.put("FromDate", IConstants.DATE_FORMAT.format(startDate.getTime()));
            map.put("ToDate", IConstants.DATE_FORMAT.format(endDate.getTime()));
            map.put("TotalRecords", String.valueOf(dataVector.size()));
            map.put("ChartTitle", "Blood Glucose Line Chart");

            JasperPrint jasperPrint = JasperFillManager.fillReport(report, map, new ChartDataSource(list));
            JasperPrintManager.printReport(jasperPrint, true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Printable callback that prints the panel as four page-high slices, pages 0 to 3. Each page
     * shifts the origin up by pageIndex imageable heights, so with a 648-point imageable height,
     * page 2 shows the panel from 1296 points downward.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        if (pageIndex > 3) {
            return Printable.NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pf.getImageableX(), pf.getImageableY() - (pf.getImageableHeight() * pageIndex));
        RepaintManager currentManager = RepaintManager.currentManager(this);
        // Double buffering is switched off so that paint draws straight into the printer graphics
        // instead of an offscreen buffer, and it is switched back on once the page is painted.
        currentManager.setDoubleBufferingEnabled(false);
        this.paint(g2);
        currentManager.setDoubleBufferingEnabled(true);
        return Printable.PAGE_EXISTS;
    }
}

/*
 * Builds pie charts of glucose readings, one per selected meal period plus an optional whole-day
 * chart, each slice counting the readings that fall in one of five zones. A caller runs init(),
 * sets the draw flags and the source vector, then calls processDataSource() to split the records
 * by day period into the per-period vectors. drawCharts() then turns each enabled vector into a
 * ChartPanel through getPieChart() and puts them on this panel. printPanel() prints the chart
 * fields that drawCharts() set through a Jasper report; print() paints the panel itself page by
 * page through java.awt.print. Both printing paths need drawCharts() to have run first.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.depression.IConstants;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.Date;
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
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.general.DefaultPieDataset;

/**
 * A Swing panel that holds the chart grid; it also implements Printable so the panel can be
 * printed directly.
 */
public class PieChartPanel extends JPanel implements Printable
{

    /**
     * Flags that select which charts are built; processDataSource() and drawCharts() both read
     * them, so a flag must be set before both calls.
     */
    private boolean drawPreBreakfast;
    private boolean drawPostBreakfast;
    private boolean drawPreLunch;
    private boolean drawPostLunch;
    private boolean drawPreDinner;
    private boolean drawPostDinner;
    private boolean drawBedtime;
    private boolean drawOvernight;
    private boolean drawEntireDay;

    /**
     * Per-period record lists that processDataSource() fills and drawCharts() charts; a list whose
     * flag is off keeps whatever it last held.
     */
    private Vector dataPreBreakfast;
    private Vector dataPostBreakfast;
    private Vector dataPreLunch;
    private Vector dataPostLunch;
    private Vector dataPreDinner;
    private Vector dataPostDinner;
    private Vector dataBedtime;
    private Vector dataOvernight;
    private Vector dataEntireDay;
    /**
     * Full set of records for the selected range; every per-period list is filtered from it, and
     * the entire-day list is this same object.
     */
    private Vector DataVector;

    /**
     * Filled by drawCharts() only when the matching flag is on, and never set back to null there;
     * printPanel() prints every field that is not null.
     */
    private ChartPanel chartEntireDayPanel;
    private ChartPanel chartOvernightPanel;
    private ChartPanel chartPreBreakfastPanel;
    private ChartPanel chartPostBreakfastPanel;
    private ChartPanel chartPreLunchPanel;
    private ChartPanel chartPostLunchPanel;
    private ChartPanel chartPreDinnerPanel;
    private ChartPanel chartPostDinnerPanel;
    private ChartPanel chartBedtimePanel;

    private static final Color backColor = new Color(224, 233, 244);

    /**
     * Gives every list an empty Vector so that later loops and size() calls run on empty data
     * rather than on null fields; must run before processDataSource() unless setDataVector()
     * supplies the source.
     */
    public void init()
    {
        DataVector = new Vector();
        drawEntireDay = false;
        drawOvernight = false;
        drawPostBreakfast = false;
        drawPostDinner = false;
        drawPostLunch = false;
        drawPreBreakfast = false;
        drawPreDinner = false;
        drawPreLunch = false;
        drawBedtime = false;
        dataPreBreakfast = new Vector();
        dataPostBreakfast = new Vector();
        dataPreLunch = new Vector();
        dataPostLunch = new Vector();
        dataPreDinner = new Vector();
        dataPostDinner = new Vector();
        dataBedtime = new Vector();
        dataOvernight = new Vector();
        dataEntireDay = new Vector();
    }

    public void drawCharts()
    {
        // GridLayout ignores the column count when rows is non-zero and uses ceil(charts / 5)
        // columns, so nine charts give 5 x 2, while three charts give ceil(3/5) = 1 column of five
        // rows.
        JPanel chartsContainerPanel = new JPanel(new GridLayout(5, 2, 20, 20));
        chartsContainerPanel.setBackground(Color.white);
        int i = 0;
        // Charts are added in the order of these blocks (entire day, then the meal periods, then
        // overnight), which fixes their places in the grid reading left to right and top to
        // bottom.
        if (this.drawEntireDay)
        {
            // The count in the title is the size of the whole list, which can exceed the sum of
            // the slices when some records fall outside zones 0 to 4.
            JFreeChart pieChart = getPieChart("Entire Day \nNumber of readings: " + dataEntireDay.size(), dataEntireDay);
            pieChart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));
            pieChart.setBackgroundPaint(Color.white);
            chartEntireDayPanel = new ChartPanel(pieChart);
            chartEntireDayPanel.setPreferredSize(new Dimension(330, 300));
            chartsContainerPanel.add(chartEntireDayPanel);
        }

        if (this.drawPreBreakfast)
        {
            JFreeChart pieChart = getPieChart("Pre-Breakfast \nNumber of readings: " + dataPreBreakfast.size(), dataPreBreakfast);
            pieChart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));
            pieChart.setBackgroundPaint(Color.white);
            chartPreBreakfastPanel = new ChartPanel(pieChart);
            chartPreBreakfastPanel.setPreferredSize(new Dimension(330, 300));
            chartsContainerPanel.add(chartPreBreakfastPanel);
        }
        if (this.drawPostBreakfast)
        {
            JFreeChart pieChart = getPieChart("Post-Breakfast \nNumber of readings: " + dataPostBreakfast.size(), dataPostBreakfast);
            pieChart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));
            pieChart.setBackgroundPaint(Color.white);
            chartPostBreakfastPanel = new ChartPanel(pieChart);
            chartPostBreakfastPanel.setPreferredSize(new Dimension(330, 300));
            chartsContainerPanel.add(chartPostBreakfastPanel);
        }
        if (this.drawPreLunch)
        {
            JFreeChart pieChart = getPieChart("Pre-Lunch \nNumber of readings: " + dataPreLunch.size(), dataPreLunch);
            pieChart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));
            pieChart.setBackgroundPaint(Color.white);
            chartPreLunchPanel = new ChartPanel(pieChart);
            chartPreLunchPanel.setPreferredSize(new Dimension(330, 300));
            chartsContainerPanel.add(chartPreLunchPanel);
        }

        if (this.drawPostLunch)
        {
            JFreeChart pieChart = getPieChart("Post-Lunch \nNumber of readings: " + dataPostLunch.size(), dataPostLunch);
            pieChart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));
            pieChart.setBackgroundPaint(Color.white);
            chartPostLunchPanel = new ChartPanel(pieChart);
            chartPostLunchPanel.setPreferredSize(new Dimension(330, 300));
            chartsContainerPanel.add(chartPostLunchPanel);
        }

        if (this.drawPreDinner)
        {
            JFreeChart pieChart = getPieChart("Pre-Dinner \nNumber of readings: " + dataPreDinner.size(), dataPreDinner);
            pieChart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));
            pieChart.setBackgroundPaint(Color.white);
            chartPreDinnerPanel = new ChartPanel(pieChart);
            chartPreDinnerPanel.setPreferredSize(new Dimension(330, 300));
            chartsContainerPanel.add(chartPreDinnerPanel);
        }

        if (this.drawPostDinner)
        {
            JFreeChart pieChart = getPieChart("Post-Dinner \nNumber of readings: " + dataPostDinner.size(), dataPostDinner);
            pieChart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));
            pieChart.setBackgroundPaint(Color.white);
            chartPostDinnerPanel = new ChartPanel(pieChart);
            chartPostDinnerPanel.setPreferredSize(new Dimension(330, 300));
            chartsContainerPanel.add(chartPostDinnerPanel);
        }

        if (this.drawBedtime)
        {
            JFreeChart pieChart = getPieChart("Bed Time \nNumber of readings: " + dataBedtime.size(), dataBedtime);
            pieChart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));
            pieChart.setBackgroundPaint(Color.white);
            chartBedtimePanel = new ChartPanel(pieChart);
            chartBedtimePanel.setPreferredSize(new Dimension(330, 300));
            chartsContainerPanel.add(chartBedtimePanel);
        }

        if (this.drawOvernight)
        {
            JFreeChart pieChart = getPieChart("Overnight \nNumber of readings: " + dataOvernight.size(), dataOvernight);
            pieChart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));
            pieChart.setBackgroundPaint(Color.white);
            chartOvernightPanel = new ChartPanel(pieChart);
            chartOvernightPanel.setPreferredSize(new Dimension(330, 300));
            chartsContainerPanel.add(chartOvernightPanel);
        }

        // Clears the charts of any earlier call before adding the new grid, so repeated calls
        // replace charts instead of stacking them.
        this.removeAll();
        setLayout(new BorderLayout());
        this.add(chartsContainerPanel, BorderLayout.CENTER);
    }

    /**
     * Counts each record into one of five zones and returns a pie chart with one slice per
     * non-empty zone, coloured and labelled by zone.
     */
    public JFreeChart getPieChart(String title, Vector data)
    {
        MRecord tempRecord = null;
        int totalReadings = data.size(); // .size is number of records.
        int totalBottomRed = 0; // start this at zero always
        int totalBottomYellow = 0; // start this at zero always
        int totalGreen = 0; // start this at zero always
        int totalTopYellow = 0; // start this at zero always
        int totalTopRed = 0; // start this at zero always

        for (int i = 0; i < data.size(); i++)
        {
            tempRecord = (MRecord) data.elementAt(i);
            float glucoseValue = tempRecord.getGlucoseValue(); //get the glucose value
            int timePeriodIndex = tempRecord.getTimePeriodIndex(); //get the timeperiod index
            // Zone lookup depends on the current user's settings and the record's time-period
            // index, a different getter from the day-period index that processDataSource() filters
            // on; CurrentUser must be set before this call.
            int zoneID = UserInfoControl.CurrentUser.getGlucoseReadingZone(glucoseValue, timePeriodIndex); //figure out the zone

            // Only zone IDs 0 to 4 are counted, and any other ID is dropped. For example, zones 2,
            // 2, 0 and 7 give Green 2 and Low Red 1, while the title still reports 4 readings.
            if (zoneID == 0) //check for Red 1 zone
            {
                totalBottomRed++;
            }
            else if (zoneID == 1) //check for Yellow 1 zone
            {
                totalBottomYellow++;
            }
            else if (zoneID == 2) //check for Green zone
            {
                totalGreen++;
            }
            else if (zoneID == 3) //check for Yellow 2 zone
            {
                totalTopYellow++;
            }
            else if (zoneID == 4) //check for Red 2 zone
            {
                totalTopRed++;
            }
        }
        // The keys are inserted in zone order, so the section indexes 0 to 4 used for colours
        // below line up with low red through top red.
        DefaultPieDataset dataset = new DefaultPieDataset();
        dataset.setValue("Low Red Zone", totalBottomRed);
        dataset.setValue("Low Yellow Zone", totalBottomYellow);
        dataset.setValue("Green Zone", totalGreen);
        dataset.setValue("Top Yellow Zone", totalTopYellow);
        dataset.setValue("Top Red Zone", totalTopRed);

        // create the chart
        JFreeChart chart = ChartFactory.createPieChart(title, dataset, true, true, false);

        PiePlot plot = (PiePlot) chart.getPlot();
        // Index-based paints must follow the insertion order above; reordering the setValue calls
        // would give the zones the wrong colours.
        plot.setSectionPaint(0, SessionStore.Color_App_Red02);
        plot.setSectionPaint(1, SessionStore.Color_App_Orange02);
        plot.setSectionPaint(2, SessionStore.Color_App_Green01);
        plot.setSectionPaint(3, SessionStore.Color_App_Orange01);
        plot.setSectionPaint(4, SessionStore.Color_App_Red01);

        // Slice labels show the percentage and then the count. For example, 3 green readings out
        // of 4 read "75%  - 3 readings". Legend entries show only the zone name.
        plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{2}  - {1} readings"));
        plot.setLegendLabelGenerator(new StandardPieSectionLabelGenerator("{0}"));
        // Zones with a count of zero draw no slice or label. An empty list gives five zeros and
        // nothing to draw, which is the case the message below is for.
        plot.setIgnoreZeroValues(true);
        
        plot.setNoDataMessage("No data available");
        
        // The legend exists because createPieChart was asked for one; its item font is set smaller
        // than the title font.
        LegendTitle legend = chart.getLegend();
        
        legend.setItemFont(new Font("SansSerif", Font.PLAIN, 10));

        return chart;
    }

    /**
     * For each enabled period, builds a new list of the records whose day-period index is that
     * period's number (1 pre-breakfast through 8 overnight). A record with any other index appears
     * only in the entire-day chart. DataVector must not be null if any flag is on.
     */
    public void processDataSource()
    {
        if (this.drawPreBreakfast)
        {
            // A new Vector on each call keeps repeated calls from piling up duplicate records.
            dataPreBreakfast = new Vector();
            for (int i = 0; i < DataVector.size(); i++)
            {
                MRecord tempRecord = (MRecord) DataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 1)
                {
                    dataPreBreakfast.addElement(tempRecord);
                }
            }
        }
        if (this.drawPostBreakfast)
        {
            dataPostBreakfast = new Vector();
            for (int i = 0; i < DataVector.size(); i++)
            {
                MRecord tempRecord = (MRecord) DataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 2)
                {
                    dataPostBreakfast.addElement(tempRecord);
                }
            }
        }
        if (this.drawPreLunch)
        {
            dataPreLunch = new Vector();
            for (int i = 0; i < DataVector.size(); i++)
            {
                MRecord tempRecord = (MRecord) DataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 3)
                {
                    dataPreLunch.addElement(tempRecord);
                }
            }
        }
        if (this.drawPostLunch)
        {
            dataPostLunch = new Vector();
            for (int i = 0; i < DataVector.size(); i++)
            {
                MRecord tempRecord = (MRecord) DataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 4)
                {
                    dataPostLunch.addElement(tempRecord);
                }
            }
        }
        if (this.drawPreDinner)
        {
            dataPreDinner = new Vector();
            for (int i = 0; i < DataVector.size(); i++)
            {
                MRecord tempRecord = (MRecord) DataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 5)
                {
                    dataPreDinner.addElement(tempRecord);
                }
            }
        }
        if (this.drawPostDinner)
        {
            dataPostDinner = new Vector();
            for (int i = 0; i < DataVector.size(); i++)
            {
                MRecord tempRecord = (MRecord) DataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 6)
                {
                    dataPostDinner.addElement(tempRecord);
                }
            }
        }
        if (this.drawBedtime)
        {
            dataBedtime = new Vector();
            for (int i = 0; i < DataVector.size(); i++)
            {
                MRecord tempRecord = (MRecord) DataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 7)
                {
                    dataBedtime.addElement(tempRecord);
                }
            }
        }
        if (this.drawOvernight)
        {
            dataOvernight = new Vector();
            for (int i = 0; i < DataVector.size(); i++)
            {
                MRecord tempRecord = (MRecord) DataVector.elementAt(i);
                if (tempRecord.getDayPeriodIndex() == 8)
                {
                    dataOvernight.addElement(tempRecord);
                }
            }
        }

        if (this.drawEntireDay)
        {
            // Shares the source vector rather than copying it, so later changes to DataVector also
            // show up in the entire-day list.
            dataEntireDay = DataVector;
        }

    }

    /**
     * Plain accessors for the draw flags; a changed flag takes effect only on the next
     * processDataSource() and drawCharts() calls.
     */
    public boolean isDrawPreBreakfast()
    {
        return drawPreBreakfast;
    }

    public void setDrawPreBreakfast(boolean drawPreBreakfast)
    {
        this.drawPreBreakfast = drawPreBreakfast;
    }

    public boolean isDrawPostBreakfast()
    {
        return drawPostBreakfast;
    }

    public void setDrawPostBreakfast(boolean drawPostBreakfast)
    {
        this.drawPostBreakfast = drawPostBreakfast;
    }

    public boolean isDrawPreLunch()
    {
        return drawPreLunch;
    }

    public void setDrawPreLunch(boolean drawPreLunch)
    {
        this.drawPreLunch = drawPreLunch;
    }

    public boolean isDrawPostLunch()
    {
        return drawPostLunch;
    }

    public void setDrawPostLunch(boolean drawPostLunch)
    {
        this.drawPostLunch = drawPostLunch;
    }

    public boolean isDrawPreDinner()
    {
        return drawPreDinner;
    }

    public void setDrawPreDinner(boolean drawPreDinner)
    {
        this.drawPreDinner = drawPreDinner;
    }

    public boolean isDrawPostDinner()
    {
        return drawPostDinner;
    }

    public void setDrawPostDinner(boolean drawPostDinner)
    {
        this.drawPostDinner = drawPostDinner;
    }

    public boolean isDrawBedtime()
    {
        return drawBedtime;
    }

    public void setDrawBedtime(boolean drawBedtime)
    {
        this.drawBedtime = drawBedtime;
    }

    public boolean isDrawOvernight()
    {
        return drawOvernight;
    }

    public void setDrawOvernight(boolean drawOvernight)
    {
        this.drawOvernight = drawOvernight;
    }

    public boolean isDrawEntireDay()
    {
        return drawEntireDay;
    }

    public void setDrawEntireDay(boolean drawEntireDay)
    {
        this.drawEntireDay = drawEntireDay;
    }

    public Vector getDataVector()
    {
        return DataVector;
    }

    /**
     * Stores the caller's vector itself; the per-period lists are rebuilt from it only when
     * processDataSource() next runs.
     */
    public void setDataVector(Vector dataVector)
    {
        DataVector = dataVector;
    }

    /**
     * Lays the drawn charts out two per report page, fills the Jasper report with them
     * and sends it to the printer. Any failure is only printed to the error stream.
     */
    public void printPanel()
    {
        try
        {
            // The compiled report is loaded from a path relative to the process working directory,
            // so printing fails if the program is started from another folder.
            JasperReport jasperReport = (JasperReport) JRLoader.loadObject("./reports/glucosePieChartReport.jasper");
            List reportPages = new ArrayList();
            JRRenderable[] jrrenderablearray;
            // Each array is one page of two charts, in the order the report's data source reads
            // them. Periods without a chart are left out, so no page starts with an empty slot.
            JRRenderable[] charts = new JRRenderable[]
            {
                getChartRenderer(chartEntireDayPanel), getChartRenderer(chartPreBreakfastPanel),
                getChartRenderer(chartPostBreakfastPanel), getChartRenderer(chartPreLunchPanel),
                getChartRenderer(chartPostLunchPanel), getChartRenderer(chartPreDinnerPanel),
                getChartRenderer(chartPostDinnerPanel), getChartRenderer(chartBedtimePanel),
                getChartRenderer(chartOvernightPanel)
            };
            // Pairs the built charts in order, starting a new page whenever an even number have
            // been placed. For example, only entire day, pre-lunch and bedtime give pages [entire
            // day, pre-lunch] and [bedtime, null].
            jrrenderablearray = null;
            int placed = 0;
            for (int i = 0; i < charts.length; i++)
            {
                if (charts[i] == null) continue;
                if (placed % 2 == 0)
                {
                    jrrenderablearray = new JRRenderable[2];
                    reportPages.add(jrrenderablearray);
                }
                // The post-increment stores the chart in slot 0 or 1 of the current page and then
                // advances the count that decides when the next page starts.
                jrrenderablearray[placed++ % 2] = charts[i];
            }

            // try and create the Jasper Print object.
            HashMap parms = new HashMap();
            // These parameters read the current user and the session's start and end dates; if any
            // of them is missing, the resulting exception is caught below and nothing is printed.
            parms.put("UserID", UserInfoControl.CurrentUser.getUserID());
            parms.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
            parms.put("FromDate", IConstants.DATE_FORMAT.format(SessionStore.StartDate.getTime()));
            parms.put("ToDate", IConstants.DATE_FORMAT.format(SessionStore.EndDate.getTime()));
            
            // The total is taken from the whole source vector, not from the charts that were
            // actually printed.
            parms.put("TotalRecords", String.valueOf(DataVector.size()));
            
            parms.put("ChartTitle", "HealthEngage Depression: Blood Glucose Pie Chart");

            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parms,
                    new ChartDataSource(reportPages));

            // lets print
            JasperPrintManager.printReport(jasperPrint, true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Wraps the panel's JFreeChart so Jasper can draw it as an image; it returns null for a chart
     * that drawCharts() never built, and the loop above skips it.
     */
    private JRRenderable getChartRenderer(ChartPanel chartPanel)
    {
        return chartPanel == null ? null : new JCommonDrawableRenderer(chartPanel.getChart());
    }

    /**
     *
     * @param graphics - the graphics to render the image on
     * @param pageFormat - the page format to use
     * @param pageIndex - the page to print
     * @return int - whether the requested page exists
     * @throws PrinterException
     */
    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException
    {
        // Only page indexes 0 to 3 exist, so at most four pages of the panel are printed no matter
        // how tall it is.
        if (pageIndex > 3)
        {
            return Printable.NO_SUCH_PAGE;
        }
        // user (0,0) is typically outside the imageable area, so we must translate
        // by the X and Y values in the PageFormat to avoid clipping
        Graphics2D g2d = (Graphics2D) graphics;
        // The shift moves the panel up by one imageable height per page. For example, with a
        // height of 700, page 2 is drawn offset by -1400 and shows panel rows 1400 to 2100.
        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - (pageFormat.getImageableHeight() * pageIndex));

        // Double buffering is switched off so paint draws straight onto the printer graphics, then
        // switched back on so on-screen painting is buffered again.
        RepaintManager currentManager = RepaintManager.currentManager(this);
        currentManager.setDoubleBufferingEnabled(false);
        // now we perform our rendering
        this.paint(g2d);
        currentManager.setDoubleBufferingEnabled(true);
        // tell the caller that this page is part of the printed document
        return Printable.PAGE_EXISTS;
    }

}

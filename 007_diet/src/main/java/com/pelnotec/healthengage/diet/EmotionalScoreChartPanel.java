/*
 * Draws a bar chart of the per-day average emotion feeling index over a date range, on screen or
 * on a printed page. After construction, callers must run init, then feed in the date range,
 * scale, ticker lists and records, and call configChart so the axis and bar drawers get their
 * settings. configChart groups the records by day into noon-stamped points for the bar drawer.
 * setChartDim splits the chart area into y-axis, x-axis and data rectangles. The static
 * SessionStore.toPrinter flag, set through setToPrinter, selects the print or screen size, margin
 * and header in both painting and layout.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

/**
 *
 * chart panel that draws the daily average emotion feeling index as bars
 *
 *
 */
public class EmotionalScoreChartPanel extends JPanel implements Printable
{

    private static Logger logger = Logger.getLogger(EmotionalScoreChartPanel.class);

    private GregorianCalendar startDate;
    private GregorianCalendar endDate;
    private int totalDays;

    /**
     * Holds a copy of the records from setDataVector; configChart reads it only when it runs, so
     * new data needs another configChart call.
     */
    private Vector dataVector;
    private UserInfo currentUser;

    private int leftBuffer;

    private float scaleLow;
    private float scaleHigh;
    private float yScale;

    private Dimension chartDim; //chart size

    private Rectangle leftYScaleRect;
    private Rectangle dataSectionRect;
    private Rectangle underXScaleRect;

    private int chartDotRadius = 3;
    private int chartTickerLength = 3;
    private int chartTopBuffer = 20;

    Color hScaleColor = Color.lightGray;
    ChartDraw_Scale_XTime xScaleChart;
    ChartDraw_Scale_YNumeric yScaleChart;
    ChartDraw_Data_LineDotBar dataChart;

    float[] yScaleTickerValues;
    String[] yScaleTickerLabels;


    /**
     * The constructor does not call this, so every chart helper and layout rectangle is null until
     * it runs; setToPrinter and configChart both depend on it having run first.
     */
    public void init()
    {
        startDate = new GregorianCalendar();
        endDate = new GregorianCalendar();
        dataVector = new Vector();
        currentUser = new UserInfo();

        xScaleChart = new ChartDraw_Scale_XTime();
        yScaleChart = new ChartDraw_Scale_YNumeric();
        dataChart = new ChartDraw_Data_LineDotBar();

        leftBuffer = 20;
        // Must follow the three helper creations above, because setChartDim passes sizes to them
        // straight away.
        setChartDim(new Dimension(525, 250));

        scaleLow = 0f;
        scaleHigh = 300.0f;
        yScale = 300f;
    }

    public EmotionalScoreChartPanel()
    {
        setLayout(null);
        this.setBackground(Color.white);
        this.setSize(430, 270);
    }

    /**
     * Returns a fixed 500 x 385 whatever the data or printer mode; the 285 leaves room for the
     * chart plus the title band.
     */
    public Dimension getPreferredSize() {
        int w = 500;
        int h = 0;
        int i = 0;



        h = 100;
        h += 285;









        return new Dimension(w,h);
    }

    private int getTotalPage()
    {
        return 1;
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        int buffer = 0;
        // A static flag shared through SessionStore, so switching one panel to print mode affects
        // any other code reading it.
        if (SessionStore.toPrinter)
            buffer = 0;
        else
            buffer = leftBuffer;

        // Shifts everything right by the left margin: 20 px on screen, 0 when printing.
        g.translate(buffer, 0);

        //draw physical chart header

        g.setFont(new Font("SansSerif", Font.BOLD, 11));
        g.setColor(Color.black);

        if (SessionStore.toPrinter) HelpTool.drawGraphHeader(g, startDate, endDate, SessionStore.toPrinter, "Diet");


        g.setColor(Color.black);
        g.drawString("Physical Score Chart", 0, 10);

        // Moves the chart 15 px down so it starts below the title drawn at y = 10.
        g.translate(0, 15);

        drawChart(g);

    }

    //renders the chart into an off-screen image
    private BufferedImage drawChartImage()
    {
        // Two extra pixels each way keep the data section's right border line, drawn at x = width,
        // inside the image.
        BufferedImage image = new BufferedImage((int) chartDim.getWidth() + 2, (int) chartDim.getHeight() + 2,
                BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();

        g.setColor(Color.white);
        g.fillRect(0, 0, (int) chartDim.getWidth() + 2, (int) chartDim.getHeight() + 2);

        drawChart(g);
        return image;
    }


    /**
     * draw the chart on g
     *
     */
    private void drawChart(Graphics g)
    {
        int x = 0;
        int y = 0;

        x = leftYScaleRect.x;
        y = leftYScaleRect.y;
        // Each part is drawn with its own rectangle's top-left as the origin, then the shift is
        // undone so the next part starts from the same base.
        g.translate(x, y);
        yScaleChart.draw(g);
        g.translate(-x, -y);

        x = underXScaleRect.x;
        y = underXScaleRect.y;
        g.translate(x, y);
        xScaleChart.draw(g);
        g.translate(-x, -y);

        x = dataSectionRect.x;
        y = dataSectionRect.y;
        g.translate(x, y);
        dataChart.draw(g);
        g.translate(-x, -y);

        x = dataSectionRect.x;
        y = dataSectionRect.y;
        g.translate(x, y);
        g.setColor(Color.black);
        // Only the top and right edges are drawn here.
        g.drawLine(0, 0, dataSectionRect.width, 0);
        g.drawLine(dataSectionRect.width, 0, dataSectionRect.width, dataSectionRect.height);
        g.translate(-x, -y);




        if (!SessionStore.toPrinter)
        {
        }

    }

    public void printPanel()
    {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        printJob.setPrintable(this);

        if (printJob.printDialog())
        {
            try
            {
                // The wait cursor is put back on both the success and the PrinterException path.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                printJob.print();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            catch (PrinterException pe)
            {
                logger.error("Error printing: " + pe);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
    {
        // getTotalPage always returns 1, so only page 0 is rendered and the print system stops
        // asking after it.
        if (pageIndex >= getTotalPage())
        {
            return (Printable.NO_SUCH_PAGE);
        }

        Graphics2D g2 = (Graphics2D) g;
        // For page 0 the vertical offset is just the imageable Y; each later page would shift up
        // by one imageable height.
        g2.translate(pageFormat.getImageableX(),
                (pageFormat.getImageableY() - pageFormat.getImageableHeight() * (pageIndex)));



        RepaintManager currentManager = RepaintManager.currentManager(this);
        // Double buffering is turned off so paint draws straight onto the printer graphics rather
        // than into an off-screen buffer, and turned back on afterwards.
        currentManager.setDoubleBufferingEnabled(false);
        this.paint(g2);
        currentManager.setDoubleBufferingEnabled(true);


        return (Printable.PAGE_EXISTS);

    }

    public void setToPrinter(boolean b)
    {
        SessionStore.toPrinter = b;

        // Print mode uses a smaller 455 x 215 chart with no left margin, screen mode 525 x 250
        // with a 20 px margin, and the rectangles are rebuilt either way.
        if (SessionStore.toPrinter)
        {
            setChartDim(new Dimension(455, 215));
            leftBuffer = 0;
        }
        else
        {
            setChartDim(new Dimension(525, 250));
            leftBuffer = 20;
        }
    }

    private void setChartDim(Dimension dim)
    {
        if (dim == null)
        {
            return;

        }

        chartDim = dim;

        // The area splits 10%/90% each way. At 525 x 250 this gives a y-axis of 53 x 225 at (0,0),
        // data of 473 x 225 at (53,0) and an x-axis of 473 x 25 at (53,225), each side rounded
        // from 52.5, 472.5 and 225.
        leftYScaleRect = new Rectangle(
                0,
                0,
                (int) Math.round(chartDim.getWidth() * 0.1),
                (int) Math.round(chartDim.getHeight() * 0.9));

        dataSectionRect = new Rectangle(
                (int) Math.round(chartDim.getWidth() * 0.1),
                0,
                (int) Math.round(chartDim.getWidth() * 0.9),
                (int) Math.round(chartDim.getHeight() * 0.9));

        underXScaleRect = new Rectangle(
                (int) Math.round(chartDim.getWidth() * 0.1),
                (int) Math.round(chartDim.getHeight() * 0.9),
                (int) Math.round(chartDim.getWidth() * 0.9),
                (int) Math.round(chartDim.getHeight() * 0.1));


        xScaleChart.setChartSize(underXScaleRect.width, underXScaleRect.height);
        // Grid lengths match the data section so axis grid lines run across the whole plotting
        // area.
        xScaleChart.setYGridLength(dataSectionRect.height);
        xScaleChart.setTickerLength(chartTickerLength);


        yScaleChart.setChartSize(leftYScaleRect.width, leftYScaleRect.height);
        yScaleChart.setXGridLength(dataSectionRect.width);
        yScaleChart.setTickerLength(chartTickerLength);

        dataChart.setChartSize(dataSectionRect.width, dataSectionRect.height);

    }

    public void setDateRange(GregorianCalendar start, GregorianCalendar end)
    {
        // The caller's calendar objects are kept and changed in place, so start becomes 00:00:00
        // and end 23:59:59 of their days.
        startDate = start;
        startDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
        startDate.set(GregorianCalendar.MINUTE, 0);
        startDate.set(GregorianCalendar.SECOND, 0);

        endDate = end;
        endDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
        endDate.set(GregorianCalendar.MINUTE, 59);
        endDate.set(GregorianCalendar.SECOND, 59);

        // The 1 s offset and rounding give whole days. For one day: 86,398,000 ms becomes 86,398
        // s, then 1,439 min and 23 h by integer division, then 23/24 ≈ 0.96, rounding to 1; a
        // seven-day span gives 167/24 ≈ 6.96, rounding to 7.
        totalDays = (int) Math.round(
                (endDate.getTime().getTime() - (startDate.getTime().getTime() + 1000)) / 1000 / 60 / 60 / 24d);

    }

    public void setUserInfo(UserInfo user)
    {
        currentUser = user;
    }

    public void setDataVector(Vector v)
    {
        // Vector.clone is shallow, so the list is copied but the MRecord objects are shared with
        // the caller.
        dataVector = (Vector) v.clone();
    }

    public void setScale(float low, float high)
    {
        scaleLow = low;
        scaleHigh = high;
        yScale = scaleHigh - scaleLow;
    }

    public void setYScale_TickerValueList(float[] values)
    {
        // A null list is ignored and the earlier list, or null if none was ever set, stays in use.
        if (values != null)
        {
            yScaleTickerValues = values;
        }
    }

    public void setYScale_TickerLabelList(String[] labels)
    {
        if (labels != null)
        {
            yScaleTickerLabels = labels;
        }
    }

    /**
     * Call after init, setDateRange, setScale, the ticker setters and setDataVector; it copies
     * their current values into the drawers.
     */
    public void configChart()
    {
        xScaleChart.setDateRange(startDate, endDate);

        yScaleChart.setScaleRange(scaleLow, scaleHigh);
        yScaleChart.setTickerValueList(yScaleTickerValues);
        yScaleChart.setTickerLabelList(yScaleTickerLabels);

        dataChart.setColor_Bar(SessionStore.Color_App_Default);


        // The bars' x axis runs in epoch milliseconds from the start of the first day to the last
        // second of the end day.
        dataChart.setScale_X(startDate.getTime().getTime(), endDate.getTime().getTime());
        dataChart.setScale_Y(scaleLow, scaleHigh);
        dataChart.setDrawBar(true);
        dataChart.setDrawDot(false);
        dataChart.setDrawLine(false);

        Vector points = getDailyAverageLinePoints(dataVector);
        dataChart.setDataSource(points);

    }

    /**
     * Records of one day must be next to each other, normally sorted by create date; otherwise
     * that day yields more than one point.
     */
    private Vector getDailyAverageLinePoints(Vector records)
    {
        double xLeft = startDate.getTime().getTime();
        double xRight = endDate.getTime().getTime();

        // Points are filtered by SessionStore's scale, not by scaleLow and scaleHigh from
        // setScale, and the bounds are exclusive.
        double yLow = SessionStore.ScaleLow;
        double yHigh = SessionStore.ScaleHigh;


        Vector averageLinePoints = new Vector();

        MRecord mrecord = null;

        GregorianCalendar previousDate = null;
        GregorianCalendar date = null;

        Vector dayPoints = new Vector();

        long timeMillis = 0;
        float sum = 0f;
        int count = 0;
        float f = 0f;
        int year;
        int month;
        int day;
        double[] point = null;


        timeMillis = startDate.getTime().getTime();
        timeMillis = endDate.getTime().getTime();

        for (int i = 0; i < records.size(); i++)
        {
            mrecord = (MRecord) records.elementAt(i);
            date = mrecord.getCreateDate();
            timeMillis = date.getTime().getTime();

            // An empty vector skips the loop and returns no points. A single record takes this
            // branch and then falls through to the last-day block below.
            if (i == 0)
            {
                dayPoints.addElement(mrecord);
                previousDate = date;
            }
            else if (HelpTool.isSameDay(date, previousDate))
            {
                dayPoints.addElement(mrecord);

                // While the current day continues, later records are gathered; only the final
                // record falls through to close the day.
                if (i < records.size() - 1)
                {
                    continue;
                }
            }
            else
            {
                //compute the previous day's average and start a new day

                sum = 0f;
                count = dayPoints.size();

                for (int j = 0; j < count; j++)
                {
                    f = 0f;
                    f += ((MRecord) dayPoints.elementAt(j)).getEmotionFeelingIndex();
                    sum += f;
                }
                // Example: records of 4 and 6 on one day average to 5. The count is at least 1
                // here, because each day starts with one record.
                sum = sum / count;

                year = previousDate.get(GregorianCalendar.YEAR);
                month = previousDate.get(GregorianCalendar.MONTH);
                day = previousDate.get(GregorianCalendar.DAY_OF_MONTH);
                // The point sits at noon of its day, so its bar is centred in that day's slot on
                // the time axis.
                timeMillis = new GregorianCalendar(year, month, day, 12, 0).getTime().getTime();
                point = new double[2];
                point[0] = 0d + timeMillis;
                point[1] = 0d + sum;

                if (yLow < point[1] && point[1] < yHigh && xLeft <= point[0] && point[0] <= xRight)
                {
                    averageLinePoints.addElement(point);
                }

                dayPoints = new Vector();
                // The record that ended the previous day starts the new group. If it is the last
                // record, control falls through and its day is averaged at once.
                dayPoints.addElement(mrecord);
                previousDate = date;

                if (i < records.size() - 1)
                {
                    continue;
                }
            }

            // When the final record starts a new day, both the previous day and this one-record
            // day are averaged in the same pass.
            if (i == records.size() - 1)
            {
                //compute the last day's average

                sum = 0f;
                count = dayPoints.size();

                for (int j = 0; j < count; j++)
                {
                    f = 0f;
                    f += ((MRecord) dayPoints.elementAt(j)).getEmotionFeelingIndex();
                    sum += f;
                }
                sum = sum / count;

                year = previousDate.get(GregorianCalendar.YEAR);
                month = previousDate.get(GregorianCalendar.MONTH);
                day = previousDate.get(GregorianCalendar.DAY_OF_MONTH);
                timeMillis = new GregorianCalendar(year, month, day, 12, 0).getTime().getTime();
                point = new double[2];
                point[0] = 0d + timeMillis;
                point[1] = 0d + sum;

                if (yLow < point[1] && point[1] < yHigh && xLeft <= point[0] && point[0] <= xRight)
                {
                    averageLinePoints.addElement(point);
                }
            }
        }

        return averageLinePoints;
    }





}

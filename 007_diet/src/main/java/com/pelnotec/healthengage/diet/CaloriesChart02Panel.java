/*
 * Builds and draws a stacked area chart of daily calorie intake from a vector of Meal objects, and
 * can print itself. Callers run init() first, because it creates the calendars, vectors and the
 * three chart helpers that every later method uses; the constructor does not. They then set the
 * date range, data, scale and ticker lists, and call configChart(), which pushes those settings
 * into the helpers and turns the meals into three daily series. paintComponent() and print() both
 * pass through drawChart(), which places each helper in its own rectangle computed by
 * setChartDim(). The static SessionStore.toPrinter flag chooses between the screen and print
 * layouts and decides whether a page header is drawn.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.depression.food.beans.Meal;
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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

/**
 * Swing panel that is both shown on screen and sent to a PrinterJob as a single-page Printable.
 */
public class CaloriesChart02Panel extends JPanel implements Printable
{
    private static Logger logger = Logger.getLogger(CaloriesChart02Panel.class);
    /**
     * Start of the charted range, set to midnight of the first day by setDateRange.
     */
    private GregorianCalendar StartDate;
    /**
     * End of the charted range, set to 23:59:59 of the last day so that the whole last day is
     * included.
     */
    private GregorianCalendar EndDate;
    private int totalDays;
    /**
     * Meal objects supplied by setDataVector; configChart reads each one's time and calorie
     * totals.
     */
    private Vector DataVector;

    private UserInfo CurrentUser;  
    /**
     * Each stack vector holds double[2] entries of {time in ms, calories}, one per day;
     * configChart fills 01 to 03, and drawChart paints them in that order.
     */
    private Vector DailyStackPointVector01;
    private Vector DailyStackPointVector02;
    private Vector DailyStackPointVector03;
    private Vector DailyStackPointVector04;

    /**
     * Horizontal offset applied in paintComponent: 20 pixels on screen, 0 when printing (see
     * setToPrinter).
     */
    private int LeftBuffer = 0;
    private float scaleLow;
    private float scaleHigh;
    /**
     * Y span (high minus low); setScale keeps it in step with scaleLow and scaleHigh.
     */
    private float Yscale;
    /**
     * Overall chart size; setChartDim splits it 10%/90% into the Y-scale column, the data area and
     * the X-scale strip below it.
     */
    private Dimension ChartDim;
    private Rectangle Rec_LeftYScale;
    private Rectangle Rec_DataSection;
    private Rectangle Rec_UnderXScale;
    private int ChartDotRadius = 3;
    /**
     * Tick length passed to both scale helpers in setChartDim.
     */
    private int ChartTickerLength = 3;
    private int ChartTopBuffer = 20;

    Color Color_Dot = new Color(0, 53, 89);
    Color Color_Line = new Color(0, 53, 89);
    Color Color_Bar = new Color(0, 141, 207);
    /**
     * configChart sets this as the area colour, but drawChart replaces it with Color_Stack01 to 03
     * before drawing each layer.
     */
    Color Color_Area = Color.orange;
    Color Color_HScale = Color.lightGray;
    Color Color_BackGround = new Color(224, 233, 244);
    Color Color_Stack01 = Color.red;
    Color Color_Stack02 = Color.orange;
    Color Color_Stack03 = Color.pink;
    Color Color_Stack04 = Color.magenta;

    /**
     * X time axis drawn under the data area, Y numeric axis drawn to its left, and the area
     * plotter for the data itself.
     */
    ChartDraw_Scale_XTime chartDraw01;
    ChartDraw_Scale_YNumeric chartDraw02;
    ChartDraw_Data_LineDotBar chartDraw03;

    //*** Among the most important parameters
    float[] YScale_TickerValueList;
    /**
     * Passed to the Y-scale helper in configChart; the setters ignore null, so a null leaves the
     * earlier list in place.
     */
    String[] YScale_TickerLabelList;

    /** initialization
     *
     */
    public void init()
    {
        // Replaces all state with fresh defaults, so calling init again drops earlier data and
        // series.
        StartDate = new GregorianCalendar();
        EndDate = new GregorianCalendar();
        DataVector = new Vector();
        DailyStackPointVector01 = new Vector();
        DailyStackPointVector02 = new Vector();
        DailyStackPointVector03 = new Vector();
        DailyStackPointVector04 = new Vector();
        CurrentUser = new UserInfo();
        LeftBuffer = 20;
        scaleLow = 0;
        scaleHigh = 300;
        Yscale = scaleHigh - scaleLow;

        chartDraw01 = new ChartDraw_Scale_XTime();
        chartDraw02 = new ChartDraw_Scale_YNumeric();
        chartDraw03 = new ChartDraw_Data_LineDotBar();

        // The same screen size that setToPrinter(false) uses; this call also sets up the
        // rectangles and helper sizes, so it has to follow the creation of the helpers.
        setChartDim(new Dimension(525, 250));
    }

    /** constructor
     *
     */
    public CaloriesChart02Panel()
    {
        // Null layout and a fixed size; the chart is painted directly rather than built from child
        // components.
        setLayout(null);
        setBackground(Color.white);
        setSize(430, 270);
    }

    public Dimension getPreferredSize()
    {
        int i = 0;
        int w = 500;

        // Fixed preferred size of 500 x 450: 100 for title and info, plus 100 + 250 for the chart.
        int h = 100; // Title section plus the INFO section
        h += 100 + 250;
        return new Dimension(w, h);
    }

    private int getTotalPage()
    {
        // Only one page, so print() answers NO_SUCH_PAGE for every index from 1 up.
        return 1;
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        int buffer = 0;
        // When printing, the page's imageable origin is already applied in print(), so no left
        // margin is added.
        if (SessionStore.toPrinter)
        {
            buffer = 0;
        }
        else
        {
            buffer = LeftBuffer;
        }

        g.translate(buffer, 0); // Allow room on the left side

        g.setFont(new Font("SansSerif", Font.BOLD, 11));
        g.setColor(Color.black);

        // The date-range header is drawn only on the printed copy.
        if (SessionStore.toPrinter)
        {
            HelpTool.drawGraphHeader(g, StartDate, EndDate, SessionStore.toPrinter, "Diet");
        }

        g.setColor(Color.black);
        g.drawString("Total Calories Consumed Stackable Area Chart", 0, 10);
        // Moves the origin down 15 pixels below the title; drawChart's rectangles are measured
        // from this new origin.
        g.translate(0, 15); // A little room for the Title

        drawChart(g, DataVector);
    }

    /**
     * Draws the chart into an off-screen RGB image 2 pixels wider and taller than ChartDim, filled
     * with the background colour first; drawChart then places each section at the same rectangle
     * offsets as on screen.
     */
    private BufferedImage drawChartImage(Vector data)
    {
        int W = (int) ChartDim.getWidth() + 2; // The image in the ChartImage has the mark in it so it is bigger than the ChartDim, we have to match the area which is surrounded by all the marks
        int H = (int) ChartDim.getHeight() + 2;

        BufferedImage image = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();

        g.setColor(Color_BackGround);
        g.fillRect(0, 0, W, H);

        drawChart(g, data);

        return image;
    }

    /**
     * Each section is drawn by translating the origin to its rectangle, drawing, then translating
     * back, so every helper draws from a local (0,0) and the next section starts from the same
     * origin.
     */
    private void drawChart(Graphics g, Vector data)
    {
        int x = 0;
        int y = 0;
        x = Rec_DataSection.x;
        y = Rec_DataSection.y;
        g.translate(x, y);
        // The same flags configChart sets are set again here, so the data layers are drawn as
        // filled areas even if the helper was reconfigured elsewhere.
        chartDraw03.setDrawArea(true);
        chartDraw03.setDrawDot(false);
        chartDraw03.setDrawLine(false);
        chartDraw03.setColor_Line(Color.black);
        // Total calories are the largest layer and are drawn first; each later, smaller series
        // paints over it, so the visible band between 01 and 02 is fat calories and the band
        // between 02 and 03 is protein calories.
        chartDraw03.setColor_Area(Color_Stack01);
        chartDraw03.setDataSource(DailyStackPointVector01);
        chartDraw03.draw(g);
        chartDraw03.setColor_Area(Color_Stack02);
        chartDraw03.setDataSource(DailyStackPointVector02);
        chartDraw03.draw(g);
        chartDraw03.setColor_Area(Color_Stack03);
        chartDraw03.setDataSource(DailyStackPointVector03);
        chartDraw03.draw(g);
        g.translate(-x, -y);

        x = Rec_LeftYScale.x;
        y = Rec_LeftYScale.y;
        g.translate(x, y);
        chartDraw02.draw(g);
        g.translate(-x, -y);

        x = Rec_UnderXScale.x;
        y = Rec_UnderXScale.y;
        g.translate(x, y);
        chartDraw01.draw(g);
        g.translate(-x, -y);

        x = Rec_DataSection.x;
        y = Rec_DataSection.y;
        g.translate(x, y);
        // Only the top and right edges of the data area are drawn here.
        g.drawLine(0, 0, Rec_DataSection.width, 0);
        g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width, Rec_DataSection.height);
        g.translate(-x, -y);

        if (!SessionStore.toPrinter)
        {
        }
    }

    /**
     * Shows the system print dialog and prints the panel only if the user confirms it.
     */
    public void printPanel()
    {

        // Get a PrinterJob
        PrinterJob printJob = PrinterJob.getPrinterJob();

        // Specify the Printable class
        printJob.setPrintable(this);

        // Put up the dialog box
        if (printJob.printDialog())
        {
            // Print the job if the user didn't cancel printing
            try
            {
                // Wait cursor during printing; the finally block restores the default cursor
                // whether printing succeeds or throws.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                printJob.print();
            } catch (PrinterException pe)
            {
                logger.error("Error printing: " + pe);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
            } finally
            {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }

    }

    /**
     * print out chart data page by page
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
    {
        // getTotalPage() is 1, so only page 0 is rendered.
        if (pageIndex >= getTotalPage())
        {
            return Printable.NO_SUCH_PAGE;
        }

        /* User (0,0) is typically outside the imageable area, so we must
       * translate by the X and Y values in the PageFormat to avoid clipping
       */
        Graphics2D g2 = (Graphics2D) g;
        // Because pageIndex is always 0 here, the vertical term is zero and this moves only to the
        // imageable origin.
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - (pageFormat.getImageableHeight() * pageIndex));

        // Now we perform our rendering
        RepaintManager currentManager = RepaintManager.currentManager(this);
        // Double buffering is turned off while painting, so drawing goes straight to the printer
        // Graphics, and is turned back on afterwards.
        currentManager.setDoubleBufferingEnabled(false);
        paint(g2);
        currentManager.setDoubleBufferingEnabled(true);

        // Tell the caller that this page is part of the printed document
        return Printable.PAGE_EXISTS;
    }

    /**
     * Sets the shared SessionStore flag, switches to the smaller print layout (455 x 215, no left
     * margin) or the screen layout, and then rebuilds all helper settings and series through
     * configChart.
     */
    public void setToPrinter(boolean toPrinter)
    {
        SessionStore.toPrinter = toPrinter;
        if (SessionStore.toPrinter)
        {
            setChartDim(new Dimension(455, 215));
            LeftBuffer = 0;
        }
        else
        {
            setChartDim(new Dimension(525, 250));
            LeftBuffer = 20;
        }
        configChart();
    }

    private void setChartDim(Dimension dim)
    {
        // A null size is ignored, and the previous rectangles stay in use.
        if (dim == null) return;
        ChartDim = dim;

        // For 525 x 250: the Y-scale column is 53 x 225 at (0,0), the data area is 473 x 225 at
        // (53,0), and the X-scale strip is 473 x 25 at (53,225), since Math.round(52.5) is 53 and
        // Math.round(472.5) is 473.
        Rec_LeftYScale = new Rectangle(0, 0, (int) Math.round(ChartDim.getWidth() * 0.1), (int) Math.round(ChartDim.getHeight() * 0.9));
        Rec_DataSection = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.1), 0, (int) Math.round(ChartDim.getWidth() * 0.9), (int) Math.round(ChartDim.getHeight() * 0.9));
        Rec_UnderXScale = new Rectangle((int)Math.round(ChartDim.getWidth() * 0.1), (int)Math.round(ChartDim.getHeight() * 0.9), (int)Math.round(ChartDim.getWidth() * 0.9), (int)Math.round(ChartDim.getHeight() * 0.1));

        chartDraw01.setChartSize(Rec_UnderXScale.width, Rec_UnderXScale.height);
        chartDraw01.setYGridLength(Rec_DataSection.height);
        chartDraw01.setTickerLength(ChartTickerLength);

        chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
        chartDraw02.setXGridLength(Rec_DataSection.width);
        chartDraw02.setTickerLength(ChartTickerLength);

        chartDraw03.setChartSize(Rec_DataSection.width, Rec_DataSection.height);
    }

    public void setDateRange(GregorianCalendar startDate, GregorianCalendar endDate)
    {
        // The caller's calendar objects are kept and changed in place, not copied.
        StartDate = startDate;
        StartDate.set(java.util.Calendar.HOUR_OF_DAY, 0);
        StartDate.set(java.util.Calendar.MINUTE, 0);
        StartDate.set(java.util.Calendar.SECOND, 0);
        // It should be the beginning of the first day
        // it is not included.
        EndDate = endDate; // Needs to be the last second of the day, it is included!
        EndDate.set(java.util.Calendar.HOUR_OF_DAY, 23);
        EndDate.set(java.util.Calendar.MINUTE, 59);
        EndDate.set(java.util.Calendar.SECOND, 59);

        // Integer division runs until /24.0: with a start at midnight and an end at 23:59:59 six
        // days later, the difference is 604798000 ms; /1000 gives 604798, /60 gives 10079, /60
        // gives 167, and /24.0 gives 6.958, which rounds to 7 days.
        totalDays = (int) Math.round(((EndDate.getTime().getTime() - (StartDate.getTime().getTime() + 1000)) / 1000 / 60 / 60 / 24.0)); // You have to round it since the df is not exactly computed.
    }

    public void setUserInfo(UserInfo user)
    {
        CurrentUser = user;
    }

    public void setDataVector(Vector data)
    {
        // Shallow copy: later changes to the caller's Vector do not reach the chart, but the Meal
        // objects are shared.
        DataVector = (Vector) data.clone();
    }

    /**
     * Updates the stored fields only; the helpers see the new range at the next configChart call.
     */
    public void setScale(float low, float high)
    {
        scaleLow = low;
        scaleHigh = high;
        Yscale = scaleHigh - scaleLow;
    }

    public void setYScale_TickerValueList(float[] values)
    {
        if (values != null) YScale_TickerValueList = values;
    }

    public void setYScale_TickerLabelList(String[] labels)
    {
        if (labels != null) YScale_TickerLabelList = labels;
    }

    /**
     * Has to run after setDateRange and setDataVector, because it reads both and rebuilds all
     * three stack series from scratch.
     */
    public void configChart()
    {
        chartDraw01.setColor_BackGround(Color_BackGround);
        chartDraw01.setDateRange(StartDate, EndDate);

        chartDraw02.setColor_BackGround(Color_BackGround);
        chartDraw02.setScaleRange(scaleLow, scaleHigh);
        chartDraw02.setTickerValueList(YScale_TickerValueList);
        chartDraw02.setTickerLabelList(YScale_TickerLabelList);

        chartDraw03.setColor_BackGround(Color_BackGround);
        chartDraw03.setColor_Area(Color_Area);
        chartDraw03.setColor_Line(Color_Line);
        chartDraw03.setScale_X(StartDate.getTime().getTime(), EndDate.getTime().getTime());
        chartDraw03.setScale_Y(scaleLow, scaleHigh);
        chartDraw03.setDrawBar(false);
        chartDraw03.setDrawDot(false);
        chartDraw03.setDrawLine(false);
        chartDraw03.setDrawArea(true);

        double X_Left = StartDate.getTime().getTime();
        double X_Right = EndDate.getTime().getTime();
        // Clamping of the daily sums uses SessionStore.ScaleLow/ScaleHigh, while the drawn Y axis
        // uses scaleLow/scaleHigh.
        double Y_Low = SessionStore.ScaleLow;
        double Y_High = SessionStore.ScaleHigh;

        //calories
        Vector DataPointVector = new Vector();
        double[] tempArray = null;
        Meal tempMeal = null;
        int i;

        for (i = 0; i < DataVector.size(); i++)
        {
            tempMeal = (Meal) DataVector.elementAt(i);
            tempArray = new double[2];
            // Each meal becomes a {time in ms, value} pair; the 0.0 + forces the value to double.
            tempArray[0] = 0.0 + tempMeal.getTime();
            tempArray[1] = 0.0 + tempMeal.getTotalCalories();

            logger.debug("Line01 : dot #" + i + " Time=" + tempMeal.getTime() + " Calories=" + tempArray[1]);
            DataPointVector.addElement(tempArray);
        }

        // Type 1 groups by calendar day; the true flag clamps each daily sum into [Y_Low, Y_High]
        // and keeps only days whose noon lies inside the date range.
        DailyStackPointVector01 = getAverageLinePoints(DataPointVector, 1, X_Left, X_Right, Y_Low, Y_High, true);
        logger.debug("DailyStackPointVector01.size=" + DailyStackPointVector01.size() + "\n");

        //fat
        //******************
        //calculate the ENERGY separately.
        //******************
        DataPointVector = new Vector();
        tempArray = null;
        tempMeal = null;

        for (i = 0; i < DataVector.size(); i++)
        {
            tempMeal = (Meal) DataVector.elementAt(i);
            tempArray = new double[2];
            tempArray[0] = 0.0 + tempMeal.getTime();
            // Second layer: total minus fat calories, so it sits below the first layer by the fat
            // share.
            tempArray[1] = 0.0 + tempMeal.getTotalCalories() - tempMeal.getTotalFatCal();

            logger.debug("Line02 : dot #" + i + " Time=" + tempMeal.getTime() + " TotalCalories=" + tempArray[1]);

            DataPointVector.addElement(tempArray);
        }

        DailyStackPointVector02 = getAverageLinePoints(DataPointVector, 1, X_Left, X_Right, Y_Low, Y_High, true);
        logger.debug("DailyStackPointVector02.size=" + DailyStackPointVector02.size() + "\n");

        //protein
        //******************
        //calculate the ENERGY separately.
        //******************
        DataPointVector = new Vector();
        tempArray = null;
        tempMeal = null;

        for (i = 0; i < DataVector.size(); i++)
        {
            tempMeal = (Meal) DataVector.elementAt(i);
            tempArray = new double[2];
            tempArray[0] = 0.0 + tempMeal.getTime();
            // Third layer: total minus fat and protein calories, so what it covers is the
            // remaining calories.
            tempArray[1] = 0.0 + tempMeal.getTotalCalories() - tempMeal.getTotalFatCal() - tempMeal.getTotalProteinCal();

            logger.debug("Line03 : dot #" + i + " Time=" + tempMeal.getTime() + " TotalCalories=" + tempArray[1]);

            DataPointVector.addElement(tempArray);
        }

        DailyStackPointVector03 = getAverageLinePoints(DataPointVector, 1, X_Left, X_Right, Y_Low, Y_High, true);
        logger.debug("DailyStackPointVector03.size=" + DailyStackPointVector03.size() + "\n");
    }

    /**
     * Sums consecutive points that fall in the same day (type 1), week (2) or month (3) and emits
     * one point per group: the weekly sum is divided by 7, the monthly sum by 30.5, and the daily
     * sum is left as a total. Grouping only compares each point with the previous one, so the
     * input has to be in time order. For example, meals of 500, 700 and 800 on one day give a
     * single point at noon of that day with value 2000. An empty input gives an empty result.
     */
    private Vector getAverageLinePoints(Vector points, int AverageLineTypeIndex, double X_Left, double X_Right, double Y_Low, double Y_High, boolean Contained)
    {
        Vector AverageLinePointVector = new Vector();
        Vector tempPointVector = new Vector();
        GregorianCalendar pre_Date = null;
        GregorianCalendar current_Date = null;
        Date date = null;
        double[] tempArray01 = null;
        double[] tempArray02 = null;
        double temp = 0;
        long time = 0;
        int i, j, k;
        for (i = 0; i < points.size(); i++)
        {
            tempArray01 = (double[]) points.elementAt(i);
            time = (long) tempArray01[0];
            date = new Date(time);
            current_Date = new GregorianCalendar();
            current_Date.setTime(date);

            // The first point only opens a group; there is no earlier date to compare it with.
            if (i > 0)
            {
                boolean flag = true;
                if (AverageLineTypeIndex == 1)
                {
                    if (HelpTool.isSameDay(current_Date, pre_Date))
                    {
                        flag = false;
                    }
                }

                if (AverageLineTypeIndex == 2)
                {
                    if (HelpTool.isSameWeek(current_Date, pre_Date))
                    {
                        flag = false;
                    }
                }

                if (AverageLineTypeIndex == 3)
                {
                    if (HelpTool.isSameMonth(current_Date, pre_Date))
                    {
                        flag = false;
                    }
                }

                // flag stays true only when the current point is in a different period from the
                // previous one, which closes the group collected so far.
                if (flag == true)
                {
                    temp = 0;
                    k = tempPointVector.size();
                    for (j = 0; j < k; j++)
                    {
                        double d = ((double[]) tempPointVector.elementAt(j))[1];
                        temp += d;
                    }

                    if (AverageLineTypeIndex == 2) // Week
                    {
                        temp /= 7.0;
                    }

                    if (AverageLineTypeIndex == 3) // Month
                    {
                        temp /= 30.5;
                    }

                    // The group's timestamp is rebuilt from the previous point's year, month and
                    // day at midnight, then moved to noon, to that week's Wednesday, or to the
                    // 15th of the month.
                    int year = pre_Date.get(Calendar.YEAR);
                    int month = pre_Date.get(Calendar.MONTH);
                    int day = pre_Date.get(Calendar.DAY_OF_MONTH);

                    GregorianCalendar G = new GregorianCalendar(year, month, day);

                    if (AverageLineTypeIndex == 1) // daily
                    {
                        G.set(Calendar.HOUR_OF_DAY, 12);
                    }

                    if (AverageLineTypeIndex == 2) // Week
                    {
                        G.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                    }

                    if (AverageLineTypeIndex == 3) // Month
                    {
                        G.set(Calendar.DAY_OF_MONTH, 15);
                    }

                    time = G.getTime().getTime();

                    tempArray02 = new double[2];
                    tempArray02[0] = time;
                    tempArray02[1] = temp;
                    // A whole group is dropped if its centre time falls outside [X_Left, X_Right];
                    // with a midnight start and a 23:59:59 end, every day's noon in the range
                    // passes.
                    if (X_Left <= tempArray02[0] && tempArray02[0] <= X_Right) // the data should be inside the Left-Right Period of time
                    {
                        if (Contained == true)
                        {
                            // Values are clamped to the scale instead of being dropped, so the
                            // area never leaves the plot.
                            if (Y_Low > tempArray02[1])
                            {
                                tempArray02[1] = Y_Low;
                            }
                            if (tempArray02[1] > Y_High)
                            {
                                tempArray02[1] = Y_High;
                            }
                        }
                        AverageLinePointVector.addElement(tempArray02);
                    }

                    tempPointVector = new Vector(); // reset the PointVector to the next group!
                }
            }

            // The current point is added only after any earlier group has been flushed, so it
            // starts or extends the open group.
            tempPointVector.addElement(tempArray01);
            pre_Date = current_Date;

            // Add the last piece of data.  It will never go thru this algorithm to have its chance to be added.
            if (i == points.size() - 1)
            {
                // Same sum, divide, centre and clamp steps as the flush above, applied to the
                // final open group.
                temp = 0;
                k = tempPointVector.size();
                for (j = 0; j < k; j++)
                {
                    double d = ((double[]) tempPointVector.elementAt(j))[1];
                    temp += d;
                }

                if (AverageLineTypeIndex == 2) // Week
                {
                    temp /= 7.0;
                }

                if (AverageLineTypeIndex == 3) // Month
                {
                    temp /= 30.5;
                }

                int year = pre_Date.get(Calendar.YEAR);
                int month = pre_Date.get(Calendar.MONTH);
                int day = pre_Date.get(Calendar.DAY_OF_MONTH);

                GregorianCalendar G = new GregorianCalendar(year, month, day);
                if (AverageLineTypeIndex == 1) // daily
                {
                    G.set(Calendar.HOUR_OF_DAY, 12);
                }
                if (AverageLineTypeIndex == 2) // Week
                {
                    G.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                }

                if (AverageLineTypeIndex == 3) // Month
                {
                    G.set(Calendar.DAY_OF_MONTH, 15);
                }
                time = G.getTime().getTime();

                tempArray02 = new double[2];
                tempArray02[0] = time;
                tempArray02[1] = temp;
                if (X_Left <= tempArray02[0] && tempArray02[0] <= X_Right)
                {
                    if (Contained == true)
                    {
                        if (Y_Low > tempArray02[1])
                        {
                            tempArray02[1] = Y_Low;
                        }
                        if (tempArray02[1] > Y_High)
                        {
                            tempArray02[1] = Y_High;
                        }
                    }
                    AverageLinePointVector.addElement(tempArray02);
                }
            }
        }

        // Entries are {centre time in ms, value} in the same order as the input groups.
        return AverageLinePointVector;
    }
}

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
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

public class SugarChartPanel extends JPanel implements Printable {
    private static Logger logger = Logger.getLogger(SugarChartPanel.class);

    // ########################Begin Global Variables###########################
    private GregorianCalendar StartDate;

    private GregorianCalendar EndDate;
    private int totalDays;
    private Vector DataVector;
    private UserInfo CurrentUser;
    private Vector DataPointVector;
    private Vector AverageLinePointVector;

    private int LeftBuffer;
    private float scaleLow;
    private float scaleHigh;
    private float Yscale;

    // Calculate from ChartDim.
    private Dimension ChartDim;
    private Rectangle Rec_LeftYScale;
    private Rectangle Rec_DataSection;
    private Rectangle Rec_UnderXScale;
    private int ChartDotRadius = 3;
    private int ChartTickerLength = 3;

    private int ChartTopBuffer = 20;
    Color Color_Line = new Color(0, 53, 89);
    Color Color_HScale = Color.lightGray;

    ChartDraw_Scale_XTime chartDraw01; // Bottom time scale
    ChartDraw_Scale_YNumeric chartDraw02; // Left Sugar scale
    ChartDraw_Data_LineDotBar chartDraw03; // Line Series

    float[] YScale_TickerValueList;
    String[] YScale_TickerLabelList;

    // ########################End Global Variables#############################

    // ####################### Begin Initialize Section ########################
    public void init() {
        this.StartDate = new GregorianCalendar();
        this.EndDate = new GregorianCalendar();
        this.DataVector = new Vector();

        this.CurrentUser = new UserInfo();
        this.LeftBuffer = 20;
        this.scaleLow = 0.0f;
        this.scaleHigh = 300;
        this.Yscale=300;

        //### Tool classes, configed in configChart()
        this.chartDraw01 = new ChartDraw_Scale_XTime();
        this.chartDraw02 = new ChartDraw_Scale_YNumeric();
        this.chartDraw03 = new ChartDraw_Data_LineDotBar();

        //### Set Sizes      
        setChartDim(new Dimension(525, 250));
    }

    public SugarChartPanel() {
        this.setLayout(null);
        this.setBackground(Color.white);
        this.setSize(430, 270);
    }

    public Dimension getPreferredSize() {
        int w = 500;
        int h = 100;
        int i = 0;

        h = h + 285;

        return new Dimension(w, h);
    }

    private int getTotalPage() {
        // Chart page only

        return 1;
    }

    // ####################### End Initialize Section ##########################
    // ########################Begin of Paint##############################
    public void paintComponent(Graphics g) {

        super.paintComponent(g);
        
        // Move until to right, because of use full panel in printing.
        int buffer;
        if (SessionStore.toPrinter) {
            buffer = 0;
        } else {
            buffer = this.LeftBuffer;
        }
        g.translate(buffer, 0);

        //### Begin of paint
        g.setFont(new Font("SansSerif", Font.BOLD, 11));

        // Print Header: User Info, page#.
        g.setColor(Color.black);
        if (SessionStore.toPrinter) {
            HelpTool.drawGraphHeader(g, this.StartDate, this.EndDate, SessionStore.toPrinter, "Diet");
        }

        // Chart Main Title
        g.setColor(Color.black);
        g.drawString("Sugar Line Chart", 0, 10);
        // Moves the chart below the 10px-baseline title line.
        g.translate(0, 15);

        //### Draw Chart
        drawChart(g);
    }

    private BufferedImage drawChartImage() {
        // Generate a new Buffered Image for Chart only.
        int colorDepth = BufferedImage.TYPE_INT_RGB;
        BufferedImage image = new BufferedImage((int) ChartDim.getWidth() + 2, (int) this.ChartDim.getHeight() + 2, colorDepth);

        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, (int) this.ChartDim.getWidth() + 2, (int) this.ChartDim.getHeight() + 2);

        drawChart(g);

        return image;

    }

    /**
     * Each section is drawn in its own rectangle by translating the origin there and then
     * translating back, so the next section starts from the chart origin again.
     */
    private void drawChart(Graphics g) {
        // Y scale
        int x = this.Rec_LeftYScale.x;
        int y = this.Rec_LeftYScale.y;
        g.translate(x, y);
        this.chartDraw02.draw(g);
        g.translate(-x, -y);

        // X scale
        x = this.Rec_UnderXScale.x;
        y = this.Rec_UnderXScale.y;
        g.translate(x, y);
        this.chartDraw01.draw(g);
        g.translate(-x, -y);

        // Series Line Data
        x = this.Rec_DataSection.x;
        y = this.Rec_DataSection.y;
        g.translate(x, y);
        // When the average is on, the raw readings are drawn as dots only and the daily averages
        // as a line in the app colour on top. Otherwise the raw readings are joined by a line.
        if (SessionStore.drawAverageLine >= 0) {
            this.chartDraw03.setDrawBar(false);
            this.chartDraw03.setDrawDot(true);
            this.chartDraw03.setDrawLine(false);
            this.chartDraw03.setDataSource(this.DataPointVector);
            this.chartDraw03.setColor_Dot(this.Color_Line);
            this.chartDraw03.draw(g);

            this.chartDraw03.setDrawBar(false);
            this.chartDraw03.setDrawDot(true);
            this.chartDraw03.setDrawLine(true);
            this.chartDraw03.setColor_Dot(SessionStore.Color_App_Default);
            this.chartDraw03.setColor_Line(SessionStore.Color_App_Default);
            this.chartDraw03.setDataSource(this.AverageLinePointVector);
            this.chartDraw03.draw(g);
        } else {
            this.chartDraw03.setDrawBar(false);
            this.chartDraw03.setDrawDot(true);
            this.chartDraw03.setDrawLine(true);
            this.chartDraw03.setColor_Dot(this.Color_Line);
            this.chartDraw03.setColor_Line(this.Color_Line);
            this.chartDraw03.setDataSource(this.DataPointVector);
            this.chartDraw03.draw(g);            
        }

        g.translate(-x, -y);

        // Data Border line
        x = this.Rec_DataSection.x;
        y = this.Rec_DataSection.y;
        g.translate(x, y);
        g.drawLine(0, 0, this.Rec_DataSection.width, 0);
        g.drawLine(this.Rec_DataSection.width, 0, this.Rec_DataSection.width, this.Rec_DataSection.height);
        g.translate(-x, -y);

        if (!SessionStore.toPrinter) {
        }

    }

    // ########################End of Paint Graph##############################
    // ########################Begin of Print Section##########################
    public void printPanel() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        printJob.setPrintable(this);
        if (printJob.printDialog()) {
            try {
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                printJob.print();
                this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            } catch (PrinterException pe) {
                logger.error("Error printing: " + pe);
                this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        // pageIndex is zero-based
        if (pageIndex >= getTotalPage()) {
            return Printable.NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) g;
        // The vertical offset moves the page down by one imageable height per page index. With
        // getTotalPage returning 1, only index 0 is ever drawn.
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageFormat.getImageableHeight() * pageIndex);
        RepaintManager currentManager = RepaintManager.currentManager(this);
        // Double buffering is turned off while painting to the printer graphics, so the output
        // goes straight to the printer, then turned back on for screen use.
        currentManager.setDoubleBufferingEnabled(false);
        paint(g2);
        currentManager.setDoubleBufferingEnabled(true);
        return Printable.PAGE_EXISTS;
    }

    // ########################End of Print Section##########################
    // ########################Begin Bean Interfaces##########################
    public void setToPrinter(boolean b) {
        SessionStore.toPrinter = b;

        //### Setup Chart Size
        if (SessionStore.toPrinter) {
            setChartDim(new Dimension(455, 215));
            this.LeftBuffer = 0;
        } else {
            setChartDim(new Dimension(525, 250));
            this.LeftBuffer = 20;
        }

        //### Configure Chart Page
        configChart();
    }

    /**
     * The rectangles split the chart 10%/90% both ways. For 525x250, the Y scale is 53x225 at
     * (0,0), the data area is 473x225 at (53,0), and the X scale is 473x25 at (53,225). The
     * chartDraw tools must already exist, so init must run first.
     */
    private void setChartDim(Dimension Dim) {
        if (Dim == null) {
            return;
        }

        this.ChartDim = Dim;

        //### Create Left Scale Rect
        this.Rec_LeftYScale = new Rectangle(0, 0, (int) Math.round(ChartDim.getWidth() * 0.1), (int) Math.round(this.ChartDim.getHeight() * 0.9));

        //### Data Rect
        this.Rec_DataSection = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.1), 0, (int) Math.round(ChartDim.getWidth() * 0.90), (int) Math.round(this.ChartDim.getHeight() * 0.90));

        //### Create Bottom Scale Rect
        this.Rec_UnderXScale = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.10), (int) Math.round(this.ChartDim.getHeight() * 0.90), (int) Math.round(ChartDim.getWidth() * 0.90), (int) Math.round(this.ChartDim.getHeight() * 0.10));

        //############ Default Parameters for Tools ##########
        //### Tools Rec
        //### Tool for Bottom Scale
        this.chartDraw01.setChartSize(Rec_UnderXScale.width, Rec_UnderXScale.height);
        this.chartDraw01.setYGridLength(Rec_DataSection.height);
        this.chartDraw01.setTickerLength(this.ChartTickerLength);

        //### Tool for Left Scale
        this.chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
        this.chartDraw02.setXGridLength(Rec_DataSection.width);
        this.chartDraw02.setTickerLength(this.ChartTickerLength);

        //### Tool for Line Series
        this.chartDraw03.setChartSize(Rec_DataSection.width, Rec_DataSection.height);
    }

    // ########################### Source Setters ################################
    public void setDateRange(GregorianCalendar startDate, GregorianCalendar endDate) {
        // The caller's calendars are kept and changed in place, not copied, so the caller sees the
        // times reset too.
        this.StartDate = startDate;
        this.StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
        this.StartDate.set(GregorianCalendar.MINUTE, 0);
        this.StartDate.set(GregorianCalendar.SECOND, 0);

        this.EndDate = endDate;
        this.EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
        this.EndDate.set(GregorianCalendar.MINUTE, 59);
        this.EndDate.set(GregorianCalendar.SECOND, 59);

        // Days are counted from StartDate+1s to EndDate. The millisecond gap is divided down to
        // whole hours with long division, then to days as a double and rounded. For a single day,
        // 00:00:00 to 23:59:59, the gap is 86398 s, giving 23 h, 23/24 ≈ 0.96, which rounds to 1.
        // Seven such days give 167 h, which rounds to 7.
        this.totalDays = (int) Math.round(((this.EndDate.getTime().getTime() - (this.StartDate.getTime().getTime() + 1000)) / 1000 / 60 / 60) / 24.0);
    }

    public void setUserInfo(UserInfo newUserInfo) {
        this.CurrentUser = newUserInfo;
    }

    public void setDataVector(Vector newDataVector) {
        // Only the Vector is copied; the Meal objects inside are still shared with the caller.
        this.DataVector = (Vector) newDataVector.clone();
    }

    public void setScale(float bottom, float top) {
        this.scaleLow = bottom;
        this.scaleHigh = top;
        // Yscale keeps the span of the range, for example bottom 0 and top 300 give 300.
        this.Yscale = this.scaleHigh - this.scaleLow;
    }

    public void setYScale_TickerValueList(float[] floatList) {
        //### Set to the tool
        if (floatList != null) {
            this.YScale_TickerValueList = floatList;
        }

    }

    public void setYScale_TickerLabelList(String[] strList) {
        //### Set to the tool
        if (strList != null) {
            this.YScale_TickerLabelList = strList;
        }
    }

    // ########################## Configing Section ##############################
    public void configChart() {
        // Must run after setDateRange, setScale, the ticker lists and setDataVector, because the
        // draw tools and point vectors are built from those values. drawChart uses DataPointVector
        // and AverageLinePointVector, so painting before this runs leaves them null.
        this.chartDraw01.setDateRange(this.StartDate, this.EndDate);
        this.chartDraw02.setScaleRange(this.scaleLow, this.scaleHigh);
        this.chartDraw02.setTickerValueList(this.YScale_TickerValueList);
        this.chartDraw02.setTickerLabelList(this.YScale_TickerLabelList);

        //### Data Source
        // X: time
        // Y: Sugar numeric
        this.chartDraw03.setScale_X(this.StartDate.getTime().getTime(), this.EndDate.getTime().getTime());
        this.chartDraw03.setScale_Y(this.scaleLow, this.scaleHigh);

        Vector v1 = new Vector();
        double[] tempArray = null;

        Meal tempMeal = null;
        for (int i = 0; i < this.DataVector.size(); i++) {
            // DataVector must hold only Meal objects; any other element throws ClassCastException
            // here.
            tempMeal = (Meal)this.DataVector.elementAt(i);

            //### The Vector Structure {X, Y}
            tempArray = new double[2];

            //### X value
            tempArray[0] = tempArray[0] + (double)tempMeal.getTime();

            //### Y value
            tempArray[1] = tempArray[1] + tempMeal.getTotalSugar();
            // Zero totals are skipped, and so are values outside the session scale; the bounds
            // themselves are excluded too. A reading exactly equal to SessionStore.ScaleLow or
            // ScaleHigh is not plotted.
            if (tempArray[1] != 0 && !(SessionStore.ScaleLow >= tempArray[1]) && !(SessionStore.ScaleHigh <= tempArray[1])) {
                v1.addElement(tempArray);
            }

        }

        this.DataPointVector = v1;

        this.chartDraw03.setDataSource(this.DataPointVector);

        //###### Calculate AverageLinePoints
        double X_Left = this.StartDate.getTime().getTime(); // The earliest exist point for display
        double X_Right = this.EndDate.getTime().getTime(); // The latest exist point for display
        double Y_Low = SessionStore.ScaleLow; // The lowest value exist point for display
        double Y_High = SessionStore.ScaleHigh; // The highest value exist point for display
        // Type 1 gives daily averages, clamped to the session Y bounds and limited to the selected
        // date range.
        this.AverageLinePointVector = this.getAverageLinePoints(this.DataPointVector, 1, X_Left, X_Right, Y_Low, Y_High, true);
        logger.debug("AverageLinePointVector.size=" + this.AverageLinePointVector.size() + "\n");

    }

    /**
     * Groups consecutive points by calendar day (type 1), week (2) or month (3), based on whether
     * each point falls in the same period as the one before it. The input must therefore be
     * ordered by time, or one period splits into several averages. Each group gives one {millis,
     * mean Y} point. With Contained set, Y is clamped to [Y_Low, Y_High], and the point is kept
     * only if its X lies within [X_Left, X_Right]. Empty input returns an empty Vector.
     */
    private Vector getAverageLinePoints(Vector points, int AverageLineTypeIndex, double X_Left, double X_Right, double Y_Low, double Y_High, boolean Contained) {
        //### According the publicated points, calculate the average line points.
        //### X are needed for input points for calculating.
        //### But for published points are culmulated from original points, so there 
        //### is not real time representing in output points. Pick up the 
        //### middle moment as X value representing
        Vector AverageLinePointVector = new Vector();

        Vector tempPointVector = new Vector();
        GregorianCalendar pre_Date = null;
        GregorianCalendar current_Date = null;
        Date date = null;
        double[] tempArray01 = null;
        double[] tempArray02 = null;
        double temp = 0;
        long timeMillis = 0;
        for (int i = 0; i < points.size(); i++) {
            //### Data Points are supposed come from DataPointVector
            //### The Vector Structure {X, Y}
            tempArray01 = (double[])points.elementAt(i);

            //### X value gives the MilliSeconds from 1970. Convert it into date.
            timeMillis = (long)tempArray01[0];
            date = new Date(timeMillis);

            current_Date = new GregorianCalendar();
            current_Date.setTime(date);

            //### Over First data point, for 2 and more data points, flush and calculate after current data
            if (i > 0) {
                boolean flushBuffer = true;
                // Any other type index never splits, so all points form one group, averaged at the
                // end. That group's sum is not divided, because none of the three division
                // branches runs.
                if (AverageLineTypeIndex == 1 && HelpTool.isSameDay(current_Date, pre_Date)) {
                    flushBuffer = false;
                }
                if (AverageLineTypeIndex == 2 && HelpTool.isSameWeek(current_Date, pre_Date)) {
                    flushBuffer = false;
                }
                if (AverageLineTypeIndex == 3 && HelpTool.isSameMonth(current_Date, pre_Date)) {
                    flushBuffer = false;
                }

                if (flushBuffer) {
                    //### Same time point.  Perform calculate the average after pick up
                    temp = 0;
                    // k is at least 1 here, because every earlier iteration added its point to the
                    // buffer, so the division cannot be by zero.
                    int k = tempPointVector.size();
                    for (int j = 0; j < k; j++) {
                        temp = temp + ((double[])tempPointVector.elementAt(j))[1];                        
                    }
                    
                    if (AverageLineTypeIndex == 1) {
                        temp = temp / k;
                    }
                    if (AverageLineTypeIndex == 2) {
                        temp = temp / k;
                    }
                    if (AverageLineTypeIndex == 3) {
                        temp = temp / k;
                    }

                    // X is an indication which show the time point the point belongs to.
                    // it uses bellow elements(the smaller the better):
                    // Hour for day, day_of_week for week, day for month
                    // if one uses all elements of present time to generate the pion,
                    // either deviates to assign the earliest moment of the time span,
                    // or too confused to use the latest moment.  Using the middle 
                    // moment of time span is a safe solution.
                    int year = pre_Date.get(GregorianCalendar.YEAR);
                    int month = pre_Date.get(GregorianCalendar.MONTH);
                    int day = pre_Date.get(GregorianCalendar.DAY_OF_MONTH);
                    GregorianCalendar gc = new GregorianCalendar(year, month, day);
                    if (AverageLineTypeIndex == 1) {
                        gc.set(GregorianCalendar.HOUR_OF_DAY, 12);  //Middle hour of day
                    }
                    if (AverageLineTypeIndex == 2) {
                        gc.set(GregorianCalendar.DAY_OF_WEEK, 4); //Middle day of week
                    }
                    if (AverageLineTypeIndex == 3) {
                        gc.set(GregorianCalendar.DAY_OF_MONTH, 15); //Middle day of month
                    }
                    timeMillis = gc.getTime().getTime();

                    tempArray02 = new double[2];
                    tempArray02[0] = timeMillis;
                    tempArray02[1] = temp;

                    //#### Add to point series
                    if (X_Left <= tempArray02[0] && tempArray02[0] <= X_Right) {
                        if (Contained) {
                            if (Y_Low > tempArray02[1]) {
                                tempArray02[1] = Y_Low;
                            }

                            if (tempArray02[1] > Y_High) {
                                tempArray02[1] = Y_High;
                            }
                        }

                        AverageLinePointVector.addElement(tempArray02);
                    }

                    // A fresh buffer is started here; the current point is added just below, so it
                    // becomes the first member of the new group.
                    tempPointVector = new Vector();
                
                }
            }

            // Save current to pre-values
            tempPointVector.addElement(tempArray01);
            pre_Date = current_Date;

            //### End of point series, terminate the points to series in anyway
            if (i == points.size() - 1) {
                //### Same time point.  Perform calculate the average after pick up
                temp = 0;
                for (int j = 0, k = tempPointVector.size(); j < k; j++) {
                    temp = temp + ((double[])tempPointVector.elementAt(j))[1];
                }
                
                if (AverageLineTypeIndex == 1) {
                    temp = temp / tempPointVector.size();
                }
                if (AverageLineTypeIndex == 2) {
                    temp = temp / tempPointVector.size();
                }
                if (AverageLineTypeIndex == 3) {
                    temp = temp / tempPointVector.size();
                }

                int year = pre_Date.get(GregorianCalendar.YEAR);
                int month = pre_Date.get(GregorianCalendar.MONTH);
                int day = pre_Date.get(GregorianCalendar.DAY_OF_MONTH);
                GregorianCalendar gc = new GregorianCalendar(year, month, day);
                if (AverageLineTypeIndex == 1) {
                    gc.set(GregorianCalendar.HOUR_OF_DAY, 12);  //Middle hour of day
                }
                if (AverageLineTypeIndex == 2) {
                    gc.set(GregorianCalendar.DAY_OF_WEEK, 4); //Middle day of week
                }
                if (AverageLineTypeIndex == 3) {
                    gc.set(GregorianCalendar.DAY_OF_MONTH, 15); //Middle day of month
                }
                timeMillis = gc.getTime().getTime();

                tempArray02 = new double[2];
                tempArray02[0] = timeMillis;
                tempArray02[1] = temp;

                //#### Add to point series
                    if (X_Left <= tempArray02[0] && tempArray02[0] <= X_Right) {
                        if (Contained) {
                            if (Y_Low > tempArray02[1]) {
                                tempArray02[1] = Y_Low;
                            }

                            if (tempArray02[1] > Y_High) {
                                tempArray02[1] = Y_High;
                            }
                        }

                        AverageLinePointVector.addElement(tempArray02);
                    }

            }

        }

        return AverageLinePointVector;
    }
}

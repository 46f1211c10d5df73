/*
 * Draws a one-page line chart of the fat total of each meal over a date range, for the screen and
 * for printing. Callers first call init, which builds the three chart drawers that setChartDim and
 * the later steps rely on. They then set the date range, meal data, scale and ticker lists, and
 * call configChart (or setToPrinter, which calls it) to push these into the drawers and build the
 * point lists. paintComponent lays out the title and hands the point lists to the drawers through
 * drawChart. The global SessionStore flags toPrinter and drawAverageLine, and its ScaleLow and
 * ScaleHigh, steer layout, filtering and which lines are drawn.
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
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

public class FatChartPanel
    extends JPanel
    implements Printable {
  private static Logger logger = Logger.getLogger(FatChartPanel.class);
  /**
   * The calendars passed to setDateRange, kept by reference and moved there to the start and the
   * end of their days.
   */
  private GregorianCalendar StartDate;
  private GregorianCalendar EndDate;
  private int totalDays;
  /**
   * Meal objects, copied in setDataVector and read by configChart to build the plotted points.
   */
  private Vector DataVector;
  private UserInfo CurrentUser;
  /**
   * Points as double[2] of {meal time in milliseconds, fat total}, rebuilt on each configChart
   * call.
   */
  private Vector DataPointVector;
  /**
   * Daily average points in the same {time, value} format, built from DataPointVector in
   * configChart.
   */
  private Vector AverageLinePointVector;
  private int LeftBuffer;
  private float scaleLow; //left scale
  private float scaleHigh;
  private float Yscale; //left scale

  /**
   * Outer chart size that setChartDim cuts into the Y scale, data and X scale rectangles below.
   */
  private Dimension ChartDim;
  private Rectangle Rec_LeftYScale;
  private Rectangle Rec_DataSection;
  private Rectangle Rec_UnderXScale;
  private int ChartDotRadius = 3;
  private int ChartTickerLength = 3;
  private int ChartTopBuffer = 20;

  Color Color_Line = new Color(0, 53, 89);
  Color Color_HScale = Color.lightGray;

  ChartDraw_Scale_XTime chartDraw01;
  ChartDraw_Scale_YNumeric chartDraw02;
  ChartDraw_Data_LineDotBar chartDraw03;

  /**
   * Passed to the Y scale drawer in configChart; they stay null until the setters are given a
   * non-null list.
   */
  float[] YScale_TickerValueList;
  String[] YScale_TickerLabelList;

  /**
   * Must run before setChartDim, setToPrinter or configChart, since those call into chartDraw01 to
   * chartDraw03, which are only created here; the constructor does not call it. The default size
   * is the on-screen 525 x 250 layout.
   */
  public void init() {
    StartDate = new GregorianCalendar();
    EndDate = new GregorianCalendar();
    DataVector = new Vector();
    CurrentUser = new UserInfo();
    LeftBuffer = 20;
    scaleLow = 0;
    scaleHigh = 300;

    Yscale = 300;

    chartDraw01 = new ChartDraw_Scale_XTime();
    chartDraw02 = new ChartDraw_Scale_YNumeric();
    chartDraw03 = new ChartDraw_Data_LineDotBar();

    setChartDim(new Dimension(525, 250));

  }

  /**
   * Uses absolute positioning and a fixed starting size; the chart contents are not ready until
   * init has run.
   */
  public FatChartPanel() {
    setLayout(null);
    setBackground(Color.white);
    setSize(430, 270);

  }

  /**
   * Returns 500 x 385 (100 + 285) whatever the data.
   */
  public java.awt.Dimension getPreferredSize() {
    int w = 500;
    int h = 100;
    int i = 0;
    h += 285;
    return new Dimension(w, h);
  }

  private int getTotalPage() {
    return 1;
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);

    // On screen the drawing is shifted right by LeftBuffer (20 by default). For printing it starts
    // at x 0 and a report header is drawn first.
    int buffer = 0;
    if (SessionStore.toPrinter) {
      buffer = 0;
    }
    else {
      buffer = this.LeftBuffer;
    }

    g.translate(buffer, 0);
    g.setFont(new Font("SansSerif", Font.BOLD, 11));
    g.setColor(Color.black);
    if (SessionStore.toPrinter) {
      HelpTool.drawGraphHeader(g, this.StartDate, this.EndDate, SessionStore.toPrinter,
                               "Diet");
    }

    g.setColor(Color.black);
    g.drawString("Fat Line Chart", 0, 10);
    // Moves the chart 15 pixels down so it sits under the title, whose baseline is at y 10.
    g.translate(0, 15);

    drawChart(g, DataVector);
  }

  private BufferedImage drawChartImage(Vector data) {
    BufferedImage image = new BufferedImage( (int) ChartDim.getWidth() + 2,
                                            (int) ChartDim.getHeight() + 2,
                                            BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, (int) ChartDim.getWidth() + 2, (int) ChartDim.getHeight() + 2);
    drawChart(g, data);

    return image;
  }

  /**
   * Each drawer paints in its own local coordinates, so the origin is moved to the corner of its
   * rectangle and moved back after the draw. Leaving out a reverse translate would shift every
   * later part.
   */
  private void drawChart(Graphics g, Vector data) {
    int x, y;
    x = Rec_LeftYScale.x;
    y = Rec_LeftYScale.y;
    g.translate(x, y);
    chartDraw02.draw(g);
    g.translate( -x, -y);

    x = Rec_UnderXScale.x;
    y = Rec_UnderXScale.y;
    g.translate(x, y);
    chartDraw01.draw(g);
    g.translate( -x, -y);

    x = Rec_DataSection.x;
    y = Rec_DataSection.y;
    g.translate(x, y);

    // With drawAverageLine at zero or above, the raw meal values are drawn as dots only, and the
    // daily averages are drawn as a joined line with dots in the application colour. Otherwise the
    // raw values themselves are joined by a line.
    if(SessionStore.drawAverageLine>=0){
      chartDraw03.setDrawBar(false);
      chartDraw03.setDrawDot(true);
      chartDraw03.setDrawLine(false);
      chartDraw03.setDataSource(DataPointVector);
      chartDraw03.setColor_Dot(Color_Line);
      chartDraw03.draw(g);

      chartDraw03.setDrawBar(false);
      chartDraw03.setDrawDot(true);
      chartDraw03.setDrawLine(true);
      chartDraw03.setColor_Line(SessionStore.Color_App_Default);
      chartDraw03.setColor_Dot(SessionStore.Color_App_Default);
      chartDraw03.setDataSource(AverageLinePointVector);
      chartDraw03.draw(g);
    }
    else{
      chartDraw03.setDrawBar(false);
      chartDraw03.setDrawDot(true);
      chartDraw03.setDrawLine(true);
      chartDraw03.setColor_Line(Color_Line);
      chartDraw03.setColor_Dot(Color_Line);
      chartDraw03.setDataSource(DataPointVector);
      chartDraw03.draw(g);

    }

    // After returning to the chart origin, draws a black line along the top and the right edge of
    // the data area.
    g.translate( -x, -y);
    x = Rec_DataSection.x;
    y = Rec_DataSection.y;
    g.setColor(Color.black);
    g.translate(x, y);
    g.drawLine(0, 0, Rec_DataSection.width, 0);
    g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width, Rec_DataSection.height);
    g.translate( -x, -y);
    if (! (SessionStore.toPrinter)) {
    }
  }

  /**
   * Prints only if the user confirms the system print dialog. The wait cursor is reset both on
   * success and on PrinterException, and a failure is logged and shown in an error dialog.
   */
  public void printPanel() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    printJob.setPrintable(this);
    if (printJob.printDialog()) {
      try {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        printJob.print();
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
      catch (PrinterException pe) {
        logger.error("Error printing: " + pe);
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  /**
   * The print system calls back with page indexes from 0. getTotalPage returns 1, so only index 0
   * is drawn and any other index ends the job. The origin moves to the imageable area; the
   * pageIndex times height term is zero for the only page.
   */
  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
    if (pageIndex >= getTotalPage()) {
      return NO_SUCH_PAGE;
    }
    Graphics2D g2 = (Graphics2D) g;
    g2.translate(pageFormat.getImageableX(),
                 pageFormat.getImageableY() -
                 pageIndex * pageFormat.getImageableHeight());
    // Double buffering is turned off while painting so Swing draws straight onto the printer
    // graphics rather than into an off-screen buffer, then turned back on.
    RepaintManager currentManager = RepaintManager.currentManager(this);
    currentManager.setDoubleBufferingEnabled(false);
    paint(g2);
    currentManager.setDoubleBufferingEnabled(true);
    return PAGE_EXISTS;
  }

  /**
   * The flag is global in SessionStore, so it also changes paintComponent and drawChart until it
   * is set again. Print uses a smaller 455 x 215 chart with no left buffer; screen uses 525 x 250
   * with a 20 pixel buffer. configChart then reruns with the new layout in place.
   */
  public void setToPrinter(boolean b) {
    SessionStore.toPrinter = b;
    if (SessionStore.toPrinter) {
      setChartDim(new Dimension(455, 215));
      this.LeftBuffer = 0;
    }
    else {
      setChartDim(new Dimension(525, 250));
      this.LeftBuffer = 20;
    }
    configChart();
  }

  /**
   * A null size is ignored and the old layout is kept. The area is split 10%/90% across and
   * 90%/10% down, with the X scale under the data area. For 525 x 250, Math.round gives a 53 x 225
   * Y scale at (0,0), a 473 x 225 data area at (53,0) and a 473 x 25 X scale at (53,225).
   */
  private void setChartDim(Dimension dim) {
    if (dim == null) {
      return;
    }
    ChartDim = dim;

    Rec_LeftYScale = new Rectangle(0, 0,
                                   (int) Math.round(ChartDim.getWidth() * 0.1),
                                   (int) Math.round(ChartDim.getHeight() * 0.9));
    Rec_DataSection = new Rectangle( (int) Math.round(ChartDim.getWidth() * 0.1),
                                    0,
                                    (int) Math.round(ChartDim.getWidth() * 0.9),
                                    (int) Math.round(ChartDim.getHeight() * 0.9));
    Rec_UnderXScale = new Rectangle( (int) Math.round(ChartDim.getWidth() * 0.1),
                                    (int) Math.round(ChartDim.getHeight() * 0.9),
                                    (int) Math.round(ChartDim.getWidth() * 0.9),
                                    (int) Math.round(ChartDim.getHeight() * 0.1));
    // Each drawer is told its own size, and each scale drawer also gets the data area's extent
    // along the other axis.
    chartDraw01.setChartSize(Rec_UnderXScale.width, Rec_UnderXScale.height);
    chartDraw01.setYGridLength(Rec_DataSection.height);
    chartDraw01.setTickerLength(ChartTickerLength);
    chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
    chartDraw02.setXGridLength(Rec_DataSection.width);
    chartDraw02.setTickerLength(ChartTickerLength);
    chartDraw03.setChartSize(Rec_DataSection.width, Rec_DataSection.height);
  }

  /**
   * The given calendars are stored and changed in place, so the caller's objects change too;
   * milliseconds are not reset. totalDays counts days inclusively. From day 1 to day 7 the end is
   * 6 days and 86399 s after the start; less 1 s this is about 6.99998 days, which rounds to 7.
   */
  public void setDateRange(GregorianCalendar start, GregorianCalendar end) {

    this.StartDate = start;
    this.StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
    this.StartDate.set(GregorianCalendar.MINUTE, 0);
    this.StartDate.set(GregorianCalendar.SECOND, 0);
    this.EndDate = end;
    this.EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
    this.EndDate.set(GregorianCalendar.MINUTE, 59);
    this.EndDate.set(GregorianCalendar.SECOND, 59);

    totalDays = (int) Math.round( (EndDate.getTime().getTime() -
                                   (StartDate.getTime().getTime() + 1000)) /
                                 1000 / 60 / 60 / 24.00);
  }

  public void setUserInfo(UserInfo user) {
    this.CurrentUser = user;
  }

  /**
   * A null argument throws NullPointerException. The clone is a new Vector holding the same Meal
   * objects, so later changes to the caller's list do not reach the chart, but changes to the
   * meals themselves do.
   */
  public void setDataVector(Vector data) {
    this.DataVector = (Vector) data.clone();
  }

  public void setScale(float low, float high) {
    this.scaleLow = low;
    this.scaleHigh = high;
    this.Yscale = scaleHigh - scaleLow;
  }

  /**
   * A null list is ignored and the previous list is kept; the same holds for the label setter
   * below.
   */
  public void setYScale_TickerValueList(float[] list) {
    if (list != null) {
      this.YScale_TickerValueList = list;
    }
  }

  public void setYScale_TickerLabelList(String[] list) {
    if (list != null) {
      this.YScale_TickerLabelList = list;
    }
  }

  /**
   * Needs init, setDateRange and setDataVector to have run, and every element of DataVector must
   * be a Meal. The drawers get this panel's scaleLow and scaleHigh, while the point filter and the
   * average clamp use the global SessionStore.ScaleLow and ScaleHigh.
   */
  public void configChart() {
    chartDraw01.setDateRange(StartDate, EndDate);
    chartDraw02.setScaleRange(this.scaleLow, this.scaleHigh);
    chartDraw02.setTickerValueList(this.YScale_TickerValueList);
    chartDraw02.setTickerLabelList(this.YScale_TickerLabelList);
    chartDraw03.setScale_X(StartDate.getTime().getTime(),
                           EndDate.getTime().getTime());
    chartDraw03.setScale_Y(this.scaleLow, this.scaleHigh);

    DataPointVector = new Vector();
    double[] tempArray = null;
    Meal tempMeal = null;
    for (int i = 0; i < DataVector.size(); i++) {
      tempMeal = (Meal) DataVector.elementAt(i);
      tempArray = new double[2];
      tempArray[0] = 0 + tempMeal.getTime();
      tempArray[1] = 0 + tempMeal.getTotalFat();
      // A meal is plotted only if its fat is non-zero and strictly between ScaleLow and ScaleHigh.
      // For a scale of 0 to 11, the values 0 and 11 are left out and 10.5 is kept.
      if (tempArray[1] != 0 && SessionStore.ScaleLow < tempArray[1] &&
          SessionStore.ScaleHigh > tempArray[1]) {
        DataPointVector.addElement(tempArray);
      }
    }
    chartDraw03.setDataSource(DataPointVector);

    // The average line uses the whole date range as X bounds and the global scale as Y bounds.
    // Type 1 groups by day. Clamping with Contained changes nothing here, since the average of
    // values strictly inside the range stays inside it.
    double X_Left = StartDate.getTime().getTime();
    double X_Right = EndDate.getTime().getTime();
    double Y_Low = SessionStore.ScaleLow;
    double Y_High = SessionStore.ScaleHigh;
    // daily averages
    AverageLinePointVector = getAverageLinePoints(DataPointVector,
        1, X_Left, X_Right, Y_Low, Y_High, true);

    logger.debug("AverageLinePointVector.size=" + AverageLinePointVector.size()+"\n");

  }

  /**
   * Walks the points in list order and collects consecutive points in the same period: type 1 a
   * day, 2 a week, 3 a month, each compared with the point before. When the period changes, and at
   * the last point, the group becomes one average point. The input should be in time order, since
   * a period met twice apart yields two points. Any other type starts a new group at every point,
   * so each value is kept with its time moved to midnight. An empty list returns an empty Vector.
   */
  private Vector getAverageLinePoints(Vector points, int averageLineType,
                                      double X_Left, double X_Right, double Y_Low,
                                      double Y_High, boolean Contained) {
    Vector AverageLinePointVector = new Vector();

    Vector tempPointVector = new Vector();
    GregorianCalendar pre_Date = null, current_Date = null;
    Date d1 = null;
    double[] tempArray01 = null;
    double[] tempArray02 = null;
    double temp = 0;
    long millis = 0;

    for (int i = 0; i < points.size(); i++) {
      tempArray01 = (double[]) points.elementAt(i);
      millis = (long) tempArray01[0];
      d1 = new Date(millis);
      current_Date = new GregorianCalendar();
      current_Date.setTime(d1);

      if (i > 0) {
        boolean flag = true;
        if (averageLineType == 1 && HelpTool.isSameDay(current_Date, pre_Date)) {
          flag = false;
        }
        if (averageLineType == 2 && HelpTool.isSameWeek(current_Date, pre_Date)) {
          flag = false;
        }
        if (averageLineType == 3 && HelpTool.isSameMonth(current_Date, pre_Date)) {
          flag = false;
        }

        // Closes the group that just ended. The group is never empty here, because a point is
        // added after every pass.
        if (flag == true) {
          //caculate average value & set millis
          temp = 0;
          int count = tempPointVector.size();
          for (int j = 0; j < count; j++) {
            double value = ( (double[]) tempPointVector.elementAt(j))[1];
            temp += value;
          }
          // For each of the three types the sum is divided by the count, so values 20 and 30 give
          // 25.
          if (averageLineType == 1) {
            temp /= count;
          }
          if (averageLineType == 2) {
            temp /= count;
          }
          if (averageLineType == 3) {
            temp /= count;
          }

          //set date
          int year = pre_Date.get(GregorianCalendar.YEAR);
          int month = pre_Date.get(GregorianCalendar.MONTH);
          int day = pre_Date.get(GregorianCalendar.DAY_OF_MONTH);
          // Built from pre_Date, the last point of the closing group. The average is placed at
          // noon of the day, on the Wednesday of that week as the calendar's week rules define it,
          // or on the 15th of the month.
          GregorianCalendar anchor = new GregorianCalendar(year, month, day);
          if (averageLineType == 1) {
            anchor.set(GregorianCalendar.HOUR_OF_DAY, 12);
          }
          if (averageLineType == 2) {
            anchor.set(GregorianCalendar.DAY_OF_WEEK,
                       GregorianCalendar.WEDNESDAY);
          }
          if (averageLineType == 3) {
            anchor.set(GregorianCalendar.DAY_OF_MONTH, 15);
          }
          millis = anchor.getTime().getTime();

          //set temparray
          tempArray02 = new double[2];
          tempArray02[0] = millis;
          tempArray02[1] = temp;
          // An average whose anchor lies outside X_Left to X_Right is dropped. With the range
          // running from midnight of the start day to 23:59:59 of the end day, a daily noon anchor
          // of a point in range always fits, but a weekly or monthly anchor can fall outside.
          if (X_Left > tempArray02[0] || tempArray02[0] > X_Right) {}
          else {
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

          //reinit
          tempPointVector = new Vector();
        }
      }

      // The current point is added after any flush, so it starts the new group, and it becomes the
      // reference for the next comparison.
      tempPointVector.addElement(tempArray01);
      pre_Date = current_Date;

      // The last point closes the final group with the same averaging, anchoring and range check.
      // For daily averages, values 20 and 30 on one day and 40 on the next give 25 at noon of the
      // first day from the flush, and 40 at noon of the second from this step.
      if (i == (points.size() - 1)) {
        //caculate average value & set millis
        temp = 0;
        int count = tempPointVector.size();
        for (int j = 0; j < count; j++) {
          double value = ( (double[]) tempPointVector.elementAt(j))[1];
          temp += value;
        }
        if (averageLineType == 1) {
          temp /= count;
        }
        if (averageLineType == 2) {
          temp /= count;
        }
        if (averageLineType == 3) {
          temp /= count;
        }

        //set date
        int year = pre_Date.get(GregorianCalendar.YEAR);
        int month = pre_Date.get(GregorianCalendar.MONTH);
        int day = pre_Date.get(GregorianCalendar.DAY_OF_MONTH);
        GregorianCalendar anchor = new GregorianCalendar(year, month, day);
        if (averageLineType == 1) {
          anchor.set(GregorianCalendar.HOUR_OF_DAY, 12);
        }
        if (averageLineType == 2) {
          anchor.set(GregorianCalendar.DAY_OF_WEEK,
                     GregorianCalendar.WEDNESDAY);
        }
        if (averageLineType == 3) {
          anchor.set(GregorianCalendar.DAY_OF_MONTH, 15);
        }
        millis = anchor.getTime().getTime();

        //set temparray
        tempArray02 = new double[2];
        tempArray02[0] = millis;
        tempArray02[1] = temp;
        if (X_Left > tempArray02[0] || tempArray02[0] > X_Right) {}
        else {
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

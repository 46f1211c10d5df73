/*
 * Builds a cardiovascular summary report for the current user's records in a chosen date range and
 * shows it on this panel. setDateRange widens the dates to whole days, fetches the records and
 * drops those with no systolic, diastolic or heart-rate value, then computes summary figures with
 * the inner Statistic class. The date range, the statistics and a per-record sequence list go as
 * parameters into compiled JasperReports templates, and the filled report is shown in a
 * HealthEngageJRViewer. setDateRange must run before changeViewer, printPanel or getJasperToolbar,
 * because it creates the viewer, the filled report and the toolbar they use.
 */
package com.pelnotec.healthengage.healthrecord.cardio;

import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.depression.HealthEngageJRViewer;
import com.pelnotec.healthengage.healthrecord.IConstants;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.beans.CardioBean;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class CardioNotesPanel
    extends JPanel
    implements Printable
{
  /**
   * Type codes passed to the Statistic methods; they must match the case labels 1, 2 and 3 used
   * there to pick the MRecord getter.
   */
  private final int SYSTOLIC = 1;
  private final int DIATOLIC = 2;
  private final int HEARTRATE = 3;

  /**
   * Stored by setToPrinter.
   */
  private boolean toPrinter;
  private int LeftBuffer;
  private int RightBuffer;

  private PageFormat pageFormat;

  private GregorianCalendar StartDate;
  private GregorianCalendar EndDate;

  /**
   * Records for the range that hold at least one of the three values, sorted. Its size becomes
   * allRecordsNum and its order becomes the sequence list order.
   */
  private Vector CurrentUserSelectedCardio;
  private int days;
  private int allRecordsNum;

  private Statistic systolicStat = new Statistic();
  private Statistic diatolicStat = new Statistic();
  private Statistic heartRateStat = new Statistic();

  int[] NotesInEachDay;

  /**
   * Vertical drawing cursor in pixels, advanced by drawOneNote and used by getTotalPage to size
   * printing.
   */
  int pos;
  int size;

  public Graphics NotesGraph;
  
  /**
   * Filled report shown by the viewer and printed by printPanel; set to null when loading fails.
   */
  private JasperPrint jp;

  /**
   * Toolbar taken from the viewer so a caller can place it outside this panel.
   */
  private JPanel jasperToolbar;
  HealthEngageJRViewer viewer;

  public CardioNotesPanel()
  {
    super();

    // With a null layout the viewer gets its place only from the explicit bounds set in
    // changeViewer.
    setLayout(null);

    this.setBackground(Color.white);
    this.setSize(430, 270);

    LeftBuffer = 10;
    RightBuffer = 0;

    this.pageFormat = new PageFormat();
  }

  /**
   * Builds everything the panel shows. The two calendars are kept by reference, so the caller's
   * own objects get their times moved to the start and end of day.
   */
  public void setDateRange(GregorianCalendar startDate,
                           GregorianCalendar endDate)
  {
    this.StartDate = startDate;
    // Clears the time to 00:00:00 so records from any time on the first day fall inside the query.
    this.StartDate.set(this.StartDate.HOUR_OF_DAY, 0);
    this.StartDate.set(this.StartDate.MINUTE, 0);
    this.StartDate.set(this.StartDate.SECOND, 0);

    this.EndDate = endDate;
    // Pushes the end to 23:59:59 so the whole last day is included.
    this.EndDate.set(this.EndDate.HOUR_OF_DAY, 23);
    this.EndDate.set(this.EndDate.MINUTE, 59);
    this.EndDate.set(this.EndDate.SECOND, 59);

    CurrentUserSelectedCardio = MRecordControl.getCurrentUserSelectedMRecordVector(StartDate, EndDate);

    /* 
     After getting all med records, I need to filter out those records 
     which have no any 3 values (Sys, Dia, and Heart Rate). 
     It's to make the next step report much easier.
     Each value's statistics take only the records that hold that value.
     */
    Vector systolicRecs = new Vector(), diatolicRecs = new Vector(), heartRateRecs = new Vector();
    // Walks backward so remove(i) only shifts entries already visited. Each record also goes into
    // the per-value vectors only for the values it holds, so a zero reading never pulls a minimum
    // or mean down.
    for (int i = CurrentUserSelectedCardio.size() - 1; i >= 0; i--)
    {
      MRecord mrec = (MRecord) CurrentUserSelectedCardio.get(i);

      // If the record is zero for 1) Sys, and 2) Dia, and 3) Heart Rate, then
      // remove this record from the vector.
      if (mrec.getBP_High() == 0 && mrec.getBP_Low() == 0 &&
          mrec.getHeartRate() == 0)
      {
        // The three ifs below can never add this record, since all its values are zero.
        CurrentUserSelectedCardio.remove(i);
      }
      if (mrec.getBP_High() != 0) systolicRecs.add(mrec);
      if (mrec.getBP_Low() != 0) diatolicRecs.add(mrec);
      if (mrec.getHeartRate() != 0) heartRateRecs.add(mrec);
    }

    // *** sort the entries before display
    HelpTool.sortVector(CurrentUserSelectedCardio,
                        new MRecord(), 0);

    System.out.println("size of CurrentUserSelectedCardio: " +
                       CurrentUserSelectedCardio.size() + "\n\n\n\n\n\n\n\n");

    allRecordsNum = CurrentUserSelectedCardio.size();
    
    // The SessionStore flags are only raised here, never lowered, so an empty range leaves them as
    // they were.
    if(allRecordsNum > 0) {
      SessionStore.CardioDiastolicStat = 1;
      SessionStore.CardioHeartRateStat = 1;
      SessionStore.CardioRecords = 1;
      SessionStore.CardioSystolicStat = 1;
    }

    // See the total days between the above StartDate and EndDate.
    size = (int) ( ( (this.EndDate.getTime().getTime() -
                      this.StartDate.getTime().getTime()) / (1000 * 3600 * 24))); // day
    // Integer division drops the partial day left by the 23:59:59 end, and the +1 counts the first
    // day. Example: Jan 1 00:00:00 to Jan 3 23:59:59 is 2 days and 86399 seconds, giving 2, then
    // 3.
    size = size + 1 ;
    // Get the days count difference and set it to stat objects.
    systolicStat.setDaysCount(size);
    diatolicStat.setDaysCount(size);
    heartRateStat.setDaysCount(size);

    // Calculate: daily max, daily min, mean, median, and standard deviation for
    // those three values of the 'summary' info.
    systolicStat.setDailyHigh(systolicStat.getMaxValue(
        systolicRecs , this.SYSTOLIC));
    systolicStat.setDailyLow(systolicStat.getMinValue(
        systolicRecs , this.SYSTOLIC));
    // With an empty vector the mean is 0f/0 = NaN, and Math.round(NaN) gives 0, so a missing value
    // reports a mean of 0. The max, min, median and deviation also come out as 0.
    systolicStat.setMean(Math.round(systolicStat.getMeanValue(
        systolicRecs , this.SYSTOLIC)));
    systolicStat.setMedian(Math.round(systolicStat.getMedianValue(
        systolicRecs , this.SYSTOLIC)));
    systolicStat.setDeviation( (int) Math.round(systolicStat.
        getStandardDeviationValue(
        systolicRecs , this.SYSTOLIC)));

    diatolicStat.setDailyHigh(diatolicStat.getMaxValue(
        diatolicRecs , this.DIATOLIC));
    diatolicStat.setDailyLow(diatolicStat.getMinValue(
        diatolicRecs , this.DIATOLIC));
    diatolicStat.setMean(Math.round(diatolicStat.getMeanValue(
        diatolicRecs , this.DIATOLIC)));
    diatolicStat.setMedian(Math.round(diatolicStat.getMedianValue(
        diatolicRecs , this.DIATOLIC)));
    diatolicStat.setDeviation( (int) Math.round(diatolicStat.
        getStandardDeviationValue(
        diatolicRecs , this.DIATOLIC)));

    heartRateStat.setDailyHigh(heartRateStat.getMaxValue(
        heartRateRecs , this.HEARTRATE));
    heartRateStat.setDailyLow(heartRateStat.getMinValue(
        heartRateRecs , this.HEARTRATE));
    heartRateStat.setMean(Math.round(heartRateStat.getMeanValue(
        heartRateRecs , this.HEARTRATE)));
    heartRateStat.setMedian(Math.round(heartRateStat.getMedianValue(
        heartRateRecs , this.HEARTRATE)));
    heartRateStat.setDeviation( (int) Math.round(heartRateStat.
        getStandardDeviationValue(
        heartRateRecs , this.HEARTRATE)));

    /*** Build Jasper Report ***/
    try {

      /*** Note: using compiled 'jasper' files instead of 'jrxml' files. ***/
      // create a temp map to store some parameters which will be referred in jrxml
      HashMap map = new HashMap();
      // Parameters for the main report; the three dates are formatted with the shared IConstants
      // date format.
      map.put("UserID", UserInfoControl.CurrentUser.getUserID());
      
      map.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()) );
      map.put("FromDate", IConstants.DATE_FORMAT.format(startDate.getTime()) );
      map.put("ToDate", IConstants.DATE_FORMAT.format(endDate.getTime()) );
      map.put("TotalRecords", String.valueOf(allRecordsNum) );
      
      /*** load subreports ***/
      JasperReport subreport = (JasperReport) JRLoader.loadObject("reports/r_cardio_multiple_systolic.jasper");
      // Paths are relative to the working directory, so the program must be started from the
      // folder that holds reports.
      JasperReport subreport2 = (JasperReport) JRLoader.loadObject("reports/r_cardio_multiple_diastolic.jasper");
      JasperReport subreport3 = (JasperReport) JRLoader.loadObject("reports/r_cardio_multiple_heartrate.jasper");
      JasperReport subreport4 = (JasperReport) JRLoader.loadObject("reports/r_cardio_multiple_seq.jasper");
      
      /*** systolic subreport ***/
      map.put("SystolicSubReport", subreport);
      // create a temp map to store some parameters which will be referred in subreport below
      HashMap tempMap = new HashMap();
      // Every figure is passed as a String, and each subreport gets its own map with the same
      // keys.
      tempMap.put("NumberDays", String.valueOf(systolicStat.getDaysCount()));
      tempMap.put("DailyHigh", String.valueOf(systolicStat.getDailyHigh()));
      tempMap.put("DailyLow", String.valueOf(systolicStat.getDailyLow()));
      tempMap.put("Mean", String.valueOf(systolicStat.getMean()));
      tempMap.put("Median", String.valueOf(systolicStat.getMedian()));
      tempMap.put("StandardDev", String.valueOf(systolicStat.getDeviation()));
      map.put("SystolicMap", tempMap);
      /*** systolic subreport ***/
      
      /*** diastolic subreport ***/
      map.put("DiastolicSubReport", subreport2);
      HashMap tempMap2 = new HashMap();
      tempMap2.put("NumberDays", String.valueOf(diatolicStat.getDaysCount()));
      tempMap2.put("DailyHigh", String.valueOf(diatolicStat.getDailyHigh()));
      tempMap2.put("DailyLow", String.valueOf(diatolicStat.getDailyLow()));
      tempMap2.put("Mean", String.valueOf(diatolicStat.getMean()));
      tempMap2.put("Median", String.valueOf(diatolicStat.getMedian()));
      tempMap2.put("StandardDev", String.valueOf(diatolicStat.getDeviation()));
      map.put("DiastolicMap", tempMap2);
      /*** diastolic subreport ***/
      
      /*** heart rate subreport ***/
      map.put("HeartRateSubReport", subreport3);
      HashMap tempMap3 = new HashMap();
      tempMap3.put("NumberDays", String.valueOf(heartRateStat.getDaysCount()));
      tempMap3.put("DailyHigh", String.valueOf(heartRateStat.getDailyHigh()));
      tempMap3.put("DailyLow", String.valueOf(heartRateStat.getDailyLow()));
      tempMap3.put("Mean", String.valueOf(heartRateStat.getMean()));
      tempMap3.put("Median", String.valueOf(heartRateStat.getMedian()));
      tempMap3.put("StandardDev", String.valueOf(heartRateStat.getDeviation()));
      map.put("HeartRateMap", tempMap3);
      /*** heart rate subreport ***/
      
      /*** sequence list subreport ***/
      map.put("CardioSeqSubReport", subreport4);
      // sequence list collection data source
      ArrayList beans = new ArrayList();
      // Same date and time patterns as drawOneNote, so the report and the drawn notes show
      // identical text.
      SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy");
      SimpleDateFormat formatter2 = new SimpleDateFormat("h:mm a");
      // Beans follow the sorted order of the record vector. A missing value shows as "0", since
      // the getters return 0 for it.
      for(int i = 0; i < CurrentUserSelectedCardio.size(); i++) {
        MRecord mrec = (MRecord)CurrentUserSelectedCardio.get(i);
        CardioBean bean = new CardioBean();
        bean.setDate(formatter1.format(mrec.getCreateDate().getTime()));
        bean.setTime(formatter2.format(mrec.getCreateDate().getTime()));
        bean.setSystolic(String.valueOf(mrec.getBP_High()));
        bean.setDiastolic(String.valueOf(mrec.getBP_Low()));
        bean.setHeartRate(String.valueOf(mrec.getHeartRate()));
        
        beans.add(bean);
      }
      // The sequence list reaches its subreport as a parameter, not as the main report's data
      // source.
      map.put("CardioSeqDataSource", new JRBeanCollectionDataSource(beans));
      map.put("CardioSeqMap", new HashMap());
      /*** sequence list subreport ***/
      
      JasperReport report = (JasperReport) JRLoader.loadObject("./reports/r_cardio_multiple.jasper");
      // JREmptyDataSource gives the main report a single empty row, so all its content comes from
      // the parameters in map.
      jp = JasperFillManager.fillReport(report, map, new JREmptyDataSource());
      
      // This local shadows the field until the next line copies it there, where changeViewer reads
      // it.
      HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
      this.jasperToolbar = viewer.getToolBar();
      this.viewer = viewer;
      
      // Fixed 699 by 312 pixel view; changeViewer can be called again later with other sizes.
      changeViewer(699, 312);
    }
    catch (Exception e) {
      // On failure the panel is emptied and a Warning dialog shows the exception message; jp stays
      // null.
      e.printStackTrace();
      jp = null;
      removeAll();
      repaint();
      Warning loadts = new Warning();
      loadts.setLabel("Can't load report : " + e.getMessage());
      loadts.setTitle("Error while loading report.");
      loadts.setVisible(true);
    } 
    /*** Build Jasper Report ***/
  }
  
  /**
   * Replaces whatever the panel holds with the viewer at the given size. It needs setDateRange to
   * have set viewer first.
   */
  public void changeViewer(int x, int y) {
    this.removeAll();
    this.add(viewer);
    // Setting bounds, size and all three size hints keeps the viewer fixed at x by y under the
    // null layout.
    viewer.setBounds(0, 0, x, y);
    viewer.setSize(x, y);
    viewer.setPreferredSize(new Dimension(x, y));
    viewer.setMaximumSize(new Dimension(x, y));
    viewer.setMinimumSize(new Dimension(x, y));
    viewer.setOpaque(true);
   
    viewer.repaint();
  }

  /**
   * One page per started 500 pixels of cursor: pos 1200 gives 1200/500 + 1 = 3.
   */
  private int getTotalPage()
  {
    return pos / 500 + 1;
  }

  /**
   * Printable callback that paints this panel as a tall image cut into page-height slices.
   */
  public int print(Graphics g, PageFormat page, int pageIndex)
  {
    // Pages past the count derived from pos are refused, which ends the print job.
    if (pageIndex > getTotalPage())
    {
      return NO_SUCH_PAGE;
    }

    Graphics2D g2 = (Graphics2D) g;

    // Shifting the origin up by one imageable height per page index brings that page's slice of
    // the panel into the printable area.
    g2.translate(page.getImageableX(),
                 page.getImageableY() - page.getImageableHeight() * pageIndex);
    RepaintManager currentManager = RepaintManager.currentManager(this);
    // Double buffering is off during paint so drawing goes straight to the printer graphics, then
    // it is turned back on for the screen.
    currentManager.setDoubleBufferingEnabled(false);
    paint(g2);
    currentManager.setDoubleBufferingEnabled(true);

    return PAGE_EXISTS;
  }

  /**
   * Height grows with the data so a scroll pane can show it all.
   */
  public Dimension getPreferredSize()
  {
    int w = 500;

    int sizeOfMedDef = MedicationDefControl.CurrentUserMedicationDefVector.
        size();
    
    // Example: 2 medication definitions and 5 records give 400 + 60 + 150 = 610 pixels.
    int h = 400 + sizeOfMedDef * 30 + this.allRecordsNum * 30;
    System.out.println("============= getPreferredSize: " + h);

    return new Dimension(w, h);
  }

  /**
   * Draws one record as a row of five columns 100 pixels apart, starting at x = 10.
   */
  public void drawOneNote(Graphics g, MRecord mrec)
  {
    SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy");
    SimpleDateFormat formatter2 = new SimpleDateFormat("h:mm a");
    
    GregorianCalendar noteDate = mrec.getCreateDate();

    g.setFont(new Font("SansSerif", Font.PLAIN, 11));

    g.setColor(Color.black);

    // format datetime
    String date = formatter1.format(noteDate.getTime());
    String time = formatter2.format(noteDate.getTime());

    String systolic = String.valueOf(mrec.getBP_High());
    String diastolic = String.valueOf(mrec.getBP_Low());
    String heartRate = String.valueOf(mrec.getHeartRate());

    // The cursor moves before drawing, so each call draws 20 pixels below the previous row and
    // leaves pos at this row's baseline.
    pos = pos + 20;
    g.drawString(date, 10, pos);
    
    g.drawString(time, 110, pos);

    g.drawString(systolic, 210, pos);

    g.drawString(diastolic, 310, pos);

    g.drawString(heartRate, 410, pos);
  }

  /**
   * Prints the filled report, not the panel; true asks JasperReports to show the print dialog
   * first.
   */
  public void printPanel() {
    try {
      JasperPrintManager.printReport(jp, true);
    }
    catch (Exception e) {
      // Print failures are reported in a Warning dialog with the exception message.
      Warning w = new Warning();
      w.setLabel("Can't print : "+e.getMessage());
      w.setTitle("Error while printing.");
      w.setVisible(true);
    } 
  }
  
  public void setToPrinter(boolean b)
  {
    toPrinter = b;
  }

  /**
   * Holds one value's summary figures, filled through the setters, and the methods that compute
   * them from a vector of MRecord using the type codes 1, 2 and 3.
   */
  class Statistic
  {
    int daysCount;
    int dailyHigh;
    int dailyLow;
    int mean;
    int median;
    int deviation; // standard deviation

    public Statistic()
    {
    }

    /**
     * Returns 0 for an empty vector or an unknown type. Otherwise it seeds max with the first
     * record's value and scans every record, the first included.
     */
    public int getMaxValue(Vector mrecs, int type)
    {
      if (mrecs.size() == 0)
      {
        return 0;
      }
      
      // Seeding from the first record rather than a fixed number keeps the result right for any
      // range of values.
      int max = 0;
      switch (type)
      {
        case 1:
          max = ( (MRecord) mrecs.get(0)).getBP_High();
          break;
        case 2:
          max = ( (MRecord) mrecs.get(0)).getBP_Low();
          break;
        case 3:
          max = ( (MRecord) mrecs.get(0)).getHeartRate();
          break;
        default:
          return max;
      }
      
      Iterator iter = mrecs.iterator();
      while (iter.hasNext())
      {
        MRecord mrec = (MRecord) iter.next();
        switch (type)
        {
          case 1:
            if (max < mrec.getBP_High())
            {
              max = mrec.getBP_High();
            }
            break;
          case 2:
            if (max < mrec.getBP_Low())
            {
              max = mrec.getBP_Low();
            }
            break;
          case 3:
            if (max < mrec.getHeartRate())
            {
              max = mrec.getHeartRate();
            }
            break;
          default:
            return -1;
        }
      }
      return max;
    }

    /**
     * Mirror of getMaxValue with the comparison reversed. Empty input or an unknown type gives 0.
     */
    public int getMinValue(Vector mrecs, int type)
    {
      if (mrecs.size() == 0)
      {
        return 0;
      }

      int min = 0;
      switch (type)
      {
        case 1:
          min = ( (MRecord) mrecs.get(0)).getBP_High();
          break;
        case 2:
          min = ( (MRecord) mrecs.get(0)).getBP_Low();
          break;
        case 3:
          min = ( (MRecord) mrecs.get(0)).getHeartRate();
          break;
        default:
          return min;
      }

      Iterator iter = mrecs.iterator();
      while (iter.hasNext())
      {
        MRecord mrec = (MRecord) iter.next();
        switch (type)
        {
          case 1:
            if (min > mrec.getBP_High())
            {
              min = mrec.getBP_High();
            }
            break;
          case 2:
            if (min > mrec.getBP_Low())
            {
              min = mrec.getBP_Low();
            }
            break;
          case 3:
            if (min > mrec.getHeartRate())
            {
              min = mrec.getHeartRate();
            }
            break;
          default:
            return -1;
        }
      }
      return min;
    }

    /**
     * Sums the chosen value over all records as an int and divides as float: 120 and 130 give 250
     * / 2 = 125.0.
     */
    public float getMeanValue(Vector mrecs, int type)
    {
      int sum = 0;
      Iterator iter = mrecs.iterator();
      while (iter.hasNext())
      {
        MRecord mrec = (MRecord) iter.next();
        switch (type)
        {
          case 1:
            sum = sum + mrec.getBP_High();
            break;
          case 2:
            sum = sum + mrec.getBP_Low();
            break;
          case 3:
            sum = sum + mrec.getHeartRate();
            break;
          default:
            return -1;
        }
      }
      // The float cast keeps the fraction: 121 and 130 give 125.5, which the caller rounds to 126.
      return (float)sum / mrecs.size();
    }

    /**
     * Returns the element at position size/2 of the sorted values: the middle one for an odd
     * count, the upper of the two middle ones for an even count.
     */
    public int getMedianValue(Vector mrecs, int type)
    {
      int median = 0;
      // Note: if no elements, then median can't be calculated, so return 0.
      if(mrecs.size() == 0)
        return 0;
      // size/2 is already integer division, so 4 records give index 2 and 5 records also give 2.
      int index = Math.round(mrecs.size()/2);
      if(index > mrecs.size())
        index = 0;
      // The values are sorted so that the element at index is the middle value.
      int[] values = new int[mrecs.size()];
      for(int i = 0; i < values.length; i++) {
        MRecord mrec = (MRecord)mrecs.get(i);
        switch(type) {
          case 1:
            values[i] = mrec.getBP_High();
            break;
          case 2:
            values[i] = mrec.getBP_Low();
            break;
          case 3:
            values[i] = mrec.getHeartRate();
            break;
          default:
            return 0;
        }
      }
      // Sorting a copy of the values leaves the order of the vector itself unchanged.
      Arrays.sort(values);
      return values[index];
    }
    
    /**
     * Population standard deviation, dividing by n rather than n - 1. Example: 120 and 130 have
     * mean 125, squared deviations 25 + 25 = 50, 50/2 = 25, sqrt gives 5.0.
     */
    public double getStandardDeviationValue(Vector mrecs, int type) {
      float mean = getMeanValue(mrecs, type);
      float sum = 0;
      
      Iterator iter = mrecs.iterator();
      while (iter.hasNext())
      {
        MRecord mrec = (MRecord) iter.next();
        switch (type)
        {
          case 1:
          sum = sum + ((mrec.getBP_High() - mean)*(mrec.getBP_High() - mean));
          break;
          case 2:
            sum = sum + ((mrec.getBP_Low() - mean)*(mrec.getBP_Low() - mean));
          break;
          case 3:
            sum = sum + ((mrec.getHeartRate() - mean)*(mrec.getHeartRate() - mean));
          break;
          default:
          return -1;
        }
      }
      // For an empty vector this is sqrt(0/0) = NaN, which the caller's Math.round and int cast
      // turn into 0.
      return Math.sqrt(sum/mrecs.size());
    }
    
    public int getDaysCount()
    {
      return daysCount;
    }

    public void setDaysCount(int daysCount)
    {
      this.daysCount = daysCount;
    }

    public int getDailyHigh()
    {
      return dailyHigh;
    }

    public void setDailyHigh(int dailyHigh)
    {
      this.dailyHigh = dailyHigh;
    }

    public int getDailyLow()
    {
      return dailyLow;
    }

    public void setDailyLow(int dailyLow)
    {
      this.dailyLow = dailyLow;
    }

    public int getMean()
    {
      return mean;
    }

    public void setMean(int mean)
    {
      this.mean = mean;
    }

    public int getMedian()
    {
      return median;
    }

    public void setMedian(int median)
    {
      this.median = median;
    }

    public int getDeviation()
    {
      return deviation;
    }

    public void setDeviation(int deviation)
    {
      this.deviation = deviation;
    }

  }

  /**
   * Holds the viewer's toolbar after setDateRange has built the report successfully.
   */
  public JPanel getJasperToolbar() {
    return jasperToolbar;
  }

  public void setJasperToolbar(JPanel jasperToolbar) {
    this.jasperToolbar = jasperToolbar;
  }
}

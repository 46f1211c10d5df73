/*
 * Turns a vector of Meal objects into a JFreeChart time-series line chart of total protein per
 * meal, with an optional line of daily averages. Callers run init() and the setters first, then
 * configChart(). configChart calls getDataPointVector() to filter the meals into [time, protein]
 * pairs. It then passes those pairs to getAverageLinePoints() to build the average points, and
 * swaps the panel's contents for a new ChartPanel. The y-axis range and the filtering both read
 * SessionStore.ScaleLow/ScaleHigh, not this panel's scaleLow/scaleHigh. printPanel hands the chart
 * built by configChart to ChartUtils, so configChart must run before it.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * The panel starts with a null layout at a fixed size; configChart later switches it to
 * BorderLayout holding a single ChartPanel.
 */
public class ProteinChartPanel extends javax.swing.JPanel {
  private static org.apache.log4j.Logger logger = org.apache.log4j.Logger
  .getLogger(ProteinChartPanel.class);

  private GregorianCalendar localStartDate;
  private GregorianCalendar localEndDate;
  private int localTotalDays;
  /**
   * Holds Meal objects, read in order by getDataPointVector; setDataVector stores a shallow clone,
   * so adding or removing elements in the caller's vector afterwards does not change it.
   */
  private Vector DataVector;  // data vector of meals;
  private UserInfo CurrentUser;
  // data format: double[2];
  // [0]timeInMillis_of_Date
  // [1]value_of_protein;

  private Vector DataPointVector;
  
  /**
   * Same double[2] format as DataPointVector, one point per day group; rebuilt on each configChart
   * call.
   */
  private Vector AverageLinePointVector;
  

  private int LeftBuffer;  // 20;
  /**
   * init sets the range to 0..300 and setScale overwrites it; Yscale is always high minus low,
   * e.g. 0 and 300 give 300.
   */
  private float scaleLow;
  private float scaleHigh;
  private float Yscale;

  private Dimension ChartDim;
  private Rectangle Rec_LeftYScale;
  private Rectangle Rec_DataSection;
  private Rectangle Rec_UnderXScale;

  private int ChartDotRadius = 3;
  private int ChartTickerLength = 3;
  private int ChartTopBuffer = 20;
  Color Color_Line = new Color(0, (128 - 75), 89);
  Color Color_HScale = Color.lightGray;

  ChartDraw_Scale_XTime chartDraw01;
  ChartDraw_Scale_YNumeric chartDraw02;
  ChartDraw_Data_LineDotBar chartDraw03;

  float[] YScale_TickerValueList;
  String[] YScale_TickerLabelList;

  private ChartPanel chartPanel;
  
  /**
   *  Start
   */

  public void init() {
    // init supplies defaults: empty meal data, a blank user, a 0..300 scale and fresh drawing
    // helpers; the constructor does not call it, so DataVector stays null until init or
    // setDataVector runs.
    localStartDate = new GregorianCalendar();
    localEndDate = new GregorianCalendar();

    DataVector = new Vector();
    CurrentUser = new UserInfo();

    LeftBuffer = 20;

    scaleLow = 0f;
    scaleHigh = 300f;
    Yscale = 300f;

    chartDraw01 = new com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime();
    chartDraw02 = new com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric();
    chartDraw03 = new com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar();
  }

  /**
   *  Constructor
   */

  public ProteinChartPanel() {
    // Size 430x270 applies only while the null layout is in place.
    setLayout(null);
    setBackground(Color.white);
    setSize(430, 270);
  }

  /**
   *  Set Date Range for Drawing;
   *
   *@param  Date_Start
   *@param  Date_End
   */

  public void setDateRange(GregorianCalendar Date_Start, GregorianCalendar Date_End) {
    // The caller's calendar objects are stored and changed in place: the start is moved to
    // 00:00:00 and the end to 23:59:59; milliseconds are left as they were.
    localStartDate = Date_Start;
    localStartDate.set(Calendar.HOUR_OF_DAY, 0);
    localStartDate.set(Calendar.MINUTE, 0);
    localStartDate.set(Calendar.SECOND, 0);

    localEndDate = Date_End;
    localEndDate.set(Calendar.HOUR_OF_DAY, 23);
    localEndDate.set(Calendar.MINUTE, 59);
    localEndDate.set(Calendar.SECOND, 59);

    // Example, ignoring milliseconds: Jan 1 00:00:00 to Jan 7 23:59:59 is 6 days plus 86399 s;
    // subtracting 1 s gives about 6.99998 days, which rounds to 7.
    localTotalDays = (int) Math.round((localEndDate.getTime().getTime() - (localStartDate.getTime().getTime() + 1000)) / 1000 / 60 / 60 / 24d);
  }

  public void setUserInfo(UserInfo User) {
    this.CurrentUser = User;
  }

  public void setDataVector(Vector vector) {
    this.DataVector = (Vector) vector.clone();
  }

  public void setScale(float low, float high) {
    this.scaleLow = low;
    this.scaleHigh = high;
    this.Yscale = this.scaleHigh - this.scaleLow;
  }

  /**
   * A null argument is ignored and the previous list kept; the array is stored by reference.
   */
  public void setYScale_TickerValueList(float[] array01) {
    if (array01 != null) {
      this.YScale_TickerValueList = array01;
    }
  }

  /**
   * Same rule as the value list: null keeps the old labels, and otherwise the array is kept by
   * reference.
   */
  public void setYScale_TickerLabelList(String[] array01) {
    if (array01 != null) {
      this.YScale_TickerLabelList = array01;
    }
  }
  
  public void configChart(){
	  // This call also rebuilds the DataPointVector field, which the average-line step below reads
	  // directly, so the two must stay in this order.
	  Vector data=this.getDataPointVector();
	  
	  //------------------------------------------------------------------
	  //create the average line
	  double X_Left=localStartDate.getTime().getTime();
	  double X_Right=localEndDate.getTime().getTime();
	  double Y_Low=SessionStore.ScaleLow;
      double Y_High=SessionStore.ScaleHigh;
	  // Type 1 groups points by day, and true clamps each average into the session Y range.
	  this.AverageLinePointVector=getAverageLinePoints(DataPointVector,1, X_Left, X_Right, Y_Low, Y_High,true);
	  //------------------------------------------------------------------
	  TimeSeriesCollection tsCollection = new TimeSeriesCollection();
      // Points are keyed by minute, and addOrUpdate means two meals in the same minute leave only
      // the later value.
      TimeSeries sugarSeries = new TimeSeries("Protein",Minute.class);
      for(int i=0;i<data.size();i++){
    	  double tempRecord[] = (double[])data.get(i);
          Date date = new Date(Math.round(tempRecord[0]));
          double score = tempRecord[1];
          if (score != 0)
              sugarSeries.addOrUpdate(new Minute(date), score);
      }
      //----------------------------------------------------------
      TimeSeries averageSeries = new TimeSeries("Average Line",Minute.class);
      for(int i=0;i<AverageLinePointVector.size();i++){
    	  double tempRecord[] = (double[])AverageLinePointVector.get(i);
          Date date = new Date(Math.round(tempRecord[0]));
          double score = tempRecord[1];
          if (score != 0)
              averageSeries.addOrUpdate(new Minute(date), score);
      }      
      //------------------------------------------------------------------

      tsCollection.addSeries(sugarSeries);
      // The average series is added, and so gets index 1, only when drawAverageLine is
      // non-negative.
      if (SessionStore.drawAverageLine>=0)
          tsCollection.addSeries(averageSeries);

      JFreeChart chart = ChartFactory.createTimeSeriesChart(
              "Protein Line Chart", // title
              "Time", // x-axis label
              "Value", // y-axis label
              tsCollection, // data

              true, // create legend?
              true, // generate tooltips?
              false // generate URLs?

      );

      // ---------------------------------------------------------------------

      XYPlot xyPlot = chart.getXYPlot();

      xyPlot.setDomainCrosshairVisible(true);
      xyPlot.setRangeCrosshairVisible(true);
      // The y-axis is fixed to the session range, so values outside it are clipped from view.
      xyPlot.getRangeAxis().setRange(Y_Low, Y_High);

      // ---------------------------------------------------------

      XYLineAndShapeRenderer renderer1 = (XYLineAndShapeRenderer) xyPlot
              .getRenderer();

      // Series 0 uses 4-pixel dots centred on each point; the tooltip below shows the y value
      // ({2}) and the date-formatted x value ({1}).
      renderer1.setSeriesShape(0, new Ellipse2D.Double(-2, -2, 4, 4));
      renderer1.setSeriesPaint(0, SessionStore.Color_App_Green01);
      // ---------------

      renderer1.setToolTipGenerator(new StandardXYToolTipGenerator(
              "(Protein: {2}, Time: {1})", new SimpleDateFormat("MMM dd, yyyy "+UserInfo.hourFormatPattern),
              new DecimalFormat("0.##")));

      // -----------------
      renderer1.setLinesVisible(true);
      renderer1.setShapesVisible(true);

      xyPlot.setRenderer(0, renderer1);
      

      //----------------------------
      LegendItemCollection legendItems = new LegendItemCollection();
      // Item 0 is the protein series.
      legendItems.add(xyPlot.getLegendItems().get(0));

      
      if (SessionStore.drawAverageLine >= 0) {
        	// Index 1 exists only when the average series was added under the same condition,
        	// which is why both checks must match.
        	legendItems.add(xyPlot.getLegendItems().get(1));
       }
     
      // Fixing the legend stops the plot from generating its own items for series added later.
      xyPlot.setFixedLegendItems(legendItems);

      //---------------------------------------------------
      
      //Load set of data points into plot area datasets
      xyPlot.setDataset(1, tsCollection);

      // ---------------------------------------------------------------------

      chartPanel = new ChartPanel(chart);
      // The inner ChartPanel's preferred size is separate from the 430x270 panel size.
      chartPanel.setPreferredSize(new Dimension(500, 300));

      chart.setBackgroundPaint(Color.white);

      // --------------------------------------
      // redraw the whole panel;

      this.removeAll();
      // removeAll runs first, so each configChart call replaces the previous chart instead of
      // adding another.
      this.setLayout(new BorderLayout());
      this.add(chartPanel, BorderLayout.CENTER);

  }
  
  
 
  // ----------------------------------------------------------------

  public Vector getDataPointVector() {
	    //generate data points from "DataVector":
	    //from left to right by date;

	    DataPointVector = new Vector();
	    double[] tempArray = null;
	    Meal tempMeal = null;

	    // Each Meal becomes [time, protein]; the time is later read back as epoch milliseconds via
	    // new Date.
	    for (int i = 0; i < DataVector.size(); i++) {
	      tempMeal = (Meal) DataVector.elementAt(i);
	      tempArray = new double[2];
	      tempArray[0] = 0 + tempMeal.getTime();
	      tempArray[1] = 0 + tempMeal.getTotalProtein();

	      // keep only non-zero values strictly inside the session scale;
	      if (tempArray[1] != 0.0 && SessionStore.ScaleLow < tempArray[1] &&
	          SessionStore.ScaleHigh > tempArray[1]) {
	        // Bounds are strict: with a 0..300 scale, protein of 0 or 300 is dropped and 299.5 is
	        // kept.
	        DataPointVector.addElement(tempArray);
	      }
	    }

	    // Order follows DataVector; the averaging relies on it being chronological, since only
	    // adjacent points are grouped.
	    return DataPointVector;
	  }
  
  
  /**
   *  @param points: input data points containing X/Y info
   *  @param AverageLineTypeIndex: 1--daily; 2--weekly; 3--monthly
   */
  private Vector getAverageLinePoints(Vector points, int AverageLineTypeIndex,
				double X_Left, double X_Right, double Y_Low, double Y_High, boolean Contained) {

		// Walks the points once, collecting consecutive points of the same period into a group.
		// When a point falls in a new period, the finished group is averaged, stamped at the
		// middle of its period, dropped if outside [X_Left, X_Right], and clamped to [Y_Low,
		// Y_High] when Contained is true. If same-day points are not adjacent, they form separate
		// groups.
		Vector AverageLinePointVector = new Vector();
		Vector tempPointVector = new Vector();
		GregorianCalendar pre_Date = null;
		GregorianCalendar current_Date = null;
		Date date = null;
		double[] tempArray01 = null;
		double[] tempArray02 = null;
		double temp=0.0d;
		long time=0;
	
		for(int i=0;i<points.size();i++){
			tempArray01 = (double[])points.elementAt(i);
			time = (long)tempArray01[0];
			date = new Date(time);
			
			current_Date = new GregorianCalendar();
			current_Date.setTime(date);
			
			// The first point never closes a group because there is no previous date to compare
			// with.
			if(i>0){
				boolean flag = true;
				if (AverageLineTypeIndex == 1 && HelpTool.isSameDay(current_Date, pre_Date))
			              flag = false;
			     if (AverageLineTypeIndex == 2 && HelpTool.isSameWeek(current_Date, pre_Date))
			              flag = false;
			     if (AverageLineTypeIndex == 3 && HelpTool.isSameMonth(current_Date, pre_Date))
			              flag = false;
			     
			     // Example: day 1 with 40 and 60, then a point on day 2; reaching day 2 averages
			     // [40, 60] to 50, placed at day 1 12:00.
			     if (flag) {
			          temp=0.0d;
			          int k = tempPointVector.size();
			          for (int j=0;j<k;j++) {
			              double d = ((double[])tempPointVector.elementAt(j))[1];
			              temp+=d;
			          }
			          
			          // k is at least 1 here because the group always holds the previous point; an
			          // index other than 1 to 3 would leave the plain sum.
			          if (AverageLineTypeIndex == 1) {
			              temp = temp  / (double)k;
			          }
			          if (AverageLineTypeIndex == 2) {
			              temp = temp  / (double)k;
			          }
			          if (AverageLineTypeIndex == 3) {
			              temp = temp  / (double)k;
			          }

			          //------------------------- 
			          //calculate date
			          int year = pre_Date.get(Calendar.YEAR);
			          int month = pre_Date.get(Calendar.MONTH);
			          int day = pre_Date.get(Calendar.DATE);

			          // Rebuilt from the previous point's date at local midnight; daily moves to
			          // noon, weekly to DAY_OF_WEEK 4 (Wednesday in Calendar's numbering), and
			          // monthly to the 15th.
			          GregorianCalendar cal = new GregorianCalendar(year, month, day);
			          // we want to set the time for the point in the middle of the
			          // data set
			          if (AverageLineTypeIndex == 1)
			            cal.set(Calendar.HOUR_OF_DAY, 12);
			          if (AverageLineTypeIndex == 2)
			            cal.set(Calendar.DAY_OF_WEEK, 4);
			          if (AverageLineTypeIndex == 3)
			            cal.set(Calendar.DATE, 15);

			          time = cal.getTime().getTime();

			          tempArray02 = new double[2];
			          tempArray02[0] = time;
			              tempArray02[1] = temp;

			              // constraint within boundary of X-Y range;
			              if (X_Left <= tempArray02[0] && tempArray02[0] <= X_Right) {
			                  if(Contained){
			                 // Clamping example: with a range of 0..300, an average of 350 becomes
			                 // 300.
			                 if (Y_Low > tempArray02[1]) {
			                   tempArray02[1] = Y_Low;
			                 }
			                 if (tempArray02[1] > Y_High) {
			                   tempArray02[1] = Y_High;
			                 }
			               }
			                 AverageLinePointVector.addElement(tempArray02);
			          }
			          // A fresh group starts, and the current point is added to it just below.
			          tempPointVector = new Vector();
			        }
			}
			
			// Every point joins the open group after any closing step, so a group always holds at
			// least one point.
			tempPointVector.addElement(tempArray01);
		    pre_Date = current_Date;
		    //------------------------------------------
		    //if it is the last point
		    if (i == points.size() - 1) {
		        	temp=0.0d;
		          int k = tempPointVector.size();
		          for (int j=0;j<k;j++) {
		              double d = ((double[])tempPointVector.elementAt(j))[1];
		              temp+=d;
		          }
		          
		          if (AverageLineTypeIndex == 1) {
		              temp = temp  / (double)k;
		          }
		          if (AverageLineTypeIndex == 2) {
		              temp = temp  / (double)k;
		          }
		          if (AverageLineTypeIndex == 3) {
		              temp = temp  / (double)k;
		          }
    
		          //------------------------- 
		          //calculate date
		          int year = pre_Date.get(Calendar.YEAR);
		          int month = pre_Date.get(Calendar.MONTH);
		          int day = pre_Date.get(Calendar.DATE);

		          GregorianCalendar cal = new GregorianCalendar(year, month, day);
		          // we want to set the time for the point in the middle of the
		          // data set
		          if (AverageLineTypeIndex == 1)
		            cal.set(Calendar.HOUR_OF_DAY, 12);
		          if (AverageLineTypeIndex == 2)
		            cal.set(Calendar.DAY_OF_WEEK, 4);
		          if (AverageLineTypeIndex == 3)
		            cal.set(Calendar.DATE, 15);

		          time = cal.getTime().getTime();
    		  
		          tempArray02 = new double[2];
		          tempArray02[0] = time;
		              tempArray02[1] = temp;
		  
		              // constraint within boundary of X-Y range;
		              if (X_Left <= tempArray02[0] && tempArray02[0] <= X_Right) {
		                  if(Contained){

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
		
		// The result holds only points that passed the X-range check, in the same order as the
		// groups.
		return AverageLinePointVector;
	}

  
  public void printPanel() {
	    // Passes the raw meal vector rather than the filtered points, along with the chart built
	    // by configChart.
	    ChartUtils.printSingleChart(localStartDate, localEndDate, DataVector, 
	      chartPanel.getChart(), "HealthEngage Depression: Protein Line Chart");

  }

}

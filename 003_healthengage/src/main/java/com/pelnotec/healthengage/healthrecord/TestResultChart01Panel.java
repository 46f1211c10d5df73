package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.charts.ChartUtils;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.depression.UserInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;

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
 * The TestResultChart01Panel creates a chart panel by displaying all test event data
 * that is loaded before. 
 * Different data points are connected by solid color lines.
 */
public class TestResultChart01Panel extends JPanel{
	
	private GregorianCalendar StartDate;
	private GregorianCalendar EndDate;
	private int totalDays; //total days between dates
	private Vector DataVector;
	private UserInfo CurrentUser;
	private Vector DataPointVector;
	
	private int LeftBuffer;
	private float scaleLow;
	private float scaleHigh;
	private float Yscale;
	private int ChartDotRadius = 3;
	private int ChartTickerLength = 3;
	private int ChartTopBuffer = 20;
	Color Color_Line = new Color(0, 53, 89);
	Color Color_HScale = Color.lightGray;
	
	ChartDraw_Scale_XTime chartDraw01;
	ChartDraw_Scale_YNumeric chartDraw02;
	ChartDraw_Data_LineDotBar chartDraw03;
	
	//Set the list of ticker values on Y-scale
	float[] YScale_TickerValueList;
	
	//Set the list of ticker labels on Y-scale
	String[] YScale_TickerLabelList;
	
	private ChartPanel chartPanel;
	
	/**
	 * The following function initializes member variables and also the chart drawing components
	 */
	public void init(){
		
		//Initiate date range
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		// Fresh empty data, so points from an earlier setDataVector are discarded. Calling init
		// after setScale also resets the scale to 0 to 300.
		DataVector = new Vector();
		CurrentUser = new UserInfo();
		
		LeftBuffer = 20;
		scaleLow = 0.0f;
   		  // Default scale is 0 to 300 until setScale changes it.
   		  scaleHigh = 300.0f;
   		// setScale recomputes this too, so it always equals high minus low.
   		Yscale = scaleHigh - scaleLow;
   		
   		chartDraw01 = new ChartDraw_Scale_XTime();
   		chartDraw02 = new ChartDraw_Scale_YNumeric();
   		chartDraw03 = new ChartDraw_Data_LineDotBar();
		
	}
	
	/**
	 * The constructor does not call init, so the date range and data stay null until init or the
	 * setters run. configChart and getDataPointVector need both.
	 */
	public TestResultChart01Panel(){
		// Null layout with fixed size until configChart switches to BorderLayout.
		setLayout(null);
		setBackground(Color.white);
		setSize(430,270);
	}
	
	/**
	 * The setDateRange function sets the date range
	 * @param start
	 * @param end
	 */
	public void setDateRange(GregorianCalendar start, GregorianCalendar end){
		
		// The caller's calendar objects are stored and changed in place, so the caller's own start
		// and end see the time-of-day reset too.
		StartDate = start;
		//Set the start date range at the beginning at the day
		StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
		StartDate.set(GregorianCalendar.MINUTE, 0);
		// Milliseconds are not cleared, so the start keeps whatever millisecond value the caller's
		// calendar had.
		StartDate.set(GregorianCalendar.SECOND, 0);
		
		EndDate = end;
		EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
		EndDate.set(GregorianCalendar.MINUTE, 59);
		EndDate.set(GregorianCalendar.SECOND, 59);
		
		// Worked example: start 1 Jan 00:00:00 to end 3 Jan 23:59:59 gives (3 days minus 2 s) in
		// ms, divided down to days as a double, then rounded: 2.99998 rounds to 3. The extra 1000
		// ms and the final divide by 24.0 make the rounding happen on a fractional day count.
		totalDays = (int)Math.round((EndDate.getTime().getTime() - (StartDate.getTime().getTime() + 1000))/1000/60/60/24.0);
	}
	
	/**
	 * The setDataVector function saves the data vector
	 * @param V
	 */
	public void setDataVector(Vector V){
		// Keeps a shallow copy of the vector so sorting it later does not reorder the caller's
		// vector; the element objects are still shared.
		DataVector = (Vector)V.clone();
	}
	
	/**
	 * The setScale function save the scale value
	 * @param low
	 * @param high
	 */
	public void setScale(float low, float high){
		scaleLow = low;
  		scaleHigh = high;
  		Yscale = scaleHigh - scaleLow;
	}
	
	/**
	 * The setYScale_TickerValueList function sets the list of ticker values on Y-scale 
	 */
	public void setYScale_TickerValueList(float[] values){
		if (values != null)
			YScale_TickerValueList = values;
	}
	
	/**
	 * The setYScale_TickerLabelList function sets the list of ticker labels on Y-scale 
	 */
	public void setYScale_TickerLabelList(String[] values){
		if (values != null)
			YScale_TickerLabelList = values;
	}
	
	/**
	 * The function configChart configures the chart properties 
	 */
	public void configChart(){
		
		Vector data = getDataPointVector();
		double X_Left = StartDate.getTime().getTime();
		double X_Right = EndDate.getTime().getTime();
		// The plotted value range comes from SessionStore, not from setScale, whose values only
		// feed Yscale.
		double Y_Low = SessionStore.ScaleLow;
		double Y_High = SessionStore.ScaleHigh;
		
		TimeSeriesCollection tsCollection = new TimeSeriesCollection();
		
		String testName = SessionStore.CurrentUserEventDef.getEventName();
				
		// Points are keyed by minute, so two values in the same minute collapse into one. Because
		// the data is sorted, addOrUpdate keeps the later value.
		TimeSeries sugarSeries = new TimeSeries(testName, Minute.class);
		
		for (int i = 0; i < data.size(); i++){
			
			double[] tempRecord = (double[])data.get(i);
			// X values are held as double milliseconds and rounded back to a long for the Date.
			Date date = new Date(Math.round(tempRecord[0]));
			double score = tempRecord[1];
			
			//Zero values are not plotted
			if (score != 0)
				sugarSeries.addOrUpdate(new Minute(date), score);
			
		}
		
		tsCollection.addSeries(sugarSeries);
		
    // The three flags turn on the legend and tooltips and leave URLs off.
    JFreeChart chart = ChartFactory.createTimeSeriesChart(
        "Test-Results Line Chart",
        "Time",
        "Value",
        tsCollection,
        true,
        true,
        false
    );
    
    XYPlot xyPlot = (XYPlot) chart.getPlot();
    xyPlot.setDomainCrosshairVisible(true);
    xyPlot.setRangeCrosshairVisible(true);
    
    //Re-set range data
    xyPlot.getRangeAxis().setRange(Y_Low, Y_High);
    
    // The cast relies on the factory's default renderer for time series charts being an
    // XYLineAndShapeRenderer.
    XYLineAndShapeRenderer renderer1 = (XYLineAndShapeRenderer) xyPlot.getRenderer();
    
    //Config the shape    
    renderer1.setSeriesShape(0, new Ellipse2D.Double(-2, -2, 4, 4));
    //Config the color
    renderer1.setSeriesPaint(0, SessionStore.Color_App_Green01);
    
    //Add the tool tip
    renderer1.setToolTipGenerator(new StandardXYToolTipGenerator("(" + testName + ": {2}, Time: {1})", 
    		new SimpleDateFormat("MMM dd, yyyy " + UserInfo.hourFormatPattern), new DecimalFormat("0.##")) );
    
    renderer1.setLinesVisible(true);
    renderer1.setShapesVisible(true);
    xyPlot.setRenderer(0, renderer1);
    
    //Only display the first series in the series list
    LegendItemCollection legendItems = new LegendItemCollection();
    // Throws if the plot has no legend items; with one series added above there is always at least
    // one.
    legendItems.add(xyPlot.getLegendItems().get(0));    
    xyPlot.setFixedLegendItems(legendItems);
		
		// The same collection is also set as dataset 1, while the renderer configured above is
		// registered for index 0.
		xyPlot.setDataset(1, tsCollection);
		
		//Create a chart panel
    chartPanel = new ChartPanel(chart);
    chartPanel.setPreferredSize(new java.awt.Dimension(500, 300));
    chart.setBackgroundPaint(Color.white);
    
    //Remove all components and Add chart panel
    this.removeAll();
    // BorderLayout replaces the null layout so that the chart panel fills this panel.
    this.setLayout(new BorderLayout());
    this.add(chartPanel, BorderLayout.CENTER);

	}
	
	/**
	 * The getDataPointVector function builds the (time, value) data points sorted by date,
	 * keeping only values strictly inside the session scale
	 * @return
	 */
	public Vector getDataPointVector(){
		
		// A new vector on each call, so repeated calls do not accumulate points.
		DataPointVector = new Vector();
	
		double[] tempArray = null;
		UserEventValue tempUserEventValue = null;
		
		//Sort the data vector by date
		Collections.sort(DataVector, new Comparator(){
			public int compare(final Object o1, final Object o2) {
				UserEventValue value1 = (UserEventValue)o1; 
				UserEventValue value2 = (UserEventValue)o2;
				return value1.getEventDate().compareTo(value2.getEventDate());    		
			}
		});
		
		for (int i = 0; i < DataVector.size(); i++){
			
			tempUserEventValue = (UserEventValue)DataVector.elementAt(i);
			//Add a new point double[] to the vector
			tempArray = new double[2];
			//Get X-axix position
			tempArray[0] = 0.0 + tempUserEventValue.getEventDate().getTime().getTime();
			//Get Y-axis position
			if (tempUserEventValue.getValueType() == 0){
				tempArray[1] = 0.0 + tempUserEventValue.getNumericValue();
			}
			// A value type other than 0 or 1 leaves y at 0.0. That point is kept only when 0 lies
			// strictly inside the scale, and configChart then skips it anyway.
			if (tempUserEventValue.getValueType() == 1){
				tempArray[1] = 0.0 + tempUserEventValue.getIndexValue();
			}
			
	  		// Both bounds are exclusive: a value equal to SessionStore.ScaleLow or ScaleHigh is
	  		// dropped, as is anything outside them. Points kept here can still be hidden later if
	  		// their value is zero.
	  		if (SessionStore.ScaleLow >= tempArray[1] || SessionStore.ScaleHigh <= tempArray[1]){
	  			//Do not add the point in the vector
	  		}else{
	  			DataPointVector.addElement(tempArray);
	  		}
			
		}
		
		return DataPointVector;
		
	}
	
	/**
	 * The printPanel function prints the current panel
	 */
	public void printPanel(){
		// Requires configChart to have run first, since chartPanel is only created there.
		ChartUtils.printSingleChart(StartDate, EndDate, DataVector, chartPanel.getChart(), "HealthEngage HealthRecord: Test-Results Line Chart");
	}

}

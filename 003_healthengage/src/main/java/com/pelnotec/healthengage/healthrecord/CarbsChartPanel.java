package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.charts.ChartUtils;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Swing panel that plots each meal's total carbs over time as a JFreeChart, with an optional line
 * of per-day averages. Call init() before setDateRange or configChart, because the constructor
 * leaves the dates and data vector null.
 */
public class CarbsChartPanel extends JPanel {

	private static Logger logger = Logger.getLogger(CarbsChartPanel.class);

	/**
	 * After setDateRange this holds 00:00:00 of the first day, and it is the same object the
	 * caller passed in, not a copy.
	 */
	private GregorianCalendar StartDate; // using inclusively
	/**
	 * After setDateRange this holds 23:59:59 of the last day, and it is the same object the caller
	 * passed in.
	 */
	private GregorianCalendar EndDate; // using inclusively
	/**
	 * Set only by setDateRange. The millisecond difference is cut to whole hours by long division
	 * before the final /24.0. So 1 Jan 00:00:00 to 3 Jan 23:59:59 gives 71 hours, then 2.958,
	 * which rounds to 3.
	 */
	private int totalDays;
	
	/**
	 * Holds Meal objects. getDataPointVector casts each element to Meal, so any other type throws
	 * ClassCastException.
	 */
	private Vector DataVector; 			//Store the Meal records
	
	/**
	 * setUserInfo replaces this, and init() resets it to a new UserInfo.
	 */
	private UserInfo CurrentUser; 
	/**
	 * getDataPointVector fills this with {timeMillis, carbs} pairs and creates a new vector on
	 * every call.
	 */
	private Vector DataPointVector; 			// store the data point
	/**
	 * Result of the last configChart call: one {timeMillis, average} pair per bucket that falls in
	 * the window.
	 */
	private Vector AverageLinePointVector; 	
	
	private int LeftBuffer;
	private float scaleLow; // Actual low of y-scale interval.
	private float scaleHigh; // Actual high of y-scale
	/**
	 * init() and setScale keep this equal to scaleHigh minus scaleLow. For the defaults that is
	 * 300 - 0 = 300.
	 */
	private float Yscale; // difference between y-high and low

	private int ChartDotRadius = 3;
	private int ChartTickerLength = 3;
	private int ChartTopBuffer = 20;
	Color Color_Line = new Color(0, 53, 89);

	Color Color_HScale = Color.lightGray;


	ChartDraw_Scale_XTime chartDraw01;
	ChartDraw_Scale_YNumeric chartDraw02;
	ChartDraw_Data_LineDotBar chartDraw03;
	
	/**
	 * Null until a non-null array is passed to its setter.
	 */
	float[] YScale_TickerValueList;
	String[] YScale_TickerLabelList;
	
	/**
	 * Null until configChart runs. Each later configChart call replaces it with a new ChartPanel.
	 */
	private ChartPanel chartPanel;
	
	

	/**
	 * Calling this again replaces the dates, the meal vector and the user. Anything given earlier
	 * through setDataVector or setUserInfo is lost.
	 */
	public void init() {
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		DataVector = new Vector();		
		
		
		CurrentUser = new UserInfo();
		this.LeftBuffer = 20;

		// Defaults to a 0..300 range. configChart sets the axis from
		// SessionStore.ScaleLow/ScaleHigh, not from these fields.
		this.scaleLow = 0;
		this.scaleHigh = 300;
		this.Yscale = this.scaleHigh - this.scaleLow;
		
		chartDraw01 = new ChartDraw_Scale_XTime();
		chartDraw02 = new ChartDraw_Scale_YNumeric();
		chartDraw03 = new ChartDraw_Data_LineDotBar();
	}
	/**
	 * Starts with a null layout at 430x270. configChart later switches to BorderLayout so the
	 * chart fills the panel.
	 */
	public CarbsChartPanel() {
		this.setLayout(null);
		this.setBackground(Color.white);
		this.setSize(430,270);
	}

	/////////////////////////////////////////////////////////////////////////
	//StartDate= Always 00:00:00
	//EndDate  = Always 23:59:59
	/////////////////////////////////////////////////////////////////////////

	public void setDateRange(GregorianCalendar startDate, GregorianCalendar endDate) {
		
		// The caller's calendar is changed in place, so its time of day is also overwritten to
		// midnight.
		this.StartDate = startDate;
		// MILLISECOND is left as the caller had it, so the start can sit up to 999 ms after
		// midnight.
		this.StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
		this.StartDate.set(GregorianCalendar.MINUTE, 0);
		this.StartDate.set(GregorianCalendar.SECOND, 0);

		// The caller's calendar is changed in place and set to 23:59:59.
		this.EndDate = endDate;
		// MILLISECOND is also left unchanged here, so the end can fall anywhere from 23:59:59.000
		// to 23:59:59.999.
		this.EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
		this.EndDate.set(GregorianCalendar.MINUTE, 59);
		this.EndDate.set(GregorianCalendar.SECOND, 59);
		
		// whole hours between the dates, then converted to days
		double t = (this.EndDate.getTime().getTime() -(this.StartDate.getTime().getTime() + 1000))/1000/60/60/24.0;
		
		// Example: 1 Jan 00:00:00 to 3 Jan 23:59:59 is just under 3 days less 1 s; after the extra
		// second is removed, t is about 2.99998, which rounds to 3. A range within one day gives
		// 1.
		this.totalDays = (int)Math.round(t); //No offset
		
	}

	public void setUserInfo(UserInfo user) {
		this.CurrentUser = user;
	}

	public void setDataVector(Vector vector) {
		// This is a shallow clone, so the Meal objects themselves are shared with the caller. A
		// null argument throws NullPointerException.
		this.DataVector = (Vector) vector.clone();
	}

	/**
	 * Yscale is recomputed at once. For example, setScale(50, 250) gives 200.
	 */
	public void setScale(float low, float high) {
		this.scaleLow = low;
		this.scaleHigh = high;
		this.Yscale = this.scaleHigh - this.scaleLow;
	}

	public void setYScale_TickerValueList(float[] values){
		// A null argument leaves the previous list in place rather than clearing it.
		if(values!=null)
			this.YScale_TickerValueList = values;
	}
	
	/**
	 * Same null rule as the value list. The two arrays are set separately, and nothing here keeps
	 * their lengths equal.
	 */
	public void setYScale_TickerLabelList(String[] labels){
		if(labels!=null)
			this.YScale_TickerLabelList = labels;
	}

    /**
     * Rebuilds the whole chart and replaces everything on this panel, so it is safe to call again
     * after new data or dates arrive.
     */
    public void configChart(){        
    	
    	// This call must run before getAverageLinePoints, because it is what refills the
    	// DataPointVector field that the averaging reads.
    	Vector data = getDataPointVector();
    	
    	
    	// Window ends in epoch milliseconds. Both comparisons are inclusive, so an average placed
    	// exactly at either end is still kept.
    	double X_Left = StartDate.getTime().getTime();
    	double X_Right = EndDate.getTime().getTime();
    	// getDataPointVector filters with the same SessionStore bounds, so every plotted reading
    	// lies strictly inside the axis.
    	double Y_Low =  SessionStore.ScaleLow;
    	double Y_High= SessionStore.ScaleHigh;
    	// Type 1 gives one average per calendar day, placed at 12:00. Averages whose noon falls
    	// outside StartDate..EndDate are dropped, and the rest are clamped into Y_Low..Y_High.
    	AverageLinePointVector = getAverageLinePoints
		  (DataPointVector
				  ,1
				  ,X_Left
				  ,X_Right
				  ,Y_Low
				  ,Y_High
				  ,true
		  );

    	
		TimeSeries ts;
		
		
		// create a dataset...
		TimeSeriesCollection chartDataCollection = new TimeSeriesCollection();
		// The series name is also its legend label. The fixed legend below copies it as item 0.
		ts = new TimeSeries("Carbohydrates", Minute.class);
		
		for (int i = 0; i < data.size(); i++) {
            double[] tempRecord = (double[])data.get(i);
            Date date = new Date(Math.round(tempRecord[0]));         //Convert double to long number then to date.
            double score = tempRecord[1];
            //only add DataPoint if it is not 0 (aka missing)
            if(score != 0){
            	// Minute periods merge readings: two meals in the same minute keep only the later
            	// value.
            	ts.addOrUpdate(new Minute(date), score);
            }
        }
		
		TimeSeries averageLineTimeSeris;
		averageLineTimeSeris = new TimeSeries("Average Line", Minute.class);

		// An average of exactly 0 is treated as missing and left off the line, the same as a zero
		// reading.
		for (int i = 0; i < AverageLinePointVector.size(); i++) {
            double[] tempRecord = (double[])AverageLinePointVector.get(i);
            Date date = new Date(Math.round(tempRecord[0]));         //Convert double to long number then to date.
            double score = tempRecord[1];
            if(score != 0)
            	averageLineTimeSeris.addOrUpdate(new Minute(date), score);
        }        		

		
		
		chartDataCollection.addSeries(ts);
		// Series 0 is always the carbs data and series 1 is the average line. The renderer and
		// legend code below rely on this order.
		if(SessionStore.drawAverageLine>=0) {
	    	chartDataCollection.addSeries(averageLineTimeSeris);
	    }
    	
		
		// The three flags turn the legend and tooltips on and URLs off.
		JFreeChart chart = ChartFactory.createTimeSeriesChart("Carbohydrates Line Chart",
				"Time", "Value", chartDataCollection, true, true, false);
		XYPlot xyPlot = chart.getXYPlot();
		
		xyPlot.setDomainCrosshairVisible(true);
		xyPlot.setRangeCrosshairVisible(true);

		ValueAxis rangeAxis = xyPlot.getRangeAxis();
		// A fixed range stops automatic scaling to the data, so charts for different date ranges
		// share one y scale.
		rangeAxis.setRange(Y_Low,Y_High);

 
		// The cast relies on createTimeSeriesChart having installed an XYLineAndShapeRenderer.
		XYLineAndShapeRenderer renderer1 = (XYLineAndShapeRenderer) xyPlot.getRenderer();
		// A 4x4 ellipse with its corner at -2,-2 is a circle of diameter 4 centred on the data
		// point.
		renderer1.setSeriesShape(0, new Ellipse2D.Double(-2.0, -2.0, 4.0, 4.0));
		renderer1.setSeriesPaint(0, SessionStore.Color_App_Green01);

	    // {1} is the x value through the date format and {2} is the y value through "0.##". For
	    // example, 42.50 shows as 42.5 and 40.0 shows as 40.
	    renderer1.setToolTipGenerator(new StandardXYToolTipGenerator("(Carbs: {2}, Time: {1})",
				 new SimpleDateFormat("MMM dd, yyyy " + UserInfo.hourFormatPattern), new DecimalFormat("0.##")));
	    renderer1.setLinesVisible(true);
	    // Without this the series draws lines only, because the renderer from
	    // createTimeSeriesChart hides shapes.
	    renderer1.setShapesVisible(true);
	    xyPlot.setRenderer(0, renderer1);
	    // getLegendItems is read before dataset 1 is registered below, so it holds only the
	    // dataset 0 entries. Fixing the legend keeps it to those entries.
	    LegendItemCollection legendItems = new LegendItemCollection();


	    // Legend item 1 exists only when the average series was added, so this guard must stay the
	    // same as the one that adds the series.
	    legendItems.add(xyPlot.getLegendItems().get(0));
	    if(SessionStore.drawAverageLine>=0){
	   	 legendItems.add(xyPlot.getLegendItems().get(1));  
	    } 
		xyPlot.setFixedLegendItems(legendItems);
	    // The same collection is also registered as dataset 1. This dataset has no renderer of its
	    // own set here.
	    xyPlot.setDataset(1, chartDataCollection);

        chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(500,300));
        chart.setBackgroundPaint(Color.white);
        // Clears whatever chart a previous configChart call added, so repeated calls do not stack
        // panels.
        this.removeAll();
    	this.setLayout(new BorderLayout());
    	this.add(chartPanel, BorderLayout.CENTER);	
        
        
    } 
	
	/**
	 * Turns meals into {timeMillis, totalCarbs} pairs and stores the result in DataPointVector as
	 * a side effect.
	 */
	public Vector getDataPointVector(){
		// A new vector is made on each call, so a vector returned earlier is not changed.
		this.DataPointVector = new Vector();
		double[] tempArray = null;
		Meal tempMeal = null;
		
		
		for(int i=0; i<this.DataVector.size();i++){
			tempMeal = (Meal)this.DataVector.elementAt(i);
			tempArray = new double[2];
			
			// Adding 0 forces the value to widen to double, whatever numeric type the getter
			// returns.
			tempArray[0] = 0 + tempMeal.getTime();
			tempArray[1] = 0 + tempMeal.getTotalCarbs();
			  
			////////////////////////////////////////////////////////////////////////////////////////////////////
			//Sometimes 0 is entered into the database as an actual reading.  To the software
			//it is a figure of speech.  The same is true of values that fall outside of max and min Y
			//scale.  So, skip all those as far as doing the calculations.
			////////////////////////////////////////////////////////////////////////////////////////////////////
			if( tempArray[1] != 0 && !(SessionStore.ScaleLow >= tempArray[1]) && !(SessionStore.ScaleHigh <= tempArray[1])
					)
			{
				// Both bounds are exclusive. With ScaleLow 0 and ScaleHigh 300, a reading of 300
				// is dropped and 299.5 is kept.
				DataPointVector.addElement(tempArray);
			}
		}		
		
		// The returned vector is the same object as DataPointVector, not a copy.
		return DataPointVector;
	}
	
		////////////////////////////////////////////////////////////////////////////
		//
		//	Purpose:  To get the average values for a set of calculations for e series
		//			  of point of x time and y values.
		//
		//	Parameters:
		//
		//				AverageLineTypeIndex:
		//							1 = 24 hours
		//							2 = 7 days
		//							3 = 30 days
		//				Points:
		//							The original and real points. This Actual 
		//							points vector contains all the values for all the days, weeks 
		//							or months, depending on the setting of AverageLineTypeIndex.  
		//							The double array only has 2 members.  Index [0] is the time and 
		//							index [1] is the values of that time.  There is one member of the
		//							Points Vector for each point in time and value.
		//
		//				 				    
		/////////////////////////////////////////////////////////////////////////
		private Vector getAverageLinePoints(Vector points
											,int AverageLineTypeIndex
											,double X_Left
											,double X_Right
											,double Y_Low
											,double Y_High
											,boolean Contained
											)
		{
			// The points are grouped by run: consecutive points in the same day, week or month
			// form one bucket. The input must be time-ordered, otherwise one period can produce
			// several averages. An empty input returns an empty vector.
			Vector AverageLinePointVector = new Vector(); //Resulting set of average points after going thru

			//accumulate all values until
			//the next day is encountered in a day-based count.  Then compute an average
			//for the measurements of the day past.

			Vector tempPointVector = new Vector();
			// Null only before the first point. It is read only when i > 0, and by then it has
			// been set.
			GregorianCalendar pre_Date = null;
			GregorianCalendar current_Date = null;
			Date date;
			double[] tempArray01 = null;
			double[] tempArray02 = null;
			double temp;
			long time = 0;

			// Example for type 1: readings of 30 at 1 Jan 08:00, 60 at 1 Jan 13:00 and 90 at 2 Jan
			// 09:00 give 45 at 1 Jan 12:00 and 90 at 2 Jan 12:00.
			for(int i=0; i<points.size(); i++)
			{
				tempArray01 = (double[])points.elementAt(i);

				//////////////////////////////////////////////////////////////////
				//Turn the time into a numerical value as long
				//so that it can be converted into a Gregorian Calendar
				//object. 
				//////////////////////////////////////////////////////////////////
				time = (long)tempArray01[0];
				date = new Date(time);

				//////////////////////////////////////////////////////////////////
				//Now put the date object into a Gregorian Calendar so that
				//we can go a compare to the last one.
				//////////////////////////////////////////////////////////////////
				current_Date = new GregorianCalendar();
				// Day, week and month boundaries follow this calendar's default time zone and
				// locale.
				current_Date.setTime(date);

				// The first point only opens a bucket, because there is no earlier date to compare
				// it with.
				if(i>0)
				{
					//////////////////////////////////////////////////////////////
					//If this day is different than the last one, reset the
					//tempPointVector vector.
					//
					//Discard the previous set and start accumulating
					//the new ones for the next day.....
					//Well, not exactly.  This is not real simple
					// depending on the "AverageType" or granularity
					// set for the extra average line:
					//		1.  By the day
					//		2.  By the week
					//		3.  By the month
					//////////////////////////////////////////////////////////////
					boolean ChangeReset = true;

					//////////////////////////////////////////////////////////////
					//As long as the current date and the date for the last value
					//diff, then reset since it is a new day.
					//////////////////////////////////////////////////////////////
					if( AverageLineTypeIndex==1 ) //day and time selected
							if(HelpTool.isSameDay(current_Date, pre_Date)){
								ChangeReset = false;
							}

					//////////////////////////////////////////////////////////////
					//As long as the week numbers and years are different, then
					//reset since it is a new week.
					//////////////////////////////////////////////////////////////
					if( AverageLineTypeIndex==2 ) //week and time selected
							if(HelpTool.isSameWeek(current_Date, pre_Date)){
								ChangeReset = false;
							}

					//////////////////////////////////////////////////////////////
					//As long as the months are different, then
					//reset since it is a new month.
					//////////////////////////////////////////////////////////////
					if( AverageLineTypeIndex==3 ) //month and time selected
							if(HelpTool.isSameMonth(current_Date, pre_Date)){
								ChangeReset = false;
							}

					// Any type other than 1, 2 or 3 leaves ChangeReset true, so every point forms
					// its own bucket and the sum is never divided.
					if(ChangeReset)
					{

						/////////////////////////////////////////////////////////////
						//Go calculate the sum of all those value and put in the average value
						//vector for plotting on top of the original set of values.
						//************************************
						//************************************
						//************************************
						//Assume the date and time are always in the first element of the
						//array and the actual measured value in the next element.
						//
						//Avg for whole day:
						//We really won't care what the time is.
						//The average line will just be run horizontal to the point of the
						//y axis representing the value when it crosses the 12 noon time.
						//
						//Avg for whole week:
						//We really won't care what the time is.
						//The average line will just be run horizontal to the point of the
						//y axis representing the value when it crosses the Wednesday time.
						//
						//Avg for whole month:
						//We really won't care what the time is.
						//The average line will just be run horizontal to the point of the
						//y axis representing the value when it crosses 15th day time.
						//
						//************************************
						//************************************
						//************************************
						temp = 0;
						// k is at least 1 here, because a point is added to the bucket before the
						// next iteration can reach this code.
						int k = tempPointVector.size();
						// Sums the bucket being closed. The current point is not in it yet,
						// because it is added after this block.
						for(int j=0; j<k; j++)
						{
							temp += ((double[])tempPointVector.elementAt(j))[1];
						}

						//Line Types:
						//.............................................................
						//Day Average
						//.............................................................
						if(AverageLineTypeIndex==1) //day and time selected
							temp = temp/k;

						//Line Types:
						//.............................................................
						//Week Average
						//.............................................................
						if(AverageLineTypeIndex==2) //week and time selected
							temp = temp/k;

						//Line Types:
						//.............................................................
						//Month Average
						//.............................................................
						if(AverageLineTypeIndex==3) //month and time selected
							temp = temp/k;

						//.............................................................
						//Now construct the time to put in the tempArray02[0]
						//.............................................................
						int year;
						int month;
						int day;
						GregorianCalendar gc_tempDate;

						year = pre_Date.get(GregorianCalendar.YEAR);
						month = pre_Date.get(GregorianCalendar.MONTH);
						day = pre_Date.get(GregorianCalendar.DATE);
						// Rebuilding from year, month and day drops the time of day and uses the
						// default time zone. The bucket is dated by its last point, pre_Date.
						gc_tempDate = new GregorianCalendar(year, month, day);
						if(AverageLineTypeIndex==1) //day and time selected
							gc_tempDate.set(GregorianCalendar.HOUR_OF_DAY, 12);

						// Moves to the Wednesday of the same week. Which days form that week
						// depends on the calendar's locale.
						if(AverageLineTypeIndex==2) //week and time selected
							gc_tempDate.set(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.WEDNESDAY);

						// The month type uses the 15th of the bucket's month. For example, any
						// reading in March lands on 15 March.
						if(AverageLineTypeIndex==3) //month and time selected
							gc_tempDate.set(GregorianCalendar.DATE, 15);

						time = gc_tempDate.getTime().getTime();

						tempArray02 = new double[2];
						tempArray02[0] = time;
						tempArray02[1] = temp;

						// The window check uses the placed time (for example noon), not the actual
						// times of the readings.
						if( X_Left <= tempArray02[0] && tempArray02[0] <= X_Right)
						{
							if(Contained)
							{
								// For example, with Y_Low 0 and Y_High 300, an average of 320 is
								// plotted at 300.
								if( Y_Low > tempArray02[1])
								{
									tempArray02[1] = Y_Low;
								}

								if( tempArray02[1] > Y_High)
								{
									tempArray02[1] = Y_High;
								}
							}

							AverageLinePointVector.addElement(tempArray02);
						}

						//**************************************************************
						//Now how that average has been obtained, go reset the partial sum
						//for the next cycle.  We will be start picking up values for the next
						//day again.
						//**************************************************************
						tempPointVector = new Vector();
					}
				}

				//Just accumulate the values day by day.
				//..............................................................................
				//..............................................................................
				tempPointVector.addElement(tempArray01);
				//..............................................................................
				//..............................................................................

				pre_Date = current_Date;

				// Flushes the bucket that is still open after the last point, since no later date
				// change will trigger the reset for it.
				if(i==points.size()-1)
				{
					//Go calculate the sum of all those value and put in the average value
					//vector for plotting on top of the original set of values.
					//Assume the date and time are always in the first element of the
					//array and the actual measured value in the next element.
					temp = 0;
					// k is at least 1, because the current point was added just above.
					int k = tempPointVector.size();
					for(int j=0; j<k; j++)
					{
						temp += ((double[])tempPointVector.elementAt(j))[1];
					}

					//Line Types:
					//.............................................................
					//Day Average
					//.............................................................
					if(AverageLineTypeIndex==1) //day and time selected
						temp = temp/k;

					//Line Types:
					//.............................................................
					//Week Average
					//.............................................................
					if(AverageLineTypeIndex==2)	//week and time selected
						temp = temp/k;

					//Line Types:
					//.............................................................
					//Month Average
					//.............................................................
					if(AverageLineTypeIndex==3) //month and time selected
						temp = temp/k;
						

					//.............................................................
					//Now construct the time to put in the tempArray02[0]
					//.............................................................
					int year;
					int month;
					int day;
					GregorianCalendar gc_tempDate;

					year = pre_Date.get(GregorianCalendar.YEAR);
					month = pre_Date.get(GregorianCalendar.MONTH);
					day = pre_Date.get(GregorianCalendar.DATE);
					gc_tempDate = new GregorianCalendar(year, month, day);
					if(AverageLineTypeIndex==1)
						gc_tempDate.set(GregorianCalendar.HOUR_OF_DAY, 12);
					
					if(AverageLineTypeIndex==2) //week and time selected
						gc_tempDate.set(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.WEDNESDAY);

					if(AverageLineTypeIndex==3) //month and time selected
						gc_tempDate.set(GregorianCalendar.DATE, 15);
						
					time = gc_tempDate.getTime().getTime();					
					
					tempArray02 = new double[2];
					tempArray02[0] = time;
					tempArray02[1] = temp;

					//If it falls within the current view window
					if( X_Left <= tempArray02[0] && tempArray02[0] <= X_Right)
					{
						if(Contained)
						{
							if( Y_Low > tempArray02[1])
							{
								tempArray02[1] = Y_Low;
							}

							if( tempArray02[1] > Y_High)
							{
								tempArray02[1] = Y_High;
							}
						}

						AverageLinePointVector.addElement(tempArray02);
					}
				}
			}
			

			//...................................
			//...................................
			return AverageLinePointVector;
		}

	
	/**
	 * Prints with the full meal vector, not the filtered points the chart shows.
	 */
	public void printPanel() {
		// chartPanel is null until configChart has run, so calling this first throws
		// NullPointerException.
		ChartUtils.printSingleChart(StartDate, EndDate, DataVector, chartPanel.getChart(), "HealthEngage HealthRecord: Carbohydrates Line Chart");
		
	}
	
}

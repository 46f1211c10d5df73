/*
 * Renders a user's meal sugar readings over a date range as a JFreeChart time-series line chart
 * inside a Swing panel, with an optional line of daily averages. Callers first set up state (init,
 * or the setters for date range, meal vector and scales), then call configChart. configChart turns
 * each Meal into a {time, sugar} pair through getDataPointVector, averages those pairs per day
 * through getAverageLinePoints, and replaces the panel's contents with a ChartPanel. The Y bounds
 * and the average-line switch come from shared SessionStore values. printPanel prints the chart
 * built by the last configChart call.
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

import javax.swing.JPanel;

import org.apache.log4j.Logger;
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

///////////////////
//SugarChartPanel//
///////////////////
public class SugarChartPanel extends JPanel
{
    private static Logger logger = Logger.getLogger(SugarChartPanel.class);
    
	private GregorianCalendar StartDate;			//Report Date Range - start date
	private GregorianCalendar EndDate;
	/**
	 * Whole days covered by the report range, set by setDateRange.
	 */
	private int totalDays;

	/**
	 * Holds Meal objects, set by init or setDataVector.
	 */
	private Vector DataVector;						//Datapoint list
	private UserInfo CurrentUser;

	private Vector DataPointVector;					//double[2]{time,score}
	private Vector AverageLinePointVector;			//double[2]{time,score}

	private int LeftBuffer;							//Left Side Score/Entry Buffer Width
	private float scaleLow;							//Score Scale lower bound
	private float scaleHigh;		   			    //Score Scale upper bound
	private float Yscale;		   			        //Scale size

	private Dimension ChartDim;	  				    //Chart Object Dimension
	private Rectangle Rec_LeftYScale;	  	   	    //Y Scale Area Rectangle, used for hit detection
	private Rectangle Rec_DataSection;				//Line/Bar/Dot Chart Area Rectangle, used for hit detection
	private Rectangle Rec_UnderXScale;	  	    //X Scale Area Rectangle, used for hit detection

	private int ChartDotRadius = 3;					//chart dot ellipse radius
	private int ChartTickerLength = 3;              //chart ticker length
	private int ChartTopBuffer = 20;          		//Chart top buffer

	Color Color_Line = new Color(0, 53, 89);        //Dark Blue
	Color Color_HScale = Color.lightGray;

    	ChartDraw_Scale_XTime chartDraw01;
    	ChartDraw_Scale_YNumeric chartDraw02;
    	ChartDraw_Data_LineDotBar chartDraw03;

    	float[] YScale_TickerValueList;
    	String[] YScale_TickerLabelList;
    
    	private ChartPanel chartPanel;

    	/**
    	 * Resets the report state to defaults: an empty meal list, a 0 to 300 score scale and
    	 * fresh chart helpers. The constructor does not call this, so StartDate, EndDate and
    	 * DataVector stay null until this method or the matching setters run.
    	 */
    	public void init()
    	{
            StartDate = new GregorianCalendar();
            EndDate = new GregorianCalendar();
            DataVector = new Vector();
            CurrentUser = new UserInfo();
            LeftBuffer = 20;
            scaleLow = 0.0f;
            scaleHigh = 300.0f;
            Yscale = 300.0f;		   		           //Set default to scaleLow *(-1) + scaleHigh

            chartDraw01 = new ChartDraw_Scale_XTime();
            chartDraw02 = new ChartDraw_Scale_YNumeric();
            chartDraw03 = new ChartDraw_Data_LineDotBar();
    	}

    	/**
    	 * Uses absolute positioning at 430 by 270. configChart later swaps this for a BorderLayout
    	 * holding the chart.
    	 */
    	public SugarChartPanel()
    	{
            this.setLayout(null);
            this.setBackground(Color.white);
            this.setSize(430,270);
    	}

    	/**
    	 * chartPanel is assigned only in configChart, so that must run first. The date range and
    	 * meal vector passed along are the current fields.
    	 */
    	public void printPanel()
    	{
            ChartUtils.printSingleChart(StartDate,
        			                    EndDate,
        			                    DataVector,
        			                    chartPanel.getChart(),
        			                    "HealthEngage Depression: Sugar Line Chart");
    	}

    	/**
    	 * Stores the caller's calendar objects themselves and changes their time fields, so the
    	 * caller sees start moved to 00:00:00 and end to 23:59:59. Milliseconds are left as they
    	 * were.
    	 */
    	public void setDateRange(GregorianCalendar startDate, GregorianCalendar endDate)
    	{
            StartDate = startDate;
            StartDate.set(Calendar.HOUR_OF_DAY, 0);
            StartDate.set(Calendar.MINUTE, 0);
            StartDate.set(Calendar.SECOND, 0);

            EndDate = endDate;
            EndDate.set(Calendar.HOUR_OF_DAY, 23);
            EndDate.set(Calendar.MINUTE, 59);
            EndDate.set(Calendar.SECOND, 59);
    				
            // Counts whole days in the range: for start Jan 1 00:00:00 and end Jan 7 23:59:59, the
            // span is 7 days less one second, less another 1000 ms, about 6.99998 days, which
            // rounds to 7.
            totalDays = (int)Math.round((EndDate.getTime().getTime() - (StartDate.getTime().getTime() + 1000))/1000/60/60/24d);
    	}

    	public void setUserInfo(UserInfo user)
    	{
            CurrentUser = user;
    	}


    	public void setDataVector(Vector vector)
    	{
            // Vector.clone is shallow: the panel gets its own list, but the Meal objects are
            // shared with the caller.
            DataVector = (Vector)vector.clone();
    	}

    	/**
    	 * Yscale becomes the span, so 40 to 240 gives 200. configChart and getDataPointVector take
    	 * their Y bounds from SessionStore, not from these fields.
    	 */
    	public void setScale(float low, float high)
    	{
            scaleLow = low;
            scaleHigh = high;
            Yscale = scaleHigh - scaleLow;
    	}

    	public void setYScale_TickerValueList(float[] tickerValueList)
    	{
            // A null argument is ignored and the earlier list is kept. The array is stored as
            // given, not copied; the label setter below follows the same rule.
            if (tickerValueList != null)
            {
                YScale_TickerValueList = tickerValueList;
            }
    	}

    	public void setYScale_TickerLabelList(String[] tickerLabelList)
    	{
            if (tickerLabelList != null)
            {
                YScale_TickerLabelList = tickerLabelList;
            }
    	}

    	public void configChart()
    	{
            // Also refreshes the DataPointVector field, which is what gets handed to the averaging
            // step below.
            Vector data = getDataPointVector();

            // The X window runs from start-of-day of StartDate to end-of-day of EndDate in epoch
            // milliseconds. Average points outside it are dropped.
            double X_Left = StartDate.getTime().getTime();
            double X_Right = EndDate.getTime().getTime();
            double Y_Low = SessionStore.ScaleLow;
            double Y_High = SessionStore.ScaleHigh;

            // Index 1 selects per-day averages, and true clamps each average into the SessionStore
            // Y range.
            this.AverageLinePointVector = this.getAverageLinePoints(DataPointVector,1,X_Left,X_Right,Y_Low,Y_High,true);

            //create 2 series
            TimeSeriesCollection tsCollection = new TimeSeriesCollection();

            TimeSeries sugarSeries = new TimeSeries("Sugar", Minute.class);
            for(int i=0; i<data.size(); i++)
            {
                double[] tempRecord = (double[]) data.get(i);

                Date date = new Date(Math.round(tempRecord[0]));
                double score = tempRecord[1];   

                if(score != 0)
                {
                    // The series use minute periods, so two meals in the same minute collapse into
                    // one point, with the later value replacing the earlier.
                    sugarSeries.addOrUpdate(new Minute(date), score);
                }
            }

            TimeSeries averageSeries = new TimeSeries("Average Line", Minute.class);
            for(int i=0; i<AverageLinePointVector.size(); i++)
            {
                double[] tempRecord = (double[]) AverageLinePointVector.get(i);

                Date date = new Date(Math.round(tempRecord[0]));
                double score = tempRecord[1];   

                // A day whose average is exactly 0 is left out of the line.
                if(score != 0)
                {
                    averageSeries.addOrUpdate(new Minute(date), score);
                }
            }

            tsCollection.addSeries(sugarSeries);

            // A negative drawAverageLine hides the average series. The same test guards the second
            // legend item below, so get(1) only runs when that series exists.
            if(SessionStore.drawAverageLine >=0)
                tsCollection.addSeries(averageSeries);

            //chart
            JFreeChart chart = ChartFactory.createTimeSeriesChart("Sugar Line Chart",
                                                                  "Time",		//XTitle
                                                                  "Value",      //YTitle
                                                                  tsCollection,
                                                                  true,			//legend
                                                                  true,			//tooltip
                                                                  false);		//url
        	
            //xy plot
            XYPlot xyPlot = chart.getXYPlot();

            xyPlot.setDomainCrosshairVisible(true);
            xyPlot.setRangeCrosshairVisible(true);

            // Fixes the value axis to the SessionStore bounds instead of letting it autoscale to
            // the data.
            xyPlot.getRangeAxis().setRange(Y_Low, Y_High);          

            //renderer
            XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) xyPlot.getRenderer();

            // A 4-pixel circle centred on the point marks each sugar reading. Series 1 keeps the
            // renderer's default shape and paint.
            renderer.setSeriesShape(0, new Ellipse2D.Double(-2,-2,4,4));
            renderer.setSeriesPaint(0, SessionStore.Color_App_Green01);

            // {2} is the Y value and {1} the X value, formatted as a date with the user's hour
            // pattern and as a number with up to two decimals.
            renderer.setToolTipGenerator(new StandardXYToolTipGenerator("(Sugar: {2}, Time: {1})", 
                                                                            new SimpleDateFormat("MMM dd, yyyy "+UserInfo.hourFormatPattern), new DecimalFormat("0.##")));
            renderer.setLinesVisible(true);
            renderer.setShapesVisible(true);

            xyPlot.setRenderer(0,renderer);

            //legend
            LegendItemCollection legendItems = new LegendItemCollection();       
            // The fixed collection limits the legend to the series actually added to the dataset.
            legendItems.add(xyPlot.getLegendItems().get(0));

            if(SessionStore.drawAverageLine >=0)
                legendItems.add(xyPlot.getLegendItems().get(1));

            xyPlot.setFixedLegendItems(legendItems);

            // Registers the same collection a second time, as dataset index 1 of the plot.
            xyPlot.setDataset(1, tsCollection);	    	        

            //chart panel
            chartPanel = new ChartPanel(chart);        			

            chartPanel.setPreferredSize(new Dimension(500, 300));
            chart.setBackgroundPaint(Color.white);

            //layout
            this.removeAll();

            // The removeAll just above drops any chart from an earlier call, so repeated calls
            // leave a single chart. The panel then leaves null layout so the chart fills it.
            this.setLayout(new BorderLayout());
            this.add(chartPanel, BorderLayout.CENTER);
    	}

	    //Return vector contains double[2]:{time, total_sugar}, ignore which has 0 score or lies outside the scale
	    public Vector getDataPointVector()
	    {
	        // Rebuilt on every call and also kept in the field that configChart hands to the
	        // averaging step.
	        this.DataPointVector = new Vector();				//make a new one

	        double[] tempArray = null;
	        Meal tempMeal = null;

	        for (int i=0; i<DataVector.size(); i++)
	        {
	            tempMeal = (Meal) DataVector.elementAt(i);

	            tempArray = new double[2];
	            // Adding 0d widens the getTime and getTotalSugar results to double before storing.
	            tempArray[0] = 0d + tempMeal.getTime();
	            tempArray[1] = 0d + tempMeal.getTotalSugar();

	            // Both bounds are strict: with ScaleLow 0 and ScaleHigh 300, a value of 300 is
	            // dropped and 299.5 kept. Accepted points keep the order of DataVector.
	            if ((tempArray[1] != 0)&&
	                !(SessionStore.ScaleLow >= tempArray[1])&&
	                !(SessionStore.ScaleHigh <= tempArray[1]))
	            {
	                this.DataPointVector.addElement(tempArray);
	            }
	        }

	        return this.DataPointVector;
	    }

	    /**
	     * Walks the points in order and collects runs of consecutive points that fall in the same
	     * day (index 1), week (2) or month (3). When the next point leaves the run, and again
	     * after the last point, it emits one {time, mean} pair for the run. Runs are only
	     * consecutive entries, so the input is expected in time order. Example with index 1: 100
	     * at 08:00 and 140 at 18:00 on one day, then 90 at 09:00 the next day, gives 120 at noon
	     * of the first day and 90 at noon of the second. Empty input returns an empty vector.
	     */
	    private Vector getAverageLinePoints(Vector vector, int AverageLineTypeIndex, double X_Left, double X_Right, double Y_Low, double Y_High, boolean Contained)
	    {
	        Vector AverageLinePointVector = new Vector();

	        Vector tempPointVector = new Vector();

	        GregorianCalendar pre_Date = null;
	        GregorianCalendar current_Date = null;

	        Date D1 = null;

	        double[] tempArray01 = null;
	        double[] tempArray02 = null;

	        double temp = 0;
	        long millis = 0;

	        for(int i=0; i<vector.size(); i++)
	        {
	            tempArray01 = (double[]) vector.elementAt(i);

	            millis = (long)tempArray01[0];

	            D1 = new Date(millis);

	            current_Date = new GregorianCalendar();
	            current_Date.setTime(D1);

	            // The first point has no previous date to compare against, so it only starts a
	            // run.
	            if(i > 0)   //check if next plot is in the same catagory
	            {
	                boolean flag = true;

	                if(AverageLineTypeIndex == 1 && HelpTool.isSameDay(current_Date, pre_Date))
	                {
	                    flag = false;
	                }

	                if(AverageLineTypeIndex == 2 && HelpTool.isSameWeek(current_Date, pre_Date))
	                {
	                    flag = false;
	                }

	                if(AverageLineTypeIndex == 3 && HelpTool.isSameMonth(current_Date, pre_Date))
	                {
	                    flag = false;
	                }

	                // flag stays true when the point starts a new period. For an index other than
	                // 1 to 3 it is always true, so every point forms its own run.
	                if(flag)
	                {
	                    temp = 0;
	                    int k = tempPointVector.size();

	                    for(int j=0; j<k; j++)
	                    {
	                        double d = ((double[]) tempPointVector.elementAt(j))[1];

	                        temp=temp+d;
	                    }

	                    // k is at least 1 here, since each earlier iteration added a point to the
	                    // run.
	                    if(AverageLineTypeIndex == 1)
	                    {
	                        temp = temp/k;
	                    }

	                    if(AverageLineTypeIndex == 2)
	                    {
	                        temp = temp/k;
	                    }

	                    if(AverageLineTypeIndex == 3)
	                    {
	                        temp = temp/k;
	                    }

	                    // The emitted time is built from the date of the run's last point, at
	                    // midnight in the default time zone, then moved to the period's
	                    // representative moment.
	                    int year = pre_Date.get(Calendar.YEAR);
	                    int month = pre_Date.get(Calendar.MONTH);
	                    int day = pre_Date.get(Calendar.DATE);

	                    GregorianCalendar cal = new GregorianCalendar(year, month, day);

	                    if(AverageLineTypeIndex == 1)
	                    {
	                        cal.set(Calendar.HOUR_OF_DAY, 12);
	                    }

	                    if(AverageLineTypeIndex == 2)
	                    {
	                        // DAY_OF_WEEK 4 is Calendar.WEDNESDAY, which places a weekly average
	                        // mid-week. The 15th does the same for a month.
	                        cal.set(Calendar.DAY_OF_WEEK, 4);
	                    }

	                    if(AverageLineTypeIndex == 3)
	                    {      
	                        cal.set(Calendar.DATE, 15);
	                    }

	                    millis = cal.getTime().getTime();

	                    tempArray02 = new double[2];
	                    tempArray02[0] = millis;
	                    tempArray02[1] = temp;

	                    // Only averages whose time lies inside the report window are kept, ends
	                    // included. With Contained set, the value is clamped, so 320 becomes
	                    // Y_High when Y_High is 300.
	                    if ((X_Left <= tempArray02[0])&&(tempArray02[0] <= X_Right))
	                    {
	                        if (Contained)
	                        {
	                            if (Y_Low > tempArray02[1]) {tempArray02[1] = Y_Low;}
	                            if (tempArray02[1] > Y_High) {tempArray02[1] = Y_High;}
	                        }

	                        AverageLinePointVector.addElement(tempArray02);
	                    }

	                    // Starts an empty run; the current point is added right after.
	                    tempPointVector = new Vector();
	                }
	            }

	            tempPointVector.addElement(tempArray01);  
	            pre_Date = current_Date;

	            // The final run never meets a following point that would flush it, so it is
	            // averaged here with the same steps as above.
	            if(i == vector.size()-1)   //add the last one
	            {
	                temp = 0;
	                int k = tempPointVector.size();

	                for(int j=0; j<k; j++)
	                {
	                    double d = ((double[]) tempPointVector.elementAt(j))[1];

	                    temp=temp+d;
	                }   

	                if(AverageLineTypeIndex == 1)
	                {
	                    temp = temp/k;
	                }

	                if(AverageLineTypeIndex == 2)
	                {
	                    temp = temp/k;
	                }

	                if(AverageLineTypeIndex == 3)
	                {
	                    temp = temp/k;
	                }

	                int year = pre_Date.get(Calendar.YEAR);
	                int month = pre_Date.get(Calendar.MONTH);
	                int day = pre_Date.get(Calendar.DATE);

	                GregorianCalendar cal = new GregorianCalendar(year, month, day);

	                if(AverageLineTypeIndex == 1)
	                {
	                    cal.set(Calendar.HOUR_OF_DAY, 12);
	                }

	                if(AverageLineTypeIndex == 2)
	                {
	                    cal.set(Calendar.DAY_OF_WEEK, 4);
	                }

	                if(AverageLineTypeIndex == 3)
	                {      
	                    cal.set(Calendar.DATE, 15);
	                }

	                millis = cal.getTime().getTime();

	                tempArray02 = new double[2];
	                tempArray02[0] = millis;
	                tempArray02[1] = temp;

	                if ((X_Left <= tempArray02[0])&&(tempArray02[0] <= X_Right))
	                {
	                    if (Contained)
	                    {
	                        if (Y_Low > tempArray02[1]) {tempArray02[1] = Y_Low;}
	                        if (tempArray02[1] > Y_High) {tempArray02[1] = Y_High;}
	                    }

	                    AverageLinePointVector.addElement(tempArray02);
	                }
	            }
	        }

	        return AverageLinePointVector;
	    }
}

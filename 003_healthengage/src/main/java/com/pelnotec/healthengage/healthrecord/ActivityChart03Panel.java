/*
 * Splits an activity list into five met-factor bands and shows each band's share of total minutes
 * and total calories as a JFreeChart stacked bar chart with two bars. Callers create the panel,
 * call init(), pass in the date range, data and scale settings, then call configChart().
 * configChart() sums the bands, turns the sums into percentages, replaces the panel's children
 * with a new ChartPanel and hands the dataset to fill(). printPanel() reads the chart from that
 * ChartPanel, so it can run only after configChart(); print() renders the panel itself as a single
 * page.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.charts.ChartUtils;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

public class ActivityChart03Panel extends JPanel implements Printable
{
	private GregorianCalendar	StartDate;
	private GregorianCalendar	EndDate;
	private int					totalDays;
	private Vector				DataVector;
	private UserInfo			CurrentUser;
	private Vector				DailyTotalPointVector;
	private Vector				AverageLinePointVector;
	private int					LeftBuffer;
	private float				scaleLow;
	private float				scaleHigh;
	private float				Yscale;
	private Dimension			ChartDim;
	private Rectangle			Rec_LeftYScale;
	private Rectangle			Rec_DataSection;
	private Rectangle			Rec_UnderXScale;

	// chart section definition
	private int ChartDotRadius = 3;
	private int ChartTickerLength = 3;
	private int ChartTopBuffer = 20;

	// chart colors
	Color Color_Dot = new Color(0,53,89);
	Color Color_Line = new Color(0,53,89);
	Color Color_Bar = new Color(0,141,207);
	Color Color_Area = Color.orange;
	Color Color_HScale = Color.lightGray;
	Color Color_BackGround = new Color(224,233,244);

	Color Color_Stack01 = SessionStore.Color_App_Blue01;
	Color Color_Stack02 = SessionStore.Color_App_Red01;
	Color Color_Stack03 = SessionStore.Color_App_Orange01;
	Color Color_Stack04 = SessionStore.Color_App_Yellow01;
	Color Color_Stack05 = SessionStore.Color_App_Green01;	

	// draw chart elements
	ChartDraw_Scale_XTime		chartDraw01;
	ChartDraw_Scale_YNumeric	chartDraw02;
	ChartDraw_Data_LineDotBar	chartDraw03;
	float[]	YScale_TickerValueList;
	String[]	YScale_TickerLabelList;
	float[]	percent_minutesArray;
	float[]	percent_caloriesArray;

	public void init()
	{
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		DataVector = new Vector();
		DailyTotalPointVector = new Vector();
		AverageLinePointVector = new Vector();
		CurrentUser = new UserInfo();
		LeftBuffer = 20;
		scaleLow = 0.0f;
		scaleHigh = 300.0f;
		// Yscale holds the span of the value range, for example 300 for the default 0 to 300.
		Yscale = scaleHigh - scaleLow;
		chartDraw01 = new ChartDraw_Scale_XTime();
		chartDraw02 = new ChartDraw_Scale_YNumeric();
		chartDraw03 = new ChartDraw_Data_LineDotBar();
		// Must follow the creation of chartDraw02, because setChartDim() configures it.
		setChartDim(new Dimension(525,250));
	}

	/**
	 * Sets only the layout and size; all fields stay unset until init() is called.
	 */
	public ActivityChart03Panel()
	{
		setLayout(null);
		setBackground(Color.white);
		setSize(430,270);
	}

	private int getTotalPage()
	{
		return 1;
	}


	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
	}

	/**
	 * Uses the chart built by the latest configChart() call, together with the stored dates and
	 * data.
	 */
	public void printPanel()
	{
		ChartUtils.printSingleChart(
			StartDate,EndDate,DataVector,chartPanel.getChart(),
			"HealthEngage HealthRecord: Total Calories Stacked Bar Chart");
	}

	/**
	 * Only page index 0 exists, so any later index returns NO_SUCH_PAGE. Double buffering is
	 * turned off around paint() so the panel draws straight onto the printer graphics, and it is
	 * turned back on afterwards.
	 */
	public int print(Graphics g,PageFormat pageFormat,int pageIndex)
	{
		if(pageIndex > getTotalPage()-1)
		{
			return NO_SUCH_PAGE;
		}
		Graphics2D g2 = (Graphics2D)g;

		// move to upper left-hand corner of printable area
		g2.translate(pageFormat.getImageableX(),
		             pageFormat.getImageableY()-
		             	(pageFormat.getImageableHeight()*pageIndex));

		// turn off double-buffering
		RepaintManager currentManager = RepaintManager.currentManager(this);
		currentManager.setDoubleBufferingEnabled(false);
		paint(g2);

		currentManager.setDoubleBufferingEnabled(true);
		return PAGE_EXISTS;
	}

	private void setChartDim(Dimension Dim)
	{
		if(Dim == null)
			return;
		ChartDim = Dim;
		// Splits the area into a left tenth for the Y scale and a right nine tenths for data, with
		// the bottom tenth under the data reserved for the X scale. At 525x250 the Y scale is
		// 53x225, and the data section starts at x=53 and is 473x225.
		Rec_LeftYScale = new Rectangle(0,0,
									(int)Math.round(ChartDim.getWidth()*0.1),
									(int)Math.round(ChartDim.getHeight()*0.9));
		Rec_DataSection = new Rectangle((int)Math.round(ChartDim.getWidth()*0.1),
									0,
									(int)Math.round(ChartDim.getWidth()*0.9),
									(int)Math.round(ChartDim.getHeight()*0.9));
		Rec_UnderXScale = new Rectangle((int)Math.round(ChartDim.getWidth()*0.1),
									(int)Math.round(ChartDim.getHeight()*0.9),
									(int)Math.round(ChartDim.getWidth()*0.9),
									(int)Math.round(ChartDim.getHeight()*0.1));
		chartDraw02.setChartSize(Rec_LeftYScale.width,Rec_LeftYScale.height);
		chartDraw02.setXGridLength(Rec_DataSection.width);
		chartDraw02.setTickerLength(ChartTickerLength);
	}

	/**
	 * The calendars passed in are stored and changed in place, so the caller's objects end up set
	 * to midnight and 23:59:59.
	 */
	public void setDateRange(GregorianCalendar start,GregorianCalendar end)
	{
		StartDate = start;
		StartDate.set(Calendar.HOUR_OF_DAY,	0);
		StartDate.set(Calendar.MINUTE,		0);
		StartDate.set(Calendar.SECOND,		0);
		EndDate = end;
		EndDate.set(Calendar.HOUR_OF_DAY,	23);
		EndDate.set(Calendar.MINUTE,		59);
		EndDate.set(Calendar.SECOND,		59);
		// Takes one second off the span and rounds the hours divided by 24. For 1 Jan 00:00:00 to
		// 7 Jan 23:59:59 that is 604798 s, then 167 whole hours, then 6.958, which rounds to 7. A
		// single-day range gives 23/24, which rounds to 1.
		totalDays =
			(int)Math.round((EndDate.getTime().getTime() - (StartDate.getTime().getTime()+1000))/1000/60/60/24.0);
	}

	public void setUserInfo(UserInfo User)
	{
		CurrentUser = User;
	}

	public void setDataVector(Vector V)
	{
		// Vector.clone() makes a shallow copy, so later adds or removes on the caller's vector do
		// not reach the chart, but the Activity objects are shared.
		DataVector = (Vector)V.clone();
	}

	public void setScale(float low,float high)
	{
		scaleLow = low;
		scaleHigh = high;
		Yscale = scaleHigh - scaleLow;
	}

	/**
	 * A null array is ignored, and the previous list is kept.
	 */
	public void setYScale_TickerValueList(float[] values)
	{
		if(values == null)
			return;
		YScale_TickerValueList = values;
	}

	public void setYScale_TickerLabelList(String[] labels)
	{
		if(labels == null)
			return;
		YScale_TickerLabelList = labels;
	}

	/**
	 * Rebuilds the whole chart from DataVector on each call, so it must follow setDataVector() and
	 * any scale or ticker setters.
	 */
	public void configChart()
	{
		// configure the YScale chart elements
		chartDraw02.setColor_BackGround(Color_BackGround);
		chartDraw02.setScaleRange(scaleLow,scaleHigh);
		chartDraw02.setTickerValueList(YScale_TickerValueList);
		chartDraw02.setTickerLabelList(YScale_TickerLabelList);
		
		Vector V = new Vector();
		int i;
				
		// get total minutes and calories for metFactor groupings
		float[] minutesArray = new float[5];
		float[] caloriesArray = new float[5];
		float metFactor;
		Activity tempAct = null;
		// The weight comes from UserInfoControl.CurrentUser, not from the CurrentUser field set by
		// setUserInfo().
		float weight = UserInfoControl.CurrentUser.getWeight();
				
		for(i=0; i < DataVector.size(); i++)
		{
			tempAct = (Activity)DataVector.elementAt(i);
			float minutes = tempAct.getMinutes();
			float calories = tempAct.getActivityCalories(weight);
			metFactor = tempAct.getMetFactor();
			System.out.println("metFactor = "+metFactor);
			// Groups are upper-inclusive: exactly 2.0 falls in group 0, 4.0 in group 1, 6.0 in
			// group 2, 10.0 in group 3, anything above 10 in group 4. The bounds must stay in step
			// with the series labels in fill().
			if( metFactor <= 2.0f )
			{
				minutesArray[0] += minutes;				
				caloriesArray[0] += calories;
			}
			else if(metFactor <= 4.0f)
			{
				minutesArray[1] += minutes;				
				caloriesArray[1] += calories;
			}
			else if(metFactor <= 6.0f)
			{
				minutesArray[2] += minutes;				
				caloriesArray[2] += calories;
			}
			else if(metFactor <= 10.0f)
			{
				minutesArray[3] += minutes;				
				caloriesArray[3] += calories;
			}
			else
			{
				minutesArray[4] += minutes;				
				caloriesArray[4] += calories;
			}			
		}		
		
		// determine percent of total
		percent_minutesArray = new float[5];
		percent_caloriesArray = new float[5];		
		// If DataVector is empty, both totals are 0, and every percentage becomes 0/0, which is
		// NaN in float arithmetic.
		float TotalCalories = caloriesArray[0] + caloriesArray[1] + caloriesArray[2] + caloriesArray[3] + caloriesArray[4];
		float TotalMinutes = minutesArray[0] + minutesArray[1] + minutesArray[2] + minutesArray[3] + minutesArray[4];		
		for(i=0; i < 5; i++)
		{
			// For example, 30 minutes in group 0 and 90 in group 2 give 25% and 75%, and the other
			// groups get 0%.
			percent_minutesArray[i] = ( (100.0f*minutesArray[i])/TotalMinutes );
			percent_caloriesArray[i] = ( (100.0f*caloriesArray[i])/TotalCalories );
		}

		// Clears the previous ChartPanel so repeated calls do not stack chart panels.
		removeAll();

		// create a dataset.
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		
		// create a chart...
		JFreeChart chart = ChartFactory.createStackedBarChart(
			"Total Calories Spent Stacked Bar Chart",
		    "",	// domain axis label 
		    "", // range axis label
		    dataset, // data
		    PlotOrientation.VERTICAL, // orientation
		    true, // include legend
		    true, // tooltips?
		    true // URLs?
		);

	    // Series indexes 0 to 4 follow the order in which fill() first adds the row keys, so each
	    // colour stays tied to its met-factor band.
	    CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
	    renderer.setSeriesPaint(0,Color_Stack01);
	    renderer.setSeriesPaint(1,Color_Stack02);
	    renderer.setSeriesPaint(2,Color_Stack03);
	    renderer.setSeriesPaint(3,Color_Stack04);
	    renderer.setSeriesPaint(4,Color_Stack05);
	    
	    renderer.setItemLabelsVisible(true);
	    // Pattern field {2} is the item value, formatted to at most two decimals, so 33.333 shows
	    // as 33.33%.
	    StandardCategoryItemLabelGenerator generator1 = 
	        new StandardCategoryItemLabelGenerator("{2}%", new DecimalFormat("0.##"));
	    renderer.setSeriesItemLabelGenerator(0, generator1);
	    renderer.setSeriesItemLabelGenerator(1, generator1);
	    renderer.setSeriesItemLabelGenerator(2, generator1);
	    renderer.setSeriesItemLabelGenerator(3, generator1);
	    renderer.setSeriesItemLabelGenerator(4, generator1);

		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new java.awt.Dimension(610,300));
		chart.setBackgroundPaint(Color.white);
		// Switches from the null layout set in the constructor so that the chart panel fills this
		// panel.
		setLayout( new BorderLayout() );
		add(chartPanel,BorderLayout.CENTER);
		
		// The dataset is filled after the chart is built. The chart listens to the dataset, so the
		// values still show up.
		fill(dataset);
		
	}

	private static final boolean freechart = true;
    private ChartPanel chartPanel;
    /**
     * Fills the dataset with the minutes and calories percentages per metFactor group.
     *
     * @param data  the dataset.
     */
    private void fill(DefaultCategoryDataset data) {
      // row keys...
        String series1 = "MetFactor (0-2)";
        String series2 = "MetFactor (2-4)";
        String series3 = "MetFactor (4-6)";
        String series4 = "MetFactor (6-10)";
        String series5 = "MetFactor (>10)";

        // column keys...
        String category1 = "Minutes %";
        String category2 = "Calories %";

        // The first column, "Minutes %", gets one value per band. Each band's row key is created
        // here, which fixes its series index.
        data.setValue(percent_minutesArray[0], series1, category1);
        data.setValue(percent_minutesArray[1], series2, category1);
        data.setValue(percent_minutesArray[2], series3, category1);
        data.setValue(percent_minutesArray[3], series4, category1);
        data.setValue(percent_minutesArray[4], series5, category1);
        
        // The second column, "Calories %", reuses the same row keys, so each band keeps its colour
        // and label in both bars.
        data.setValue(percent_caloriesArray[0], series1, category2);
        data.setValue(percent_caloriesArray[1], series2, category2);
        data.setValue(percent_caloriesArray[2], series3, category2);
        data.setValue(percent_caloriesArray[3], series4, category2);
        data.setValue(percent_caloriesArray[4], series5, category2);
    }

}

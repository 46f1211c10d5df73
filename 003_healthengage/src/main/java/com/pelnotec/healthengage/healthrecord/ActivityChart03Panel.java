package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.charts.ChartUtils;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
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
		Yscale = scaleHigh - scaleLow;
		chartDraw01 = new ChartDraw_Scale_XTime();
		chartDraw02 = new ChartDraw_Scale_YNumeric();
		chartDraw03 = new ChartDraw_Data_LineDotBar();
		setChartDim(new Dimension(525,250));
	}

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

	private BufferedImage drawChartImage()
	{
		BufferedImage BI = 
				new BufferedImage((int)ChartDim.getWidth()+2,(int)ChartDim.getHeight()+2, BufferedImage.TYPE_INT_RGB);
		Graphics g = BI.getGraphics();
		g.setColor(Color_BackGround);
		g.fillRect(0,0,(int)ChartDim.getWidth()+2,(int)ChartDim.getHeight()+2);
		drawChart(g);
		return BI;
	}

	private void drawChart(Graphics g)
	{
		// draw Y-Scale elements
		int x = Rec_LeftYScale.x;
		int y = Rec_LeftYScale.y;
		g.translate(x,y);
		chartDraw02.draw(g);
		
		g.translate(-x,-y);	
		// draw data elements
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x,y);
		
		// draw percent_minutesArray.
		int Y = 0;
		int ColumnHeight = 0;
		int ColumnWidth = 75;
		Y = Math.round( Rec_DataSection.height * 10/110f );
		// Each segment height is its percent of a 110-unit span, so 100% fills 100/110 of the
		// section and the 10-unit offset above leaves a top margin; e.g. height 225 and 40% gives
		// round(225*40/110) = 82 px.
		ColumnHeight = Math.round( Rec_DataSection.height * percent_minutesArray[0]/110f );
		g.setColor(Color_Stack01);
		g.fillRect(50,Y,ColumnWidth,ColumnHeight);
		// Labels are drawn only for segments of at least 10%, since a shorter segment has no room
		// for the text placed 15 px below its top.
		if(percent_minutesArray[0] >= 10.0f)
		{
			g.setColor(Color.black);
			g.drawString(""+Math.round(percent_minutesArray[0])+"%",75,Y+15);
		}
		
		// Segments stack downward: each one starts where the previous ended, in MetFactor group
		// order 0..4 matching Color_Stack01..05 and the legend.
		Y += ColumnHeight;
		ColumnHeight = Math.round( Rec_DataSection.height * percent_minutesArray[1]/110f );
		g.setColor(Color_Stack02);
		g.fillRect(50,Y,ColumnWidth,ColumnHeight);
		if(percent_minutesArray[1] >= 10.0f)
		{
			g.setColor(Color.black);
			g.drawString(""+Math.round(percent_minutesArray[1])+"%",75,Y+15);
		}

		Y += ColumnHeight;
		ColumnHeight = Math.round( Rec_DataSection.height * percent_minutesArray[2]/110f );
		g.setColor(Color_Stack03);
		g.fillRect(50,Y,ColumnWidth,ColumnHeight);
		if(percent_minutesArray[2] >= 10.0f)
		{
			g.setColor(Color.black);
			g.drawString(""+Math.round(percent_minutesArray[2])+"%",75,Y+15);
		}

		Y += ColumnHeight;
		ColumnHeight = Math.round( Rec_DataSection.height * percent_minutesArray[3]/110f );
		g.setColor(Color_Stack04);
		g.fillRect(50,Y,ColumnWidth,ColumnHeight);
		if(percent_minutesArray[3] >= 10.0f)
		{
			g.setColor(Color.black);
			g.drawString(""+Math.round(percent_minutesArray[3])+"%",75,Y+15);
		}

		Y += ColumnHeight;
		ColumnHeight = Math.round( Rec_DataSection.height * percent_minutesArray[4]/110f );
		g.setColor(Color_Stack05);
		g.fillRect(50,Y,ColumnWidth,ColumnHeight);
		if(percent_minutesArray[4] >= 10.0f)
		{
			g.setColor(Color.black);
			g.drawString(""+Math.round(percent_minutesArray[4])+"%",75,Y+15);
		}

		// The outline is recomputed at the full 100/110 height rather than from the summed
		// segments, so per-segment rounding can leave a pixel or two gap or overlap against this
		// frame.
		Y = Math.round( Rec_DataSection.height * 10/110f );
		ColumnHeight = Math.round( Rec_DataSection.height * 100/110f );
		g.setColor(Color.black);
		g.drawRect(50,Y,ColumnWidth,ColumnHeight);
		
		// draw percent_caloriesArray.
		Y = Math.round( Rec_DataSection.height * 10/110f );
		ColumnHeight = Math.round( Rec_DataSection.height * percent_caloriesArray[0]/110f );
		g.setColor(Color_Stack01);
		g.fillRect(250,Y,ColumnWidth,ColumnHeight);
		if(percent_caloriesArray[0] >= 10.0f)
		{
			g.setColor(Color.black);
			g.drawString(""+Math.round(percent_caloriesArray[0])+"%",275,Y+15);
		}
		
		Y += ColumnHeight;
		ColumnHeight = Math.round( Rec_DataSection.height * percent_caloriesArray[1]/110f );
		g.setColor(Color_Stack02);
		g.fillRect(250,Y,ColumnWidth,ColumnHeight);
		if(percent_caloriesArray[1] >= 10.0f)
		{
			g.setColor(Color.black);
			g.drawString(""+Math.round(percent_caloriesArray[1])+"%",275,Y+15);
		}

		Y += ColumnHeight;
		ColumnHeight = Math.round( Rec_DataSection.height * percent_caloriesArray[2]/110f );
		g.setColor(Color_Stack03);
		g.fillRect(250,Y,ColumnWidth,ColumnHeight);
		if(percent_caloriesArray[2] >= 10.0f)
		{
			g.setColor(Color.black);
			g.drawString(""+Math.round(percent_caloriesArray[2])+"%",275,Y+15);
		}

		Y += ColumnHeight;
		ColumnHeight = Math.round( Rec_DataSection.height * percent_caloriesArray[3]/110f );
		g.setColor(Color_Stack04);
		g.fillRect(250,Y,ColumnWidth,ColumnHeight);
		if(percent_caloriesArray[3] >= 10.0f)
		{
			g.setColor(Color.black);
			g.drawString(""+Math.round(percent_caloriesArray[3])+"%",275,Y+15);
		}

		Y += ColumnHeight;
		ColumnHeight = Math.round( Rec_DataSection.height * percent_caloriesArray[4]/110f );
		g.setColor(Color_Stack05);
		g.fillRect(250,Y,ColumnWidth,ColumnHeight);
		if(percent_caloriesArray[4] >= 10.0f)
		{
			g.setColor(Color.black);
			g.drawString(""+Math.round(percent_caloriesArray[4])+"%",275,Y+15);
		}

		Y = Math.round( Rec_DataSection.height * 10/110f );
		ColumnHeight = Math.round( Rec_DataSection.height * 100/110f );
		g.setColor(Color.black);
		g.drawRect(250,Y,ColumnWidth,ColumnHeight);

		// baseline under the bars, with the column labels
		g.setColor(Color.black);
		Y = Rec_DataSection.height;
		g.drawLine(0,Y,Rec_DataSection.width,Y);
		g.drawString("Minutes %",60,Y+15);
		g.drawString("Calories %",260,Y+15);

		
		g.translate(-x,-y);

		// draw top and right border of the data section
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x,y);
		g.setColor(Color.black);
		g.drawLine(0,0,Rec_DataSection.width,0);
		g.drawLine(Rec_DataSection.width,0,Rec_DataSection.width,Rec_DataSection.height);
		
		g.translate(-x,-y);
		// draw the legend
		x = 0;
		y = Rec_DataSection.height+20;
		g.translate(x,y);
		g.setColor(Color_Stack01);
		g.fillRect(50,10,15,10);
		g.setColor(Color.black);
		g.drawRect(50,10,15,10);		
		g.drawString("MetFactor (0-2)",70,18);
		g.setColor(Color_Stack02);
		g.fillRect(190,10,15,10);
		g.setColor(Color.black);
		g.drawRect(190,10,15,10);
		g.drawString("MetFactor (2-4)",210,18);
		g.setColor(Color_Stack03);
		g.fillRect(330,10,15,10);
		g.setColor(Color.black);
		g.drawRect(330,10,15,10);
		g.drawString("MetFactor (4-6)",360,18);		

		g.setColor(Color_Stack04);
		g.fillRect(50,30,15,10);
		g.setColor(Color.black);
		g.drawRect(50,30,15,10);
		g.drawString("MetFactor (6-10)",70,38);
		g.setColor(Color_Stack05);
		g.fillRect(190,30,15,10);
		g.setColor(Color.black);
		g.drawRect(190,30,15,10);
		g.drawString("MetFactor (>10)",210,38);
		g.translate(-x,-y);

		if(SessionStore.toPrinter == false)
		{
		}
	}

	public void printPanel()
	{
		ChartUtils.printSingleChart(
			StartDate,EndDate,DataVector,chartPanel.getChart(),
			"HealthEngage HealthRecord: Total Calories Stacked Bar Chart");
	}

	/**
	 * Only page index 0 exists; the translate by imageable height times pageIndex is therefore
	 * always zero in the vertical offset beyond the margin.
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
		// Double buffering is turned off so painting goes straight to the printer graphics, and
		// turned back on afterwards.
		currentManager.setDoubleBufferingEnabled(false);
		paint(g2);

		currentManager.setDoubleBufferingEnabled(true);
		return PAGE_EXISTS;
	}

	/**
	 * Stores the flag globally in SessionStore, so it affects every reader of that field, then
	 * rebuilds the chart at the new size.
	 */
	public void setToPrinter(boolean toPrinter)
	{
		SessionStore.toPrinter = toPrinter;
		if(SessionStore.toPrinter)
		{
			setChartDim(new Dimension(455,215));
			LeftBuffer = 0;
		}
		else
		{
			setChartDim(new Dimension(525,250));
			LeftBuffer = 20;
		}
		configChart();
	}

	/**
	 * A null dimension leaves the previous layout unchanged. Must run after init() creates
	 * chartDraw02, which it configures.
	 */
	private void setChartDim(Dimension Dim)
	{
		if(Dim == null)
			return;
		ChartDim = Dim;
		// Layout splits the chart 10%/90% horizontally and 90%/10% vertically; e.g. 525x250 gives
		// a 53 px wide Y-scale and a 473x225 data section.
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

	public void setDateRange(GregorianCalendar start,GregorianCalendar end)
	{
		// The caller's calendar objects are kept and modified in place, not copied.
		StartDate = start;
		StartDate.set(Calendar.HOUR_OF_DAY,	0);
		StartDate.set(Calendar.MINUTE,		0);
		StartDate.set(Calendar.SECOND,		0);
		EndDate = end;
		EndDate.set(Calendar.HOUR_OF_DAY,	23);
		EndDate.set(Calendar.MINUTE,		59);
		EndDate.set(Calendar.SECOND,		59);
		// Counts whole days between the normalized start and end: one second is added to start so
		// a single-day range (00:00:00 to 23:59:59) gives 86398 s, which rounds to 1 day.
		totalDays =
			(int)Math.round((EndDate.getTime().getTime() - (StartDate.getTime().getTime()+1000))/1000/60/60/24.0);
	}

	public void setUserInfo(UserInfo User)
	{
		CurrentUser = User;
	}

	public void setDataVector(Vector V)
	{
		// A shallow clone: later adds or removes on the caller's vector do not affect this panel,
		// but the Activity objects are shared.
		DataVector = (Vector)V.clone();
	}

	public void setScale(float low,float high)
	{
		scaleLow = low;
		scaleHigh = high;
		Yscale = scaleHigh - scaleLow;
	}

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
		// Calories use the weight from UserInfoControl.CurrentUser, not the CurrentUser field set
		// by setUserInfo.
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
			// with the series labels in fill() and the legend in drawChart().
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
		// With an empty DataVector or all-zero totals these sums are 0, and the float division
		// below yields NaN for every percent rather than throwing.
		float TotalCalories = caloriesArray[0] + caloriesArray[1] + caloriesArray[2] + caloriesArray[3] + caloriesArray[4];
		float TotalMinutes = minutesArray[0] + minutesArray[1] + minutesArray[2] + minutesArray[3] + minutesArray[4];		
		for(i=0; i < 5; i++)
		{
			// Percent of the whole for each group; e.g. 30 of 120 total minutes gives 25.0. The
			// five values sum to about 100 when the total is non-zero.
			percent_minutesArray[i] = ( (100.0f*minutesArray[i])/TotalMinutes );
			percent_caloriesArray[i] = ( (100.0f*caloriesArray[i])/TotalCalories );
		}

		// Clears the previous ChartPanel so repeated calls, such as from setToPrinter, do not
		// stack chart panels.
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

	    CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
	    // Series indexes follow the order rows are first added in fill(), so index 0 is MetFactor
	    // (0-2) and the paints match the hand-drawn colors.
	    renderer.setSeriesPaint(0,Color_Stack01);
	    renderer.setSeriesPaint(1,Color_Stack02);
	    renderer.setSeriesPaint(2,Color_Stack03);
	    renderer.setSeriesPaint(3,Color_Stack04);
	    renderer.setSeriesPaint(4,Color_Stack05);
	    
	    renderer.setItemLabelsVisible(true);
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
		setLayout( new BorderLayout() );
		add(chartPanel,BorderLayout.CENTER);
		
		// The dataset is filled after the chart is built; the chart listens to the dataset and
		// updates when values are set.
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

        data.setValue(percent_minutesArray[0], series1, category1);
        data.setValue(percent_minutesArray[1], series2, category1);
        data.setValue(percent_minutesArray[2], series3, category1);
        data.setValue(percent_minutesArray[3], series4, category1);
        data.setValue(percent_minutesArray[4], series5, category1);
        
        data.setValue(percent_caloriesArray[0], series1, category2);
        data.setValue(percent_caloriesArray[1], series2, category2);
        data.setValue(percent_caloriesArray[2], series3, category2);
        data.setValue(percent_caloriesArray[3], series4, category2);
        data.setValue(percent_caloriesArray[4], series5, category2);
    }

	/**
	 * Groups time-ordered points (each a double[] of millis, value) into day, week or month
	 * periods by type 1, 2 or 3 and emits one point per period. Points must be sorted by time,
	 * since a period closes as soon as the next point falls outside it.
	 */
	private Vector getAverageLinePoints(Vector V,int AverageLineTypeIndex,
									double X_Left,double X_Right,
									double Y_Low,double Y_High,
									boolean Contained)
	{
		// V is a vector of points to be averaged according to the pointing AverageLineIndex
		Vector AverageLinePointVector = new Vector();
		Vector tempPointVector = new Vector();
		GregorianCalendar pre_Date = null,current_Date = null;
		Date D1 = null;
		double[] tempArray01 = null,tempArray02 = null;
		double temp = 0;
		long millis = 0;
		for(int i=0;i < V.size();i++)
		{
			tempArray01 = (double[])V.elementAt(i);
			millis = (long)tempArray01[0];
			D1 = new Date(millis);
			current_Date = new GregorianCalendar();
			current_Date.setTime(D1);
			if(i > 0)
			{
				boolean flag = true;
				if( AverageLineTypeIndex == 1 && HelpTool.isSameDay(current_Date,pre_Date) )
					flag = false;
				if( AverageLineTypeIndex == 2 && HelpTool.isSameWeek(current_Date,pre_Date) )
					flag = false;
				if( AverageLineTypeIndex == 3 && HelpTool.isSameMonth(current_Date,pre_Date) )
					flag = false;
				if( flag == false )	//has not passed to next period yet
				{}
				else
				{
					// sum the y-values of the previous period
					temp = 0;
					double d;
					int k = tempPointVector.size();
					for(int j=0;j < k;j++)
					{
						d = ((double[])tempPointVector.elementAt(j))[1]; //y-value point
						temp += d;
					}
					// Weekly sums are divided by 7 and monthly ones by 30.5, giving a daily
					// average over the period no matter how many points it held; daily sums are
					// not divided.
					if(AverageLineTypeIndex == 2)
						temp = temp/7.0;
					if(AverageLineTypeIndex == 3)
						temp = temp/30.5;
						
					// Create a unique time point to represent old day
					// Add point to Vector
					int year = pre_Date.get(Calendar.YEAR);
					int month = pre_Date.get(Calendar.MONTH);
					int day = pre_Date.get(Calendar.DAY_OF_MONTH);
					// The emitted point is placed at a fixed spot in the period, noon, Wednesday
					// or the 15th, so every period lines up on the same tick position.
					GregorianCalendar G = new GregorianCalendar(year,month,day);
					if(AverageLineTypeIndex == 1)
						G.set(Calendar.HOUR_OF_DAY,12); //set all tick mark locations at noon
					if(AverageLineTypeIndex == 2)
						G.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY); //set all tick mark locations at midweek
					if(AverageLineTypeIndex == 3)
						G.set(Calendar.DAY_OF_MONTH,15); //set all tick mark locations at middle of month
					millis = G.getTime().getTime();
					tempArray02 = new double[2];
					tempArray02[0] = millis;
					tempArray02[1] = temp;
					// Points outside the X range are dropped; with Contained set, values inside
					// the range are clamped to [Y_Low, Y_High].
					if(X_Left <= tempArray02[0] && tempArray02[0] <= X_Right)	// inside boundries
					{
						if(Contained == true)
						{
							if(Y_Low > tempArray02[1])
								tempArray02[1] = Y_Low;
							if(tempArray02[1] > Y_High)
								tempArray02[1] = Y_High;
						}
						AverageLinePointVector.addElement(tempArray02);	// add to vector
					}
					//Reset things
					tempPointVector = new Vector();
				}
			}
			tempPointVector.addElement(tempArray01);
			pre_Date = current_Date;
			// The last period has no following point to close it, so it is summed and emitted here
			// after the final point is added.
			if(i == V.size()-1)
			{
				temp = 0;
				double d;
				int k = tempPointVector.size();
				for(int j=0;j < k;j++)
				{
					d = ((double[])tempPointVector.elementAt(j))[1]; //y-value point
					temp += d;
				}
				if(AverageLineTypeIndex == 2)
					temp = temp/7.0;
				if(AverageLineTypeIndex == 3)
					temp = temp/30.5;
						
				// Create a unique time point to represent old day
				int year = pre_Date.get(Calendar.YEAR);
				int month = pre_Date.get(Calendar.MONTH);
				int day = pre_Date.get(Calendar.DAY_OF_MONTH);
				GregorianCalendar G = new GregorianCalendar(year,month,day);
				if(AverageLineTypeIndex == 1)
					G.set(Calendar.HOUR_OF_DAY,12); //set all tick mark locations at noon
				if(AverageLineTypeIndex == 2)
					G.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY); //set all tick mark locations at midweek
				if(AverageLineTypeIndex == 3)
					G.set(Calendar.DAY_OF_MONTH,15); //set all tick mark locations at middle of month
				millis = G.getTime().getTime();
				tempArray02 = new double[2];
				tempArray02[0] = millis;
				tempArray02[1] = temp;
				if(X_Left <= tempArray02[0] && tempArray02[0] <= X_Right)	// inside boundries
				{
					if(Contained == true)
					{
						if(Y_Low > tempArray02[1])
							tempArray02[1] = Y_Low;
						if(tempArray02[1] > Y_High)
							tempArray02[1] = Y_High;
					}
					AverageLinePointVector.addElement(tempArray02);	// add to vector
				}
			}
		}
		return AverageLinePointVector;
	}
}

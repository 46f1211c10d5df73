/*
 * Builds a daily "total calories spent" area chart for a date range from a vector of Activity
 * records. configChart turns each activity into a (time in millis, calories) pair using the
 * current user's weight, folds consecutive pairs into one total per day through
 * getAverageLinePoints, and shows those totals in a JFreeChart area chart that replaces whatever
 * the panel held. init must run before setChartDim, setToPrinter or configChart, because it
 * creates the three drawing helpers they configure. drawChart paints the same daily totals with
 * those helpers inside rectangles laid out by setChartDim, reading flags from the static
 * SessionStore.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.depression.SessionStore;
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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYAreaRenderer;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class ActivityChart01Panel 
extends javax.swing.JPanel 
implements Printable{

	/**
	 * Once setDateRange runs, both calendars are the caller's own objects; their times bound the x
	 * axis and decide which daily totals are kept.
	 */
	private GregorianCalendar StartDate = null;
	private GregorianCalendar EndDate = null;
	/**
	 * Number of whole days in the range, rounded; see setDateRange for the arithmetic.
	 */
	private int totalDays;
	/**
	 * Holds Activity records; setDataVector stores a shallow copy, so the list is private to this
	 * panel but the records are shared with the caller.
	 */
	private Vector DataVector = null;	
	private UserInfo CurrentUser = null;
	/*the user information*/

	private Vector DailyTotalPointVector = null;
	/**
	 * drawChart uses this as the average-line source when SessionStore.drawAverageLine is zero or
	 * more; getAverageLinePoints declares a local of the same name, so calling it does not change
	 * this field.
	 */
	private Vector AverageLinePointVector = null;
	/**
	 * Set to 20 on screen and 0 when printing, by init and setToPrinter.
	 */
	private int LeftBuffer;

	/*Chart Drawing parameters*/
	private float scaleLow;
	private float scaleHigh;
	/**
	 * Span of the y axis, kept equal to scaleHigh - scaleLow by init and setScale; drawChart
	 * divides by it to place the ideal line.
	 */
	private float Yscale;

	/**
	 * Overall size of the hand-drawn chart; setChartDim derives the three rectangles below from
	 * it.
	 */
	private Dimension ChartDim = null;
	/**
	 * The left 10% of the width and top 90% of the height hold the y scale; the data section takes
	 * the other 90% of the width above the x scale strip.
	 */
	private Rectangle Rec_LeftYScale;
	private Rectangle Rec_DataSection;
	private Rectangle Rec_UnderXScale;
	
	private int ChartDotRadius = 3;
	private int ChartTickerLength = 3;
	private int ChartTopBuffer = 20;

	Color Color_Dot = new Color(0, 53, 89);
	Color Color_Line = new Color(0, 53, 89);
	Color Color_Bar = new Color(0, 141,207);
	Color Color_Area = Color.orange;
	Color Color_HScale = Color.lightGray;
	Color Color_BackGround = Color.white;

	ChartDraw_Scale_XTime chartDraw01 = null;
	ChartDraw_Scale_YNumeric chartDraw02 = null;
	ChartDraw_Data_LineDotBar chartDraw03 = null;
	
	/**
	 * Passed to chartDraw02 in configChart; the setters ignore null, so passing null keeps the
	 * previous list.
	 */
	float YScale_TickerValueList [];	/*Y scale, the value list*/
	String YScale_TickerLabelList [];	/*Y scale, the label list*/
	
	private static final boolean freechart = true;
	/**
	 * Created by configChart; printPanel reads its chart, so configChart must have run first.
	 */
	private ChartPanel chartPanel;
	
	/**
	 * Class initialization
	 */	
	public void init(){
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		DataVector = new Vector();
		DailyTotalPointVector = new Vector();
		AverageLinePointVector = new Vector();
		
		CurrentUser = new UserInfo();
		LeftBuffer = 20;
		
		scaleLow= 0f;
		// Default y range of 0 to 300 until setScale changes it.
		scaleHigh = 300f;
		Yscale  = scaleHigh - scaleLow;

		
		chartDraw01 = new ChartDraw_Scale_XTime();
		chartDraw02 = new ChartDraw_Scale_YNumeric();
		chartDraw03 = new ChartDraw_Data_LineDotBar();
				
		// Sizes the layout rectangles and the helpers for screen use; this must follow the helper
		// creation above, since setChartDim configures them.
		setChartDim(new Dimension(525,250));
	}
	

	public ActivityChart01Panel() {
		super();
		// Null layout until configChart switches to BorderLayout to hold the chart panel.
		this.setLayout(null);

		this.setBackground(Color.white);
		this.setSize(430,270);
	}
	
	private int getTotalPage() {
		// print compares pageIndex against this value.
		return 1;
	}


	public void paintComponent(Graphics g) {
		super.paintComponent(g);
	}
	

	
	/**
	 * Renders the hand-drawn chart into an off-screen RGB image two pixels larger than ChartDim
	 * each way. The image is filled with the background colour first, so unpainted areas are not
	 * left at the image type's default black.
	 */
	private BufferedImage drawChartImage(){
		BufferedImage img = new BufferedImage((int) ChartDim.getWidth()+2, (int)ChartDim.getHeight()+2, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color_BackGround );
		g.fillRect(0,0,(int) ChartDim.getWidth()+2, (int)ChartDim.getHeight()+2);
		drawChart( g);
		return img;
	}
	
	/**
	 * Paints the data area first, then the y and x scales, the optional ideal line, and the top
	 * and right border. Each part translates the origin to its rectangle and translates back, so
	 * every helper draws in coordinates local to its own rectangle.
	 */
	private void drawChart(Graphics g) {
		int x=0, y=0;
		
		//draw the line chart
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;

		g.translate(x, y);

		// With an average line enabled, the daily totals are filled as an area; the same helper is
		// then reused with area off and dots and lines on to draw AverageLinePointVector in
		// orange. The flags must be reset between the two draws or the second pass would also fill
		// an area.
		if (SessionStore.drawAverageLine >= 0){ //draws average line
			chartDraw03.setDrawArea(true);
			chartDraw03.setDrawDot(false);
			chartDraw03.setDrawLine(false);
			chartDraw03.setDataSource(DailyTotalPointVector);
			chartDraw03.setColor_Area(SessionStore.Color_App_Green01);
			chartDraw03.draw(g);
			
			chartDraw03.setDrawArea(false);
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(true);
			chartDraw03.setColor_Line(Color.orange);
			chartDraw03.setDataSource(AverageLinePointVector);
			chartDraw03.draw(g);
			
		}
		else{
			chartDraw03.setDrawArea(true);
			chartDraw03.setDrawDot(false);
			chartDraw03.setDrawLine(false);
			chartDraw03.setColor_Line(Color.black);
			chartDraw03.setColor_Area(SessionStore.Color_App_Green01);
			chartDraw03.setDataSource(DailyTotalPointVector);
			chartDraw03.draw(g);
		}
		g.translate(-x, -y);
					
		//Draw left Y scale
		x = Rec_LeftYScale.x;
		y = Rec_LeftYScale.y;
		g.translate(x, y);
		chartDraw02.draw(g);
		g.translate(-x, -y);
		
		//Draw under X scale
		x = Rec_UnderXScale.x;
		y = Rec_UnderXScale.y;
		g.translate(x, y);
		chartDraw01.draw(g);
		g.translate(-x, -y);

		/*If Ideal/basic Consumption line exists, draw it now*/
		if (SessionStore.drawIdealLine){
			x = Rec_DataSection.x;
			y = Rec_DataSection.y;
	
			g.translate(x, y);
			g.setColor(Color.red);
			// Converts the BMR value to a pixel row measured down from the top: with ChartHeight
			// 225, a scale of 0 to 300 and a BMR of 150, Y is round(225 * 150 / 300) = 113.
			int Y = Math.round( chartDraw03.ChartHeight * (scaleHigh-UserInfoControl.CurrentUser.getBMR())  / (Yscale));
			g.drawLine(0, Y, chartDraw03.ChartWidth, Y);
			g.translate(-x, -y);
		}
		//draw border
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
	
		g.translate(x, y);
		g.setColor(Color.black);
		// Only the top and right edges are drawn here.
		g.drawLine(0,0,Rec_DataSection.width,0);
		g.drawLine(Rec_DataSection.width,0 ,Rec_DataSection.width, Rec_DataSection.height);
		g.translate(-x, -y);
		
		/*no scroll thumb is drawn; the chart panel provides its own scrolling*/
		if (!SessionStore.toPrinter) {
		}
	}


	public void printPanel(){
		ChartUtils.printSingleChart(StartDate, EndDate, DataVector, chartPanel.getChart(),
				"HealthEngage Depression: Total Calories Spent Area Chart");
	}
	
	/**
	 * Paints the whole panel onto the page after shifting to the printable area; the page offset
	 * term is zero for page 0.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		if (pageIndex > getTotalPage())
			return NO_SUCH_PAGE;
		else {
			Graphics2D g2 = (Graphics2D) g;
			g2.translate(pageFormat.getImageableX(),
					pageFormat.getImageableY() - pageFormat.getImageableHeight()
							* pageIndex);
			RepaintManager currentManager = RepaintManager.currentManager(this);
			// Double buffering is switched off during paint so Swing draws straight into the
			// printer graphics, then it is restored for screen painting.
			currentManager.setDoubleBufferingEnabled(false);
			this.paint(g2);
			currentManager.setDoubleBufferingEnabled(true);
			return PAGE_EXISTS;
		}
	}
	/**
	 * Writes the static SessionStore.toPrinter flag, so every reader of that flag sees the change,
	 * then resizes the chart and rebuilds it with configChart.
	 */
	public void setToPrinter(boolean printer){
		SessionStore.toPrinter = printer;
		if (SessionStore.toPrinter) {
			// At 455x215 the y scale is 46 pixels wide and the data section sits at x 46 with a
			// size of 410 by 194.
			this.setChartDim(new Dimension(455, 215));
			LeftBuffer = 0;
		}
		else{
			this.setChartDim(new Dimension(525, 250));
			LeftBuffer = 20;
		}
		configChart();
	}


	/**
	 * A null dimension leaves the current layout in place. For 525x250, Math.round gives the y
	 * scale 0,0 at 53x225, the data section 53,0 at 473x225 and the x scale 53,225 at 473x25, so
	 * the x scale sits directly under the data section and both start where the y scale ends.
	 */
	private void setChartDim(Dimension d) {
		if (d==null){
			return;
		}
		ChartDim = d;
		Rec_LeftYScale = new Rectangle(0,0,(int)Math.round( ChartDim.getWidth() *0.10), (int) Math.round( ChartDim.getHeight() *0.90));
		Rec_DataSection = new Rectangle((int)Math.round( ChartDim.getWidth() *0.10),0,(int)Math.round( ChartDim.getWidth() *0.90), (int) Math.round( ChartDim.getHeight() *0.90));
		Rec_UnderXScale = new Rectangle((int)Math.round( ChartDim.getWidth() *0.10),(int)Math.round( ChartDim.getHeight() *0.90),(int)Math.round( ChartDim.getWidth() *0.90), (int) Math.round( ChartDim.getHeight() *0.10));
		
		// Each scale gets the data section's extent as its grid length, so its grid lines span the
		// data area.
		chartDraw01.setChartSize(Rec_UnderXScale.width, Rec_UnderXScale.height);
		chartDraw01.setYGridLength(Rec_DataSection.height);
		chartDraw01.setTickerLength(ChartTickerLength);
		
		chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
		chartDraw02.setXGridLength(Rec_DataSection.width);
		chartDraw02.setTickerLength(ChartTickerLength);
		
		chartDraw03.setChartSize(Rec_DataSection.width, Rec_DataSection.height);
	}

	/**
	 * Sets the time fields on the passed calendars themselves, so the caller's objects change;
	 * milliseconds are left as they were.
	 */
	public void setDateRange(GregorianCalendar startCal, GregorianCalendar endCal){
		StartDate = startCal;
		StartDate.set(Calendar.HOUR_OF_DAY , 0);
		StartDate.set(Calendar.MINUTE , 0);
		StartDate.set(Calendar.SECOND , 0);
		
		EndDate = endCal;
		EndDate.set(Calendar.HOUR_OF_DAY , 23);
		EndDate.set(Calendar.MINUTE , 59);
		EndDate.set(Calendar.SECOND , 59);
		
		// Subtracts one extra second before dividing by milliseconds per day. A start at 00:00:00
		// and an end six days later at 23:59:59, with equal milliseconds, differ by 604799
		// seconds; less one that is 604798, about 6.99998 days, which rounds to 7.
		totalDays = (int)Math.round( ((EndDate.getTime().getTime() - (StartDate.getTime().getTime()+1000))/1000/60/60/24.0 ));
	}
	
	public void setUserInfo(UserInfo user){
		CurrentUser = user;
	}
	
	public void setDataVector(Vector vector) {
		// Vector.clone is shallow: the list is copied, but the Activity objects are shared.
		DataVector = (Vector) vector.clone();
	}

	public void setScale(float low, float high){
		scaleLow = low;
		scaleHigh = high;
		Yscale = scaleHigh - scaleLow;
	}
	
	public void setYScale_TickerValueList(float[] values){
		if (values != null){
			YScale_TickerValueList = values;	
		}
	}
	
	public void setYScale_TickerLabelList(String[] values){
		if (values != null){
			YScale_TickerLabelList = values;	
		}
	}
	
	/**
	 * Pushes colours, the date range and the y scale into the drawing helpers, rebuilds the daily
	 * totals from DataVector, then replaces the panel's contents with a new JFreeChart. StartDate,
	 * EndDate and DataVector must be set first, and the y tick lists are passed as they stand,
	 * even if still null.
	 */
	public void configChart(){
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
		
		
		// By default only the area is filled for the daily totals.
		chartDraw03.setDrawBar(false);
		chartDraw03.setDrawDot(false);
		chartDraw03.setDrawLine(false);
		chartDraw03.setDrawArea(true);

		/*collect the activity points (time, calories) to build the daily totals*/
		Vector DataPointVector = new Vector();
		double[] tempArray = null;

		Activity tempAct = null;

		// Read once from the static current user, so every activity's calories are computed with
		// this same weight.
		float weight = UserInfoControl.CurrentUser.getWeight();
		for (int i=0; i< DataVector.size(); i++){
			tempAct = (Activity)DataVector.elementAt(i);

			tempArray = new double[2];
			// Element 0 is the creation time in epoch milliseconds and element 1 the calories;
			// getAverageLinePoints reads pairs in this layout.
			tempArray[0] = 0 + tempAct.getCreateDate().getTime().getTime() ;

			tempArray[1] = (0 +  (double)tempAct.getActivityCalories(weight));
			System.out.println("Activity dot #" + i  + " Time=" + tempAct.getCreateDate().getTime().toLocaleString() + " Calories="+ tempArray[1]);

			DataPointVector.addElement(tempArray);
		}

		double X_Left,X_Right, Y_Low, Y_High ;
		X_Left = StartDate.getTime().getTime();
		X_Right = EndDate.getTime().getTime();
		// Clamping uses SessionStore's scale, not this panel's scaleLow and scaleHigh, which set
		// the chart axis below.
		Y_Low = SessionStore.ScaleLow;
		Y_High = SessionStore.ScaleHigh;

		// Type 1 sums each run of same-day activities into one point at noon of that day. The
		// point is dropped if it falls outside the date range and is clamped into Y_Low..Y_High.
		DailyTotalPointVector = getAverageLinePoints(DataPointVector, 1, X_Left, X_Right, Y_Low, Y_High, true );
		chartDraw03.setDataSource(DailyTotalPointVector);
		
		/*added series*/
		this.removeAll();
		TimeSeries timeSeries = new TimeSeries("Calories data");
		TimeSeriesCollection timeSeriesCollection = new TimeSeriesCollection(timeSeries);

	    JFreeChart chart = ChartFactory.createTimeSeriesChart(
		    	"Total Calories Spent Area Chart"
		        , "", ""
		        , timeSeriesCollection, true, true, true);
	    XYPlot plot = chart.getXYPlot();

	    XYAreaRenderer renderer =new XYAreaRenderer();
	    renderer.setPaint(SessionStore.Color_App_Green01);
	    plot.setRenderer(renderer);

	    // The JFreeChart axis uses the panel's own scaleLow and scaleHigh.
	    plot.getRangeAxis().setLowerBound(scaleLow);
	    plot.getRangeAxis().setUpperBound(scaleHigh);
	    /*If Ideal/basic Consumption line exists, draw it now*/
		if (SessionStore.drawIdealLine){
			// Marks the user's BMR as a red horizontal line across the plot.
			ValueMarker valuemarker = new ValueMarker(UserInfoControl.CurrentUser.getBMR());
			valuemarker.setPaint(Color.red);
			plot.addRangeMarker(valuemarker);
		}
	    plot.setDomainCrosshairVisible(true);
	    plot.setRangeCrosshairVisible(true);
	
	    chartPanel = new ChartPanel(chart);
	    chartPanel.setPreferredSize(new java.awt.Dimension(610, 300));
	    chart.setBackgroundPaint(java.awt.Color.white);
	    this.setLayout(new BorderLayout());
	    this.add(chartPanel, BorderLayout.CENTER);
	    this.fill(timeSeries);
	}
	
	/**
	 * Each daily total becomes a Day period. addOrUpdate replaces an earlier value for the same
	 * day, so if two runs land on one day only the later total remains.
	 */
	private void fill(TimeSeries timeSeries) {
	    for (int i = 0; i <  DailyTotalPointVector.size(); i++) {
	        double value[] = (double[]) DailyTotalPointVector.get(i);
	        Date d = new Date((long) value[0]);
	        timeSeries.addOrUpdate(new Day(d), value[1]);
	    }
	}
	
    /*Used X_Left, X_Right, Y_Low, Y_High to select values inside the range*/
	private Vector getAverageLinePoints(Vector vector, int AverageLineTypeIndex, double X_Left, double X_Right,double  Y_Low ,double  Y_High , boolean Contained){
		Vector AverageLinePointVector = new Vector();
		Vector tempPointVector = new Vector();
		GregorianCalendar pre_Date = null,current_Date = null;
		Date date1 = null;
		double[] tempArray01 = null,tempArray02 = null; 
		double temp = 0;
		long time = 0;

		for (int i=0; i< vector.size(); i++){
			tempArray01 = (double[])vector.elementAt(i);
			time = (long)tempArray01[0];
			date1 = new Date(time);
			current_Date = new GregorianCalendar();
			current_Date.setTime(date1);
			
				/*compare if the record belong to the same date comparing
				 * with the previous record*/
			if (i>0){				
					/*day: in the same type, compare with the previous point. 
					 * if there is difference from the previous one. 
					 * find the total.  1=day
					 */
				boolean toPut = true;
				if (AverageLineTypeIndex == 1){
					if (HelpTool.isSameDay(current_Date, pre_Date)){
						toPut = false;
					}
				}
					/*week: in the same type, compare with the pre point. 
					 * if there is difference from the previous one. 
					 * find the average, 2=week
					 */
				if (AverageLineTypeIndex == 2){
					if (HelpTool.isSameWeek(current_Date, pre_Date)){
						toPut =false;
					}
				}
					/*Month: in the same type, compare with the pre point. 
					 * if there is difference from the previous one. 
					 * find the average, 3=month
					 */
				if (AverageLineTypeIndex == 3){
					if (HelpTool.isSameMonth(current_Date, pre_Date)){
						toPut =false;
					}
				}
				
				// Example: 100 and 50 calories at 09:00 and 18:00 on one day, then 200 the next
				// day. The third point closes the first run as 150 at noon of the first day, and
				// the final-point block below emits 200 at noon of the second.
				if (toPut){
					temp = 0;
					for (int j=0; j < tempPointVector.size(); j++){
						double d = ((double[])tempPointVector.elementAt(j))[1];
						temp += d;
					}
					if (AverageLineTypeIndex == 2){/*week*/
						temp /=7;
					}
					else if (AverageLineTypeIndex == 3){/*month*/
						temp /=30.5f;
					}
					// The closed run is dated from pre_Date, the last point of that run, not from
					// the current point.
					int year = pre_Date.get(GregorianCalendar.YEAR);
					int month = pre_Date.get(GregorianCalendar.MONTH);
					int day = pre_Date.get(GregorianCalendar.DATE);
					GregorianCalendar cal = new GregorianCalendar(year, month, day);
					if (AverageLineTypeIndex == 1){/*day*/
						cal.set(Calendar.HOUR_OF_DAY, 12);
					}
					else if (AverageLineTypeIndex ==2){/*week*/
						cal.set(Calendar.DAY_OF_WEEK, 4);
					}
					else if (AverageLineTypeIndex ==3){/*month*/
						cal.set(Calendar.DATE, 15);	
					}
					time = cal.getTime().getTime();
					tempArray02 = new double[2];
					tempArray02[0] = (double)time;
					tempArray02[1] = temp;
					if (X_Left <= tempArray02[0] && tempArray02[0] <= X_Right){
						if (Contained){
							// With a Y_High of 300, a daily total of 450 is stored as 300.
							if (Y_Low > tempArray02[1] ){/*The average is lower than the bottom line*/
								tempArray02[1] = Y_Low;
							}
							if (tempArray02[1] > Y_High){/*The average is higher than the top line*/
								tempArray02[1] = Y_High;
							}
						}
						AverageLinePointVector.addElement(tempArray02);
					}
					// Starts a new run; the current point is added to it just below.
					tempPointVector = new Vector();
				}
			}			
			tempPointVector.addElement(tempArray01);
			pre_Date = current_Date;
			
			// After the last point is added, the open run is closed here with the same summing,
			// dating and filtering as above, so the final period is not lost.
			if (i == vector.size()-1){
				temp = 0;
				for (int j=0; j < tempPointVector.size(); j++){
					double d = ((double[])tempPointVector.elementAt(j))[1];
					temp += d;
				}
				if (AverageLineTypeIndex == 2){/*week*/
					temp /=7;
				}
				else if (AverageLineTypeIndex == 3){/*month*/
					temp /=30.5f;
				}
				int year = pre_Date.get(GregorianCalendar.YEAR);
				int month = pre_Date.get(GregorianCalendar.MONTH);
				int day = pre_Date.get(GregorianCalendar.DATE);
				GregorianCalendar cal = new GregorianCalendar(year, month, day);
				if (AverageLineTypeIndex == 1){/*day*/
					cal.set(Calendar.HOUR_OF_DAY, 12);
				}
				else if (AverageLineTypeIndex ==2){/*week*/
					cal.set(Calendar.DAY_OF_WEEK, 4);
				}
				else if (AverageLineTypeIndex ==3){/*month*/
					cal.set(Calendar.DATE, 15);		
				}
				time = cal.getTime().getTime();
				tempArray02 = new double[2];
				tempArray02[0] = (double)time;
				tempArray02[1] = temp;
				if (X_Left <= tempArray02[0] && tempArray02[0] <= X_Right){
					if (Contained){
						if (Y_Low > tempArray02[1] ){/*The average is lower than the bottom line*/
							tempArray02[1] = Y_Low;
						}
						if (tempArray02[1] > Y_High){/*The average is higher than the top line*/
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

/*
 * Draws a daily calorie-balance chart as stacked areas: meal calories above zero in three nested
 * bands (total, total minus fat, total minus fat and protein), exercise calories plus the user's
 * BMR below zero, and an optional line of each day's net. Callers fill state through init,
 * setDateRange, setScale, the ticker setters and the two data setters, then call setToPrinter,
 * which lays out the chart with setChartDim and rebuilds every point vector in configChart.
 * configChart bins the raw points per day with getAverageLinePoints. paintComponent and print both
 * end in drawChart, which only reads those vectors. Static flags and bounds in SessionStore and
 * the user in UserInfoControl.CurrentUser are shared with the rest of the program and steer both
 * layout and values.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.comm.Activity;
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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

public class CaloriesChart03Panel extends JPanel implements Printable{

	private static Logger logger = Logger.getLogger(CaloriesChart03Panel.class);
	private GregorianCalendar _startDate;          // first date/time in range
	private GregorianCalendar _endDate;            // last date/time in range
	private int _totalDays;                     // number of days between the two

	private Vector _mealData;    // meal data, Vector of Meal objects
	private Vector _exerciseData;       // exercise data, Vector of Activity objects
	private UserInfo _currentUser;

	// Vector of data points specifically for drawing stack chart for each area
	private Vector _stackPointMeal01, _stackPointMeal02, _stackPointMeal03, _stackPointMeal05, _stackPointMeal06, _stackBMR;
	/**
	 * Horizontal shift applied before painting on screen: 20 for screen and 0 for print, set by
	 * init and setToPrinter.
	 */
	private int _leftBuffer;
	/**
	 * Y bounds used by the numeric axis, the data drawer and the zero-line position; init and
	 * setScale keep _scaleRange equal to high minus low.
	 */
	private float _scaleLow;
	private float _scaleHigh;
	private float _scaleRange;
	/**
	 * Outer size of the chart; setChartDim splits it into the three rectangles below.
	 */
	private Dimension _chartSize;

	/**
	 * Layout in chart coordinates: axis labels take the left 10% and top 90%, data takes the right
	 * 90% and top 90%, and the time axis sits under the data in the bottom 10%.
	 */
	private Rectangle Rec_LeftYScale;
	private Rectangle Rec_DataSection;
	private Rectangle Rec_UnderXScale;

	private int ChartDotRadius = 3;
	/**
	 * Tick length handed to both axis drawers in setChartDim.
	 */
	private int ChartTickerLength = 3;
	private int ChartTopBuffer = 20;

	/**
	 * Colour of the difference line and of its dots.
	 */
	Color Color_Line = new Color(0,53,89);
	Color Color_Area = Color.orange;
	Color Color_HScale = Color.lightGray;

	/**
	 * Area colours for the three meal bands and the exercise band, painted in this order in
	 * drawChart.
	 */
	Color Color_Stack01 = SessionStore.Color_App_Red01;
	Color Color_Stack02 = SessionStore.Color_App_Orange01;
	Color Color_Stack03 = SessionStore.Color_App_Yellow01;
	Color Color_Stack05 = SessionStore.Color_App_Green01;

	/**
	 * chartDraw01 draws the time axis under the data, chartDraw02 the numeric axis at left, and
	 * chartDraw03 every area and the difference line; drawChart sets chartDraw03's flags, colour
	 * and source before each series it draws.
	 */
	ChartDraw_Scale_XTime chartDraw01;
	ChartDraw_Scale_YNumeric chartDraw02;
	ChartDraw_Data_LineDotBar chartDraw03;

	/**
	 * Y tick values and labels handed to chartDraw02 in configChart; they stay null until their
	 * setters are called.
	 */
	float[] YScale_TickerValueList;
	String[] YScale_TickerLabelList;

	/**
	 * Create a panel of the appropriate size to house the chart
	 */
	public CaloriesChart03Panel () {
		// The helpers are not created here: init must run before setToPrinter or the first paint,
		// because setChartDim and drawChart dereference chartDraw01 to chartDraw03.
		setLayout(null);    // we'll determine size on the fly
		setBackground(Color.white);  //restore back to white
		setSize(430, 270);
	}

	/**
	 * Resets all state to empty data, a 0 to 300 scale and a 500 by 250 layout; the helpers are
	 * created before setChartDim because it configures them.
	 */
	public void init(){
		_startDate = new GregorianCalendar();
		_endDate = new GregorianCalendar();

		_mealData = new Vector();
		_exerciseData = new Vector();   // vector of Activity object

		_stackPointMeal01 = new Vector();
		_stackPointMeal02 = new Vector();
		_stackPointMeal03 = new Vector();
		_stackPointMeal05 = new Vector();
		_stackPointMeal06 = new Vector();   // calculated Difference Line Points
		_stackBMR = new Vector(); 		// BMR Points

		_currentUser = new UserInfo();
		_leftBuffer = 20;

		_scaleLow = 0f;
		_scaleHigh = 300f;
		_scaleRange = _scaleHigh - _scaleLow;
		//---
		chartDraw01 = new ChartDraw_Scale_XTime();
		chartDraw02 = new ChartDraw_Scale_YNumeric();
		chartDraw03 = new ChartDraw_Data_LineDotBar();

		this.setChartDim(new Dimension(500,250));
	}

	/**
	 * Fixed at 500 by 450 whatever _chartSize or the print mode is.
	 */
	public Dimension getPreferredSize() {
		int w = 500;
		int h = 350+100;
		return new Dimension(w, h);
	}
	/**
	 * One page only, so print returns NO_SUCH_PAGE for any page index from 1 on.
	 */
	private int getTotalPage(){
		return 1;
	}
	/**
	 * Each translate shifts all later drawing on g: first by the left buffer, then 15 pixels down
	 * under the title, so drawChart's rectangles are measured from that point.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		// draw the left header and generated date
		int buffer = 0;
		if(SessionStore.toPrinter){
			buffer = 0;
		}else{
			buffer = _leftBuffer;
		}
		g.translate(buffer, 0);
		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.setColor(Color.black);

		// The header with the date range is drawn only for print output.
		if(SessionStore.toPrinter){
			HelpTool.drawGraphHeader (g, _startDate, _endDate, SessionStore.toPrinter, "Diet");
		}

		// draw the chart label
		g.setColor(Color.black);
		g.drawString("Total Calories Difference Stackable Area Chart", 0, 10);

		g.translate(0,15);
		// draw the chart itself
		drawChart(g);
	}

	/**
	 * Renders the chart alone into an RGB image two pixels larger than _chartSize on a white
	 * background, without the title or header.
	 */
	private BufferedImage drawChartImage() {
		BufferedImage BI = new BufferedImage((int)_chartSize.getWidth()+2, (int)_chartSize.getHeight()+2, BufferedImage.TYPE_INT_RGB);
		// get a graphics context for this image
		Graphics g = BI.getGraphics();

		// draw a background
		g.setColor(Color.white);

		// set width and height
		g.fillRect(0, 0, (int)_chartSize.getWidth()+2, (int)_chartSize.getHeight()+2);

		// draw the chart on top of this
		drawChart(g);

		return BI;
	}

	private void drawChart(Graphics g) {

		int x,y;
		//	stacked areas
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x, y);

		// Areas are filled from value zero, and the meal bands are painted largest first, each
		// over the last, so the visible strips are the differences: for 2000 total, 1400 after fat
		// and 900 after protein, the strips show 600 fat, 500 protein and 900 rest.
		chartDraw03.setDrawArea(true);
		chartDraw03.setDrawDot(false);
		chartDraw03.setDrawLine(false);
		chartDraw03.setColor_Area(this.Color_Stack01);
		chartDraw03.setDataSource(_stackPointMeal01);
		chartDraw03.draw(g);

		chartDraw03.setColor_Area(this.Color_Stack02);
		chartDraw03.setDataSource(_stackPointMeal02);
		chartDraw03.draw(g);

		chartDraw03.setColor_Area(this.Color_Stack03);
		chartDraw03.setDataSource(_stackPointMeal03);
		chartDraw03.draw(g);

		// The exercise band lies below zero; the gray BMR band from zero to minus BMR is painted
		// over it, so the exercise colour shows only below the BMR level.
		chartDraw03.setColor_Area(Color_Stack05);
		chartDraw03.setDataSource(_stackPointMeal05);
		chartDraw03.draw(g);

		// BMR chart
		chartDraw03.setColor_Area(Color.gray);
		chartDraw03.setDataSource(_stackBMR);
		chartDraw03.draw(g);

		g.translate(- x, - y);
		//---
		int Y = Math.round((chartDraw03.ChartHeight * _scaleHigh) / _scaleRange);
		//---

		// difference line
		if(SessionStore.drawDifferenceLine){
			// Drawn after the areas so the line stays on top; the shared drawer is switched to
			// line-and-dot mode here and back to area mode at the start of the next paint.
			x = Rec_DataSection.x;
			y = Rec_DataSection.y;
			g.translate(x, y);
			//---
			chartDraw03.setDrawLine(true);
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawArea(false);
			chartDraw03.setColor_Line(Color_Line);
			chartDraw03.setColor_Dot(Color_Line);
			chartDraw03.setDataSource(_stackPointMeal06);
			chartDraw03.draw(g);

			g.translate(- x, - y);
		}

		// Y scale units/ticks yScalePanel
		x = Rec_LeftYScale.x;
		y = Rec_LeftYScale.y;
		g.translate(x, y);
		chartDraw02.draw(g);
		g.translate(- x, - y);

		// X scale units/ticks
		x = Rec_UnderXScale.x;
		y = Rec_UnderXScale.y;
		g.translate(x, y);
		chartDraw01.draw(g);
		g.translate(- x, - y);

		// horizontal line at zero calories
		g.setColor(Color.black);
		// Y is the pixel row of value zero measured down from the top of the data area, which
		// starts at y 0: with ChartHeight 225 and a scale of -300 to 300, 225*300/600 gives 112.5,
		// which rounds to 113.
		x = Rec_DataSection.x;
		g.drawLine(x, Y,x+chartDraw03.ChartWidth,Y);

		//	layout border of the top chart area
		x = Rec_DataSection.x;
		// Only the top and right edges of the data area are drawn here.
		y = Rec_DataSection.y;
		g.translate(x, y);
		g.setColor(Color.black);
		g.drawLine(0, 0,Rec_DataSection.width,0);
		g.drawLine(Rec_DataSection.width,0,Rec_DataSection.width,Rec_DataSection.height);
		g.translate(- x, - y);

		if (!SessionStore.toPrinter) {
		}
	}

	/**
	 * Shows the print dialog, and cancelling prints nothing. The wait cursor is reset both after
	 * success and after a PrinterException; a failure is logged and also shown in a dialog.
	 */
	public void printPanel(){
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);
		if (printJob.printDialog()){
			try{
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				printJob.print();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}catch(PrinterException pe){
				logger.error("Error printing: " + pe);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	public int print(Graphics g, PageFormat pageFormat, int pageIndex){
		// pageIndex is zero-based
		if(pageIndex >= this.getTotalPage())return NO_SUCH_PAGE;
		// Shifts to the printable origin; the page term is zero, because only page 0 gets this
		// far. Double buffering is turned off so paint draws straight onto the printer graphics,
		// then turned back on.
		Graphics2D g2 = (Graphics2D)g;
		g2.translate(pageFormat.getImageableX(),
								pageFormat.getImageableY() - (pageFormat.getImageableHeight() * pageIndex));
		// print without double buffering
		RepaintManager currentManager = RepaintManager.currentManager(this);
		currentManager.setDoubleBufferingEnabled(false);
		paint(g2);
		currentManager.setDoubleBufferingEnabled(true);
		return PAGE_EXISTS;
	}

	/**
	 * Sets the shared SessionStore flag, which paintComponent and drawChart also read, picks the
	 * layout for that target and rebuilds all series. New data, range or scale take effect only
	 * through this call or configChart, so it must follow the setters.
	 */
	public void setToPrinter (boolean b) {
		SessionStore.toPrinter = b;
		if(SessionStore.toPrinter){
			// Print layout is 455 by 215 with no left buffer; screen layout is 525 by 250 with a
			// 20 pixel buffer.
			this.setChartDim(new Dimension(455,215));
			_leftBuffer = 0;
		}else{
			this.setChartDim(new Dimension(525,250));
			_leftBuffer = 20;
		}

		configChart();
	}

	private void setChartDim(Dimension Dim) {
		// A null dimension is ignored and the previous layout stays. For 525 by 250, 52.5 rounds
		// to 53, so the Y axis area is 53 by 225, the data area starts at x 53 and is 473 by 225,
		// and the X axis area is 473 by 25 at (53, 225).
		if ( Dim == null ){
			return;
		}else{
			_chartSize = Dim;
		}

		// calculate new member vars
		Rec_LeftYScale = new Rectangle(0,
																0,
																(int)Math.round(_chartSize.getWidth()*0.1),
																(int)Math.round(_chartSize.getHeight()*0.9));
		Rec_DataSection = new Rectangle((int)Math.round(_chartSize.getWidth()*0.1),
																0,
																(int)Math.round(_chartSize.getWidth()*0.9),
																(int)Math.round(_chartSize.getHeight()*0.9));
		Rec_UnderXScale = new Rectangle((int)Math.round(_chartSize.getWidth()*0.1),
																(int)Math.round(_chartSize.getHeight()*0.9),
																(int)Math.round(_chartSize.getWidth()*0.9),
																(int)Math.round(_chartSize.getHeight()*0.1));

		chartDraw01.setChartSize(Rec_UnderXScale.width, Rec_UnderXScale.height);
		chartDraw01.setYGridLength (Rec_DataSection.height);
		chartDraw01.setTickerLength(this.ChartTickerLength);

		chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
		chartDraw02.setXGridLength(Rec_DataSection.width);
		chartDraw02.setTickerLength(this.ChartTickerLength);

		chartDraw03.setChartSize(Rec_DataSection.width,Rec_DataSection.height);
	}

	public void setDateRange (GregorianCalendar G01, GregorianCalendar G02) {
		// The passed calendars are kept and changed in place, so the caller sees them moved to
		// 00:00:00 and 23:59:59; milliseconds are left as they were.
		_startDate = G01;
		_startDate.set(Calendar.HOUR_OF_DAY, 0);    // set the range to the beginning of the day
		_startDate.set(Calendar.MINUTE, 0);
		_startDate.set(Calendar.SECOND, 0);

		_endDate = G02;
		_endDate.set(Calendar.HOUR_OF_DAY, 23); // set the range to the end of the day
		_endDate.set(Calendar.MINUTE, 59);
		_endDate.set(Calendar.SECOND, 59);

		// For a seven-day range the span is seven days less one second; subtracting another second
		// and dividing by 86,400,000 ms gives about 6.99998, which rounds to 7.
		_totalDays = (int) Math.round((_endDate.getTime().getTime() -
					(_startDate.getTime().getTime() + 1000)) /1000/60/60/24.0);
	}

	public void setUserInfo (UserInfo User) {
		_currentUser = User;
	}

	public void setDataVector01 (Vector V) {
		// Keeps a shallow copy of the list of Meal objects: later adds or removes by the caller do
		// not reach it, but the Meal objects are shared. A null argument throws.
		_mealData = (Vector)V.clone();
	}

	public void setDataVector02 (Vector V) {
		// Same copy rule for the list of Activity objects.
		_exerciseData = (Vector)V.clone();
	}

	public void setScale (float low, float high) {
		// These values feed the axis and data scales in configChart and the zero-line row in
		// drawChart; a low equal to high makes _scaleRange zero.
		_scaleLow = low;
		_scaleHigh = high;
		_scaleRange = _scaleHigh - _scaleLow;
	}

	public void setYScale_TickerValueList (float[] tickerValues) {
		// Null is ignored and the earlier list is kept; the array is stored without copying.
		if ( tickerValues != null ){
			YScale_TickerValueList = tickerValues;
		}
	}
	public void setYScale_TickerLabelList (String[] tickerLabels) {
		if ( tickerLabels != null ){
			YScale_TickerLabelList = tickerLabels;
		}
	}

	/**
	 * Must run after setDateRange and the data setters, and UserInfoControl.CurrentUser must be
	 * set, because weight and BMR are read from it on every call.
	 */
	public void configChart(){
		logger.debug("\nconfigChart().......................");
		logger.debug("this.DataVector01.size="+this._mealData.size());
		logger.debug("this.DataVector02.size="+this._exerciseData.size());

		chartDraw01.setDateRange(_startDate,_endDate);
		chartDraw02.setScaleRange(_scaleLow,_scaleHigh);
		chartDraw02.setTickerValueList(YScale_TickerValueList);
		chartDraw02.setTickerLabelList(YScale_TickerLabelList);
		// The data drawer maps the start and end millisecond values to the plot edges, and areas
		// are filled from value zero.
		chartDraw03.setScale_X(_startDate.getTime().getTime(), _endDate.getTime().getTime());
		chartDraw03.setScale_Y(_scaleLow, _scaleHigh);
		chartDraw03.setAreaBaseY(0d);

		double X_Left = _startDate.getTime().getTime();
		double X_Right = _endDate.getTime().getTime();

		double Y_Low, Y_High;

		// Meal bands are clamped to the range from 0 to SessionStore.ScaleHigh, not to _scaleLow
		// and _scaleHigh.
		Y_Low = 0d;
		Y_High = SessionStore.ScaleHigh;

		int i;
		//--------------------------------------------------------
		Vector DataPointVector = new Vector();
		double[] tempArray = null;

		Meal tempMeal = null;
		// Band 01 is each meal's total calories at its time. The next two loops build band 02 with
		// fat calories removed and band 03 with fat and protein removed, so the three bands nest.
		for(i=0; i<this._mealData.size(); i++){
			tempMeal = (Meal)this._mealData.elementAt(i);
			tempArray = new double[2];

			tempArray[0] = 0d + tempMeal.getTime();
			tempArray[1] = 0d + tempMeal.getTotalCalories();

			DataPointVector.addElement(tempArray);
		}
		//**
		_stackPointMeal01 = getAverageLinePoints (DataPointVector, 1, X_Left, X_Right, Y_Low, Y_High, true);
		//**
		logger.debug("DailyStackPointVector01.size="+this._stackPointMeal01.size()+"\n");

		//--------------------------------------------------------
		DataPointVector = new Vector();
		tempArray = null;
		tempMeal = null;
		for(i=0; i<this._mealData.size(); i++){
			tempMeal = (Meal)this._mealData.elementAt(i);
			tempArray = new double[2];

			tempArray[0] = 0d + tempMeal.getTime();
			tempArray[1] = 0d + tempMeal.getTotalCalories() - tempMeal.getTotalFatCal();

			DataPointVector.addElement(tempArray);
		}
		//**
		_stackPointMeal02 = getAverageLinePoints (DataPointVector, 1, X_Left, X_Right, Y_Low, Y_High, true);
		//**
		logger.debug("DailyStackPointVector02.size="+this._stackPointMeal02.size()+"\n");

		//--------------------------------------------------------
		DataPointVector = new Vector();
		tempArray = null;
		tempMeal = null;
		for(i=0; i<this._mealData.size(); i++){
			tempMeal = (Meal)this._mealData.elementAt(i);
			tempArray = new double[2];

			tempArray[0] = 0d + tempMeal.getTime();
			tempArray[1] = 0d + tempMeal.getTotalCalories() - tempMeal.getTotalFatCal() - tempMeal.getTotalProteinCal();

			DataPointVector.addElement(tempArray);
		}
		//**
		_stackPointMeal03 = getAverageLinePoints (DataPointVector, 1, X_Left, X_Right, Y_Low, Y_High, true);
		//**
		logger.debug("DailyStackPointVector03.size="+this._stackPointMeal03.size()+"\n");

		//--------------------------------------------------------
		Y_Low = SessionStore.ScaleLow;
		// Exercise values are held between SessionStore.ScaleLow and zero.
		Y_High = 0d;
		DataPointVector = new Vector();
		tempArray = null;

		Activity tempAct = null;
		float weight = UserInfoControl.CurrentUser.getWeight();

		for(i=0; i<this._exerciseData.size(); i++){
			tempAct = (Activity)this._exerciseData.elementAt(i);
			tempArray = new double[2];
			//---
			tempArray[0] = 0d + tempAct.getCreateDate().getTime().getTime();
			// Each activity record contributes -(activity calories); the BMR is subtracted once per
			// day below, so the exercise band lies below zero. The weight used is the current
			// user's, not _currentUser.
			tempArray[1] = 0d - tempAct.getActivityCalories(weight);

			DataPointVector.addElement(tempArray);
		}
		//**
		// The bounds are raised by the BMR, so after it is subtracted the daily values are held to
		// the same scale as before.
		float bmr = UserInfoControl.CurrentUser.getBMR();
		// With BMR 1500, 300 activity calories in one day and ScaleLow -2000, the day sums to -300
		// and the bounds are -500 to 1500, so nothing is clamped; subtracting the BMR then leaves
		// -1800.
		_stackPointMeal05 = getAverageLinePoints (DataPointVector, 1, X_Left, X_Right, Y_Low + bmr, Y_High + bmr, true);
		for(i=0;i<_stackPointMeal05.size();i++){
			((double[])_stackPointMeal05.elementAt(i))[1] -= bmr;
		}
		//**
		logger.debug("DailyStackPointVector05.size="+this._stackPointMeal05.size()+"\n");

		//--------------------------------------------------------
		// day BMR Points

		_stackBMR = new Vector();
		// Each daily point of bands 01, 02, 03 and 05 gets a point at minus BMR with the same
		// time. The vector is appended band by band, not merged, so times repeat and need not be
		// in time order.
		double[] BMRArray = null;

		Vector points = _stackPointMeal01;
		for(i=0;i<points.size();i++){
			tempArray = (double[])points.elementAt(i);
			BMRArray = new double[2];
			BMRArray[0] = tempArray[0];
			BMRArray[1] = - UserInfoControl.CurrentUser.getBMR();
			_stackBMR.addElement(BMRArray);
		}
		points = _stackPointMeal02;
		for(i=0;i<points.size();i++){
			tempArray = (double[])points.elementAt(i);
			BMRArray = new double[2];
			BMRArray[0] = tempArray[0];
			BMRArray[1] = - UserInfoControl.CurrentUser.getBMR();
			_stackBMR.addElement(BMRArray);
		}
		points = _stackPointMeal03;
		for(i=0;i<points.size();i++){
			tempArray = (double[])points.elementAt(i);
			BMRArray = new double[2];
			BMRArray[0] = tempArray[0];
			BMRArray[1] = - UserInfoControl.CurrentUser.getBMR();
			_stackBMR.addElement(BMRArray);
		}
		points = _stackPointMeal05;
		for(i=0;i<points.size();i++){
			tempArray = (double[])points.elementAt(i);
			BMRArray = new double[2];
			BMRArray[0] = tempArray[0];
			BMRArray[1] = - UserInfoControl.CurrentUser.getBMR();
			_stackBMR.addElement(BMRArray);
		}

		// When there is at most one meal day and at most one exercise day, only the first BMR
		// point is kept.
		if((this._stackPointMeal01.size()<=1)&&(this._stackPointMeal05.size()<=1)&&(_stackBMR.size()>0)){
			tempArray = (double[])_stackBMR.elementAt(0);
			_stackBMR = new Vector();
			_stackBMR.addElement(tempArray);
		}
		//**
		logger.debug("BMRVector.size="+this._stackBMR.size()+"\n");

		//--------------------------------------------------------
		Y_Low = SessionStore.ScaleLow;
		Y_High = SessionStore.ScaleHigh;

		// Net per day: a day with both meals and exercise adds band 01 to band 05, which already
		// holds minus BMR, so the BMR counts once. A meal-only day subtracts the BMR, and an
		// exercise-only day uses band 05 as it is. With BMR 1500, 2200 eaten and band 05 at -1800
		// give 400.
		_stackPointMeal06 = new Vector();

		double[] tempArray01 = null;
		double[] tempArray02 = null;

		tempArray = null;
		GregorianCalendar G01 = null;
		GregorianCalendar G02 = null;
		Date D1 = null;

		// merge the daily meal points and the daily activity points by time
		int mealIndex = 0;
		int activityIndex = 0;

		// Two-index merge over bands 01 and 05, which are in ascending day order when the source
		// lists are sorted by time. Each pass advances at least one index, so the loop ends after
		// at most the sum of their sizes.
		while(true){
			logger.debug("a="+mealIndex+" b="+activityIndex);

			if(mealIndex==_stackPointMeal01.size()&&activityIndex==_stackPointMeal05.size()){
				break;
			}else if(mealIndex==_stackPointMeal01.size() && (activityIndex<_stackPointMeal05.size())){
				tempArray = (double[])_stackPointMeal05.elementAt(activityIndex);

				double[] temp = new double[2];
				temp[0] = tempArray[0];
				temp[1] = tempArray[1];
				_stackPointMeal06.addElement(temp);
				logger.debug("(Activity Day) Difference Line Point :  Time="+tempArray[0]+" Calories="+tempArray[1]);
				activityIndex++;
			}else if(activityIndex==_stackPointMeal05.size() && (mealIndex<_stackPointMeal01.size())){
				tempArray = (double[])_stackPointMeal01.elementAt(mealIndex);

				double[] temp = new double[2];
				temp[0] = tempArray[0];
				temp[1] = tempArray[1]-UserInfoControl.CurrentUser.getBMR();
				_stackPointMeal06.addElement(temp);
				logger.debug("(Meal Day) Difference Line Point :  Time="+tempArray[0]+" Calories="+tempArray[1]);
				mealIndex++;
			}else{
				tempArray01 = (double[])_stackPointMeal01.elementAt(mealIndex);
				tempArray02 = (double[])_stackPointMeal05.elementAt(activityIndex);

				G01 = new GregorianCalendar();
				D1 = new Date((long)tempArray01[0]);
				G01.setTime(D1);

				G02 = new GregorianCalendar();
				D1 = new Date((long)tempArray02[0]);
				G02.setTime(D1);

				// Same calendar day: one combined point at the meal's time, and both indexes
				// advance.
				if(HelpTool.isSameDay(G01,G02)){
					tempArray = new double[2];
					tempArray[0] = tempArray01[0];
					tempArray[1] = tempArray01[1]+tempArray02[1];
					logger.debug("(Same Day) Difference Line Point :  Time="+(G01.getTime()).toLocaleString()+" Calories="+tempArray[1]);
					_stackPointMeal06.addElement(tempArray);
					mealIndex++;
					activityIndex++;
				}else{
					// Different days: the earlier point is emitted alone and only its index
					// advances, which keeps the output in time order.
					if(tempArray01[0]<tempArray02[0]){
						double[] temp = new double[2];
						temp[0] = tempArray01[0];
						temp[1] = tempArray01[1]-UserInfoControl.CurrentUser.getBMR();
						_stackPointMeal06.addElement(temp);
						logger.debug("(Meal Day) Difference Line Point :  Time="+tempArray01[0]+" Calories="+tempArray01[1]);
						mealIndex++;
					}else{
						double[] temp = new double[2];
						temp[0] = tempArray02[0];
						temp[1] = tempArray02[1];
						_stackPointMeal06.addElement(temp);
						logger.debug("(Activity Day) Difference Line Point :  Time="+tempArray02[0]+" Calories="+tempArray02[1]);
						activityIndex++;
					}
				}
			}
		}
		//**
		logger.debug("DailyStackPointVector06.size="+this._stackPointMeal06.size()+"\n");
	}

	/**
	 * Calculates average line points based on the data source and a flag to describe
	 * how often points should be averaged.
	 * @param points       source Vector of double[] {time, value}
	 * @param AverageLineTypeIndex a flag; 1= daily; 2=weekly; 3=monthly
	 * @param X_Left       left boundary (time) of the Line Chart
	 * @param X_Right      right boundary (time) of the Line Chart
	 * @param Y_Low        low boundary of the Line Chart
	 * @param Y_High       top boundary of the Line Chart
	 * @param Contained    clamp point values to the Y boundaries of the chart view
	 * @return a vector of points representing calculated averages
	 */
	private Vector getAverageLinePoints (Vector points, int AverageLineTypeIndex, double X_Left, double X_Right, double Y_Low, double Y_High, boolean Contained) {
		// return Vector of double[]
		// the source Vector 'points' should be arranged by time values
		logger.debug("\ngetAverageLinePoints()..... V.size = "+points.size());
		//---for real data
		Vector AverageLinePointVector = new Vector();
		//---
		Vector tempPointVector = new Vector();
		//---

		GregorianCalendar pre_Date = null;
		// A group is a run of consecutive points in the same day, week or month as the point
		// before. The input must be sorted by time, or one period splits into several points.
		GregorianCalendar current_Date = null;
		Date D1 = null;

		double[] tempArray01 = null;
		double[] tempArray02 = null;
		double temp = 0d;
		long timeMillis = 0L;
		boolean flag;

		// Each point first closes the running group if its period differs from the previous
		// point's, then joins the new group. The last point also flushes the group, so an empty
		// input gives an empty result.
		for(int i=0;i<points.size();i++){
			tempArray01 = (double[])points.elementAt(i);

			timeMillis = (long)tempArray01[0];
			D1 = new Date(timeMillis);

			// date of the current point
			current_Date = new GregorianCalendar();
			current_Date.setTime(D1);

			if(i>0){
				flag = true;
				// Any other type index leaves flag true, so every point becomes its own group.
				if((AverageLineTypeIndex==1) && (HelpTool.isSameDay(current_Date,pre_Date))){
					flag = false;
				}
				if((AverageLineTypeIndex==2) && (HelpTool.isSameWeek(current_Date,pre_Date))){
					flag = false;
				}
				if((AverageLineTypeIndex==3) && (HelpTool.isSameMonth(current_Date,pre_Date))){
					flag = false;
				}

				//---
				if(flag==true){
					// Daily values are sums, not means; weekly sums are divided by 7 and monthly
					// sums by 30.5, whatever the number of points. Meals of 500 and 700 on one day
					// and 600 on the next give 1200 and 600.
					temp = 0d;
					for(int j=0,k=tempPointVector.size();j<k;j++){
						double d = ((double[])tempPointVector.elementAt(j))[1];
						temp += d;
					}
					////----
					if(AverageLineTypeIndex==2){
						temp /= 7d ;
					}
					if(AverageLineTypeIndex==3){
						temp /= 30.5d ;
					}
					////----
					int year = pre_Date.get(GregorianCalendar.YEAR);
					int month = pre_Date.get(GregorianCalendar.MONTH);
					int day = pre_Date.get(GregorianCalendar.DAY_OF_MONTH);
					// The group's time is built at local midnight from the date of its last point,
					// then moved to noon for daily, to day-of-week 4 of that week for weekly, or
					// to the 15th for monthly.
					GregorianCalendar G = new GregorianCalendar(year,month,day);
					if(AverageLineTypeIndex==1){
						G.set(GregorianCalendar.HOUR_OF_DAY,12);    // noon
					}
					if(AverageLineTypeIndex==2){
						G.set(GregorianCalendar.DAY_OF_WEEK,4);
					}
					if(AverageLineTypeIndex==3){
						G.set(GregorianCalendar.DATE,15);
					}

					timeMillis = G.getTime().getTime();
					tempArray02 = new double[2];
					tempArray02[0] = timeMillis;
					tempArray02[1] = temp;

					// Points outside the X range are dropped. With Contained the value is clamped
					// into the range from Y_Low to Y_High, so 3500 with Y_High 3000 becomes 3000.
					if(X_Left<=tempArray02[0] && tempArray02[0]<=X_Right){
						if(Contained){
							if(Y_Low>tempArray02[1]){
								tempArray02[1] = Y_Low;
							}
							if(tempArray02[1]>Y_High){
								tempArray02[1] = Y_High;
							}
						}
						AverageLinePointVector.addElement(tempArray02);
					}
					// Starts the new group; the current point is added to it just below.
					tempPointVector = new Vector();
					//---
				}
			}
			//---
			tempPointVector.addElement(tempArray01);
			pre_Date = current_Date;

			//---
			if(i==(points.size()-1)){
				// Final flush of the open group, with the same summing, time stamping, range check
				// and clamping as above.
				temp = 0d;
				for(int j=0,k=tempPointVector.size();j<k;j++){
					double d = ((double[])tempPointVector.elementAt(j))[1];
					temp += d;
				}
				////----
				if(AverageLineTypeIndex==2){
					temp /= 7d ;
				}
				if(AverageLineTypeIndex==3){
					temp /= 30.5d ;
				}
				////----
				int year = pre_Date.get(GregorianCalendar.YEAR);
				int month = pre_Date.get(GregorianCalendar.MONTH);
				int day = pre_Date.get(GregorianCalendar.DAY_OF_MONTH);
				GregorianCalendar G = new GregorianCalendar(year,month,day);
				if(AverageLineTypeIndex==1){
					G.set(GregorianCalendar.HOUR_OF_DAY,12);    // noon
				}
				if(AverageLineTypeIndex==2){
					G.set(GregorianCalendar.DAY_OF_WEEK,4);
				}
				if(AverageLineTypeIndex==3){
					G.set(GregorianCalendar.DATE,15);
				}

				timeMillis = G.getTime().getTime();
				tempArray02 = new double[2];
				tempArray02[0] = timeMillis;
				tempArray02[1] = temp;

				if(X_Left<=tempArray02[0] && tempArray02[0]<=X_Right){
					if(Contained){
						if(Y_Low>tempArray02[1]){
							tempArray02[1] = Y_Low;
						}
						if(tempArray02[1]>Y_High){
							tempArray02[1] = Y_High;
						}
					}
					AverageLinePointVector.addElement(tempArray02);
				}
			}
			//---
		}
		return AverageLinePointVector;
	}

}

package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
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
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

/**
 * <p>Class Description: This class is the Diet Module -- Line Chart Component
 */
public class WeightChartPanel extends JPanel implements Printable {
	private static Logger logger = Logger.getLogger(WeightChartPanel.class);
	private GregorianCalendar StartDate;
	private GregorianCalendar EndDate;
	private int totalDays; //# of days in range;
	private Vector DataVector;
	private UserInfo CurrentUser;
	private Vector DataPointVector;
	private Vector AverageLinePointVector;
	private int LeftBuffer;
	private float scaleLow; // lower bound of the Y scale
	private float scaleHigh; // upper bound of the Y scale
	private float Yscale; // = scaleHigh - scaleLow;

	private Dimension ChartDim;

	private Rectangle Rec_LeftYScale;
	private Rectangle Rec_DataSection;
	private Rectangle Rec_UnderXScale;
	private int ChartDotRadius = 3;
	private int ChartTickerLength = 3;
	private int ChartTopBuffer = 20;

	Color Color_Dot = new Color(0, 53, 89); //ChartColor
	Color Color_Line = new Color(0, 53, 89); //ChartColor
	Color Color_Bar = new Color(0, 141, 207); //ChartColor
	Color Color_HScale = Color.lightGray;
	Color Color_BackGround = new Color(224, 233, 244); //ChartAreaBackground

	ChartDraw_Scale_XTime chartDraw01;
	ChartDraw_Scale_YNumeric chartDraw02;
	ChartDraw_Data_LineDotBar chartDraw03;

	float[] YScale_TickerValueList;
	String[] YScale_TickerLabelList;

	/**
	 * initialize chart state and the chart drawing helpers
	 */
	public void init(){
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		DataVector = new Vector();
		CurrentUser = new UserInfo();

		chartDraw01 = new ChartDraw_Scale_XTime();
		chartDraw02 = new ChartDraw_Scale_YNumeric();
		chartDraw03 = new ChartDraw_Data_LineDotBar();

		LeftBuffer = 20;
		setChartDim(new Dimension(500, 250));

		scaleLow = 0;
		scaleHigh = 300;
		Yscale = scaleHigh - scaleLow;
	}


	public WeightChartPanel() {
		setLayout(null);
		setBackground(Color.white);
		setSize(430, 270);
	}

	/**
	 * A fixed 500x385, whatever the data or the printer mode.
	 */
	public Dimension getPreferredSize() { //For Scrollable Container
		int w = 500;
		int h = 100;
		int i = 0;
		h = h + 285;

		return new Dimension(w, h);
	}

	private int getTotalPage() {
		return 1;
	}

	/**
	 * paint this chart panel
	 * @param g
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Print header
		int buffer = 0;
		if (SessionStore.toPrinter) {
			buffer = 0;
		}else{
			buffer = LeftBuffer;
		}
		// On paper there is no left margin. On screen LeftBuffer (20) shifts everything right, and
		// the title takes the top 15 pixels before the chart.
		g.translate(buffer, 0);
		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.setColor(Color.black);

		if (SessionStore.toPrinter) {
			HelpTool.drawGraphHeader(g, StartDate, EndDate, SessionStore.toPrinter, "Diet");
		}
		g.setColor(Color.black);
		g.drawString("Weight Line Chart", 0, 10);
		g.translate(0, 15);
		drawChart(g, DataVector);

	}

	/**
	 * render the chart into a BufferedImage
	 * @param Data
	 * @return the rendered chart image
	 */
	private BufferedImage drawChartImage(Vector Data ){
		// Two extra pixels leave room for the border lines drawn at the full data-section width
		// and height.
		BufferedImage image = new BufferedImage( (int) ChartDim.getWidth() + 2, (int) ChartDim.getHeight() + 2, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();

		g.setColor(Color_BackGround);
		g.fillRect(0, 0, (int) ChartDim.getWidth() + 2, (int) ChartDim.getHeight() + 2);

		drawChart(g,Data);

		return image;
	}

	/**
	 * here we draw chart with chartingToolkit
	 * @param g
	 */
	private void drawChart(Graphics g, Vector Data){
		int x,y;

		//Draw YScale
		x = Rec_LeftYScale.x;
		// Each section is drawn in its own coordinates; every translate is undone so the next
		// offset starts from the chart origin.
		y = Rec_LeftYScale.y;
		g.translate(x, y);
		chartDraw02.draw(g);
		g.translate(-x, -y);

		//Draw XScale...
		x = Rec_UnderXScale.x;
		y = Rec_UnderXScale.y;
		g.translate(x, y);
		chartDraw01.draw(g);
		g.translate(-x, -y);

		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x, y);

		//Draw Data...
		if(SessionStore.drawAverageLine>0){ //Show AverageLine and Point
			chartDraw03.setDrawBar(false);
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(false);
			chartDraw03.setDataSource(DataPointVector);
			chartDraw03.draw(g);
			//Draw AverageLine
			chartDraw03.setDrawBar(false);
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(true);
			chartDraw03.setColor_Line(Color.orange);
			chartDraw03.setDataSource(AverageLinePointVector);
			chartDraw03.draw(g);
		}else{ //Show points and line
			chartDraw03.setDrawBar(false);
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(true);
			chartDraw03.setColor_Line(Color_Line);
			chartDraw03.setDataSource(DataPointVector);
			chartDraw03.draw(g);
		}

		//Draw data section border line
		g.translate(-x, -y);
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x, y);
		// Only the top and right borders are drawn; the scales supply the left and bottom edges.
		g.drawLine(0, 0, Rec_DataSection.width, 0);
		g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width, Rec_DataSection.height);

		g.translate(-x, -y);
		if(!SessionStore.toPrinter){
		}

	}


	public void printPanel(){
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);

		if (printJob.printDialog()) {
			try {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				printJob.print();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			} catch (PrinterException pe) {
				logger.error("Error printing: " + pe);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
			}
		}
	}


	/**
	 * Only page 0 exists, because getTotalPage returns 1. Double buffering is turned off during
	 * paint so drawing goes straight to the printer Graphics, and it is turned back on afterwards.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		// pageIndex is zero-based
		if (pageIndex >= getTotalPage()) {
			return Printable.NO_SUCH_PAGE;
		}
		Graphics2D g2 = (Graphics2D) g;
		// Moves the origin to the printable area. With pageIndex 0 the vertical page offset is
		// zero.
		g2.translate(pageFormat.getImageableX(),
				pageFormat.getImageableY() - pageFormat.getImageableHeight() * pageIndex);
		RepaintManager currentManager = RepaintManager.currentManager(this);
		currentManager.setDoubleBufferingEnabled(false);
		paint(g2);
		currentManager.setDoubleBufferingEnabled(true);
		return Printable.PAGE_EXISTS;
	}

	/**
	 * This also writes the shared SessionStore.toPrinter flag, which paintComponent and drawChart
	 * read.
	 */
	public void setToPrinter(boolean toPrinter) {
		SessionStore.toPrinter = toPrinter;
		if (SessionStore.toPrinter) {
			// The printer layout is smaller and has no left buffer. The screen layout is 525x250,
			// not the 500x250 set in init.
			setChartDim(new Dimension(455, 215));
			LeftBuffer = 0;
		} else {
			setChartDim(new Dimension(525, 250));
			LeftBuffer = 20;
		}
		configChart();
	}

	/**
	 * set sub area size
	 */
	private void setChartDim(Dimension Dim){
		// Every rectangle is a share of Dim: 10% wide for the Y scale, 90% wide for data and X
		// scale, 90%/10% of the height. For 500x250: Y scale 50x225 at (0,0), data 450x225 at
		// (50,0), X scale 450x25 at (50,225). chartDraw01..03 must exist first, so init() has to
		// run before this is called, and so before setToPrinter.
		if(Dim==null) return;
		ChartDim = Dim;
		Rec_LeftYScale = new Rectangle(
		    0,
		    0,
		    (int) Math.round(ChartDim.getWidth() * 0.1),
		    (int) Math.round(ChartDim.getHeight() * 0.9));
		Rec_DataSection = new Rectangle(
		    (int) Math.round(ChartDim.getWidth() * 0.1),
		    0,
		    (int) Math.round(ChartDim.getWidth() * 0.9),
		    (int) Math.round(ChartDim.getHeight() * 0.9));
		Rec_UnderXScale = new Rectangle(
		    (int) Math.round(ChartDim.getWidth() * 0.1),
		    (int) Math.round(ChartDim.getHeight() * 0.9),
		    (int) Math.round(ChartDim.getWidth() * 0.9),
		    (int) Math.round(ChartDim.getHeight() * 0.1));
		chartDraw01.setChartSize(Rec_UnderXScale.width, Rec_UnderXScale.height);
		chartDraw01.setYGridLength(Rec_DataSection.height);
		chartDraw01.setTickerLength(ChartTickerLength);

		chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
		chartDraw02.setXGridLength(Rec_DataSection.width);
		chartDraw02.setTickerLength(ChartTickerLength);

		chartDraw03.setChartSize(Rec_DataSection.width, Rec_DataSection.height);
	}



	public void setDateRange(GregorianCalendar start, GregorianCalendar end) {
		StartDate = start;
		// The calendars passed in are changed in place, not copied, so the caller's objects also
		// get these times.
		StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
		StartDate.set(GregorianCalendar.MINUTE, 0);
		StartDate.set(GregorianCalendar.SECOND, 0);
		EndDate = end;
		EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
		EndDate.set(GregorianCalendar.MINUTE, 59);
		EndDate.set(GregorianCalendar.SECOND, 59);
		// Assumes setDateRange has set both ends: start at 00:00:00 and end at 23:59:59. The long
		// math truncates to whole hours before dividing by 24.0. For one day: (86399000 - 1000) ms
		// gives 86398 s, then 1439 min, then 23 h; 23/24.0 = 0.96 rounds to 1. Seven days give 167
		// h, which rounds to 7.
		totalDays = (int) Math.round((EndDate.getTime().getTime() - (StartDate.getTime().getTime() + 1000L)) / 1000L / 60L / 60L / 24.0);
	}

	public void setUserInfo(UserInfo User) {
		CurrentUser = User;
	}

	public void setDataVector(Vector data) {
		// A shallow copy: the list is new, but the MRecord objects are shared with the caller.
		DataVector = (Vector) data.clone();
	}

	/**
	 * Sets only this panel's Y range. The point filters read SessionStore's scale.
	 */
	public void setScale(float low, float high){
		this.scaleLow = low;
		this.scaleHigh = high;
		this.Yscale = scaleHigh - scaleLow;
	}
	
	public void setYScale_TickerValueList(float[] valueList){
		// A null argument is ignored, so the earlier list stays.
		if(valueList!=null){
			YScale_TickerValueList = valueList;
		}
	}
	
	public void setYScale_TickerLabelList(String[] labelList){
		if(labelList!=null){
			YScale_TickerLabelList = labelList;
		}
	}	

	/**
	 * after StartDate, EndDate, scale, dataVector are set, call configChart to set up those chartDraw classes
	 */
	public void configChart(){
		// The chart objects only see new dates, scale, tickers or data when this runs. Call it
		// after the setters and after setToPrinter changes the size.
		logger.debug("\n\n\nWeightChartPanel.configChart()...");
		logger.debug("DataVector.size()=" + DataVector.size());
		
		//Config XScale
		chartDraw01.setColor_BackGround(Color_BackGround); //set XScale backgroundColor
		chartDraw01.setDateRange(StartDate, EndDate);
		
		//Config YScale
		chartDraw02.setColor_BackGround(Color_BackGround);
		chartDraw02.setScaleRange(scaleLow,scaleHigh);
		chartDraw02.setTickerValueList(YScale_TickerValueList);
		chartDraw02.setTickerLabelList(YScale_TickerLabelList);		
		
		//Config data
		chartDraw03.setColor_BackGround(Color_BackGround);
		chartDraw03.setColor_Bar(Color_Bar);
		chartDraw03.setColor_Line(Color_Line);
		chartDraw03.setScale_X(StartDate.getTime().getTime(), EndDate.getTime().getTime());
		chartDraw03.setScale_Y(scaleLow, scaleHigh);
		chartDraw03.setDrawBar(false);
		chartDraw03.setDrawDot(true);
		chartDraw03.setDrawLine(true);

		// Now Create a new DataVector to hold primary Weight line data points
		DataPointVector = new Vector();
		double[] tempArray = null;
		MRecord tempRecord = null;
		for (int i = 0; i < DataVector.size(); i++) {
			tempRecord = (MRecord) DataVector.elementAt(i);

			tempArray = new double[2];

			tempArray[0] = 0 + tempRecord.getCreateDate().getTime().getTime(); //time
			// The unit is read from UserInfoControl.CurrentUser, not from the CurrentUser field
			// set by setUserInfo.
			if(UserInfoControl.CurrentUser.getPref_WeightUnit()==0){ // No change for pound
				tempArray[1] = 0 + tempRecord.getWeight(); //value
			}else{ //value changed with UserDate Preference
				// 0.4536 is the pound-to-kilogram factor; for example 150 lb is plotted as 68.04.
				tempArray[1] = 0 + tempRecord.getWeight()*0.4536; //value
			}
			logger.debug("Weight Point #" + i + " = " + tempArray[1]);
			// The test uses SessionStore.ScaleLow/ScaleHigh, not this panel's scaleLow/scaleHigh.
			// Both bounds are exclusive, so a point equal to either bound is dropped, like a zero
			// weight.
			if(tempArray[1]==0||SessionStore.ScaleLow>=tempArray[1]||SessionStore.ScaleHigh<=tempArray[1]){
				continue; // Don't draw 0 weight days or points outside the scale
			}
			DataPointVector.addElement(tempArray);
		} // End for Loop

		chartDraw03.setDataSource(DataPointVector); //First Draw Data Points and Line

		// Now Create a new DataVector to hold Average weight line data points
		AverageLinePointVector = getAverageLinePoints(DataVector,SessionStore.drawAverageLine);

	}


	/**
	 * Builds one averaged point per day (1), week (2) or month (3); any other index gives an empty
	 * vector. Records are grouped only by comparing each one with the record before it, so they
	 * must be in date order or one period splits into several points. For example, 150 and 152 on
	 * the same day give one point of 151 at 12:00 that day. A point is kept only if its value is
	 * strictly inside SessionStore's scale and its time lies within StartDate..EndDate inclusive.
	 * The averages are converted to the user's weight unit, like the data points; zero weights
	 * (none entered) are left out of them.
	 */
	private Vector getAverageLinePoints(Vector records, int AverageLineTypeIndex) {
		double X_Left = StartDate.getTime().getTime(); //display start date
		double X_Right = EndDate.getTime().getTime();
		double Y_Low = SessionStore.ScaleLow;
		double Y_High = SessionStore.ScaleHigh;
		double weightFactor = (UserInfoControl.CurrentUser.getPref_WeightUnit()==0) ? 1 : 0.4536;

		Vector AverageLinePointVector = new Vector();
		MRecord mrecord = null;
		GregorianCalendar pre_G = null;
		Vector DayPointVector = new Vector(); //a vector includes Data Points for the current group
		StartDate.getTime().getTime();
		EndDate.getTime().getTime();

		double[] tempArray = null;

		// *************** Average by Day ***************
		if(AverageLineTypeIndex==1){
			// Each average point is placed at 12:00 of its day
			for (int i = 0; i < records.size(); i++) {
				mrecord = (MRecord) records.elementAt(i);
				GregorianCalendar createDate = mrecord.getCreateDate();
				long time = createDate.getTime().getTime();
				if (i == 0) {
					DayPointVector.addElement(mrecord);
					pre_G = createDate;
				}else {
					if (HelpTool.isSameDay(createDate, pre_G)) {
						DayPointVector.addElement(mrecord);
						// Skipping the rest of the loop here matters: only the last record may
						// reach the final block, which closes the open group.
						if(i < records.size()-1) continue; //the last record falls through to the final average below
					}else{ //these 2 MRecord are not same day, process the previous group as an Average Point
						float temp = 0;
						int k = DayPointVector.size();
						int n = 0;
						for (int j = 0; j < k; j++) {
							float f = ((MRecord) DayPointVector.elementAt(j)).getWeight();
							temp += f;
							if (f != 0) n++;
						}
						temp = temp / Math.max(n, 1);
						int year = pre_G.get(GregorianCalendar.YEAR);
						int month = pre_G.get(GregorianCalendar.MONTH);
						int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
						GregorianCalendar preCalendar2 = new GregorianCalendar(year, month, day, 12, 0);
						time = preCalendar2.getTime().getTime();
						tempArray = new double[2];
						tempArray[0] = time;
						tempArray[1] = temp * weightFactor;
						if ((Y_Low < tempArray[1] && tempArray[1] < Y_High)&&(X_Left<=tempArray[0]&&tempArray[0]<=X_Right)) { // keep only points inside the visible range
							AverageLinePointVector.addElement(tempArray);
						}
						DayPointVector = new Vector(); //create new vector for next day
						DayPointVector.addElement(mrecord);
						pre_G = createDate;
						if(i < records.size()-1) continue; //the last record falls through to the final average below
					}
				}

				if(i==records.size()-1){ // Last Record, Add to Average...
					float temp = 0;
					int k = DayPointVector.size();
					int n = 0;
					for (int j = 0; j < k; j++) {
						float f = ((MRecord) DayPointVector.elementAt(j)).getWeight();
						temp += f;
						if (f != 0) n++;
					}
					temp = temp / Math.max(n, 1);
					int year = pre_G.get(GregorianCalendar.YEAR);
					int month = pre_G.get(GregorianCalendar.MONTH);
					int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
					GregorianCalendar preCalendar2 = new GregorianCalendar(year, month, day, 12, 0);
					time = preCalendar2.getTime().getTime();
					tempArray = new double[2];
					tempArray[0] = time;
					tempArray[1] = temp * weightFactor;
					if ((Y_Low < tempArray[1] && tempArray[1] < Y_High)&&(X_Left<=tempArray[0]&&tempArray[0]<=X_Right)) { // keep only points inside the visible range
						AverageLinePointVector.addElement(tempArray);
					}
				}
			}
		}

		// *************** Average by Week ***************
		if(AverageLineTypeIndex==2){
			// Each average point is placed at 12:00 on the Thursday of its week
			for (int i = 0; i < records.size(); i++) {
				mrecord = (MRecord) records.elementAt(i);
				GregorianCalendar createDate = mrecord.getCreateDate();
				long time = createDate.getTime().getTime();
				if (i == 0) {
					DayPointVector.addElement(mrecord);
					pre_G = createDate;
				}else {
					if (HelpTool.isSameWeek(createDate, pre_G)) {
						DayPointVector.addElement(mrecord);
						if(i < records.size()-1) continue; //the last record falls through to the final average below
					}else{ //these 2 MRecord are not same week, process the previous group as an Average Point
						float temp = 0;
						int k = DayPointVector.size();
						int n = 0;
						for (int j = 0; j < k; j++) {
							float f = ((MRecord) DayPointVector.elementAt(j)).getWeight();
							temp += f;
							if (f != 0) n++;
						}
						temp = temp / Math.max(n, 1);
						int year = pre_G.get(GregorianCalendar.YEAR);
						int month = pre_G.get(GregorianCalendar.MONTH);
						int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
						GregorianCalendar preCalendar2 = new GregorianCalendar(year, month, day, 12, 0);
						// Moves to Thursday of the same week, as the calendar defines that week,
						// so the point sits mid-week. The hour stays 12:00.
						preCalendar2.set(GregorianCalendar.DAY_OF_WEEK,GregorianCalendar.THURSDAY); //Set Calendar to the middle of this Week;
						time = preCalendar2.getTime().getTime();
						tempArray = new double[2];
						tempArray[0] = time;
						tempArray[1] = temp * weightFactor;
						if ((Y_Low < tempArray[1] && tempArray[1] < Y_High)&&(X_Left<=tempArray[0]&&tempArray[0]<=X_Right)) { // keep only points inside the visible range
							AverageLinePointVector.addElement(tempArray);
						}
						DayPointVector = new Vector(); //create new vector for next week
						DayPointVector.addElement(mrecord);
						pre_G = createDate;
						if(i < records.size()-1) continue; //the last record falls through to the final average below
					}
				}

				if(i==records.size()-1){ // Last Record, Add to Average...
					float temp = 0;
					int k = DayPointVector.size();
					int n = 0;
					for (int j = 0; j < k; j++) {
						float f = ((MRecord) DayPointVector.elementAt(j)).getWeight();
						temp += f;
						if (f != 0) n++;
					}
					temp = temp / Math.max(n, 1);
					int year = pre_G.get(GregorianCalendar.YEAR);
					int month = pre_G.get(GregorianCalendar.MONTH);
					int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
					GregorianCalendar preCalendar2 = new GregorianCalendar(year, month, day, 12, 0);
					preCalendar2.set(GregorianCalendar.DAY_OF_WEEK,GregorianCalendar.THURSDAY); //Set Calendar to the middle of this Week;
					time = preCalendar2.getTime().getTime();
					tempArray = new double[2];
					tempArray[0] = time;
					tempArray[1] = temp * weightFactor;
					if ((Y_Low < tempArray[1] && tempArray[1] < Y_High)&&(X_Left<=tempArray[0]&&tempArray[0]<=X_Right)) { // keep only points inside the visible range
						AverageLinePointVector.addElement(tempArray);
					}
				}
			}
		}


		// *************** Average by Month ***************
		if (AverageLineTypeIndex == 3) {
			// Each average point is placed at 12:00 on the 15th of its month

			for (int i = 0; i < records.size(); i++) {
				mrecord = (MRecord) records.elementAt(i);
				GregorianCalendar createDate = mrecord.getCreateDate();
				long time = createDate.getTime().getTime();
				if (i == 0) {
					DayPointVector.addElement(mrecord);
					pre_G = createDate;
				}else {
					// This branch has no continue, unlike the day and week ones; the
					// i==records.size()-1 test below still limits the final average to the last
					// record.
					if (HelpTool.isSameMonth(createDate, pre_G)) {
						DayPointVector.addElement(mrecord);
					}else{ //these 2 MRecord are not same month, process the previous group as an Average Point
						float temp = 0;
						int k = DayPointVector.size();
						int n = 0;
						for (int j = 0; j < k; j++) {
							float f = ((MRecord) DayPointVector.elementAt(j)).getWeight();
							temp += f;
							if (f != 0) n++;
						}
						temp = temp / Math.max(n, 1);
						int year = pre_G.get(GregorianCalendar.YEAR);
						int month = pre_G.get(GregorianCalendar.MONTH);
						int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
						GregorianCalendar preCalendar2 = new GregorianCalendar(year, month, day, 12, 0);
						// The 15th is used as the middle of the month; every month has one.
						preCalendar2.set(GregorianCalendar.DAY_OF_MONTH,15);
						time = preCalendar2.getTime().getTime();
						tempArray = new double[2];
						tempArray[0] = time;
						tempArray[1] = temp * weightFactor;
						if ((Y_Low < tempArray[1] && tempArray[1] < Y_High)&&(X_Left<=tempArray[0]&&tempArray[0]<=X_Right)) { // keep only points inside the visible range
							AverageLinePointVector.addElement(tempArray);
						}
						DayPointVector = new Vector(); //create new vector for next month
						DayPointVector.addElement(mrecord);
						pre_G = createDate;
					}
				}

				if(i==records.size()-1){ // Last Record, Add to Average...
					float temp = 0;
					int k = DayPointVector.size();
					int n = 0;
					for (int j = 0; j < k; j++) {
						float f = ((MRecord) DayPointVector.elementAt(j)).getWeight();
						temp += f;
						if (f != 0) n++;
					}
					temp = temp / Math.max(n, 1);
					int year = pre_G.get(GregorianCalendar.YEAR);
					int month = pre_G.get(GregorianCalendar.MONTH);
					int day = pre_G.get(GregorianCalendar.DAY_OF_MONTH);
					GregorianCalendar preCalendar2 = new GregorianCalendar(year, month, day, 12, 0);
					preCalendar2.set(GregorianCalendar.DAY_OF_MONTH,15);
					time = preCalendar2.getTime().getTime();
					tempArray = new double[2];
					tempArray[0] = time;
					tempArray[1] = temp * weightFactor;
					if ((Y_Low < tempArray[1] && tempArray[1] < Y_High)&&(X_Left<=tempArray[0]&&tempArray[0]<=X_Right)) { // keep only points inside the visible range
						AverageLinePointVector.addElement(tempArray);
					}
				}
			}
		}

		return AverageLinePointVector;
	}

} // End Class

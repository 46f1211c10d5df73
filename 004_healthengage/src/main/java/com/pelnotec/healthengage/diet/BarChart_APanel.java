/*
 * Draws a bar chart of average glucose per meal-time period on a Swing panel, and also prints it
 * through the Java print API. The caller calls init(), sets the scale, tick lists, date range and
 * records, and then calls configChart() or setToPrinter() so the Y-scale renderer gets those
 * values. Each paint sorts the records into eight period groups, averages each group, clamps the
 * average to the SessionStore scale and draws one bar per group. setChartDim() splits the chart
 * area into a left Y-scale strip, a data section and an under-axis strip, and all drawing code
 * reads those rectangles. The static SessionStore.toPrinter flag switches the header, left margin
 * and chart size between screen and printer output.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

/**
 * One instance holds the chart's layout, data and scale state, and the whole page prints as a
 * single page.
 */
public class BarChart_APanel extends JPanel implements Printable {
	private static Logger logger = Logger.getLogger(BarChart_APanel.class);
	/**
	 * Both dates are only passed to the printed header; setDateRange moves them to the start and
	 * end of their days.
	 */
	private GregorianCalendar StartDate;
	private GregorianCalendar EndDate;
	private Vector DataVector;
	private UserInfo CurrentUser;
	
	/**
	 * Bars for pre-meal periods use the first color and post-meal bars use the second; the bedtime
	 * and overnight bars also use the first.
	 */
	Color Color_PreBar = SessionStore.Color_App_Orange01;
	Color Color_PostBar = SessionStore.Color_App_Orange02;
	Color Color_HScale = Color.lightGray;
	/**
	 * Horizontal offset for on-screen drawing: 20 pixels on screen and 0 when printing, kept in
	 * step by setToPrinter.
	 */
	private int LeftBuffer;

	/**
	 * Rec_LeftYScale, Rec_DataSection and Rec_UnderXScale are all derived from ChartDim in
	 * setChartDim and must be rebuilt whenever it changes.
	 */
	private Dimension ChartDim;
	private Rectangle Rec_LeftYScale;
	private Rectangle Rec_DataSection;
	private Rectangle Rec_UnderXScale;
	/**
	 * Length in pixels of the tick marks, used by both the Y-scale renderer and the X-axis ticks.
	 */
	private int ChartTickerLength = 3;

	ChartDraw_Scale_YNumeric chartDraw02;
	float[] YScale_TickerValueList;
	String[] YScale_TickerLabelList;
	
	/**
	 * scaleLow and scaleHigh feed only the Y-scale renderer through configChart; bar heights are
	 * computed from SessionStore.ScaleLow and ScaleHigh instead.
	 */
	private float scaleLow;
	private float scaleHigh;
	private float Yscale;
	
	/**
	 * Must run before setToPrinter, configChart or any paint, because the constructor leaves
	 * chartDraw02 and the layout rectangles null. setChartDim needs chartDraw02, so it is created
	 * first.
	 */
	public void init() {
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		DataVector = new Vector();
		CurrentUser = new UserInfo();
		LeftBuffer = 20;
		
		chartDraw02 = new ChartDraw_Scale_YNumeric();
		setChartDim(new Dimension(525, 250));
	}
	
	public BarChart_APanel() {
		setLayout(null);
		setBackground(Color.white);
		setSize(430, 270);
	}
	

	/**
	 * Fixed 550 by 450 size, which leaves room above the 250-pixel chart for the title and header
	 * and below it for the legend.
	 */
	public Dimension getPreferredSize() {
		int w = 550;
		
		int h = 100;
		h += 350;

		return new Dimension(w, h);
	}
	
	private int getTotalPage() {
		return 1;		
	}	
	
	/**
	 * Shifts the drawing right by the screen margin, draws the printed header only when printing,
	 * writes the title at y=10 and then moves down 15 pixels, so the chart's rectangles start
	 * under the title.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g); 
		
		int buffer = 0;
		if(SessionStore.toPrinter) {
			buffer = 0;
		} else {
			buffer = LeftBuffer;  
		}
		g.translate(buffer, 0);
		
		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.setColor(Color.black);
		if(SessionStore.toPrinter) {
			HelpTool.drawGraphHeader(g, StartDate, EndDate, SessionStore.toPrinter, "Diet");
		}

		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.drawString("meal-time average chart", 0, 10);
		
		g.translate(0, 15);
		drawChart(g, DataVector);
	}
	
	/**
	 * Renders the chart into an off-screen RGB image that is 2 pixels wider and taller than
	 * ChartDim. The image is filled with the app background first, because a new image starts
	 * black.
	 */
	private BufferedImage drawChartImage(Vector vector) {
		BufferedImage image = new BufferedImage((int)ChartDim.getWidth()+2, (int)ChartDim.getHeight()+2, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		
		g.setColor(SessionStore.Color_App_Background01);
		g.fillRect(0, 0, (int)ChartDim.getWidth()+2, (int)ChartDim.getHeight()+2);
		
		drawChart(g, vector);

		return image;
	}
	
	/**
	 * Each part is drawn in its own rectangle's coordinates by translating the origin and then
	 * undoing the translation, so later drawing starts from the chart origin again. The last two
	 * lines draw only the top and right edges of the data section; the left and bottom edges come
	 * from the scale and axis drawing.
	 */
	private void drawChart(Graphics g, Vector vector) {
		int x = Rec_LeftYScale.x;
		int y = Rec_LeftYScale.y;
		g.translate(x, y);
		chartDraw02.draw(g);
		g.translate(-x, -y);

		drawDataSection(g, vector);
		drawUnderXScale(g);

		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x, y);
		g.setColor(Color.black);
		g.drawLine(0, 0, Rec_DataSection.width, 0);
		g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width, Rec_DataSection.height);
		g.translate(-x, -y);
		
		if(!SessionStore.toPrinter) {
		}
	}
	
	/**
	 * Shows the print dialog and prints only if the user accepts it. The wait cursor is reset on
	 * both success and failure, and a printer error is logged and shown in a message box.
	 */
	public void printPanel() {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);
		if(printJob.printDialog()) {
			try {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				printJob.print();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			} catch(PrinterException pe) {
				logger.error("Error printing: " + pe);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	/**
	 * getTotalPage returns 1, so only page 0 is printed and the vertical page offset is zero.
	 * Double buffering is turned off while paint runs so the panel draws straight onto the printer
	 * graphics, and it is turned back on afterwards.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		if(pageIndex >= getTotalPage()) return Printable.NO_SUCH_PAGE;
		
		Graphics2D g2 = (Graphics2D)g;
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageFormat.getImageableHeight()*pageIndex);
		RepaintManager currentManager = RepaintManager.currentManager(this);
		currentManager.setDoubleBufferingEnabled(false);
		paint(g2);
		currentManager.setDoubleBufferingEnabled(true);
		return Printable.PAGE_EXISTS;
	}
	
	/**
	 * Sets the global SessionStore flag, so every reader of SessionStore.toPrinter sees the
	 * change. The smaller 455x215 chart fits the printable page; for example, width 455 gives a
	 * Y-scale strip of round(45.5)=46 pixels. configChart is called again so the renderer gets the
	 * current scale after the resize.
	 */
	public void setToPrinter(boolean b) {
		SessionStore.toPrinter = b;
		if(SessionStore.toPrinter) {
			setChartDim(new Dimension(455, 215));
			LeftBuffer = 0;
		} else {
			setChartDim(new Dimension(525, 250));
			LeftBuffer = 20;
		}
		configChart();
	}

	/**
	 * Stores the range and its span; the values reach the Y-scale renderer only when configChart
	 * runs.
	 */
	public void setScale(float low, float high) {
		this.scaleLow = low;
		this.scaleHigh = high;
		this.Yscale = scaleHigh - scaleLow;
	}

	/**
	 * A null list is ignored and the previous list is kept.
	 */
	public void setYScale_TickerValueList(float[] valueList) {
		if(valueList != null) {
			YScale_TickerValueList = valueList;
		}
	}

	public void setYScale_TickerLabelList(String[] labelList) {
		if(labelList != null) {
			YScale_TickerLabelList = labelList;
		}
	}
	
	/**
	 * Changes the passed calendar objects themselves, so the caller's calendars also end up at
	 * 00:00:00 and 23:59:59.
	 */
	public void setDateRange(GregorianCalendar begin, GregorianCalendar end) {
		StartDate = begin;
		StartDate.set(Calendar.HOUR_OF_DAY, 0);
		StartDate.set(Calendar.MINUTE, 0);
		StartDate.set(Calendar.SECOND, 0);
		EndDate = end;
		EndDate.set(Calendar.HOUR_OF_DAY, 23);
		EndDate.set(Calendar.MINUTE, 59);
		EndDate.set(Calendar.SECOND, 59);
	}
	
	public void setUserInfo(UserInfo user) {
		CurrentUser = user;
	}
	
	/**
	 * Vector.clone copies the list but not the records, so adding to or removing from the caller's
	 * vector later does not change the chart.
	 */
	public void setDataVector(Vector v) {
		DataVector = (Vector)v.clone();
	}

	/**
	 * With the default 525x250 size, the Y-scale strip is 53 by 225, the data section starts at
	 * x=53 and is 473 by 225, and the axis strip starts at y=225 and is 473 by 25. A null
	 * dimension leaves the current layout unchanged.
	 */
	private void setChartDim(Dimension dim) {
		if(dim == null) { return; }
		
		ChartDim = dim;

		Rec_LeftYScale = new Rectangle(	0, 0, 
				(int)Math.round(ChartDim.getWidth()*0.10),
				(int)Math.round(ChartDim.getHeight()*0.90) );
		Rec_DataSection = new Rectangle(
				(int)Math.round(ChartDim.getWidth()*0.10), 0,
				(int)Math.round(ChartDim.getWidth()*0.90),
				(int)Math.round(ChartDim.getHeight()*0.90)	);
		Rec_UnderXScale = new Rectangle(
				(int)Math.round(ChartDim.getWidth()*0.10),
				(int)Math.round(ChartDim.getHeight()*0.90),
				(int)Math.round(ChartDim.getWidth()*0.90),
				(int)Math.round(ChartDim.getHeight()*0.10)	);

		chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
		chartDraw02.setXGridLength(Rec_DataSection.width);
		chartDraw02.setTickerLength(ChartTickerLength);
	}

	public void processDataSource() {
		
		
	}
	
	/**
	 * Passes the stored scale range and tick lists to the Y-scale renderer; call it again after
	 * any setter changes them.
	 */
	public void configChart() {
		chartDraw02.setColor_BackGround(Color.white);
		chartDraw02.setScaleRange(scaleLow, scaleHigh);
		chartDraw02.setTickerValueList(YScale_TickerValueList);
		chartDraw02.setTickerLabelList(YScale_TickerLabelList);
	}
	
	/**
	 * The data section's width is split into 14 equal slots. Bars fill slots 1, 2, 4, 5, 7, 8, 10
	 * and 12, so the meal pairs are separated by empty slots; for example, width 473 gives
	 * 33-pixel slots.
	 */
	public void drawDataSection(Graphics g, Vector vector) {
		Rectangle Rec = Rec_DataSection;
		
		int X_Left = (int)Math.round(Rec.getX());
		int X_Right = (int)Math.round(Rec.getX() + Rec.getWidth());
		int Y_Top = (int)Math.round(Rec.getY());
		int Y_Under = (int)Math.round(Rec.getY() + Rec.getHeight());
		int AreaWidth = (int)Math.round(Rec.getWidth());
		int AreaHeight = (int)Math.round(Rec.getHeight());
		
		Vector preBreakfastVector = new Vector();
		Vector postBreakfastVector = new Vector();
		Vector preLunchVector = new Vector();
		Vector postLunchVector = new Vector();
		Vector preDinnerVector = new Vector();
		Vector postDinnerVector = new Vector();
		Vector bedtimeVector = new Vector();
		Vector overnightVector = new Vector();
		
		MRecord tempRecord = null;
		int dayPeriodIndex;
		// group records by day period: 1..8 = pre/post breakfast, pre/post lunch, pre/post dinner, bedtime, overnight
		for(int i=0; i<vector.size(); i++) {
			tempRecord = (MRecord)vector.elementAt(i);
			tempRecord.getGlucoseValue();
			dayPeriodIndex = tempRecord.getDayPeriodIndex();
			
			if(dayPeriodIndex == 1) {
				preBreakfastVector.addElement(tempRecord);
			}
			if(dayPeriodIndex == 2) {
				postBreakfastVector.addElement(tempRecord);
			}
			if(dayPeriodIndex == 3) {
				preLunchVector.addElement(tempRecord);
			}
			if(dayPeriodIndex == 4) {
				postLunchVector.addElement(tempRecord);
			}
			if(dayPeriodIndex == 5) {
				preDinnerVector.addElement(tempRecord);
			}
			if(dayPeriodIndex == 6) {
				postDinnerVector.addElement(tempRecord);
			}
			if(dayPeriodIndex == 7) {
				bedtimeVector.addElement(tempRecord);
			}
			if(dayPeriodIndex == 8) {
				overnightVector.addElement(tempRecord);
			}
			
		}

		// Each group below is averaged, clamped to the SessionStore scale and scaled to the area
		// height. For example, with ScaleLow 50, ScaleHigh 250, an average of 150 and a height of
		// 225, the bar is round(112.5)=113 pixels tall and its top is at 225-113=112. An empty
		// group gives 0/0 = NaN; NaN fails both clamps, Math.round(NaN) is 0, and so no bar is
		// drawn.
		int width = AreaWidth/14;
		int size = 0;
		int height = 0;
		float total = 0f;		
		float average = 0f;		
		Vector CurrentVector = null;
		int x = X_Left;
		int y = 0;
		
		CurrentVector = preBreakfastVector;
		size = CurrentVector.size();
		total = 0f;
		for(int i=0; i<size; i++) {
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total/(float)size;
		if(average > SessionStore.ScaleHigh) {
			average = SessionStore.ScaleHigh;
		}
		if(average < SessionStore.ScaleLow) { 
			 average = SessionStore.ScaleLow;
		}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
		y = Y_Under - height;
		// x moves forward one slot before each bar is drawn, so the first bar sits in slot 1 and
		// slot 0 stays empty.
		x += width;
		if(height > 0) {
			g.setColor(Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		CurrentVector = postBreakfastVector;
		size = CurrentVector.size();
		total = 0f;
		for(int i=0; i<size; i++) {
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total/(float)size;
		if(average > SessionStore.ScaleHigh) {
			average = SessionStore.ScaleHigh;
		}
		if(average < SessionStore.ScaleLow) { 
			 average = SessionStore.ScaleLow;
		}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
		y = Y_Under - height;
		x += width;
		if(height > 0) {
			g.setColor(Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		// This extra step leaves an empty slot between the breakfast pair and the lunch pair; the
		// same step follows each later pair.
		x += width;
		
		CurrentVector = preLunchVector;
		size = CurrentVector.size();
		total = 0f;
		for(int i=0; i<size; i++) {
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total/(float)size;
		if(average > SessionStore.ScaleHigh) {
			average = SessionStore.ScaleHigh;
		}
		if(average < SessionStore.ScaleLow) { 
			 average = SessionStore.ScaleLow;
		}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
		y = Y_Under - height;
		x += width;
		if(height > 0) {
			g.setColor(Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		CurrentVector = postLunchVector;
		size = CurrentVector.size();
		total = 0f;
		for(int i=0; i<size; i++) {
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total/(float)size;
		if(average > SessionStore.ScaleHigh) {
			average = SessionStore.ScaleHigh;
		}
		if(average < SessionStore.ScaleLow) { 
			 average = SessionStore.ScaleLow;
		}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
		y = Y_Under - height;
		x += width;
		if(height > 0) {
			g.setColor(Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		x += width;

		CurrentVector = preDinnerVector;
		size = CurrentVector.size();
		total = 0f;
		for(int i=0; i<size; i++) {
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total/(float)size;
		if(average > SessionStore.ScaleHigh) {
			average = SessionStore.ScaleHigh;
		}
		if(average < SessionStore.ScaleLow) { 
			 average = SessionStore.ScaleLow;
		}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
		y = Y_Under - height;
		x += width;
		if(height > 0) {
			g.setColor(Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		CurrentVector = postDinnerVector;
		size = CurrentVector.size();
		total = 0f;
		for(int i=0; i<size; i++) {
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total/(float)size;
		if(average > SessionStore.ScaleHigh) {
			average = SessionStore.ScaleHigh;
		}
		if(average < SessionStore.ScaleLow) { 
			 average = SessionStore.ScaleLow;
		}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
		y = Y_Under - height;
		x += width;
		if(height > 0) {
			g.setColor(Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		x += width;

		CurrentVector = bedtimeVector;
		size = CurrentVector.size();
		total = 0f;
		for(int i=0; i<size; i++) {
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total/(float)size;
		if(average > SessionStore.ScaleHigh) {
			average = SessionStore.ScaleHigh;
		}
		if(average < SessionStore.ScaleLow) { 
			 average = SessionStore.ScaleLow;
		}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
		y = Y_Under - height;
		x += width;
		if(height > 0) {
			g.setColor(Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		// This step leaves slot 11 empty, so the overnight bar lands in slot 12.
		x += width;

		CurrentVector = overnightVector;
		size = CurrentVector.size();
		total = 0f;
		for(int i=0; i<size; i++) {
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total/(float)size;
		if(average > SessionStore.ScaleHigh) {
			average = SessionStore.ScaleHigh;
		}
		if(average < SessionStore.ScaleLow) { 
			 average = SessionStore.ScaleLow;
		}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
		y = Y_Under - height;
		x += width;
		if(height > 0) {
			g.setColor(Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		
	}
	
	/**
	 * Uses the same 14-slot width as drawDataSection, so the ticks and labels line up with the
	 * bars.
	 */
	private void drawUnderXScale(Graphics g) {
		Rectangle Rec = Rec_UnderXScale;
		
		int X_Left = (int)Math.round(Rec.getX());
		int X_Right = (int)Math.round(Rec.getX() + Rec.getWidth());
		int Y_Top = (int)Math.round(Rec.getY());
		int Y_Under = (int)Math.round(Rec.getY() + Rec.getHeight());
		int AreaWidth = (int)Math.round(Rec.getWidth());
		int AreaHeight = (int)Math.round(Rec.getHeight());
		
		g.setColor(Color.black);
		g.drawLine(X_Left, Y_Top, X_Right, Y_Top);
		
		int width = AreaWidth/14;
		int x = 0;
		// Ticks are drawn at slot boundaries 1 to 13, and their upward direction places them
		// inside the data section. The break stops any tick past the right edge.
		for(int i=1; i<=13; i++) {
			x = X_Left + i*width;
			if(x > X_Right) break;
			g.drawLine(x, Y_Top, x, Y_Top - ChartTickerLength);
		}
		
		// The labels follow the same slot steps as the bars (1, 2, 4, 5, 7, 8, 10, 12), starting 1
		// pixel in from the slot edge and 12 pixels below the axis.
		x = X_Left+1;
		x += width;
		g.drawString("preB", x, Y_Top+12);
		x += width;
		g.drawString("postB", x, Y_Top+12);
		x += width;
		x += width;
		g.drawString("preL", x, Y_Top+12);
		x += width;
		g.drawString("postL", x, Y_Top+12);
		x += width;
		x += width;
		g.drawString("preD", x, Y_Top+12);
		x += width;
		g.drawString("postD", x, Y_Top+12);
		x += width;
		x += width;
		g.drawString("bt", x, Y_Top+12);
		x += width;
		x += width;
		g.drawString("on", x, Y_Top+12);
		
		// The legend is laid out in two columns 150 pixels apart, with rows 10 pixels apart
		// starting 30 pixels below the axis line.
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.BOLD, 10));
		g.drawString("preB = pre-breakfast", X_Left, Y_Top+30);
		g.drawString("postB = post-breakfast", X_Left+150, Y_Top+30);
		g.drawString("preL = pre-lunch", X_Left, Y_Top+40);
		g.drawString("postL = post-lunch", X_Left+150, Y_Top+40);
		g.drawString("preD = pre-dinner", X_Left, Y_Top+50);
		g.drawString("postD = post-dinner", X_Left+150, Y_Top+50);
		g.drawString("bt = bedtime", X_Left, Y_Top+60);
		g.drawString("on = overnight", X_Left+150, Y_Top+60);
	}
}

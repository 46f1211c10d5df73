/*
 * Draws a one-page bar chart of daily average physical scores, either on screen or through a print
 * job. A caller first runs init, which builds the three chart drawers and lays out the chart, then
 * sets the date range, records, scale and ticker lists, and then calls configChart or setToPrinter
 * to push that state into the drawers. configChart turns the records into one point per day at
 * noon, holding that day's average. Painting and printing both go through paintComponent and
 * drawChart. The static SessionStore.toPrinter flag is shared by painting and layout and chooses
 * the printer or screen margins and size.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

public class PhysicalScoreChartPanel extends JPanel implements Printable {
	private static Logger logger = Logger.getLogger(PhysicalScoreChartPanel.class);
	
	/**
	 * Both ends are changed in place by setDateRange, to midnight and to 23:59:59.
	 */
	private GregorianCalendar StartDate;
	private GregorianCalendar EndDate;
	private int totalDays;
	/**
	 * Records are read in order, so records of the same day must be next to each other to be
	 * averaged together.
	 */
	private Vector DataVector; // contains all MRecord objects, for computing
								// index
	private UserInfo CurrentUser;

	private int LeftBuffer;

	private float scaleLow;
	private float scaleHigh;
	private float Yscale;

	/**
	 * Set only through setChartDim, which also rebuilds the three rectangles below from it.
	 */
	private Dimension ChartDim;
	private Rectangle Rec_LeftYScale;
	private Rectangle Rec_DataSection;
	private Rectangle Rec_UnderXScale;
	private int ChartDotRadius = 3;
	private int ChartTickerLength = 3;
	private int ChartTopBuffer = 20;

	Color Color_HScale = Color.lightGray;
	Color Color_BackGround = new Color(224, 233, 244);

	ChartDraw_Scale_XTime chartDraw01;
	ChartDraw_Scale_YNumeric chartDraw02;
	ChartDraw_Data_LineDotBar chartDraw03;

	float[] YScale_TickerValueList; // set by setYScale_TickerValueList();
									// used by configChart();
	String[] YScale_TickerLabelList;

	/**
	 * Must run before any painting or setChartDim call: the constructor creates neither the
	 * drawers nor the rectangles that drawChart reads.
	 */
	public void init() {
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
		// With the low end at 0, the full height 300 is the span, matching what setScale would
		// compute.
		Yscale = scaleHigh;

	}

	public PhysicalScoreChartPanel() {
		setLayout(null);
		setBackground(Color.white);
		setSize(430, 270);
	}

	public Dimension getPreferredSize() {
		int w = 500;
		int h = 100;
		int i = 0; // user info
		
		// Fixed height of 100 plus 19 rows of 15 pixels gives 385, whatever the data.
		h = h + 15 * 19;
		return new Dimension(w, h);
	}

	private int getTotalPage() {
		return 1;
	}

	public void paintComponent(Graphics g) {

		super.paintComponent(g);

		int buffer = 0;
		// The screen gets a 20-pixel left margin, while the printer output starts at the page's
		// imageable edge.
		if (SessionStore.toPrinter) {
			buffer = 0;
		} else {
			buffer = LeftBuffer;
		}

		g.translate(buffer, 0);
		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.setColor(Color.black);

		if (SessionStore.toPrinter) {
			HelpTool.drawGraphHeader(g, StartDate, EndDate, SessionStore.toPrinter, "Diet");
		}

		g.setColor(Color.black);
		g.drawString("Physical Score Chart", 0, 10);

		// Moves the chart below the 10-pixel title baseline, so the chart's top sits at y = 15.
		g.translate(0, 15);
		drawChart(g);
	}

	private BufferedImage drawChartImage() {
		// The two extra pixels leave room for the border lines drawn at the data section's far
		// right edge and at its full width.
		BufferedImage BI = new BufferedImage((int) ChartDim.getWidth() + 2,
				(int) ChartDim.getHeight() + 2, BufferedImage.TYPE_INT_RGB);
		Graphics g = BI.getGraphics();
		g.setColor(Color_BackGround);
		g.fillRect(0, 0, (int) ChartDim.getWidth() + 2, (int) ChartDim
				.getHeight() + 2);
		drawChart(g);
		return BI;
	}

	private void drawChart(Graphics g) {
		int x;
		int y;

		// draw chart Y ticker value scale
		x = Rec_LeftYScale.x;
		y = Rec_LeftYScale.y;
		// Each drawer draws from its own origin, so the graphics is shifted to its rectangle and
		// shifted back afterward. Otherwise the next drawer would be offset twice.
		g.translate(x, y);
		chartDraw02.draw(g);
		g.translate(-x, -y);

		// draw chart X date scale
		x = Rec_UnderXScale.x;
		y = Rec_UnderXScale.y;
		g.translate(x, y);
		chartDraw01.draw(g);
		g.translate(-x, -y);

		// draw data bars
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x, y);
		chartDraw03.draw(g);
		g.translate(-x, -y);

		// draw chart border lines
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x, y);
		g.setColor(Color.black);
		// Only the top and right edges are drawn here. The left and bottom edges lie next to the Y
		// and X scale areas.
		g.drawLine(0, 0, Rec_DataSection.width, 0);
		g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width,
				Rec_DataSection.height);

		g.translate(-x, -y);

		if (!SessionStore.toPrinter) {
		}
	}

	public void printPanel() {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);
		// Nothing is printed if the user cancels the dialog. The wait cursor is reset on both the
		// success path and the failure path.
		if (printJob.printDialog())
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

	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		// pageIndex is zero-based
		if (pageIndex >= getTotalPage()) {
			return Printable.NO_SUCH_PAGE;
		} else {
			Graphics2D g2 = (Graphics2D) g;
			g2.translate(pageFormat.getImageableX(), pageFormat
					.getImageableY()
					- (pageFormat.getImageableHeight() * pageIndex));
			// Double buffering is turned off while painting into the printer graphics and turned
			// back on afterward. This lets paint draw straight onto the page.
			RepaintManager currentManager = RepaintManager
					.currentManager(this);
			currentManager.setDoubleBufferingEnabled(false);
			paint(g2);
			currentManager.setDoubleBufferingEnabled(true);
			return Printable.PAGE_EXISTS;
		}
	}

	public void setToPrinter(boolean b) {
		SessionStore.toPrinter = b;

		// Sets the shared flag before configChart, so the new size and margin are in place when
		// the drawers are reconfigured.
		if (SessionStore.toPrinter) {
			setChartDim(new Dimension(455, 215));
			LeftBuffer = 0;
		} else {
			setChartDim(new Dimension(525, 250));
			LeftBuffer = 20;
		}

		configChart();

	}

	private void setChartDim(Dimension Dim) {
		if (Dim == null)
			return;

		ChartDim = Dim;

		// Splits the area 10% to 90% both ways. For 500x250 this gives a Y scale of 50x225 at the
		// origin, a data section of 450x225 at x = 50, and an X scale of 450x25 at (50, 225). For
		// 525x250, the 52.5 and 472.5 widths round to 53 and 473.
		Rec_LeftYScale = new Rectangle(0, 0,
				(int) Math.round(ChartDim.getWidth() * 0.10), (int) Math
						.round(ChartDim.getHeight() * 0.90));
		Rec_DataSection = new Rectangle((int) Math.round(ChartDim.getWidth()
				* 0.10), 0, (int) Math.round(ChartDim.getWidth() * 0.90),
				(int) Math.round(ChartDim.getHeight() * 0.90));
		Rec_UnderXScale = new Rectangle((int) Math.round(ChartDim.getWidth()
				* 0.10), (int) Math.round(ChartDim.getHeight() * 0.90), (int) Math
				.round(ChartDim.getWidth() * 0.90), (int) Math
				.round(ChartDim.getHeight() * 0.10));

		chartDraw01.setChartSize(Rec_UnderXScale.width, Rec_UnderXScale.height);
		// The grid lengths let each scale draw gridlines across the whole data section.
		chartDraw01.setYGridLength(Rec_DataSection.height);
		chartDraw01.setTickerLength(ChartTickerLength);

		chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
		chartDraw02.setXGridLength(Rec_DataSection.width);
		chartDraw02.setTickerLength(ChartTickerLength);

		chartDraw03.setChartSize(Rec_DataSection.width, Rec_DataSection.height);

	}

	public void setDateRange(GregorianCalendar start, GregorianCalendar end) {
		StartDate = start;
		// The given calendars themselves are changed, not copies.
		StartDate.set(Calendar.HOUR_OF_DAY, 0); // to make sure the start date is
												// 00:00:00
		StartDate.set(Calendar.MINUTE, 0);
		StartDate.set(Calendar.SECOND, 0);

		EndDate = end;
		EndDate.set(Calendar.HOUR_OF_DAY, 23); // to make sure the end date is
												// 23:59:59
		EndDate.set(Calendar.MINUTE, 59);
		EndDate.set(Calendar.SECOND, 59);

		// When both calendars carry the same milliseconds, Jan 1 to Jan 7 gives a gap of 7 days
		// minus 1 second. Taking 1 more second off gives 6.99998 days, which rounds to 7.
		totalDays = (int) Math.round(((EndDate.getTime().getTime()) - (StartDate
				.getTime().getTime() + 1000)) / 1000 / 60 / 60 / 24.0);

	}

	public void setUserInfo(UserInfo User) {
		CurrentUser = User;
	}

	public void setDataVector(Vector V) {
		// Vector.clone copies only the list, so the MRecord objects are still shared with the
		// caller. A null argument throws.
		DataVector = (Vector) V.clone();
	}

	public void setScale(float low, float high) {
		scaleLow = low;
		scaleHigh = high;
		// Yscale keeps the span, for example 20 to 120 gives 100.
		Yscale = scaleHigh - scaleLow;
	}

	public void setYScale_TickerValueList(float[] tickerValueList) {
		// A null argument is ignored, and any earlier list stays in use.
		if (tickerValueList != null) {
			YScale_TickerValueList = tickerValueList;
		}
	}

	public void setYScale_TickerLabelList(String[] tickerLabelList) {
		if (tickerLabelList != null) {
			YScale_TickerLabelList = tickerLabelList;
		}
	}

	/**
	 * Reads the current dates, scale, tickers and records, so it must be called again after any of
	 * them change. Only bars are drawn, with no dots or lines.
	 */
	public void configChart() {

		chartDraw01.setColor_BackGround(Color_BackGround);
		chartDraw01.setDateRange(StartDate, EndDate);

		chartDraw02.setColor_BackGround(Color_BackGround);
		chartDraw02.setScaleRange(scaleLow, scaleHigh);
		chartDraw02.setTickerValueList(YScale_TickerValueList);
		chartDraw02.setTickerLabelList(YScale_TickerLabelList);

		chartDraw03.setColor_Bar(SessionStore.Color_App_Default);
		chartDraw03.setScale_X(StartDate.getTime().getTime(), 
				EndDate.getTime().getTime());
		chartDraw03.setScale_Y(scaleLow, scaleHigh);
		chartDraw03.setDrawBar(true);
		chartDraw03.setDrawDot(false);
		chartDraw03.setDrawLine(false);

		Vector V = getDailyAverageLinePoints(DataVector);
		chartDraw03.setDataSource(V);

	}

	/**
	 * Groups runs of records on the same day and averages their physical feeling index. For
	 * example, day A with 2 and 4, then day B with 5, gives 3 at A's noon when B's first record
	 * arrives. The last record then closes B with 5. An empty input gives an empty result.
	 */
	private Vector getDailyAverageLinePoints(Vector V) {
		double X_Left = StartDate.getTime().getTime();
		double X_Right = EndDate.getTime().getTime();
		// The points are filtered by the SessionStore range, not by scaleLow and scaleHigh.
		double Y_Low = SessionStore.ScaleLow;
		double Y_High = SessionStore.ScaleHigh;

		Vector AverageLinePointVector = new Vector();

		MRecord mrecord = null;
		GregorianCalendar pre_G = null;

		Vector DayPointVector = new Vector(); // store the data of one day, and
												// calculate the average.

		long startTime = StartDate.getTime().getTime();
		long endTime = EndDate.getTime().getTime();
		double[] tempArray = null;
		for (int i = 0; i < V.size(); i++) {
			mrecord = (MRecord) V.elementAt(i);
			GregorianCalendar G = mrecord.getCreateDate();
			long time = G.getTime().getTime();

			// The first record starts a day with no continue. If it is also the only record, it
			// falls through to the final average below.
			if (i == 0) {
				DayPointVector.addElement(mrecord);
				pre_G = G;

			} else if (HelpTool.isSameDay(G, pre_G)) {
				DayPointVector.addElement(mrecord);
					
				// A same-day record that is the last one falls through so the open day is closed.
				if (i < V.size() - 1) { //check whether i is the 
										// last one
					continue;
				}

			} else { // not the same day, calculate the daily average
				float temp = 0;
				int k = DayPointVector.size();
				for (int j = 0; j < k; j++) {
					float f = 0f; // f is the Y value, defalt is 0

					f = f + ((MRecord) DayPointVector.elementAt(j)).getPhysicalFeelingIndex();
					temp = temp + f;
				}
				// k is at least 1 here, since each day starts with one record.
				temp = temp / k; // the daily average physical score
				
				int year = pre_G.get(Calendar.YEAR);
				int month = pre_G.get(Calendar.MONTH);
				int day = pre_G.get(Calendar.DATE);
				
				// Noon of the finished day is its x value, which centres the bar in the day.
				time = new GregorianCalendar(year, month, day, 12, 0).getTime().getTime();
				//time stamp at the middle of the day

				tempArray = new double[2];
				tempArray[0] = (double) time; // x
				tempArray[1] = (double) temp; // y

				// The y value must lie strictly inside the range, so an average equal to either
				// bound is dropped. The x value may equal either date end.
				if (Y_Low < tempArray[1] && tempArray[1] < Y_High && 
						X_Left <= tempArray[0] && tempArray[0] <= X_Right) { //check 
													// whether point is
													// in the range
					AverageLinePointVector.addElement(tempArray);
				}

				DayPointVector = new Vector(); // set a new daypoint vector
				// The record that broke the run starts the new day's group.
				DayPointVector.addElement(mrecord); // after calculate daily
													// average,add this record
												// to be the vector's first
												// record means that new day
												// begin
				pre_G = G;

				if (i < V.size() - 1) { //check whether i is the last one
					continue;
				}

			}

			// Closes the group still open at the end, which is either the last record's own day or
			// the run it joined.
			if (i == V.size() - 1) { // the last calculation
				// Sum all point values of the day
				float temp = 0;
				int k = DayPointVector.size();
				for (int j = 0; j < k; j++) {
					float f = 0f; // f is the Y value, defalt set to 0

					f = f + ((MRecord) DayPointVector.elementAt(j)).getPhysicalFeelingIndex();
					temp = temp + f;
				}

				// Daily average of physical score
				temp = temp / k; // the physical score

				// calculate middle point of date;
				int year = pre_G.get(Calendar.YEAR);
				int month = pre_G.get(Calendar.MONTH);
				int day = pre_G.get(Calendar.DATE);
				
				time = new GregorianCalendar(year, month, day, 12, 0).getTime().getTime();
				//time stamp at the middle of the day

				tempArray = new double[2];
				tempArray[0] = (double) time; // x
				tempArray[1] = (double) temp; // y

				if (Y_Low < tempArray[1] && tempArray[1] < Y_High && 
						X_Left <= tempArray[0] && tempArray[0] <= X_Right) { //check 
													// whether point is
													// in the range
					AverageLinePointVector.addElement(tempArray);
				}

			}
		}

		return AverageLinePointVector;

	}

}

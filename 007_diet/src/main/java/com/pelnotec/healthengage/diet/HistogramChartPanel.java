/*
 * Draws histograms of glucose readings, one chart per selected time of day, stacked down a Swing
 * panel that can also be printed. Callers set the date range, the record vector and the draw
 * flags, then call processDataSource to split the records by getDayPeriodIndex; paintComponent
 * then passes each enabled group through drawChart. Bin width and the bar cap come from the static
 * SessionStore.Histogram_X_Interval and Histogram_Y_Max. Screen or print mode is the shared static
 * SessionStore.toPrinter, which setToPrinter sets while also resizing the chart geometry. Printing
 * paints the whole tall panel and shifts it up by one page height for each page index.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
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

public class HistogramChartPanel extends JPanel implements
		java.awt.print.Printable {
	private static Logger logger = Logger
			.getLogger(HistogramChartPanel.class);
	/**
	 * Start is moved to 00:00:00 and end to 23:59:59 by setDateRange; on screen they are not
	 * drawn, and in print mode they are passed to the graph header.
	 */
	private GregorianCalendar StartDate;
	private GregorianCalendar EndDate;
	/**
	 * Records from setDataVector, read as MRecord by processDataSource; Data_EntireDay refers to
	 * this same vector.
	 */
	private Vector DataVector;
	private UserInfo CurrentUser;
	/**
	 * Each flag adds one 285-pixel chart to the preferred height and one section to
	 * paintComponent.
	 */
	private boolean drawPreBreakfast;
	private boolean drawPostBreakfast;
	private boolean drawPreLunch;
	private boolean drawPostLunch;
	private boolean drawPreDinner;
	private boolean drawPostDinner;
	private boolean drawBedtime;
	private boolean drawOvernight;
	private boolean drawEntireDay;
	/**
	 * Per-period record lists, rebuilt by processDataSource only for periods whose flag is set.
	 */
	private Vector Data_PreBreakfast;
	private Vector Data_PostBreakfast;
	private Vector Data_PreLunch;
	private Vector Data_PostLunch;
	private Vector Data_PreDinner;
	private Vector Data_PostDinner;
	private Vector Data_Bedtime;
	private Vector Data_Overnight;
	private Vector Data_EntireDay;
	private int X_Interval;
	private int Y_Max;
	private int LeftBuffer;
	/**
	 * Size of one chart; the three rectangles below are cut from it: 10% left for the Y labels,
	 * 90% wide by 90% high for the bars, and the bottom 10% under the bars for the X labels.
	 */
	private Dimension ChartDim;
	private Rectangle Rec_LeftYScale;
	private Rectangle Rec_DataSection;
	private Rectangle Rec_UnderXScale;
	/**
	 * Length in pixels of the axis tick marks.
	 */
	private int ChartTickerLength = 3;
	/**
	 * Space kept empty above the top gridline, so the full scale spans the data height minus 20.
	 */
	private int ChartTopBuffer = 20;
	Color Color_Bar = SessionStore.Color_App_Green01;
	Color Color_HScale = Color.lightGray;

	/**
	 * Sets up data, flags and screen-mode geometry; the constructor does not call it, so it or
	 * setToPrinter must run before painting, or the layout rectangles are still null.
	 */
	public void init() {

		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		DataVector = new Vector();
		CurrentUser = new UserInfo();

		drawPreBreakfast = false;
		drawEntireDay = false;
		drawOvernight = false;
		drawPostBreakfast = false;
		drawPostDinner = false;
		drawPostLunch = false;
		drawPreBreakfast = false;
		drawPreDinner = false;
		drawPreLunch = false;
		Data_PreBreakfast = new Vector();
		Data_PostBreakfast = new Vector();
		Data_PreLunch = new Vector();
		Data_PostLunch = new Vector();
		Data_PreDinner = new Vector();
		Data_PostDinner = new Vector();
		Data_Bedtime = new Vector();
		Data_Overnight = new Vector();
		Data_EntireDay = new Vector();

		X_Interval = 50;
		Y_Max = 10;
		LeftBuffer = 20;

		ChartDim = new Dimension(525, 250);

		// With a 525x250 chart: left scale 0,0,53,225 (52.5 rounds up), data 53,0,473,225, under
		// scale 53,225,473,25.
		Rec_LeftYScale = new Rectangle(0, 0, (int) Math.round(ChartDim
				.getWidth()
				* 0.1), (int) Math.round(ChartDim.getHeight() * 0.90));
		Rec_DataSection = new Rectangle((int) Math.round(ChartDim.getWidth()
				* 0.1), 0, (int) Math.round(ChartDim.getWidth() * 0.9),
				(int) Math.round(ChartDim.getHeight() * 0.90));
		Rec_UnderXScale = new Rectangle((int) Math.round(ChartDim.getWidth()
				* 0.1),
				(int) Math.round(ChartDim.getHeight() * 0.9), (int) Math
						.round(ChartDim.getWidth() * 0.90),
				(int) Math.round(ChartDim.getHeight() * 0.10));

	}

	/**
	 * Absolute positioning; the real scroll size comes from getPreferredSize, not from this
	 * 430x270 size.
	 */
	public HistogramChartPanel() {
		setLayout(null);
		setBackground(Color.white);
		setSize(430, 270);
	}

	/**
	 * Width is fixed; height is a 100-pixel base plus 285 per enabled chart, matching the 15-pixel
	 * title plus 270-pixel step that paintComponent uses for each chart.
	 */
	public Dimension getPreferredSize() {
		int w = 550;
		int h = 100;
		int i = 0;
		if (drawBedtime) {
			i++;
		}
		if (drawEntireDay) {
			i++;
		}
		if (drawOvernight) {
			i++;
		}
		if (drawPostBreakfast) {
			i++;
		}
		if (drawPostDinner) {
			i++;
		}
		if (drawPostLunch) {
			i++;
		}
		if (drawPreBreakfast) {
			i++;
		}
		if (drawPreDinner) {
			i++;
		}
		if (drawPreLunch) {
			i++;
		}
		h = h + 285 * i;
		return new Dimension(w, h);
	}

	/**
	 * Pages 0 to 3 print, since print refuses only an index greater than this value.
	 */
	private int getTotalPage() {
		return 3;
	}

	/**
	 * Charts are drawn in a fixed order, and each one moves the origin down with translate, so a
	 * chart's place depends on how many enabled charts come before it.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int buffer = 0;
		if (SessionStore.toPrinter) {
			buffer = 0;
		} else {
			buffer = LeftBuffer;
		}
		// Screen mode shifts everything right by LeftBuffer; print mode draws flush to the page
		// edge.
		g.translate(buffer, 0);
		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.setColor(Color.black);
		if (SessionStore.toPrinter) {
			HelpTool.drawGraphHeader(g, StartDate, EndDate,
					SessionStore.toPrinter, "Diet");
		}
		if (drawEntireDay) {
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("EntireDay Histogram Chart", 0, 10);
			// Title takes 15 pixels, then the chart is drawn with its top at the new origin.
			g.translate(0, 15);
			drawChart(g, Data_EntireDay);
			// Moves past the chart so the next title starts below it; 15 plus 270 gives the 285
			// per chart in getPreferredSize.
			g.translate(0, 270);
		}
		if (drawPreBreakfast) {
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Pre-Breakfast Histogram Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, Data_PreBreakfast);
			g.translate(0, 270);
		}
		if (drawPostBreakfast) {
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Post-Breakfast Histogram Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, Data_PostBreakfast);
			g.translate(0, 270);
		}
		if (drawPreLunch) {
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Pre-Lunch Histogram Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, Data_PreLunch);
			g.translate(0, 270);
		}
		if (drawPostLunch) {
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Post-Lunch Histogram Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, Data_PostLunch);
			g.translate(0, 270);
		}
		if (drawPreDinner) {
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Pre-Dinner Histogram Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, Data_PreDinner);
			g.translate(0, 270);
		}
		if (drawPostDinner) {
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Post-Dinner Histogram Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, Data_PostDinner);
			g.translate(0, 270);
		}
		if (drawBedtime) {
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("BedTime Histogram Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, Data_Bedtime);
			g.translate(0, 270);
		}
		if (drawOvernight) {
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Othertime Histogram Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, Data_Overnight);
			g.translate(0, 270);
		}
	}

	/**
	 * Paints one chart onto an off-screen image 2 pixels larger than ChartDim each way, after
	 * filling it with the app background colour.
	 */
	private BufferedImage drawChartImage(Vector V) {

		BufferedImage BI = new BufferedImage((int) ChartDim.getWidth() + 2,
				(int) ChartDim.getHeight() + 2, BufferedImage.TYPE_INT_RGB);
		Graphics g = BI.getGraphics();
		g.setColor(SessionStore.Color_App_Background01);
		g.fillRect(0, 0, (int) ChartDim.getWidth() + 2, (int) ChartDim
				.getHeight() + 2);
		drawChart(g, V);
		return BI;
	}

	/**
	 * Bars go first so the scale lines and borders are drawn over their edges.
	 */
	private void drawChart(Graphics g, Vector V) {
		drawDataSection(g, V);
		drawUnderXScale(g);
		drawLeftYScale(g);
		int x = Rec_DataSection.x;
		int y = Rec_DataSection.y;
		// Draws the top and right borders of the bar area in its own coordinates, then restores
		// the origin so the caller's translations still add up.
		g.translate(x, y);
		g.drawLine(0, 0, Rec_DataSection.width, 0);
		g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width,
				Rec_DataSection.height);
		g.translate(-x, -y);
		if (!SessionStore.toPrinter) {
		}
	}

	/**
	 * The wait cursor is reset on both success and PrinterException; a cancelled dialog prints
	 * nothing.
	 */
	public void printPanel() {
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
	 * Java printing calls this with rising page indices; the panel is laid out as one long strip
	 * and each page shows a different slice of it.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		if (pageIndex > getTotalPage()) {
			return Printable.NO_SUCH_PAGE;
		}
		Graphics2D g2 = (Graphics2D) g;
		// Moving up by imageable height times the page index makes page 1 show what lies just
		// below page 0's printable area.
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY()
				- pageFormat.getImageableHeight() * pageIndex);
		RepaintManager currentManager = RepaintManager.currentManager(this);
		// Double buffering is switched off so paint draws straight to the printer graphics, then
		// it is turned back on.
		currentManager.setDoubleBufferingEnabled(false);
		paint(g2);
		currentManager.setDoubleBufferingEnabled(true);
		return Printable.PAGE_EXISTS;
	}

	/**
	 * Writes the static SessionStore flag, so every reader of SessionStore.toPrinter changes mode
	 * too, then rebuilds the three rectangles for the new chart size.
	 */
	public void setToPrinter(boolean b) {
		SessionStore.toPrinter = b;
		if (SessionStore.toPrinter) {
			// Print layout is smaller, 455x215, with no left margin; screen layout uses 525x250
			// with a 20-pixel margin.
			ChartDim = new Dimension(455, 215);
			LeftBuffer = 0;
		} else {
			ChartDim = new Dimension(525, 250);
			LeftBuffer = 20;
		}
		Rec_LeftYScale = new Rectangle(0, 0, (int) Math.round(ChartDim
				.getWidth()
				* 0.1), (int) Math.round(ChartDim.getHeight() * 0.90));
		Rec_DataSection = new Rectangle((int) Math.round(ChartDim.getWidth()
				* 0.1), 0, (int) Math.round(ChartDim.getWidth() * 0.9),
				(int) Math.round(ChartDim.getHeight() * 0.90));
		Rec_UnderXScale = new Rectangle((int) Math.round(ChartDim.getWidth()
				* 0.1),
				(int) Math.round(ChartDim.getHeight() * 0.9), (int) Math
						.round(ChartDim.getWidth() * 0.90),
				(int) Math.round(ChartDim.getHeight() * 0.10));
	}

	/**
	 * Sets the times on the calendar objects passed in rather than on copies, so the caller's
	 * calendars change as well.
	 */
	public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {
		StartDate = G01;
		StartDate.set(Calendar.HOUR_OF_DAY, 0);
		StartDate.set(Calendar.MINUTE, 0);
		StartDate.set(Calendar.SECOND, 0);
		EndDate = G02;
		EndDate.set(Calendar.HOUR_OF_DAY, 23);
		EndDate.set(Calendar.MINUTE, 59);
		EndDate.set(Calendar.SECOND, 59);
	}

	public void setUserInfo(UserInfo User) {
		CurrentUser = User;
	}

	/**
	 * Vector.clone is shallow: the new vector holds the same MRecord objects as the caller's
	 * vector.
	 */
	public void setDataVector(Vector V) {
		DataVector = (Vector) V.clone();
	}

	public void setDrawPreBreakfast(boolean b) {
		drawPreBreakfast = b;
	}

	public void setDrawPostBreakfast(boolean b) {
		drawPostBreakfast = b;
	}

	public void setDrawPreLunch(boolean b) {
		drawPreLunch = b;
	}

	public void setDrawPostLunch(boolean b) {
		drawPostLunch = b;
	}

	public void setDrawPreDinner(boolean b) {
		drawPreDinner = b;
	}

	public void setDrawPostDinner(boolean b) {
		drawPostDinner = b;
	}

	public void setDrawBedtime(boolean b) {
		drawBedtime = b;
	}

	public void setDrawEntireDay(boolean b) {
		drawEntireDay = b;
	}

	public void setDrawOvernight(boolean b) {
		drawOvernight = b;
	}

	public void setX_Interval(int t) {
		X_Interval = t;
	}

	public void setY_Max(int t) {
		Y_Max = t;
	}

	/**
	 * Needs setDataVector and the draw flags set first; period indices 1 to 8 map in turn to
	 * pre/post breakfast, pre/post lunch, pre/post dinner, bedtime and overnight, and other index
	 * values fall into no group.
	 */
	public void processDataSource() {
		if (drawPreBreakfast) {
			Data_PreBreakfast = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i < DataVector.size(); i++) {
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 1) {
					Data_PreBreakfast.addElement(tempRecord);
				}
			}
		}
		if (drawPostBreakfast) {
			Data_PostBreakfast = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i < DataVector.size(); i++) {
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 2) {
					Data_PostBreakfast.addElement(tempRecord);
				}
			}
		}
		if (drawPreLunch) {
			Data_PreLunch = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i < DataVector.size(); i++) {
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 3) {
					Data_PreLunch.addElement(tempRecord);
				}
			}
		}
		if (drawPostLunch) {
			Data_PostLunch = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i < DataVector.size(); i++) {
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 4) {
					Data_PostLunch.addElement(tempRecord);
				}
			}
		}
		if (drawPreDinner) {
			Data_PreDinner = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i < DataVector.size(); i++) {
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 5) {
					Data_PreDinner.addElement(tempRecord);
				}
			}
		}
		if (drawPostDinner) {
			Data_PostDinner = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i < DataVector.size(); i++) {
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 6) {
					Data_PostDinner.addElement(tempRecord);
				}
			}
		}
		if (drawBedtime) {
			Data_Bedtime = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i < DataVector.size(); i++) {
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 7) {
					Data_Bedtime.addElement(tempRecord);
				}
			}
		}
		if (drawOvernight) {
			Data_Overnight = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i < DataVector.size(); i++) {
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 8) {
					Data_Overnight.addElement(tempRecord);
				}
			}
		}
		if (drawEntireDay) {
			// No filtering and no copy: the entire-day chart uses every record in DataVector.
			Data_EntireDay = DataVector;
		}
	}

	/**
	 * Draws the vertical axis line at the right edge of the left strip, then 11 labels from 0 to
	 * the cap, spaced to match the gridlines in drawDataSection.
	 */
	public void drawLeftYScale(Graphics g) {
		Rectangle Rec = Rec_LeftYScale;
		g.setColor(Color.black);
		g.drawLine((int) Math.round(Rec.getX() + Rec.getWidth()), (int) Math
				.round(Rec.getY()), (int) Math.round(Rec.getX()
				+ Rec.getWidth()), (int) Math.round(Rec.getY()
				+ Rec.getHeight()));
		g.setFont(new Font("SansSerif", Font.PLAIN, 10));
		int X_Left = (int) Math.round(Rec.getX());
		int X_Right = (int) Math.round(Rec.getX() + Rec.getWidth());
		int Y_Top = (int) Math.round(Rec.getY());
		int Y_Under = (int) Math.round(Rec.getY() + Rec.getHeight());
		int AreaWidth = (int) Math.round(Rec.getWidth());
		int AreaHeight = Y_Under - Y_Top;
		int YSections = 10;
		// Integer division; with a cap of 100 the labels are 0, 10, ..., 100.
		int interval = SessionStore.Histogram_Y_Max / YSections;
		for (int i = 0; i <= YSections; i++) {
			String S = String.valueOf(i * interval);
			FontMetrics metrics = getFontMetrics(g.getFont());
			int L = 0;
			// Sums character widths to get the label's pixel width so the text can be
			// right-aligned 3 pixels left of the axis.
			for (int t = 0; t < S.length(); t++) {
				L += metrics.charWidth(S.charAt(t));
			}
			g.setColor(Color.black);
			// The +5 drops the baseline so the text sits roughly centred on its gridline; with 225
			// high, label i is at 225 - 205*i/10 + 5.
			g.drawString(S, X_Right - L - 3, (int) Math
					.round(Y_Under - 1.0 * (AreaHeight - ChartTopBuffer) * i
							/ YSections + 5.0));
			// No tick at zero because the X scale's top line already runs along it.
			if (i > 0) {
				g.drawLine(X_Right, (int) Math.round(Y_Under - 1.0
						* (AreaHeight - ChartTopBuffer) * i / YSections),
						X_Right + ChartTickerLength, (int) Math
								.round(Y_Under - 1.0
										* (AreaHeight - ChartTopBuffer) * i
										/ YSections));
			}
		}
	}

	/**
	 * Counts each record into a bin and draws one bar per bin, along with 10 light horizontal
	 * gridlines.
	 */
	public void drawDataSection(Graphics g, Vector V) {
		Rectangle Rec = Rec_DataSection;
		int X_Left = (int) Math.round(Rec.getX());
		int X_Right = (int) Math.round(Rec.getX() + Rec.getWidth());
		int Y_Top = (int) Math.round(Rec.getY());
		int Y_Under = (int) Math.round(Rec.getY() + Rec.getHeight());
		int AreaWidth = (int) Math.round(Rec.getWidth());
		int AreaHeight = (int) Math.round(Rec.getHeight());
		// Bins cover 0 up to 300 plus one more; with interval 50 that is 7 bins, [0,50) to
		// [300,350), and values of 350 or above, or below 0, are not counted.
		int totalSections = 300 / SessionStore.Histogram_X_Interval + 1;
		// count readings per glucose bin of Histogram_X_Interval width
		int[] Columns = new int[totalSections];
		MRecord tempRecord = null;
		float glucoseValue;
		int low = 0;
		int high = 0;
		for (int i = 0; i < V.size(); i++) {
			tempRecord = (MRecord) V.elementAt(i);
			glucoseValue = tempRecord.getGlucoseValue();
			for (int x = 0; x < totalSections; x++) {
				low = x * SessionStore.Histogram_X_Interval;
				high = (x + 1) * SessionStore.Histogram_X_Interval;
				// Lower bound inclusive, upper exclusive, so a reading of exactly 50 goes into bin
				// 1, not bin 0.
				if ((low <= glucoseValue) && (glucoseValue < high)) {
					Columns[x]++;
					break;
				}
			}
		}
		g.setColor(Color_HScale);
		int YSections = 10;
		for (int i = 1; i <= YSections; i++) {
			g.drawLine(X_Left, (int) Math.round(Y_Under - 1.0
					* (AreaHeight - ChartTopBuffer) * i / YSections), X_Right,
					(int) Math.round(Y_Under - 1.0 * (AreaHeight - ChartTopBuffer)
							* i / YSections));
		}
		// Bin width in pixels scales 300 glucose units onto the area width; with 473 pixels and
		// interval 50 it is round(78.8) = 79.
		int width = Math.round(1.0f * AreaWidth * SessionStore.Histogram_X_Interval
				/ 300.0f);
		for (int i = 0; i < totalSections; i++) {
			// Counts above the cap are clamped, so no bar rises above the top gridline.
			if (Columns[i] > SessionStore.Histogram_Y_Max) {
				Columns[i] = SessionStore.Histogram_Y_Max;
			}
			// With 205 usable pixels, a cap of 20 and a count of 7, height is round(71.75) = 72.
			int height = Math.round(1.0f * (AreaHeight - ChartTopBuffer)
					* Columns[i] / SessionStore.Histogram_Y_Max);
			int y = Y_Under - height;
			int x = X_Left + i * width;
			// Narrows a bar that would cross the right edge; the narrowed width is kept and used
			// to place every later bin.
			if (width > X_Right - x) {
				width = X_Right - x;
			}
			// Empty bins draw nothing, not even an outline.
			if (height > 0) {
				g.setColor(Color_Bar);
				g.fillRect(x, y, width, height);
				g.setColor(Color.black);
				g.drawRect(x, y, width, height);
			}
		}
	}

	/**
	 * Draws the baseline along the top of the strip below the bars, then ticks and glucose labels
	 * at the right edge of each bin.
	 */
	private void drawUnderXScale(Graphics g) {
		Rectangle Rec = Rec_UnderXScale;
		int X_Left = (int) Math.round(Rec.getX());
		int X_Right = (int) Math.round(Rec.getX() + Rec.getWidth());
		int Y_Top = (int) Math.round(Rec.getY());
		int Y_Under = (int) Math.round(Rec.getY() + Rec.getHeight());
		int AreaWidth = (int) Math.round(Rec.getWidth());
		int AreaHeight = (int) Math.round(Rec.getHeight());
		Rectangle RecData = Rec_DataSection;
		int GraphAreawidth = (int) Math.round(RecData.getWidth());
		int GraphAreaHeight = (int) Math.round(RecData.getHeight());
		g.setColor(Color.black);
		g.drawLine(X_Left, Y_Top, X_Right, Y_Top);
		g.setColor(Color.black);
		// Same bin count as drawDataSection, so ticks line up with bar edges.
		int t = 300 / SessionStore.Histogram_X_Interval + 1;
		int x;
		// Width is taken from this strip, which has the same width as the data area, so tick
		// spacing matches the bar spacing.
		int width = Math.round(1.0f * AreaWidth * SessionStore.Histogram_X_Interval
				/ 300.0f);
		// Ticks go up from the baseline into the bar area, and any that fall past the right edge
		// are skipped.
		for (int i = 1; i <= t; i++) {
			x = X_Left + i * width;
			if (x <= X_Right) {
				g.drawLine(x, Y_Top, x, Y_Top - ChartTickerLength);
			}
		}
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.PLAIN, 10));
		// The label is the bin's upper bound, centred by the -5 offset; the skip below changes the
		// loop counter, so only every second or third tick gets a label.
		for (int i = 1; i <= t; i++) {
			x = X_Left + i * width;
			if (x <= X_Right) {
				g.drawString("" + i * SessionStore.Histogram_X_Interval, x - 5,
						Y_Top + 10);
				// skip labels when there are many bins so they don't overlap
				if (t >= 30) {
					i += 2;
				} else if (t >= 10) {
					i++;
				}
			}
		}
	}
}

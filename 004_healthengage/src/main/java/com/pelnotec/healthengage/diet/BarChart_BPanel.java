/*
 * Draws a vertical stack of bar charts on a Swing panel that can also be printed, one chart per
 * selected time-of-day period, each showing an average glucose value per weekday as a pre-meal bar
 * beside a post-meal bar. Callers pass records to setDataVector, pick periods with the setDraw
 * methods, and call processDataSource to split the records into per-period vectors that
 * paintComponent reads later. setChartDim divides the chart size into a left y-scale strip, a data
 * area and a bottom label strip, and passes those sizes to the shared scale drawer. The static
 * SessionStore.toPrinter flag, set through setToPrinter, switches the chart size, the left margin
 * and the printed header. init must run before any layout or painting, because the constructor
 * leaves the rectangles and the scale drawer null.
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
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

/**
* Bar chart panel of average glucose values per weekday, split into 
* pre-meal and post-meal bars. Printer and Screen 
* displays can be configured with the setToPrinter method().
**/
public class BarChart_BPanel extends JPanel implements Printable {

	/**
	 * Written to only by printPanel, when the printer job throws.
	 */
	static private Logger logger = Logger.getLogger(BarChart_BPanel.class);

	/**
	 * Tick length in pixels. It is handed to the y-scale drawer and also used for the x-axis
	 * ticks, which drawUnderXScale draws upward from the baseline.
	 */
	private int ChartTickerLength = 3;

	private GregorianCalendar StartDate;

	private GregorianCalendar EndDate;

	/**
	 * Holds the full record set as a copy made by setDataVector. processDataSource filters it into
	 * the per-period vectors below.
	 */
	private Vector DataVector;

	private UserInfo CurrentUser;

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
	 * The per-period vectors from here to Data_Overnight are rebuilt by processDataSource from
	 * records whose getDayPeriodIndex is 1 through 8, in declaration order. A period whose flag is
	 * off keeps whatever vector it had before.
	 */
	private Vector Data_PreBreakfast;

	private Vector Data_PostBreakfast;

	private Vector Data_PreLunch;

	private Vector Data_PostLunch;

	private Vector Data_PreDinner;

	private Vector Data_PostDinner;

	private Vector Data_Bedtime;

	private Vector Data_Overnight;

	/**
	 * After processDataSource with drawEntireDay set, this is the same Vector object as
	 * DataVector, not a filtered copy.
	 */
	private Vector Data_EntireDay;

	// the following define the chart's overall dimension and its sections
	private int LeftBuffer; //default = 20; printer = 0;

	/**
	 * The size of one chart, not of the whole panel: 525x250 on screen and 455x215 for the
	 * printer, as set by setToPrinter. Only setChartDim assigns it, so the rectangles below always
	 * match it.
	 */
	private Dimension ChartDim;

	/**
	 * The left 10% of the chart width and the top 90% of its height, where chartDraw02 draws the
	 * numeric y scale.
	 */
	private Rectangle Rec_LeftYScale;

	/**
	 * The bar area. It starts at 10% of the width, spans the remaining 90%, and is 90% of the
	 * height tall. Its bottom edge is the baseline that drawUnderXScale draws.
	 */
	private Rectangle Rec_DataSection;

	/**
	 * The strip below the data area, 10% of the chart height tall. It holds the ticks and the
	 * weekday labels, and the legend extends below it.
	 */
	private Rectangle Rec_UnderXScale;

	// define color
	Color Color_PreBar = SessionStore.Color_App_Orange01;

	/**
	 * Post-meal bars and the post-meal legend swatch use this color, and pre-meal ones use the
	 * field above. Both colors come from SessionStore when the object is built.
	 */
	Color Color_PostBar = SessionStore.Color_App_Orange02;

	Color Color_HScale = Color.lightGray;

	// chart class
	ChartDraw_Scale_YNumeric chartDraw02;

	/**
	 * The tick positions and labels stay null until the setters run. configChart passes whatever
	 * these two arrays hold to chartDraw02, so set them before configChart or setToPrinter.
	 */
	float YScale_TickerValueList[]; // scale ticker placement
	String YScale_TickerLabelList[]; // scale labels

	/**
	 * The axis range handed to chartDraw02 by configChart. Bar heights in drawDataSection use
	 * SessionStore.ScaleLow and ScaleHigh instead, so the two ranges have to agree for the bars to
	 * line up with the scale.
	 */
	private float scaleLow;

	private float scaleHigh;

	/**
	 * Set by setScale to scaleHigh minus scaleLow.
	 */
	private float Yscale;

	// initialize all global variables
	public void init()
	{
		// Resets the dates, the data and the per-period vectors, and builds chartDraw02. It has to
		// run before setChartDim, because setChartDim configures chartDraw02, and before any
		// paint, because drawChart reads the rectangles that setChartDim creates.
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

		// The screen margin. paintComponent uses 0 instead whenever SessionStore.toPrinter is
		// true.
		LeftBuffer = 20;

		chartDraw02 = new ChartDraw_Scale_YNumeric();

		// Starts in screen size. setToPrinter later switches between the two sizes.
		this.setChartDim(new Dimension(525, 250));
	}

	// constructor
	public BarChart_BPanel()
	{
		// With a null layout the panel places no child components. It only paints. init is not
		// called here, so callers must call it themselves.
		this.setLayout(null);
		this.setBackground(Color.white);
		this.setSize(430, 270);

	}

	public Dimension getPreferredSize()
	{
		// The height is 100 plus 340 per enabled period flag, and the width is fixed at 500. For
		// example, three flags give 100 + 1020 = 1120. paintComponent actually advances 335 pixels
		// per chart, so each chart has a few pixels of slack.
		int w = 500;
		int h = 100;
		int i = 0;

		// calculate the number of data inputs
		if (drawBedtime == true)
		{
			i++;
		}
		if (drawEntireDay == true)
		{
			i++;
		}
		if (drawOvernight == true)
		{
			i++;
		}
		if (drawPostBreakfast == true)
		{
			i++;
		}
		if (drawPostDinner == true)
		{
			i++;
		}
		if (drawPostLunch == true)
		{
			i++;
		}
		if (drawPreBreakfast == true)
		{
			i++;
		}
		if (drawPreDinner == true)
		{
			i++;
		}
		if (drawPreLunch == true)
		{
			i++;
		}

		// each chart takes 340 pixels of height
		h += 340 * i;

		return new Dimension(w, h);
	}

	// the total number of pages in the print output (fixed)
	private int getTotalPage()
	{
		// print treats every pageIndex up to and including this value as existing, so pages 0
		// through 3 are produced.
		return 3;
	}

	// this method over-writes the painting method of the super class. 
	// draws one chart below the other for each selected period.
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		int buffer = 0;
		// Printer output starts at the page's left edge, while the screen output is shifted right
		// by LeftBuffer.
		if (SessionStore.toPrinter == true)
		{
			buffer = 0;
		}
		else
		{
			buffer = LeftBuffer;
		}

		// Translations on g add up through the rest of this method, so each chart below is drawn
		// relative to where the previous one ended.
		g.translate(buffer, 0);
		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.setColor(Color.black);

		if (SessionStore.toPrinter)
		{
			// The header is drawn only when printing, at the current origin before any chart.
			HelpTool.drawGraphHeader(g, this.StartDate, this.EndDate, SessionStore.toPrinter, "Diet");
		}

		// The charts are stacked in a fixed order: entire day, breakfast, lunch, dinner, bedtime
		// and overnight. Only the enabled ones take space, so the vertical position of a chart
		// depends on how many enabled charts come before it.
		if (drawEntireDay == true)
		{
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("EntireDay Chart", 0, 10);
			// Each chart step moves down 15 pixels for its title and then 320 for the chart and
			// legend, 335 in total. The legend ends 45 pixels below the baseline, at y 270 on
			// screen, which fits within the step.
			g.translate(0, 15);
			drawChart(g, this.Data_EntireDay);
			g.translate(0, 320);
		}

		if (drawPreBreakfast)
		{
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Pre-Breakfast Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, this.Data_PreBreakfast);
			g.translate(0, 320);
		}

		if (drawPostBreakfast)
		{
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Post-Breakfast Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, this.Data_PostBreakfast);
			g.translate(0, 320);
		}

		if (drawPreLunch)
		{
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Pre-Lunch Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, this.Data_PreLunch);
			g.translate(0, 320);
		}

		if (drawPostLunch)
		{
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Post-Lunch Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, this.Data_PostLunch);
			g.translate(0, 320);
		}

		if (drawPreDinner)
		{
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Pre-Dinner Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, this.Data_PreDinner);
			g.translate(0, 320);
		}

		if (drawPostDinner)
		{
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("Post-Dinner Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, this.Data_PostDinner);
			g.translate(0, 320);
		}

		if (drawBedtime)
		{
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			g.drawString("BedTime Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, this.Data_Bedtime);
			g.translate(0, 320);
		}

		if (drawOvernight)
		{
			g.setColor(Color.black);
			g.setFont(new Font("SansSerif", Font.BOLD, 11));
			// This block draws Data_Overnight, the records with period index 8.
			g.drawString("Othertime Chart", 0, 10);
			g.translate(0, 15);
			drawChart(g, this.Data_Overnight);
			g.translate(0, 320);
		}
	}

	// This method creates a graphical image of the entire chart.
	private BufferedImage drawChartImage(Vector records)
	{

		//create an image
		BufferedImage image = new BufferedImage((int) this.ChartDim.getWidth() + 2, (int) this.ChartDim
				.getHeight() + 2, BufferedImage.TYPE_INT_RGB);
		// The image is 2 pixels larger than ChartDim in each direction and is filled with the
		// background color before drawChart paints onto it, so the chart's right and bottom edges
		// stay inside the image.
		Graphics g = image.getGraphics();
		g.setColor(SessionStore.Color_App_Background01);
		g.fillRect(0, 0, (int) this.ChartDim.getWidth() + 2, (int) this.ChartDim.getHeight() + 2);
		drawChart(g, records);
		return image;
	}

	// draw graph
	// records: 	the dataset
	private void drawChart(Graphics g, Vector records)
	{
		int x, y;

		//----- draw yScale
		// translate to draw the scale section
		x = Rec_LeftYScale.x;
		y = Rec_LeftYScale.y;
		// Rec_LeftYScale sits at the chart origin, so this shift is zero with the current layout.
		// The translate-and-reset pair keeps chartDraw02 working in its own local coordinates if
		// the strip ever moves.
		g.translate(x, y);
		chartDraw02.draw(g);

		// reset the translation
		g.translate(-x, -y);

		//----- draw the data section
		drawDataSection(g, records);

		//----- draw the under x scale section
		drawUnderXScale(g);

		// draw boundaries
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		// Only the top and right edges of the data area are drawn here. The bottom edge is the
		// baseline from drawUnderXScale.
		g.translate(x, y);
		g.drawLine(0, 0, Rec_DataSection.width, 0);
		g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width, Rec_DataSection.height);
		// reset the translation
		g.translate(-x, -y);

		if (SessionStore.toPrinter != true)
		{
		}
	}

	public void printPanel()
	{
		// The dialog is shown first; if the user cancels it, nothing prints.
		PrinterJob printJob = PrinterJob.getPrinterJob();
		// The panel itself is the Printable, so print below is called back for each page once the
		// job starts.
		printJob.setPrintable(this);

		// printDialog returns false when the user cancels, and then nothing is printed.
		if (printJob.printDialog())
		{
			try
			{
				// The wait cursor stays up for the whole blocking print call. The default cursor
				// comes back on success and in the catch block alike.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				printJob.print();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			catch (PrinterException pe)
			{
				// A PrinterException is both logged and shown to the user in a modal error dialog.
				logger.error("Error printing: " + pe);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	//print method -- prints to printer
	public int print(Graphics g, PageFormat pageFormat, int pageIndex)
	{
		// Returning NO_SUCH_PAGE here is what ends the print job.
		if (pageIndex > this.getTotalPage())
		{
			return NO_SUCH_PAGE;
		}

		Graphics2D g2 = (Graphics2D) g;
		// Shifting up by pageIndex times the imageable height turns the tall panel into pages. For
		// example, page 2 shows the region of the panel that starts two page-heights down.
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageFormat.getImageableHeight()
				* pageIndex);

		RepaintManager currentManager = RepaintManager.currentManager(this);
		// Double buffering is switched off so that paint draws straight onto the printer graphics
		// rather than into an offscreen buffer. It is switched back on afterwards for screen
		// painting.
		currentManager.setDoubleBufferingEnabled(false);
		this.paint(g2);
		currentManager.setDoubleBufferingEnabled(true);

		return PAGE_EXISTS;
	}

	//The chart will change its behavior based on whether or not 
	//it is print goes to a printer or the screen. 
	public void setToPrinter(boolean value)
	{
		// The flag is a static field on SessionStore, so it is shared by everything that reads it,
		// not just this panel.
		SessionStore.toPrinter = value;
		if (SessionStore.toPrinter)
		{
			// For the printer size, setChartDim gives a 46-pixel y-scale strip, a data area
			// 410x194 starting at x 46, and a 22-pixel label strip. Screen size gives 53, 473x225
			// and 25.
			this.setChartDim(new Dimension(455, 215));
			this.LeftBuffer = 0;
		}
		else
		{
			this.setChartDim(new Dimension(525, 250));
			this.LeftBuffer = 20;
		}
		// Pushes the current scale range and tick arrays to chartDraw02, so setScale and the
		// ticker setters must already have been called.
		configChart();

	}

	// set scale mapping range
	public void setScale(float low, float high)
	{
		// set the data range
		this.scaleLow = low;
		this.scaleHigh = high;

		// The difference is stored as given. A reversed low and high produces a negative value.
		Yscale = scaleHigh - scaleLow;
	}

	// set tick location: based on scale range
	public void setYScale_TickerValueList(float[] values)
	{
		// A null array is ignored, and the previous array is kept.
		if (values == null)
		{
			return;
		}
		this.YScale_TickerValueList = values;
	}

	// set tick label: based on scale range
	public void setYScale_TickerLabelList(String[] labels)
	{
		if (labels == null)
		{
			return;
		}
		this.YScale_TickerLabelList = labels;
	}

	// set the chart size: if null, return
	private void setChartDim(Dimension dim)
	{
		// A null size is ignored, and all rectangles keep their previous values.
		if (dim == null)
		{
			return;
		}

		this.ChartDim = dim;
		// Every edge comes from Math.round of a 10% or 90% fraction, which rounds .5 up. With the
		// 525x250 screen size the strip is 53 wide (52.5 rounded up) and 225 tall.
		this.Rec_LeftYScale = new Rectangle(0, 0, (int) Math.round(ChartDim.getWidth() * 0.1), (int) Math
				.round(ChartDim.getHeight() * 0.9));
		this.Rec_DataSection = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.1), 0, (int) Math
				.round(ChartDim.getWidth() * 0.9), (int) Math.round(ChartDim.getHeight() * 0.9));
		this.Rec_UnderXScale = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.1), (int) Math
				.round(ChartDim.getHeight() * 0.9), (int) Math.round(ChartDim.getWidth() * 0.9), (int) Math
				.round(ChartDim.getHeight() * 0.1));

		// Passes the strip size, the grid length across the data area, and the tick length to the
		// scale drawer. Calling this before init built chartDraw02 throws a NullPointerException.
		chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
		chartDraw02.setXGridLength(Rec_DataSection.width);
		chartDraw02.setTickerLength(this.ChartTickerLength);
	}

	// set the start and end dates of the chart area.
	public void setDateRange(GregorianCalendar start, GregorianCalendar end)
	{
		this.StartDate = start;
		// The calendars passed in are kept by reference and changed in place. The start is moved
		// to 00:00:00 and the end to 23:59:59, so the caller's own objects change too.
		// Milliseconds are left as they were.
		this.StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
		this.StartDate.set(GregorianCalendar.MINUTE, 0);
		this.StartDate.set(GregorianCalendar.SECOND, 0);

		this.EndDate = end;
		this.EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
		this.EndDate.set(GregorianCalendar.MINUTE, 59);
		this.EndDate.set(GregorianCalendar.SECOND, 59);
	}

	// Passed an object of type UserInfo to define and mark 
	// user specific data
	public void setUserInfo(UserInfo user)
	{
		// Stored only, and not read anywhere in this panel's drawing code.
		this.CurrentUser = user;
	}

	/**
	* Passed the data vector; a copy of it is kept
	* 
	* @param		records		Input vector
	**/
	public void setDataVector(Vector records)
	{
		// Vector.clone copies the list but not its elements, so the MRecord objects are still
		// shared with the caller. Later additions or removals on the caller's vector do not affect
		// this panel.
		this.DataVector = (Vector) records.clone();
	}

	//----------------------------------------------------
	//Methods needed to process the data for display
	public void setDrawPreBreakfast(boolean value)
	{
		// The draw flags control processDataSource, getPreferredSize and paintComponent. After
		// changing one, call processDataSource again, or the chart shows the previous subset or an
		// empty one.
		this.drawPreBreakfast = value;
	}

	public void setDrawPostBreakfast(boolean value)
	{
		this.drawPostBreakfast = value;
	}

	public void setDrawPreLunch(boolean value)
	{
		this.drawPreLunch = value;
	}

	public void setDrawPostLunch(boolean value)
	{
		this.drawPostLunch = value;
	}

	public void setDrawPreDinner(boolean value)
	{
		this.drawPreDinner = value;
	}

	public void setDrawPostDinner(boolean value)
	{
		this.drawPostDinner = value;
	}

	public void setDrawBedtime(boolean value)
	{
		this.drawBedtime = value;
	}

	public void setDrawEntireDay(boolean value)
	{
		this.drawEntireDay = value;
	}

	public void setDrawOvernight(boolean value)
	{
		this.drawOvernight = value;
	}

	public void processDataSource()
	{
		//	Separate Data by PeriodType;
		int i;
		MRecord tempRecord;

		// Each enabled period scans the whole DataVector once and replaces its vector. Every
		// element must be an MRecord, or the cast throws a ClassCastException.
		if (drawPreBreakfast)
		{
			Data_PreBreakfast = new Vector();
			tempRecord = null;
			for (i = 0; i < DataVector.size(); i++)
			{
				tempRecord = (MRecord) DataVector.elementAt(i);
				// Period indexes 1 to 8 map, in order, to pre-breakfast, post-breakfast,
				// pre-lunch, post-lunch, pre-dinner, post-dinner, bedtime and overnight. Records
				// with any other index go only to the entire-day chart.
				if (tempRecord.getDayPeriodIndex() == 1)
				{
					Data_PreBreakfast.addElement(tempRecord);
				}
			}
		}

		if (drawPostBreakfast)
		{
			Data_PostBreakfast = new Vector();
			tempRecord = null;
			for (i = 0; i < DataVector.size(); i++)
			{
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 2)
				{
					Data_PostBreakfast.addElement(tempRecord);
				}
			}
		}

		if (drawPreLunch)
		{
			Data_PreLunch = new Vector();
			tempRecord = null;
			for (i = 0; i < DataVector.size(); i++)
			{
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 3)
				{
					Data_PreLunch.addElement(tempRecord);
				}
			}
		}

		if (drawPostLunch)
		{
			Data_PostLunch = new Vector();
			tempRecord = null;
			for (i = 0; i < DataVector.size(); i++)
			{
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 4)
				{
					Data_PostLunch.addElement(tempRecord);
				}
			}
		}

		if (drawPreDinner)
		{
			Data_PreDinner = new Vector();
			tempRecord = null;
			for (i = 0; i < DataVector.size(); i++)
			{
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 5)
				{
					Data_PreDinner.addElement(tempRecord);
				}
			}
		}

		if (drawPostDinner)
		{
			Data_PostDinner = new Vector();
			tempRecord = null;
			for (i = 0; i < DataVector.size(); i++)
			{
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 6)
				{
					Data_PostDinner.addElement(tempRecord);
				}
			}
		}

		if (drawBedtime)
		{
			Data_Bedtime = new Vector();
			tempRecord = null;
			for (i = 0; i < DataVector.size(); i++)
			{
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 7)
				{
					Data_Bedtime.addElement(tempRecord);
				}
			}
		}

		if (drawOvernight)
		{
			Data_Overnight = new Vector();
			tempRecord = null;
			for (i = 0; i < DataVector.size(); i++)
			{
				tempRecord = (MRecord) DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 8)
				{
					Data_Overnight.addElement(tempRecord);
				}
			}
		}

		if (drawEntireDay)
		{
			// No filtering happens here. The entire-day chart receives every record, including
			// those with indexes outside 1 to 8.
			Data_EntireDay = DataVector;
		}

	}

	//----------------------------------------------------
	/**
	 * setup default values of scale chart
	 **/
	public void configChart()
	{
		// The background and the y range come from this panel's fields. Null tick arrays are
		// passed through unchanged.
		this.chartDraw02.setColor_BackGround(Color.white);
		this.chartDraw02.setScaleRange(scaleLow, scaleHigh);
		this.chartDraw02.setTickerValueList(YScale_TickerValueList);
		this.chartDraw02.setTickerLabelList(YScale_TickerLabelList);
	}

	public void drawDataSection(Graphics g, Vector records)
	{
		// Sorts the records into 14 groups, one pre and one post per weekday, and draws one bar
		// per group from that group's average glucose value. Groups with no records draw nothing.
		Rectangle Rec = this.Rec_DataSection;

		int X_Left = (int) Math.round(Rec.getX());
		int X_Right = (int) Math.round(Rec.getX() + Rec.getWidth());
		int Y_Top = (int) Math.round(Rec.getY());
		int Y_Under = (int) Math.round(Rec.getY() + Rec.getHeight());
		int AreaWidth = (int) Math.round(Rec.getWidth());
		int AreaHeight = (int) Math.round(Rec.getHeight());

		int i;
		Vector preMondayVector = new Vector();
		Vector postMondayVector = new Vector();
		Vector preTuesdayVector = new Vector();
		Vector postTuesdayVector = new Vector();
		Vector preWednesdayVector = new Vector();
		Vector postWednesdayVector = new Vector();
		Vector preThursdayVector = new Vector();
		Vector postThursdayVector = new Vector();
		Vector preFridayVector = new Vector();
		Vector postFridayVector = new Vector();
		Vector preSaturdayVector = new Vector();
		Vector postSaturdayVector = new Vector();
		Vector preSundayVector = new Vector();
		Vector postSundayVector = new Vector();
		MRecord tempRecord = null;
		GregorianCalendar createDate = null;

		int dayOfWeek, periodIndex;
		for (i = 0; i < records.size(); i++)
		{
			tempRecord = (MRecord) records.elementAt(i);
			createDate = tempRecord.getCreateDate();
			// DAY_OF_WEEK depends on the record's creation date. Each record matches exactly one
			// of the seven day blocks below.
			dayOfWeek = createDate.get(GregorianCalendar.DAY_OF_WEEK);
			periodIndex = tempRecord.getDayPeriodIndex();

			if (dayOfWeek == GregorianCalendar.MONDAY)
			{
				// Indexes 1, 3, 5, 7 and 8 count as pre-meal. Every other index, including 2, 4
				// and 6 and any unexpected value, falls to post-meal, so the entire-day chart puts
				// out-of-range records in the post bars.
				if (periodIndex == 1 || periodIndex == 3 || periodIndex == 5 
						|| periodIndex == 7 || periodIndex == 8)
				{
					preMondayVector.addElement(tempRecord);
				}
				else
				{
					postMondayVector.addElement(tempRecord);
				}
			}
			
			if (dayOfWeek == GregorianCalendar.TUESDAY)
			{
				if (periodIndex == 1 || periodIndex == 3 || periodIndex == 5 
						|| periodIndex == 7 || periodIndex == 8)
				{
					preTuesdayVector.addElement(tempRecord);
				}
				else
				{
					postTuesdayVector.addElement(tempRecord);
				}
			}
			
			if (dayOfWeek == GregorianCalendar.WEDNESDAY)
			{
				if (periodIndex == 1 || periodIndex == 3 || periodIndex == 5
						|| periodIndex == 7 || periodIndex == 8)
				{
					preWednesdayVector.addElement(tempRecord);
				}
				else
				{
					postWednesdayVector.addElement(tempRecord);
				}
			}
			
			if (dayOfWeek == GregorianCalendar.THURSDAY)
			{
				if (periodIndex == 1 || periodIndex == 3 || periodIndex == 5 
						|| periodIndex == 7 || periodIndex == 8)
				{
					preThursdayVector.addElement(tempRecord);
				}
				else
				{
					postThursdayVector.addElement(tempRecord);
				}
			}
			
			if (dayOfWeek == GregorianCalendar.FRIDAY)
			{
				if (periodIndex == 1 || periodIndex == 3 || periodIndex == 5
						|| periodIndex == 7 || periodIndex == 8)
				{
					preFridayVector.addElement(tempRecord);
				}
				else
				{
					postFridayVector.addElement(tempRecord);
				}
			}
			
			if (dayOfWeek == GregorianCalendar.SATURDAY)
			{
				if (periodIndex == 1 || periodIndex == 3 || periodIndex == 5 
						|| periodIndex == 7 || periodIndex == 8)
				{
					preSaturdayVector.addElement(tempRecord);
				}
				else
				{
					postSaturdayVector.addElement(tempRecord);
				}
			}
			
			if (dayOfWeek == GregorianCalendar.SUNDAY)
			{
				if (periodIndex == 1 || periodIndex == 3 || periodIndex == 5
						|| periodIndex == 7 || periodIndex == 8)
				{
					preSundayVector.addElement(tempRecord);
				}
				else
				{
					postSundayVector.addElement(tempRecord);
				}
			}
		}

		// The data area is cut into 22 equal slots using integer division. For the screen, 473 /
		// 22 = 21 pixels, so the unused remainder of 11 pixels stays to the right.
		int width = AreaWidth / 22;
		int size = 0;
		Vector CurrentVector = null;
		float total = 0, average = 0;
		int height = 0;
		int x = X_Left;
		int y = 0;

		// Slot 0 is left empty as a margin. Monday's pre-meal bar takes slot 1 and its post-meal
		// bar slot 2.
		x += width;
		CurrentVector = preMondayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		// An empty group divides 0 by 0 and gives NaN. Both clamps then compare false,
		// Math.round(NaN) returns 0, and the height check below skips the bar.
		average = total / size;
		// Averages are clamped to the SessionStore range so that a bar never rises above the data
		// area or drops below the baseline.
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		// The height is the average's position in the range times the area height. With ScaleLow
		// 0, ScaleHigh 300 and an area height of 225, an average of 150 gives 112.5, rounded to
		// 113, and the bar top sits at Y_Under - 113.
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		// A bar is drawn only when its height is positive, so averages at or below ScaleLow leave
		// a gap instead of a zero-height outline.
		if (height > 0)
		{
			g.setColor(this.Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}


		x += width;
		CurrentVector = postMondayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}

		// The two steps leave one empty slot between days. Each day after Monday therefore starts
		// three slots after the previous one, matching the label spacing in drawUnderXScale.
		x += width;
		x += width;
		CurrentVector = preTuesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}

		x += width;
		CurrentVector = postTuesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		x += width;
		x += width;
		CurrentVector = preWednesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}

		x += width;
		CurrentVector = postWednesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		x += width;
		x += width;
		CurrentVector = preThursdayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}

		x += width;
		CurrentVector = postThursdayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		x += width;
		x += width;
		CurrentVector = preFridayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}

		x += width;
		CurrentVector = postFridayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		x += width;
		x += width;
		CurrentVector = preSaturdayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}

		x += width;
		CurrentVector = postSaturdayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}
		
		x += width;
		x += width;
		CurrentVector = preSundayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}

		// Sunday's post-meal bar ends in slot 20, so slot 21 stays empty as the right margin.
		x += width;
		CurrentVector = postSundayVector;
		size = CurrentVector.size();
		total = 0;
		for (i = 0; i < size; i++)
		{
			tempRecord = (MRecord) CurrentVector.elementAt(i);
			total += tempRecord.getGlucoseValue();
		}
		average = total / size;
		if (average > SessionStore.ScaleHigh)
		{
			average = SessionStore.ScaleHigh;
		}
		if (average < SessionStore.ScaleLow)
		{
			average = SessionStore.ScaleLow;
		}
		height = Math.round((1.0f * AreaHeight * (average - SessionStore.ScaleLow))
				/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0)
		{
			g.setColor(this.Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor(Color.black);
			g.drawRect(x, y, width, height);
		}

	}

	private void drawUnderXScale(Graphics g)
	{
		// Draws the baseline along the top of the label strip, which is also the bottom of the
		// data area. It then adds ticks, weekday labels and a two-entry legend below it.
		Rectangle Rec = this.Rec_UnderXScale;

		int X_Left = (int) Math.round(Rec.getX());
		int X_Right = (int) Math.round(Rec.getX() + Rec.getWidth());
		int Y_Top = (int) Math.round(Rec.getY());
		int Y_Under = (int) Math.round(Rec.getY() + Rec.getHeight());
		int AreaWidth = (int) Math.round(Rec.getWidth());
		int AreaHeight = (int) Math.round(Rec.getHeight());

		// draw baseline
		g.setColor(Color.black);
		g.drawLine(X_Left, Y_Top, X_Right, Y_Top);

		// draw tickers
		int width = AreaWidth / 22;
		int k;
		// Ticks go at every slot boundary from 1 to 21, using the same 22-slot width as the bars,
		// so each tick falls on a bar edge.
		for (int i = 1; i <= 21; i++)
		{
			k = X_Left + i * width;
			// With the integer slot width the last tick stays well inside the area. This check
			// only matters if the width calculation changes.
			if (k > X_Right)
			{
				break;
			}
			g.drawLine(k, Y_Top, k, Y_Top - ChartTickerLength);
		}
		
		// Labels start 3 pixels right of the slot edge. After the first step, Mon lines up with
		// slot 1, and each later label moves 3 slots to stay under that day's pre-meal bar.
		int x = X_Left + 3;

		// Mon
		x += width;
		g.drawString("Mon", x, Y_Top + 12);

		// Tue		
		x += (width * 3);
		g.drawString("Tus", x, Y_Top + 12);

		// Wed
		x += (width * 3);
		g.drawString("Wed", x, Y_Top + 12);
		
		// Thu
		x += (width * 3);
		g.drawString("Thu", x, Y_Top + 12);

		// Fri		
		x += (width * 3);
		g.drawString("Fri", x, Y_Top + 12);

		// Sat	
		x += (width * 3);
		g.drawString("Sat", x, Y_Top + 12);
		
		// Sun
		x += (width * 3);
		g.drawString("Sun", x, Y_Top + 12);
		
		// draw legend
		g.setFont(new Font("SansSerif", Font.PLAIN, 11));
		//pre-meal 
		g.setColor(Color_PreBar);
		// The legend sits 20 and 35 pixels below the baseline, so it extends past Rec_UnderXScale.
		// paintComponent leaves room for it with its 320-pixel step.
		g.fillRect(X_Left, Y_Top + 20, 15, 10);
		g.setColor(Color.black);
		g.drawRect(X_Left, Y_Top + 20, 15, 10);
		g.drawString("pre-meal", X_Left + 25, Y_Top + 30);

		
		//post-meal 
		g.setColor(Color_PostBar);
		// The post-meal swatch uses the same colors as the post-meal bars, so the legend matches
		// the bars.
		g.fillRect(X_Left, Y_Top + 35, 15, 10);
		g.setColor(Color.black);
		g.drawRect(X_Left, Y_Top + 35, 15, 10);
		g.drawString("post-meal", X_Left + 25, Y_Top + 45);
	}
	
	
}

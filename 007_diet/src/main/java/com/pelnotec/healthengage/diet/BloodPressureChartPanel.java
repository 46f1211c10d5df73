/*
 * Draws a blood pressure line chart of high and low readings in a Swing panel, and prints it. init
 * must run first: it creates the dates, the data vector and the three chart drawers, then lays
 * them out. The setters store dates, records, scale and ticker lists, and configChart (also run by
 * setToPrinter) pushes them into the drawers and splits the records into high and low point lists.
 * paintComponent draws the title, then drawChart draws the Y scale, the X scale and both series,
 * each in a rectangle computed by setChartDim.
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
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

public class BloodPressureChartPanel extends JPanel implements Printable
{

	private static Logger logger = Logger.getLogger(BloodPressureChartPanel.class);
	//  -----------------
	//     Variables
	//  -----------------

	private boolean toPrinter;

	private GregorianCalendar StartDate;
	private GregorianCalendar EndDate;
	private int totalDays;
	/**
	 * Holds MRecord items, cast back in configChart.
	 */
	private Vector DataVector;
	private UserInfo CurrentUser;
	/**
	 * Each element is a double[2] of {create time in milliseconds, high reading};
	 * DataPointVector02 holds the matching low readings.
	 */
	private Vector DataPointVector01;
	private Vector DataPointVector02;
	/**
	 * Pixel shift applied in paintComponent on screen; it is ignored while toPrinter is set.
	 */
	private int LeftBuffer;
	private float scaleLow;
	private float scaleHigh;
	private float Yscale;

	private Dimension ChartDim;
	private Rectangle Rec_LeftYScale;
	private Rectangle Rec_DataSection;
	private Rectangle Rec_UnderXScale;
	private int ChartDotRadius = 3;
	private int ChartTickerLength = 3;
	private int ChartTopBuffer = 20;

	Color Color_Line = new Color(0, 53, 89);
	Color Color_HScale = Color.lightGray;

	ChartDraw_Scale_XTime chartDraw01;
	ChartDraw_Scale_YNumeric chartDraw02;
	ChartDraw_Data_LineDotBar chartDraw03;
   float[] YScale_TickerValueList;
   String[] YScale_TickerLabelList;

	public void init() {

		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		DataVector = new Vector();
		CurrentUser = new UserInfo();

		chartDraw01 = new ChartDraw_Scale_XTime();
		chartDraw02 = new ChartDraw_Scale_YNumeric();
		chartDraw03 = new ChartDraw_Data_LineDotBar();

		LeftBuffer = 20;
		// Must follow the drawer creation above, because setChartDim configures all three drawers;
		// 500x250 gives a 50x225 Y scale, a 450x225 data area at x=50 and a 450x25 X scale at
		// (50,225).
		setChartDim(new Dimension(500, 250));

		// Default values
		scaleLow = 0;
		scaleHigh = 300;
		Yscale = scaleHigh - scaleLow;
	}

	public BloodPressureChartPanel() {
		setLayout(null);
		setBackground(Color.white);
		setSize(430, 270);
	}

	/**
	 * Return the preferred size of this component.
	 *
	 * @return Dimension this component's preferred size
	 */
	public Dimension getPreferredSize() {
		// Fixed size of 500 by 385 whatever data is set.
		int w = 500;
		int h = 100;

		int i = 0;

		h = h + 285;

		return new Dimension(w, h);
		}

	private int getTotalPage() {
		// With one page, print returns 1 (Printable.NO_SUCH_PAGE) for every pageIndex of 1 or
		// more.
		return 1;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		int buffer = 0;

		if (toPrinter) {
			buffer = 0;
		} else {
			buffer = LeftBuffer;
		}

		g.translate(buffer,0);

		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.setColor(Color.black);

		// HEADER:
		if (SessionStore.toPrinter) {
			HelpTool.drawGraphHeader(g, StartDate, EndDate, SessionStore.toPrinter, "Diet");

		}
		g.setColor(Color.black);
		g.drawString("Blood Pressure Chart", 0, 10);
		// Moves the chart below the title, whose baseline sits at y=10.
		g.translate(0,15);

		drawChart(g);
	}

	/**
	 * Renders the chart into an image 2 pixels wider and taller than ChartDim, filled first with
	 * the application background.
	 */
	private BufferedImage drawChartImage() {
		// draw internal image
		BufferedImage BI = new BufferedImage((int) ChartDim.getWidth() + 2, (int) ChartDim.getHeight() + 2,
				BufferedImage.TYPE_INT_RGB);
		Graphics g = BI.getGraphics();

		g.setColor(SessionStore.Color_App_Background01);
		g.fillRect(0, 0, (int) ChartDim.getWidth() + 2, (int) ChartDim.getHeight() + 2);

		drawChart(g);

		// return BufferedImage
		return BI;
	}

	private void drawChart(Graphics g) {

		int x = Rec_LeftYScale.x;
		int y = Rec_LeftYScale.y;

		// drawChart02
		g.translate(x, y);

		chartDraw02.draw(g);

		g.translate(-x, -y);

		// drawChart01
		x = Rec_UnderXScale.x;
		y = Rec_UnderXScale.y;

		g.translate(x, y);

		chartDraw01.draw(g);

		g.translate(-x, -y);

		// drawChart03
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;

		g.translate(x, y);

		// One drawer serves both series: source and colours are reset before each draw, high in
		// the app default colour, low in Color_Line.
		chartDraw03.setDataSource(DataPointVector01);
		chartDraw03.setColor_Line(SessionStore.Color_App_Default);
		chartDraw03.setColor_Dot(SessionStore.Color_App_Default);
		chartDraw03.draw(g);

		chartDraw03.setDataSource(DataPointVector02);
		chartDraw03.setColor_Line(Color_Line);
		chartDraw03.setColor_Dot(Color_Line);
		chartDraw03.draw(g);

		g.translate(-x, -y);

		// draw borders
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;

		g.translate(x, y);

		g.setColor(Color.black);

		g.drawLine(0, 0, Rec_DataSection.width, 0);
		g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width, Rec_DataSection.height);

		g.translate(-x, -y);

		if (toPrinter) {


		} else {


		}

	}

	/**
	 * Prints only if the user confirms the dialog; the cursor returns to default after success or
	 * a PrinterException.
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

	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {

		if (pageIndex >= getTotalPage()) {
			return 1;
		} else {
			Graphics2D g2 = (Graphics2D) g;
			// Moves to the printable area; the pageIndex term shifts up one page height per page
			// and is zero for the only page.
			g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - (pageFormat.getImageableHeight() * pageIndex));

			RepaintManager currentManager = RepaintManager.currentManager(this);
			// Turned off during paint so the panel paints straight onto the printer graphics, then
			// turned back on.
			currentManager.setDoubleBufferingEnabled(false);
			paint(g2);
			currentManager.setDoubleBufferingEnabled(true);

			return Printable.PAGE_EXISTS;
		}

	}

	/**
	 * Printer layout 455x215 yields a 46x194 Y scale and a 410x194 data area; screen layout
	 * 525x250 yields 53x225 and 473x225, after rounding.
	 */
	public void setToPrinter(boolean printer) {

		toPrinter = printer;

		if (toPrinter) {

			setChartDim(new Dimension(455, 215));
			LeftBuffer = 0;
		} else {

			setChartDim(new Dimension(525, 250));
			LeftBuffer = 20;

		}

		// Rebuilds the point vectors and re-sends scales so the drawers match the new layout.
		configChart();
	}

	/**
	 * Splits the chart into a 10% left column and 90% data column, and a 90% top row and 10%
	 * bottom row; a null dimension keeps the previous layout.
	 */
	private void setChartDim(Dimension dim) {

		if (dim == null) {
			return;
		}

		ChartDim = dim;

		Rec_LeftYScale = new Rectangle(0, 0, (int) Math.round(ChartDim.getWidth() * 0.10), (int) Math
				.round(ChartDim.getHeight() * 0.90));

		Rec_DataSection = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.10), 0, (int) Math
				.round(ChartDim.getWidth() * 0.90), (int) Math.round(ChartDim.getHeight() * 0.90));

		Rec_UnderXScale = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.10), (int) Math.round(ChartDim
				.getHeight()
				* 0.90), (int) Math.round(ChartDim.getWidth() * 0.90), (int) Math.round(ChartDim.getHeight() * 0.10));

		chartDraw01.setChartSize(Rec_UnderXScale.width, Rec_UnderXScale.height);
		// Grid lengths equal the data area size so scale grid lines span the whole plot.
		chartDraw01.setYGridLength(Rec_DataSection.height);
		chartDraw01.setTickerLength(ChartTickerLength);

		chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
		chartDraw02.setXGridLength(Rec_DataSection.width);
		chartDraw02.setTickerLength(ChartTickerLength);

		chartDraw03.setChartSize(Rec_DataSection.width, Rec_DataSection.height);

	}

	/**
	 * The passed calendars are stored and changed in place; milliseconds are not cleared.
	 */
	public void setDateRange(GregorianCalendar startDate, GregorianCalendar endDate) {

		StartDate = startDate;
		StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
		StartDate.set(GregorianCalendar.MINUTE, 0);
		StartDate.set(GregorianCalendar.SECOND, 0);
		EndDate = endDate;
		EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
		EndDate.set(GregorianCalendar.MINUTE, 59);
		EndDate.set(GregorianCalendar.SECOND, 59);
		// Start at 00:00:00 and end six days later at 23:59:59 differ by 7 days less one second;
		// less another 1000 ms, divided into days, this rounds to 7.
		totalDays = (int) Math.round((EndDate.getTime().getTime() - (StartDate.getTime().getTime() + 1000)) / 1000 / 60 / 60 / 24.0);

	}

	public void setUserInfo(UserInfo user) {
		CurrentUser = user;
	}

	public void setDataVector(Vector vector) {
		// Vector.clone is shallow: later changes to the caller's vector do not reach this panel,
		// but the records themselves are shared.
		DataVector = (Vector) vector.clone();
	}

	/**
	 * Takes effect in the drawers only on the next configChart.
	 */
	public void setScale(float low, float high) {
		scaleLow = low;
		scaleHigh = high;
		Yscale = scaleHigh - scaleLow;
	}

   public void setYScale_TickerValueList(float[] values) {
      // A null list is ignored, keeping the previous one; the array is kept by reference.
      if (values != null) {
         YScale_TickerValueList = values;
      }
   }

   public void setYScale_TickerLabelList(String[] labels) {
      if (labels != null) {
         YScale_TickerLabelList = labels;
      }
   }


	/**
	 * Call after the date range, data and scale are set; the point vectors are rebuilt from
	 * scratch on every call.
	 */
	public void configChart() {
		chartDraw01.setDateRange(StartDate, EndDate);
		chartDraw02.setScaleRange(scaleLow, scaleHigh);
      chartDraw02.setTickerValueList(YScale_TickerValueList);
	   chartDraw02.setTickerLabelList(YScale_TickerLabelList);

		chartDraw03.setScale_X(StartDate.getTime().getTime(), EndDate.getTime().getTime());
		chartDraw03.setScale_Y(scaleLow, scaleHigh);
		chartDraw03.setDrawBar(false);
		chartDraw03.setDrawDot(true);
		chartDraw03.setDrawLine(true);

		DataPointVector01 = new Vector();
		DataPointVector02 = new Vector();

		double[] tempArray = null;
		MRecord tempRecord = null;

		for (int i = 0; i < DataVector.size(); i++) {
			tempRecord = (MRecord) DataVector.elementAt(i);
         tempArray = new double[2];

         // X values are creation times in milliseconds, the same unit as setScale_X.
         tempArray[0] = 0.0 + tempRecord.getCreateDate().getTime().getTime();
         tempArray[1] = 0.0 + tempRecord.getBP_High();

         // the low value is only plotted when the high value is within the scale
         if (tempArray[1] != 0 && !(SessionStore.ScaleLow >= tempArray[1]) && !(SessionStore.ScaleHigh <= tempArray[1])) {
   			DataPointVector01.addElement(tempArray);

            tempArray = new double[2];

            tempArray[0] = 0.0 + tempRecord.getCreateDate().getTime().getTime();
            tempArray[1] = 0.0 + tempRecord.getBP_Low();

            if (tempArray[1] != 0 && !(SessionStore.ScaleLow >= tempArray[1]) && !(SessionStore.ScaleHigh <= tempArray[1])) {
						DataPointVector02.addElement(tempArray);
            }
         }
		} // for

	}

}

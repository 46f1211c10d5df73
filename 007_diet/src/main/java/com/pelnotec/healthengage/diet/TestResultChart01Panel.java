/*
 * Plots a user's test-result values over a date range as a Swing panel that can also be printed.
 * The chart area is split into a left numeric Y scale, a bottom time X scale and a data section,
 * each drawn by its own charting helper. Calls must come in order: init creates the helpers, the
 * setters store the range, scale and data, and configChart turns the data into points. Only then
 * can paintComponent or print run. Printing mode, the average-line choice and the data filter
 * bounds are read from the static SessionStore, so they are shared beyond this panel.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.comm.UserEventValue;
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

public class TestResultChart01Panel extends JPanel implements Printable {

	private static Logger logger = Logger
			.getLogger(TestResultChart01Panel.class);
	/**
	 * Set by setDateRange to the caller's own calendar objects, with the time moved to the start
	 * of the first day and the end of the last day.
	 */
	private GregorianCalendar StartDate;
	private GregorianCalendar EndDate;
	private int totalDays;
	private Vector DataVector;
	private UserInfo CurrentUser;
	/**
	 * Each element is a double[2] of {epoch milliseconds, value}; configChart rebuilds it.
	 */
	private Vector DataPointVector;//x,y
	/**
	 * Recomputed from DataPointVector on every drawChart call when an average line is selected.
	 */
	private Vector AverageLinePointVector;

	/**
	 * Screen-only horizontal shift applied in paintComponent; setToPrinter sets it to 0 for print
	 * output.
	 */
	private int LeftBuffer;

	/**
	 * Y range handed to the scale and data drawers, and used as clamp bounds for average points.
	 */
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

	Color Color_Line = new Color(0, 53, 89);//Dot color
	Color Color_HScale = Color.lightGray;

	ChartDraw_Scale_XTime chartDraw01;
	ChartDraw_Scale_YNumeric chartDraw02;
	ChartDraw_Data_LineDotBar chartDraw03;

	float YScale_TickerValueList[];
	String YScale_TickerLabelList[];

	/**
	 * Must run before any other setter, because setChartDim and configChart use the three
	 * chartDraw helpers created here; the constructor does not call it.
	 */
	public void init() {
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		DataVector = new Vector();
		CurrentUser = new UserInfo();

		LeftBuffer = 20;

		scaleLow = 0;
		scaleHigh = 300;
		Yscale = scaleHigh - scaleLow;

		chartDraw01 = new ChartDraw_Scale_XTime();
		chartDraw02 = new ChartDraw_Scale_YNumeric();
		chartDraw03 = new ChartDraw_Data_LineDotBar();

		setChartDim(new Dimension(525, 250));

	}

	public TestResultChart01Panel() {
		setLayout(null);

		setBackground(Color.white);

		setSize(430, 270);
	}

	/**
	 * Always reports 500 x 385 (100 + 285), whatever ChartDim or the print mode is.
	 */
	public Dimension getPreferredSize() {
		int w = 500;
		int h = 100;
		int i;
		i = 0;
		h += 285;

		return new Dimension(w, h);
	}

	private int getTotalPage() {
		return 1;
	}

	/**
	 * On screen the chart is shifted right by LeftBuffer; when printing, a header with the date
	 * range is drawn first. The title sits at y=10 and the chart starts 15 pixels lower.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		int buffer = 0;
		if (SessionStore.toPrinter == false) {
			buffer = LeftBuffer;
		}
		g.translate(buffer, 0);

		// Draw header
		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.setColor(Color.black);
		if (SessionStore.toPrinter) {
			HelpTool.drawGraphHeader(g, StartDate, EndDate,
					SessionStore.toPrinter, "Diet");
		}

		g.setColor(Color.black);
		g.drawString("Test-Results Chart", 0, 10);
		g.translate(0, 15);
		drawChart(g);
	}

	/**
	 * Renders the chart onto a white image 2 pixels larger than ChartDim in each direction,
	 * without the title or header.
	 */
	private BufferedImage drawChartImage() {
		BufferedImage BI = new BufferedImage((int) ChartDim.getWidth() + 2,
				(int) ChartDim.getHeight() + 2, BufferedImage.TYPE_INT_RGB);
		Graphics g = BI.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, (int) ChartDim.getWidth() + 2, (int) ChartDim
				.getHeight() + 2);
		drawChart(g);

		return BI;
	}

	/**
	 * Each region is drawn with the origin moved to its rectangle and moved back afterwards, so
	 * the helpers draw in local coordinates.
	 */
	private void drawChart(Graphics g) {

		int x, y;

		x = Rec_LeftYScale.x;
		y = Rec_LeftYScale.y;
		g.translate(x, y);
		chartDraw02.draw(g);
		g.translate(-x, -y);

		x = Rec_UnderXScale.x;
		y = Rec_UnderXScale.y;
		g.translate(x, y);
		chartDraw01.draw(g);
		g.translate(-x, -y);

		//draw data
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x, y);
		// A non-negative choice draws the raw points as dots only, then overlays the averaged line
		// and its dots in the application default colour; a negative choice connects the raw
		// points directly.
		if (SessionStore.drawAverageLine>=0)
		{
			chartDraw03.setDrawBar(false);
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(false);
			chartDraw03.setDataSource(this.DataPointVector);
			chartDraw03.setColor_Dot(this.Color_Line);
			chartDraw03.draw(g);
			
			chartDraw03.setDrawBar(false);
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(true);
			chartDraw03.setColor_Line(SessionStore.Color_App_Default);
			chartDraw03.setColor_Dot(SessionStore.Color_App_Default);
			// Averages are rebuilt from the plotted points for the currently selected line type.
			this.AverageLinePointVector = getAverageLinePoints(this.DataPointVector,
					SessionStore.drawAverageLine, this.StartDate.getTime().getTime(),
					this.EndDate.getTime().getTime(), this.scaleLow, this.scaleHigh, true);
			chartDraw03.setDataSource(this.AverageLinePointVector);
			chartDraw03.draw(g);
	
		}
		else
		{
			chartDraw03.setDrawBar(false);
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(true);
			chartDraw03.setColor_Line(Color_Line);
			chartDraw03.setColor_Dot(Color_Line);
			chartDraw03.setDataSource(this.DataPointVector);
			chartDraw03.draw(g);
		}
		g.translate(-x, -y);

		//draw rect
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x, y);
		// Only the top and right edges of the data section are outlined here.
		g.setColor(Color.black);
		g.drawLine(0, 0, this.Rec_DataSection.width, 0);
		g.drawLine(this.Rec_DataSection.width, 0, this.Rec_DataSection.width,
				this.Rec_DataSection.height);
		g.translate(-x, -y);

		if (!SessionStore.toPrinter) {
		}

	}

	public void printPanel() {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);

		// Printing happens only if the user accepts the dialog; the wait cursor is reset on both
		// success and failure.
		if (printJob.printDialog()) {
			try {
				this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				printJob.print();

				this.setCursor(Cursor.getDefaultCursor());
			} catch (PrinterException pe) {
				logger.error("Error printing: " + pe);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Only page index 0 exists, so the translation term for pageIndex is always zero.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		if (pageIndex >= getTotalPage()) {
			return Printable.NO_SUCH_PAGE;
		}
		Graphics2D g2 = (Graphics2D) g;
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY()
				- pageFormat.getImageableHeight() * pageIndex);
		RepaintManager currentManager = RepaintManager.currentManager(this);
		// Double buffering is switched off so paint draws straight onto the printer graphics, and
		// switched back on afterwards.
		currentManager.setDoubleBufferingEnabled(false);
		this.paint(g2);

		currentManager.setDoubleBufferingEnabled(true);
		return Printable.PAGE_EXISTS;
	}

	/**
	 * Changes the static SessionStore flag, resizes the chart for the target and reconfigures it,
	 * so the date range, scale and data should already be set.
	 */
	public void setToPrinter(boolean b) {
		SessionStore.toPrinter = b;
		if (SessionStore.toPrinter) {
			setChartDim(new Dimension(455, 215));
			LeftBuffer = 0;
		} else {
			setChartDim(new Dimension(525, 250));
			LeftBuffer = 20;
		}
		configChart();

	}

	/**
	 * Splits ChartDim 10%/90% both ways and rounds each part. For 525 x 250 the Y scale is 53 x
	 * 225, the data section is at x=53 and 473 x 225, and the X scale is at (53, 225) and 473 x
	 * 25. For the print size 455 x 215 the widths are 46 and 410, with heights 194 and 22.
	 */
	private void setChartDim(Dimension Dim) {
		if (Dim == null)
			return;

		ChartDim = Dim;
		this.Rec_LeftYScale = new Rectangle(0, 0, (int) Math.round(ChartDim
				.getWidth() * 0.1), (int) Math.round(ChartDim.getHeight()
				* 0.9));
		this.Rec_DataSection = new Rectangle((int) Math.round(ChartDim
				.getWidth() * 0.1), 0, (int) Math.round(ChartDim.getWidth()
				* 0.9), (int) Math.round(ChartDim.getHeight() * 0.9));
		this.Rec_UnderXScale = new Rectangle((int) Math.round(ChartDim
				.getWidth() * 0.1), (int) Math.round(ChartDim.getHeight()
				* 0.9), (int) Math.round(ChartDim.getWidth() * 0.9), (int) Math
				.round(ChartDim.getHeight() * 0.1));

		chartDraw01.setChartSize(this.Rec_UnderXScale.width,
				Rec_UnderXScale.height);
		chartDraw01.setYGridLength(this.Rec_DataSection.height);
		chartDraw01.setTickerLength(this.ChartTickerLength);

		chartDraw02.setChartSize(this.Rec_LeftYScale.width,
				this.Rec_LeftYScale.height);
		chartDraw02.setXGridLength(this.Rec_DataSection.width);
		chartDraw02.setTickerLength(this.ChartTickerLength);

		chartDraw03.setChartSize(this.Rec_DataSection.width,
				this.Rec_DataSection.height);
	}

	/**
	 * Changes the passed calendars in place; milliseconds are not reset. totalDays counts days
	 * inclusively: from Jan 1 00:00:00 to Jan 3 23:59:59, the gap minus the extra second is 3 days
	 * minus 2 seconds, which rounds to 3.
	 */
	public void setDateRange(GregorianCalendar start, GregorianCalendar end) {
		StartDate = start;
		StartDate.set(Calendar.HOUR_OF_DAY, 0);
		StartDate.set(Calendar.MINUTE, 0);
		StartDate.set(Calendar.SECOND, 0);

		EndDate = end;
		EndDate.set(Calendar.HOUR_OF_DAY, 23);
		EndDate.set(Calendar.MINUTE, 59);
		EndDate.set(Calendar.SECOND, 59);

		//number of days between the two dates
		totalDays = (int) Math.round((EndDate.getTime().getTime() - (StartDate
				.getTime().getTime() + 1000)) / 1000 / 60 / 60 / 24.0);
	}

	public void setUserInfo(UserInfo User) {
		CurrentUser = User;
	}

	/**
	 * Vector.clone is shallow, so the list is copied but the UserEventValue objects are shared
	 * with the caller.
	 */
	public void setDataVector(Vector V) {
		DataVector = (Vector) V.clone();
	}

	public void setScale(float low, float high) {
		scaleLow = low;
		scaleHigh = high;
		Yscale = scaleHigh - scaleLow;
	}

	public void setYScale_TickerValueList(float[] values) {
		if (values != null)
			YScale_TickerValueList = values;
	}

	public void setYScale_TickerLabelList(String[] labels) {
		if (labels != null)
			YScale_TickerLabelList = labels;
	}

	/**
	 * Passes the range and scale to the helpers, then converts each UserEventValue into a {time,
	 * value} point.
	 */
	public void configChart() {
		//configure xScale
		chartDraw01.setDateRange(this.StartDate, this.EndDate);

		//configure YScale
		chartDraw02.setScaleRange(this.scaleLow, this.scaleHigh);
		chartDraw02.setTickerValueList(this.YScale_TickerValueList);
		chartDraw02.setTickerLabelList(this.YScale_TickerLabelList);

		//configure chart data draw
		chartDraw03.setScale_X(this.StartDate.getTime().getTime(),
				this.EndDate.getTime().getTime());
		chartDraw03.setScale_Y(this.scaleLow, this.scaleHigh);

		DataPointVector = new Vector();

		double[] tempArray = null;
		UserEventValue tempUserEventValue = null;
		for (int i = 0; i < DataVector.size(); i++) {
			tempUserEventValue = (UserEventValue) DataVector.elementAt(i);

			tempArray = new double[2];
			tempArray[0] = 0 + tempUserEventValue.getEventDate().getTime()
					.getTime();
			// Type 0 takes the numeric value and type 1 the index value; any other type leaves the
			// value at 0.0.
			if (tempUserEventValue.getValueType() == 0) {
				tempArray[1] = 0 + tempUserEventValue.getNumericValue();
			}
			if (tempUserEventValue.getValueType() == 1) {
				tempArray[1] = 0 + tempUserEventValue.getIndexValue();
			}

			logger.debug("tempArray[0] = "
					+ tempUserEventValue.getEventDate().getTime()
							.toLocaleString());
			//data filter
			if (SessionStore.ScaleLow >= tempArray[1]
					|| SessionStore.ScaleHigh <= tempArray[1])
				continue;

			// Only values strictly between SessionStore.ScaleLow and ScaleHigh reach this point;
			// with bounds 0 and 300, values of 0 and 300 are both dropped.
			DataPointVector.addElement(tempArray);

		}
		chartDraw03.setDataSource(DataPointVector);

	}
	
	/**
	 * Groups neighbouring points by day (1), week (2) or month (3), comparing each point only with
	 * the one before it, and emits one averaged point per group. For example, with type 1, Mon
	 * 10:00=100, Mon 18:00=120 and Tue 09:00=90 give 110 at Mon 12:00 and 90 at Tue 12:00. For any
	 * other type, each point forms its own group and is moved to midnight of its day. Empty input
	 * returns an empty vector.
	 */
	private Vector getAverageLinePoints(Vector V, int AverageLineTypeIndex,double X_Left,double X_Right,double Y_Low,double Y_High,boolean Contained)
	{
		Vector AverageLinePointVector=new Vector();

		Vector tempPointVector=new Vector();
		GregorianCalendar pre_Date = null;
		GregorianCalendar current_Date = null;
		Date D1 = null;
		double[] tempArray01 = null;
		double[] tempArray02 = null;

		double temp=0;
		long time = 0;
		for (int i = 0; i < V.size(); i++) {
			tempArray01 = (double[]) V.elementAt(i);
			time = (long) tempArray01[0];

			D1 = new Date(time);			
			current_Date = new GregorianCalendar();
			current_Date.setTime(D1);			
						
			// The first point only starts a group; from the second point on, a change of period
			// closes the previous group.
			if (i > 0) {
				boolean flag = true;
				if (AverageLineTypeIndex == 1 && HelpTool.isSameDay(current_Date, pre_Date)) {
					flag = false;
				}
				if (AverageLineTypeIndex == 2 && HelpTool.isSameWeek(current_Date, pre_Date)) {
					flag = false;
				}
				if (AverageLineTypeIndex == 3 && HelpTool.isSameMonth(current_Date, pre_Date)) {
					flag = false;
				}
				
				// The closed group holds at least one point, so dividing by k never divides by
				// zero.
				if (flag) {
					temp=0;
					
					int k=tempPointVector.size();
					for (int j = 0; j < k; j++) {
						double d = ((double[]) tempPointVector.elementAt(j))[1];
						temp+=d;
					}
					if(AverageLineTypeIndex==1) temp/=k;
					if(AverageLineTypeIndex==2) temp/=k;
					if(AverageLineTypeIndex==3) temp/=k;					
					
					//rebuild GregorianCalendar, and construct new point
					int year=pre_Date.get(Calendar.YEAR);
					int month=pre_Date.get(Calendar.MONTH);
					int day=pre_Date.get(Calendar.DAY_OF_MONTH);
					// Built from the last point of the closed group, at midnight, then moved to
					// noon, the Wednesday of that calendar week, or the 15th of the month.
					GregorianCalendar G=new GregorianCalendar(year,month,day);
					if(AverageLineTypeIndex==1) G.set(Calendar.HOUR_OF_DAY,12);
					if(AverageLineTypeIndex==2) G.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
					if(AverageLineTypeIndex==3) G.set(Calendar.DAY_OF_MONTH,15);
					
					time=G.getTime().getTime();

					tempArray02 = new double[2];
					tempArray02[0] = time;
					tempArray02[1] = temp;
					
					// Averages that fall outside the X range are dropped rather than clamped; when
					// Contained is set, only the Y value is clamped to the range.
					if(X_Left<=tempArray02[0] && tempArray02[0]<=X_Right)
					{
						if(Contained)
						{
							if(Y_Low>tempArray02[1]) tempArray02[1]=Y_Low;
							if(tempArray02[1]>Y_High) tempArray02[1]=Y_High;
						}
						
						AverageLinePointVector.addElement(tempArray02);
					}
					
					// A new group starts; the current point is added to it just below.
					tempPointVector = new Vector();
				}
			}

			tempPointVector.addElement(tempArray01);
			pre_Date = current_Date;
			
			//finally
			if(i==V.size()-1)
			{
				// After the last point, the open group is closed in the same way, so the final
				// period is not lost.
				temp=0;
				
				int k=tempPointVector.size();
				for (int j = 0; j < k; j++) {
					double d = ((double[]) tempPointVector.elementAt(j))[1];
					temp+=d;
				}
				if(AverageLineTypeIndex==1) temp/=k;
				if(AverageLineTypeIndex==2) temp/=k;
				if(AverageLineTypeIndex==3) temp/=k;					
				
				//rebuild GregorianCalendar, and construct new point
				int year=pre_Date.get(Calendar.YEAR);
				int month=pre_Date.get(Calendar.MONTH);
				int day=pre_Date.get(Calendar.DAY_OF_MONTH);
				GregorianCalendar G=new GregorianCalendar(year,month,day);
				if(AverageLineTypeIndex==1) G.set(Calendar.HOUR_OF_DAY,12);
				if(AverageLineTypeIndex==2) G.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
				if(AverageLineTypeIndex==3) G.set(Calendar.DAY_OF_MONTH,15);
				
				time=G.getTime().getTime();

				tempArray02 = new double[2];
				tempArray02[0] = time;
				tempArray02[1] = temp;
				
				if(X_Left<=tempArray02[0] && tempArray02[0]<=X_Right)
				{
					if(Contained)
					{
						if(Y_Low>tempArray02[1]) tempArray02[1]=Y_Low;
						if(tempArray02[1]>Y_High) tempArray02[1]=Y_High;
					}
					
					AverageLinePointVector.addElement(tempArray02);
				}
			}
		}
		
		// Points come out in the input order, one per group that falls inside the X range.
		return AverageLinePointVector;
	}

}

/*
 * Turns a list of Activity records into a two-part activity chart for one date range. configChart
 * maps each record to a [creation-time millis, value] pair, using activity minutes for the top
 * series and MET factor for the bottom series. It then collapses consecutive same-day points:
 * getAverageLinePoints01 sums them and getAverageLinePoints02 averages them. The results feed both
 * the hand-drawn ChartDraw helpers, laid out by setChartDim, and a JFreeChart combined plot with
 * two subplots on one date axis, which replaces the panel's contents. init must run first because
 * the constructor creates none of the state. The date range, data, scale and ticker lists must be
 * set before configChart or setToPrinter, and printPanel needs the ChartPanel that configChart
 * builds. Static SessionStore fields carry the printer flag, the average-line switch and the clamp
 * range for daily totals.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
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
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYAreaRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * print accepts any pageIndex up to getTotalPage() and shifts the panel up by one imageable height
 * per page index.
 */
public class ActivityChart02Panel extends JPanel implements
		Printable {

	/**
	 * setDateRange stores the caller's own calendar object rather than a copy, so setting it to
	 * 00:00:00 also changes the caller's calendar.
	 */
	private GregorianCalendar StartDate; // restricted to Date only.

	private GregorianCalendar EndDate; // restricted to Date only.

	/**
	 * Computed in setDateRange from the millisecond gap. For a range from the 1st to the 3rd, the
	 * end (3rd 23:59:59) minus the start (1st 00:00:00) minus 1000 ms is three days less two
	 * seconds, which rounds to 3.
	 */
	private int totalDays; // with typeIndex = 1 (day as basic unit),
							// totalDays = 1 + EndDate(Date.getDate()) -
							// StartDate(Date.getDate())

	private Vector DataVector;

	private UserInfo CurrentUser;

	private Vector DailyTotalPointVector01; // format = vector of [x,y] => x is
											// linear date

	private Vector DailyTotalPointVector02; // format = vector of [x,y] => x is
											// linear date

	private Vector AverageLinePointVector; // format = vector of [x,y] => x is
											// linear date

	private int LeftBuffer;

	/**
	 * Bounds for the top section's Y scale and data helper, and for the first JFreeChart subplot's
	 * range axis.
	 */
	private float scaleLow;

	private float scaleHigh;

	/**
	 * Kept equal to scaleHigh - scaleLow by setScale; the defaults 0 and 300 give 300.
	 */
	private float Yscale;

	/**
	 * setChartDim splits this size into a left strip 10% wide for the Y scales and a 90% data
	 * strip. Heights are split 60% for the top section, 30% for the bottom section and 10% for the
	 * X scale.
	 */
	private java.awt.Dimension ChartDim;

	// ** Chart Division for Top_DataSection & Left_Y_Scale:
	private Rectangle Rec_Top_LeftYScale;

	private Rectangle Rec_Top_DataSection;

	// ** Chart Division for Bottom_DataSection & Left_Y_Scale:
	private Rectangle Rec_Bottom_LeftYScale;

	private Rectangle Rec_Bottom_DataSection;

	// ** Chart Division for UnderX_Scale:
	private Rectangle Rec_UnderXScale;

	/* ******************************************** */
	/* now Chart properties */
	private int ChartDotRadius = 3;

	/**
	 * Passed to all three scale helpers in setChartDim.
	 */
	private int ChartTickerLength = 3;

	private int ChartTopBuffer = 20;

	Color Color_Dot = new Color(0, 53, 89);

	Color Color_Line = new Color(0, 53, 89);

	Color Color_Bar = new Color(0, 141, 207);

	Color Color_Area = java.awt.Color.orange;

	Color Color_HScale = java.awt.Color.lightGray;

	/**
	 * Fills the whole off-screen image before drawing and is handed to every helper in
	 * configChart.
	 */
	Color Color_BackGround = new Color(224, 233, 244);

	/**
	 * Draws the time scale under both data sections; its grid spans the combined height of the two
	 * sections.
	 */
	ChartDraw_Scale_XTime chartDraw01;

	/**
	 * Y scale for the top section, using scaleLow..scaleHigh and the caller's ticker lists.
	 */
	ChartDraw_Scale_YNumeric chartDraw02;

	/**
	 * Y scale for the bottom section, fixed to 0..12 in configChart.
	 */
	ChartDraw_Scale_YNumeric chartDraw03;

	/**
	 * Top data section: daily minute totals drawn as an area.
	 */
	ChartDraw_Data_LineDotBar chartDraw04;

	/**
	 * Bottom data section: daily mean MET factors drawn as bars, dots and lines on a 0..12 scale.
	 */
	ChartDraw_Data_LineDotBar chartDraw05;

	// ** Y-Axis ticker value list
	float[] YScale_TickerValueList;

	// ** Y-Axis ticker label list
	String[] YScale_TickerLabelList;

	private static final boolean freechart = true;

	/**
	 * Stays null until configChart runs; printPanel dereferences it.
	 */
	private ChartPanel chartPanel;

	/* ******************************************** */

	/** Initializes the chart state and the drawing helpers */
	public void init() {
		// The constructor creates none of these objects, so init must run before setChartDim,
		// setToPrinter or configChart; otherwise the chartDraw helpers are null.
		this.StartDate = new GregorianCalendar();

		this.EndDate = new GregorianCalendar();

		this.DataVector = new Vector();

		this.DailyTotalPointVector01 = new Vector();
		this.DailyTotalPointVector02 = new Vector();

		this.AverageLinePointVector = new Vector();

		this.CurrentUser = new UserInfo();

		this.LeftBuffer = 20;

		this.scaleLow = 0F;

		this.scaleHigh = 300F;

		// Consistent with the default scale range 0..300.
		this.Yscale = 300F;

		this.chartDraw01 = new ChartDraw_Scale_XTime();

		this.chartDraw02 = new ChartDraw_Scale_YNumeric();

		this.chartDraw03 = new ChartDraw_Scale_YNumeric();

		this.chartDraw04 = new ChartDraw_Data_LineDotBar();

		this.chartDraw05 = new ChartDraw_Data_LineDotBar();

		// Called last because setChartDim configures the five chartDraw helpers created just
		// above.
		setChartDim(new Dimension(525, 250));
	}

	public ActivityChart02Panel() {
		// The null layout and fixed size apply only until configChart switches the panel to
		// BorderLayout and adds the ChartPanel.
		setLayout(null);
		setBackground(Color.white);
		setSize(430, 270);
	}

	private int getTotalPage() {
		return 1;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
	}

	private BufferedImage drawChartImage() {
		// Two extra pixels in each direction. For the default 525 width, the right border is drawn
		// at x = 53 + 473 = 526, which stays inside the 527-pixel-wide image.
		BufferedImage BI = new BufferedImage((int) ChartDim
				.getWidth() + 2, (int) ChartDim.getHeight() + 2,
				BufferedImage.TYPE_INT_RGB);

		Graphics g = BI.getGraphics();
		// The background is filled first because the helpers paint over it.
		g.setColor(Color_BackGround);
		g.fillRect(0, 0, (int) ChartDim.getWidth() + 2,
				(int) ChartDim.getHeight() + 2);

		this.drawChart(g);

		return BI;
	}

	/**
	 * Each region is drawn by translating the origin to the region's top-left corner, letting the
	 * helper draw in local coordinates, and translating back. Translations accumulate, so every
	 * region must undo its shift before the next region is drawn.
	 */
	private void drawChart(Graphics g) {

		int x, y;

		/* Draw 1 - Top_DataSection */
		x = Rec_Top_DataSection.x;
		y = Rec_Top_DataSection.y;
		g.translate(x, y);
		// When the flag is non-negative, the same helper is drawn twice: first the daily totals as
		// an area, then AverageLinePointVector as an orange dot-and-line series. Afterwards the
		// helper keeps the dot/line flags and that data source until configChart resets them.
		if (SessionStore.drawAverageLine >= 0) {
			chartDraw04.setDrawArea(true);
			chartDraw04.setDrawDot(false);
			chartDraw04.setDrawLine(false);
			chartDraw04.setDataSource(DailyTotalPointVector01);
			chartDraw04.draw(g);

			chartDraw04.setDrawArea(false);
			chartDraw04.setDrawDot(true);
			chartDraw04.setDrawLine(true);
			chartDraw04.setColor_Line(Color.orange);
			chartDraw04.setDataSource(this.AverageLinePointVector);
			chartDraw04.draw(g);
		} else {
			chartDraw04.draw(g);
		}

		g.translate(-x, -y);

		/* Draw 2 - Bottom_LeftYScale */
		x = Rec_Bottom_LeftYScale.x;
		y = Rec_Bottom_LeftYScale.y;
		g.translate(x, y);
		chartDraw03.draw(g);

		g.translate(-x, -y);

		/* Draw 3 - Top_LeftYScale */
		x = Rec_Top_LeftYScale.x;
		y = Rec_Top_LeftYScale.y;
		g.translate(x, y);
		chartDraw02.draw(g);

		g.translate(-x, -y);

		/* Draw 4 - Bottom_DataSection */
		x = Rec_Bottom_DataSection.x;
		y = Rec_Bottom_DataSection.y;
		g.translate(x, y);
		chartDraw05.draw(g);

		g.translate(-x, -y);

		/* Draw 5 - UnderX_Scale */
		x = Rec_UnderXScale.x;
		y = Rec_UnderXScale.y;
		g.translate(x, y);
		chartDraw01.draw(g);
		g.translate(-x, -y);

		// draw the separation horizontal line for Top_Section
		x = Rec_Top_DataSection.x;
		y = Rec_Top_DataSection.y;
		g.translate(x, y);
		g.setColor(java.awt.Color.black);
		// The black line sits at the top helper's ChartHeight, the boundary between the top and
		// bottom data sections.
		int Y = Math.round(chartDraw04.ChartHeight);
		g.drawLine(0, Y, chartDraw04.ChartWidth, Y);
		g.translate(-x, -y);

		// draw the Chart Border Rectangle
		x = Rec_Top_DataSection.x;
		y = Rec_Top_DataSection.y;
		g.translate(x, y);
		// The top edge and right edge of the border; the right edge spans the heights of both data
		// sections. The colour is still the black set above.
		g.drawLine(0, 0, Rec_Top_DataSection.width, 0);
		g.drawLine(Rec_Top_DataSection.width, 0, Rec_Top_DataSection.width,
				Rec_Top_DataSection.height + Rec_Bottom_DataSection.height);
		g.translate(-x, -y);

		if (!SessionStore.toPrinter) {
		}

	}

	/**
	 * Prints the chart shown in the chart panel through ChartUtils
	 */
	public void printPanel() {

		// Prints the JFreeChart held by chartPanel, so configChart must have run first.
		ChartUtils
				.printSingleChart(
						StartDate,
						EndDate,
						DataVector,
						chartPanel.getChart(),
						"HealthEngage Depression: Activity Minutes Chart");
	}

	public int print(Graphics g, PageFormat pageFormat,
			int pageIndex) {
		// Any pageIndex of 0 or 1 reaches the painting branch. Subtracting imageable height ×
		// pageIndex shifts the panel upward so each page shows the next vertical strip.
		if (pageIndex > getTotalPage()) {
			return Printable.NO_SUCH_PAGE;
		} else {
			Graphics2D g2 = (Graphics2D) g;
			g2.translate(pageFormat.getImageableX(), pageFormat
					.getImageableY()
					- pageFormat.getImageableHeight() * pageIndex);
			RepaintManager currentManager = RepaintManager
					.currentManager(this);
			// Double buffering is turned off so the panel paints straight into the printer
			// graphics rather than an off-screen buffer, then it is turned back on.
			currentManager.setDoubleBufferingEnabled(false);
			this.paint(g2);
			currentManager.setDoubleBufferingEnabled(true);
			return Printable.PAGE_EXISTS;
		}
	}

	public void setToPrinter(boolean b) {
		// Sets a static flag shared through SessionStore, not just a field of this panel.
		SessionStore.toPrinter = b;

		// ** reset some parameters for printing
		if (SessionStore.toPrinter) {
			// For 455×215, setChartDim gives a 46-pixel Y-scale strip, a 410-pixel data strip, and
			// heights of 129, 65 and 22.
			this.setChartDim(new java.awt.Dimension(455, 215));

			LeftBuffer = 0;
		} else {
			this.setChartDim(new java.awt.Dimension(525, 250));

			LeftBuffer = 20;
		}

		// Rebuilds the helper settings, the aggregated series and the JFreeChart panel for the new
		// size.
		configChart();

	}

	private void setChartDim(java.awt.Dimension Dim) {
		// A null dimension keeps the previous layout unchanged.
		if (Dim == null)
			return;

		this.ChartDim = Dim;

		// Math.round rounds halves up. For 525×250 this gives a left width of 53, a data width of
		// 473, a top height of 150, a bottom height of 75 starting at y = 150, and an X-scale
		// height of 25 starting at y = 225.
		this.Rec_Top_LeftYScale = new java.awt.Rectangle(0, 0, (int) Math
				.round(ChartDim.getWidth() * 0.1), (int) Math
				.round(ChartDim.getHeight() * 0.6));
		this.Rec_Bottom_LeftYScale = new java.awt.Rectangle(0, (int) Math
				.round(ChartDim.getHeight() * 0.6), (int) Math
				.round(ChartDim.getWidth() * 0.1), (int) Math
				.round(ChartDim.getHeight() * 0.3));
		this.Rec_Top_DataSection = new java.awt.Rectangle((int) Math
				.round(ChartDim.getWidth() * 0.1), 0, (int) Math
				.round(ChartDim.getWidth() * 0.9), (int) Math
				.round(ChartDim.getHeight() * 0.6));
		this.Rec_Bottom_DataSection = new java.awt.Rectangle((int) Math
				.round(ChartDim.getWidth() * 0.1), (int) Math
				.round(ChartDim.getHeight() * 0.6),
				(int) Math.round(ChartDim.getWidth() * 0.9),
				(int) Math.round(ChartDim.getHeight() * 0.3));
		this.Rec_UnderXScale = new java.awt.Rectangle((int) Math
				.round(ChartDim.getWidth() * 0.1), (int) Math
				.round(ChartDim.getHeight() * 0.9),
				(int) Math.round(ChartDim.getWidth() * 0.9),
				(int) Math.round(ChartDim.getHeight() * 0.1));
		this.chartDraw01
				.setChartSize(this.Rec_UnderXScale.width,
						this.Rec_UnderXScale.height);
		this.chartDraw01.setTickerLength(ChartTickerLength);
		// The vertical grid covers both data sections (150 + 75 = 225 at the default size).
		this.chartDraw01.setYGridLength(this.Rec_Top_DataSection.height
				+ this.Rec_Bottom_DataSection.height);

		this.chartDraw02.setChartSize(this.Rec_Top_LeftYScale.width,
				this.Rec_Top_LeftYScale.height);
		this.chartDraw02.setTickerLength(ChartTickerLength);
		// The horizontal grid lines run across the full data width.
		this.chartDraw02.setXGridLength(this.Rec_Top_DataSection.width);

		this.chartDraw03.setChartSize(this.Rec_Bottom_LeftYScale.width,
				this.Rec_Bottom_LeftYScale.height);
		this.chartDraw03.setTickerLength(ChartTickerLength);
		this.chartDraw03.setXGridLength(this.Rec_Top_DataSection.width);

		this.chartDraw04.setChartSize(this.Rec_Top_DataSection.width,
				this.Rec_Top_DataSection.height);
		this.chartDraw05.setChartSize(this.Rec_Bottom_DataSection.width,
				this.Rec_Bottom_DataSection.height);
	}

	/*
	 * *************************** for data_init / data_config methods use
	 * *************************
	 */
	public void setDateRange(GregorianCalendar s, GregorianCalendar e) {

		// Both calendars are the caller's objects and are changed in place. Milliseconds are not
		// reset, so the start can sit a fraction of a second after midnight.
		this.StartDate = s;
		this.StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
		this.StartDate.set(GregorianCalendar.MINUTE, 0);
		this.StartDate.set(GregorianCalendar.SECOND, 0);

		this.EndDate = e;
		// The end is pushed to the last second of its day, so data points timestamped anywhere on
		// the end date fall within the X range.
		this.EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
		this.EndDate.set(GregorianCalendar.MINUTE, 59);
		this.EndDate.set(GregorianCalendar.SECOND, 59);

		this.totalDays = (int) Math.round((EndDate.getTime().getTime() - (StartDate
				.getTime().getTime() + 1000L))
				/ 1000L / 60L / 60L / 24.0);

	}

	public void setUserInfo(UserInfo User) {
		this.CurrentUser = User;
	}

	public void setDataVector(Vector data) {
		// Vector.clone is shallow: the panel gets its own list, but the Activity elements are
		// shared. Every element must be an Activity, or configChart fails with a
		// ClassCastException.
		this.DataVector = (Vector) data.clone();
	}

	public void setScale(float low, float high) {
		// Example: setScale(0, 300) leaves Yscale at 300.
		this.scaleLow = low;
		this.scaleHigh = high;
		this.Yscale = this.scaleHigh - this.scaleLow;
	}

	public void setYScale_TickerValueList(float[] values) {
		// A null list is ignored and the previous list is kept; the list starts out null.
		if (values != null) {
			this.YScale_TickerValueList = values;
		}
	}

	public void setYScale_TickerLabelList(String[] labels) {
		if (labels != null) {
			this.YScale_TickerLabelList = labels;
		}
	}

	/* ******************************************** */
	// ** this method will dynamically update series
	public void configChart() {
		// Must run after init and after the date range, data and scale are set. Each call
		// recomputes both aggregated series and replaces the JFreeChart panel.
		this.chartDraw01.setColor_BackGround(this.Color_BackGround);
		this.chartDraw01.setDateRange(this.StartDate, this.EndDate);

		this.chartDraw02.setColor_BackGround(this.Color_BackGround);
		this.chartDraw02.setScaleRange(this.scaleLow, this.scaleHigh);
		this.chartDraw02.setTickerValueList(this.YScale_TickerValueList);
		this.chartDraw02.setTickerLabelList(this.YScale_TickerLabelList);

		this.chartDraw03.setColor_BackGround(this.Color_BackGround);
		this.chartDraw03.setScaleRange(0, 12);
		// **
		int interval = 2;
		// Produces ticks 0, 2, 4, 6, 8 and 10, labelled "0.0" through "10.0" because of
		// float-to-string conversion. The scale runs to 12 without a tick there.
		float[] values = new float[6];
		String[] labels = new String[6];
		for (int i = 0; i <= 5; i++) {
			values[i] = 0 + i * interval;
			labels[i] = "" + values[i];
		}

		this.chartDraw03.setTickerValueList(values);
		this.chartDraw03.setTickerLabelList(labels);

		this.chartDraw04.setColor_BackGround(this.Color_BackGround);
		this.chartDraw04.setColor_Area(this.Color_Area);
		this.chartDraw04.setColor_Line(this.Color_Line);
		// The X range is in epoch milliseconds, from start-day midnight to end-day 23:59:59.
		this.chartDraw04.setScale_X(this.StartDate.getTime().getTime(),
				this.EndDate.getTime().getTime());
		this.chartDraw04.setScale_Y(scaleLow, scaleHigh);

		this.chartDraw04.setDrawBar(false);
		this.chartDraw04.setDrawDot(false);
		this.chartDraw04.setDrawLine(false);
		this.chartDraw04.setDrawArea(true);

		Activity tempAct;
		Vector DataPointVector01 = new Vector();
		double[] tempArray = null;
		tempAct = null;
		// Points keep the order of DataVector. Aggregation only merges neighbouring points on the
		// same day, so unsorted input can yield several points for one day.
		for (int i = 0; i < this.DataVector.size(); i++) {
			tempAct = (Activity) this.DataVector.elementAt(i);
			tempArray = new double[2];
			tempArray[0] = 0 + tempAct.getCreateDate().getTime().getTime();
			tempArray[1] = 0 + tempAct.getMinutes();
			// **
			System.out.println("Activity dot #"
					+ i
					+ " Time="
					+ tempAct.getCreateDate().getTime().toLocaleString()
					+ " Minutes=" + tempArray[1]);

			DataPointVector01.addElement(tempArray);
		}

		// ****** get DailyTotal activity data
		double X_Left = this.StartDate.getTime().getTime();
		double X_Right = this.EndDate.getTime().getTime();
		// Daily totals are clamped to the range in SessionStore, not to this panel's
		// scaleLow/scaleHigh.
		double Y_Low = SessionStore.ScaleLow;
		double Y_High = SessionStore.ScaleHigh;
		// Type 1 groups by day and sums the minutes.
		this.DailyTotalPointVector01 = getAverageLinePoints01(DataPointVector01,
				1, X_Left, X_Right, Y_Low, Y_High, true);

		this.chartDraw04.setDataSource(this.DailyTotalPointVector01); // **

		/* ******************************************** */
		this.chartDraw05.setColor_BackGround(this.Color_BackGround);
		this.chartDraw05.setColor_Area(this.Color_Area);
		this.chartDraw05.setColor_Line(this.Color_Line);
		this.chartDraw05.setScale_X(this.StartDate.getTime().getTime(),
				this.EndDate.getTime().getTime());
		this.chartDraw05.setScale_Y(0.00, 12.00);

		this.chartDraw05.setDrawBar(true);
		this.chartDraw05.setDrawDot(true);
		this.chartDraw05.setDrawLine(true);
		this.chartDraw05.setDrawArea(false);

		// **
		Vector DataPointVector02 = new Vector();
		tempArray = null;
		tempAct = null;
		// Same mapping as above, but the Y value is the MET factor.
		for (int i = 0; i < this.DataVector.size(); i++) {
			tempAct = (Activity) this.DataVector.elementAt(i);
			tempArray = new double[2];
			tempArray[0] = 0 + tempAct.getCreateDate().getTime().getTime();
			tempArray[1] = 0 + tempAct.getMetFactor();
			// **
			System.out.println("Activity dot #"
					+ i
					+ " Time="
					+ tempAct.getCreateDate().getTime().toLocaleString()
					+ " MetFactor=" + tempArray[1]);
			DataPointVector02.addElement(tempArray);
		}

		// ****** get daily average activity MetFactor data
		X_Left = this.StartDate.getTime().getTime();
		X_Right = this.EndDate.getTime().getTime();
		Y_Low = 0.0;
		Y_High = 12;

		// Daily mean MET factor, clamped to 0..12 to match the bottom scale.
		this.DailyTotalPointVector02 = getAverageLinePoints02(DataPointVector02,
				1, X_Left, X_Right, Y_Low, Y_High, true);

		this.chartDraw05.setDataSource(this.DailyTotalPointVector02); // **

		// combined plot sharing one date axis
		removeAll();
		// Both subplots added below are drawn against this single DateAxis.
		CombinedDomainXYPlot combineddomainxyplot = new CombinedDomainXYPlot(
				new DateAxis());

		// first plot
		TimeSeries timeSeries1 = new TimeSeries("Minutes");
		TimeSeriesCollection timeSeriesCollection = new TimeSeriesCollection(
				timeSeries1);
		// The factory chart is used only to obtain a preconfigured XYPlot; the variable is reused
		// for the combined chart later.
		JFreeChart chart = ChartFactory.createTimeSeriesChart("", "", "",
				timeSeriesCollection, false, true, true);
		chart.setBackgroundPaint(Color.white);

		XYPlot plot = chart.getXYPlot();
		XYAreaRenderer renderer1 = new XYAreaRenderer();
		renderer1.setPaint(Color.orange);
		plot.setRenderer(renderer1);
		// Only the first subplot's range is fixed; the second keeps JFreeChart's automatic range.
		plot.getRangeAxis().setLowerBound(this.scaleLow);
		plot.getRangeAxis().setUpperBound(this.scaleHigh);
		plot.setDomainCrosshairVisible(true);
		plot.setRangeCrosshairVisible(true);
		combineddomainxyplot.add(plot);

		// second plot
		TimeSeries timeSeries2 = new TimeSeries("Minutes");
		// timeSeries2 receives the daily mean MET factors.
		timeSeriesCollection = new TimeSeriesCollection(timeSeries2);
		chart = ChartFactory.createTimeSeriesChart("", "", "",
				timeSeriesCollection, false, true, true);
		plot = chart.getXYPlot();
		XYLineAndShapeRenderer renderer2 = new XYLineAndShapeRenderer();
		renderer2.setPaint(Color_Line);
		plot.setRenderer(renderer2);
		plot.setDomainCrosshairVisible(true);
		plot.setRangeCrosshairVisible(true);
		combineddomainxyplot.add(plot);

		chart = new JFreeChart("Activity Minutes Chart",
				JFreeChart.DEFAULT_TITLE_FONT, combineddomainxyplot, true);
		chart.setBackgroundPaint(Color.white);

		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(610, 300));
		setLayout(new BorderLayout());
		add(chartPanel, BorderLayout.CENTER);

		// The series are filled after the chart is built; TimeSeries change events update the
		// chart.
		fill(timeSeries1, DailyTotalPointVector01);
		fill(timeSeries2, DailyTotalPointVector02);

	}

	private void fill(TimeSeries timeSeries, Vector data) {
		// Each x is converted to a Day in the default time zone. addOrUpdate overwrites an
		// existing value for the same Day, so if two points share a day, the last one wins.
		for (int i = 0; i < data.size(); i++) {
			double[] value = (double[]) data.get(i);
			Date d = new Date((long) value[0]);
			timeSeries.addOrUpdate(new Day(d), value[1]);
		}
	}

	/**
	 * Sums the points per day / week / month into one point each.
	 * 
	 * @param AverageLineTypeIndex
	 *            typeIndex 1 for daily / 2 for weekly / 3 for monthly
	 * @param X_Left
	 *            , X_Right specific the range of the scale x'
	 * @param Y_Low
	 *            , Y_High specific the range of the scale y'
	 * @param Contained
	 *            - a flag to clamp the resulting points into the Y range
	 */
	private Vector getAverageLinePoints01(Vector points,
			int AverageLineTypeIndex, // daily = 1, weekly = 2, monthly = 3
			double X_Left, double X_Right, double Y_Low, double Y_High,
			boolean Contained) {
		// Walks the points in the order given, collecting them in tempPointVector while each
		// shares a day/week/month with the one before. When the group changes, one point is
		// emitted for the finished group, and the last group is emitted on the final iteration.
		// Example: Mon 08:00 30 min, Mon 18:00 20 min and Tue 07:00 45 min give [Mon 12:00, 50]
		// and [Tue 12:00, 45]. An empty input returns an empty vector.
		Vector AverageLinePointVector = new Vector();

		Vector tempPointVector = new Vector();

		GregorianCalendar pre_Date = null;
		GregorianCalendar current_Date = null;
		Date date = null;

		double[] tempArray01 = null;
		double[] tempArray02 = null;

		double temp = 0;
		double d;

		long time = 0;
		for (int i = 0; i < points.size(); i++) {
			tempArray01 = (double[]) points.elementAt(i);
			// ***************
			time = (long) tempArray01[0];
			date = new Date(time);
			current_Date = new GregorianCalendar();
			current_Date.setTime(date);

			if (i > 0) {
				boolean flag = true;
				if (AverageLineTypeIndex == 1
						&& HelpTool.isSameDay(current_Date, pre_Date)) {
					flag = false;
				}
				if (AverageLineTypeIndex == 2
						&& HelpTool.isSameWeek(current_Date, pre_Date)) {
					flag = false;
				}
				if (AverageLineTypeIndex == 3
						&& HelpTool.isSameMonth(current_Date, pre_Date)) {
					flag = false;
				}

				// *********************
				// - check whether this is the same day
				// - check whether this is the same week
				// - check whether this is the same month
				if (flag == true) {
					// calculate average line point
					// and add it into the AverageLinePointVector

					temp = 0;

					for (int j = 0, k = tempPointVector.size(); j < k; j++) {
						d = ((double[]) tempPointVector.elementAt(j))[1];
						temp = temp + d;
					}

					// for weekly
					if (AverageLineTypeIndex == 2) {
						// The weekly sum is divided by a fixed 7, however many days had data; a
						// week total of 210 gives 30. Monthly sums are divided by 30.5.
						temp = temp / 7;
					}

					// for monthly
					if (AverageLineTypeIndex == 3) {
						temp = temp / 30.5;
					}

					// the Calendar.MONTH is staring from 0
					int year = pre_Date.get(GregorianCalendar.YEAR);
					int month = pre_Date.get(GregorianCalendar.MONTH);
					int day = pre_Date.get(GregorianCalendar.DATE);

					// **
					GregorianCalendar G = new GregorianCalendar(year, month,
							day);

					// for daily
					if (AverageLineTypeIndex == 1) {
						G.set(GregorianCalendar.HOUR_OF_DAY, 12);
					}

					// for weekly
					if (AverageLineTypeIndex == 2) {
						// Wednesday is chosen within the calendar's current week, so the anchor
						// can fall before the range start and be dropped by the X check.
						G.set(GregorianCalendar.DAY_OF_WEEK,
								GregorianCalendar.WEDNESDAY);
					}

					// for monthly
					if (AverageLineTypeIndex == 3) {
						G.set(GregorianCalendar.DATE, 15);
					}

					time = G.getTime().getTime();
					tempArray02 = new double[2];
					tempArray02[0] = time;
					tempArray02[1] = temp;

					// Points whose anchor lies outside X_Left..X_Right are dropped, not clamped.
					// With Contained, the Y value is clamped, so a daily total of 350 with Y_High
					// 300 becomes 300.
					if ((X_Left <= tempArray02[0])
							&& (tempArray02[0] <= X_Right)) {
						if (Contained) {
							if (Y_Low > tempArray02[1]) {
								tempArray02[1] = Y_Low;
							}
							if (tempArray02[1] > Y_High) {
								tempArray02[1] = Y_High;
							}
						}
						AverageLinePointVector.addElement(tempArray02);
					}

					// ********************
					// clear the tempPointVector and add current into it
					tempPointVector = new Vector();

				}// end if flag==true
			} // end if i>0,

			// add current point into tempPointVector for
			// get the average by week/month
			tempPointVector.addElement(tempArray01);

			// Saved so the next point is compared with this one; only neighbouring points are
			// compared.
			pre_Date = current_Date;

			// ** for the last loop
			if (i == points.size() - 1) {
				// Flushes the final group with the same steps, because the loop body only emits a
				// group when a later point starts a new one.
				temp = 0;

				for (int j = 0, k = tempPointVector.size(); j < k; j++) {
					d = ((double[]) tempPointVector.elementAt(j))[1];
					temp = temp + d;
				}

				// for weekly
				if (AverageLineTypeIndex == 2) {
					temp = temp / 7;
				}

				// for monthly
				if (AverageLineTypeIndex == 3) {
					temp = temp / 30.5;
				}

				// the Calendar.MONTH is staring from 0
				int year = pre_Date.get(GregorianCalendar.YEAR);
				int month = pre_Date.get(GregorianCalendar.MONTH);
				int day = pre_Date.get(GregorianCalendar.DATE);

				// **
				GregorianCalendar G = new GregorianCalendar(year, month, day);

				// for daily
				if (AverageLineTypeIndex == 1) {
					G.set(GregorianCalendar.HOUR_OF_DAY, 12);
				}

				// for weekly
				if (AverageLineTypeIndex == 2) {
					G.set(GregorianCalendar.DAY_OF_WEEK,
							GregorianCalendar.WEDNESDAY);
				}

				// for monthly
				if (AverageLineTypeIndex == 3) {
					G.set(GregorianCalendar.DATE, 15);
				}

				time = G.getTime().getTime();
				tempArray02 = new double[2];
				tempArray02[0] = time;
				tempArray02[1] = temp;
				if ((X_Left <= tempArray02[0]) && (tempArray02[0] <= X_Right)) {
					if (Contained) {
						if (Y_Low > tempArray02[1]) {
							tempArray02[1] = Y_Low;
						}
						if (tempArray02[1] > Y_High) {
							tempArray02[1] = Y_High;
						}
					}

					AverageLinePointVector.addElement(tempArray02);
				}
			}
		} // end for
		return AverageLinePointVector;
	}

	// ** typeIndex 1 for daily / 2 for weekly / 3 for monthly
	private Vector getAverageLinePoints02(Vector points,
			int AverageLineTypeIndex, // daily = 1, weekly = 2, monthly = 3
			double X_Left, double X_Right, double Y_Low, double Y_High,
			boolean Contained) {
		// Same walk and anchoring as getAverageLinePoints01, but every mode divides the group sum
		// by its point count, giving a mean. For example, MET 4.0 and 6.0 on one day give 5.0.
		Vector AverageLinePointVector = new Vector();

		Vector tempPointVector = new Vector();

		GregorianCalendar pre_Date = null;
		GregorianCalendar current_Date = null;
		Date date = null;

		double[] tempArray01 = null;
		double[] tempArray02 = null;

		double temp = 0;
		double d;

		long time = 0;
		for (int i = 0; i < points.size(); i++) {
			tempArray01 = (double[]) points.elementAt(i);
			// ***************
			time = (long) tempArray01[0];
			date = new Date(time);
			current_Date = new GregorianCalendar();
			current_Date.setTime(date);

			if (i > 0) {
				boolean flag = true;
				if (AverageLineTypeIndex == 1
						&& HelpTool.isSameDay(current_Date, pre_Date)) {
					flag = false;
				}
				if (AverageLineTypeIndex == 2
						&& HelpTool.isSameWeek(current_Date, pre_Date)) {
					flag = false;
				}
				if (AverageLineTypeIndex == 3
						&& HelpTool.isSameMonth(current_Date, pre_Date)) {
					flag = false;
				}

				// *********************
				// - check whether this is the same day
				// - check whether this is the same week
				// - check whether this is the same month
				if (flag == true) {
					// calculate average line point
					// and add it into the AverageLinePointVector

					temp = 0;

					for (int j = 0, k = tempPointVector.size(); j < k; j++) {
						d = ((double[]) tempPointVector.elementAt(j))[1];
						temp = temp + d;
					}

					// for daily
					if (AverageLineTypeIndex == 1) {
						// The group is never empty here: the previous point was added before this
						// check, so the division is by at least 1.
						temp = temp / tempPointVector.size();
					}

					// for weekly
					if (AverageLineTypeIndex == 2) {
						temp = temp / tempPointVector.size();
					}

					// for monthly
					if (AverageLineTypeIndex == 3) {
						temp = temp / tempPointVector.size();
					}

					// the Calendar.MONTH is staring from 0
					int year = pre_Date.get(GregorianCalendar.YEAR);
					int month = pre_Date.get(GregorianCalendar.MONTH);
					int day = pre_Date.get(GregorianCalendar.DATE);

					// **
					GregorianCalendar G = new GregorianCalendar(year, month,
							day);

					// for daily
					if (AverageLineTypeIndex == 1) {
						G.set(GregorianCalendar.HOUR_OF_DAY, 12);
					}

					// for weekly
					if (AverageLineTypeIndex == 2) {
						G.set(GregorianCalendar.DAY_OF_WEEK,
								GregorianCalendar.WEDNESDAY);
					}

					// for monthly
					if (AverageLineTypeIndex == 3) {
						G.set(GregorianCalendar.DATE, 15);
					}

					time = G.getTime().getTime();
					tempArray02 = new double[2];
					tempArray02[0] = time;
					tempArray02[1] = temp;

					if ((X_Left <= tempArray02[0])
							&& (tempArray02[0] <= X_Right)) {
						if (Contained) {
							if (Y_Low > tempArray02[1]) {
								tempArray02[1] = Y_Low;
							}
							if (tempArray02[1] > Y_High) {
								tempArray02[1] = Y_High;
							}
						}
						AverageLinePointVector.addElement(tempArray02);
					}

					// ********************
					// clear the tempPointVector and add current into it
					tempPointVector = new Vector();

				}// end if flag==true
			} // end if i>0,

			// add current point into tempPointVector for
			// get the average by week/month
			tempPointVector.addElement(tempArray01);

			pre_Date = current_Date;

			// ** for the last loop
			if (i == points.size() - 1) {
				temp = 0;

				for (int j = 0, k = tempPointVector.size(); j < k; j++) {
					d = ((double[]) tempPointVector.elementAt(j))[1];
					temp = temp + d;
				}

				// average over the collected points, as for the other groups
				if (AverageLineTypeIndex == 1 || AverageLineTypeIndex == 2
						|| AverageLineTypeIndex == 3) {
					// The final group always contains the current point, so its size is at least
					// 1.
					temp = temp / tempPointVector.size();
				}

				// the Calendar.MONTH is staring from 0
				int year = pre_Date.get(GregorianCalendar.YEAR);
				int month = pre_Date.get(GregorianCalendar.MONTH);
				int day = pre_Date.get(GregorianCalendar.DATE);

				// **
				GregorianCalendar G = new GregorianCalendar(year, month, day);

				// for daily
				if (AverageLineTypeIndex == 1) {
					G.set(GregorianCalendar.HOUR_OF_DAY, 12);
				}

				// for weekly
				if (AverageLineTypeIndex == 2) {
					G.set(GregorianCalendar.DAY_OF_WEEK,
							GregorianCalendar.WEDNESDAY);
				}

				// for monthly
				if (AverageLineTypeIndex == 3) {
					G.set(GregorianCalendar.DATE, 15);
				}

				time = G.getTime().getTime();
				tempArray02 = new double[2];
				tempArray02[0] = time;
				tempArray02[1] = temp;
				if ((X_Left <= tempArray02[0]) && (tempArray02[0] <= X_Right)) {
					if (Contained) {
						if (Y_Low > tempArray02[1]) {
							tempArray02[1] = Y_Low;
						}
						if (tempArray02[1] > Y_High) {
							tempArray02[1] = Y_High;
						}
					}

					AverageLinePointVector.addElement(tempArray02);
				}
			}
		} // end for
		return AverageLinePointVector;
	}

}

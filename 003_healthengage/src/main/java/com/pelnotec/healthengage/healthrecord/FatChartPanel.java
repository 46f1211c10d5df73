package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.charts.ChartUtils;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Swing panel that plots each meal's total fat against its time, plus an optional daily average
 * line, using JFreeChart.
 */
public class FatChartPanel extends JPanel {
	private static Logger logger = Logger.getLogger(FatChartPanel.class);
	private GregorianCalendar StartDate, EndDate;

	private int totalDays; // The number of days between the start date and end
	// date
	private Vector DataVector; // The data vector include the data points that
	// should be drawn by the chart
	private UserInfo CurrentUser; // Current user information

	private Vector DataPointVector; // The points converted from DataVector for
	// drawing the chart

	private Vector AverageLinePointVector; // The vector that store the average
	// line points

	private int LeftBuffer; // For example: the buffer should be 20 pixel to draw
	// the Y Scale on the left side of external frame

	private float scaleLow;
	private float scaleHigh;
	private float Yscale; // The range of the value
	private int ChartDotRadius = 3; // in pixels
	private int ChartTickerLength = 3; // in pixels
	private int ChartTopBuffer = 20; // in pixels

	Color Color_Line = new Color(0, 53, 89);
	Color Color_HScale = Color.lightGray;

	ChartDraw_Scale_XTime chartDraw01;
	ChartDraw_Scale_YNumeric chartDraw02;

	ChartDraw_Data_LineDotBar chartDraw03;

	float YScale_TickerValueList[];
	String YScale_TickerLabelList[];

	private ChartPanel chartPanel;

	/**
	 * The constructor doesn't call this, so StartDate, EndDate, DataVector and the chartDraw
	 * objects stay null until init or the setters run.
	 */
	public void init() {

		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		DataVector = new Vector();
		CurrentUser = new UserInfo();

		// Set the left buffer
		LeftBuffer = 20;

		// set the scale
		scaleLow = 0;
		scaleHigh = 300;
		Yscale = scaleHigh - scaleLow;

		// Create chartDraw* object
		chartDraw01 = new ChartDraw_Scale_XTime();
		chartDraw02 = new ChartDraw_Scale_YNumeric();
		chartDraw03 = new ChartDraw_Data_LineDotBar();

	}

	public FatChartPanel() {
		this.setLayout(null);
		this.setBackground(Color.white);

		// Null layout with a fixed size until configChart switches to BorderLayout.
		this.setSize(430, 270);

	}

	/**
	 * Mutates the passed calendars in place to cover whole days from 00:00:00 to 23:59:59.
	 */
	public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {

		// MILLISECOND is not reset, so each calendar keeps whatever millisecond it already had.
		StartDate = G01;
		StartDate.set(Calendar.HOUR_OF_DAY, 0);
		StartDate.set(Calendar.MINUTE, 0);
		StartDate.set(Calendar.SECOND, 0);

		EndDate = G02;
		EndDate.set(Calendar.HOUR_OF_DAY, 23);
		EndDate.set(Calendar.MINUTE, 59);
		EndDate.set(Calendar.SECOND, 59);

		// Set totalDays
		totalDays = (int) (Math
				.round((EndDate.getTime().getTime() - (StartDate.getTime()
						.getTime() + 1000))
						/ (1000) / 60 / 60 / 24D));

	}

	public void setUserInfo(UserInfo User) {
		CurrentUser = User;
	}

	public void setDataVector(Vector V) {
		// Set data vector
		DataVector = (Vector) V.clone();
	}

	/**
	 * These values are stored but configChart filters and scales with
	 * SessionStore.ScaleLow/ScaleHigh instead.
	 */
	public void setScale(float low, float high) {
		this.scaleLow = low;
		this.scaleHigh = high;

		// Set the YScale
		this.Yscale = scaleHigh - scaleLow;
	}

	public void setYScale_TickerValueList(float[] array01) {
		// Set TickerValueList;

		if (array01 != null) {
			// A null argument is ignored and the previous list stays. The array is kept by
			// reference, not copied.
			YScale_TickerValueList = array01;
		}

	}

	public void setYScale_TickerLabelList(String[] array01) {
		// Set LabelList;

		if (array01 != null) {
			YScale_TickerLabelList = array01;
		}

	}

	/**
	 * Rebuilds the whole chart from DataVector and the session scale, and replaces this panel's
	 * children. setDateRange and setDataVector (or init) must have run first.
	 */
	public void configChart() {
		Vector data = getDataPointVector();

		// Create new Daily Average Line
		double X_Left = StartDate.getTime().getTime();
		double X_Right = EndDate.getTime().getTime();
		double Y_Low = SessionStore.ScaleLow;
		double Y_High = SessionStore.ScaleHigh;

		// Type 1 groups by day. DataPointVector is the field just filled by getDataPointVector, so
		// the call above must come first.
		AverageLinePointVector = getAverageLinePoints(DataPointVector, 1, X_Left, X_Right, Y_Low, Y_High, true);

		TimeSeriesCollection tsCollection = new TimeSeriesCollection();
		TimeSeries sugarSeries = new TimeSeries("Fat", Minute.class);

		for (int i = 0; i < data.size(); i++) {
			double tempRecord[] = (double[]) data.get(i);

			Date date = new Date(Math.round(tempRecord[0])); // Change the
																// timestamps to
																// date

			double score = tempRecord[1];
			if (score != 0) {
				// Points are keyed by minute, so a later meal in the same minute replaces the
				// earlier one's value.
				sugarSeries.addOrUpdate(new Minute(date), score);

			}

		}
		TimeSeries averageSeries = new TimeSeries("Average Line", Minute.class);

		for (int i = 0; i < AverageLinePointVector.size(); i++) {
			double tempRecord[] = (double[]) AverageLinePointVector.get(i);

			Date date = new Date(Math.round(tempRecord[0])); // Change the
																// timestamps to
																// date

			double score = tempRecord[1];
			// Zero averages are skipped, matching the zero filter on raw points.
			if (score != 0) {
				averageSeries.addOrUpdate(new Minute(date), score);

			}

		}

		tsCollection.addSeries(sugarSeries);

		// merge the Daily Average Line
		if (SessionStore.drawAverageLine >= 0) {
			tsCollection.addSeries(averageSeries);
		}

		JFreeChart chart = ChartFactory.createTimeSeriesChart("Fat Line Chart", "Time", "Value", tsCollection, true,
				true, false);
		XYPlot xyPlot = chart.getXYPlot();

		// Set the crosshair
		xyPlot.setDomainCrosshairVisible(true);
		xyPlot.setRangeCrosshairVisible(true);
		xyPlot.getRangeAxis().setRange(Y_Low, Y_High);

		// Draw value point and value line
		XYLineAndShapeRenderer renderer1 = (XYLineAndShapeRenderer) xyPlot.getRenderer();

		// Series 0 is the fat series, which was added to the collection first. The shape is a 4
		// pixel circle centred on the data point.
		renderer1.setSeriesShape(0, new Ellipse2D.Double(-2.0, -2.0, 4.0, 4.0));
		renderer1.setSeriesPaint(0, SessionStore.Color_App_Green01);

		// Set tooltips
		renderer1.setToolTipGenerator(new StandardXYToolTipGenerator("(Fat: {2}, Time: {1})",
				new SimpleDateFormat("MMM dd, yyyy " + UserInfo.hourFormatPattern), new DecimalFormat("0.##")));

		renderer1.setLinesVisible(true);
		renderer1.setShapesVisible(true);

		// Draw the chart
		xyPlot.setRenderer(0, renderer1);

		// Fixed series in the legend
		LegendItemCollection legendItems = new LegendItemCollection();
		// get(0) is the fat series. get(1) is the average series and must only be read when the
		// condition at the add above held.
		legendItems.add(xyPlot.getLegendItems().get(0));
		if (SessionStore.drawAverageLine >= 0) {
			legendItems.add(xyPlot.getLegendItems().get(1));
		}
		xyPlot.setFixedLegendItems(legendItems);

		// Dataset 1 repeats the same collection; it uses the plot's default renderer for that
		// index.
		xyPlot.setDataset(1, tsCollection);

		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500, 300));

		chart.setBackgroundPaint(Color.white);

		// removeAll runs first, so calling configChart again replaces the old ChartPanel instead
		// of stacking another one.
		this.removeAll();
		this.setLayout(new BorderLayout());
		this.add(chartPanel, BorderLayout.CENTER);

	}

	/**
	 * Converts meals into [time, fat] pairs, dropping zero values and values on or outside the
	 * session scale bounds (both exclusive).
	 */
	public Vector getDataPointVector() {

		// The field is replaced on every call. configChart reads the field directly, so this must
		// run before the average line is built.
		DataPointVector = new Vector();

		double[] tempArray = null;

		Meal tempMeal = null;

		for (int i = 0; i < DataVector.size(); i++) {

			tempMeal = (Meal) DataVector.elementAt(i);

			tempArray = new double[2];
			tempArray[0] = 0 + tempMeal.getTime();
			tempArray[1] = 0 + tempMeal.getTotalFat();

			// With ScaleLow 0 and ScaleHigh 300, a value of 300 or 0 is dropped and 299.5 is kept.
			if (!(tempArray[1] == 0) // If data is not zero
					&& !(SessionStore.ScaleLow >= tempArray[1]) // If data is > the low bound
					&& !(SessionStore.ScaleHigh <= tempArray[1])) { // If data is < the high bound

				DataPointVector.addElement(tempArray);
			}

		}

		return DataPointVector;

	}

	/**
	 * Averages consecutive points per day (1), week (2) or month (3). Input must be time-sorted,
	 * since a group ends whenever the period changes. With Contained, averages are clamped into
	 * [Y_Low, Y_High]. Empty input returns an empty vector.
	 */
	private Vector getAverageLinePoints(Vector V, int AverageLineTypeIndex,
			double X_Left, double X_Right, double Y_Low, double Y_High,
			boolean Contained) {
		Vector AverageLinePointVector = new Vector();

		Vector tempPointVector = new Vector();

		GregorianCalendar pre_Date = null;
		GregorianCalendar current_Date = null;

		Date D1 = null;

		double[] tempArray01 = null;
		double[] tempArray02 = null;

		double temp = 0;
		long a = 0;

		for (int i = 0; i < V.size(); i++) {
			tempArray01 = (double[]) V.elementAt(i);
			// The cast truncates any fraction of a millisecond.
			a = (long) tempArray01[0];
			D1 = new Date(a); // change long value a to Date value
			current_Date = new GregorianCalendar();
			current_Date.setTime(D1); // change Date value to Calendar value

			// The first point only opens a group, because there is no previous date to compare
			// with.
			if (i > 0) {
				// Any other type index leaves flag true, so every point becomes its own group.
				boolean flag = true; // Calculate average value when the record
				// starts a new day/week/month

				// Initialize the flag: If current date and pre_date are same
				// day/week/month.
				// If same day/week/month, jump out of the loop for next
				// running.

				// Judge whether the records are in same day
				if (AverageLineTypeIndex == 1) {
					if (HelpTool.isSameDay(current_Date, pre_Date))
						flag = false;
				}

				// Judge whether the records are in same week
				if (AverageLineTypeIndex == 2) {
					if (HelpTool.isSameWeek(current_Date, pre_Date))
						flag = false;
				}

				// Judge whether the records are in same month
				if (AverageLineTypeIndex == 3) {
					if (HelpTool.isSameMonth(current_Date, pre_Date))
						flag = false;
				}

				// Calculate the average value of the days, weeks, or months
				if (flag) {

					// Flushes the group that just ended. k is at least 1 because the previous
					// iteration added a point. For example, 10 and 20 on one day followed by 30 on
					// the next day give 15 at noon of the first day.
					temp = 0;
					int k = tempPointVector.size();
					double d = 0;

					for (int j = 0; j < k; j++) {
						d = 0;

						d += ((double[]) tempPointVector.elementAt(j))[1];

						temp += d;
					}

					if (AverageLineTypeIndex == 1) {
						temp = temp / k;
					}

					if (AverageLineTypeIndex == 2) {
						temp = temp / k;
					}

					if (AverageLineTypeIndex == 3) {
						temp = temp / k;
					}

					// The point is placed from pre_Date, the last record of the closed group, not
					// from its first record.
					int year = pre_Date.get(Calendar.YEAR);
					int month = pre_Date.get(Calendar.MONTH);
					int day = pre_Date.get(Calendar.DATE);

					// This constructor starts at 00:00:00.000 of that day, so only the field set
					// below moves the point.
					GregorianCalendar G = new GregorianCalendar(year, month,
							day);

					// Set the position of average point
					if (AverageLineTypeIndex == 1) {
						G.set(Calendar.HOUR_OF_DAY, 12);
					}

					if (AverageLineTypeIndex == 2) {
						// Week points go to day-of-week 4 of that week, month points to the 15th,
						// day points to noon, roughly centring each in its period.
						G.set(Calendar.DAY_OF_WEEK, 4);
					}

					if (AverageLineTypeIndex == 3) {
						G.set(Calendar.DATE, 15);
					}

					a = G.getTime().getTime();

					// Add the point into the AverageLinePointVector
					tempArray02 = new double[2];
					tempArray02[0] = a;
					tempArray02[1] = temp;

					// Only averages whose placed time lies in the date range are kept; a week or
					// month centre may fall outside even if its records were inside.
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

					// A fresh vector is created rather than cleared, because the old one may still
					// be referenced from nothing else and the next add must start a new group.
					tempPointVector = new Vector();
				}

			}

			// The current point is added after any flush, so it opens the new group.
			tempPointVector.addElement(tempArray01);

			pre_Date = current_Date;

			// Process the last record in the vector
			if (i == V.size() - 1) {

				temp = 0;
				int k = tempPointVector.size();
				double d = 0;

				for (int j = 0; j < k; j++) {
					d = 0;

					d = ((double[]) tempPointVector.elementAt(j))[1];

					temp += d;
				}

				if (AverageLineTypeIndex == 1) {
					temp = temp / k;
				}

				if (AverageLineTypeIndex == 2) {
					temp = temp / k;
				}

				if (AverageLineTypeIndex == 3) {
					temp = temp / k;
				}

				int year = pre_Date.get(Calendar.YEAR);
				int month = pre_Date.get(Calendar.MONTH);
				int day = pre_Date.get(Calendar.DATE);

				GregorianCalendar G = new GregorianCalendar(year, month, day);

				// Set the position of average point
				if (AverageLineTypeIndex == 1) {
					G.set(Calendar.HOUR_OF_DAY, 12);
				}

				if (AverageLineTypeIndex == 2) {
					G.set(Calendar.DAY_OF_WEEK, 4);
				}

				if (AverageLineTypeIndex == 3) {
					G.set(Calendar.DATE, 15);
				}

				a = G.getTime().getTime();

				// Add the point into the AverageLinePointVector
				tempArray02 = new double[2];
				tempArray02[0] = a;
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

			}

		}

		return AverageLinePointVector;
	}
	public void printPanel(){		
		// Requires configChart to have run first, otherwise chartPanel is null.
		ChartUtils.printSingleChart(StartDate, EndDate, DataVector, chartPanel.getChart(),"HealthEngage HealthRecord: Fat Line Chart");
	}

}

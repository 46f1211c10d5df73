/*
 * Plots a user's weight records on a JFreeChart time-series chart, together with a second series
 * of averages taken per day, week or month. Callers fill the panel through init or setDataVector,
 * setDateRange and setScale, then call configChart. configChart reads the records, asks
 * getAverageLinePoints for the average points and replaces the panel's contents with a new
 * ChartPanel. The date range bounds only the average points; every nonzero raw record is plotted.
 * printPanel hands the built chart, the range and the records to ChartUtils, so it needs
 * configChart to have run first.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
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

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class WeightChartPanel extends JPanel {
	private Calendar startDate, endDate;
	/**
	 * Holds MRecord objects, and their order matters for averaging because getAverageLinePoints
	 * groups runs of adjacent records.
	 */
	private Vector dataVector;
	/**
	 * Bounds that configChart gives the chart's value axis; both stay 0 until setScale runs.
	 */
	private float scaleLow, scaleHigh;
	/**
	 * Filled by configChart with double[2] entries holding the time in milliseconds and the
	 * average weight in stored units, before any unit scaling.
	 */
	private Vector averageLinePointVector;
	private ChartPanel chartPanel;

	/**
	 * Leaves the dates and data unset, so init, or setDateRange plus setDataVector, must run
	 * before configChart or printPanel.
	 */
	public WeightChartPanel() {
	}

	/**
	 * Builds both series from dataVector, styles the plot and swaps the new chart into this panel,
	 * so calling it again replaces the earlier chart.
	 */
	public void configChart() {

		TimeSeriesCollection tsCollection = new TimeSeriesCollection();

		TimeSeries weightSeries = new TimeSeries("Weight Series",
				org.jfree.data.time.Minute.class);
		double weight = 0;
		MRecord tempRecord = null;
		Date date = null;
		for (int i = 0; i < dataVector.size(); i++) {
			tempRecord = (MRecord) dataVector.elementAt(i);
			date = tempRecord.getCreateDate().getTime();

			weight = 0;
			// When the user's weight-unit preference is not 0, each stored weight is multiplied by
			// 0.4536 before plotting.
			if (UserInfoControl.CurrentUser.getPref_WeightUnit() == 0)
				weight = tempRecord.getWeight();
			else
				weight = tempRecord.getWeight() * 0.4536;

			// Zero weights are left out. The series is keyed by Minute, so two records in the same
			// minute give one point, and the later one in the vector wins.
			if (weight != 0)
				weightSeries.addOrUpdate(new Minute(date), weight);
		}

		TimeSeries averageSeries = new TimeSeries("Average Line",
				org.jfree.data.time.Minute.class);
		// Reads startDate and endDate, so the date range must be set before this call. A line type
		// other than 1, 2 or 3 gives an empty vector and so an empty average series.
		averageLinePointVector = getAverageLinePoints(dataVector,
				SessionStore.drawAverageLine);
		double[] tempArray = null;
		for (int i = 0; i < averageLinePointVector.size(); i++) {
			tempArray = (double[]) averageLinePointVector.elementAt(i);
			date = new Date(Math.round(tempArray[0]));
			weight = tempArray[1];

			// Average points come back in stored units, so they get the same 0.4536 scaling as the
			// raw series.
			if (UserInfoControl.CurrentUser.getPref_WeightUnit() != 0) {
				weight = weight * 0.4536;
			}
			
			if (weight != 0) {
				averageSeries.addOrUpdate(new Minute(date), weight);
			}
		}

		tsCollection.addSeries(weightSeries);
		tsCollection.addSeries(averageSeries);

		JFreeChart chart = ChartFactory.createTimeSeriesChart("Weight chart",
				"Time", "Weight", tsCollection, true, true, false);

		XYPlot xyPlot = chart.getXYPlot();
		xyPlot.setDomainCrosshairVisible(true);
		xyPlot.setRangeCrosshairVisible(true);
		// Uses a fixed range from setScale instead of auto-ranging; the average points were
		// filtered against SessionStore.ScaleLow and ScaleHigh, not against these fields.
		xyPlot.getRangeAxis().setRange(scaleLow, scaleHigh);

		XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) xyPlot
				.getRenderer();
		// Series 0 is the raw weights and series 1 the averages, following the order in which they
		// were added to the collection.
		renderer.setSeriesPaint(0, Color.black);
		renderer.setSeriesPaint(1, Color.yellow);
		
		renderer.setSeriesShape(0, new Ellipse2D.Double(-2.0, -2.0, 4.0, 4.0));
		renderer.setSeriesShape(1, new Ellipse2D.Double(-2.0, -2.0, 4.0, 4.0));
		
		// In the pattern, {2} is the y value shown with up to two decimals and {1} is the x value
		// shown as a date using UserInfo's hour pattern.
		renderer.setToolTipGenerator(new StandardXYToolTipGenerator(
				"(Weight: {2}, Time: {1})", new SimpleDateFormat("MMM dd, yyyy "
						+ UserInfo.hourFormatPattern), new DecimalFormat(
						"0.##")));
		renderer.setLinesVisible(true);
		renderer.setShapesVisible(true);

		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500, 300));
		chart.setBackgroundPaint(Color.white);

		// Clearing first keeps a single chart in the panel when configChart is called again.
		removeAll();
		setLayout(new BorderLayout());
		add(chartPanel, BorderLayout.CENTER);
	}

	/**
	 * Changes the passed calendars in place and keeps references to them. The start moves to
	 * 00:00:00 and the end to 23:59:59 of their days, so the range covers whole days.
	 */
	public void setDateRange(Calendar calendarStart, Calendar calendarEnd) {
		startDate = calendarStart;
		startDate.set(Calendar.HOUR_OF_DAY, 0);
		startDate.set(Calendar.MINUTE, 0);
		startDate.set(Calendar.SECOND, 0);

		endDate = calendarEnd;
		endDate.set(Calendar.HOUR_OF_DAY, 23);
		endDate.set(Calendar.MINUTE, 59);
		endDate.set(Calendar.SECOND, 59);
	}

	public void setScale(float low, float high) {
		scaleLow = low;
		scaleHigh = high;
	}

	/**
	 * Resets to an empty record list and a range whose start and end are both the current instant.
	 */
	public void init() {
		startDate = new GregorianCalendar();
		endDate = new GregorianCalendar();
		dataVector = new Vector();
	}

	/**
	 * Groups adjacent records by day (type 1), week (2) or month (3) and returns one point per
	 * group, holding its average weight and a representative time. A group ends when a record
	 * falls outside the period of the group's first record, so unsorted input splits one period
	 * into several points. A point is kept only if its weight lies strictly inside SessionStore's
	 * scale and its time lies inside the date range, both ends included. Empty input gives an
	 * empty result.
	 */
	private Vector getAverageLinePoints(Vector records, int averageLineType) {
		double xLeft = startDate.getTime().getTime(); // time in ms
		double xRight = endDate.getTime().getTime();
		double yLow = SessionStore.ScaleLow;
		double yHigh = SessionStore.ScaleHigh;
		Vector averagePoints = new Vector();

		// averagePoints: is used to stored two double values for each point.
		// * [0]: time, and
		// * [1]: weight
		MRecord record = null;
		GregorianCalendar previousDate = null;
		Vector dayPoints = new Vector();
		double startMillis = startDate.getTime().getTime();
		double endMillis = endDate.getTime().getTime();
		double[] point = null;
		// previousDate stays the first record of the current group, because it is reassigned only
		// when a new group starts.
		if (averageLineType == 1) // draw line for each day
		{
			for (int i = 0; i < records.size(); i++) {
				record = (MRecord) records.elementAt(i);
				GregorianCalendar createDate = record.getCreateDate();
				long millis = createDate.getTime().getTime();
				if (i == 0) {
					dayPoints.addElement(record);
					previousDate = createDate;
				} else {
					if (HelpTool.isSameDay(createDate, previousDate)) {
						dayPoints.addElement(record);
						// For every record except the last, this skips the flush at the bottom of
						// the loop; the last record falls through so its group is emitted.
						if (i < records.size() - 1)
							continue; // go to next record
					} else {
						// combine all points in dayPoints
						float average = 0;
						int count = dayPoints.size();
						int nonZero = 0;
						for (int j = 0; j < count; j++) {
							float dayWeight = ((MRecord) dayPoints
									.elementAt(j)).getWeight();
							average += dayWeight;
							if (dayWeight != 0)
								nonZero++;
						}
						// Averages over nonzero weights only, so zeros do not pull the result
						// down: weights 150, 0 and 152 sum to 302, nonZero is 2 and the average is
						// 151. An all-zero group divides by 1 and gives 0.
						average = average / Math.max(nonZero, 1);
						// add the point to average vector
						int year = previousDate.get(Calendar.YEAR);
						int month = previousDate.get(Calendar.MONTH);
						int day = previousDate.get(Calendar.DAY_OF_MONTH);
						// Places the day's point at 12:00 on that day.
						millis = new GregorianCalendar(year, month, day, 12, 0)
								.getTime().getTime();
						point = new double[2];
						point[0] = millis;
						point[1] = average;
						if ((yLow < point[1] && point[1] < yHigh)
								&& (xLeft <= point[0] && point[0] <= xRight))
							averagePoints.addElement(point);
						// The record that ended the old group starts the next one.
						dayPoints = new Vector();
						dayPoints.addElement(record);
						previousDate = createDate;

						if (i < records.size() - 1)
							continue; // go to next record
					}

				}
				// Flushes the final group; with a single record this runs on the first pass and
				// emits that record alone.
				if (i == records.size() - 1) {
					float average = 0;
					int count = dayPoints.size();
					int nonZero = 0;
					for (int j = 0; j < count; j++) {
						float dayWeight = ((MRecord) dayPoints.elementAt(j))
								.getWeight();
						average += dayWeight;
						if (dayWeight != 0)
							nonZero++;
					}
					average = average / Math.max(nonZero, 1);
					// add the point to average vector
					int year = previousDate.get(Calendar.YEAR);
					int month = previousDate.get(Calendar.MONTH);
					int day = previousDate.get(Calendar.DAY_OF_MONTH);
					millis = new GregorianCalendar(year, month, day, 12, 0)
							.getTime().getTime();
					point = new double[2];
					point[0] = millis;
					point[1] = average;
					if ((yLow < point[1] && point[1] < yHigh)
							&& (xLeft <= point[0] && point[0] <= xRight))
						averagePoints.addElement(point);
				}

			}
		}
		if (averageLineType == 2) // draw line for each week
		{
			for (int i = 0; i < records.size(); i++) {
				record = (MRecord) records.elementAt(i);
				GregorianCalendar createDate = record.getCreateDate();
				long millis = createDate.getTime().getTime();
				if (i == 0) {
					dayPoints.addElement(record);
					previousDate = createDate;
				} else {
					if (HelpTool.isSameWeek(createDate, previousDate)) {
						dayPoints.addElement(record);
						if (i < records.size() - 1)
							continue; // go to next record
					} else {
						// combine all points in dayPoints
						float average = 0;
						int count = dayPoints.size();
						int nonZero = 0;
						for (int j = 0; j < count; j++) {
							float dayWeight = ((MRecord) dayPoints
									.elementAt(j)).getWeight();
							average += dayWeight;
							if (dayWeight != 0)
								nonZero++;
						}
						average = average / Math.max(nonZero, 1);
						// add the point to average vector
						int year = previousDate.get(Calendar.YEAR);
						int month = previousDate.get(Calendar.MONTH);
						int day = previousDate.get(Calendar.DAY_OF_MONTH);
						GregorianCalendar tempCalendar = new GregorianCalendar(
								year, month, day, 12, 0);
						// Moves the point to Thursday noon of the calendar week that holds the
						// group's first date; which Thursday that is depends on the calendar's
						// first day of the week.
						tempCalendar.set(Calendar.DAY_OF_WEEK,
								Calendar.THURSDAY);
						millis = tempCalendar.getTime().getTime();
						point = new double[2];
						point[0] = millis;
						point[1] = average;
						if ((yLow < point[1] && point[1] < yHigh)
								&& (xLeft <= point[0] && point[0] <= xRight))
							averagePoints.addElement(point);
						dayPoints = new Vector();
						dayPoints.addElement(record);
						previousDate = createDate;
						if (i < records.size() - 1)
							continue; // go to next record
					}
				}
				if (i == records.size() - 1) {
					float average = 0;
					int count = dayPoints.size();
					int nonZero = 0;
					for (int j = 0; j < count; j++) {
						float dayWeight = ((MRecord) dayPoints.elementAt(j))
								.getWeight();
						average += dayWeight;
						if (dayWeight != 0)
							nonZero++;
					}
					average = average / Math.max(nonZero, 1);
					// add the point to average vector
					int year = previousDate.get(Calendar.YEAR);
					int month = previousDate.get(Calendar.MONTH);
					int day = previousDate.get(Calendar.DAY_OF_MONTH);
					GregorianCalendar tempCalendar = new GregorianCalendar(
							year, month, day, 12, 0);
					tempCalendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
					millis = tempCalendar.getTime().getTime();
					point = new double[2];
					point[0] = millis;
					point[1] = average;
					if ((yLow < point[1] && point[1] < yHigh)
							&& (xLeft <= point[0] && point[0] <= xRight))
						averagePoints.addElement(point);
				}

			}
		}
		// Unlike the day and week branches, this one needs no continue, because the final flush
		// below already checks for the last index.
		if (averageLineType == 3) // draw line for each month
		{
			for (int i = 0; i < records.size(); i++) {
				record = (MRecord) records.elementAt(i);
				GregorianCalendar createDate = record.getCreateDate();
				long millis = createDate.getTime().getTime();
				if (i == 0) {
					dayPoints.addElement(record);
					previousDate = createDate;
				} else {
					if (HelpTool.isSameMonth(createDate, previousDate)) {
						dayPoints.addElement(record);
					} else {
						// combine all points in dayPoints
						float average = 0;
						int count = dayPoints.size();
						int nonZero = 0;
						for (int j = 0; j < count; j++) {
							float dayWeight = ((MRecord) dayPoints
									.elementAt(j)).getWeight();
							average += dayWeight;
							if (dayWeight != 0)
								nonZero++;
						}
						average = average / Math.max(nonZero, 1);
						// add the point to average vector
						int year = previousDate.get(Calendar.YEAR);
						int month = previousDate.get(Calendar.MONTH);
						int day = previousDate.get(Calendar.DAY_OF_MONTH);
						GregorianCalendar tempCalendar = new GregorianCalendar(
								year, month, day, 12, 0);
						// Monthly points sit at noon on the 15th of the group's month.
						tempCalendar.set(Calendar.DAY_OF_MONTH, 15);
						millis = tempCalendar.getTime().getTime();
						point = new double[2];
						point[0] = millis;
						point[1] = average;
						if ((yLow < point[1] && point[1] < yHigh)
								&& (xLeft <= point[0] && point[0] <= xRight))
							averagePoints.addElement(point);
						dayPoints = new Vector();
						dayPoints.addElement(record);
						previousDate = createDate;
					}
				}
				if (i == records.size() - 1) {
					float average = 0;
					int count = dayPoints.size();
					int nonZero = 0;
					for (int j = 0; j < count; j++) {
						float dayWeight = ((MRecord) dayPoints.elementAt(j))
								.getWeight();
						average += dayWeight;
						if (dayWeight != 0)
							nonZero++;
					}
					average = average / Math.max(nonZero, 1);
					// add the point to average vector
					int year = previousDate.get(Calendar.YEAR);
					int month = previousDate.get(Calendar.MONTH);
					int day = previousDate.get(Calendar.DAY_OF_MONTH);
					GregorianCalendar tempCalendar = new GregorianCalendar(
							year, month, day, 12, 0);
					tempCalendar.set(Calendar.DAY_OF_MONTH, 15);
					millis = tempCalendar.getTime().getTime();
					point = new double[2];
					point[0] = millis;
					point[1] = average;
					if ((yLow < point[1] && point[1] < yHigh)
							&& (xLeft <= point[0] && point[0] <= xRight))
						averagePoints.addElement(point);
				}

			}
		}

		return averagePoints;
	}

	public void setDataVector(Vector dataVector) {
		this.dataVector = dataVector;
	}

	/**
	 * chartPanel is set only by configChart, so calling this before configChart throws a
	 * NullPointerException.
	 */
	public void printPanel() {
		String headerTitle = "HealthEngage Depression: Weight Chart";
		ChartUtils.printSingleChart(startDate, endDate, dataVector,
				chartPanel.getChart(), headerTitle);
	}

}

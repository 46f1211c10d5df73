package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.charts.ChartUtils;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;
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
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Chart of daily averages of each MRecord's physical feeling index, drawn as points and bars on a
 * 0 to 10 axis. Call init, or setDateRange and setDataVector, before configChart. configChart must
 * run before printPanel.
 */
public class PhysicalScoreChartPanel extends JPanel {

	private Calendar startDate;
	private Calendar endDate;
	/**
	 * Holds MRecord objects in create-date order. setDataVector stores the caller's vector itself.
	 */
	private Vector dataVector;

	private ChartPanel chartPanel;

	/**
	 * The given Calendar objects are changed in place, not copied. Start is moved to 00:00:00 and
	 * end to 23:59:59 of their days, so the whole end day passes the date filter. Milliseconds are
	 * left as they were.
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

	public void configChart() {

		// get daily data
		Vector data = getDailyAverageLinePoints(dataVector);
	
		TimeSeriesCollection tsCollection = new TimeSeriesCollection();

		TimeSeries scoreSeries = new TimeSeries("Physical score",
				org.jfree.data.time.Minute.class);

		// conver vector-xy data point to jfree data point (time, value)
		for (int i = 0; i < data.size(); i++) {
			double[] tempRecord = (double[]) data.get(i);
			// Each day's point is timed in whole milliseconds, so rounding the double back to long
			// loses nothing.
			Date date = new Date(Math.round(tempRecord[0]));
			double score = tempRecord[1];

			// A zero average is skipped and is not plotted as a point. addOrUpdate replaces any
			// value already stored for the same minute.
			if (score != 0) {
				scoreSeries.addOrUpdate(new Minute(date), score);
			}

		}

		tsCollection.addSeries(scoreSeries);

		JFreeChart chart = ChartFactory.createTimeSeriesChart(
				"Physical Score chart", "Time", "Score", tsCollection, true,
				true, false);

		XYPlot xyPlot = chart.getXYPlot();
		xyPlot.setDomainCrosshairVisible(true);
		xyPlot.setRangeCrosshairVisible(true);

		ValueAxis valueAxis = xyPlot.getRangeAxis();
		// The range axis is fixed at 0 to 10, so values outside it fall off the chart.
		valueAxis.setRange(0, 10);

	
		XYLineAndShapeRenderer renderer1 = (XYLineAndShapeRenderer) xyPlot
				.getRenderer();
		// A 4-pixel circle offset by -2 so it is centred on the data point.
		renderer1.setSeriesShape(0, new Ellipse2D.Double(-2.0, -2.0, 4.0, 4.0));
		renderer1.setSeriesPaint(0, SessionStore.Color_App_Green01);
		
		// {1} is the point's time and {2} its score. The date pattern adds the user's hour format.
		renderer1.setToolTipGenerator(new StandardXYToolTipGenerator(
				"(Score: {2}, Time: {1})",
				new SimpleDateFormat("MMM dd, yyyy "
						+ UserInfo.hourFormatPattern),
				new DecimalFormat("0.##")));

		// Connecting lines are hidden. The bar renderer on dataset 1 already shows each day's
		// level.
		renderer1.setLinesVisible(false);
		renderer1.setShapesVisible(true);

		
		XYBarRenderer renderer2 = new XYBarRenderer();
		renderer2.setSeriesPaint(0, SessionStore.Color_App_Green01);

		xyPlot.setRenderer(0, renderer1);
		// The same collection is drawn twice. Dataset 0 shows shapes only and dataset 1 shows
		// bars.
		xyPlot.setRenderer(1, renderer2);

		// use the same score data for the bar renderer
		xyPlot.setDataset(1, tsCollection);

		// Clear legend and add it again for new series:
		LegendItemCollection legendItems = new LegendItemCollection();
		// Only the first legend item is kept, so the duplicated series appears once in the legend.
		// getLegendItems() must be non-empty here, which holds because the series is always added.
		legendItems.add(xyPlot.getLegendItems().get(0));
		xyPlot.setFixedLegendItems(legendItems);

		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500, 300));

		chart.setBackgroundPaint(Color.white);

		// set new data
		this.removeAll();
		setLayout(new BorderLayout());
		add(chartPanel, BorderLayout.CENTER);

	}

	/**
	 * Resets to the current time and an empty data vector, so configChart draws an empty chart
	 * until data and a date range are set.
	 */
	public void init() {
		startDate = new GregorianCalendar();
		endDate = new GregorianCalendar();
		dataVector = new Vector();
	}

	public void setDataVector(Vector dataVector) {
		this.dataVector = dataVector;
	}

	/**
	 * Groups records into calendar days and returns one double[]{millis, average} per day, timed
	 * at noon of that day. Assumes records are ordered by create date, since a day is closed as
	 * soon as a record from another day appears. An empty vector gives an empty result.
	 */
	private Vector getDailyAverageLinePoints(Vector records) {
		// bounds of the visible date and value range
		double xLeft = this.startDate.getTime().getTime();
		double xRight = this.endDate.getTime().getTime();

		// Averages are kept only strictly between ScaleLow and ScaleHigh. A day averaging exactly
		// a bound is dropped.
		double yLow = SessionStore.ScaleLow;
		double yHigh = SessionStore.ScaleHigh;

		// Vector containing daily average points
		Vector averagePoints = new Vector();
		MRecord mrecord = null;

		GregorianCalendar previousDate = null;
		// records collected for the current day
		Vector dayPoints = new Vector();

		
		startDate.getTime().getTime();
		endDate.getTime().getTime();
		long timeMillis;
		
		double[] tempArray = null;

		for (int i = 0; i < records.size(); i++) {
			// go through all records, and check
			mrecord = (MRecord) records.elementAt(i);
			GregorianCalendar createDate = mrecord.getCreateDate();
			timeMillis = createDate.getTime().getTime();

			// add first record
			if (i == 0) {
				// With only one record, i is also the last index. Control falls past the else-if
				// chain to the last-record block, which emits that single day.
				dayPoints.addElement(mrecord);

				// special processing for first one
				previousDate = createDate;
			}
			// if record belongs to the same day
			else if (HelpTool.isSameDay(createDate, previousDate)) {
				dayPoints.addElement(mrecord);

				// if not int the last record, continue collecting
				if (i < records.size() - 1) {
					continue;
				}
			} else {
				// if this day is different from previous date, we
				// have to handle the record belonging to the previous date.
				// Check if we have other daily records o this day.
				// Calculate daily avarage, and add to average points
				float temp = 0;
				float f = 0;

				// k is at least 1, because each day's vector starts with the record that opened
				// it.
				int k = dayPoints.size();

				for (int j = 0; j < k; j++) {
					f = ((MRecord) dayPoints.elementAt(j))
							.getPhysicalFeelingIndex();
					temp = temp + f;
				}

				// get daily average;
				temp = temp / k;



				// initiallize new calendar with previous date
				int year = previousDate.get(Calendar.YEAR);
				int month = previousDate.get(Calendar.MONTH);
				int day = previousDate.get(Calendar.DAY_OF_MONTH);
				
				// Each average is placed at 12:00 local time, so one point per day sits mid-day.
				// For example, two records on one day with indexes 4 and 7 give a point at noon
				// with value 5.5.
				timeMillis = new GregorianCalendar(year, month, day, 12, 0)
						.getTime().getTime();

				tempArray = new double[2];
				tempArray[0] = 0 + timeMillis;
				tempArray[1] = 0 + temp;

				// add this record to averaga point vector, only if 
				// time stamp and record value are in specefied range

				 if(yLow < tempArray[1] && tempArray[1]< yHigh)
					 if(xLeft <= tempArray[0] && tempArray[0] <= xRight)
					averagePoints.addElement(tempArray);
	
				// restart search for next record date
				dayPoints = new Vector();
				// The current record becomes the first one of the new day. If it is the last
				// record, control falls through so that this one-record day is also emitted.
				dayPoints.addElement(mrecord);
				previousDate = createDate;

				// if not in the last record, continue collecting
				if (i < records.size() - 1) {
					continue;
				}

			}

			// handle last record, check if it belong to the last record
			// set, then we stop loop.
			if (i == records.size() - 1) {
				// Check if we have other daily records on this day.
				// Calculate daily avarage, and add to average points
				float temp = 0;
				float f = 0;

				int k = dayPoints.size();

				for (int j = 0; j < k; j++) {
					f = ((MRecord) dayPoints.elementAt(j))
							.getPhysicalFeelingIndex();
					temp = temp + f;
				}

				// get daily average;
				temp = temp / k;


				// initiallize new calendar with current date
				int year = previousDate.get(Calendar.YEAR);
				int month = previousDate.get(Calendar.MONTH);
				int day = previousDate.get(Calendar.DAY_OF_MONTH);
				timeMillis = new GregorianCalendar(year, month, day, 12, 0)
						.getTime().getTime();

				tempArray = new double[2];
				tempArray[0] = 0 + timeMillis;
				tempArray[1] = 0 + temp;
				
				// add this record to averaga point vector, only if 
				// time stamp and record value are in specefied range

				 if(yLow < tempArray[1] && tempArray[1]< yHigh)
					 if(xLeft <= tempArray[0] && tempArray[0] <= xRight)
					averagePoints.addElement(tempArray);

				// Nothing is left to read after the last record, and this day is already emitted.
				break;
			}
		}
		return averagePoints;
	}

	public void printPanel() {

		// chartPanel is created only by configChart. That call must precede printing.
		ChartUtils.printSingleChart(startDate, endDate, dataVector, chartPanel
				.getChart(), "HealthEngage HealthRecord: Physical Score Chart");
	}
}

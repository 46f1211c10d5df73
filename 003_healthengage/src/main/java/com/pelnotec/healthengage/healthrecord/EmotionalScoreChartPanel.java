/*
 * Turns a vector of MRecord entries into a JFreeChart time-series chart of daily average emotion
 * scores and shows it in this Swing panel. Callers set up state with init, or with setDateRange
 * plus setDataVector, and then call configChart. configChart groups the records by day through
 * getDailyAverageLinePoints, builds the chart and replaces the panel's contents. printPanel then
 * prints the chart from the last configChart together with the same date range and records. The
 * range in startDate and endDate is shared by the averaging filter and by printing.
 */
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
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class EmotionalScoreChartPanel extends JPanel {
	

	private Calendar startDate; // The dates for the chart range
	private Calendar endDate;

	private Vector dataVector; //	The data vector include the data points to be drawn by the chart

	private TimeSeries lowBpSeries = null;
	private TimeSeries highBpSeries = null;

	private float scaleLow;
	private float scaleHigh;
	/**
	 * Created by configChart and read by printPanel.
	 */
	private ChartPanel chartPanel;

	public EmotionalScoreChartPanel() {

	}

	/**
	 * The caller's own Calendar objects are stored, so the time changes below also alter the
	 * caller's calendars. The start moves to 00:00:00 and the end to 23:59:59, so the range covers
	 * both whole days; milliseconds are left as they were.
	 */
	public void setDateRange(Calendar cs, Calendar ce) {

		startDate = cs;
		startDate.set(Calendar.HOUR_OF_DAY, 0);
		startDate.set(Calendar.MINUTE, 0);
		startDate.set(Calendar.SECOND, 0);

		endDate = ce;
		endDate.set(Calendar.HOUR_OF_DAY, 23);
		endDate.set(Calendar.MINUTE, 59);
		endDate.set(Calendar.SECOND, 59);

		
	}



	/**
	 * startDate, endDate and dataVector must be set first, by init or by setDateRange and
	 * setDataVector, because the averaging reads all three. Each call rebuilds the chart from
	 * scratch and swaps it into the panel.
	 */
	public void configChart() {

		Vector data = getDailyAverageLinePoints(dataVector);

		TimeSeriesCollection tsCollection = new TimeSeriesCollection();

		TimeSeries scoreSeries = new TimeSeries("Emotional score",
				Minute.class);

		for (int i = 0; i < data.size(); i++) {
			double tempRecord[] = (double[]) data.get(i);

			Date date = new Date(Math.round(tempRecord[0])); // Change the
																// timestamps to
																// date

			double score = tempRecord[1];
			// A day whose average is exactly 0 gets no point. addOrUpdate replaces a value already
			// at that minute instead of adding a second one.
			if (score != 0) {
				scoreSeries.addOrUpdate(new Minute(date), score);

			}

		}
		

		tsCollection.addSeries(scoreSeries);

		JFreeChart chart = ChartFactory.createTimeSeriesChart(
				"Emotional Score chart", "Time", "Score", tsCollection, true,
				true, false);
		XYPlot xyPlot = chart.getXYPlot();

		// Set the crosshair
		xyPlot.setDomainCrosshairVisible(true);
		xyPlot.setRangeCrosshairVisible(true);
		// The value axis is fixed at 0 to 10 instead of scaling to the data.
		xyPlot.getRangeAxis().setRange(0, 10);

		// Draw value points
		XYLineAndShapeRenderer renderer1 = (XYLineAndShapeRenderer) xyPlot
				.getRenderer();

		// A JFreeChart time-series chart starts with an XYLineAndShapeRenderer, which is why the
		// cast above holds. Series 0 gets 4-pixel circles centred on each point.
		renderer1.setSeriesShape(0,
				new Ellipse2D.Double(-2.0, -2.0, 4.0, 4.0));
		renderer1.setSeriesPaint(0, SessionStore.Color_App_Green01);

		// Set tooltips
		renderer1
				.setToolTipGenerator(new StandardXYToolTipGenerator(
						"(Score: {2}, Time: {1})", new SimpleDateFormat(
								"MMM dd, yyyy " + UserInfo.hourFormatPattern),
						new DecimalFormat("0.##")));

		// Only markers are drawn and no connecting lines; the bar renderer below adds vertical
		// columns.
		renderer1.setLinesVisible(false);
		renderer1.setShapesVisible(true);

		// This renderer draws dataset 1 in the same colour as the markers.
		XYBarRenderer renderer2 = new XYBarRenderer();
		renderer2.setSeriesPaint(0, SessionStore.Color_App_Green01);



		// Draw the chart
		xyPlot.setRenderer(0, renderer1);
		xyPlot.setRenderer(1, renderer2);
		// The same collection is registered again as dataset 1, so every daily average is drawn
		// twice: as a marker by renderer 0 and as a bar by renderer 1.
		xyPlot.setDataset(1, tsCollection);
		// Fixed series in the legend
		LegendItemCollection legendItems = new LegendItemCollection();
		// Only the first legend entry is kept, so the doubly drawn series appears once in the
		// legend.
		legendItems.add(xyPlot.getLegendItems().get(0));
		xyPlot.setFixedLegendItems(legendItems);

		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500, 300));

		chart.setBackgroundPaint(Color.white);

		// Clearing the old children keeps repeated configChart calls from stacking charts in the
		// panel.
		this.removeAll();
		this.setLayout(new BorderLayout());
		this.add(chartPanel, BorderLayout.CENTER);

	}
	
	public void setScale(float low, float high) {
		this.scaleLow = low;
		this.scaleHigh = high;
	}

	public void init() {

		startDate = new GregorianCalendar();
		endDate = new GregorianCalendar();

		dataVector = new Vector();
		
	}

	public void setDataVector(Vector v) {
		// Set data vector
		dataVector = v;
	}

	// Build one point per day at noon holding that day's average emotion index,
	// keeping only points inside the date range and the session scale
	private Vector getDailyAverageLinePoints(Vector records) {
		double X_Left = startDate.getTime().getTime();
		double X_Right = endDate.getTime().getTime();
		double Y_Low = SessionStore.ScaleLow;
		double Y_High = SessionStore.ScaleHigh;

		Vector AverageLinePointVector = new Vector();

		MRecord mrecord = null;
		long time;
		GregorianCalendar pre_G = null;
		Vector DayPointVector = new Vector();

		long a = startDate.getTime().getTime();
		long b = endDate.getTime().getTime();

		double[] tempArray = null;

		// Each record is compared with the first record of the current group (pre_G), so the
		// grouping expects records ordered by create date; a day that shows up again later starts
		// a new group. With empty input the loop never runs and an empty vector is returned.
		for (int i = 0; i < records.size(); i++) {

			mrecord = (MRecord) records.elementAt(i);
			GregorianCalendar createCal = mrecord.getCreateDate();
			time = createCal.getTime().getTime();

			if (i == 0) {
				DayPointVector.addElement(mrecord);
				pre_G = createCal;

			} else {
				if (HelpTool.isSameDay(createCal, pre_G)) {
					DayPointVector.addElement(mrecord);

					// When the last record joins the current day, the loop does not continue, so
					// control reaches the final flush below.
					if (i < records.size() - 1) {
						continue;
					}

				} else {

					// A new day has begun, so the finished group is averaged. The group always
					// holds at least one record, so k is never zero. Example: scores 4 and 6 on
					// one day give (4+6)/2 = 5.
					float temp = 0;
					int k = DayPointVector.size();
					float f = 0;
					for (int j = 0; j < k; j++) {
						f = 0;

						f += ((MRecord) DayPointVector.elementAt(j))
								.getEmotionFeelingIndex();

						temp += f;
					}

					temp = temp / k;

					int year = pre_G.get(Calendar.YEAR);
					int month = pre_G.get(Calendar.MONTH);
					int day = pre_G.get(Calendar.DATE);

					// The point sits at 12:00 of the group's day, in the default time zone.
					GregorianCalendar G = new GregorianCalendar(year, month,
							day, 12, 0);

					time = G.getTime().getTime();

					tempArray = new double[2];
					tempArray[0] = 0 + time;
					tempArray[1] = 0 + temp;

					// The average must lie strictly between SessionStore.ScaleLow and ScaleHigh,
					// while the time may equal either end of the range.
					if ((Y_Low < tempArray[1]) && (tempArray[1] < Y_High)
							&& (X_Left <= tempArray[0])
							&& (tempArray[0] <= X_Right)) {
						AverageLinePointVector.addElement(tempArray);
					}

					// The record that ended the old day becomes the first record of the new group.
					DayPointVector = new Vector();
					DayPointVector.addElement(mrecord);
					pre_G = createCal;

					if (i < records.size() - 1) {
						continue;
					}
				}
			}

			// Flushes the final group. Trace: day 1 with scores 4 and 6 and day 2 with score 8
			// lead the branch above to flush day 1 as 5 at i=2, and this block then flushes day 2
			// as 8. A lone record is flushed here at i=0.
			if (i == records.size() - 1) {

				float temp = 0;
				int k = DayPointVector.size();
				float f = 0;
				for (int j = 0; j < k; j++) {
					f = 0;

					f += ((MRecord) DayPointVector.elementAt(j))
							.getEmotionFeelingIndex();

					temp += f;
				}

				temp = temp / k;

				int year = pre_G.get(Calendar.YEAR);
				int month = pre_G.get(Calendar.MONTH);
				int day = pre_G.get(Calendar.DATE);

				GregorianCalendar G = new GregorianCalendar(year, month, day,
						12, 0);

				time = G.getTime().getTime();

				tempArray = new double[2];
				tempArray[0] = 0 + time;
				tempArray[1] = 0 + temp;

				if ((Y_Low < tempArray[1]) && (tempArray[1] < Y_High)
						&& (X_Left <= tempArray[0]) && (tempArray[0] <= X_Right)) {
					AverageLinePointVector.addElement(tempArray);
				}
			}
		}

		return AverageLinePointVector;
	}
	

	
	/**
	 * chartPanel exists only after configChart, so this must follow at least one configChart call.
	 */
	public void printPanel(){
		
		ChartUtils.printSingleChart(startDate, endDate, dataVector, chartPanel.getChart(),"HealthEngage HealthRecord: Emotional Score Chart");
	}
	

	

}

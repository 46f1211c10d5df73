/*
 * Builds a JFreeChart time series chart of insulin dosages and places it in this panel. Callers
 * fill the state with init or setDataVector, then setDateRange and setScale, and then call
 * configChart. configChart groups the Insulin entries into series according to
 * SessionStore.CurrentInsulinName, adds hourly continuous-basal slices and the user's basal
 * profile over the date range, and replaces the panel's content with the chart. printPanel passes
 * the built chart, range and data to ChartUtils, so configChart must run first.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.InsulinDefControl;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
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
import org.jfree.data.time.TimeSeriesDataItem;

/**
 * Time series chart of insulin dosages, one series per insulin or for the
 * currently selected insulin, with optional basal series.
 */
public class InsulinChartPanel extends JPanel {

/**
 * First and last instants of the charted range; drawBasal and checkForContinuousBasal step through
 * it hour by hour.
 */
private Calendar				startDate;
private Calendar				endDate;
/**
 * Insulin entries to plot; configChart casts each element to Insulin.
 */
private Vector					dataVector;
/**
 * Fixed bounds of the dosage axis, applied in configChart; low must be below high, because the
 * axis rejects a range of zero or negative length, and the unset values of 0 and 0 would give one.
 */
private float					scaleLow;
private float					scaleHigh;
private ChartPanel				chartPanel;




/**
 * Resets the range to the current time and the data to an empty Vector; setDateRange later widens
 * the range to whole days.
 */
public void init () {

	startDate = new GregorianCalendar();
	endDate = new GregorianCalendar();
	dataVector = new Vector();
}




/**
 * Keeps the caller's Calendar objects themselves and moves them in place to 00:00:00 of the start
 * day and 23:59:59 of the end day. The caller therefore sees these changes, and later changes by
 * the caller reach this panel; milliseconds are left as they were.
 */
public void setDateRange (final Calendar calendarStart, final Calendar calendarEnd) {

	startDate = calendarStart;
	startDate.set(Calendar.HOUR_OF_DAY, 0);
	startDate.set(Calendar.MINUTE, 0);
	startDate.set(Calendar.SECOND, 0);
	endDate = calendarEnd;
	endDate.set(Calendar.HOUR_OF_DAY, 23);
	endDate.set(Calendar.MINUTE, 59);
	endDate.set(Calendar.SECOND, 59);
}




public void setScale (final float low, final float high) {

	scaleLow = low;
	scaleHigh = high;
}




public void configChart () {

	final TimeSeriesCollection tsCollection = new TimeSeriesCollection();
	final Map insulinSerieHM = new HashMap();
	TimeSeries insulinSerie = null;

	for (int i = 0; i < dataVector.size(); i++) {
		final Insulin insulin = (Insulin) dataVector.elementAt(i);

		// With "All Insulins", each distinct insulin name gets its own series, kept in the map;
		// otherwise one series named after the selection collects only the entries with exactly
		// that name.
		if (SessionStore.CurrentInsulinName.equals("All Insulins")) {

			if (insulinSerieHM.get(insulin.getInsulinName()) == null) {
				final TimeSeries tempTS = new TimeSeries(insulin.getInsulinName(), Minute.class);
				insulinSerieHM.put(insulin.getInsulinName(), tempTS);
				insulinSerie = tempTS;
			} else {
				insulinSerie = (TimeSeries) insulinSerieHM.get(insulin.getInsulinName());
			}
		} else {
			// The series is created before the name check, so a selection with no matching entries
			// still ends with an empty series.
			if (insulinSerie == null) {
				insulinSerie = new TimeSeries(SessionStore.CurrentInsulinName, Minute.class);
			}

			if (!insulin.getInsulinName().equals(SessionStore.CurrentInsulinName)) {
				continue;
			}
		}

		// Entries are keyed to the minute, so two entries in the same minute of one series leave
		// only the later value.
		insulinSerie.addOrUpdate(new Minute(insulin.getCreateDate().getTime()), insulin.getActualDosageQty());
	}

	// check for continuous basal.
	if (SessionStore.CurrentInsulinName.equals("All Insulins")) {

		// Series are added in the map's key order, which HashMap leaves unspecified, so which
		// insulin becomes series 0 and gets the green circle styling can vary.
		final Object[] objects = insulinSerieHM.keySet().toArray();
		for (int i = 0; i < objects.length; i++) {
			final TimeSeries tempTS = (TimeSeries) insulinSerieHM.get(objects[i]);
			checkForContinuousBasal(getInsulinByName((String) objects[i]), tempTS);
			tsCollection.addSeries(tempTS);
		}

	} else if (SessionStore.CurrentInsulinName.equals("Basal")) {
		// For the "Basal" selection only the hourly basal profile is plotted; the series built
		// from the entries is not added.
		drawBasal(tsCollection);
	} else {
		if (insulinSerie == null) {
			insulinSerie = new TimeSeries(SessionStore.CurrentInsulinName, Minute.class);
		}
		checkForContinuousBasal(getInsulinByName(SessionStore.CurrentInsulinName), insulinSerie);
		tsCollection.addSeries(insulinSerie);
	}

	// With "All Insulins", the basal profile is added after every insulin series, so it is the
	// last series and its legend entry comes last.
	if (!SessionStore.CurrentInsulinName.equals("Basal")) {
		if (SessionStore.CurrentInsulinName.equals("All Insulins")) {
			drawBasal(tsCollection);
		}
	}

	final JFreeChart chart = ChartFactory.createTimeSeriesChart("Insulin chart", "Time", "Insulin dosage", tsCollection, true, true, false);

	// set the CrossHairs for the chart
	final XYPlot xyPlot = chart.getXYPlot();
	xyPlot.setDomainCrosshairVisible(true);
	xyPlot.setRangeCrosshairVisible(true);
	final ValueAxis valueAxis = xyPlot.getRangeAxis();
	// The axis keeps setScale's bounds instead of fitting the data, so dosages outside them are
	// not shown.
	valueAxis.setRange(scaleLow, scaleHigh);

	// Styling here touches series 0 only; other series keep the renderer's default shapes and
	// colours. Tooltips show the time ({1}) with the date pattern plus the user's hour pattern,
	// and the dosage ({2}) with at most two decimals.
	final XYLineAndShapeRenderer xylineandshaperenderer = (XYLineAndShapeRenderer) xyPlot.getRenderer();
	xylineandshaperenderer.setSeriesShape(0, new Ellipse2D.Double(-2D, -2D, 4D, 4D));
	xylineandshaperenderer.setSeriesPaint(0, SessionStore.Color_App_Green01);
	xylineandshaperenderer.setToolTipGenerator(new StandardXYToolTipGenerator("(Dosage: {2}, Time: {1})", new SimpleDateFormat("MMM dd, yyyy " + UserInfo.hourFormatPattern), new DecimalFormat("0.##")));
	xylineandshaperenderer.setLinesVisible(true);
	xylineandshaperenderer.setShapesVisible(true);

	// second renderer draws the same series as bars
	final XYBarRenderer massRenderer = new XYBarRenderer();
	massRenderer.setSeriesPaint(0, SessionStore.Color_App_Green01);
	xyPlot.setRenderer(0, xylineandshaperenderer);
	xyPlot.setRenderer(1, massRenderer);
	xyPlot.setDataset(1, tsCollection);

	// the dataset is plotted twice, so keep only the first half of the legend items
	final LegendItemCollection newLegendItems = new LegendItemCollection();
	// Each series yields one legend item per renderer; three series give six items, and
	// Math.round(6 / 2F) keeps the first three, those of the line renderer.
	for (int i = 0; i < Math.round(xyPlot.getLegendItems().getItemCount() / 2F); i++) {
		newLegendItems.add(xyPlot.getLegendItems().get(i));
	}
	xyPlot.setFixedLegendItems(newLegendItems);

	chartPanel = new ChartPanel(chart);
	chartPanel.setPreferredSize(new java.awt.Dimension(500, 300)); // Totally hard-coded!

	chart.setBackgroundPaint(Color.white);
	// Clearing the old content first means repeated configChart calls replace the chart instead of
	// stacking them.
	removeAll();
	setLayout(new BorderLayout());
	add(chartPanel, BorderLayout.CENTER);
}




/**
 * Draw Basal on the Chart.
 */
private void drawBasal (final TimeSeriesCollection seriesCollection) {

	// Steps an hour at a time from startDate, adding before reading, so a one-day range gives 24
	// points from 01:00 to 00:00 of the next day, each valued by the user's basal rate for that
	// hour.
	final TimeSeries tempTS = new TimeSeries("Basal", Minute.class);
	final UserInfo userInfo = UserInfoControl.CurrentUser;
	final Calendar tempStartCalendar = (Calendar) startDate.clone();
	final Calendar tempEndCalendar = (Calendar) endDate.clone();
	while (tempStartCalendar.before(tempEndCalendar)) {
		tempStartCalendar.add(Calendar.HOUR_OF_DAY, 1);
		// Calendar.HOUR_OF_DAY is the 24-hour field (0 to 23), so 13:00 and 01:00 read different
		// basal hours.
		final float tempFloat = userInfo.getBasalForHour(tempStartCalendar.get(Calendar.HOUR_OF_DAY));
		tempTS.addOrUpdate(new Minute(tempStartCalendar.getTime()), tempFloat);
	}
	seriesCollection.addSeries(tempTS);
}




/**
 * Get Insulin by name.
 */
private Insulin getInsulinByName (final String insulinName) {

	// Linear search of the current user's insulin definitions; the first one with an equal name
	// wins, and null comes back when none matches.
	for (int i = 0; i < InsulinDefControl.CurrentUserInsulinDefVector.size(); i++) {
		final Insulin tempInsulin = (Insulin) InsulinDefControl.CurrentUserInsulinDefVector.get(i);
		if (tempInsulin.getInsulinName().equals(insulinName)) {
			return tempInsulin;
		}
	}
	return null;
}




/**
 * Check for continuous basal.
 */
private void checkForContinuousBasal (final Insulin insulin, final TimeSeries inSerie) {

	// Runs only for a known insulin with a positive getDosageQty06 amount; the same hourly steps
	// as drawBasal each get a 24th of that amount.
	if (insulin != null && insulin.getDosageQty06() > 0) {
		final Calendar tempStartCalendar = (Calendar) startDate.clone();
		final Calendar tempEndCalendar = (Calendar) endDate.clone();
		while (tempStartCalendar.before(tempEndCalendar)) {
			tempStartCalendar.add(Calendar.HOUR_OF_DAY, 1);

			final TimeSeriesDataItem dataItem = inSerie.getDataItem(new Minute(tempStartCalendar.getTime()));

			// The slice is rounded to at most two decimals, and a comma decimal separator from the
			// locale is turned into a dot so parseFloat accepts it; for 10 units, 10 / 24 =
			// 0.41666 formats as "0.42".
			final float continuusBasalSlice = Float.parseFloat(new DecimalFormat("0.##").format(insulin.getDosageQty06() / 24F).replaceAll(",", "."));

			float tempFloat = continuusBasalSlice;
			// A positive entry already at that exact minute is added to the slice; entries off the
			// hour stay as separate points.
			if (dataItem != null) {
				if (dataItem.getValue().floatValue() > 0F) {
					tempFloat += dataItem.getValue().floatValue();
				}
			}

			inSerie.addOrUpdate(new Minute(tempStartCalendar.getTime()), tempFloat);
		}

	}
}




public void setDataVector (final Vector dataVector) {

	this.dataVector = dataVector;
}




/**
 * Print Chart.
 */
public void printPanel () {

	// Needs configChart to have run, because chartPanel is only created there.
	ChartUtils.printSingleChart(startDate, endDate, dataVector, chartPanel.getChart(), "HealthEngage Depression: Insulin Chart");
}


}

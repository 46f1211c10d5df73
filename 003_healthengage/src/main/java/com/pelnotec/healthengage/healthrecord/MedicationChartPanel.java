/*
 * Draws dosage over time with JFreeChart from a vector of Medication entries. Callers set the
 * data, the date range and the value-axis scale, then call configChart. configChart builds the
 * series, the chart and the ChartPanel and replaces the panel content, and printPanel relies on
 * that ChartPanel. SessionStore.CurrentMedicationName chooses between one series per medication
 * name and a single series for the named medication.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.charts.ChartUtils;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.depression.UserInfo;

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

/**
 * Time series chart of medication dosages, one series per medication or for
 * the currently selected medication.
 */
public class MedicationChartPanel extends JPanel {

private Calendar				startDate;
private Calendar				endDate;
private Vector					dataVector;
private float					scaleLow;
private float					scaleHigh;
private ChartPanel				chartPanel;




/**
 * Resets the range to now and the data to an empty vector; configChart and printPanel read these
 * fields.
 */
public void init () {

	startDate = new GregorianCalendar();
	endDate = new GregorianCalendar();
	dataVector = new Vector();
}




public void setDateRange (final Calendar calendarStart, final Calendar calendarEnd) {

	// Stores the caller's calendar objects and changes their time fields in place, so the caller's
	// calendars move to 00:00:00 and 23:59:59 as well; milliseconds are left as they were.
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

	// Both bounds stay 0 until this is called, and configChart applies them to the value axis as
	// they are.
	scaleLow = low;
	scaleHigh = high;
}




public void configChart () {

	final TimeSeriesCollection tsCollection = new TimeSeriesCollection();
	final Map medicationSerieHM = new HashMap();
	TimeSeries medicationSerie = null;

	for (int i = 0; i < dataVector.size(); i++) {
		final Medication medication = (Medication) dataVector.elementAt(i);

		if (SessionStore.CurrentMedicationName.equals("All Medications")) {

			// Each distinct name gets one series, created the first time it is seen and reused
			// after that.
			if (medicationSerieHM.get(medication.getMedicationName()) == null) {
				final TimeSeries tempTS = new TimeSeries(medication.getMedicationName(), Minute.class);
				medicationSerieHM.put(medication.getMedicationName(), tempTS);
				medicationSerie = tempTS;
			} else {
				medicationSerie = (TimeSeries) medicationSerieHM.get(medication.getMedicationName());
			}
		} else {
			// The single series is created on the first entry of any name, before the name check.
			if (medicationSerie == null) {
				medicationSerie = new TimeSeries(SessionStore.CurrentMedicationName, Minute.class);
			}
			if (!medication.getMedicationName().equals(SessionStore.CurrentMedicationName)) {
				continue;
			}
		}

		// Entries are keyed by minute, so two doses in the same minute of one series keep only the
		// later entry's quantity.
		medicationSerie.addOrUpdate(new Minute(medication.getCreateDate().getTime()), medication.getDosageQty());
	}

	if (SessionStore.CurrentMedicationName.equals("All Medications")) {

		// Series order, and with it the order of colours and legend entries, follows the HashMap
		// key order, not the order of dataVector.
		final Object[] objects = medicationSerieHM.keySet().toArray();
		for (int i = 0; i < objects.length; i++) {
			tsCollection.addSeries((TimeSeries) medicationSerieHM.get(objects[i]));
		}

	} else {
		// no entries at all in the range still give the empty series of the selection
		if (medicationSerie == null) {
			medicationSerie = new TimeSeries(SessionStore.CurrentMedicationName, Minute.class);
		}
		tsCollection.addSeries(medicationSerie);
	}

	final JFreeChart chart = ChartFactory.createTimeSeriesChart("Medication chart", "Time", "Medication dosage", tsCollection, true, true, false);
	chart.setBackgroundPaint(Color.white);

	// set the CrossHairs for the chart
	final XYPlot xyPlot = chart.getXYPlot();
	xyPlot.setDomainCrosshairVisible(true);
	xyPlot.setRangeCrosshairVisible(true);
	final ValueAxis valueAxis = xyPlot.getRangeAxis();
	valueAxis.setRange(scaleLow, scaleHigh);

	final XYLineAndShapeRenderer xylineandshaperenderer = (XYLineAndShapeRenderer) xyPlot.getRenderer();
	// The dot shape and green paint apply to series 0 only; any further series keep the renderer
	// defaults.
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
	// Dataset 1 is the same collection, so every series is drawn both as a line and as bars.
	xyPlot.setDataset(1, tsCollection);

	// the dataset is plotted twice, so keep only the first half of the legend items
	final LegendItemCollection newLegendItems = new LegendItemCollection();
	// For example, 3 series give 6 legend items, and rounding 6 / 2 keeps the first 3.
	for (int i = 0; i < Math.round(xyPlot.getLegendItems().getItemCount() / 2F); i++) {
		newLegendItems.add(xyPlot.getLegendItems().get(i));
	}
	xyPlot.setFixedLegendItems(newLegendItems);

	chartPanel = new ChartPanel(chart);
	chartPanel.setPreferredSize(new java.awt.Dimension(500, 300)); // Totally hard-coded!

	// Clearing first means a second configChart call swaps in a fresh chart instead of adding
	// another one.
	removeAll();
	setLayout(new BorderLayout());
	add(chartPanel, BorderLayout.CENTER);
}




public void setDataVector (final Vector dataVector) {

	// Keeps the caller's vector itself, so later changes to it show up on the next configChart.
	this.dataVector = dataVector;
}




public void printPanel () {

	// configChart must run first, since chartPanel is only set there.
	ChartUtils.printSingleChart(startDate, endDate, dataVector, chartPanel.getChart(), "HealthEngage HealthRecord: Medication Chart");
}


}

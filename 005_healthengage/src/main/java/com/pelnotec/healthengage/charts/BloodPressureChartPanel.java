/*
 * Builds a blood-pressure line chart with one systolic and one diastolic series from a vector of
 * MRecord readings. The expected order is init, then setDataVector, setScale and setDateRange,
 * then configChart. configChart rebuilds both series through createSeries and replaces the panel's
 * contents with a new JFreeChart panel. printPanel reads that chart, so configChart must have run
 * first. Readings are bucketed by minute, and any record with a zero in either value is left out
 * of both series.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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

public class BloodPressureChartPanel extends JPanel{

	private Calendar startDate ;
	private Calendar endDate ;
    /**
     * Stored by reference in setDataVector, so changes to the caller's vector show up the next
     * time createSeries runs.
     */
    private Vector dataVector ;/*Hold MRecord*/
	private TimeSeries lowBpSeries; /*SourceData for chart*/
	private TimeSeries highBpSeries; /*SourceData for chart*/
	/*Chart Drawing parameters*/
	private float scaleLow;
	private float scaleHigh ;
	private ChartPanel chartPanel;
	/**
	 * Cached Class for Minute, loaded on first use by createSeries.
	 */
	static Class minuteClass;


    /**
     *  set date range
     * @param calendarStart Calendar
     * @param calendarEnd Calendar
     */
    public void setDateRange(Calendar calendarStart, Calendar calendarEnd){
		// Changes the time fields of the passed calendars themselves; in this class the range is
		// used only by printPanel.
		startDate = calendarStart;
		startDate.set(Calendar.HOUR_OF_DAY , 0);
		startDate .set(Calendar.MINUTE , 0);
		startDate.set(Calendar.SECOND , 0);
		endDate = calendarEnd;
		endDate.set(Calendar.HOUR_OF_DAY , 23);
		endDate .set(Calendar.MINUTE , 59);
		endDate.set(Calendar.SECOND , 59);
	}
	public void configChart() {
		this.createSeries();

		TimeSeriesCollection tsCollection = new TimeSeriesCollection();
		// Systolic is added first, so it is series 0 for the renderer settings below, and
		// diastolic is series 1.
		tsCollection.addSeries(highBpSeries);
		tsCollection.addSeries(lowBpSeries);
	    
	    JFreeChart chart = ChartFactory.createTimeSeriesChart(
		    	"Blood Pressure chart"
		        , "Time", "Blood Pressure value"
		        , tsCollection, true, true, false);

		XYPlot xyPlot  = chart.getXYPlot();
		xyPlot.setDomainCrosshairVisible(true);
		xyPlot.setRangeCrosshairVisible(true);
		xyPlot.getRangeAxis().setRange(scaleLow,  scaleHigh);

		// The cast relies on the renderer that createTimeSeriesChart installs.
		XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer)xyPlot.getRenderer();
		renderer.setSeriesPaint(0,SessionStore.Color_App_Default);
		renderer.setSeriesPaint(1,new Color(0, 53, 89));
		renderer.setSeriesShape(0, new Ellipse2D.Double(-2d, -2d, 4d, 4d));
		renderer.setSeriesShape(1, new Ellipse2D.Double(-2d, -2d, 4d, 4d));
		
		// {1} is the x value shown with the date format and {2} the y value with up to two
		// decimals.
		renderer.setToolTipGenerator(
			new StandardXYToolTipGenerator(
				"(Value: {2}, Time: {1})",
				new SimpleDateFormat("MMM dd, yyyy " +UserInfo.hourFormatPattern),
				new DecimalFormat("0.##")
				)
			);
		
		renderer.setLinesVisible(true);
		renderer.setShapesVisible(true);
	    chartPanel = new ChartPanel(chart);
	    chartPanel.setPreferredSize(new Dimension(500, 300));
	    chart.setBackgroundPaint(Color.white);

		// Clears the previous chart panel before adding the new one.
		this.removeAll();
	    this.setLayout(new BorderLayout());
	    this.add(chartPanel, BorderLayout.CENTER);
	    
	}

	public void setScale(float low, float high) {
		scaleLow = low;
		scaleHigh = high;
	}

	public void init() {
		startDate = new GregorianCalendar();
		endDate = new GregorianCalendar();

		dataVector = new Vector();
	}

	
	/*Create new series each time, replacing the existing ones*/
	public void createSeries() {
	    highBpSeries = new TimeSeries("Systolic",(minuteClass == null ? (minuteClass = classForName("org.jfree.data.time.Minute")) : minuteClass));
	    lowBpSeries = new TimeSeries("Diastolic",(minuteClass == null ? (minuteClass = classForName("org.jfree.data.time.Minute")) : minuteClass));
	    
	    for (int i = 0; i < dataVector.size(); i++) {
	        MRecord tempRecord = (MRecord)dataVector.elementAt(i);
	        // Both values must be non-zero, so a reading is kept or dropped as a pair and the two
	        // series stay aligned.
	        if (tempRecord.getBP_High() != 0 && tempRecord.getBP_Low() != 0){
		        /*add or update data for the time series*/
		        highBpSeries.addOrUpdate(new Minute(tempRecord.getCreateDate().getTime()), tempRecord.getBP_High());
		        lowBpSeries.addOrUpdate(new Minute(tempRecord.getCreateDate().getTime()), tempRecord.getBP_Low());
		    }
	    }
	}

	public void setDataVector(Vector dataVector) {
		this.dataVector = dataVector;
	}

	public void printPanel() {
		ChartUtils.printSingleChart(startDate, endDate, dataVector, chartPanel.getChart(),
				"HealthEngage Depression: Blood Pressure Chart");
	}
	/**
	 * Loads a class by name, turning a missing class into an error.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException classnotfoundexception) {
			// Wraps the checked exception in an unchecked NoClassDefFoundError that keeps the
			// original as its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
		}
	}
}

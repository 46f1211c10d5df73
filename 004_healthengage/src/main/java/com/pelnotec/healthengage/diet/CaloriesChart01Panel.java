/*
 * Plots the calories of each meal as an orange XY area chart over time, with one point per minute.
 * Callers run init, then setDateRange, setDataVector and setScale, and then configChart.
 * configChart turns the Meal list into a time series, fixes the value axis to the stored scale and
 * swaps a new ChartPanel into the panel. printPanel then prints that chart together with the date
 * range and data.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.charts.ChartUtils;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.food.beans.Meal;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class CaloriesChart01Panel extends JPanel {

	private Calendar startDate;
	private Calendar endDate;
	
    private Vector dataVector;

    private TimeSeries mainSeries;

    private float scaleLow;
    private float scaleHigh;
    
    private ChartPanel chartPanel;
	
	/**
	 * Stores the calendars and sets them in place to the start of the first day and 23:59:59 on
	 * the last, so the caller's objects change as well.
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
	
    /**
     * Needs dataVector set, by init or setDataVector, and the scale set beforehand, since the
     * value axis takes scaleLow and scaleHigh as its fixed range.
     */
    public void configChart() {

        //TimeSeries for calories
    	TimeSeriesCollection tsCollection = new TimeSeriesCollection();
        mainSeries = new TimeSeries("Calories", Minute.class);

        for(int i = 0; i < dataVector.size(); i++) {
        	Meal tempMeal = (Meal) dataVector.get(i);
        	//meals without positive calories will not be plotted.
        	if(tempMeal.getTotalCalories()>0) {
            	Date date = new Date();
            	date.setTime(tempMeal.getTime());
        		// Points are keyed by minute, so meals at 12:00:10 and 12:00:50 fall into one
        		// period and addOrUpdate keeps only the later meal's calories.
        		mainSeries.addOrUpdate(new Minute(date), tempMeal.getTotalCalories());
        	}
        }
        
        tsCollection.addSeries(mainSeries);
        
        //String title, String timeAxisLabel, String valueAxisLabel, XYDataset dataset, PlotOrientation orientation, boolean legend, boolean tooltips, boolean urls
        JFreeChart chart = ChartFactory.createXYAreaChart(
        		"Total Calories Consumed Area Chart", "Time",
                "Calories", tsCollection,
                PlotOrientation.VERTICAL,
                true, true, false);
        
        XYPlot xyPlot = chart.getXYPlot();
        xyPlot.setDomainCrosshairVisible(true);
        xyPlot.setRangeCrosshairVisible(true);
        xyPlot.getRangeAxis().setRange(scaleLow, scaleHigh);
        
        // Zero margins make the time axis run exactly from the first to the last plotted meal.
        ValueAxis domainAxis = new DateAxis("Time");
        domainAxis.setLowerMargin(0.0);
        domainAxis.setUpperMargin(0.0);
        xyPlot.setDomainAxis(domainAxis);
                
        //series color - orange
    	XYItemRenderer renderer = xyPlot.getRenderer();
    	renderer.setSeriesPaint(0, SessionStore.Color_App_Orange01);
    	
    	// {2} is the calories and {1} the time, which is formatted with the date pattern followed
    	// by the user's hour pattern.
    	String tips = "(Calories: {2}, Time: {1})";
    	renderer.setToolTipGenerator(new StandardXYToolTipGenerator(tips, new SimpleDateFormat("MMM dd, yyyy " + UserInfo.hourFormatPattern), new DecimalFormat("0.##")));
    	
        chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(500, 300));
        
        chart.setBackgroundPaint(Color.white);
        
        // Drops any earlier chart so repeated calls leave a single ChartPanel.
        this.removeAll();
        
 	    this.setLayout(new BorderLayout());
	    this.add(chartPanel, "Center");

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
    
    /**
     * Keeps the caller's vector itself, so later changes to it show up in the next configChart.
     */
    public void setDataVector(Vector dataVector) {
    	this.dataVector = dataVector;
    }
    
    /**
     * chartPanel exists only after configChart has run.
     */
    public void printPanel() {
    	ChartUtils.printSingleChart(startDate, endDate, dataVector, chartPanel.getChart(), "HealthEngage Diet: Total Calories Consumed Area Chart");
    }

/**
 * The user and the y-scale tickers GraphData02 hands every chart; this chart draws its own axis
 * from the scale, so it keeps them only.
 */
public void setUserInfo (final UserInfo user) {

	currentUser = user;
}

public void setYScale_TickerValueList (final float[] values) {

	tickerValues = values;
}

public void setYScale_TickerLabelList (final String[] labels) {

	tickerLabels = labels;
}

private UserInfo	currentUser;
private float[]		tickerValues;
private String[]	tickerLabels;

/**
 * Printer mode, switched on while GraphData02 prints the chart.
 */
public void setToPrinter (final boolean printer) {

	// The flag is static and shared with other panels that write and read SessionStore.toPrinter;
	// this panel's layout does not change with it.
	SessionStore.toPrinter = printer;
}
}

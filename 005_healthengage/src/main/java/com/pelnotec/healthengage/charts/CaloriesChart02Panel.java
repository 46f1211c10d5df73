/*
 * Builds an area chart that splits each meal's calories into fat, protein and carbohydrate series
 * and shows it in this panel. The three series live in fields, and createSeries refills them from
 * the meal vector every time configChart runs. They are added in the order that their colours are
 * later assigned. init or setDataVector, and setScale, are expected before configChart, and
 * printPanel relies on the ChartPanel that configChart stores.
 */
package com.pelnotec.healthengage.charts;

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

public class CaloriesChart02Panel extends JPanel {

	private Calendar startDate;
	private Calendar endDate;
	
    private Vector dataVector;

    /**
     * These series objects last as long as the panel; createSeries clears and refills them rather
     * than replacing them.
     */
    private TimeSeries fatSeries = new TimeSeries("Calories from Fat", Minute.class);
    private TimeSeries proteinSeries = new TimeSeries("Calories from Protein", Minute.class);
    private TimeSeries carbsSeries = new TimeSeries("Calories from Carbs", Minute.class);
    
    private float scaleLow;
    private float scaleHigh;
    
    private ChartPanel chartPanel;
	
	/**
	 * Changes the passed Calendars in place, setting the start to 00:00:00 and the end to 23:59:59
	 * of their own days; milliseconds are untouched.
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

        //TimeSeries for calories
    	TimeSeriesCollection tsCollection = new TimeSeriesCollection();
    	
        // Fills the series before they go into the collection, so the chart is built from the
        // current data vector.
        createSeries();
        tsCollection.addSeries(fatSeries);
        tsCollection.addSeries(proteinSeries);
        tsCollection.addSeries(carbsSeries);
        
        JFreeChart chart = ChartFactory.createXYAreaChart(
        		"Total Calories Consumed Stackable Area Chart", "Time",
                "Calories", tsCollection,
                PlotOrientation.VERTICAL,
                true, true, false);
        
        XYPlot xyPlot = chart.getXYPlot();
        xyPlot.setDomainCrosshairVisible(true);
        xyPlot.setRangeCrosshairVisible(true);
        // The bounds come from setScale as stored when this runs.
        xyPlot.getRangeAxis().setRange(scaleLow, scaleHigh);
        
        ValueAxis domainAxis = new DateAxis("Time");
        domainAxis.setLowerMargin(0.0);
        domainAxis.setUpperMargin(0.0);
        xyPlot.setDomainAxis(domainAxis);
                
        //series colors - fat red, protein orange, carbs pink
    	XYItemRenderer renderer = xyPlot.getRenderer();
    	// These indexes follow the addSeries order above: 0 is fat, 1 is protein and 2 is carbs.
    	renderer.setSeriesPaint(0, Color.red);
    	renderer.setSeriesPaint(1, Color.orange);
    	renderer.setSeriesPaint(2, Color.pink);
    	
    	String tips = "(Calories: {2}, Time: {1})";
    	renderer.setToolTipGenerator(new StandardXYToolTipGenerator(tips, new SimpleDateFormat("MMM dd, yyyy " + UserInfo.hourFormatPattern), new DecimalFormat("0.##")));
    	
    	// The area renderer draws the three series over one another rather than summing them, so
    	// 65% opacity lets smaller areas show through larger ones.
    	xyPlot.setForegroundAlpha(0.65f);
    	
        chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(500, 300));
        
        chart.setBackgroundPaint(Color.white);
        
        // Removes any chart from an earlier configChart call before adding the new one.
        this.removeAll();
        
 	    this.setLayout(new BorderLayout());
	    this.add(chartPanel, "Center");

	}
    
    public void createSeries() {
    
    	// Clearing first stops repeated configChart calls from mixing points from an older data
    	// vector into the new chart.
    	fatSeries.clear();
    	proteinSeries.clear();
        carbsSeries.clear();
        
        for(int i = 0; i < dataVector.size(); i++) {
        	Meal tempMeal = (Meal) dataVector.get(i);
        	
        	Date crDate = new Date();
			// The three series share this minute, and a later meal in the same minute overwrites
			// the earlier one's values in all three.
			crDate.setTime(tempMeal.getTime());

			// Only an exact zero total is skipped here, so negative totals are plotted, unlike in
			// the single-series chart, which needs a positive total.
			if(tempMeal.getTotalCalories() != 0) {
				// Each part is taken as the total minus the other two. With total 500, fat 150,
				// protein 100 and carbs 200, the plotted values are carbs 250, protein 150 and fat
				// 200. Any gap between the total and the sum of the parts is therefore added to
				// every series.
				carbsSeries.addOrUpdate(new Minute(crDate), tempMeal.getTotalCalories() - tempMeal.getTotalFatCal() - tempMeal.getTotalProteinCal());
				proteinSeries.addOrUpdate(new Minute(crDate), tempMeal.getTotalCalories() - tempMeal.getTotalFatCal() - tempMeal.getTotalCarbsCal());
				fatSeries.addOrUpdate(new Minute(crDate), tempMeal.getTotalCalories() - tempMeal.getTotalCarbsCal() - tempMeal.getTotalProteinCal());
			}

        }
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
    
    public void setDataVector(Vector dataVector) {
    	this.dataVector = dataVector;
    }
    
    public void printPanel() {
    	// Depends on configChart having set chartPanel, and on setDateRange or init for the dates
    	// passed along.
    	ChartUtils.printSingleChart(startDate, endDate, dataVector, chartPanel.getChart(), "HealthEngage Depression: Total Calories Consumed Stackable Area Chart");
    }
}

/*
 * Builds a pie chart of carbohydrate totals per meal from the selected Meal vector and places it
 * in this panel. setSelectedMealVector must be called before init, which reads the vector. init
 * must run before printPanel, which uses the chart panel that init creates.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.depression.food.beans.Meal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Configure/render the Piechart which will contains Breakfast Launch Dinner etc
 * times and % of carbs intake.
 *
 */
public class MealCarbIntakeChartPanel extends JPanel {

private ChartPanel				chartPanel;
private Vector					selectedMealVector;




public void init () {

	// Intialise dataset for the chart.
	final DefaultPieDataset pieDataset = new DefaultPieDataset();
	// Slices are keyed by the text of the meal time, so meals with equal time text share one
	// slice, which holds the last such meal's carbs.
	for (int i = 0; i < selectedMealVector.size(); i++) {
		final Meal meal = (Meal) selectedMealVector.get(i);
		final float mealCarbs = (float) meal.getTotalCarbs();
		pieDataset.setValue("" + meal.getTime(), mealCarbs);
	}

	final JFreeChart chart = ChartFactory.createPieChart("Meal Carb Intake Chart", pieDataset, true, true, false);
	final PiePlot piePlot = (PiePlot) chart.getPlot();
	// Slice labels show each slice's percentage share ({2}), and legend entries show the meal time
	// key ({0}); meals with zero carbs are left out.
	piePlot.setLabelGenerator(new StandardPieSectionLabelGenerator("{2}"));
	piePlot.setLegendLabelGenerator(new StandardPieSectionLabelGenerator("{0}"));
	piePlot.setIgnoreZeroValues(true);
	piePlot.setNoDataMessage("No data available");
	final LegendTitle legendTitle = chart.getLegend();
	legendTitle.setItemFont(new Font("SansSerif", Font.PLAIN, 10));

	chartPanel = new ChartPanel(chart);
	chartPanel.setPreferredSize(new java.awt.Dimension(610, 300)); // Totally hard-coded!

	chart.setBackgroundPaint(Color.white);
	removeAll();
	// No layout is set, so the panel's default FlowLayout keeps the chart at its preferred size.
	add(chartPanel);
}




/** Getter for property selectedMealVector.
 * @return Value of property selectedMealVector.
 *
 */
public Vector getSelectedMealVector () {

	return selectedMealVector;
}




/** Setter for property selectedMealVector.
 * @param selectedMealVector New value of property selectedMealVector.
 *
 */
public void setSelectedMealVector (final Vector selectedMealVector) {

	this.selectedMealVector = selectedMealVector;
}




public void printPanel () {

	// Both range calendars are the current time, since the pie has no date range of its own.
	ChartUtils.printSingleChart(new GregorianCalendar(), new GregorianCalendar(), selectedMealVector, chartPanel.getChart(), "HealthEngage Depression: Meal Carb Intake Chart");
}




}

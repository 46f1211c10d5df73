/*
 * Draws one horizontal bar per default nutrient, showing the given data's calories as a fraction
 * of the current diet's calories on a percent axis. The constructor sets up the CategoryPlot once.
 * Each setData call reads the diet from the settings and computes the ratios. It widens or resets
 * the range axis to fit them and fills the legends with the diet-minus-data differences. It then
 * hands the plot to Chart.setData, which wraps it in a JFreeChart and places it in the panel.
 */
package com.pelnotec.healthengage.depression.food.collect.chart;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.INutrientDataProvider;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.text.DecimalFormat;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DefaultDrawingSupplier;
import org.jfree.chart.plot.DrawingSupplier;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.TextAnchor;

/**
 * Horizontal bar chart of each nutrient's calories as a fraction of the
 * diet goal.
 */

public class DifferenceGoalChart extends Chart {

  /**
   * The default plot.
   */

    private CategoryPlot plot = new CategoryPlot();

  /**
   * Constructs a new {@link DifferenceGoalChart} given no arguments.
   */

    public DifferenceGoalChart() {

    this(true);
     
  }

  /**
   * Constructs a new {@link DifferenceGoalChart} given whether or not to
   * view the names of the nutrients.
   * 
   * @param viewNames Whether or not to view the names of the
   * nutrients.
   */

    public DifferenceGoalChart(boolean viewNames) {
    
    // Chart(viewNames) passes false for the total, so this chart's legend has no total row.
    super(viewNames);

    plot.setDomainAxis(new CategoryAxis(null));

    NumberAxis numberAxis = new NumberAxis();
    // The default range runs from 0 to 125%, and ticks every 0.5 are shown as 0%, 50% and 100%.
    numberAxis.setRange(0.0, 1.25);

    numberAxis.setTickUnit(new NumberTickUnit(0.5, new DecimalFormat("0%")));

    numberAxis.setAutoRangeIncludesZero(true);
    numberAxis.setAutoRangeStickyZero(true);

    numberAxis.setTickLabelFont(new JLabel().getFont().deriveFont(24f));    
    numberAxis.setTickMarkPaint(Color.BLACK);
    numberAxis.setTickMarkStroke(new BasicStroke(2.0f));
    numberAxis.setTickMarkInsideLength(5.0f);
    numberAxis.setTickMarkOutsideLength(5.0f);
    
    AxisSpace as = new AxisSpace();
    // Reserves at least 40 units below the plot for the enlarged tick labels.
    as.ensureAtLeast(40.0, RectangleEdge.BOTTOM);
    
    plot.setRangeAxis(numberAxis);
    plot.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
    plot.setFixedRangeAxisSpace(as);
    
    plot.setDomainGridlinePaint(Color.BLACK);
    plot.setRangeGridlinePaint(Color.BLACK);
    
    BarRenderer renderer = new BarRenderer();
    renderer.setDrawBarOutline(true);
    //no gap between the bars of one category
    renderer.setItemMargin(0.0);
    renderer.setOutlinePaint(Color.BLACK);
    
    // Positive and negative values get item labels anchored on opposite sides of the bar.
    ItemLabelPosition position1 = new ItemLabelPosition(
            ItemLabelAnchor.OUTSIDE3, TextAnchor.CENTER);
    renderer.setPositiveItemLabelPosition(position1);
    ItemLabelPosition position2 = new ItemLabelPosition(
            ItemLabelAnchor.OUTSIDE9, TextAnchor.CENTER);
    renderer.setNegativeItemLabelPosition(position2);
            
    plot.setRenderer(renderer);

    plot.setOrientation(PlotOrientation.HORIZONTAL);

    // Series paints cycle through DEFAULT_COLORS. Series follow the order of defaultNutrients, so
    // the bars are colored carbs, fat, protein like the legend.
    DrawingSupplier drawingSupplier = new DefaultDrawingSupplier(
        DEFAULT_COLORS,
        new Paint[] { UIManager.getLookAndFeelDefaults().getColor(new JPanel()) },
        DefaultDrawingSupplier.DEFAULT_STROKE_SEQUENCE,
        DefaultDrawingSupplier.DEFAULT_OUTLINE_STROKE_SEQUENCE,
        DefaultDrawingSupplier.DEFAULT_SHAPE_SEQUENCE);

    plot.setDrawingSupplier(drawingSupplier);

    plot.setBackgroundPaint(Color.WHITE);
  }

  /**
   * Update the chart with the difference between the current diet and
   * the given data.
   * 
   * @param nutrientData The data to update the Chart with.
   */
    
    public void setData(INutrientDataProvider nutrientData) {

    String[] names = new String[defaultNutrients.size()];

    // Each nutrient is its own row, and so its own series, with a single column.
    double[][] values = new double[defaultNutrients.size()][1];

    Iterator iterator;

    INutrientDataProvider currentDiet;

    currentDiet = FoodModule.getSettings().getDiet();        

    int i = 0;
    
    // Starting at zero means only positive ratios change the axis. If no ratio is above zero, the
    // range left from the previous call stays.
    double max = 0.0;
        
    iterator = defaultNutrients.iterator();

    while (iterator.hasNext()) {
        Nutrient nutrient = (Nutrient) iterator.next();

      // A positive difference means the data is below the diet goal.
      double amount = currentDiet.getNutrientAmount(nutrient) - nutrientData.getNutrientAmount(nutrient);

      double cal = currentDiet.getNutrientCalories(nutrient)
          - nutrientData.getNutrientCalories(nutrient);

      // If the diet's calories for a nutrient are zero, double division gives an infinite or NaN
      // ratio.
      values[i][0] = ((nutrientData.getNutrientCalories(nutrient))/currentDiet.getNutrientCalories(nutrient));
      // widen the axis range to fit the largest value
      if(max < values[i][0]){
          max = values[i][0];
          NumberAxis axis = (NumberAxis)plot.getRangeAxis();
          // For example, a max of 2.3 sets ticks to floor(1.15) = 1 (100%), and its fraction 0.3
          // adds 0.5, giving a range of 0 to 2.5. A max of 1.6 keeps the current tick unit, and
          // its fraction 0.6 adds 0.75, giving 0 to 1.75.
          if(max>1.25){
    
              double addon=1;
              if(max > 2){
                  NumberTickUnit unit = new NumberTickUnit(Math.floor(max/2.0), new DecimalFormat("0%"));
                  axis.setTickUnit(unit);
                  
                  if((max - (int)max)>0.5)
                      addon = 1;
                  else
                      addon = 0.5;
              }
              else{
                  if((max - (int)max)>0.75)
                      addon = 1;
                  else if((max - (int)max)>0.5)
                      addon = 0.75;
                  else
                      addon = 0.5;
              }
              axis.setRange(0.0 ,((int)max)+addon);
          }
          else
              if(max<=1.25){
                  // A new max of at most 1.25 restores the default range and ticks, which undoes a
                  // wider range from an earlier call.
                  axis.setRange(0.0, 1.25);
                  axis.setTickUnit(new NumberTickUnit(0.5, new DecimalFormat("0%")));
              }
      }
      // With prefix set, a ratio of 0.75 shows as 75%, and a 15 g shortfall shows as -15 g.
      updateLegentElement(nutrient, amount, cal, values[i][0], true);
      
      names[i] = nutrient.getName();

      i++;
    }
    
    // Row keys are made from the first nutrient's name as a prefix plus an index.
    CategoryDataset data = DatasetUtilities.createCategoryDataset(names[0], "",
        values);

    plot.setDataset(data);

    // Builds the JFreeChart from this plot and installs it in the chart panel.
    setData(nutrientData, plot);
  }

}

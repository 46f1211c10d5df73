package com.pelnotec.healthengage.depression.food.collect.chart;

import com.pelnotec.healthengage.depression.food.beans.INutrientDataProvider;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;

import java.awt.Color;
import java.text.AttributedString;
import java.util.Iterator;

import org.jfree.chart.labels.PieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.general.PieDataset;

/**
 * Pie chart of the calories of each nutrient.
 */

public class NutrientChart extends Chart {

  /**
   * The default plot.
   */

    private PiePlot plot = new PiePlot();

    public PiePlot getPiePlot(){
        return plot;
    }
  /**
   * Constructs a new {@link NutrientChart} given no arguments.
   */

    public NutrientChart() {

    this(true);
    
  }

  /**
   * Constructs a new {@link NutrientChart} given whether or not to
   * view the names of the nutrients.
   * 
   * @param viewNames Whether or not to view the names of the
   * Nutrients.
   */

    public NutrientChart(boolean viewNames) {

    this(viewNames, false);

  }
  
  /**
   * Constructs a new {@link NutrientChart} given whether or not to
   * view the names of the nutrients.
   * 
   * @param viewNames Whether or not to view the names of the
   * Nutrients.
   * 
   * @param viewTotal Whether or not to view the total.
   */

    public NutrientChart(boolean viewNames, boolean viewTotal) {

    super(viewNames, viewTotal);

    plot.setInteriorGap(0.0);
    plot.setCircular(true);
    plot.setOutlinePaint(Color.WHITE);
    plot.setBackgroundPaint(Color.WHITE);
    plot.setLabelGenerator(new PieSectionLabelGenerator() {

      public AttributedString generateAttributedSectionLabel(
          PieDataset dataset, Comparable key) {
        
        return null; // nothing - no labels
        
      }
          
      public String generateSectionLabel(PieDataset dataset, Comparable key) {
        
        return null; // nothing - no labels
        
      }
          
      public String generateToolTip(PieDataset dataset, Comparable key,
          int item) {
        
        return null; // nothing - no tooltip
        
      }

    });
  }

  /**
   * Update the chart with the given data.  Without data or calories
   * a grey placeholder section is shown.
   * 
   * @param nutrientData The data to update the chart with.
   */
    
    public void setData(INutrientDataProvider nutrientData) {

    boolean isPieChartNull = false;

    String[] names = new String[defaultNutrients.size()];

    double[] values = new double[defaultNutrients.size()];
    
    // This sentinel is never put into defaultNutrients; the placeholder provider below only
    // returns 100 for the id "null".
    Nutrient nullNutrient = new Nutrient();
    nullNutrient.setId("null");

    double totalWeight =0;
         if(nutrientData !=null) 
             totalWeight = getTotalWeight(defaultNutrients, nutrientData);
         else 
             totalWeight = 0;
         
         // On null data or zero calories, arrays grow by one slot for a grey placeholder section.
         // The replacement provider gives 0 for the real nutrients.
         if (nutrientData==null||totalWeight == 0) {
         isPieChartNull = true;
    
      names = new String[defaultNutrients.size() + 1];

      values = new double[defaultNutrients.size() + 1];
    
      plot.setBaseSectionPaint(new Color(217, 217, 217));
      plot.setIgnoreNullValues(false);
    
      nutrientData = new INutrientDataProvider() {

        public double getNutrientAmount(Nutrient nutrient) {
            if(nutrient.getId().equals("null"))
          return 100;
            else
          return 0;
      }

      public double getNutrientCalories(Nutrient nutrient) {

          if(nutrient.getId().equals("null"))
          return 100;
          else
          return 0;
      }

      public double getTotalCalories() {

        return 0.0;
      }
    
    };
    
  }

  if (isPieChartNull ||
      totalWeight == 0) {

    // Index 3 assumes exactly three default nutrients sit before it.
    values[3] = 100;
    names[3] = "null";

    plot.setSectionPaint(3, new Color(217, 217, 217));
     
  }

    int i = 0;
    Iterator iterator = defaultNutrients.iterator();

    Nutrient nutrient;
    while (iterator.hasNext()) {

      nutrient = (Nutrient) iterator.next();
      
      double amount = 0.00;
      if(nutrientData instanceof RecipeData)
             amount = ((RecipeData)nutrientData).getNutrientAmountCurr(nutrient);
           else
               amount = nutrientData.getNutrientAmount(nutrient);
        // With a placeholder, totalWeight is 0 and 0/0 gives NaN, which Math.round turns into 0%.
        values[i] = nutrientData.getNutrientCalories(nutrient);
      updateLegentElement(nutrient, amount, values[i],
          100 * values[i] / totalWeight);

      names[i] = nutrient.getName();
      
      // Colors are matched by id, so the pie colors stay in line with the legend even if the list
      // order changes.
      if(nutrient.getId().equals("205")){
          
          plot.setSectionPaint(i, DEFAULT_COLORS[0]);
      }
      else if (nutrient.getId().equals("204")) 
          plot.setSectionPaint(i, DEFAULT_COLORS[1]);
      else if (nutrient.getId().equals("203")) 
          plot.setSectionPaint(i, DEFAULT_COLORS[2]);
          // The increment runs once per nutrient, whichever branch above was taken.
          i++;
    }

    // The placeholder slot sits in the same row, so createPieDatasetForRow produces a fourth grey
    // section.
    CategoryDataset data = DatasetUtilities.createCategoryDataset("Test",
        names[0], new double[][] { values });

    PieDataset dataSet = DatasetUtilities.createPieDatasetForRow(data, 0);

    plot.setDataset(dataSet);

    setData(nutrientData, plot);

  }

    }

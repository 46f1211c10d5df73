package com.pelnotec.healthengage.depression.food.collect.chart;

import com.pelnotec.healthengage.depression.food.beans.INutrientDataProvider;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.collect.forms.elements.LegendElement;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;

/**
 * Base class for the nutrient charts, providing the chart panel and the
 * legends for carbs, fat and protein.
 */

public abstract class Chart {

  /**
   * The default colors for the Nutrients.
   */
    
    protected static final Color[] DEFAULT_COLORS = { new Color(255, 221, 52), new Color(255, 120, 63), new Color(168, 255, 55)};
    
  /**
   * The desired Nutrients for display.
   */

    protected List defaultNutrients;

  /**
   * Maps Nutrients to their legend elements.
   */

    private Hashtable legendElements;
    /**
     * A second set of legend elements for the goal panel, kept in step with legendElements by
     * updateLegentElement and clear.
     */
    private Hashtable legendElements2;

  /**
   * Content for displaying information about each nutritional
   * nutrient.
   */

    private JPanel legend;
    /**
     * Shares the GridLayout instance with legend, so both panels always have the same row and
     * column count.
     */
    private JPanel legendGoal;

  /**
   * A charting panel for displaying graphs.
   */

    private ChartPanel content;

  /**
   * A legend element for the Total section.
   */

    private LegendElement legendTotal;

  /**
   * Constructs a new {@link Chart} given no arguments.
   */

    public Chart() {
    
    this(true);
    
  }

  /**
   * Constructs a new {@link Chart} given whether or not to view the
   * names of the nutrients.
   * 
   * @param viewNames Whether or not to view the names of the nutrients.
   */

    public Chart(boolean viewNames) {
    
    this(viewNames, false);
    
  }

  /**
   * Constructs a new {@link Chart} given whether or not to view the
   * names of the nutrients and the total.
   * 
   * @param viewNames Whether or not to view the names of the nutrients.
   * @param viewTotal Whether or not to view the total.
   */

    public Chart(boolean viewNames, boolean viewTotal) {

    // nutrient ids: 205 carbohydrate, 204 fat, 203 protein
    TableNutrients tableNutrients = (TableNutrients) XMLDB.getInstance().getTable(TableNutrients.NAME);
    
    // The order of this list fixes everything positional: DEFAULT_COLORS index, legend row order,
    // and the fixed indices 0 to 2 used by formatLegendForNutritionalGoalsScreen.
    defaultNutrients = new LinkedList();

    Nutrient nutrientCarbon = (Nutrient) tableNutrients.get("205");
    Nutrient nutrientFat = (Nutrient) tableNutrients.get("204");
    Nutrient nutrientProtein = (Nutrient) tableNutrients.get("203");

    defaultNutrients.add(nutrientCarbon);
    defaultNutrients.add(nutrientFat);
    defaultNutrients.add(nutrientProtein);

    legendElements = new Hashtable();
    legendElements2 = new Hashtable();
    
    LegendElement legendCarbon = new LegendElement();
    LegendElement legendFat = new LegendElement();
    LegendElement legendProtein = new LegendElement();

    LegendElement legendCarbon2 = new LegendElement();
    LegendElement legendFat2 = new LegendElement();
    LegendElement legendProtein2= new LegendElement();
    
        // only the names and colors are set here; the amounts are
        // filled in when data is set.

    if (viewNames) {

        // Bolding here repeats what the goal-panel loop below does for every element, whatever
        // viewNames is.
        legendCarbon2.setLabel2Bold();
        legendFat2.setLabel2Bold();
        legendProtein2.setLabel2Bold();

        legendCarbon.setColor(DEFAULT_COLORS[0]);
        legendCarbon.setText1("CARBS");

        legendCarbon2.setColor(DEFAULT_COLORS[0]);
        legendCarbon2.setText1("CARBS");

        legendFat2.setColor(DEFAULT_COLORS[1]);
        legendFat2.setText1("FAT");

       legendProtein2.setColor(DEFAULT_COLORS[2]);
       legendProtein2.setText1("PROTEIN");

        legendFat.setColor(DEFAULT_COLORS[1]);
        legendFat.setText1("FAT");

        legendProtein.setColor(DEFAULT_COLORS[2]);
        legendProtein.setText1("PROTEIN");
    }

    // Nutrients are the hash keys, so later lookups only work with the same Nutrient objects from
    // defaultNutrients, or ones equal to them.
    legendElements.put(nutrientCarbon, legendCarbon);
    legendElements.put(nutrientFat, legendFat);
    legendElements.put(nutrientProtein, legendProtein);

    legendElements2.put(nutrientCarbon, legendCarbon2);    
    legendElements2.put(nutrientFat, legendFat2);
    legendElements2.put(nutrientProtein, legendProtein2);
    
    // The two extra rows leave room for the total panel; only one panel is added for it, so the
    // last row stays empty.
    GridLayout glayout = new GridLayout(legendElements.size() +
        (viewTotal ? 2 : 0), 1);

    glayout.setVgap(3);
    
    legend = new JPanel();
    legend.setBorder(BorderFactory.createEmptyBorder());
    legend.setLayout(glayout);
    legend.setBackground(new Color(224,233,244));
    
    Iterator iterator = defaultNutrients.iterator();

    while (iterator.hasNext()) {

      Nutrient nutrient = (Nutrient) iterator.next();
      
      LegendElement legendElement = (LegendElement) legendElements.get(nutrient);
      legendElement.getContent().setBackground(new Color(224,233,244));
      legend.add(legendElement.getContent());
      
    }

    // Reusing glayout means the goal panel also gets the extra total rows when viewTotal is set,
    // though the total is only added to legend.
    legendGoal = new JPanel();
    legendGoal.setBorder(BorderFactory.createEmptyBorder());
    legendGoal.setLayout(glayout);
    legendGoal.setBackground(new Color(224,233,244));
    
    Iterator iterator2 = defaultNutrients.iterator();

    while (iterator2.hasNext()) {

      Nutrient nutrient = (Nutrient) iterator2.next();
      
      LegendElement legendElement = (LegendElement) legendElements2.get(nutrient);
      legendElement.getContent().setBackground(new Color(224,233,244));
      legendGoal.add(legendElement.getContent());
      legendElement.setLabel2Bold();
    }

    // legendTotal stays null unless viewTotal is set; setData and clear test for null before
    // touching it.
    if (viewTotal) {

      JPanel panel = new JPanel(new BorderLayout());
      legendTotal = new LegendElement();
      legendTotal.setText1("TOTAL");
      legendTotal.getContent().setBackground(new Color(224,233,244));

        // separator above the total
        
      panel.add(new JSeparator(JSeparator.HORIZONTAL), BorderLayout.NORTH);
      panel.add(legendTotal.getContent(), BorderLayout.CENTER);

      legend.add(panel);

    }

    // The chart starts out null and is set in setData(INutrientDataProvider, Plot), so it is blank
    // until data arrives.
    content = new ChartPanel(null, false, true, false, false, true);
    content.setBorder(BorderFactory.createEmptyBorder());

  }

  /**
   * Get the chart panel.
   * 
   * @return The chart panel.
   */

    public ChartPanel getContent() {
      
    return content;
      
  }

  /**
   * Get the content for displaying information about each
   * nutritional nutrient.
   * 
   * @return The Legend.
   */

    public JPanel getLegend() {
    
    return legend;
    
  }

  /**
   * Format the legend for display on the Nutritional Goals screen.
   * Only percentages are shown and the third label is hidden.
   */
    
    public void formatLegendForNutritionalGoalsScreen() {
    
        
    // Assumes defaultNutrients holds at least three entries, as the constructor always adds
    // exactly three.
    LegendElement legendElement = (LegendElement) legendElements.get(defaultNutrients.get(0));
    legendElement.setOnlyPercents(true);
    legendElement.getLabel3().setVisible(false);
        
    legendElement = (LegendElement) legendElements.get(defaultNutrients.get(1));
    legendElement.setOnlyPercents(true);
    legendElement.getLabel3().setVisible(false);

    legendElement = (LegendElement) legendElements.get(defaultNutrients.get(2));
    legendElement.setOnlyPercents(true);
    legendElement.getLabel3().setVisible(false);

  }
    
  /**
   * Returns the panel built from legendElements2; formatLegendForNutritionalGoalsScreen does not
   * change its elements.
   */
  public JPanel getLegendGoal() {
    
    return legendGoal;
    
  }

  /**
   * Update the display for a nutrient.
   *
   * @param nutrient The nutrient.
   * @param amount The nutrient's amount/weight.
   * @param cal The nutrient's calories.
   * @param proc Percentage.
   */

    protected void updateLegentElement(Nutrient nutrient, double amount,
        double cal, double proc) {
    
    updateLegentElement(nutrient, amount, cal, proc, false);

  }
    
  /**
   * Update the display for a nutrient.
   * 
   * @param nutrient The nutrient.
   * @param amount The nutrient's amount/weight.
   * @param cal The nutrient's calories.
   * @param proc Percentage, or a fraction when prefix is set.
   * @param prefix Whether the values are differences shown with a sign
   * and proc is a fraction to be scaled to percent.
   */

    protected void updateLegentElement(Nutrient nutrient, double amount,
        double cal, double proc, boolean prefix) {
    
    LegendElement legendElement =  (LegendElement) legendElements.get(nutrient);

    LegendElement legendElement2 =  (LegendElement) legendElements2.get(nutrient);

    // With prefix, proc is a fraction: 0.734 becomes 73.4 and is shown as 73%.
    if (prefix) {

      proc *= 100.0;

    }
      
    long iProc = Math.round(proc);

    long iCal = Math.round(cal);

    long iAmount = Math.round(amount);
    
    legendElement.setText4(iProc + "%");
    legendElement2.setText4(iProc + "%");
        
    // With prefix, amount is goal minus eaten, so a positive value (still under the goal) gets
    // "-". A negative calorie or amount value is turned positive and gets "+" instead, and this
    // "+" also applies to the other value.
    String pref = (prefix && amount > 0 ? "-" : "");

    if (iCal < 0) {

      iCal = -iCal;
      pref = "+";
    }

    if (iAmount < 0) {

      iAmount = -iAmount;
      pref = "+";
    }
    
    legendElement.setText2(pref + iAmount + " " +  nutrient.getUnitName());
    legendElement2.setText2(pref + iAmount + " " +  nutrient.getUnitName());

    // Only the goal panel turns red when the goal is exceeded; the main legend keeps its colors.
    if(amount<0.00){
      
      legendElement2.setColorText2(Color.red);
      legendElement2.setColorText3(Color.red);
      legendElement2.setColorText4(Color.red);
    }
    else{
      legendElement2.setColorText2(Color.black);
      legendElement2.setColorText3(Color.black);
      legendElement2.setColorText4(Color.black);
      
    }
    legendElement.setText3(pref + iCal + " " + "kcal");
    legendElement2.setText3(pref + iCal + " " + "kcal");
  }

  /**
   * Update the chart with the given data.
   * 
   * @param nutrientData The nutritional nutrient data.
   */
    
    public abstract void setData(INutrientDataProvider nutrientData);

  /**
   * Sets the dataset for the chart.
   * 
   * @param plot The plot.
   * @param nutrientData The nutritional nutrient's data.
   */

    protected void setData(INutrientDataProvider nutrientData, Plot plot) {
    
    // The total sums grams of all default nutrients, e.g. 50 + 20 + 30 gives "100 g", while the
    // kcal come from getTotalWeight.
    if (legendTotal != null) {

      double amount = 0.00;
      
      Iterator iterator = defaultNutrients.iterator();

      while (iterator.hasNext()) {

        Nutrient nutrient = (Nutrient) iterator.next();
        if(nutrientData instanceof RecipeData)
            amount += ((RecipeData)nutrientData).getNutrientAmountCurr(nutrient);
        else
            amount += nutrientData.getNutrientAmount(nutrient);

        }
      
      legendTotal.setText2(Math.round(amount) + " " + "g");
      legendTotal.setText3(Math.round(getTotalWeight(defaultNutrients, nutrientData)) + " " + "kcal");
      legendTotal.setText4("");
      
    }
    
    // A new JFreeChart is built on every update, with no title and no JFreeChart legend; the Swing
    // legend panels act as the legend.
    JFreeChart chart = new JFreeChart(null, null, plot, false);
    chart.setBackgroundPaint(Color.WHITE);
    chart.setBorderPaint(Color.WHITE);
    chart.setBorderVisible(false);

    content.setChart(chart);

  }

  /**
   * Clear the chart data.
   */

    public void clear() {
      
    // Hashtable order is unspecified, which does not matter here since every element is reset the
    // same way.
    Enumeration enumeration = legendElements.elements();

    while (enumeration.hasMoreElements()) {
      LegendElement legendElement = (LegendElement) enumeration.nextElement();
     
      legendElement.setText2("0");
      legendElement.setText3("0");
      legendElement.setText4("0");

    }
    Enumeration enumeration2 = legendElements2.elements();

    while (enumeration2.hasMoreElements()) {
      LegendElement legendElement = (LegendElement) enumeration2.nextElement();
     
      legendElement.setText2("0");
      legendElement.setText3("0");
      legendElement.setText4("0");

    }
    
    if (legendTotal != null) {

      legendTotal.setText2("0");
      legendTotal.setText3("0");

    }
    
  }

  /**
   * Get the total calories of the nutrient data.
   * 
   * @param requiredNutrients The nutrients shown.
   * @param nutrientDataProvider The nutritional nutrient data.
   * @return The total calories.
   */

    protected double getTotalWeight(List requiredNutrients, INutrientDataProvider nutrientDataProvider) {
    // RecipeData reports calories per portion; other providers report plain total calories.
    // Despite the name, this returns calories, not weight.
    double rezult = 0.0;
    if(nutrientDataProvider instanceof RecipeData)
         rezult = ((RecipeData)nutrientDataProvider).getTotalCaloriesOnPortions();
        else
          rezult = nutrientDataProvider.getTotalCalories();
      
    return rezult;
      
  }

}

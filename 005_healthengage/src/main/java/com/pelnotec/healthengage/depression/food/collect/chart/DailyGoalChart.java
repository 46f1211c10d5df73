/*
 * Supplies a NutrientChart with the current diet's protein, fat and carbohydrate totals as its
 * data source, set once at construction. The three NutrientChart constructors lead to Chart's,
 * which builds the legends without a total row; setData is then called here with a provider that
 * reports calories and total calories as zero.
 */
package com.pelnotec.healthengage.depression.food.collect.chart;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.INutrientDataProvider;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;

public class DailyGoalChart extends NutrientChart {

    public DailyGoalChart () {  
    INutrientDataProvider dataProvider = new INutrientDataProvider() {

        Diet currentDiet;

        {
          // The diet is read from the settings once, when the chart is built, so later changes to
          // the diet are only picked up by a new chart.
          currentDiet = FoodModule.getSettings().getDiet();
        }

        // Matches the nutrient id against the three macronutrient ids and returns 0.0 for any
        // other id.
        public double getNutrientAmount(Nutrient nutrient) {
            double rezult = 0.0;
        
            String id =  nutrient.getId();
       
        if("203".equals(id)) // protein
            rezult = currentDiet.getTotalProtein();
        if("204".equals(id)) //fat
            rezult = currentDiet.getTotalFat();
        if("205".equals(id)) // carbs
            rezult = currentDiet.getTotalCarbs();
        return rezult;
      }

      public double getNutrientCalories(Nutrient nutrient) {
        return 0.0;
      }

      public double getTotalCalories() {

        return 0.0;
      }
      
    };
    setData(dataProvider);
  }

}

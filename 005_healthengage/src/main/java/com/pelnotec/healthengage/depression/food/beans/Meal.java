/*
 * Collects the FoodData and RecipeData portions eaten at one time and sums their nutrients and
 * calories. Elements of any other type are skipped by the totals. Macronutrient helpers build a
 * Nutrient with only its id set and pass it through getNutrientAmount to each portion. toString
 * labels the meal by matching its hour to a fixed table of meal names, and compare orders meals
 * newest first.
 */
package com.pelnotec.healthengage.depression.food.beans;

import com.pelnotec.healthengage.fw.util.DateHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

//class Meal
public class Meal extends Entity implements INutrientDataProvider, Comparator
{
    
    private long time;
    /**
     * Elements are checked with instanceof on each sum, so the list may mix FoodData and
     * RecipeData.
     */
    private List contents = new ArrayList();
    
    
    public long getTime()
    {
        return this.time;
    }
    
    public void setTime(long time)
    {
        this.time = time;
    }
    
    
    public List getContents()
    {
        return this.contents;
    }
    
    public void setContents(List contents)
    {
        this.contents = contents;
    }
    
    
    /**
     * A RecipeData is counted only through its own branch, so each element is added at most once.
     */
    public double getTotalCalories()
    {
        double rezult = 0;
        
        Iterator it = getContents().iterator();
        while(it.hasNext())
        {
            Object obj = it.next();
            if(obj instanceof FoodData)
                rezult += ((FoodData)obj).getTotalCalories();
            if(obj instanceof RecipeData)
                rezult += ((RecipeData)obj).getTotalCalories();
        }
        
        return rezult;
    }
    
    /**
     * The probe Nutrient has only an id, so whether it matches stored entries depends on
     * Nutrient.equals.
     */
    public double getTotalCarbs()
    {
        Nutrient nutr = new Nutrient();
        nutr.setId("205");
        
        return getNutrientAmount(nutr);
    }
    
    public double getTotalFat()
    {
        Nutrient nutr = new Nutrient();
        nutr.setId("204");
        
        return getNutrientAmount(nutr);
    }
    
    public double getTotalProtein()
    {
        Nutrient nutr = new Nutrient();
        nutr.setId("203");
        
        return getNutrientAmount(nutr);
    }
    
    public double getTotalSugar()
    {
        Nutrient nutr = new Nutrient();
        nutr.setId("269");
        
        return getNutrientAmount(nutr);
    }
    
    /**
     * These use fixed factors of 4, 9 and 4, not the per-food factors that Food uses.
     */
    public double getTotalCarbsCal()
    {
        return getTotalCarbs() * 4;
    }
    
    public double getTotalFatCal()
    {
        return getTotalFat() * 9;
    }
    
    public double getTotalProteinCal()
    {
        return getTotalProtein() * 4;
    }
    
    
    public double getNutrientAmount(Nutrient nutrient)
    {
        double rezult = 0;
        
        Iterator it = getContents().iterator();
        while(it.hasNext())
        {
            Object obj = it.next();
            if(obj instanceof FoodData)
                rezult += ((FoodData)obj).getNutrientAmount(nutrient);
            if(obj instanceof RecipeData)
                rezult += ((RecipeData)obj).getNutrientAmount(nutrient);
        }
        
        return rezult;
    }
    
    
    public double getNutrientCalories(Nutrient nutrient)
    {
        double rezult = 0;
        
        Iterator it = getContents().iterator();
        while(it.hasNext())
        {
            Object obj = it.next();
            // A meal's recipe copy is already scaled to the portions eaten, so its recipe counts whole.
            if(obj instanceof RecipeData)
                rezult += ((RecipeData)obj).getRecipe().getNutrientCalories(nutrient);
            else if(obj instanceof INutrientDataProvider)
                rezult += ((INutrientDataProvider)obj).getNutrientCalories(nutrient);
        }
        
        return rezult;
    }
    
    
    /**
     * For example, an hour of 13 matches index 3 and gives "Mid-day Snack"; an hour of 9 matches
     * nothing and falls back to the formatted time.
     */
    public String toString()
    {
        String rezult = null;
        
        int hour = DateHelper.getHourOfDay(this.time);
        
        // Depends on mealHours and getMealNames staying the same length and in matching order,
        // since one index reads both.
        for(int i = 0; i < mealHours.length; i++)
        {
            if(hour == mealHours[i])
            {
                rezult = getMealNames()[i];
                break;
            }
        }
        
        if(rezult == null)
            rezult = DateHelper.getUserTime(time);
        
        return rezult;
    }
    
    
    /**
     * getMealHours returns this array itself, so a caller that changes it also changes toString
     * for every meal.
     */
    private static int[] mealHours = { 8, 10, 11, 13, 14, 16, 20 };
    
    public static int[] getMealHours()
    {
        return mealHours;
    }
    
    /**
     * Builds a new array on each call, so callers may change it freely.
     */
    public static String[] getMealNames()
    {
        String[] rezult = { "Breakfast", "Morning Snack", "Lunch", "Mid-day Snack", "Dinner", "Evening Snack", "Night Snack" };
        
        return rezult;
    }
    
    
    /** NOTE: newer meal shows above */
    public int compare(Object o1, Object o2)
    {
        // The meal this method is called on is not used; only the two arguments are compared, and
        // they must both be Meal.
        Meal first = (Meal)o1;
        Meal second = (Meal)o2;
        
        long time1 = first.getTime();
        long time2 = second.getTime();
        
        // For example, times 100 and 200 return 1, so the meal at 200 sorts first.
        if(time2 - time1 > 0)
            return 1;
        else if(time2 - time1 < 0)
            return -1;
        else
            return 0;
    }
    
}

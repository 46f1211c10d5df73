/*
 * Holds one eaten portion of a Food: the serving chosen and how many of it. Every nutrient and
 * calorie result takes the food's value and multiplies it by amount and serving weight, divided by
 * 100. A null serving falls back to the food's first serving, which needs the food to have a
 * non-empty servings array. Clones get ids from a synchronized counter.
 */
package com.pelnotec.healthengage.depression.food.beans;

//class FoodData
public class FoodData extends Entity implements INutrientDataProvider, Cloneable
{
    /**
     * Stored and copied by clone, but no calculation here reads it.
     */
    private double initialAmount;
    
    private Food food;
    private Serving serving;
    /**
     * A count of servings, so total weight is amount times the serving weight.
     */
    private double amount;
    
    
    public double getInitialAmount()
    {
        return this.initialAmount;
    }
    
    public void setInitialAmount(double amount)
    {
        this.initialAmount = amount;
    }
    
    
    public Food getFood()
    {
        return this.food;
    }
    
    public void setFood(Food food)
    {
        this.food = food;
    }
    
    
    public Serving getServing()
    {
        return this.serving;
    }
    
    public void setServing(Serving serving)
    {
        this.serving = serving;
    }
    
    
    public double getAmount()
    {
        return this.amount;
    }
    
    public void setAmount(double amount)
    {
        this.amount = amount;
    }
    
    
    /**
     * Unlike the nutrient methods, this does not fall back to the first serving, so a null serving
     * throws here.
     */
    public double getWeight()
    {
        double rezult = 0;
        
        rezult = getServing().getWeight() * this.amount;
        
        return rezult;
    }
    
    /**
     * For example, 150 g with a 50 g serving sets amount to 3; zero short-circuits so it never
     * divides.
     */
    public void setWeight(double weightG)
    {
        if(weightG == 0)
            this.amount = 0;
        else
            this.amount = weightG / this.getServing().getWeight();
    }
    
    
    public double getNutrientAmount(Nutrient nutrient)
    {
        double rezult = 0;
        
        // The food must be set, because it is used before the serving fallback runs.
        double foodAmount = this.food.getNutrientAmount(nutrient);
        
        if(this.getServing() == null)
            this.serving = this.getFood().getServings()[0];
        
        // For example, a food value of 20, amount 2 and serving weight 50 give 20 * 2 * 50 / 100 =
        // 20.
        rezult = foodAmount * this.amount * this.getServing().getWeight() / 100;
        
        return rezult;
    }
    
    public double getNutrientAmount(String nutrId)
    {
        double rezult = 0;
        
        double foodAmount = this.food.getNutrientAmount(nutrId);
        
        if(this.getServing() == null)
            this.serving = this.getFood().getServings()[0];
        
        rezult = foodAmount * this.amount * this.getServing().getWeight() / 100;
        
        return rezult;
    }
    
    public double getNutrientCalories(Nutrient nutrient)
    {
        double rezult = 0;
        
        double foodCalories = this.food.getNutrientCalories(nutrient);
        
        if(this.getServing() == null)
        {
            System.out.println(" !!!! ERROR: serving is null in current FoodData");
            this.serving = this.getFood().getServings()[0];
        }
        
        rezult = foodCalories * this.amount * this.getServing().getWeight() / 100;
        
        
        return rezult;
    }
    
    
    /**
     * Uses the same scaling as the nutrient methods, applied to Food.getTotalCalories; the
     * fallback here also stores the first serving on this object.
     */
    public double getTotalCalories()
    {
        System.out.println("--- food data -----------------------");
        
        double rezult = 0;
        
        double foodCalories = this.food.getTotalCalories();
        
        if(this.getServing() == null)
        {
            System.out.println(" !!!! ERROR: serving is null in current FoodData");
            this.serving = this.getFood().getServings()[0];
        }
        
        rezult = foodCalories * this.amount * this.getServing().getWeight() / 100;
        
        System.out.println("amount = " + amount);
        System.out.println("serving = " + getServing().getWeight());
        System.out.println("rezult food data = " + rezult);
        
        return rezult;
    }
    
    
    public String toString()
    {
        return getFood().getName();
    }
    
    
    private static long lastCloneId = 0;
    
    /**
     * Ids are strictly increasing: if the clock reads 1000 and the last id was 1000, the next is
     * 1001.
     */
    static synchronized String nextCloneId()
    {
        lastCloneId = Math.max(System.currentTimeMillis(), lastCloneId + 1);
        return "" + lastCloneId;
    }
    
    /**
     * A shallow copy, so the clone shares the same Food and Serving; it returns null if cloning
     * throws.
     */
    public Object clone()
    {
        Object rezult = null;
        
        try
        {
            rezult = super.clone();
            ((FoodData)rezult).setId(nextCloneId());
            ((FoodData)rezult).setServing(this.getServing());
            ((FoodData)rezult).setAmount(this.getAmount());
            ((FoodData)rezult).setInitialAmount(this.getInitialAmount());
        }
        catch(Exception ex)
        {
            System.err.println("Error (FoodData.clone()):  " + ex);
        }
        
        return rezult;
    }
    
}

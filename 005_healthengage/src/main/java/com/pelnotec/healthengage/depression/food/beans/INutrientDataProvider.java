/*
 * Gives nutrient amounts, per-nutrient calories and total calories for foods, portions or meals.
 */
package com.pelnotec.healthengage.depression.food.beans;

public interface INutrientDataProvider
{
    public double getNutrientAmount(Nutrient nutrient);
    
    public double getNutrientCalories(Nutrient nutrient);
    
    public double getTotalCalories();
}

/*
 * Wraps a Recipe used as an ingredient of another recipe, together with how many of its portions
 * are used. Scaled values take the recipe's total, divide it by maxPortions and multiply by
 * portions. getWeight, getNutrientCalories and the Curr and OnPortions methods scale this way,
 * while getNutrientAmount and getTotalCalories return the whole recipe's total. Every calculation
 * reads through the recipe field, so it must be set first. clone copies the wrapped recipe and its
 * entries so the copy can be edited without touching the original.
 */
package com.pelnotec.healthengage.depression.food.beans;

import java.util.ArrayList;
import java.util.List;

public class RecipeData extends Entity implements INutrientDataProvider, Cloneable
{
    private Recipe recipe;
    /**
     * Number of the recipe's portions used; it may be fractional.
     */
    private double portions;

    public Recipe getRecipe()
    {
        return recipe;
    }

    public void setRecipe(Recipe recipe)
    {
        this.recipe = recipe;
    }

    public double getPortions()
    {
        return portions;
    }

    public void setPortions(double portions)
    {
        this.portions = portions;
    }
    
    /**
     * Rescales portions so that getWeight then returns weightG. For example, 2 portions weighing
     * 300 g set to 450 g become 3 portions. A current weight of 0 makes portions Infinity or NaN.
     */
    public void setWeight(double weightG)
    {
        double oldWeight = this.getWeight();
        portions = portions * weightG / oldWeight;
    }
    
    public double getWeight()
    {
        double rezult = 0;

        // A double divided by the int maxPortions gives the weight of one portion, e.g. 800 g over
        // 4 portions is 200 g, times 1.5 portions gives 300 g.
        rezult = (this.getRecipe().getWeight() / this.getRecipe().getMaxPortions()) * portions;
        
        return rezult;
    }

    public double getNutrientAmount(Nutrient nutrient)
    {
        double rezult = 0;
        double recipeAmount = this.getRecipe().getNutrientAmount(nutrient);
        rezult = recipeAmount;
        return rezult;
    }

    /**
     * Portion-scaled counterpart of getNutrientAmount: 40 g over 4 portions at 2 portions gives
     * 20.
     */
    public double getNutrientAmountCurr(Nutrient nutrient)
    {
        double rezult = 0;
        double recipeAmount = this.getRecipe().getNutrientAmount(nutrient);
        rezult = (recipeAmount / this.getRecipe().getMaxPortions()) * portions;
        return rezult;
    }

    public double getNutrientAmount(String id)
    {
        double rezult = 0;
        double recipeAmount = this.getRecipe().getNutrientAmount(id);
        rezult = recipeAmount;
        return rezult;
    }

    public double getNutrientAmountCurr(String id)
    {
        double rezult = 0;
        double recipeAmount = this.getRecipe().getNutrientAmount(id);
        rezult = (recipeAmount / this.getRecipe().getMaxPortions()) * portions;
        return rezult;
    }

    public double getNutrientCalories(Nutrient nutrient)
    {
        double rezult = 0;
        double recipeCalories = this.getRecipe().getNutrientCalories(nutrient);
        rezult = (recipeCalories / this.getRecipe().getMaxPortions()) * portions;
        return rezult;
    }

    /**
     * Get total calories
     * @return total calories
     */
    public double getTotalCalories()
    {
        double rezult = 0;
        double recipeCalories = this.getRecipe().getTotalCalories();
        rezult = recipeCalories;
        return rezult;
    }

    /**
     * Get calories for the current number of portions
     * @return calories of the portions
     */
    public double getTotalCaloriesOnPortions()
    {
        double rezult = 0;
        double recipeCalories = this.getRecipe().getTotalCalories();
        rezult = (recipeCalories / this.getRecipe().getMaxPortions()) * portions;
        return rezult;
    }

    @Override
    public Object clone()
    {
        RecipeData clone = null;
        try
        {
            // super.clone shares the recipe reference; it is replaced below by a fresh Recipe, so
            // edits to the copy's nested entries do not reach the original.
            clone = (RecipeData)super.clone();
            // The new id comes from the clock, made unique per clone as for FoodData.
            clone.setId(FoodData.nextCloneId());
            clone.setPortions(this.getPortions());

            List contents = this.getRecipe().getContents();
            List newContents = new ArrayList();

            Recipe oldRecipe = this.getRecipe();
            Recipe clonedRecipe = new Recipe();
            // The fresh Recipe keeps the old id, so it still stands for the same recipe, for
            // example when containsRecipe compares with equals.
            clonedRecipe.setId(oldRecipe.getId());
            clonedRecipe.setName(oldRecipe.getName());
            clonedRecipe.setMaxPortions(oldRecipe.getMaxPortions());
            clonedRecipe.setGroup(oldRecipe.getGroup());
            clonedRecipe.setCuisine(oldRecipe.getCuisine());
            clonedRecipe.setRating(oldRecipe.getRating());
            clonedRecipe.setPreparation(oldRecipe.getPreparation());
            clonedRecipe.setTime(oldRecipe.getTime());
            
            // Each entry is copied through its own clone, so nested RecipeData copies recurse to
            // any depth; other entry types are left out.
            for(int i = 0; i < contents.size(); i++)
            {
                Object obj = contents.get(i);
                if(obj instanceof RecipeData)
                {
                    RecipeData rd = (RecipeData)obj;
                    newContents.add(rd.clone());
                }
                else if(obj instanceof FoodData)
                {
                    FoodData fd = (FoodData)obj;
                    newContents.add(fd.clone());
                }
            }
            
            clonedRecipe.setContents(newContents);
            clone.setRecipe(clonedRecipe);
        }
        catch(CloneNotSupportedException e)
        {
            // If super.clone fails, the trace is printed and null is returned.
            e.printStackTrace();
        }
        return clone;
    }

    public String toString()
    {
        // Requires a non-null recipe.
        return this.getRecipe().getName();
    }
    
}

package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.depression.food.beans.Entity;

/**
 * Stored form of a recipe in a meal or in another recipe: the recipe's id and the portions.
 */
public class RecipeDataDef extends Entity
{
    private String recipeId;
    /**
     * Fractions are allowed: 0.5 is half a portion of the recipe.
     */
    private double portions;

    public String getRecipeId()
    {
        return recipeId;
    }

    public void setRecipeId(String recipeId)
    {
        this.recipeId = recipeId;
    }

    public double getPortions()
    {
        return portions;
    }

    public void setPortions(double portions)
    {
        this.portions = portions;
    }
}

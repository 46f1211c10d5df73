package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.FireObject;

/**
 * A favourite recipe: the recipe's id and the id of its recipe group.
 */
public class FqRecipe extends FireObject
{
    /**
     * Held as a long, while RecipeDef keeps its id as a String, so matching the two needs a
     * conversion.
     */
    private long recipeID;
    private int categoryID;

    public long getRecipeID()
    {
        return recipeID;
    }

    public void setRecipeID(long recipeID)
    {
        this.recipeID = recipeID;
    }

    public int getCategoryID()
    {
        return categoryID;
    }

    public void setCategoryID(int categoryID)
    {
        this.categoryID = categoryID;
    }
}

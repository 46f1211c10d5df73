package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.depression.food.beans.Entity;

/**
 * Stored form of a food in a meal or a recipe: the food's id, the index of its serving and the
 * number of servings.
 */
public class FoodDataDef extends Entity
{
    private String foodId;
    /**
     * The index of the serving is kept as text.
     */
    private String servingId;
    /**
     * A count of that serving, not grams: 1.5 means one and a half servings.
     */
    private double amount;

    public String getFoodId()
    {
        return foodId;
    }

    public void setFoodId(String foodId)
    {
        this.foodId = foodId;
    }

    public String getServingId()
    {
        return servingId;
    }

    public void setServingId(String servingId)
    {
        this.servingId = servingId;
    }

    public double getAmount()
    {
        return amount;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }
}

package com.pelnotec.healthengage.depression.food.beans;

/**
 * The amount of one nutrient (in the nutrient's unit) held by a food or a diet.
 */
public class NutrientData extends Entity
{
    private Nutrient nutrient;
    /**
     * Stays 0 until set; the unit is the nutrient's unit name.
     */
    private double value;

    public Nutrient getNutrient()
    {
        return nutrient;
    }

    public void setNutrient(Nutrient nutrient)
    {
        this.nutrient = nutrient;
    }

    public double getValue()
    {
        return value;
    }

    public void setValue(double value)
    {
        this.value = value;
    }
}

package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.FireObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored form of a meal: its time and its contents (FoodDataDef and RecipeDataDef entries).
 */
public class MealDef extends FireObject
{
    /**
     * Milliseconds, as MealDefControl compares this with getTimeInMillis.
     */
    private long mealTime;
    /**
     * Starts empty; it is null only if null is passed to setContents.
     */
    private List contents = new ArrayList();

    public long getMealTime()
    {
        return mealTime;
    }

    public void setMealTime(long mealTime)
    {
        this.mealTime = mealTime;
    }

    public List getContents()
    {
        return contents;
    }

    public void setContents(List contents)
    {
        this.contents = contents;
    }
}

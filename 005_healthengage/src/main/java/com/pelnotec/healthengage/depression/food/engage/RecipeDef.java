/*
 * Holds one recipe as plain data: id, name, portion limit, group, cuisine, meal and rating ids as
 * strings, time, preparation text and a list of ingredients. No setter checks its input, so any
 * value, null included, is stored as given.
 */
package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.FireObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored form of a recipe. Group, cuisine, meal and rating hold the ids of the entries in their
 * tables; the contents are FoodDataDef and RecipeDataDef entries.
 */
public class RecipeDef extends FireObject
{
    /**
     * A String here, while FqRecipe keeps a recipe id as a long, so matching the two needs a
     * conversion.
     */
    private String id;
    private String name;
    /**
     * An int that is 0 until set, like time below.
     */
    private int maxPortions;
    private String group;
    private String cuisine;
    private String recipeMeal;
    private String rating;
    private int time;
    private String preparation;
    /**
     * Starts as an empty ArrayList, so getContents returns a list even before setContents is
     * called.
     */
    private List contents = new ArrayList();

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getMaxPortions()
    {
        return maxPortions;
    }

    public void setMaxPortions(int maxPortions)
    {
        this.maxPortions = maxPortions;
    }

    public String getGroup()
    {
        return group;
    }

    public void setGroup(String group)
    {
        this.group = group;
    }

    public String getCuisine()
    {
        return cuisine;
    }

    public void setCuisine(String cuisine)
    {
        this.cuisine = cuisine;
    }

    public String getRecipeMeal()
    {
        return recipeMeal;
    }

    public void setRecipeMeal(String recipeMeal)
    {
        this.recipeMeal = recipeMeal;
    }

    public String getRating()
    {
        return rating;
    }

    public void setRating(String rating)
    {
        this.rating = rating;
    }

    public int getTime()
    {
        return time;
    }

    public void setTime(int time)
    {
        this.time = time;
    }

    public String getPreparation()
    {
        return preparation;
    }

    public void setPreparation(String preparation)
    {
        this.preparation = preparation;
    }

    /**
     * Returns the field itself, so adding to or removing from the returned list changes this
     * recipe.
     */
    public List getContents()
    {
        return contents;
    }

    public void setContents(List contents)
    {
        // Keeps the given list by reference, so later changes through either reference are shared;
        // passing null makes getContents return null.
        this.contents = contents;
    }
}

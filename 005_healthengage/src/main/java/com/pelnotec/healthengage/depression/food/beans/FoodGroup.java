package com.pelnotec.healthengage.depression.food.beans;

import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoodGroups;

import java.util.List;

/**
 * A named group (food category); cuisines, ratings, recipe groups and recipe meals reuse it.
 */
public class FoodGroup extends Entity
{
    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        // Lists and combo boxes show an object through toString, so a food group appears there by
        // its name.
        return getName();
    }

    /**
     * Every food group, ordered by id.
     */
    public static List getAll()
    {
        return XMLDB.getInstance().getTable(TableFoodGroups.NAME).find(null, getIdComparator());
    }
}

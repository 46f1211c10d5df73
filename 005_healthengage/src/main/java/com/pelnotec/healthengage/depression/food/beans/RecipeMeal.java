/*
 * Recipe meal type that adds a static lookup of the stored recipe meals from the XMLDB singleton.
 */
package com.pelnotec.healthengage.depression.food.beans;

import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableRecipeMeals;

import java.util.List;

public class RecipeMeal extends FoodGroup
{
    /**
     * Find all Recipe meals
     * @return List of recipe meals
     */
    public static List getAll()
    {
        List rezult = null;
        // Calls the table's find with a null first argument and Entity's id comparator, and
        // returns its result without checking it.
        rezult = XMLDB.getInstance().getTable(TableRecipeMeals.NAME).find(null, Entity.getIdComparator());
        return rezult;
    }
}

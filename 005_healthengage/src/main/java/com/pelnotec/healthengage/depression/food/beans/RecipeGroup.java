/*
 * Recipe group type that adds a static lookup of the stored recipe groups from the XMLDB
 * singleton.
 */
package com.pelnotec.healthengage.depression.food.beans;

import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableRecipeGroups;

import java.util.List;

public class RecipeGroup extends FoodGroup
{
    /**
     * Find all Recipe Groups
     * @return List of recipe groups
     */
    public static List getAll()
    {
        List rezult = null;
        // Calls the table's find with a null first argument and Entity's id comparator, and
        // returns its result without checking it.
        rezult = XMLDB.getInstance().getTable(TableRecipeGroups.NAME).find(null, Entity.getIdComparator());
        return rezult;
    }
}

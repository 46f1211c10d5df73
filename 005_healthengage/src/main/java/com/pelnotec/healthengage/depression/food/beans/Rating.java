/*
 * Loads every row of the ratings table through XMLDB, ordered by the inherited id comparator,
 * reusing FoodGroup's fields.
 */
package com.pelnotec.healthengage.depression.food.beans;

import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableRatings;

import java.util.List;

public class Rating extends FoodGroup
{
    public static List getAll()
    {
        return XMLDB.getInstance().getTable(TableRatings.NAME).find(null, getIdComparator());
    }
	
}

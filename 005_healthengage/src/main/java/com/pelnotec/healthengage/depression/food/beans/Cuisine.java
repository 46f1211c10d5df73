/*
 * getAll queries the table registered under TableCuisines.NAME, calling find with null and
 * Entity's id comparator, and returns that list unchanged.
 */
package com.pelnotec.healthengage.depression.food.beans;

import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCuisines;

import java.util.List;

public class Cuisine extends FoodGroup {
    
    public static List getAll() {
        List rezult = null;
 
        rezult = XMLDB.getInstance().getTable(TableCuisines.NAME).find(
            null, Entity.getIdComparator());

        return rezult;
    }
}

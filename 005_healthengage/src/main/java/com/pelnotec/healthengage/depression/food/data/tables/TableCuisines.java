/*
 * Fills a table of Cuisine beans from CuisinesDef.CuisineProp, one per property key: the key
 * becomes both the bean id and the map key, and the property value becomes its name. getName
 * returns the name under which the table is registered.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.depression.food.beans.Cuisine;

import java.util.Enumeration;

/**
 * Store all cuisines.
 */
public class TableCuisines extends BaseTable {

    public static String NAME = "cuisines";

    public void init() {
        Enumeration keys = com.pelnotec.healthengage.depression.food.engage.CuisinesDef.CuisineProp.keys();

        while (keys.hasMoreElements()) {
            String cuisineID = keys.nextElement().toString();
            String name = com.pelnotec.healthengage.depression.food.engage.CuisinesDef.CuisineProp.getProperty(cuisineID);
            Cuisine cuisine = new Cuisine();
            cuisine.setId(cuisineID);
            cuisine.setName(name);
            this.getItems().put(cuisine.getId(), cuisine);
        }
    }

    public String getName() {
        return TableCuisines.NAME;
    }

}

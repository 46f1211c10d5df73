/*
 * Fills the ratings table from the rating properties, storing one Rating per key with the key as
 * id and the property value as name. Keys are read in the hash order of Properties, not in file
 * order.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.depression.food.beans.Rating;
import com.pelnotec.healthengage.depression.food.engage.RatingsDef;

import java.util.Enumeration;

public class TableRatings extends BaseTable
{
    public static String NAME = "ratings";

    public void init()
    {
        Enumeration enumeration = RatingsDef.RatingProp.keys();
        String key;
        String name;
        while (enumeration.hasMoreElements())
        {
            key = enumeration.nextElement().toString();
            name = RatingsDef.RatingProp.getProperty(key);

            Rating rating = new Rating();
            rating.setId(key);
            rating.setName(name);

            getItems().put(rating.getId(), rating);
        }
    }

    public String getName()
    {
        return NAME;
    }
}

/*
 * Fills the food-groups table from the category properties, one FoodGroup per key, with the key as
 * id and the property value as name. Keys are read in the hash order of Properties, not in file
 * order.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.comm.FoodCategoryDef;
import com.pelnotec.healthengage.depression.food.beans.FoodGroup;

import java.util.Enumeration;

public class TableFoodGroups extends BaseTable
{
    public static String NAME = "foodGroups";

    public void init()
    {
        Enumeration enumeration = FoodCategoryDef.FoodCategoryProp.keys();
        String key;
        String name;
        while (enumeration.hasMoreElements())
        {
            key = enumeration.nextElement().toString();
            name = FoodCategoryDef.FoodCategoryProp.getProperty(key);

            FoodGroup group = new FoodGroup();
            group.setId(key);
            group.setName(name);

            // The key is used as the id because TableFoods finds a food's group by its category
            // number turned into a string.
            getItems().put(group.getId(), group);
        }
    }

    public String getName()
    {
        return NAME;
    }
}

/*
 * Fills the nutrients table from the nutrient definition properties and supplies two comparators
 * for sorting nutrients. Each key becomes one Nutrient, with the key as id, the property value as
 * name, and the unit looked up by the key read as a number.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.comm.NutrientDef;

import java.util.Comparator;
import java.util.Enumeration;

public class TableNutrients extends BaseTable
{
    public static String NAME = "nutrients";

    public void init()
    {
        Enumeration enumeration = NutrientDef.NutrientDefProp.keys();
        String key;
        String name;
        while (enumeration.hasMoreElements())
        {
            key = enumeration.nextElement().toString();
            name = NutrientDef.NutrientDefProp.getProperty(key);

            Nutrient nutrient = new Nutrient();
            nutrient.setId(key);
            nutrient.setName(name);
            // Each key must be a whole number; otherwise Integer.parseInt throws
            // NumberFormatException and init stops.
            nutrient.setUnitName(NutrientDef.getNutrientDefUnit(Integer.parseInt(key)));

            getItems().put(nutrient.getId(), nutrient);
        }
    }

    /**
     * Sorts nutrients by id.
     */
    public static Comparator getWeightSorter()
    {
        Comparator comparator = new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                Nutrient n1 = (Nutrient) o1;
                Nutrient n2 = (Nutrient) o2;

                // Ids are strings, so the order is lexicographic: id 10 sorts before id 9.
                return n1.getId().compareTo(n2.getId());
            }
        };

        return comparator;
    }

    /**
     * Sorts nutrients by name; null entries compare as equal.
     */
    public static Comparator getAlphaSorter()
    {
        Comparator comparator = new Comparator()
        {
            public int compare(Object o1, Object o2)
            {

                Nutrient n1 = (Nutrient) o1;
                Nutrient n2 = (Nutrient) o2;

                // String.compareTo is case-sensitive, so names starting with an uppercase letter
                // come before those starting with a lowercase one.
                if (n1 != null && n2 != null)
                    return n1.getName().compareTo(n2.getName());
                else
                    return 0;
            }
        };

        return comparator;
    }

    public String getName()
    {
        return NAME;
    }
}

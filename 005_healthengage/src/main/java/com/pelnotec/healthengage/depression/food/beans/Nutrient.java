/*
 * Holds one nutrient's name, unit name and order text, on top of what Entity holds. toString gives
 * the name, so a list or combo box of Nutrient objects shows names, and getNameComparator sorts
 * them by that name.
 */
package com.pelnotec.healthengage.depression.food.beans;

import java.util.Comparator;

/**
 * A nutrient: id (the nutrient number, e.g. "203" for protein), display name and unit.
 */
public class Nutrient extends Entity
{
    private String name;
    private String unitName;
    private String order;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getUnitName()
    {
        return unitName;
    }

    public void setUnitName(String unitName)
    {
        this.unitName = unitName;
    }

    public String getOrder()
    {
        return order;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }

    /**
     * Returns null while no name has been set.
     */
    public String toString()
    {
        return getName();
    }

    /**
     * Orders nutrients by name, ignoring case.
     */
    public static Comparator getNameComparator()
    {
        return new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                // Both names must be non-null, or compareToIgnoreCase throws NullPointerException;
                // an argument that is not a Nutrient throws ClassCastException.
                return ((Nutrient) o1).getName().compareToIgnoreCase(((Nutrient) o2).getName());
            }
        };
    }
}

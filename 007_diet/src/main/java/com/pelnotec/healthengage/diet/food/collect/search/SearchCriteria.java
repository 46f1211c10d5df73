/*
 * Base for named search criteria: the name serves as toString and, together with the runtime
 * class, as the equality key, while each subclass supplies its own filter object from getFilter.
 */
package com.pelnotec.healthengage.diet.food.collect.search;

import com.pelnotec.healthengage.fw.util.Log;

public abstract class SearchCriteria
        implements Cloneable
{
    private String name;

    protected SearchCriteria(String name)
    {
        this.name = name;
    }

    /**
     * @return An instance of Object with overwritten .equals() method to
     *         perform some comparison operation. Cannot return null.
     */
    public abstract Object getFilter();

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
        return name;
    }

    /**
     * Shallow copy through Object.clone; if cloning fails the error is logged and null is
     * returned.
     */
    public Object clone()
    {
        Object rezult = null;
        try
        {
            rezult = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            Log.error(e);
        }
        return rezult;
    }

    public boolean equals(Object obj)
    {
        boolean rezult = false;

        if (obj == null)
            return rezult;

        // Equal only for the same runtime class and equal toString, which here is the name.
        if (this.getClass() == obj.getClass())
            if (this.toString().equals(obj.toString()))
                rezult = true;

        return rezult;
    }

}

/*
 * Keeps the list's display name and returns it from toString, so the list shows its label.
 */
package com.pelnotec.healthengage.depression.food.beans;

import java.util.ArrayList;

//class NamedList
public class NamedList extends ArrayList
{
    private String name;
    
    public NamedList(String name)
    {
        this.name = name;
    }
    
    public String toString()
    {
        return name;
    }

}

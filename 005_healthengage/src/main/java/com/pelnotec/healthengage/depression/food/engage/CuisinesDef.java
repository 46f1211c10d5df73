/*
 * Fills one shared Properties table once, when the class loads, mapping cuisine id strings to
 * display names.
 */
package com.pelnotec.healthengage.depression.food.engage;

import java.util.Properties;

/**
 * Static map from cuisine id to a display name, where 0 means "Other".
 */
public class CuisinesDef
{
	/**
	 * Public and mutable, so any code can change the entries; keys are matched as text, so "1"
	 * does not find "01".
	 */
	public static Properties CuisineProp = new Properties();

	static
        {
		CuisineProp.setProperty("0", "Other");
		CuisineProp.setProperty("01", "American");
		CuisineProp.setProperty("02", "Chinese");
		CuisineProp.setProperty("03", "French");
		CuisineProp.setProperty("04", "Greek");
		CuisineProp.setProperty("05", "Indian");
		CuisineProp.setProperty("06", "Italian");
		CuisineProp.setProperty("07", "Japanese");
		CuisineProp.setProperty("08", "Mexican");
		CuisineProp.setProperty("09", "Thai");
        }
}

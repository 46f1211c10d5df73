/*
 * Maps a meal slot number 0 to 7 to its name through a static Properties table, giving "" for any
 * other number.
 */
package com.pelnotec.healthengage.depression.food.engage;

import java.util.Properties;

public class RecipeMealsDef
{
	public static Properties RecipeMealProp = new Properties();
		
	public RecipeMealsDef()
	{
	}
	
	static
        {
		RecipeMealProp.setProperty("0", "Any");
		RecipeMealProp.setProperty("1", "Breakfast");
		RecipeMealProp.setProperty("2", "Morning Snack");
		RecipeMealProp.setProperty("3", "Lunch");
		RecipeMealProp.setProperty("4", "Mid-day Snack");
		RecipeMealProp.setProperty("5", "Dinner");
		RecipeMealProp.setProperty("6", "Evening Snack");
		RecipeMealProp.setProperty("7", "Night Snack");
        }
	
	public static String getRecipeMealString(int recipeMealID)
	{
		// Keys are stored unpadded, so one lookup suffices: 3 finds "Lunch", while 8 or -1 end up
		// as "".
		String sRet=RecipeMealProp.getProperty(""+recipeMealID);
		if (sRet==null)
			sRet="";
		
		return sRet;
	}
}

/*
 * Turns a rating number into a label: 0 gives "None", 1 to 5 give that many asterisks, and any
 * other value gives "".
 */
package com.pelnotec.healthengage.depression.food.engage;

import java.util.Properties;

public class RatingsDef
{
	public static Properties RatingProp = new Properties();
		
	public RatingsDef()
	{
	}
	
	static
        {
		RatingProp.setProperty("0", "None");
		RatingProp.setProperty("01", "*");
		RatingProp.setProperty("02", "**");
		RatingProp.setProperty("03", "***");
		RatingProp.setProperty("04", "****");
		RatingProp.setProperty("05", "*****");
        }
	
	public static String getRatingString(int ratingID)
	{
		String sRet=RatingProp.getProperty(""+ratingID);
		// keys above zero are stored zero-padded
		if (sRet==null)
			sRet=RatingProp.getProperty("0"+ratingID);
		// For 3, "3" misses and "03" returns "***"; for 6, both "6" and "06" miss.
		if (sRet==null)
			sRet="";
		
		return sRet;
	}
}

/*
 * Maps a recipe group number to its display name through a static Properties table, retrying with
 * a leading zero because most keys are stored padded.
 */
package com.pelnotec.healthengage.depression.food.engage;

import java.util.Properties;

public class RecipeGroupsDef
{
	public static Properties RecipeGroupProp = new Properties();
		
	public RecipeGroupsDef()
	{
	}
	
	static
        {
		// Keys mix forms: "0" unpadded, 1 to 9 as "01" to "09", 10 and up as plain two digits;
		// there is no "02", so group 2 yields "".
		RecipeGroupProp.setProperty("0", "Other");
		RecipeGroupProp.setProperty("01", "Appetizers");
		RecipeGroupProp.setProperty("03", "Beverages");
		RecipeGroupProp.setProperty("04", "Breads");
		// The names already hold the "&amp;" entity. They are meant for output that decodes
		// entities, and they would show literally anywhere else.
		RecipeGroupProp.setProperty("05", "Condiments &amp; Dips");
		RecipeGroupProp.setProperty("06", "Cookies");
		RecipeGroupProp.setProperty("07", "Desserts");
		RecipeGroupProp.setProperty("08", "Eggs &amp; Cheeses &amp; Dairy");
		RecipeGroupProp.setProperty("09", "Fish &amp; Seafood");
		RecipeGroupProp.setProperty("10", "Fruits");
		RecipeGroupProp.setProperty("11", "Meats");
		RecipeGroupProp.setProperty("12", "Pasta &amp; Rice &amp; Grains");
		RecipeGroupProp.setProperty("13", "Poultry");
		RecipeGroupProp.setProperty("14", "Salads");
		RecipeGroupProp.setProperty("15", "Sandwiches");
		RecipeGroupProp.setProperty("16", "Sauces");
		RecipeGroupProp.setProperty("17", "Snacks");
		RecipeGroupProp.setProperty("18", "Soups");
		RecipeGroupProp.setProperty("19", "Vegetables");
        }
	
	public static String getRecipeGroupString(int recipeGroupID)
	{
		String sRet=RecipeGroupProp.getProperty(""+recipeGroupID);
		// single-digit keys above zero are stored zero-padded
		if (sRet==null)
			sRet=RecipeGroupProp.getProperty("0"+recipeGroupID);
		// For 5, "5" misses and "05" gives "Condiments &amp; Dips"; for 12, "12" hits at once; for
		// 20, "20" and "020" both miss and the result is "".
		if (sRet==null)
			sRet="";
		
		return sRet;
	}
}

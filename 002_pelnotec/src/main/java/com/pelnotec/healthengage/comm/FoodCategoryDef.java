/*
 * Maps numeric food category IDs to display names through a static Properties table filled once
 * when the class loads. Keys are the decimal string form of each ID, so lookups turn the int into
 * a string by concatenation before reading the table.
 */
package com.pelnotec.healthengage.comm;

import java.util.Properties;

/**
 * Basic definition for each food category.
 */

public class FoodCategoryDef{

	/**
	 * Shared by all callers and keyed by strings such as "1100". ID 99 is the category for which
	 * FoodDef.toString also prints MyFood_ID.
	 */
	public static Properties FoodCategoryProp = new Properties();
    static {
		FoodCategoryProp.setProperty("99","My Foods");
		FoodCategoryProp.setProperty("100","Dairy and Egg Products");
		FoodCategoryProp.setProperty("200","Spices and Herbs");
		FoodCategoryProp.setProperty("300","Baby Foods");
		FoodCategoryProp.setProperty("400","Fats and Oils");
		FoodCategoryProp.setProperty("500","Poultry Products");
		FoodCategoryProp.setProperty("600","Soups, Sauces, and Gravies");
		FoodCategoryProp.setProperty("700","Sausages and Luncheon Meats");
		FoodCategoryProp.setProperty("800","Breakfast Cereals");
		FoodCategoryProp.setProperty("900","Fruits and Fruit Juices");
		FoodCategoryProp.setProperty("1000","Pork Products");
		FoodCategoryProp.setProperty("1100","Vegetables and Vegetable Products");
		FoodCategoryProp.setProperty("1200","Nut and Seed Products");
		FoodCategoryProp.setProperty("1300","Beef Products");
		FoodCategoryProp.setProperty("1400","Beverages");
		FoodCategoryProp.setProperty("1500","Finfish and Shellfish Products");
		FoodCategoryProp.setProperty("1600","Legumes and Legume Products");
		FoodCategoryProp.setProperty("1700","Lamb, Veal, and Game Products");
		FoodCategoryProp.setProperty("1800","Baked Products");
		FoodCategoryProp.setProperty("1900","Sweets");
		FoodCategoryProp.setProperty("2000","Cereal Grains and Pasta");
		FoodCategoryProp.setProperty("2100","Fast Foods");
		FoodCategoryProp.setProperty("2200","Meals, Entrees, and Sidedishes");
		FoodCategoryProp.setProperty("2500","Snacks");
		FoodCategoryProp.setProperty("3000","Ethnic Foods");
		FoodCategoryProp.setProperty("3500","Australian and New Zealand Foods");
    }

	public static String getFoodCategoryString(int categoryID){
		String S = FoodCategoryProp.getProperty(categoryID+""); 
		// Unknown IDs give an empty string rather than null, so callers such as
		// FoodDef.getCategoryInString can concatenate the result directly.
		if (S == null) S = ""; 
		return S;
	}
}

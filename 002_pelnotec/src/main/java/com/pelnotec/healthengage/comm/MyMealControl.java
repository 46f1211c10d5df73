package com.pelnotec.healthengage.comm;

import java.util.Vector;

/**
 * Holds the meals the current user saved for reuse, loaded from and saved to one data file in
 * the user's folder (the current user's folder when none is named).
 */
public class MyMealControl
{
	/**
	 * MyMealDialog maps list row i to element i. This Vector must not change between
	 * MyMealDialog.init and the OK press.
	 */
	public static Vector MyMealVector = new Vector();

	public static void loadMyMealVector() throws Exception
	{
		loadMyMealVector(ConstantsStore.CurrentUserHomeDir);
	}

	public static void loadMyMealVector(String DirPath) throws Exception
	{
		MyMealVector = new XML_MealPacker().loadMealVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_MyMeal).toString());
	}

	public static void saveMyMealVector() throws Exception
	{
		saveMyMealVector(ConstantsStore.CurrentUserHomeDir);
	}

	public static void saveMyMealVector(String DirPath) throws Exception
	{
		new XML_MealPacker().saveMealVector(MyMealVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_MyMeal).toString());
	}
}

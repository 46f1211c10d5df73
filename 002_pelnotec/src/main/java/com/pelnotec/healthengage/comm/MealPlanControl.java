package com.pelnotec.healthengage.comm;

import java.util.Vector;

/**
 * Holds the current user's meal plan, loaded from and saved to one data file in the user's
 * folder (the current user's folder when none is named).
 */
public class MealPlanControl
{
	/**
	 * Each load replaces this Vector with a new one instead of refilling it. Any reference taken
	 * before a load keeps pointing at the old plan.
	 */
	public static Vector MealPlanVector = new Vector();

	public static void loadMealPlanVector() throws Exception
	{
		loadMealPlanVector(ConstantsStore.CurrentUserHomeDir);
	}

	public static void loadMealPlanVector(String DirPath) throws Exception
	{
		// The file path is DirPath, then "/", then the file name. DirPath should therefore be
		// given without a trailing slash.
		MealPlanVector = new XML_MealPacker().loadMealVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_MealPlan).toString());
	}

	public static void saveMealPlanVector() throws Exception
	{
		saveMealPlanVector(ConstantsStore.CurrentUserHomeDir);
	}

	public static void saveMealPlanVector(String DirPath) throws Exception
	{
		new XML_MealPacker().saveMealVector(MealPlanVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_MealPlan).toString());
	}
}

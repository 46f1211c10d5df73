package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Holds the meals the current user ate, loaded from and saved to one data file in the user's
 * folder (the current user's folder when none is named).
 */
public class MealControl
{
	public static Vector MealVector = new Vector();

	public static void loadMealVector() throws Exception
	{
		// Reads CurrentUserHomeDir at call time, so this must run after login sets it.
		loadMealVector(ConstantsStore.CurrentUserHomeDir);
	}

	public static void loadMealVector(String DirPath) throws Exception
	{
		// Unlike the other controls, this uses a new packer instance on each call. If the load
		// throws, MealVector keeps its previous records.
		MealVector = new XML_MealPacker().loadMealVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_Meal).toString());
	}

	public static void saveMealVector() throws Exception
	{
		saveMealVector(ConstantsStore.CurrentUserHomeDir);
	}

	public static void saveMealVector(String DirPath) throws Exception
	{
		new XML_MealPacker().saveMealVector(MealVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_Meal).toString());
	}

	/**
	 * The records whose CreateDate falls on one of the days StartDate to EndDate, both included.
	 */
	public static Vector getSelectedMealVector(GregorianCalendar StartDate, GregorianCalendar EndDate)
	{
		// Days run midnight to midnight, and the whole of EndDate is included.
		return FireObject.selectWithinDays(MealVector, StartDate, EndDate, 0);
	}
}

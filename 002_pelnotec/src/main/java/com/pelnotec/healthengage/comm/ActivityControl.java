package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Holds the system list of activities (Resource/ActivityDB.fl) and the current user's activity
 * records, loaded from and saved to one data file in the user's folder.
 */
public class ActivityControl
{
	/**
	 * Each load replaces this Vector rather than filling it, so code holding the old Vector keeps
	 * the old records.
	 */
	public static Vector CurrentUserActivityVector = new Vector();

	public static Vector ActivityDBVector = new Vector();

	public static void loadActivityDB() throws Exception
	{
		// The relative path resolves against the working folder. If the load throws, the previous
		// vector stays.
		ActivityDBVector = XML_ActivityPacker.loadActivityVector("Resource/ActivityDB.fl");
	}

	public static void loadCurrentUserActivityVector(String DirPath) throws Exception
	{
		CurrentUserActivityVector = XML_ActivityPacker.loadActivityVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_Activity).toString());
	}

	public static void saveCurrentUserActivityVector(String DirPath) throws Exception
	{
		XML_ActivityPacker.saveActivityVector(CurrentUserActivityVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_Activity).toString());
	}

	/**
	 * The records whose CreateDate falls on one of the days StartDate to EndDate, both included.
	 */
	public static Vector getCurrentUserSelectedActivityVector(GregorianCalendar StartDate, GregorianCalendar EndDate)
	{
		// Offset 0 means days run midnight to midnight. A record at 23:59 on EndDate counts; one
		// at 00:00 the next day does not.
		return FireObject.selectWithinDays(CurrentUserActivityVector, StartDate, EndDate, 0);
	}
}

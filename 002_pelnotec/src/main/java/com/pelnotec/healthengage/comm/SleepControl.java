package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Holds the current user's sleep records, loaded from and saved to one data file in the current
 * user's folder.
 */
public class SleepControl
{
	public static Vector CurrentUserSleepVector = new Vector();

	public static void loadCurrentUserSleepVector() throws Exception
	{
		// Unlike the other holders, this takes no folder and always uses CurrentUserHomeDir. That
		// value must be set before loading or saving.
		CurrentUserSleepVector = XML_SleepPacker.loadSleepVector(new StringBuffer().append(ConstantsStore.CurrentUserHomeDir).append("/").append(ConstantsStore.DataFile_Sleep).toString());
	}

	public static void saveCurrentUserSleepVector() throws Exception
	{
		XML_SleepPacker.saveSleepVector(CurrentUserSleepVector, new StringBuffer().append(ConstantsStore.CurrentUserHomeDir).append("/").append(ConstantsStore.DataFile_Sleep).toString());
	}

	/**
	 * The sleeps that start on one of the days StartDate to EndDate, both included.
	 */
	public static Vector getCurrentUserSelectedSleepVector(GregorianCalendar StartDate, GregorianCalendar EndDate)
	{
		// Passing 0 makes each day start at midnight.
		return FireObject.selectWithinDays(CurrentUserSleepVector, StartDate, EndDate, 0);
	}

	/**
	 * As getCurrentUserSelectedSleepVector, with each day starting DayStartHour hours after
	 * midnight, so that a sleep begun after midnight and before that hour counts to the night
	 * before.
	 */
	public static Vector getCurrentUserSelectedSleepVector02(GregorianCalendar StartDate, GregorianCalendar EndDate, int DayStartHour)
	{
		// With DayStartHour 0 this selects exactly what getCurrentUserSelectedSleepVector does.
		return FireObject.selectWithinDays(CurrentUserSleepVector, StartDate, EndDate, DayStartHour);
	}
}

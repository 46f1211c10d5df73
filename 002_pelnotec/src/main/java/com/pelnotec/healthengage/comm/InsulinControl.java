package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Holds the current user's insulin records (injections given), loaded from and saved to one
 * data file in the user's folder.
 */
public class InsulinControl
{
	/**
	 * Holds Insulin records, the same class as definitions. Only the data file keeps the two
	 * apart.
	 */
	public static Vector CurrentUserInsulinVector = new Vector();

	public static void loadCurrentUserInsulinVector(String DirPath) throws Exception
	{
		// The vector is replaced only after a successful load; if it throws, the previous records
		// stay.
		CurrentUserInsulinVector = XML_InsulinPacker.loadInsulinVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_Insulin).toString());
	}

	public static void saveCurrentUserInsulinVector(String DirPath) throws Exception
	{
		XML_InsulinPacker.saveInsulinVector(CurrentUserInsulinVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_Insulin).toString());
	}

	/**
	 * The records whose CreateDate falls on one of the days StartDate to EndDate, both included.
	 */
	public static Vector getCurrentUserSelectedInsulinVector(GregorianCalendar StartDate, GregorianCalendar EndDate)
	{
		// Days run midnight to midnight (offset 0), so the whole of EndDate is included.
		return FireObject.selectWithinDays(CurrentUserInsulinVector, StartDate, EndDate, 0);
	}
}

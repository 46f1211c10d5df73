package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Holds the current user's medication records (doses taken), loaded from and saved to one data
 * file in the user's folder.
 */
public class MedicationControl
{
	/**
	 * Each load replaces this Vector rather than refilling it, so references taken earlier keep
	 * the old records.
	 */
	public static Vector CurrentUserMedicationVector = new Vector();

	public static void loadCurrentUserMedicationVector(String DirPath) throws Exception
	{
		// Uses the same packer as MedicationDefControl. Only the file name keeps doses taken apart
		// from the definitions.
		CurrentUserMedicationVector = XML_MedicationPacker.loadMedicationVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_Medication).toString());
	}

	public static void saveCurrentUserMedicationVector(String DirPath) throws Exception
	{
		XML_MedicationPacker.saveMedicationVector(CurrentUserMedicationVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_Medication).toString());
	}

	/**
	 * The records whose CreateDate falls on one of the days StartDate to EndDate, both included.
	 */
	public static Vector getCurrentUserSelectedMedicationVector(GregorianCalendar StartDate, GregorianCalendar EndDate)
	{
		// Passing 0 makes each day start at midnight. SleepControl passes its own hour to the same
		// helper.
		return FireObject.selectWithinDays(CurrentUserMedicationVector, StartDate, EndDate, 0);
	}
}

package com.pelnotec.healthengage.comm;

import java.util.Vector;

/**
 * Holds the current user's medication definitions (what the user takes), loaded from and saved
 * to one data file in the user's folder.
 */
public class MedicationDefControl
{
	public static Vector CurrentUserMedicationDefVector = new Vector();

	public static void loadCurrentUserMedicationDefVector(String DirPath) throws Exception
	{
		// Same packer and format as the dose records. DataFile_MedicationDef is the only thing
		// separating the two sets.
		CurrentUserMedicationDefVector = XML_MedicationPacker.loadMedicationVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_MedicationDef).toString());
	}

	public static void saveCurrentUserMedicationDefVector(String DirPath) throws Exception
	{
		XML_MedicationPacker.saveMedicationVector(CurrentUserMedicationDefVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_MedicationDef).toString());
	}
}
